package shop;

import java.util.Map;

/**
 * The Frequently Asked Questions page, the tie tutorial its answers link to, and the recipe site
 * its cookie policy links to.
 */
public class Faq {

	static void register(Router router) {
		router.get(Shop.BASE + "/frequently-asked-questions", req -> req.page("Frequently Asked Questions", "faq", Map.of()));
		router.get(Shop.BASE + "/how-to-tie-a-tie", req -> req.page("How to Tie a Tie", "tie-a-tie", Map.of()));
		router.get("/recipes/cookies", req -> req.html(Views.render("recipes", Map.of())));
	}

}
