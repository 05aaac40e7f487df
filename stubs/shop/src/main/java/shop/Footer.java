package shop;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The pages the footer links to: customer care (size charts, contact us, donations),
 * about us (our story, other retailers, real good people, careers) and the legal pages, plus plain
 * stand-ins for the other hosts they link to (the job board, a donations partner). The footer's
 * e-mail sign-up, catalogue request and store locator and the gift cards page have classes of their own.
 */
public class Footer {

	/** Questions sent through Contact Us, as field name to value. */
	private static final List<Map<String, String>> MESSAGES = new ArrayList<>();

	private static final String[] CONTACT_FIELDS = { "myquestion", "comment", "ordernumber", "email", "firstname", "lastname" };

	static void register(Router router) {
		page(router, "/sizechart", "Size Charts", "sizechart");
		page(router, "/donations", "Donations", "donations");
		page(router, "/our-story", "Our Story", "our-story");
		page(router, "/other-retailers", "Other Retailers", "other-retailers");
		page(router, "/real-good-people", "Real Good People", "real-good-people");
		page(router, "/careers", "Careers", "careers");
		page(router, "/termsofuse", "Terms of Use", "terms");
		page(router, "/supply-chains-act", "California Supply Chains Act", "supply-chains-act");
		router.get(Shop.BASE + "/contactus", req -> contactUs(req, "hidden", ""));
		router.post(Shop.BASE + "/contactus", Footer::sendMessage);
		router.get("/jobs/*", req -> req.html(Views.render("jobboard", Map.of("where",
				req.path().endsWith("/retail") ? "Retail Stores" : "Headquarters"))));
		router.get("/partners/viewers-players", req -> req.html(Views.render("viewers-players", Map.of())));
		EmailSignUp.register(router);
		CatalogRequest.register(router);
		Stores.register(router);
	}

	private static void page(Router router, String path, String title, String template) {
		router.get(Shop.BASE + path, req -> req.page(title, template, Map.of("base", Shop.BASE)));
	}

	private static void contactUs(Req req, String askHidden, String error) throws Exception {
		req.page("Contact Us", "contactus", Map.of("base", Shop.BASE, "askHidden", askHidden, "error", error));
	}

	/** Stores a question that has a comment, a valid e-mail address and a name, and thanks the sender. */
	private static void sendMessage(Req req) throws Exception {
		Map<String, String> message = new LinkedHashMap<>();
		for (String field : CONTACT_FIELDS) {
			message.put(field, req.param("dwfrm_contactus_" + field).trim());
		}
		if (message.get("comment").isEmpty() || message.get("firstname").isEmpty() || message.get("lastname").isEmpty()) {
			contactUs(req, "", "Please fill in every required field.");
		} else if (!EmailSignUp.isEmail(message.get("email"))) {
			contactUs(req, "", "Please provide a valid e-mail address.");
		} else {
			MESSAGES.add(message);
			req.page("Message Sent", "contactus-sent", Map.of());
		}
	}

}
