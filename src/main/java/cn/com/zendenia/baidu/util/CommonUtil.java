/*
 * Returns the text between the first start marker and the following end marker, or null if either
 * is not found.
 */
package cn.com.zendenia.baidu.util;

import org.apache.commons.lang.StringUtils;

public class CommonUtil {

	public static String getContent(String source,String start,String end)
	{
		return StringUtils.substringBetween(source,start,end);
	}
}
