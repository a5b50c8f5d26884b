/*
 * Carries one page of published goods entries: total, pageNo, totalPage and pageSize describe
 * paging, and getData returns the entries as ReleaseGoods. Each entry holds its places as Strings,
 * not as the numeric codes other classes here use. It also has a second destination set, vehicle
 * length both as an int and as text, and int flags for republishing, closing and driver posting.
 * ReleaseGoods is a non-static inner class, so creating one with new needs an enclosing
 * ReleaseGoodsList.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class ReleaseGoodsList {

	private int total;
	private int pageNo;
	private int totalPage;
	private int pageSize;
	private List<ReleaseGoods> data;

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

	public List<ReleaseGoods> getData() {
		return data;
	}

	public class ReleaseGoods {
		private long id;
		private String goodsName;
		private String startProvince; // 始发地省
		private String startCity;// 始发地市
		private String startArea;// 始发地区
		private String destinationProvince; // 目的地省
		private String destinationCity;// 目的地市
		private String destinationArea;// 目的地区
		private String releaseDate; // 发布时间
		private int vehicleType; // 车辆类型
		/**
		 * vehicleLong and vehicleLongStr are separate fields and nothing here keeps them in step,
		 * so code that shows or filters by length should use one of them consistently.
		 */
		private int vehicleLong; // 车辆长度
		private String vehicleLongStr; // 车辆长度 str
		private int goodsWeight;// 货物重量
		private int goodsVolume; // 体积
		private String remark;// 备注
		/**
		 * The destMult fields sit beside destinationProvince, destinationCity and destinationArea;
		 * the class neither merges the two sets nor prefers one, so the caller decides which to
		 * show.
		 */
		private String destMultProvince; // 目的地省
		private String destMultCity;// 目的地市
		private String destMultArea;// 目的地区
		private long customerId;// 货主id
		private int isAutoPublish;// 是否自动重发
		private int isClose;// 是否自动关闭
		private int canDriver;// 能否发布司机
		
		/** 是否能发布寻司机信息 */
		public int getCanDriver() {
			return canDriver;
		}

		/** 是否自动重发 */
		public int getIsAutoPublish() {
			return isAutoPublish;
		}

		/** 是否自动关闭 */
		public int getIsClose() {
			return isClose;
		}

		/**
		 * setIsClose is the only setter in ReleaseGoods, so isClose is the one field a holder can
		 * change after filling; the value is stored as passed, with no range check.
		 */
		public void setIsClose(int isClose) {
			this.isClose = isClose;
		}

		/** 目的地省 */
		public String getDestMultProvince() {
			return destMultProvince;
		}

		public String getDestMultCity() {
			return destMultCity;
		}

		/** 目的地区 */
		public String getDestMultArea() {
			return destMultArea;
		}

		/** 货主id */
		public long getCustomerId() {
			return customerId;
		}

		/** 车辆长度 str */
		public String getVehicleLongStr() {
			return vehicleLongStr;
		}

		/** 备注 */
		public String getRemark() {
			return remark;
		}

		/** 货物名称 */
		public String getGoodsName() {
			return goodsName;
		}

		public int getVehicleLong() {
			return vehicleLong;
		}

		public int getVehicleType() {
			return vehicleType;
		}

		/** 体积 */
		public int getGoodsVolume() {
			return goodsVolume;
		}

		/** 货物重量 */
		public int getGoodsWeight() {
			return goodsWeight;
		}

		public long getId() {
			return id;
		}

		public String getDestinationArea() {
			return destinationArea;
		}

		public String getDestinationCity() {
			return destinationCity;
		}

		public String getDestinationProvince() {
			return destinationProvince;
		}

		public String getStartArea() {
			return startArea;
		}

		public String getStartCity() {
			return startCity;
		}

		public String getStartProvince() {
			return startProvince;
		}
		
		public String getReleaseDate() {
			return releaseDate;
		}

	}
}
