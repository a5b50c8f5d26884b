/*
 * Read-only driver profile; the ints are codes and the strings are photo addresses.
 */
package com.bellatro.agent.bean;

/**
 * 司机资料：认证状态、准驾车型与行驶证、驾驶证照片地址
 */
public class DriverProfile {
	private int examine;
	/**
	 * DrivingTypeEnum.getName maps this code to a class name, e.g. 5 to "B2".
	 */
	private int drivingType;
	private String vehicleLicense;
	private String drivingLicense;

	public int getExamine() {
		return examine;
	}

	public int getDrivingType() {
		return drivingType;
	}

	public String getVehicleLicense() {
		return vehicleLicense;
	}

	public String getDrivingLicense() {
		return drivingLicense;
	}
}
