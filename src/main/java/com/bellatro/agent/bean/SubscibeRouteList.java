/*
 * Carries one page of subscribed routes, with total, pageNo, totalPage and pageSize for paging and
 * getData returning SubscibeRoute entries. Each route has a routeId, start and destination codes
 * from province to area with their matching names, and a source count. SubscibeRoute is a
 * non-static inner class, so creating one with new needs an enclosing SubscibeRouteList.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class SubscibeRouteList {

	private int total;
	private int pageNo;
	private int totalPage;
	private int pageSize;
	private List<SubscibeRoute> data;

	public List<SubscibeRoute> getData() {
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

	public class SubscibeRoute {

		private int routeId;
		/**
		 * The place codes here are Strings, unlike the long codes in OrderGoodsInfo, so matching
		 * the two needs conversion, and comparing the Strings must use equals rather than ==.
		 */
		private String startProvinceCode;
		private String startCityCode;
		private String startAreaCode;
		private String destinationProvinceCode;
		private String destinationCityCode;
		private String destinationAreaCode;
		private String startProvinceName;
		private String startCityName;
		private String startAreaName;
		private String destinationPovinceName;
		private String destinationCityName;
		private String destinationAreaName;
		/** 货源数量 */
		private String sourceNum;

		public String getStartAreaCode() {
			return startAreaCode;
		}

		public String getStartAreaName() {
			return startAreaName;
		}

		public String getDestinationAreaCode() {
			return destinationAreaCode;
		}

		public String getDestinationAreaName() {
			return destinationAreaName;
		}

		public int getRouteId() {
			return routeId;
		}

		public String getStartProvinceCode() {
			return startProvinceCode;
		}

		public String getStartCityCode() {
			return startCityCode;
		}

		public String getDestinationProvinceCode() {
			return destinationProvinceCode;
		}

		public String getDestinationCityCode() {
			return destinationCityCode;
		}

		public String getDestinationPovinceName() {
			return destinationPovinceName;
		}

		public String getDestinationCityName() {
			return destinationCityName;
		}

		public String getStartProvinceName() {
			return startProvinceName;
		}

		public String getStartCityName() {
			return startCityName;
		}

		/** 货源数量 */
		public String getSourceNum() {
			// sourceNum is text, so a caller that sums or compares counts must parse it first and
			// handle null or non-numeric values.
			return sourceNum;
		}

	}
}
