/*
 * Wraps a response holding a status code, a description and a Body, which carries count, page and
 * a list of Record entries. Reaching the records takes getBody().getRecords(), and either step
 * returns null if that part was never filled.
 */
package com.bellatro.agent.bean;

import java.util.List;

/**
 * Fields are package-private, so classes in com.bellatro.agent.bean can set them directly. Outside
 * the package, only the getters reach them.
 */
public class Bargaining {
	Body body;
	String description;
	int status;

	public int getStatus() {
		return status;
	}

	public String getDescription() {
		return description;
	}

	public Body getBody() {
		return body;
	}

	public class Body {
		int count;
		int page;
		List<Record> records;

		public int getCount() {
			return count;
		}

		public int getPage() {
			return page;
		}

		public List<Record> getRecords() {
			return records;
		}
	}

	/**
	 * Unlike Bargaining and Body, Record keeps its fields private. The getters keep the fields'
	 * mixed case, so CusId is read with getCusId and cNo with getcNo; QTY is kept as text, while
	 * carlen and payTotal are floats.
	 */
	public class Record {
		private String CusId;
		private String cNo;
		private String loadPlace;
		private String destination;
		private String loadDate;
		private String checkedDate;
		private String QTY;
		private int cartype;
		private String cartypename;
		private float carlen;
		private float payTotal;
		private String goodsName;
		private int id;

		public String getCusId() {
			return CusId;
		}

		public int getCartype() {
			return cartype;
		}

		public String getCartypename() {
			return cartypename;
		}

		public float getCarlen() {
			return carlen;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public float getPayTotal() {
			return payTotal;
		}

		public String getLoadPlace() {
			return loadPlace;
		}

		public String getDestination() {
			return destination;
		}

		public int getId() {
			return id;
		}

		public String getcNo() {
			return cNo;
		}

		public String getQTY() {
			return QTY;
		}

		public String getCheckedDate() {
			return checkedDate;
		}

		public String getLoadDate() {
			return loadDate;
		}
	}
}
