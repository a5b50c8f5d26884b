/*
 * Holds a status, a message and a list of User entries as public fields, so callers read them, and
 * can overwrite them, directly; each User exposes its values through getters only.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class UserInfo {
	public List<User> data;
	public String status;
	public String message;

	public class User {
		private String headPortrait;
		private String customerName;
		private long customerId;
		private long starLevel;
		private String hxuid;

		public long getCustomerId() {
			return customerId;
		}

		public String getHeadPortrait() {
			return headPortrait;
		}

		public String getCustomerName() {
			return customerName;
		}

		public long getStarLevel() {
			return starLevel;
		}
		
		public String getHxuid() {
			return hxuid;
		}

	}

}
