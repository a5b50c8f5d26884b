/*
 * Holds one page of cargo listings for the find-goods screen, read-only, with pageNo and
 * totalPage. Each GoodsSource row joins a listing (goods, weight, volume, vehicle codes, and start
 * and destination region codes) with its owner's details and trust signals (trade counts,
 * verification, guarantee and bond). There are no setters, so every value comes from however the
 * object is filled.
 */
package com.bellatro.agent.bean;

import java.util.List;

/**
 * 找货源列表（分页）
 */
public class GoodsSourceList {
	private int pageNo;
	private int totalPage;
	private List<GoodsSource> data;

	public List<GoodsSource> getData() {
		return data;
	}

	public int getPageNo() {
		return pageNo;
	}

	/** 总页数 */
	public int getTotalPage() {
		return totalPage;
	}

	public class GoodsSource {
		private long id;// 货源ID
		private long customerId;// 货主ID
		private String customerName;// 货主名称
		private String headPortrait;// 货主头像
		private String mobile;// 货主电话
		private String releaseDateStr;// 发布时间
		private String goodsName;// 货物名称
		private int goodsWeight;// 重量
		private int goodsVolume;// 体积
		/**
		 * vehicleType and vehicleLong are int codes, while the region codes below are strings, so
		 * the two kinds of code must be looked up differently.
		 */
		private int vehicleType;// 车型代码
		private int vehicleLong;// 车长代码
		private String startProvince;// 始发地省市区代码
		private String startCity;
		private String startArea;
		private String destinationProvince;// 目的地省市区代码
		private String destinationCity;
		private String destinationArea;
		private int tradeTotal;// 成交数
		private int sourceTotal;// 发货数
		/**
		 * Compared against 2; ReexamineState.Auditing.getKey() also returns 2.
		 */
		private int reexamine;// 2：已认证
		/**
		 * This is an int, unlike GoodsProfile.guarantee, which is a boolean, so 0 means no
		 * guarantee here.
		 */
		private int guarantee;// 0：无担保
		private int bond;// 保证金（元）

		public long getId() {
			return id;
		}

		public long getCustomerId() {
			return customerId;
		}

		public String getCustomerName() {
			return customerName;
		}

		public String getHeadPortrait() {
			return headPortrait;
		}

		public String getMobile() {
			return mobile;
		}

		public String getReleaseDateStr() {
			return releaseDateStr;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public int getGoodsWeight() {
			return goodsWeight;
		}

		public int getGoodsVolume() {
			return goodsVolume;
		}

		public int getVehicleType() {
			return vehicleType;
		}

		public int getVehicleLong() {
			return vehicleLong;
		}

		public String getStartProvince() {
			return startProvince;
		}

		public String getStartCity() {
			return startCity;
		}

		public String getStartArea() {
			return startArea;
		}

		public String getDestinationProvince() {
			return destinationProvince;
		}

		public String getDestinationCity() {
			return destinationCity;
		}

		public String getDestinationArea() {
			return destinationArea;
		}

		public int getTradeTotal() {
			return tradeTotal;
		}

		public int getSourceTotal() {
			return sourceTotal;
		}

		public int getReexamine() {
			return reexamine;
		}

		public int getGuarantee() {
			return guarantee;
		}

		public int getBond() {
			return bond;
		}
	}
}
