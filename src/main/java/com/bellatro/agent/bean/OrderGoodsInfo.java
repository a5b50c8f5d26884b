/*
 * Holds one order's goods and trip details as read-only values: a goods source id and number, a
 * dispatch date kept as text, start and destination as numeric codes plus free-text detail
 * addresses, weight and volume each with a separate unit, vehicle and payment choices, and wallet
 * values. No constructor or setter assigns the fields, so each getter returns 0 or null until the
 * object is filled from outside.
 */
package com.bellatro.agent.bean;

public class OrderGoodsInfo {
	private long goodsSourceId;
	private String goodsSourceNo;
	private String despatchDate;
	/**
	 * The origin is split into three separate long codes from province down to area, and the
	 * readable street text sits apart in startDetailAddress, so showing a full origin needs both
	 * parts.
	 */
	private long startProvinceCode;
	private long startCityCode;
	private long startAreaCode;
	private long destProvinceCode;
	private long destCityCode;
	private long destAreaCode;
	/**
	 * goodsWeight is a whole number read together with weightUnit; the class does no conversion,
	 * so two weights can be compared only when their units match.
	 */
	private int goodsWeight;
	private int weightUnit;
	private int vehicleType;
	private int vehicleLong;
	private int payMethod;
	/**
	 * isReceipt and isVip are ints rather than booleans, so callers must test them against numbers
	 * instead of using them directly as conditions.
	 */
	private int isReceipt;
	private String remark;
	private int isVip;
	/**
	 * guaranteeAmount, quotedAmount and walletBalanceAmount are ints, so none of these amounts can
	 * hold a fractional part.
	 */
	private int guaranteeAmount;
	private String goodsName;
	/**
	 * goodsVolume pairs with volumeUnit in the same way that weight pairs with its unit.
	 */
	private int goodsVolume;
	private int volumeUnit;
	private int quotedAmount;
	private int walletBalanceAmount;
	private String walletPwd;
	private String startDetailAddress;
	private String destDetailAddress;

	public long getGoodsSourceId() {
		return goodsSourceId;
	}

	public String getGoodsSourceNo() {
		return goodsSourceNo;
	}

	public String getDespatchDate() {
		return despatchDate;
	}

	public long getStartProvinceCode() {
		return startProvinceCode;
	}

	public long getStartCityCode() {
		return startCityCode;
	}

	public long getStartAreaCode() {
		return startAreaCode;
	}

	public long getDestProvinceCode() {
		return destProvinceCode;
	}

	public long getDestCityCode() {
		return destCityCode;
	}

	public long getDestAreaCode() {
		return destAreaCode;
	}

	public int getGoodsWeight() {
		return goodsWeight;
	}

	public int getWeightUnit() {
		return weightUnit;
	}

	public int getVehicleType() {
		return vehicleType;
	}

	public int getVehicleLong() {
		return vehicleLong;
	}

	public int getPayMethod() {
		return payMethod;
	}

	public int getIsReceipt() {
		return isReceipt;
	}

	public String getRemark() {
		return remark;
	}

	public int getIsVip() {
		return isVip;
	}

	public int getGuaranteeAmount() {
		return guaranteeAmount;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public int getGoodsVolume() {
		return goodsVolume;
	}

	public int getVolumeUnit() {
		return volumeUnit;
	}

	public int getQuotedAmount() {
		return quotedAmount;
	}

	public int getWalletBalanceAmount() {
		return walletBalanceAmount;
	}

	public String getWalletPwd() {
		return walletPwd;
	}

	public String getStartDetailAddress() {
		return startDetailAddress;
	}

	public String getDestDetailAddress() {
		return destDetailAddress;
	}

}
