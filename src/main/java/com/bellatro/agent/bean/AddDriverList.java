/*
 * Holds one page of driver records with its paging counters pageSize, pageNo, totalPage and total,
 * plus a list of AddDriver entries. Every field is private and read only through getters, so
 * values must be filled by reflection, and an unfilled list is null rather than empty.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class AddDriverList {
	private int pageSize;
	private int pageNo;
	private int totalPage;
	private int total;
	private List<AddDriver> list;
	public List<AddDriver> getList() {
		return list;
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
	 * AddDriver is a non-static inner class, so each instance belongs to an enclosing
	 * AddDriverList and cannot be created with a plain new outside one. Like the outer class it
	 * exposes only getters, so its location, examine and counter values are fixed once filled.
	 */
	public class AddDriver{
		private long id;
		private String vehiclePlate;
		private long vehCustomerId;
		private String idcardName;
		private int sourceTotal;
		private int reexamine;
		private String headPortrait;
		private int tradeTotal;
		private String mobile;
		private int examine;
		private String idcardNumber;
		private int vehicleLong;
		private String currentLocation;
		private long locationTime;
		private int vehicleType;
		
		public long getId() {
			return id;
		}
		public String getVehiclePlate() {
			return vehiclePlate;
		}
		public long getVehCustomerId() {
			return vehCustomerId;
		}
		public String getIdcardName() {
			return idcardName;
		}
		public int getSourceTotal() {
			return sourceTotal;
		}
		public String getCurrentLocation() {
			return currentLocation;
		}
		public long getLocationTime() {
			return locationTime;
		}
		public int getVehicleLong() {
			return vehicleLong;
		}
		public int getVehicleType() {
			return vehicleType;
		}
		public String getIdcardNumber() {
			return idcardNumber;
		}
		public int getReexamine() {
			return reexamine;
		}
		public String getHeadPortrait() {
			return headPortrait;
		}
		public int getTradeTotal() {
			return tradeTotal;
		}
		public String getMobile() {
			return mobile;
		}
		public int getExamine() {
			return examine;
		}
	}

}
