/*
 * Finds and drives the sections of a Terms of Use page. Each section has a collapsible h3 header,
 * a first paragraph under it and an expand method that waits for the header and clicks it. Headers
 * can be reached in two ways: as lazy @FindBy fields bound in the constructor, or through
 * getSubSections, which builds the same XPath from a title and looks it up at call time through
 * the inherited driver. Further fields cover the footer legal links and the headers of other legal
 * pages. TermsOfUsePageDisplayed confirms the page by its heading.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;

public class TermsOfUse extends DriverFactory {

	/**
	 * The XPath requires both the exact class string and the text "Terms of Use", so the element
	 * is found only when the heading already shows that text.
	 */
	@FindBy(xpath = "//h2[@class='pageheading_title pageheading_title-static pageheading_title-static-article' and text()='Terms of Use']")
	public WebElement pageHeader;

	/**
	 * For each section, p[1] selects the first p child of a div that follows the matching header
	 * as a sibling. The header is matched on its exact text, so a changed title on the page breaks
	 * the lookup.
	 */
	@FindBy(xpath = "//h3[@class='collapsible-header' and text()='Prohibited Uses']//following-sibling::div/p[1]")
	public WebElement prohibitedUsesText;

	@FindBy(xpath = "//h3[@class='collapsible-header' and text()='Site Content & Use']//following-sibling::div/p[1]")
	public WebElement siteContentAndUsesText;

	@FindBy(xpath = "//h3[@class='collapsible-header' and text()='Intellectual Property']//following-sibling::div/p[1]")
	public WebElement intellectualPropertyText;

	@FindBy(xpath = "//h3[@class='collapsible-header' and text()='Disclaimers and Limitation of Liability']//following-sibling::div/p[1]")
	public WebElement disclaimersAndLimitationOfLiabilityText;

	@FindBy(xpath = "//h3[@class='collapsible-header' and text()='Personal Information']//following-sibling::div/p[1]")
	public WebElement personalInformationText;

	@FindBy(xpath = "//h3[@class='collapsible-header' and text()='Indemnity']//following-sibling::div/p[1]")
	public WebElement indemnityText;

	@FindBy(xpath = "//h3[@class='collapsible-header' and text()='Applicable Law']//following-sibling::div/p[1]")
	public WebElement applicableLawText;

	@FindBy(xpath = "//h3[@class='collapsible-header' and text()='General Information']//following-sibling::div/p[1]")
	public WebElement generalInformationText;

	@FindBy(xpath = "//h3[@class='collapsible-header' and text()='Copyright Infringement Policy (DMCA Notice)']//following-sibling::div/p[1]")
	public WebElement copyrightInfringementPolicyText;

	/**
	 * Footer links are matched by their exact link text inside footer_legal_item list entries.
	 */
	@FindBy(xpath = "//parent::li[@class='footer_legal_item']/a[@class='footer_legal_itemlink' and text()='Privacy Policy']")
	public WebElement privacyPolicyElement;

	@FindBy(xpath = "//parent::li[@class='footer_legal_item']/a[@class='footer_legal_itemlink' and text()='California Supply Chains Act']")
	public WebElement californiaSupplyChainActElement;

	@FindBy(xpath = "//a[@class='backtotop icon-topside' and text()='Top side']")
	public WebElement topSideElement;

	/**
	 * Found by id alone. The next field matches the article heading class with no text condition,
	 * unlike pageHeader.
	 */
	@FindBy(id = "privacy")
	public WebElement privacyHeader;

	@FindBy(xpath = "//parent::div[@class= 'pageheading']//h2[@class='pageheading_title pageheading_title-static pageheading_title-static-article']")
	public WebElement californiaSupplyChainActHeader;

	/**
	 * These header fields use the same XPaths that getSubSections builds. As PageFactory proxies,
	 * they are located when first used, not at construction.
	 */
	@FindBy(xpath = "//h3[@class='collapsible-header' and text()='Prohibited Uses']")
	public WebElement  prohibitedUse;
	
	@FindBy(xpath = "//h3[@class='collapsible-header' and text()='Site Content & Use']")
	public WebElement siteContentsAndUses;
	
	@FindBy(xpath = "//h3[@class='collapsible-header' and text()='Disclaimers and Limitation of Liability']")
	public WebElement disclaimersAndLimitationOfLiability;
	
	@FindBy(xpath = "//h3[@class='collapsible-header' and text()='Intellectual Property']")
	public WebElement intellectualProperty;
	
	@FindBy(xpath = "//h3[@class='collapsible-header' and text()='Personal Information']")
	public WebElement personalInformation;
	
	@FindBy(xpath = "//h3[@class='collapsible-header' and text()='Indemnity']")
	public WebElement indemnity;
	
	@FindBy(xpath = "//h3[@class='collapsible-header' and text()='Applicable Law']")
	public WebElement applicableLaw;
	
	@FindBy(xpath = "//h3[@class='collapsible-header' and text()='General Information']")
	public WebElement generalInformation;
	
	@FindBy(xpath = "//h3[@class='collapsible-header' and text()='Copyright Infringement Policy (DMCA Notice)']")
	public WebElement copyrightInfringementPolicy;



	/**
	 * Only binds the annotated fields; getSubSections uses the driver field inherited from
	 * DriverFactory.
	 */
	public TermsOfUse(WebDriver driver) throws Exception {
		PageFactory.initElements(driver, this);
	}
	
	public WebElement getSubSections(String name) {
		String elementXpath = "//h3[@class='collapsible-header' and text()='" + name
				+ "']";
		
		return driver.findElement(By.xpath(elementXpath));
	}
	
	
	public WebElement getProhibitedUses() {
		return getSubSections("Prohibited Uses");
	}
	
	public WebElement getSiteContentsAndUses() {
		return getSubSections("Site Content & Use");
	}
	
	public WebElement getDisclaimersAndLimitationOfLiability() {
		return getSubSections("Disclaimers and Limitation of Liability");
	}
	
	public WebElement getIntellectualProperty() {
		return getSubSections("Intellectual Property");
	}
	
	public WebElement getPersonalInformation() {
		return getSubSections("Personal Information");
	}
	
	public WebElement getIndemnity() {
		return getSubSections("Indemnity");
	}
	
	public WebElement getApplicableLaw() {
		return getSubSections("Applicable Law");
	}
	
	public WebElement getGeneralInformation() {
		return getSubSections("General Information");
	}
	
	public WebElement getCopyrightInfringementPolicy() {
		return getSubSections("Copyright Infringement Policy (DMCA Notice)");
	}
	
	/**
	 * Waits for the header to be present and then clickable before clicking. The click always
	 * happens, with no check on whether the section is already open. The 1000 is passed unchanged
	 * to waitForElementPresentInSec, and every expand method below repeats this sequence for its
	 * own header.
	 */
	public void expandProhibitedUses() throws InterruptedException {
		UtilityMethods.waitForElementPresentInSec(prohibitedUse, 1000);
		UtilityMethods.waitForElementClickable(prohibitedUse);
		prohibitedUse.click();		
	}
	
	public void expandSiteContentsAndUses() throws InterruptedException {
		UtilityMethods.waitForElementPresentInSec(siteContentsAndUses, 1000);
		UtilityMethods.waitForElementClickable(siteContentsAndUses);
		siteContentsAndUses.click();		
	}
	
	public void expandIntellectualProperty() throws InterruptedException {
		UtilityMethods.waitForElementPresentInSec(intellectualProperty, 1000);
		UtilityMethods.waitForElementClickable(intellectualProperty);
		intellectualProperty.click();		
	}
	
	public void expandDisclaimersAndLimitationOfLiability() throws InterruptedException {
		UtilityMethods.waitForElementPresentInSec(disclaimersAndLimitationOfLiability, 1000);
		UtilityMethods.waitForElementClickable(disclaimersAndLimitationOfLiability);
		disclaimersAndLimitationOfLiability.click();		
	}
	
	public void expandPersonalInformation() throws InterruptedException {
		UtilityMethods.waitForElementPresentInSec(personalInformation, 1000);
		UtilityMethods.waitForElementClickable(personalInformation);
		personalInformation.click();		
	}
	
	public void expandIndemnity() throws InterruptedException {
		UtilityMethods.waitForElementPresentInSec(indemnity, 1000);
		UtilityMethods.waitForElementClickable(indemnity);
		indemnity.click();		
	}
	
	public void expandApplicableLaw() throws InterruptedException {
		UtilityMethods.waitForElementPresentInSec(applicableLaw, 1000);
		UtilityMethods.waitForElementClickable(applicableLaw);
		applicableLaw.click();		
	}
	
	public void expandGeneralInformation() throws InterruptedException {
		UtilityMethods.waitForElementPresentInSec(generalInformation, 1000);
		UtilityMethods.waitForElementClickable(generalInformation);
		generalInformation.click();		
	}
	/**
	 * Uses the same wait-then-click sequence for the header whose title holds parentheses, which
	 * the exact-text XPath matches literally.
	 */
	public void expandCopyrightInfringementPolicy() throws InterruptedException {
		UtilityMethods.waitForElementPresentInSec(copyrightInfringementPolicy, 1000);
		UtilityMethods.waitForElementClickable(copyrightInfringementPolicy);
		copyrightInfringementPolicy.click();		
	}

	/**
	 * Waits for readiness, scrolls the heading into view and checks its text. Because pageHeader's
	 * XPath already requires "Terms of Use", a different heading fails at the lookup before
	 * assertEquals is reached. The closing wait leaves the page settled for the next step.
	 */
	public void TermsOfUsePageDisplayed() throws Exception {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.scrollToElement(pageHeader);
		Assert.assertEquals("Terms of Use", pageHeader.getText());
		UtilityMethods.waitForPageLoadAndPageReady();
	}
}
