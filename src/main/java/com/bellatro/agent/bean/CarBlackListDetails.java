/*
 * Holds one blacklist entry: the person, their vehicle, the cause with its detail, and the time
 * the entry was made. Unlike the page wrappers, most fields have both a getter and a setter, so a
 * caller can build or edit an entry in code.
 */
package com.bellatro.agent.bean;

public class CarBlackListDetails {
	private int vehicleType;
	private String licensePlate;
	private int vehicleLong;
	private int customerId;
	private int id;
	private String cause;
	private String causeDetail;
	private String idNumber;
	private String customerName;
	private String placeOrigin;
	private String mainContent;
	/**
	 * headPortrait and blackTime have getters but no setters, so this class's methods cannot
	 * change them and they keep their defaults, null and 0, unless set by reflection.
	 */
	private String headPortrait;
	private String mobile;
	private long blackTime;

	public String getHeadPortrait() {
		return headPortrait;
	}

	public int getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(int vehicleType) {
		this.vehicleType = vehicleType;
	}

	public int getVehicleLong() {
		return vehicleLong;
	}

	public void setVehicleLong(int vehicleLong) {
		this.vehicleLong = vehicleLong;
	}

	public void setLicensePlate(String licensePlate) {
		this.licensePlate = licensePlate;
	}

	public long getBlackTime() {
		return blackTime;
	}

	public void setPlaceOrigin(String placeOrigin) {
		this.placeOrigin = placeOrigin;
	}

	public void setMainContent(String mainContent) {
		this.mainContent = mainContent;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * cause and causeDetail are separate strings; setting one leaves the other unchanged.
	 */
	public void setCause(String cause) {
		this.cause = cause;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public void setCauseDetail(String causeDetail) {
		this.causeDetail = causeDetail;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getLicensePlate() {
		return licensePlate;
	}

	public String getPlaceOrigin() {
		return placeOrigin;
	}

	public String getMainContent() {
		return mainContent;
	}

	public int getCustomerId() {
		return customerId;
	}

	public String getMobile() {
		return mobile;
	}

	public String getCause() {
		return cause;
	}

	public int getId() {
		return id;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public String getCauseDetail() {
		return causeDetail;
	}

	public String getCustomerName() {
		return customerName;
	}
}
