/*
 * Carries one page of transport history as paging counts plus two separate lists. getLocationList
 * returns recorded positions, each with an address, time text and coordinates. getTrackList
 * returns event entries, each with an id, text and a time. Nothing links a location to a track
 * entry, and either list may be null if it was not filled. Both inner classes are non-static, so
 * their instances need an enclosing TransList.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class TransList {

	private int total;// 总数量
	private int pageNo;// 当前页码
	private int totalPage;// 总页数
	private int pageSize;// 每页数量
	private List<LocHistotry> locationList; // 经纬度历史
	private List<TransTrack> trackList;// 历史跟踪

	/** 总数量 */
	public int getTotal() {
		return total;
	}

	/** 当前页码 */
	public int getPageNo() {
		return pageNo;
	}

	/** 总页数 */
	public int getTotalPage() {
		return totalPage;
	}

	/** 每页数量 */
	public int getPageSize() {
		return pageSize;
	}

	/** 历史跟踪 */
	public List<TransTrack> getTrackList() {
		return trackList;
	}

	/** 经纬度历史 */
	public List<LocHistotry> getLocationList() {
		return locationList;
	}

	public class TransTrack {
		private long id;
		private String trackInfo;
		private String createTime;

		public long getId() {
			return id;
		}

		/** 事件信息 */
		public String getTrackInfo() {
			return trackInfo;
		}

		/** 事件时间 */
		public String getCreateTime() {
			return createTime;
		}
	}

	public class LocHistotry {
		private int locationId;
		private String locationAddress;
		private String locationTime;
		/**
		 * latitude and longitude are plain doubles with no range check, so values outside -90..90
		 * or -180..180 pass through unchanged.
		 */
		private double latitude;
		private double longitude;

		public int getLocationId() {
			return locationId;
		}

		/** 地址 */
		public String getLocationAddress() {
			return locationAddress;
		}

		/** 位置时间结果 */
		public String getLocationTime() {
			return locationTime;
		}

		/** 纬度 */
		public double getLatitude() {
			return latitude;
		}

		/** 经度 */
		public double getLongitude() {
			return longitude;
		}

	}
}
