/*
 * Read-only holder for one driver and vehicle record: the private fields have no setters or
 * constructor, so they keep their Java defaults (null or 0) unless set by reflection, as a JSON
 * mapper would.
 */
package com.bellatro.agent.bean;

public class AddDriverData {
	private String idcardHP;
	private long id;
	private long vehCustomerId;
	private int vehicleLong;
	private int vehicleType;
	private String licensePlate;
	private String idcardName;
	private String idcardNumber;

	public String getIdcardHP() {
		return idcardHP;
	}

	public long getVehCustomerId() {
		return vehCustomerId;
	}

	public int getVehicleLong() {
		return vehicleLong;
	}

	public int getVehicleType() {
		return vehicleType;
	}

	public String getLicensePlate() {
		return licensePlate;
	}

	public String getIdcardName() {
		return idcardName;
	}

	public String getIdcardNumber() {
		return idcardNumber;
	}

	public long getId() {
		return id;
	}
}
