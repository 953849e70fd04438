/*
 * Runs GetBaiduAction through Struts against a fake search server in a separate JVM, whose printed
 * port becomes the HTTP proxy for URL fetches, so each test sees fixed, predictable pages.
 */
package cn.com.zendenia.baidu.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.struts2.junit.StrutsJUnit4TestCase;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.opensymphony.xwork2.ActionProxy;

public class GetBaiduActionTest extends StrutsJUnit4TestCase<GetBaiduAction> {
	private static Process stub;

	@BeforeClass
	public static void startStub() throws Exception {
		// Port 0 lets the OS pick a free port, and the stub prints the one it actually bound.
		stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/BaiduStub.java", "0").start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		// readLine blocks until that print, which comes after server.start(), so no test runs
		// before the stub is listening.
		System.setProperty("http.proxyPort", new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine());
	}

	@AfterClass
	public static void stopStub() {
		stub.destroy();
	}

	private String lookup(String wd, String lm) throws Exception {
		request.setParameter("wd", wd);
		request.setParameter("lm", lm);
		request.setParameter("rn", "10");
		ActionProxy proxy = getActionProxy("/GetBaiduAction.html");
		proxy.execute();
		return ((GetBaiduAction) proxy.getAction()).getResult();
	}

	@Test
	public void siteLookupShowsCountAndPagesWithoutSnapshots() throws Exception {
		String result = lookup("site:abc.com", "7");
		// The stub's abc.com pages are 1, 5 and 20 days old, so lm=7 keeps / and /news, giving 2.
		assertTrue(result, result.contains("百度最近7日内共收录了网站abc.com的2页面"));
		assertTrue(result.contains("http://abc.com/news"));
		assertFalse(result.contains("http://abc.com/about"));
		assertFalse(result.contains("百度快照"));
	}

	@Test
	public void emptySiteGivesEmptyResult() throws Exception {
		assertEquals("", lookup("", "7"));
	}
}
