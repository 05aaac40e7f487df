package Galnebex.VVAutomation;

import cucumber.api.CucumberOptions;
import cucumber.api.junit.Cucumber;

import org.junit.runner.RunWith;

/**
 * Runs every feature against the stand-in shop (start it with stubs/with-shop).
 */
@RunWith(Cucumber.class)

@CucumberOptions(features = "src/test/resources/features/", plugin = {
		"pretty", "html:target/cucumber-html-report-All",
		"json:target/cucumber-json-report-All.json",
		"rerun:target/rerun-All.txt" })

public class RunAllFeaturesTest {

}
