package com.longevitysoft.android.xml.plist;

import com.dd.plist.NSArray;
import com.dd.plist.PropertyListParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.PList;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the plist reader the app imports, which no registry serves. It hands the parsing to
 * dd-plist and gives the handler a plist whose root is an array.
 */
public class PListXMLParser {

	private PListXMLHandler handler;

	public void setHandler(PListXMLHandler handler) {
		this.handler = handler;
	}

	public PListXMLHandler getHandler() {
		return handler;
	}

	public void parse(InputStream stream) throws IOException {
		try {
			// The root must be an array here; any other root, such as a dict, which the library's
			// own parser accepts, fails the cast and surfaces as IllegalStateException.
			handler.plist = new PList(new Array((NSArray) PropertyListParser.parse(stream)));
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
