/*
 * Serializable history row holding fitment type, style and level, province and city, a time
 * string, three int prices and an int type, each behind a plain getter and setter. totalPrice is
 * stored independently of basicPrice and materailPrice, so nothing here makes the total equal
 * their sum.
 */
package com.calvetro.zhuangxiujisuanqi.bean;

import java.io.Serializable;

public class Page1HistoryBean implements Serializable {

	/**
	 * Fixed so that compatible field changes do not break reading rows serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	private String fitmentType;
	private String fitmentStyle;
	private String fitmentLevel;
	private String time;
	/**
	 * All four start at 0; as ints they hold whole amounts only, so fractional prices must be
	 * converted before setting.
	 */
	private int totalPrice, basicPrice, materailPrice, type;
	private String province;
	private String city;

	public int getBasicPrice() {
		return basicPrice;
	}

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

	public int getMaterailPrice() {
		return materailPrice;
	}

	public String getProvince() {
		return province;
	}

	public String getTime() {
		return time;
	}

	public int getTotalPrice() {
		return totalPrice;
	}

	public int getType() {
		return type;
	}

	public void setBasicPrice(int basicPrice) {
		this.basicPrice = basicPrice;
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

	public void setMaterailPrice(int materailPrice) {
		this.materailPrice = materailPrice;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTotalPrice(int totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setType(int type) {
		this.type = type;
	}

}
