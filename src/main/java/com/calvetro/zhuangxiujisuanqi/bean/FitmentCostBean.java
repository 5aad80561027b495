package com.calvetro.zhuangxiujisuanqi.bean;

/**
 * Plain value holder with no logic. Subtotal and totalCost are stored exactly as set and are never
 * recomputed from the unit prices, part costs, discount, ratio, tax or fees. Unlike the other
 * beans it is not Serializable.
 */
public class FitmentCostBean {
	private double wallCost,floorCost,ceilingCost,doorCost;
	private double basicUnitPrice,materialUnitPrice,laborUnitPrice;
	private double subtotal,totalCost;
	private double discount,ratio,tax,extraFee,surcharge;
	

	/**
	 * Whole numbers only, so an area with a fractional part has to be rounded before setArea.
	 */
	private int level,style,area,quantity,type;
	/**
	 * Null until setUnit is called.
	 */
	private String unit;
	
	
	
	public int getLevel() {
		return level;
	}
	public void setBasicUnitPrice(double basicUnitPrice){
		this.basicUnitPrice=basicUnitPrice;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public int getStyle() {
		return style;
	}
	public void setMaterialUnitPrice(double materialUnitPrice){
		this.materialUnitPrice=materialUnitPrice;
	}
	
	public void setStyle(int style) {
		this.style = style;
	}
	public int getArea() {
		return area;
	}
	public void setLaborUnitPrice(double laborUnitPrice){
		this.laborUnitPrice=laborUnitPrice;
	}
	public void setArea(int area) {
		this.area = area;
	}
	public int getQuantity() {
		return quantity;
	}
	public void setWallCost(double wallCost){
		this.wallCost=wallCost;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	public int getType() {
		return type;
	}
	public void setFloorCost(double floorCost){
		this.floorCost=floorCost;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getUnit() {
		return unit;
	}
	public void setCeilingCost(double ceilingCost){
		this.ceilingCost=ceilingCost;
	}
	
	public double getBasicUnitPrice(){
		return basicUnitPrice;
	}
	public void setDoorCost(double doorCost){
		this.doorCost=doorCost;
	}
	public double getMaterialUnitPrice(){
		return materialUnitPrice;
	}
	
	public void setDiscount(double discount) {
		this.discount = discount;
	}
	public double getLaborUnitPrice(){
		return laborUnitPrice;
	}
	public void setRatio(double ratio) {
		this.ratio = ratio;
	}
	public double getWallCost(){
		return wallCost;
	}
	public void setTax(double tax) {
		this.tax = tax;
	}
	public double getFloorCost(){
		return floorCost;
	}
	public void setExtraFee(double extraFee) {
		this.extraFee = extraFee;
	}
	public double getCeilingCost(){
		return ceilingCost;
	}
	public void setSurcharge(double surcharge) {
		this.surcharge = surcharge;
	}
	public double getDoorCost(){
		return doorCost;
	}
	public void setSubtotal(double subtotal) {
		this.subtotal = subtotal;
	}
	public double getDiscount() {
		return discount;
	}
	public void setTotalCost(double totalCost){
		this.totalCost=totalCost;
	}
	public double getRatio() {
		return ratio;
	}
	public double getTax() {
		return tax;
	}
	public double getExtraFee() {
		return extraFee;
	}
	public double getSurcharge() {
		return surcharge;
	}
	public double getSubtotal() {
		return subtotal;
	}
	public double getTotalCost(){
		return totalCost;
	}
}
