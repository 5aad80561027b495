/*
 * Stores fourteen double area fields, five int fields and a time string for one quote, each
 * reached only through its own getter and setter. Setters store the value as given with no range
 * check, so negative or NaN areas pass through, and getters return exactly what was last set. No
 * value is derived from another, so callers that need counts or totals to agree with the areas
 * must compute and set them themselves.
 */
package com.calvetro.zhuangxiujisuanqi.bean;

/**
 * Plain value holder with no logic: the room areas of one quote, one per row of the area page,
 * with its room counts, grade and time. Unlike the other beans it is not Serializable.
 */
public class FitmentCostBean {
	/**
	 * Each area starts at 0.0, so a room that was never set cannot be told apart from one set to
	 * zero.
	 */
	private double subRoom,guestRoom,olderRoom,childRoom;
	private double sittingRoom,eatingRoom,mainRoom;
	private double balcony2,storeroom;
	/**
	 * The numbered toilet and balcony fields are separate slots; nothing here copies or sums them,
	 * so toilet2 and toilet3 stay 0.0 unless set.
	 */
	private double kitchen,toilet,toilet2,toilet3,balcony;
	

	/**
	 * Whole numbers only.
	 */
	private int roomCount,sittingCount,toiletCount,balconyCount,type;
	/**
	 * Null until setTime is called.
	 */
	private String time;
	
	
	
	public int getRoomCount() {
		return roomCount;
	}
	public void setSittingRoom(double sittingRoom){
		this.sittingRoom=sittingRoom;
	}
	public void setRoomCount(int roomCount) {
		this.roomCount = roomCount;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public int getSittingCount() {
		return sittingCount;
	}
	public void setEatingRoom(double eatingRoom){
		this.eatingRoom=eatingRoom;
	}
	
	public void setSittingCount(int sittingCount) {
		this.sittingCount = sittingCount;
	}
	public int getToiletCount() {
		return toiletCount;
	}
	public void setMainRoom(double mainRoom){
		this.mainRoom=mainRoom;
	}
	public void setToiletCount(int toiletCount) {
		this.toiletCount = toiletCount;
	}
	public int getBalconyCount() {
		return balconyCount;
	}
	public void setSubRoom(double subRoom){
		this.subRoom=subRoom;
	}
	public void setBalconyCount(int balconyCount) {
		this.balconyCount = balconyCount;
	}
	/**
	 * type starts at 0 and carries no meaning inside this class; setType accepts any int.
	 */
	public int getType() {
		return type;
	}
	public void setGuestRoom(double guestRoom){
		this.guestRoom=guestRoom;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * Returns the exact String given to setTime, with no parsing or formatting.
	 */
	public String getTime() {
		return time;
	}
	public void setOlderRoom(double olderRoom){
		this.olderRoom=olderRoom;
	}
	
	public double getSittingRoom(){
		return sittingRoom;
	}
	public void setChildRoom(double childRoom){
		this.childRoom=childRoom;
	}
	public double getEatingRoom(){
		return eatingRoom;
	}
	
	public void setKitchen(double kitchen) {
		this.kitchen = kitchen;
	}
	public double getMainRoom(){
		return mainRoom;
	}
	public void setToilet(double toilet) {
		this.toilet = toilet;
	}
	public double getSubRoom(){
		return subRoom;
	}
	public void setToilet2(double toilet2) {
		this.toilet2 = toilet2;
	}
	public double getGuestRoom(){
		return guestRoom;
	}
	public void setToilet3(double toilet3) {
		this.toilet3 = toilet3;
	}
	public double getOlderRoom(){
		return olderRoom;
	}
	public void setBalcony(double balcony) {
		this.balcony = balcony;
	}
	public double getChildRoom(){
		return childRoom;
	}
	public void setBalcony2(double balcony2) {
		this.balcony2 = balcony2;
	}
	public double getKitchen() {
		return kitchen;
	}
	public void setStoreroom(double storeroom){
		this.storeroom=storeroom;
	}
	public double getToilet() {
		return toilet;
	}
	public double getToilet2() {
		return toilet2;
	}
	public double getToilet3() {
		return toilet3;
	}
	public double getBalcony() {
		return balcony;
	}
	public double getBalcony2() {
		return balcony2;
	}
	public double getStoreroom(){
		return storeroom;
	}
}
