package com.calvetro.zhuangxiujisuanqi.bean;

/**
 * 单个城市信息
 * 
 */
public class RegionItem {
	// 所属省份代号
	private String provinceCode;
	// 城市代号
	private String cityCode;
	// 所属省份名称
	private String provinceName;
	// 城市名称
	private String cityName;

	/**
	 * 获取所属省份代号
	 * 
	 * @return the provinceCode
	 */
	public String getProvinceCode() {
		// Many cities share one province, so Page3Fragment.submit assigns the same code
		// repeatedly.
		return provinceCode;
	}

	/**
	 * 设置省份代号
	 * 
	 * @param provinceCode
	 *            the provinceCode to set
	 */
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	/**
	 * 获取城市代号
	 * 
	 * @return the cityCode
	 */
	public String getCityCode() {
		return cityCode;
	}

	/**
	 * 设置城市代号
	 * 
	 * @param cityCode
	 *            the cityCode to set
	 */
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	/**
	 * 获取省份名称
	 * 
	 * @return the provinceName
	 */
	public String getProvinceName() {
		return provinceName;
	}

	/**
	 * 设置省份名称
	 * 
	 * @param provinceName
	 *            the provinceName to set
	 */
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	/**
	 * 获取城市名称
	 * 
	 * @return the cityName
	 */
	public String getCityName() {
		// Must not be null, because Page3Fragment.submit calls equals on it for every item.
		return cityName;
	}

	/**
	 * 设置城市名称
	 * 
	 * @param cityName
	 *            the cityName to set
	 */
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
