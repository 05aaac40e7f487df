package shop;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.sun.net.httpserver.HttpExchange;

/**
 * One request: its parameters (query and form), the visitor's session, and the ways to answer.
 */
public class Req {

	private static final Map<String, Session> SESSIONS = new HashMap<>();

	final HttpExchange exchange;
	final Data data;
	final Mail mail;
	final Map<String, String> params = new HashMap<>();
	Session session;

	Req(HttpExchange exchange, Data data, Mail mail) throws IOException {
		this.exchange = exchange;
		this.data = data;
		this.mail = mail;
		parse(exchange.getRequestURI().getRawQuery());
		try (InputStream in = exchange.getRequestBody()) {
			parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		String id = cookie("sid");
		session = id == null ? null : SESSIONS.get(id);
		if (session == null) {
			newSession();
		}
	}

	private void parse(String query) {
		if (query == null || query.isEmpty()) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	public String param(String name) {
		return params.getOrDefault(name, "");
	}

	public String path() {
		return exchange.getRequestURI().getPath();
	}

	public String cookie(String name) {
		String header = exchange.getRequestHeaders().getFirst("Cookie");
		if (header != null) {
			for (String part : header.split(";")) {
				String[] kv = part.trim().split("=", 2);
				if (kv.length == 2 && kv[0].equals(name)) {
					return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
				}
			}
		}
		return null;
	}

	public void setCookie(String name, String value) {
		exchange.getResponseHeaders().add("Set-Cookie", name + "=" + java.net.URLEncoder.encode(value, StandardCharsets.UTF_8) + "; Path=/");
	}

	/** Starts a fresh guest session, as a sign-out does. */
	public void newSession() {
		session = new Session();
		String id = UUID.randomUUID().toString();
		SESSIONS.put(id, session);
		setCookie("sid", id);
	}

	public Data.Account account() {
		return session.email == null ? null : data.account(session.email);
	}

	public void html(String body) throws IOException {
		send(200, "text/html; charset=utf-8", body);
	}

	public void json(String body) throws IOException {
		send(200, "application/json; charset=utf-8", body);
	}

	/** Renders a template inside the shared header and footer. */
	public void page(String title, String template, Map<String, String> vars) throws IOException {
		html(Views.layout(this, title, Views.render(template, vars)));
	}

	public void redirect(String location) throws IOException {
		exchange.getResponseHeaders().set("Location", location);
		exchange.sendResponseHeaders(302, -1);
	}

	public void notFound() throws IOException {
		send(404, "text/html; charset=utf-8", "<html><body><h1>Page not found</h1></body></html>");
	}

	private void send(int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.getResponseHeaders().set("Cache-Control", "no-store");
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
	}

}
