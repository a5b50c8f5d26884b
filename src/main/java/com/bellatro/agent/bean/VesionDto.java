/*
 * Holds one version record as id, description, device, url, version text and an isForce int; all
 * fields are read-only except isForce, which setIsForce overwrites without any check.
 */
package com.bellatro.agent.bean;

public class VesionDto {

	private int id;
	private String description;
	private int device;
	private String url;
	private String version;
	private int isForce;

	public int getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	public int getDevice() {
		return device;
	}

	public String getUrl() {
		return url;
	}

	public String getVersion() {
		return version;
	}

	public int getIsForce() {
		return isForce;
	}

	public void setIsForce(int isForce) {
		this.isForce = isForce;
	}

}
