package com.belvivio.android.net;

import com.belvivio.android.service.PMError;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The url encoder is used to convert all the set fields into query params with &
 *
 */
class UrlEncoder {

	/**
	 * Encode map.
	 *
	 * @param params the params
	 *
	 * @return the string
	 * @throws PMError if UTF-8 is not available
	 */
	protected static String encodeMap(Map<?, ?> params)	throws PMError{
		// Entries with a null key or value are skipped. Pairs appear in the map's iteration order,
		// and {a: "x y"} gives "a=x+y".
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<?, ?> x : params.entrySet()) {
			Object key = x.getKey();
			Object value = x.getValue();

			if (key != null && value != null) {
				addKeyValuePair(sb, key.toString(), value);
			}
		}

		return sb.toString();
	}

	protected static void addKeyValuePair(StringBuilder sb, String key, Object value) throws PMError {
		try {
			// The separator goes only between pairs, never before the first one, so an empty map
			// yields "".
			if (sb.length() > 0) {
				sb.append('&');
			}

			sb.append(String.format("%s=%s",
					URLEncoder.encode(key, "UTF-8"),
					URLEncoder.encode(value.toString(), "UTF-8")));
		} catch (UnsupportedEncodingException cause) {
			throw new PMError(PMError.Type.INTERNAL, "Internal error #17: UTF-8 is not available");
		}
	}
}
