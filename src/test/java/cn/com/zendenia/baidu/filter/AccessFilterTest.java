/*
 * Sends a GET with an 80-character wd query through AccessFilter, then checks that the very same
 * request object, not a wrapper, reached the chain and that a session exists afterwards.
 */
package cn.com.zendenia.baidu.filter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.apache.commons.lang.StringUtils;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class AccessFilterTest {

	@Test
	public void longQueryStillReachesChainWithSession() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/GetBaiduAction.html");
		request.setQueryString("wd=" + StringUtils.repeat("a", 80));
		MockFilterChain chain = new MockFilterChain();
		new AccessFilter().doFilter(request, new MockHttpServletResponse(), chain);
		assertSame(request, chain.getRequest());
		// getSession(false) never creates a session, so non-null means one was made during
		// doFilter.
		assertNotNull(request.getSession(false));
	}
}
