/*
 * Holds one page of followed customers with paging counters and a list of Attention entries, each
 * giving a customer's name, id, level, source, counts and location text. Apart from data, every
 * field is private with a getter only.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class AttentionList {
	private int pageSize;
	private int pageNo;
	private int totalPage;
	private int total;
	/**
	 * data has no access modifier, so any class in com.bellatro.agent.bean can read or replace it
	 * directly without going through getData.
	 */
	List<Attention> data;

	public List<Attention> getData() {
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
	 * Read-only entry; startLevel and guaranteeFlag are plain ints with no range check in this
	 * class.
	 */
	public class Attention {
		private String customerName;
		private int guaranteeFlag;
		private int startLevel;
		private String attentionSource;
		private int customerId;
		private int sourceTotal;
		private int tradeTotal;
		private String locationAddress;

		public String getCustomerName() {
			return customerName;
		}

		public int getGuaranteeFlag() {
			return guaranteeFlag;
		}

		public int getStartLevel() {
			return startLevel;
		}

		public String getAttentionSource() {
			return attentionSource;
		}

		public int getCustomerId() {
			return customerId;
		}

		public int getSourceTotal() {
			return sourceTotal;
		}

		public int getTradeTotal() {
			return tradeTotal;
		}

		public String getLocationAddress() {
			return locationAddress;
		}
	}
}
