/*
 * Accounts and mailboxes live only in lists Gson fills from bundled JSON; lookup ignores case,
 * giving null when none matches.
 */
package shop;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

/**
 * The shop's state, in memory only, read from the seed files under resources/seed at every start.
 */
public class Data {

	public static class Account {
		String email;
		String password;
		String firstName;
		String lastName;
		String birthMonth;
		String birthDay;
	}

	public static class Mailbox {
		String email;
		String password;
	}

	List<Account> accounts = new ArrayList<>();
	List<Mailbox> mailboxes = new ArrayList<>();

	static Data load() {
		Data data = new Data();
		data.accounts = read("accounts", Account[].class);
		data.mailboxes = read("mailboxes", Mailbox[].class);
		return data;
	}

	static <T> List<T> read(String name, Class<T[]> type) {
		try (Reader in = new InputStreamReader(Data.class.getResourceAsStream("/seed/" + name + ".json"), StandardCharsets.UTF_8)) {
			return new ArrayList<>(List.of(new Gson().fromJson(in, type)));
		} catch (Exception e) {
			throw new IllegalStateException("seed/" + name + ".json", e);
		}
	}

	Account account(String email) {
		for (Account account : accounts) {
			if (account.email.equalsIgnoreCase(email)) {
				return account;
			}
		}
		return null;
	}

}
