/*
 * Holds a customer's wallet and bank card details: card number, holder, bank, card type and mobile
 * as text, three money values as doubles, and whether a password has been set. Fields are never
 * assigned inside the class, so getters return 0, null or false until the object is filled from
 * outside.
 */
package com.bellatro.agent.bean;

public class WalletInfo {

	/**
	 * amount, balance and bond are doubles, so arithmetic on them can carry binary rounding error
	 * and exact equality checks may fail.
	 */
	private double amount;
	private int id;
	private String bankNo; // 银行卡号
	private double balance; // 余额
	private int customerId;
	private String accountHolder; // 开户 持卡人
	private String bank; // 开户行
	private String cardType; // 卡类型
	private String mobile; // 交易电话
	private boolean hasSetPwd; // 是否设置密码
	private double bond;// 保证金

	/** 银行卡金额 */
	public double getAmount() {
		return amount;
	}

	public int getId() {
		return id;
	}

	/** 银行卡号 */
	public String getBankNo() {
		return bankNo;
	}

	/** 钱包余额 */
	public double getBalance() {
		return balance;
	}

	public int getCustomerId() {
		return customerId;
	}

	/** 持卡人 */
	public String getAccountHolder() {
		return accountHolder;
	}

	/** 开户银行 */
	public String getBank() {
		return bank;
	}

	/** 卡类型 */
	public String getCardType() {
		return cardType;
	}

	/** 交易电话 */
	public String getMobile() {
		return mobile;
	}

	/** 是否设置了密码 */
	public boolean isHasSetPwd() {
		return hasSetPwd;
	}

	/** 保证金 */
	public double getBond() {
		return bond;
	}

}
