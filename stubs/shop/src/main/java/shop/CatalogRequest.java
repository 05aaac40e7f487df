package shop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request a catalog: the form in the footer's utility block; a request with a 5-digit zip code and
 * a valid e-mail address is stored and answered by the Good Life page.
 */
public class CatalogRequest {

	private static final String[] FIELDS = { "fname", "lname", "address", "apt", "city", "state", "zip", "email" };

	/** Requests sent, as field name to value. */
	private static final List<Map<String, String>> REQUESTS = new ArrayList<>();

	static void register(Router router) {
		router.get(Shop.BASE + "/catalog", req -> form(req, new HashMap<>()));
		router.post(Shop.BASE + "/catalog", CatalogRequest::send);
		router.get(Shop.BASE + "/TheGoodLifeAwaits", req -> req.page("The Good Life Awaits!", "catalog-sent", Map.of()));
	}

	private static void form(Req req, Map<String, String> vars) throws Exception {
		vars.put("base", Shop.BASE);
		vars.putIfAbsent("zipError", "");
		vars.putIfAbsent("emailError", "");
		vars.put("stateOptions", Stores.stateOptions(vars.get("state")));
		for (String field : FIELDS) {
			vars.put(field, Views.esc(vars.get(field)));
		}
		req.page("Request a Catalog", "catalog", vars);
	}

	private static void send(Req req) throws Exception {
		Map<String, String> request = new HashMap<>();
		for (String field : FIELDS) {
			request.put(field, req.param(field).trim());
		}
		Map<String, String> vars = new HashMap<>(request);
		vars.put("zipError", request.get("zip").matches("\\d{5}") ? "" : "Please provide your zip code in a 5-digit format.");
		vars.put("emailError", EmailSignUp.isEmail(request.get("email")) ? "" : "Please provide a valid e-mail address.");
		if (vars.get("zipError").isEmpty() && vars.get("emailError").isEmpty()) {
			REQUESTS.add(request);
			req.redirect(Shop.BASE + "/TheGoodLifeAwaits");
		} else {
			form(req, vars);
		}
	}

}
