/*
 * Loads config.properties from the class path afresh on every lookup and returns the value of one
 * setting.
 */
package Galnebex.VVAutomation.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Reads the settings in config.properties from the class path.
 */
public class PropertyReader {

	public String readProperty(String key) {
		Properties properties = new Properties();
		try (InputStream in = PropertyReader.class.getResourceAsStream("/config.properties")) {
			properties.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// Returns null when the key is not in the file.
		return properties.getProperty(key);
	}

}
