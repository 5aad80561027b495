package com.longevitysoft.android.xml.plist;

import com.longevitysoft.android.xml.plist.domain.PList;

/**
 * Stand-in: holds the plist that PListXMLParser read.
 */
public class PListXMLHandler {

	PList plist;

	public PList getPlist() {
		return plist;
	}
}
