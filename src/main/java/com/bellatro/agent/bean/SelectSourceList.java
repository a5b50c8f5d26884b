/*
 * Carries one page of selectable goods entries, with total, pageNo, totalPage and pageSize for
 * paging and getData returning SelectSource entries. Each entry holds release and dispatch times
 * as long values and again as display Strings, and holds vehicle type and length both as int codes
 * and as names. SelectSource is a non-static inner class, so creating one with new needs an
 * enclosing SelectSourceList.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class SelectSourceList {
	private int total;
	private int pageNo;
	private int totalPage;
	private int pageSize;
	private List<SelectSource> data;

	public List<SelectSource> getData() {
		return data;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getPageNo() {
		return pageNo;
	}

	/** 总页数 */
	public int getTotalPage() {
		return totalPage;
	}

	/** 总数量 */
	public int getTotal() {

		return total;
	}

	public class SelectSource {
		/**
		 * Fields declared without an access modifier (id, releaseDateString, startProvince,
		 * startCity, startArea, the destination codes, goodsName, goodsWeight, weightUnit) are
		 * package-private, so any class in this package can read or change them directly without
		 * the getters.
		 */
		long id;
		/**
		 * releaseDateString and despatchDateString are long values, and their getters return long;
		 * the text forms live in releaseDateStr and despatchDateStr.
		 */
		long releaseDateString;// 发布时间
		private long despatchDateString;
		/**
		 * startProvince and startCity are long while startArea and all three destination codes are
		 * int, so copying them into one type means widening the ints or checking that the longs
		 * fit.
		 */
		long startProvince; // 始发地省
		long startCity;// 始发地市
		int startArea;// 始发地区
		int destinationProvince; // 目的地省
		int destinationCity;// 目的地市
		int destinationArea;// 目的地区
		long releaseDate; // 发布时间
		private long despatchDate; // 装货时间
		private int vehicleType; // 车辆类型
		private int vehicleLong; // 车辆长度
		String goodsName;// 货物名称
		/**
		 * goodsWeight is a double read together with weightUnit, and no conversion between units
		 * happens here.
		 */
		double goodsWeight;// 货物重量
		int weightUnit; // 重量单位
		private String licensePlate;// 车牌号
		private int isInOrder;// 是否已下单：0否，1是
		private int vehOwnerId;// 车主ID
		private String startLevel;// 出发地等级
		private String vehicleTypeStr;// 车辆类型名称
		private String vehicleLongStr;// 车辆长度名称
		private int vehicleLoad;// 车辆载重
		private int sourceTotal;// 货主总单数
		private String despatchDateStr;// 装货时间
		private String releaseDateStr;// 发布时间

		/** 车主ID */
		public int getVehOwnerId() {
			return vehOwnerId;
		}

		/** 车辆类型名称 */
		public String getVehicleTypeStr() {
			return vehicleTypeStr;
		}

		/** 出发地等级 */
		public String getStartLevel() {
			return startLevel;
		}

		/** 车辆长度 名称 */
		public String getVehicleLongStr() {
			return vehicleLongStr;
		}

		/** 装货时间 */
		public String getDespatchDateStr() {
			return despatchDateStr;
		}

		/** 发布时间 */
		public String getReleaseDateStr() {
			return releaseDateStr;
		}

		/** 货主总单数 */
		public int getSourceTotal() {
			return sourceTotal;
		}

		/** 车辆载重 */
		public int getVehicleLoad() {
			return vehicleLoad;
		}

		public long getDespatchDateString() {
			return despatchDateString;
		}

		public long getReleaseDate() {
			return releaseDate;
		}

		/** 装货时间 */
		public long getDespatchDate() {
			return despatchDate;
		}

		/** 货源ID */
		public long getId() {
			return id;
		}

		/** 始发地省 */
		public long getStartProvince() {
			return startProvince;
		}

		/** 始发地市 */
		public long getStartCity() {
			return startCity;
		}

		public int getStartArea() {
			return startArea;
		}

		/** 目的地省 */
		public int getDestinationProvince() {
			return destinationProvince;
		}

		/** 目的地市 */
		public int getDestinationCity() {
			return destinationCity;
		}

		public int getDestinationArea() {
			return destinationArea;
		}

		public int getVehicleType() {
			return vehicleType;
		}

		public int getVehicleLong() {
			return vehicleLong;
		}

		/**
		 * 货物名称
		 */
		public String getGoodsName() {
			return goodsName;
		}

		/**
		 * 货物重量
		 */
		public double getGoodsWeight() {
			return goodsWeight;
		}

		/**
		 * 重量单位
		 */
		public int getWeightUnit() {
			return weightUnit;
		}

		public long getReleaseDateString() {
			return releaseDateString;
		}

		/**
		 * 车牌号
		 */
		public String getLicensePlate() {
			return licensePlate;
		}

		/**
		 * 是否已下单：0否，1是
		 */
		public int getIsInOrder() {
			return isInOrder;
		}

	}
}
