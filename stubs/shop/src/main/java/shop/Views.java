package shop;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Fills the HTML templates under resources/templates: each {{name}} is replaced by its value.
 */
public class Views {

	public static String render(String template, Map<String, String> vars) {
		String html = load(template);
		for (Map.Entry<String, String> var : vars.entrySet()) {
			html = html.replace("{{" + var.getKey() + "}}", var.getValue() == null ? "" : var.getValue());
		}
		return html;
	}

	private static String load(String template) {
		try (InputStream in = Views.class.getResourceAsStream("/templates/" + template + ".html")) {
			if (in == null) {
				throw new IllegalArgumentException("no template " + template);
			}
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The page with the shared header (signed in or out) and footer around its content. */
	static String layout(Req req, String title, String content) {
		Data.Account account = req.account();
		Map<String, String> vars = new HashMap<>();
		vars.put("title", title);
		vars.put("content", content);
		vars.put("account", account == null ? load("account-signedout") : render("account-signedin", Map.of("firstName", account.firstName)));
		vars.put("home", Shop.HOME);
		vars.put("base", Shop.BASE);
		vars.put("emailsignup", EmailSignUp.block(req));
		vars.put("catalogHead", load("catalog-head"));
		vars.put("navbar", Catalog.navbar());
		vars.put("shopLinks", Catalog.shopLinks());
		vars.put("bag", BagPage.mast(req));
		vars.put("bagAdded", BagPage.added(req));
		return render("layout", vars);
	}

	/** Escapes text for use inside HTML. */
	public static String esc(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

}
