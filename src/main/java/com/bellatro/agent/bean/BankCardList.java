/*
 * Holds one page of bank cards with paging counters. Each BankCard records the holder's name, bank
 * name, card number and a verification state with its time, all readable only through getters.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class BankCardList {
	private int pageSize;
	private int pageNo;
	private int totalPage;
	private int total;
	private List<BankCard> data;

	public List<BankCard> getData() {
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

	public class BankCard {
		private int id;
		private String customerName;
		private int verificationState;
		/**
		 * verificationTime is a long, unlike the int verificationState, and is 0 if never filled.
		 */
		private long verificationTime;
		private String bankName;
		private String bankCard;

		public int getId() {
			return id;
		}

		public String getCustomerName() {
			return customerName;
		}

		public int getVerificationState() {
			return verificationState;
		}

		public String getBankName() {
			return bankName;
		}

		public long getVerificationTime() {
			return verificationTime;
		}

		public String getBankCard() {
			return bankCard;
		}
	}
}
