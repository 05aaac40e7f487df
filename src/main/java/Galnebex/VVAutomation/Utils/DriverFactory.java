package Galnebex.VVAutomation.Utils;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.Dimension;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;

/**
 * Holds the one browser of the run. It starts when this class loads, before any page or glue
 * class builds its static waits, and is quit when the sanity run ends (RunAll_Sanity.start) or
 * else when the JVM exits.
 */
public class DriverFactory {

	protected static WebDriver driver;

	/** Seconds a lookup waits for its element, e.g. while the page after a form post loads. */
	static final long IMPLICIT_WAIT = 3;

	static {
		System.setProperty("webdriver.chrome.driver", "/usr/bin/chromedriver");
		ChromeOptions options = new ChromeOptions();
		options.setBinary("/usr/bin/chromium");
		options.addArguments("--headless", "--no-sandbox", "--disable-gpu", "--disable-dev-shm-usage",
				"--disable-background-networking", "--disable-component-update", "--no-first-run", "--window-size=1440,900");
		driver = new ChromeDriver(options);
		driver.manage().window().setSize(new Dimension(1440, 900));
		driver.manage().timeouts().implicitlyWait(IMPLICIT_WAIT, TimeUnit.SECONDS);
		driver.get(new PropertyReader().readProperty("appURL"));
		Runtime.getRuntime().addShutdownHook(new Thread(driver::quit));
	}

}
