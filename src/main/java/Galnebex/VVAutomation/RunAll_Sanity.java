/*
 * Runs every Cucumber feature under src/test/resources/features tagged @Sanity through JUnit,
 * writing pretty, HTML, JSON and rerun reports under target, all on the single browser that
 * DriverFactory starts when it loads.
 */
package Galnebex.VVAutomation;

import Galnebex.VVAutomation.Utils.DriverFactory;

import cucumber.api.CucumberOptions;
import cucumber.api.junit.Cucumber;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;

@RunWith(Cucumber.class)

@CucumberOptions(tags = { "@Sanity" }, features = "src/test/resources/features/", plugin = {
		"pretty", "html:target/cucumber-html-report-Sanity",
		"json:target/cucumber-json-report-Sanity.json",
		"rerun:target/rerun-Sanity.txt" })

public class RunAll_Sanity extends DriverFactory {

	/**
	 * Runs the sanity scenarios, quits the run's browser and throws when any of them fails.
	 */
	public static void start() {
		Result result = JUnitCore.runClasses(RunAll_Sanity.class);
		// Quitting here, before the failure checks, means the browser is closed even when start
		// then throws for failed scenarios.
		driver.quit();
		result.getFailures().forEach(failure -> System.out.println(failure.getTestHeader() + ": " + failure.getMessage()));
		System.out.println(result.getRunCount() + " scenarios run, " + result.getFailureCount() + " failed");
		if (!result.wasSuccessful()) {
			throw new AssertionError(result.getFailureCount() + " sanity scenarios failed");
		}
	}

}
