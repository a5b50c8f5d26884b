/*
 * Carries one page of trading records, with total, pageNo, totalPage and pageSize for paging and
 * getData returning TradingRecord entries. Each record has the goods name, the vehicle owner and
 * goods owner names, a licence plate, int codes for start and destination, a weight with its unit,
 * and a dispatch time as a long. TradingRecord is a non-static inner class, so creating one with
 * new needs an enclosing TradingRecordList.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class TradingRecordList {
	private int total;
	private int pageNo;
	private int totalPage;
	private int pageSize;
	/**
	 * data has no access modifier, so classes in this package can read or replace the list
	 * directly without going through getData.
	 */
	List<TradingRecord> data;

	public List<TradingRecord> getData() {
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

	public class TradingRecord {
		private String goodsName;//货物名称
		private String vehOwnerName;//车主姓名
		private String gooOwnerName;//货主姓名
		private String licensePlate;
		private int id;
		private int startProvince;
		private int startCity;
		private int startArea;
		private int destinationProvince;
		private int destinationCity;
		private int destinationArea;
		/**
		 * goodsWeight is a double read together with weightUnit, and the class does no unit
		 * conversion.
		 */
		private double goodsWeight;
		private int weightUnit;
		private long despatchDate;

		public String getGooOwnerName() {
			return gooOwnerName;
		}

		public String getVehOwnerName() {
			return vehOwnerName;
		}

		public int getId() {
			return id;
		}

		public int getStartProvince() {
			return startProvince;
		}

		public int getStartCity() {
			return startCity;
		}

		public int getStartArea() {
			return startArea;
		}

		public int getDestinationProvince() {
			return destinationProvince;
		}

		public int getDestinationCity() {
			return destinationCity;
		}

		public int getDestinationArea() {
			return destinationArea;
		}

		public long getDespatchDate() {
			return despatchDate;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public double getGoodsWeight() {
			return goodsWeight;
		}

		public int getWeightUnit() {
			return weightUnit;
		}

		public String getLicensePlate() {
			return licensePlate;
		}

	}

}
