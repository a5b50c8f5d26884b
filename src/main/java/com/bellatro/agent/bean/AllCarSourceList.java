/*
 * Holds one page of vehicle offers with paging counters and a list of CarSource entries under
 * data. All fields are private and read only through getters, so they are filled by reflection or
 * keep their defaults, and a missing list stays null.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class AllCarSourceList {
	private int pageSize;
	private int pageNo;
	private int totalPage;
	private int total;
	private List<CarSource> data;

	public List<CarSource> getData() {
		return data;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getPageNo() {
		return pageNo;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public int getTotal() {
		return total;
	}

	/**
	 * One vehicle offer covering the owner, the vehicle, the route and several counters. Every
	 * field has a getter and none has a setter. Places are strings, the release date arrives as
	 * ready-made text in realeaseDateStr rather than as a timestamp, and amount is a double.
	 */
	public class CarSource {
		private String destinationCity;
		private String licensePlate;
		private int vehicleLoad;
		private String headPortrait;
		private String destinationArea;
		private String mobile;
		private int vehicleType;
		private String startProvince;
		private String startCity;
		private String customerName;
		private String realeaseDateStr;
		private int reexamine;
		private long id;
		private int vehicleLong;
		private String startArea;
		private int sourceTotal;
		private double amount;
		private int complaintNum;
		private int rich;
		private int notary;
		private int tradeTotal;
		/**
		 * customerId is a long here, while AttentionList.Attention keeps its customerId as an int.
		 */
		private long customerId;
		private String destinationProvince;

		public long getId() {
			return id;
		}

		public long getCustomerId() {
			return customerId;
		}

		public String getCustomerName() {
			return customerName;
		}

		public String getStartCity() {
			return startCity;
		}

		public String getDestinationCity() {
			return destinationCity;
		}

		public String getHeadPortrait() {
			return headPortrait;
		}

		public String getMobile() {
			return mobile;
		}

		public String getRealeaseDateStr() {
			return realeaseDateStr;
		}

		public int getReexamine() {
			return reexamine;
		}

		public int getSourceTotal() {
			return sourceTotal;
		}

		public int getTradeTotal() {
			return tradeTotal;
		}

		public int getVehicleLoad() {
			return vehicleLoad;
		}

		public int getVehicleLong() {
			return vehicleLong;
		}

		public int getVehicleType() {
			return vehicleType;
		}

		public String getLicensePlate() {
			return licensePlate;
		}

		public String getStartProvince() {
			return startProvince;
		}

		public String getStartArea() {
			return startArea;
		}

		public String getDestinationProvince() {
			return destinationProvince;
		}

		public String getDestinationArea() {
			return destinationArea;
		}

		public int getComplaintNum() {
			return complaintNum;
		}

		public double getAmount() {
			return amount;
		}

		public int getRich() {
			return rich;
		}

		public int getNotary() {
			return notary;
		}
	}
}
