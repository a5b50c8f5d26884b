/*
 * Holds the values needed to start a quote on one goods source: ids tying it to the consignor, the
 * quote and the goods source, a distance kept as text, rates and fees as doubles, a note, a day
 * count for settlement and the last quote. Nothing here derives one amount from another;
 * totalFreight is stored as given and is not computed from distance and quotePrescription.
 */
package com.bellatro.agent.bean;

/**
 * 报价信息
 * 
 */
public class QuoteInit {
	/**
	 * Each '// /' label in this block describes the field just above it, as the getter comments
	 * confirm.
	 */
	private long consignorId;
	// / 货主ID
	private long quoteId;
	// / 报价ID
	private long goodsSourceId;
	// / 货源ID
	private String distance;
	// / 公里数
	private double counterFee;
	// / 反佣
	private double handlingRate;
	// / 手续费利率
	private double quotePrescription;
	// / 报价单价公里
	private double totalFreight;
	// / 总运费
	private double insurance;// 保险
	// / 保险费
	private String quotationNote;
	// / 报价备注
	private int settlementPeriod;
	// / 结算天数
	private double lastQuote;

	/** 公里数 */
	public String getDistance() {
		return distance;
	}

	/** 保险费 */
	public double getInsurance() {
		return insurance;
	}

	/** 总运费 */
	public double getTotalFreight() {
		return totalFreight;
	}

	/** 反佣 */
	public double getCounterFee() {
		return counterFee;
	}

	/** 报价备注 */
	public String getQuotationNote() {
		return quotationNote;
	}

	/** 结算天数 */
	public int getSettlementPeriod() {
		return settlementPeriod;
	}

	/** 最后报价 */
	public double getLastQuote() {
		return lastQuote;
	}

	/** 货源ID */
	public long getGoodsSourceId() {
		return goodsSourceId;
	}

	/** 报价单位公里 */
	public double getQuotePrescription() {
		return quotePrescription;
	}

	/** 货主ID */
	public long getConsignorId() {
		return consignorId;
	}

	/** 报价ID */
	public long getQuoteId() {
		return quoteId;
	}

	/** 手续费率 */
	public double getHandlingRate() {
		return handlingRate;
	}

}
