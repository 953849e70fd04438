/*
 * Servlet filter that creates a session for each request when none exists, then passes the request
 * down the chain unchanged. Query strings longer than 80 characters take a separate branch that
 * builds a local action URL but still forwards the original request and response.
 */
package cn.com.zendenia.baidu.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class AccessFilter implements Filter {
	protected FilterConfig			config;

	public void destroy() {
		config = null;
	}

	public void doFilter(ServletRequest req, ServletResponse res, FilterChain filterChain) throws IOException,
			ServletException {
		HttpServletRequest request = (HttpServletRequest) req;
		request.getSession();
		String url = request.getRequestURI();
		String queryStr=request.getQueryString();
		if (queryStr != null && queryStr.length()>80){
			url="GetBaiduAction.html?"+queryStr;
			filterChain.doFilter(req, res);
			
		}
		else{
			filterChain.doFilter(req, res);
		}
		
	}

	public void init(FilterConfig filterConfig) throws ServletException {
		this.config = filterConfig;
	}
}
