package com.longevitysoft.android.xml.plist.domain;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;

/**
 * Stand-in: a plist array whose elements are dicts.
 */
public class Array {

	private final NSArray array;

	public Array(NSArray array) {
		this.array = array;
	}

	public int size() {
		return array.count();
	}

	public Object get(int index) {
		// Every element is cast to a dict here, though the library's Array can hold any plist
		// type.
		return new Dict((NSDictionary) array.objectAtIndex(index));
	}
}
