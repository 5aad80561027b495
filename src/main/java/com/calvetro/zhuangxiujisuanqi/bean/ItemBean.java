/*
 * Mutable entry with a name and int count, total and sequence; setters store values as given and
 * total is never computed from count, so callers keep them consistent.
 */
package com.calvetro.zhuangxiujisuanqi.bean;

public class ItemBean {
	private int count,total;
	private String name;
	private int sequence;
	

	public void setCount(int count) {
		this.count = count;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getCount() {
		return count;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public String getName() {
		return name;
	}
	public int getTotal() {
		return total;
	}
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	public int getSequence() {
		return sequence;
	}

}
