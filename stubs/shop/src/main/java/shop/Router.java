package shop;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Sends each request to the handler registered for its method and path; a path registered with a
 * trailing '*' serves every path that starts with it.
 */
public class Router implements HttpHandler {

	public interface Handler {
		void handle(Req req) throws Exception;
	}

	private final Map<String, Handler> routes = new LinkedHashMap<>();
	final Data data;
	final Mail mail;

	Router(Data data, Mail mail) {
		this.data = data;
		this.mail = mail;
	}

	public void get(String path, Handler handler) {
		routes.put("GET " + path, handler);
	}

	public void post(String path, Handler handler) {
		routes.put("POST " + path, handler);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			Req req = new Req(exchange, data, mail);
			String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
			Handler handler = routes.get(key);
			for (Map.Entry<String, Handler> route : routes.entrySet()) {
				String pattern = route.getKey();
				if (handler == null && pattern.endsWith("*") && key.startsWith(pattern.substring(0, pattern.length() - 1))) {
					handler = route.getValue();
				}
			}
			if (handler == null) {
				req.notFound();
			} else {
				synchronized (data) {
					handler.handle(req);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			byte[] body = ("Server error: " + e).getBytes("UTF-8");
			exchange.sendResponseHeaders(500, body.length);
			exchange.getResponseBody().write(body);
		} finally {
			exchange.close();
		}
	}

}
