/*
 * Plain bean carrying four string values, each with a getter and setter that store and return it
 * as is, with no parsing, defaults or checks.
 */
package cn.com.zendenia.baidu.model;

public class ParamModel {
	private String wd;
	private String count;
	private String page;
	private String pageNo;

	public String getWd() {
		return wd;
	}

	public void setWd(String wd) {
		this.wd = wd;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getPageNo() {
		return pageNo;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}
}
