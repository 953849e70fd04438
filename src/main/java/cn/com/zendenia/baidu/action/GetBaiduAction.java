/*
 * Struts2 action that reads search parameters from the request and builds a Baidu advanced-search
 * URL limited to one site. It fetches that page as gb2312 through HttpUtil and cuts it down to the
 * results block with a header line. The ModelDriven ParamModel holds the parameters, and the
 * finished HTML stays in result for getResult.
 */
package cn.com.zendenia.baidu.action;

import cn.com.zendenia.baidu.interceptor.UrlAware;
import cn.com.zendenia.baidu.model.ParamModel;
import cn.com.zendenia.baidu.util.CommonUtil;
import cn.com.zendenia.baidu.util.HttpUtil;

import com.opensymphony.xwork2.ActionSupport;
import com.opensymphony.xwork2.ModelDriven;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;

public class GetBaiduAction extends ActionSupport implements ModelDriven<ParamModel>,UrlAware {
	private String result;
		
	private ParamModel		model	= new ParamModel();
	public String execute() {
		HttpServletRequest req = ServletActionContext.getRequest();
		if (req.getParameter("wd")==null){
			return SUCCESS;
		}
		
		// Any wd containing "site" keeps only the part after the first colon, so "site:abc.com"
		// becomes "abc.com" and "site:a:b" becomes "a". Without a colon, the whole value is kept.
		if (req.getParameter("wd").indexOf("site")!=-1){
			String[] wdParts = req.getParameter("wd").split(":");
			getModel().setWd(wdParts.length > 1 ? wdParts[1] : req.getParameter("wd"));
		}
		else{
			getModel().setWd(req.getParameter("wd"));
		}
		// lm goes to count, pn to page and rn to pageNo, all as raw strings.
		getModel().setCount(req.getParameter("lm"));
		getModel().setPage(req.getParameter("pn"));
		getModel().setPageNo(req.getParameter("rn"));
		// http://www.baidu.com/s?lm=3&si=&rn=10&tn=baiduadv&ie=gb2312&ct=0&wd=site%3aabc&pn=10&ver=0&cl=3&uim=0&usm=0
		HttpUtil http=new HttpUtil();

		// A missing or empty pn overrides the page just set, defaulting it to "1".
		if (StringUtils.isEmpty(req.getParameter("pn"))){
			getModel().setPage("1");
		}
		
		if(StringUtils.isEmpty(req.getParameter("wd"))){
			result="";
		}
		else{			
			// Each value is URL-encoded as gb2312 to match ie=gb2312. The site value follows an
			// already encoded "site:" prefix.
			String url= "http://www.baidu.com/s?lm="+
			encodeParam(getModel().getCount())+
			"&si=&rn="+
			encodeParam(getModel().getPageNo())+
			"&tn=baiduadv&ie=gb2312&ct=0&wd=site%3A"+
			encodeParam(getModel().getWd())+
			"&pn="+
			encodeParam(getModel().getPage())+
			"&ver=0&cl=3&uim=0&usm=0";
			result = http.getString(url,"gb2312");
			String total="";
			// The total is the text between the two marker phrases of the page's result count. The
			// kept HTML lies between the script div and the second search form.
			if(StringUtils.isNotEmpty(result)){
				total=StringUtils.substringBetween(result,"找到相关网页约","篇");
				result =CommonUtil.getContent(result,"<DIV id=ScriptDiv></DIV>","<form name=f2 action=\"/s\">");
				// Count and site come from the request, so they are HTML-escaped; total is
				// inserted as found in the page.
				result="<table cellPadding=0  cellSpacing=0 width=\"auto\" border=0 align=center><tr><td><div color=\"0066ff\" style=\"float:right; font-size: 16px\">百度最近"+StringEscapeUtils.escapeHtml(getModel().getCount())+"日内共收录了网站"+StringEscapeUtils.escapeHtml(getModel().getWd())+"的"+total+"页面</div>"+result;
			}
			// Strips every snapshot link to the cache host; the non-greedy group stops one match
			// from spanning two links.
			result = result.replaceAll("<a href=\"http://cache.baidu.com/c(.+?)\" target=\"_blank\" class=m>百度快照</a>", "");
		}
		
		return SUCCESS;
	}
	
	


	/**
	 * Null passes through as null; the checked encoding exception is rethrown unchecked.
	 */
	private static String encodeParam(String value) {
		if (value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "gb2312");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String excute()
	{
		return SUCCESS;
	}

	public ParamModel getModel() {
		return model;
	}

	public void setWholeUrl(String uri) {
		
		
	}

	public void setPageLink(String strPageLink) {
		
		
	}

	public void setPageNo(int iPageNo) {
		
		
	}

	public void setPageSuffix(String strPageSuff) {
		
		
	}

	public void setPathParams(String[] strPathParams) {
		
		
	}
}
