/*
 * Runs, through the Cucumber JUnit runner, the scenarios under src/test/resources/features/ tagged
 * @WishListGuestUser. It writes pretty output plus HTML, JSON and rerun reports named for that tag
 * under target.
 */
package Galnebex.VVAutomation;

import Galnebex.VVAutomation.Utils.DriverFactory;

import cucumber.api.CucumberOptions;
import cucumber.api.junit.Cucumber;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;

/**
 * The report paths carry the tag name, so this runner's output stays apart from the other
 * runners'.
 */
@RunWith(Cucumber.class)

@CucumberOptions(tags = { "@WishListGuestUser" }, features = "src/test/resources/features/", plugin = { "pretty",
		"html:target/cucumber-html-report-WishListGuestUser", "json:target/cucumber-json-report-WishListGuestUser.json",
		"rerun:target/rerun-WishListGuestUser.txt" })
public class RunFeature_WishListWithGuestUser extends DriverFactory {

	// The body is empty, so no setup is added here before the tagged scenarios.
	@BeforeClass
	public static void start() {
	}

	// Also empty: no teardown of its own after the scenarios finish.
	@AfterClass
	public static void tearDown() throws IOException, InterruptedException {
	}
}
