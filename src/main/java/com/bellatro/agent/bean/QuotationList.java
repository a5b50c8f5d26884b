/*
 * Carries one page of quotation entries: total, pageNo, totalPage and pageSize describe paging,
 * and getList returns the entries as GoodsSourceList objects. Each entry combines the goods source
 * (id, route text, vehicle, weight), its consignor (id, name, mobile, trade counts) and the quote
 * placed on it (quoteId, price, status, validity, remaining count). GoodsSourceList is a
 * non-static inner class, so creating one with new needs an enclosing QuotationList. No field is
 * assigned inside these classes, so getters return 0 or null until the object is filled from
 * outside.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class QuotationList {
	private int total;
	private int pageNo;
	private int totalPage;
	private int pageSize;
	private List<GoodsSourceList> list;

	public int getTotal() {
		return total;
	}

	public List<GoodsSourceList> getList() {
		return list;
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

	public class GoodsSourceList {
		private long id;// 货源ID
		private int typeId;// 类型ID
		private String headPortrait; // 货主头像
		/**
		 * transactionPrice and platformReward are doubles while quotePrice is an int, so
		 * quotePrice cannot hold a fractional amount and arithmetic that mixes them is done in
		 * double.
		 */
		private double transactionPrice; // 成交价
		private long quoteId; // 报价ID
		private long consignorId;// 货主ID
		private String customerName; // 客户昵称
		private double platformReward; // 平台悬赏
		private String vehicleType; // 车辆类型
		private String vehicleLength; // 车辆长度
		private String goodsName; // 货源名称
		private int goodsWeight;// 货源重量
		private int goodsValume;// 体积
		/**
		 * loadingTime, createTime and quoteInvalidTime are kept as text with no parsing here, so
		 * ordering or comparing times needs the caller to parse them first.
		 */
		private String loadingTime; // 装货时间

		private String startAddressShort; // 始发地
		private int quotePrice; // 报价价格

		/**
		 * Status appears in several independent fields: quoteStatus and goodsSourceStatus as text,
		 * quoteStatusId as a number and quoteValid as a separate int. Nothing here keeps them
		 * consistent with one another, so code that branches on status should rely on one of them.
		 */
		private String quoteStatus; // 货源状态
		private String quoteInvalidTime; // 失效时间

		private String createTime; // 报价时间

		private int goodsSourceCall; // 始接
		private String mobile;// 货主电话
		private String endAddressShort; // 目的地
		private String goodsSourceStatus; // 货源状态对应的中文名
		private int quoteStatusId; // 货源状态ID：有效：2 不有效 ：3
		private int quoteValid; // 是否有效

		private int tradeTotal; // 总成交单
		private int sourceTotal; // 总货单
		private int quoteCall; // 剩余报价次数

		/** 货源ID */
		public long getId() {
			return id;
		}

		/** 类型ID */
		public int getTypeId() {
			return typeId;
		}

		/** 货主头像 */
		public String getHeadPortrait() {
			return headPortrait;
		}

		/** 客户昵称 */
		public String getCustomerName() {
			return customerName;
		}

		/** 平台悬赏 */
		public double getPlatformReward() {
			return platformReward;
		}

		/** 车辆类型 */
		public String getVehicleType() {
			return vehicleType;
		}

		/** 车辆长度 */
		public String getVehicleLength() {
			return vehicleLength;
		}

		/** 货源名称 */
		public String getGoodsName() {
			return goodsName;
		}

		/** 货源重量 */
		public int getGoodsWeight() {
			return goodsWeight;
		}

		/** 体积 */
		public int getGoodsValume() {
			return goodsValume;
		}

		/** 装货时间 */
		public String getLoadingTime() {
			return loadingTime;
		}

		/** 报价时间 */
		public String getCreateTime() {
			return createTime;
		}

		/** 始接 */
		public int getGoodsSourceCall() {
			return goodsSourceCall;
		}

		/** 货主电话 */
		public String getMobile() {
			return mobile;
		}

		/** 始发地 */
		public String getStartAddressShort() {
			return startAddressShort;
		}

		/** 目的地 */
		public String getEndAddressShort() {
			return endAddressShort;
		}

		/** 货源状态 */
		public String getGoodsSourceStatus() {
			return goodsSourceStatus;
		}

		/** 报价价格 */
		public int getQuotePrice() {
			return quotePrice;
		}

		/** 失效时间 */
		public String getQuoteInvalidTime() {
			return quoteInvalidTime;
		}

		/** 货源状态ID：有效：2 不有效 ：3 */
		public int getQuoteStatusId() {
			return quoteStatusId;
		}

		/** 总成交单 */
		public int getTradeTotal() {
			return tradeTotal;
		}

		/** 总货单 */
		public int getSourceTotal() {
			return sourceTotal;
		}

		/** 货源状态 */
		public String getQuoteStatus() {
			return quoteStatus;
		}

		/**
		 * consignorId is a long, like id and quoteId, so narrowing it to an int could drop its
		 * high bits.
		 */
		public long getConsignorId() {
			return consignorId;
		}

		/** 报价ID */
		public long getQuoteId() {
			return quoteId;
		}

		/** 成交价 */
		public double getTransactionPrice() {
			return transactionPrice;
		}

		/** 是否有效 */
		public int getQuoteValid() {
			return quoteValid;
		}

		/** 剩余报价次数 */
		public int getQuoteCall() {
			return quoteCall;
		}

	}
}
