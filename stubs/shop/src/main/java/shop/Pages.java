package shop;

import java.util.Map;

/**
 * Pages that only show content: the home page.
 */
public class Pages {

	static void register(Router router) {
		router.get(Shop.HOME, req -> req.page("Home", "home", Map.of()));
		router.get("/", req -> req.redirect(Shop.HOME));
	}

}
