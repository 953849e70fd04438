/*
 * Reads a URL's whole body into a string in the given charset; any exception gives an empty string
 * instead.
 */
package cn.com.zendenia.baidu.util;

import java.io.InputStream;
import java.net.URL;

import org.apache.commons.io.IOUtils;

public class HttpUtil {

	public String getString(String url, String charset) {
		try (InputStream in = new URL(url).openStream()) {
			return IOUtils.toString(in, charset);
		} catch (Exception e) {
			return "";
		}
	}
}
