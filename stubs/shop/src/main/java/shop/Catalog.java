package shop;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.gson.Gson;

/**
 * The product catalogue, read once from seed/catalog.json (it never changes while the shop runs):
 * categories with their sub-categories, and products with prices, colours, sizes and stock.
 * Other areas look products up here with {@link #product(String)} or {@link #byName(String)}.
 */
public class Catalog {

	public static class Category {
		String id;
		String name;
		/** Id of the category bar's flyout (top-level categories only). */
		String nav;
		List<Category> children = new ArrayList<>();
		transient Category parent;

		Category top() {
			return parent == null ? this : parent;
		}
	}

	public static class Colour {
		String name;
		/** Colour family offered as a refinement, e.g. blue for Aquinnah Aqua. */
		String family;
	}

	public static class Size {
		String size;
		int stock;
	}

	public static class Product {
		String id;
		String name;
		/** Style code (SKU) that a search goes straight to. */
		String style;
		double price;
		Double salePrice;
		/** Upper end of the price range when colours cost differently. */
		Double priceHigh;
		List<String> categories;
		List<Colour> colours;
		List<Size> sizes;
		String pattern;
		int rating;
		int reviews;
		String badge;
		String banner;
		boolean monogram;
		int popularity;
		int sold;
		/** Days since the product was added. */
		int added;
		String description;
		String fabrics;
		String features;

		/** The price a customer pays now: the sale price if there is one. */
		public double currentPrice() {
			return salePrice == null ? price : salePrice;
		}

		/** Units in stock in a size; 0 for a size the product does not come in. */
		public int stock(String size) {
			for (Size s : sizes) {
				if (s.size.equals(size)) {
					return s.stock;
				}
			}
			return 0;
		}

		/** The size selected when the product is shown: the first one in stock, or null. */
		public String defaultSize() {
			for (Size s : sizes) {
				if (s.stock > 0) {
					return s.size;
				}
			}
			return null;
		}

		/** The product's colour of this name, else its first of this family, else its first colour. */
		Colour colour(String nameOrFamily) {
			for (Colour c : colours) {
				if (c.name.equals(nameOrFamily)) {
					return c;
				}
			}
			for (Colour c : colours) {
				if (c.family.equals(nameOrFamily)) {
					return c;
				}
			}
			return colours.get(0);
		}
	}

	static int pageSize;
	static List<Category> categories;
	static List<Product> products;

	static {
		try (Reader in = new InputStreamReader(Catalog.class.getResourceAsStream("/seed/catalog.json"), StandardCharsets.UTF_8)) {
			Seed seed = new Gson().fromJson(in, Seed.class);
			pageSize = seed.pageSize;
			categories = seed.categories;
			products = seed.products;
		} catch (Exception e) {
			throw new IllegalStateException("seed/catalog.json", e);
		}
		for (Category top : categories) {
			for (Category child : top.children) {
				child.parent = top;
			}
		}
	}

	private static class Seed {
		int pageSize;
		List<Category> categories;
		List<Product> products;
	}

	static void register(Router router) {
		Listing.register(router);
		ProductPage.register(router);
	}

	/** The product with this id (its URL name, e.g. harbor-pique-polo), or null. */
	public static Product product(String id) {
		for (Product p : products) {
			if (p.id.equals(id)) {
				return p;
			}
		}
		return null;
	}

	/** The product with exactly this name or style code, ignoring case, or null. */
	public static Product byName(String text) {
		for (Product p : products) {
			if (p.name.equalsIgnoreCase(text.trim()) || p.style.equalsIgnoreCase(text.trim())) {
				return p;
			}
		}
		return null;
	}

	/** Every category, top-level ones each followed by their sub-categories. */
	static List<Category> all() {
		List<Category> all = new ArrayList<>();
		for (Category top : categories) {
			all.add(top);
			all.addAll(top.children);
		}
		return all;
	}

	/** The first category whose id or name is this text, ignoring case, or null. */
	static Category category(String text) {
		for (Category c : all()) {
			if (c.id.equalsIgnoreCase(text.trim()) || c.name.equalsIgnoreCase(text.trim())) {
				return c;
			}
		}
		return null;
	}

	/** Products of a category or of any of its sub-categories, in catalogue order. */
	static List<Product> in(Category category) {
		List<Product> found = new ArrayList<>();
		for (Product p : products) {
			for (String id : p.categories) {
				Category c = category(id);
				if (c == category || c.parent == category) {
					found.add(p);
					break;
				}
			}
		}
		return found;
	}

	/** Products whose name, style code, colour names or badge hold every word of the query. */
	static List<Product> search(String query) {
		List<Product> found = new ArrayList<>();
		String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
		for (Product p : products) {
			StringBuilder text = new StringBuilder(p.name + " " + p.style + " " + (p.badge == null ? "" : p.badge));
			p.colours.forEach(c -> text.append(' ').append(c.name));
			String haystack = text.toString().toLowerCase(Locale.ROOT);
			boolean all = !query.isBlank();
			for (String w : words) {
				all &= haystack.contains(w);
			}
			if (all) {
				found.add(p);
			}
		}
		return found;
	}

	/**
	 * The header's category bar: each top-level category with its flyout of sub-categories, shown
	 * on hover or, for touch screens, when the category is clicked (the flyout's "All ..." link
	 * opens the category).
	 */
	static String navbar() {
		StringBuilder html = new StringBuilder();
		for (Category top : categories) {
			html.append("<li class=\"navbar_item\"><a class=\"navbar_itemlink\" href=\"").append(url(top)).append("\" onclick=\"return openMenu(this)\">")
					.append(Views.esc(top.name)).append("</a><div class=\"navbar_menu\" id=\"").append(top.nav)
					.append("\"><ul class=\"navbar_menu_list links\">");
			for (Category c : top.children) {
				html.append("<li><a href=\"").append(url(c)).append("\">").append(Views.esc(c.name)).append("</a></li>");
			}
			html.append("<li><a href=\"").append(url(top)).append("\">All ").append(Views.esc(top.name)).append("</a></li></ul></div></li>");
		}
		return html.toString();
	}

	/** The footer's plain list of top-level categories. */
	static String shopLinks() {
		StringBuilder html = new StringBuilder();
		for (Category top : categories) {
			html.append("<li><a href=\"").append(url(top)).append("\">").append(Views.esc(top.name)).append("</a></li>");
		}
		return html.toString();
	}

	static String url(Category category) {
		return Shop.BASE + "/" + category.id;
	}

	static String url(Product product) {
		return Shop.BASE + "/p/" + product.id;
	}

	static String money(double amount) {
		return String.format(Locale.ROOT, "$%.2f", amount);
	}

}
