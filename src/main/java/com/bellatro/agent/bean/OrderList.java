/*
 * Carries one page of orders: total, pageNo, totalPage and pageSize describe the paging, and
 * getList returns the orders on that page as Order entries. Order is a non-static inner class, so
 * creating one with new needs an enclosing OrderList instance. Neither class assigns its own
 * fields, so getters return 0, null or false until the object is filled from outside, and getList
 * may return null.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class OrderList {
	private int total;
	private int pageNo;
	private int totalPage;
	private int pageSize;
	/**
	 * getList hands back this field itself, not a copy, so changes made through the returned list
	 * show up in this OrderList as well.
	 */
	private List<Order> list;

	public int getTotal() {
		return total;
	}

	public int getPageNo() {
		return pageNo;
	}

	/** 总页数 */
	public int getTotalPage() {
		return totalPage;
	}

	/** 每页数量 */
	public int getPageSize() {
		return pageSize;
	}

	public List<Order> getList() {
		return list;
	}

	/**
	 * Each order carries its start and destination as two sets of three long codes, customer and
	 * driver contact text, goods figures, and owner facts such as tradeTotal and the rich and
	 * guarantee flags.
	 */
	public class Order {
		private long orderId;// 订单ID
		/**
		 * cost and pay are doubles, so sums or differences of them can carry floating-point
		 * rounding error and should not be compared with exact equality.
		 */
		private double cost; // 订单成本
		private double pay; // 实付金额
		private int statusId; // 订单状态
		private String completeTime; // 运单完成时间
		private int gsId; // 货源ID
		private int reexamine; // 待复审运单
		private int sourceTotal; // 待选运单
		private String hp; // 货主头像
		private String createTime;// 下单时间
		private String custName; // 客户昵称
		/**
		 * The getters for these fields keep the field's lower-case first letter after get
		 * (getsProvince, getdArea, getgName), so renaming a field means renaming its getter the
		 * same way.
		 */
		private long sProvince;
		private long sCity;
		private long sArea;
		private long dProvince;
		private long dCity;
		private long dArea;
		private String gName; // 货源名称
		private int gWeight;// 货源重量
		private int gVolume;// 体积
		/**
		 * vtCode is an int but vlCode is a String, so the two vehicle fields need different
		 * handling when matched or compared.
		 */
		private int vtCode;// 车辆类型
		private String vlCode;// 车辆长度
		private String gRemark;// 货源备注
		private String cAddress; // 货主公司地址
		private int tradeTotal; // 货主交易总量
		private boolean rich; // 货主是否富豪
		private boolean guarantee; // 担保交易
		private int notary; // 0 不公证 1 公证宝 2 公证欲办
		private String mobile;// 司机电话

		public String getMobile() {
			return mobile;
		}

		public long getsProvince() {
			return sProvince;
		}

		public long getsCity() {
			return sCity;
		}

		public long getsArea() {
			return sArea;
		}

		public long getdProvince() {
			return dProvince;
		}

		public long getdCity() {
			return dCity;
		}

		public long getdArea() {
			return dArea;
		}

		public String getgName() {
			return gName;
		}

		public int getgWeight() {
			return gWeight;
		}

		public int getgVolume() {
			return gVolume;
		}

		public int getVtCode() {
			return vtCode;
		}

		public String getVlCode() {
			return vlCode;
		}

		public String getgRemark() {
			return gRemark;
		}

		public int getTradeTotal() {
			return tradeTotal;
		}

		public boolean isRich() {
			return rich;
		}

		public boolean isGuarantee() {
			return guarantee;
		}

		public String getCreateTime() {
			return createTime;
		}

		public String getCustName() {
			return custName;
		}

		public String getHp() {
			return hp;
		}

		public int getReexamine() {
			return reexamine;
		}

		public int getSourceTotal() {
			return sourceTotal;
		}

		public int getGsId() {
			return gsId;
		}

		public String getCompleteTime() {
			return completeTime;
		}

		public int getStatusId() {
			return statusId;
		}

		public String getcAddress() {
			return cAddress;
		}

		public double getPay() {
			return pay;
		}

		public double getCost() {
			return cost;
		}

		public long getOrderId() {
			return orderId;
		}

		public int getNotary() {
			return notary;
		}

	}

}
