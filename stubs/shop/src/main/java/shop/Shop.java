package shop;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Properties;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the online clothing shop that the suite drives, which cannot be reached from here.
 * It serves plain HTML pages with the ids, classes and texts the page objects look for, keeps its
 * state in memory (loaded fresh from the seed files at every start) and runs a local mail server.
 * Usage: java shop.Shop path/to/config.properties
 */
public class Shop {

	/** The home page; the suite checks that its URL holds the brand path, /Home and ends with /home-show. */
	public static final String HOME = "/s/Vineyard-Vines/Home/home-show";

	/** Prefix of every other shop page. */
	public static final String BASE = "/s/Sample-Store";

	public static void main(String[] args) throws IOException {
		Properties config = new Properties();
		try (FileInputStream in = new FileInputStream(args[0])) {
			config.load(in);
		}
		Data data = Data.load();
		Mail mail = new Mail(config, data);
		Router router = new Router(data, mail);
		Pages.register(router);
		Account.register(router);
		AccountAccess.register(router);
		Faq.register(router);
		Footer.register(router);
		GiftCards.register(router);
		MyAccount.register(router);
		Catalog.register(router);
		Orders.register(router);
		BagPage.register(router);
		Checkout.register(router);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", URI.create(config.getProperty("appURL")).getPort()), 50);
		server.createContext("/", router);
		server.start();
		System.out.println("Shop ready at " + config.getProperty("appURL"));
	}

}
