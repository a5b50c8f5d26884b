/*
 * Read-only profile of a cargo owner or broker, filled through JsonResponse.getData, as
 * LoginActivity does before opening the main page. LoginActivity reads only examine, to choose the
 * first_in flag. Several fields are int flags rather than booleans, while guarantee is a true
 * boolean.
 */
package com.bellatro.agent.bean;

/**
 * 货主/经纪人资料：账号、身份认证、公司与信誉信息
 */
public class GoodsProfile {
	private long customerId;
	private String mobile;
	private String customerName;
	private String headPortrait; // 头像
	private String idNumber; // 身份证号
	private String idPhoto; // 身份证照片
	private String idcardHP; // 身份证比对返回的头像
	private String companyName;
	private String companyAddress;
	/** 认证状态，见 ProfileExamine */
	private int examine;
	private int reexamine; // 复审状态
	private String reasonFront; // 审核说明
	/**
	 * A float, so half stars such as 3.5 can be held.
	 */
	private float startLevel; // 星级
	private int userRole;
	/**
	 * LoginActivity's broker range check reads a customerRoleId from the login response, not from
	 * this class.
	 */
	private int customerRoleId;
	/**
	 * This is a flag, not an amount; the balance itself is not kept here.
	 */
	private int rich; // 储值余额大于500为1
	private int notary; // 有公证交易为1
	private boolean guarantee; // 是否缴纳信誉保证金
	private int bond; // 保证金金额（元）

	public long getCustomerId() {
		return customerId;
	}

	public String getMobile() {
		return mobile;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getHeadPortrait() {
		return headPortrait;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public String getIdPhoto() {
		return idPhoto;
	}

	public String getIdcardHP() {
		return idcardHP;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public int getExamine() {
		return examine;
	}

	public int getReexamine() {
		return reexamine;
	}

	public String getReasonFront() {
		return reasonFront;
	}

	public float getStartLevel() {
		return startLevel;
	}

	public int getUserRole() {
		return userRole;
	}

	public int getCustomerRoleId() {
		return customerRoleId;
	}

	public int getRich() {
		return rich;
	}

	public int getNotary() {
		return notary;
	}

	public boolean isGuarantee() {
		return guarantee;
	}

	public int getBond() {
		return bond;
	}
}
