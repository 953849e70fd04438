// Stands in for Baidu's advanced site search (http://www.baidu.com/s?...tn=baiduadv...), which
// these machines cannot reach. The app reaches it as its HTTP proxy: java stubs/BaiduStub.java PORT
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiduStub {
	// url, title, days since it was indexed
	static final String[][] INDEX = {
		{"http://abc.com/", "abc home", "1"},
		{"http://abc.com/news", "abc news", "5"},
		{"http://abc.com/about", "abc about", "20"},
		{"http://xyz.cn/", "xyz home", "2"},
		{"http://xyz.cn/blog", "xyz blog", "40"},
	};

	static int number(String value, int otherwise) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/s", exchange -> {
			Map<String, String> query = new HashMap<>();
			for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "GB2312") : "");
			}
			String site = query.getOrDefault("wd", "").replaceFirst("^site:", "");
			int lm = number(query.get("lm"), 0), rn = number(query.get("rn"), 10), pn = number(query.get("pn"), 0);
			List<String[]> hits = new ArrayList<>();
			for (String[] page : INDEX) {
				// Hits come only from the five fixed INDEX pages, matched by URL prefix and age in
				// days, rather than from Baidu's live web index.
				if (page[0].startsWith("http://" + site + "/") && (lm <= 0 || Integer.parseInt(page[2]) <= lm)) {
					hits.add(page);
				}
			}
			StringBuilder html = new StringBuilder("<html><body>\u627e\u5230\u76f8\u5173\u7f51\u9875\u7ea6" + hits.size() + "\u7bc7<DIV id=ScriptDiv></DIV>");
			int from = Math.min(pn / rn * rn, hits.size());
			for (String[] page : hits.subList(from, Math.min(from + rn, hits.size()))) {
				html.append("<p><a href=\"" + page[0] + "\" target=\"_blank\">" + page[1] + "</a> <a href=\"http://cache.baidu.com/c?u="
						+ page[0] + "\" target=\"_blank\" class=m>\u767e\u5ea6\u5feb\u7167</a></p>");
			}
			byte[] body = html.append("<form name=f2 action=\"/s\"></form></body></html>").toString().getBytes("GB2312");
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=gb2312");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println(server.getAddress().getPort());
	}
}
