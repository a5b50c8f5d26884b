/*
 * Groups three related records, a goods owner, the goods and a vehicle owner, each an inner class
 * with its own getters and setters. The parts are independent: setting one does not touch the
 * others, and any part never set stays null. Because the inner classes are non-static, building
 * one by hand needs an existing AddOrderInfo, as in info.new GoodsEntity().
 */
package com.bellatro.agent.bean;

public class AddOrderInfo {
	private GoodOwnerEntity goodOwner;
	private GoodsEntity goods;
	private VehicleOwnerEntity vehicleOwner;

	public void setGoodOwner(GoodOwnerEntity goodOwner) {
		this.goodOwner = goodOwner;
	}

	public void setGoods(GoodsEntity goods) {
		this.goods = goods;
	}

	public GoodOwnerEntity getGoodOwner() {
		return goodOwner;
	}

	public GoodsEntity getGoods() {
		return goods;
	}

	public void setVehicleOwner(VehicleOwnerEntity vehicleOwner) {
		this.vehicleOwner = vehicleOwner;
	}

	public VehicleOwnerEntity getVehicleOwner() {
		return vehicleOwner;
	}

	/**
	 * Has setters for every field except customerName, which can only be read and stays null
	 * unless filled by reflection.
	 */
	public class GoodOwnerEntity {
		private String customerName;
		private int starLevel;
		private String idNumber;
		private String headPortrait;

		public void setStarLevel(int starLevel) {
			this.starLevel = starLevel;
		}

		public void setIdNumber(String idNumber) {
			this.idNumber = idNumber;
		}

		public void setHeadPortrait(String headPortrait) {
			this.headPortrait = headPortrait;
		}

		public String getCustomerName() {
			return customerName;
		}

		public int getStarLevel() {
			return starLevel;
		}

		public String getIdNumber() {
			return idNumber;
		}

		public String getHeadPortrait() {
			return headPortrait;
		}
	}

	/**
	 * Start and destination are each split into province, city and area, all stored as int values,
	 * whereas AllCarSourceList.CarSource holds its places as strings. goodsWeight is a whole
	 * number read together with weightUnit, and this class does no unit conversion.
	 */
	public class GoodsEntity {
		private int goodsWeight;
		private int startProvince;
		private int destinationArea;
		private int destinationProvince;
		private int destinationCity;
		private String goodsName;
		private int customerId;
		private int weightUnit;
		private int startCity;
		private int startArea;

		public void setStartCity(int startCity) {
			this.startCity = startCity;
		}

		public void setDestinationProvince(int destinationProvince) {
			this.destinationProvince = destinationProvince;
		}

		public void setDestinationCity(int destinationCity) {
			this.destinationCity = destinationCity;
		}

		public void setStartArea(int startArea) {
			this.startArea = startArea;
		}

		public void setDestinationArea(int destinationArea) {
			this.destinationArea = destinationArea;
		}

		public void setStartProvince(int startProvince) {
			this.startProvince = startProvince;
		}

		public void setCustomerId(int customerId) {
			this.customerId = customerId;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public void setGoodsWeight(int goodsWeight) {
			this.goodsWeight = goodsWeight;
		}

		public void setWeightUnit(int weightUnit) {
			this.weightUnit = weightUnit;
		}

		public int getStartCity() {
			return startCity;
		}

		public int getDestinationProvince() {
			return destinationProvince;
		}

		public int getDestinationCity() {
			return destinationCity;
		}

		public int getStartArea() {
			return startArea;
		}

		public int getDestinationArea() {
			return destinationArea;
		}

		public int getStartProvince() {
			return startProvince;
		}

		public int getCustomerId() {
			return customerId;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public int getGoodsWeight() {
			return goodsWeight;
		}

		public int getWeightUnit() {
			return weightUnit;
		}

	}

	/**
	 * customerId and startLevel are doubles here, while GoodsEntity keeps customerId and
	 * GoodOwnerEntity keeps starLevel as int, so comparing them needs a conversion. As in
	 * GoodOwnerEntity, customerName has only a getter.
	 */
	public class VehicleOwnerEntity {
		private double customerId;
		private double startLevel;
		private String customerName;
		private String headPortrait;
		private String idNumber;

		public String getCustomerName() {
			return customerName;
		}

		public void setCustomerId(double customerId) {
			this.customerId = customerId;
		}

		public void setStartLevel(double startLevel) {
			this.startLevel = startLevel;
		}

		public void setHeadPortrait(String headPortrait) {
			this.headPortrait = headPortrait;
		}

		public void setIdNumber(String idNumber) {
			this.idNumber = idNumber;
		}

		public double getCustomerId() {
			return customerId;
		}

		public double getStartLevel() {
			return startLevel;
		}

		public String getHeadPortrait() {
			return headPortrait;
		}

		public String getIdNumber() {
			return idNumber;
		}
	}

}
