/*
 * Serializable holder for one saved house record: province, city, three fitment strings, a long
 * time and an int id, each read and written by a plain getter and setter with no checks.
 */
package com.calvetro.zhuangxiujisuanqi.bean;

import java.io.Serializable;

public class HouseInforBean implements Serializable {

	/**
	 * A fixed value keeps streams written before a compatible field change readable; changing it
	 * makes older data fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String province;
	private String city;

	private String fitmentStyle;
	private String fitmentLevel;
	private String fitmentType;

	/**
	 * Kept as a long, unlike the String time in the history bean.
	 */
	private long time;

	private int id;

	public String getCity() {
		return city;
	}

	public String getFitmentLevel() {
		return fitmentLevel;
	}

	public String getFitmentStyle() {
		return fitmentStyle;
	}

	public String getFitmentType() {
		return fitmentType;
	}

	public int getId() {
		return id;
	}

	public String getProvince() {
		return province;
	}

	public long getTime() {
		return time;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setFitmentLevel(String fitmentLevel) {
		this.fitmentLevel = fitmentLevel;
	}

	public void setFitmentStyle(String fitmentStyle) {
		this.fitmentStyle = fitmentStyle;
	}

	public void setFitmentType(String fitmentType) {
		this.fitmentType = fitmentType;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setTime(long time) {
		this.time = time;
	}

}
