/*
 * Reads values from a dd-plist NSDictionary, unlike the library's Dict, which keeps its own parsed
 * entries.
 */
package com.longevitysoft.android.xml.plist.domain;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;

import java.util.AbstractMap;
import java.util.Map;

/**
 * Stand-in: a plist dict, read as string values and nested arrays.
 */
public class Dict {

	private final NSDictionary dict;

	public Dict(NSDictionary dict) {
		this.dict = dict;
	}

	public Map.Entry<String, String> getConfiguration(String key) {
		return new AbstractMap.SimpleEntry<String, String>(key, dict.objectForKey(key).toString());
	}

	public Array getConfigurationArray(String key) {
		return new Array((NSArray) dict.objectForKey(key));
	}
}
