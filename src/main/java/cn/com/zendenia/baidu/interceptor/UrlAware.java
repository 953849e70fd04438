/*
 * Setters for URL details and paging values; GetBaiduAction implements them.
 */
package cn.com.zendenia.baidu.interceptor;

public interface UrlAware {
	
	public void setWholeUrl(String uri);

	public void setPathParams(String[] strPathParams);

	public void setPageNo(int iPageNo);

	public void setPageLink(String strPageLink);

	public void setPageSuffix(String strPageSuff);

}
