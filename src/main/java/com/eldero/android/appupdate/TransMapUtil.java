/*
 * Turns a map into one string, with "'" between a key and its value and "^" between entries, and
 * parses such a string back into a HashMap.
 */
package com.eldero.android.appupdate;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Map转String
 */

public class TransMapUtil {

	public static String transMapToString(Map map) {
		StringBuffer sb = new StringBuffer();
		Iterator iter = map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			// A null value becomes empty, so a map of a=1 and b=null (in this iteration order)
			// gives "a'1^b'".
			sb.append(entry.getKey().toString()).append("'").append(
					null == entry.getValue() ? ""
							: entry.getValue().toString()).append(
							iter.hasNext() ? "^" : "");
		}
		return sb.toString();
	}

	public static Map transStringToMap(String mapString) {
		Map map = new HashMap();
		StringTokenizer items;
		// Each entry is split on "'". A key with no value token, such as "b'", goes back in as
		// null. Keys or values that contain "'" or "^" split apart.
		for (StringTokenizer entrys = new StringTokenizer(mapString, "^"); entrys
				.hasMoreTokens(); map.put(items.nextToken(), items
				.hasMoreTokens() ? items.nextToken() : null))
			items = new StringTokenizer(entrys.nextToken(), "'");
		return map;
	}

}
