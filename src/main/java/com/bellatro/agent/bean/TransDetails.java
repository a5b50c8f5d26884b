package com.bellatro.agent.bean;

/**
 * 发布货源详情
 */
public class TransDetails {
	/**
	 * Only getters exist, so fields keep their defaults unless written directly. Missing strings
	 * read null and numbers read 0.
	 */
	private long goodsSourceId;
	private String goodsSourceNo;// 货源编号
	private String loadDate;// 装货日期
	private String loadMobile;// 联系电话
	private long startProvinceCode;// 始发地省 code
	private long startCityCode;// 始发地市 code
	private long startAreaCode;// 始发地区 code
	private String startDetailAddress;// 始发地详细地址
	private long destProvinceCode;// 目的地省 code
	private long destCityCode;// 目的地市 code
	private long destAreaCode;// 目的地区 code
	private String destDetailAddress;// 目的地详细地址
	private String goodsName;// 货物名称
	private int goodsWeight;// 货物重量
	private int weightUnit;// 重量单位
	private int goodsVolume;// 货物体积
	private int volumeUnit;// 体积单位
	/**
	 * vehicleType and vehicleLong are numeric codes, not display text.
	 */
	private int vehicleType;// 车辆类型
	private int vehicleLong;// 车辆长度
	/**
	 * An orderId of 0 can mean either no order or an unset field, and the bean does not tell them
	 * apart.
	 */
	private long orderId;// 运单 Id
	private int isReceipt;// 是否需要回单
	/**
	 * Money fields are int, so fractional amounts cannot be held, and an unset one reads 0.
	 */
	private int totalTreight;// 总运费
	private int informationCost;// 信息费
	private String remark;// 备注
	private int payType;// 支付方式

	/** 货源 Id */
	public long getGoodsSourceId() {
		return goodsSourceId;
	}

	/** 货源编号 */
	public String getGoodsSourceNo() {
		return goodsSourceNo;
	}

	/** 装货日期 */
	public String getLoadDate() {
		return loadDate;
	}

	/** 始发地省 code */
	public long getStartProvinceCode() {
		return startProvinceCode;
	}

	/** 始发地市 code */
	public long getStartCityCode() {
		return startCityCode;
	}

	/** 始发地区 code */
	public long getStartAreaCode() {
		return startAreaCode;
	}

	/** 始发地详细地址 */
	public String getStartDetailAddress() {
		return startDetailAddress;
	}

	/** 目的地省 code */
	public long getDestProvinceCode() {
		return destProvinceCode;
	}

	/** 目的地市 code */
	public long getDestCityCode() {
		return destCityCode;
	}

	/** 目的地区 code */
	public long getDestAreaCode() {
		return destAreaCode;
	}

	/** 目的地详细地址 */
	public String getDestDetailAddress() {
		return destDetailAddress;
	}

	/** 货物名称 */
	public String getGoodsName() {
		return goodsName;
	}

	/** 货物重量 */
	public int getGoodsWeight() {
		return goodsWeight;
	}

	/** 重量单位 */
	public int getWeightUnit() {
		return weightUnit;
	}

	/** 货物体积 */
	public int getGoodsVolume() {
		return goodsVolume;
	}

	/** 体积单位 */
	public int getVolumeUnit() {
		return volumeUnit;
	}

	/** 车辆类型 */
	public int getVehicleType() {
		return vehicleType;
	}

	/** 车辆长度 */
	public int getVehicleLong() {
		return vehicleLong;
	}

	/** 运单 Id */
	public long getOrderId() {
		return orderId;
	}

	/** 是否需要回单 */
	public int getIsReceipt() {
		return isReceipt;
	}

	/** 总运费 */
	public int getTotalTreight() {
		return totalTreight;
	}

	/** 信息费 */
	public int getInformationCost() {
		return informationCost;
	}

	/** 备注 */
	public String getRemark() {
		return remark;
	}

	/** 支付方式 */
	public int getPayType() {
		return payType;
	}

	/** 联系电话 */
	public String getLoadMobile() {
		return loadMobile;
	}

}
