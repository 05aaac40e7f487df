/*
 * Runs, through the Cucumber JUnit runner, the scenarios under src/test/resources/features/ tagged
 * @WishListRegisteredUser. It writes pretty output plus HTML, JSON and rerun reports named for
 * that tag under target.
 */
package Galnebex.VVAutomation;

import Galnebex.VVAutomation.Utils.DriverFactory;

import cucumber.api.CucumberOptions;
import cucumber.api.junit.Cucumber;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;

@RunWith(Cucumber.class)

@CucumberOptions(tags = { "@WishListRegisteredUser" }, features = "src/test/resources/features/", plugin = {
		"pretty", "html:target/cucumber-html-report-WishListRegisteredUser",
		"json:target/cucumber-json-report-WishListRegisteredUser.json",
		"rerun:target/rerun-WishListRegisteredUser.txt" })
public class RunFeature_WishListWithRegisteredUser extends DriverFactory {

	// The body is empty, so this class adds no setup before the tagged scenarios run.
	@BeforeClass
	public static void start() {
	}

	// Also empty: nothing of its own runs after the last scenario.
	@AfterClass
	public static void tearDown() throws IOException, InterruptedException {
	}
}
