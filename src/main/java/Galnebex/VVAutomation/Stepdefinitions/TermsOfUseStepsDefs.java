/*
 * Cucumber step definitions that drive a Terms of Use page whose sections are collapsible headers,
 * plus the links to the privacy and supply-chain pages. Each section has four steps: expand,
 * collapse, a check that its details are displayed, and a check that they have disappeared.
 * Expanded state is judged by the header's aria-expanded attribute, and the details by a fixed
 * substring of the section text. Both page objects are built in the @Before hook from the
 * inherited driver, so every step depends on that hook having run first for the scenario. Clicks
 * by title go through clickSectionHeader, which waits for the page before locating the header by
 * its exact text.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.Pages.MainPage;
import Galnebex.VVAutomation.Pages.TermsOfUse;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import cucumber.api.java.Before;
import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.interactions.Actions;

/**
 * Extends DriverFactory only to reach its driver field, which both page objects and the Actions
 * and JavaScript calls below share.
 */
public class TermsOfUseStepsDefs extends DriverFactory {
	private MainPage mainPage;
	private TermsOfUse termsOfUse;

	/**
	 * Runs before each scenario and rebuilds both page objects, so they always wrap the driver
	 * current for that scenario rather than one left over from an earlier run.
	 */
	@Before
	public void setUp() throws Exception {

		mainPage = new MainPage(driver);

		termsOfUse = new TermsOfUse(driver);
	}

	@Given("^Open Terms Of Use Link$")
	public void open_Terms_Of_Use_Link() throws Throwable {
		// The opening step clicks the footer link on the main page and passes only once the Terms
		// of Use header is shown, which the section steps rely on.
		mainPage.clickLinkTermsOfUse();
		UtilityMethods.verifyElementDisplayed(termsOfUse.pageHeader);
	}

	// Prohibited
	@When("^Expand 'Prohibited Uses ' option$")
	public void expand_Prohibited_Uses() throws Throwable {
		// Expands by clicking the header by its title, while most other sections use a dedicated
		// expand method on the page object.
		clickSectionHeader("Prohibited Uses");
	}

	@When("^Collapse 'Prohibited Uses ' option$")
	public void collapse_Prohibited_Uses() throws Throwable {
		// Clicks the header, scrolls to the Site Content & Use section, then clicks the same
		// header again; the matching disappeared step then expects aria-expanded to read false.
		clickSectionHeader("Prohibited Uses");
		UtilityMethods.scrollToElement(termsOfUse.getSiteContentsAndUses());
		clickSectionHeader("Prohibited Uses");
	}

	@Then("^Details of 'Prohibited Uses' displayed$")
	public void verify_prohibited_uses_details() throws Throwable {
		// Waits for the header to be enabled, passing 1000 as the limit, before reading its state.
		UtilityMethods.waitForElementEnabled(termsOfUse.prohibitedUse, 1000);
		// getAttribute returns the attribute as a string, so the check compares against the text
		// "true" rather than a boolean.
		Assert.assertEquals(termsOfUse.prohibitedUse.getAttribute("aria-expanded"), "true");
		// The match is a substring, so surrounding wording may change, but the typographic
		// apostrophe in the quoted text must match the page exactly.
		Assert.assertTrue(termsOfUse.prohibitedUsesText.getText().contains(
				"vineyard vines reserves the right, at its discretion, to refuse or terminate a person’s registration"));
	}

	@Then("^Details of 'Prohibited Uses' disappeared$")
	public void verify_prohibited_uses_details_disappeared() throws Throwable {
		// Reads the header through the getter rather than the field used by the displayed step.
		Assert.assertEquals(termsOfUse.getProhibitedUses().getAttribute("aria-expanded"), "false");

	}

	// Site Content And Uses

	@When("^Expand 'Site Content & Use' option$")
	public void expand_Site_Content_And_Uses() throws Throwable {
		termsOfUse.expandSiteContentsAndUses();
	}

	@When("^Collapse 'Site Content & Use' option$")
	public void collapse_Site_Content_And_Uses() throws Throwable {
		// Same click, scroll, click pattern, here scrolling to Intellectual Property between the
		// two clicks.
		clickSectionHeader("Site Content & Use");
		UtilityMethods.scrollToElement(termsOfUse.getIntellectualProperty());
		clickSectionHeader("Site Content & Use");
	}

	@Then("^Details of 'Site Content & Use' displayed$")
	public void verify_Site_Content_And_Uses_details() throws Throwable {
		// Unlike the Prohibited Uses check, there is no wait before reading the attribute, so the
		// header must already be present.
		Assert.assertEquals(termsOfUse.siteContentsAndUses.getAttribute("aria-expanded"), "true");
		Assert.assertTrue(termsOfUse.siteContentAndUsesText.getText().contains(
				"The information on this Site is intended for general informational purposes and should not be relied on as the sole basis for making decisions"));
	}

	@Then("^Details of 'Site Content & Use' disappeared$")
	public void verify_Site_Content_And_Uses_disappeared() throws Throwable {
		Assert.assertEquals(termsOfUse.getSiteContentsAndUses().getAttribute("aria-expanded"), "false");
	}

	// Intellectual Property

	@When("^Expand 'Intellectual Property' option$")
	public void expand_Intellectual_Property() throws Throwable {
		// Expansion is delegated to the page object, which owns the locator for this header.
		termsOfUse.expandIntellectualProperty();
	}

	@When("^Collapse 'Intellectual Property' option$")
	public void collapse_Intellectual_Property() throws Throwable {
		clickSectionHeader("Intellectual Property");
		// Scrolls back up to Site Content & Use between the two clicks.
		UtilityMethods.scrollToElement(termsOfUse.getSiteContentsAndUses());
		clickSectionHeader("Intellectual Property");
	}

	@Then("^Details of 'Intellectual Property' displayed$")
	public void verify_Intellectual_Property_details() throws Throwable {
		Assert.assertEquals(termsOfUse.intellectualProperty.getAttribute("aria-expanded"), "true");
		Assert.assertTrue(termsOfUse.intellectualPropertyText.getText()
				.contains("vineyard vines, its licensors or its content providers are the owners of"));
	}

	@Then("^Details of 'Intellectual Property' disappeared$")
	public void verify_Intellectual_Property_disappeared() throws Throwable {
		Assert.assertEquals(termsOfUse.getIntellectualProperty().getAttribute("aria-expanded"), "false");
	}

	// Disclaimers And Limitation of Liability
	@When("^Expand 'Disclaimers and Limitation of Liability' option$")
	public void expand_Disclaimers_And_Limitation_of_Liability() throws Throwable {
		// A fixed three-second pause before expanding, on top of whatever waiting the page-object
		// method does.
		UtilityMethods.wait3Seconds();
		termsOfUse.expandDisclaimersAndLimitationOfLiability();
	}

	@When("^Collapse 'Disclaimers and Limitation of Liability' option$")
	public void collapse_Disclaimers_And_Limitation_of_Liability() throws Throwable {
		clickSectionHeader("Disclaimers and Limitation of Liability");
		// Between the two clicks, scrolls to the Intellectual Property section.
		UtilityMethods.scrollToElement(termsOfUse.getIntellectualProperty());
		clickSectionHeader("Disclaimers and Limitation of Liability");
	}

	@Then("^Details of 'Disclaimers and Limitation of Liability' displayed$")
	public void verify_Disclaimers_And_Limitation_of_Liability_details() throws Throwable {
		// This displayed step clicks the header once more before asserting aria-expanded is true,
		// so its outcome depends on the state the expand step left.
		clickSectionHeader("Disclaimers and Limitation of Liability");
		Assert.assertEquals(termsOfUse.disclaimersAndLimitationOfLiability.getAttribute("aria-expanded"), "true");
		Assert.assertTrue(termsOfUse.disclaimersAndLimitationOfLiabilityText.getText().contains(
				"THIS SITE IS PRESENTED ON AN “AS IS” BASIS AND YOU ACKNOWLEDGE THAT YOUR USE OF THIS SITE IS AT YOUR OWN RISK"));
	}

	@Then("^Details of 'Disclaimers and Limitation of Liability' disappeared$")
	public void verify_DisclaimersAndLimitationOfLiability_disappeared() throws Throwable {
		Assert.assertEquals(termsOfUse.getDisclaimersAndLimitationOfLiability().getAttribute("aria-expanded"), "false");
	}

	// PersonalInformation
	@When("^Expand 'Personal Information' option$")
	public void expand_Personal_Information() throws Throwable {
		// Same fixed three-second pause as the Disclaimers expand step.
		UtilityMethods.wait3Seconds();
		termsOfUse.expandPersonalInformation();
	}

	@When("^Collapse 'Personal Information' option$")
	public void collapse_Personal_Information() throws Throwable {
		clickSectionHeader("Personal Information");
		// Between the clicks, scrolls to the Disclaimers section, which sits above this one.
		UtilityMethods.scrollToElement(termsOfUse.getDisclaimersAndLimitationOfLiability());
		clickSectionHeader("Personal Information");
	}

	@Then("^Details of 'Personal Information' displayed$")
	public void verify_Personal_Information_details() throws Throwable {
		// As with Disclaimers, the header is clicked again before its state and text are read.
		clickSectionHeader("Personal Information");
		Assert.assertEquals(termsOfUse.personalInformation.getAttribute("aria-expanded"), "true");
		Assert.assertTrue(termsOfUse.personalInformationText.getText().contains(
				"You agree that any personal information that you enter on this Site will be accurate, current and complete."));
	}

	@Then("^Details of 'Personal Information' disappeared$")
	public void verify_Personal_Information_disappeared() throws Throwable {
		Assert.assertEquals(termsOfUse.getPersonalInformation().getAttribute("aria-expanded"), "false");
	}

	// Indemnity
	@When("^Expand 'Indemnity' option$")
	public void expand_Indemnity() throws Throwable {
		termsOfUse.expandIndemnity();
	}

	@When("^Collapse 'Indemnity' option$")
	public void collapse_Indemnity() throws Throwable {
		clickSectionHeader("Indemnity");
		// Between the clicks, scrolls to Personal Information.
		UtilityMethods.scrollToElement(termsOfUse.getPersonalInformation());
		clickSectionHeader("Indemnity");
	}

	@Then("^Details of 'Indemnity' displayed$")
	public void verify_Indemnity_details() throws Throwable {
		// Another displayed step that clicks the header before asserting it is expanded.
		clickSectionHeader("Indemnity");
		Assert.assertEquals(termsOfUse.indemnity.getAttribute("aria-expanded"), "true");
		Assert.assertTrue(termsOfUse.indemnityText.getText()
				.contains("You agree to hold harmless, defend and indemnify vineyard vines and any of our affiliates"));
	}

	@Then("^Details of 'Indemnity' disappeared$")
	public void verify_Indemnity_disappeared() throws Throwable {
		Assert.assertEquals(termsOfUse.getIndemnity().getAttribute("aria-expanded"), "false");
	}

	// Applicable
	@When("^Expand 'Applicable Law' option$")
	public void expand_Applicable_Law() throws Throwable {
		termsOfUse.expandApplicableLaw();
	}

	@When("^Collapse 'Applicable Law' option$")
	public void collapse_Applicable_Law() throws Throwable {
		clickSectionHeader("Applicable Law");
		// Between the clicks, scrolls to Indemnity.
		UtilityMethods.scrollToElement(termsOfUse.getIndemnity());
		clickSectionHeader("Applicable Law");
	}

	@Then("^Details of 'Applicable Law' displayed$")
	public void verify_Applicable_Law_details() throws Throwable {
		// Clicks the header before asserting, matching the Indemnity and Personal Information
		// steps.
		clickSectionHeader("Applicable Law");
		Assert.assertEquals(termsOfUse.applicableLaw.getAttribute("aria-expanded"), "true");
		Assert.assertTrue(termsOfUse.applicableLawText.getText()
				.contains("This Site is intended to be accessed and used where such access and use is permitted by law."));
	}

	@Then("^Details of 'Applicable Law' disappeared$")
	public void verify_Applicable_Law_disappeared() throws Throwable {
		Assert.assertEquals(termsOfUse.getApplicableLaw().getAttribute("aria-expanded"), "false");
	}

	// GeneralInformation
	@When("^Expand 'General Information' option$")
	public void expand_General_Information() throws Throwable {
		termsOfUse.expandGeneralInformation();
	}

	@When("^Collapse 'General Information' option$")
	public void collapse_General_Information() throws Throwable {
		clickSectionHeader("General Information");
		// Between the clicks, scrolls to Applicable Law.
		UtilityMethods.scrollToElement(termsOfUse.getApplicableLaw());
		clickSectionHeader("General Information");
	}

	@Then("^Details of 'General Information' displayed$")
	public void verify_General_Information_details() throws Throwable {
		// Clicks the header before checking that it reads as expanded.
		clickSectionHeader("General Information");
		Assert.assertEquals(termsOfUse.generalInformation.getAttribute("aria-expanded"), "true");
		Assert.assertTrue(termsOfUse.generalInformationText.getText().contains(
				"You understand that these Terms and any other policies posted on this Site shall constitute the entire agreement"));
	}

	@Then("^Details of 'General Information' disappeared$")
	public void verify_General_Information_disappeared() throws Throwable {
		Assert.assertEquals(termsOfUse.getGeneralInformation().getAttribute("aria-expanded"), "false");
	}

	// Copyright Infringement Policy

	@When("^Expand 'Copyright Infringement Policy' option$")
	public void expand_Copyright_Infringement_Policy() throws Throwable {
		termsOfUse.expandCopyrightInfringementPolicy();
	}

	@When("^Collapse 'Copyright Infringement Policy' option$")
	public void collapse_Copyright_Infringement_Policy() throws Throwable {
		clickSectionHeader("Copyright Infringement Policy (DMCA Notice)");
		// Between the clicks, scrolls to General Information.
		UtilityMethods.scrollToElement(termsOfUse.getGeneralInformation());
		clickSectionHeader("Copyright Infringement Policy (DMCA Notice)");
	}

	@Then("^Details of 'Copyright Infringement Policy' displayed$")
	public void verify_Copyright_Infringement_Policy_details() throws Throwable {
		((JavascriptExecutor) driver).executeScript("scroll(0, 150);");
		Assert.assertEquals(termsOfUse.copyrightInfringementPolicy.getAttribute("aria-expanded"), "true");
		Assert.assertTrue(termsOfUse.copyrightInfringementPolicyText.getText()
				.contains("Vineyard Vines respects the intellectual property rights of others and requests that you do the same."));
	}

	@Then("^Details of 'Copyright Infringement Policy' disappeared$")
	public void verify_Copyright_Infringement_Policy_disappeared() throws Throwable {
		Assert.assertEquals(termsOfUse.getCopyrightInfringementPolicy().getAttribute("aria-expanded"), "false");
	}

	// Waits for the page, then moves to the collapsible section header with the given title and clicks it
	private void clickSectionHeader(String name) throws InterruptedException {
		// Two rounds of waiting for a ready page, each followed by a one-second pause, so any call
		// costs at least two seconds before the click.
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait1Seconds();
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait1Seconds();

		// The XPath needs the class to be exactly collapsible-header and the element's own text to
		// equal the title; findElement throws if no h3 matches. Moving to the element before
		// clicking scrolls it into view for the click.
		new Actions(driver).moveToElement(driver.findElement(
				By.xpath("//h3[@class='collapsible-header' and text()='" + name + "']"))).click().build().perform();
	}

	// verify Privacy Policy link
	@Then("^Verify 'Privace Policy' displayed$")
	public void verify_Privacy_Policy_display() throws Throwable {
		// isDisplayed is compared with true, so a link that exists but is hidden fails here, while
		// a link that is absent fails when it is looked up.
		Assert.assertEquals(termsOfUse.privacyPolicyElement.isDisplayed(), true);
	}

	@Then("^click 'Privace Policy' link$")
	public void click_Privacy_Policy() throws Throwable {
		// Clicks the link, waits for the destination header, then requires its text to be exactly
		// "Privacy & Security", not just to contain it.
		UtilityMethods.clickElement(termsOfUse.privacyPolicyElement);
		UtilityMethods.waitForElementVisible(termsOfUse.privacyHeader);
		Assert.assertEquals(termsOfUse.privacyHeader.getText(), "Privacy & Security");
	}

	@Then("^Verify 'California Supply Chains Act' displayed$")
	public void verify_California_Supply_Chains_Act_display() throws Throwable {
		Assert.assertEquals(termsOfUse.californiaSupplyChainActElement.isDisplayed(), true);
	}

	@Then("^click 'California Supply Chains Act' link$")
	public void click_California_Supply_Chains_Act() throws Throwable {
		// Same click, wait and exact-header check, for the supply-chain disclosure page.
		UtilityMethods.clickElement(termsOfUse.californiaSupplyChainActElement);
		UtilityMethods.waitForElementVisible(termsOfUse.californiaSupplyChainActHeader);
		Assert.assertEquals(termsOfUse.californiaSupplyChainActHeader.getText(), "The California Transparency in Supply Chains Act");

	}

	@Then("^Verify 'Term of Use' displayed$")
	public void verify_Term_of_Use_display() throws Throwable {

		// Checks the Terms of Use link held by the main page object, not any element of the
		// TermsOfUse page.
		Assert.assertEquals(mainPage.termsOfUse.isDisplayed(), true);
	}

}
