package com.longevitysoft.android.xml.plist.domain;

/**
 * Stand-in: a parsed plist and its root element.
 */
public class PList {

	private final Object rootElement;

	public PList(Object rootElement) {
		this.rootElement = rootElement;
	}

	public Object getRootElement() {
		return rootElement;
	}
}
