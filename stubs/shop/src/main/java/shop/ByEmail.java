package shop;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Per-account state read from a seed file that is a JSON object keyed by account e-mail. The key
 * follows the account when its e-mail changes.
 */
public class ByEmail<T> {

	private final Map<String, T> entries = new HashMap<>();
	private final Supplier<T> empty;

	ByEmail(String seed, Type type, Supplier<T> empty) {
		this.empty = empty;
		try (Reader in = new InputStreamReader(ByEmail.class.getResourceAsStream("/seed/" + seed + ".json"), StandardCharsets.UTF_8)) {
			Map<String, T> seeded = new Gson().fromJson(in, TypeToken.getParameterized(Map.class, String.class, type).getType());
			seeded.forEach((email, value) -> entries.put(key(email), value));
		} catch (Exception e) {
			throw new IllegalStateException("seed/" + seed + ".json", e);
		}
	}

	private static String key(String email) {
		return email.toLowerCase(Locale.ROOT);
	}

	/** The account's entry; an account without one starts empty. */
	T get(String email) {
		return entries.computeIfAbsent(key(email), k -> empty.get());
	}

	Iterable<T> values() {
		return entries.values();
	}

	void rename(String oldEmail, String newEmail) {
		T value = entries.remove(key(oldEmail));
		if (value != null) {
			entries.put(key(newEmail), value);
		}
	}

}
