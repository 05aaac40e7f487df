/*
 * Cucumber step definitions that drive a storefront's footer, header and Customer Care pages
 * through the static WebDriver inherited from DriverFactory. Each annotated method is matched to a
 * Gherkin line by its regular expression. It finds elements by XPath, CSS, id or link text, then
 * either clicks them or checks their text with JUnit assertions. Steps run as When/Then pairs, so
 * a verify step expects the page or collapsible section opened by the click step before it to be
 * current. Page objects are rebuilt before each scenario, and all steps share one static 30-second
 * explicit wait.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.Pages.CartPage;
import Galnebex.VVAutomation.Pages.MainPage;
import Galnebex.VVAutomation.Pages.ProductDetailPage;
import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import cucumber.api.java.Before;
import cucumber.api.java.en.And;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Extending DriverFactory gives every method here the static driver field, so all the lookups
 * below go through that single browser session.
 */
public class FooterStepDefs extends DriverFactory {
	
	/**
	 * Initialised once when the class loads, so it keeps the driver reference the static field
	 * held at that moment; if that field is later assigned a new driver, this wait still polls the
	 * old one. The long argument is a timeout in seconds, so each until call throws a
	 * TimeoutException after 30 seconds.
	 */
	private static final WebDriverWait wait = new WebDriverWait(driver, 30);
	private static final String GIFT_CARDS = "Gift Cards";
	/**
	 * Exact anchor text used by the Size Chart click step; because text()= compares the whole text
	 * node, a trailing space or a different case on the page makes findElement throw.
	 */
	private static final String SIZE_CHARTS = "Size Charts";

	/**
	 * mainPage supplies the Other Retailers link element used by two of the steps below.
	 */
	private MainPage mainPage;
	private ProductDetailPage productDetailPage;
	private CartPage cartPage;


	/**
	 * Cucumber runs this hook before each scenario, so the page objects wrap whatever the static
	 * driver field holds at that point rather than the value it held at class load.
	 */
	@Before
	public void setUp() throws Exception {

		mainPage = new MainPage(driver);
		productDetailPage = new ProductDetailPage(driver);
		cartPage = new CartPage(driver);
	}

	@When("^I am at Customer Care available at footer$")
	public void at_Customer_Care_available_at_footer() throws Throwable {
		
		// The page-ready wait comes before the lookup because findElement here has no explicit
		// wait of its own, and the footer heading may not be in the DOM yet.
		UtilityMethods.waitForPageLoadAndPageReady();
		
		// The class predicate must equal the full two-class string in this exact order, so a
		// reordered or extra class on the heading makes the lookup fail.
		UtilityMethods.scrollToElement(
				driver.findElement(By.xpath("//h3[@class='footer_navacct_item_hed collapsible-header' and text()='Customer Care']")));
		
	}
	
	@Then("^I verify Customer Care available at footer$")
	public void i_verify_Customer_Care_available_at_footer() throws Throwable {
		
		
	}
	
	/**
	 * Each quoted group captures the text between one pair of double quotes, in order, so the
	 * feature line supplies four link labels. Each label is both the locator text and the expected
	 * text, so a missing link fails earlier with NoSuchElementException rather than at the
	 * assertion.
	 */
	@Then("^I verify Customer Care displays links \"([^\"]*)\" \"([^\"]*)\" \"([^\"]*)\" \"([^\"]*)\"$")
	public void i_verify_Customer_Care_displays_links(String giftCards, String sizeChart, String contactUs, String donations) throws Throwable {
	
		
		// The label is placed inside a single-quoted XPath literal, so labels must not contain an
		// apostrophe or the expression cannot be parsed.
		Assert.assertEquals(giftCards, driver.findElement(By.xpath("//ul[@class='links']/li/a[text()='" + giftCards + "']")).getText());
		Assert.assertEquals(sizeChart, driver.findElement(By.xpath("//ul[@class='links']/li/a[text()='" + sizeChart + "']")).getText());
		Assert.assertEquals(contactUs, driver.findElement(By.xpath("//ul[@class='links']/li/a[text()='" + contactUs + "']")).getText());
		Assert.assertEquals(donations, driver.findElement(By.xpath("//ul[@class='links']/li/a[text()='" + donations + "']")).getText());
				
	}
	
	@When("^I click Gift Cards link from My Account$")
	public void i_click_Gift_Cards_link_from_My_Account() throws Throwable {
		
		// findElement runs before waitForElementEnabled receives its result, so the link must
		// already be in the DOM; the wait, with 20 as its limit, covers only the enabled state.
		UtilityMethods.waitForElementEnabled(driver.findElement(By.xpath("//ul[@class='links']/li/a[text()='Gift Cards']")),  20);
		
		// The link is located again here; both lookups use the same XPath, so both resolve to the
		// first matching anchor in document order.
		driver.findElement(By.xpath("//ul[@class='links']/li/a[text()='Gift Cards']")).click();
		
		
	}
	
	@Then("^I verify Gift Cards page is displayed$")
	public void i_verify_Gift_Cards_page_is_displayed() throws Throwable {
	
		
		// The attribute selector *= matches any element whose class contains pageheading_title,
		// and findElement takes the first one in document order, so the visibility wait and the
		// text check see the same heading.
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("[class*='pageheading_title']")));
		Assert.assertEquals("Gift Cards",driver.findElement(By.cssSelector("[class*='pageheading_title']")).getText());
		
		// endsWith rejects any suffix, so a URL such as .../giftcards?src=x or .../giftcards/
		// fails this check even when the heading matched.
		Assert.assertTrue(driver.getCurrentUrl().endsWith("/giftcards"));
		
		
	}
	
	@When("^I click Size Chart link from My Account$")
	public void i_click_Size_Chart_link_from_My_Account() throws Throwable {
	
		
		// No wait comes before this click, so the Size Charts link must already be present when
		// the step starts.
		driver.findElement(By.xpath("//ul[@class='links']/li/a[text()='" + SIZE_CHARTS + "']")).click();
		
		
	}
	
	@Then("^I verify Size Chart page is displayed$")
	public void i_verify_Size_Chart_page_is_displayed() throws Throwable {
	
		
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("[class*='pageheading_title']")));
		Assert.assertEquals("Size Charts",driver.findElement(By.cssSelector("[class*='pageheading_title']")).getText());
		// The heading text and the URL tail differ, Size Charts against /sizechart, so each must
		// be changed on its own if the page changes.
		Assert.assertTrue(driver.getCurrentUrl().endsWith("/sizechart"));
		
		
	}
	
	
	@When("^I click Size Measuring tips from My Account$")
	public void i_click_Size_Measuring_tips_from_My_Account() throws Throwable {

		// The link targets the #measuring-tips fragment, so the next step looks for the tips
		// section on the same page.
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("a[href='#measuring-tips']")));
		driver.findElement(By.cssSelector("a[href='#measuring-tips']")).click();
	
	}
	
	@Then("^I verify Size Measuring tips is displayed$")
	public void i_verify_Size_Measuring_tips_is_displayed() throws Throwable {
		
		
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("h2.measuring_hed")));
		// This first selector has no section id, so findElement returns the first matching
		// sub-heading in the document, which must be the height one; the later checks are scoped
		// by their section ids. contains lets extra text pass, for example HEIGHT (in).
		Assert.assertTrue(driver.findElement(By.cssSelector("h3.measuring_subhed.collapsible-content")).getText().contains("HEIGHT"));
		
		Assert.assertTrue(driver.findElement(By.cssSelector("#measuring-weight > h3.measuring_subhed.collapsible-content")).getText().contains("WEIGHT"));
		Assert.assertTrue(driver.findElement(By.cssSelector("#measuring-neck > h3.measuring_subhed.collapsible-content")).getText().contains("NECK"));
		Assert.assertTrue(driver.findElement(By.cssSelector("#measuring-chest > h3.measuring_subhed.collapsible-content")).getText().contains("CHEST"));
		Assert.assertTrue(driver.findElement(By.cssSelector("#measuring-waist > h3.measuring_subhed.collapsible-content")).getText().contains("WAIST"));
		Assert.assertTrue(driver.findElement(By.cssSelector("#measuring-hip > h3.measuring_subhed.collapsible-content")).getText().contains("HIP"));
		Assert.assertTrue(driver.findElement(By.cssSelector("#measuring-seat > h3.measuring_subhed.collapsible-content")).getText().contains("SEAT"));
		Assert.assertTrue(driver.findElement(By.cssSelector("#measuring-inseam > h3.measuring_subhed.collapsible-content")).getText().contains("INSEAM"));
		Assert.assertTrue(driver.findElement(By.cssSelector("#measuring-sleeve > h3.measuring_subhed.collapsible-content")).getText().contains("SLEEVE"));
		
	}
	
	@When("^I click Men Tab from Size chart page$")
	public void i_click_Men_Tab_from_Size_chart_page() throws Throwable {
		
		// contains(@id,'collapsible-id') accepts any tab id that includes that fragment, while the
		// exact text picks the tab; the Men, Women, Boys, Girls and Infant steps differ only in
		// that text.
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//a[contains(@id,'collapsible-id') and text()='Men']")));
		driver.findElement(By.xpath("//a[contains(@id,'collapsible-id') and text()='Men']")).click();

	}
	
	@Then("^I verify Details of Men's sizes displayed$")
	public void i_verify_Details_of_Men_s_sizes_displayed() throws Throwable {
		

		// The parentheses make the index apply to the combined result, meaning all header cells of
		// every table whose id contains 'table', in document order. Positions 2 to 7 must
		// therefore read XS through XXL and position 1 is not checked; a table inserted earlier in
		// the page would shift every index.
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("(//table[contains(@id,'table')]/thead/tr/th)[2]")));
	
		Assert.assertEquals("XS", driver.findElement(By.xpath("(//table[contains(@id,'table')]/thead/tr/th)[2]")).getText());
		Assert.assertEquals("S", driver.findElement(By.xpath("(//table[contains(@id,'table')]/thead/tr/th)[3]")).getText());
		Assert.assertEquals("M", driver.findElement(By.xpath("(//table[contains(@id,'table')]/thead/tr/th)[4]")).getText());
		Assert.assertEquals("L", driver.findElement(By.xpath("(//table[contains(@id,'table')]/thead/tr/th)[5]")).getText());
		Assert.assertEquals("XL", driver.findElement(By.xpath("(//table[contains(@id,'table')]/thead/tr/th)[6]")).getText());
		Assert.assertEquals("XXL", driver.findElement(By.xpath("(//table[contains(@id,'table')]/thead/tr/th)[7]")).getText());
		
	}
	
	@When("^I click Women Tab from Size chart page$")
	public void i_click_Women_Tab_from_Size_chart_page() throws Throwable {
		
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//a[contains(@id,'collapsible-id') and text()='Women']")));
		driver.findElement(By.xpath("//a[contains(@id,'collapsible-id') and text()='Women']")).click();
		
	}
	
	@Then("^I verify Details of Women's sizes displayed$")
	public void i_verify_Details_of_Women_s_sizes_displayed() throws Throwable {
		
		// No wait comes before these lookups, so the Women tab content must be in the DOM when the
		// step begins. Each size has its own id, for example sizechart-womens-00 must read 00,
		// which is kept apart from sizechart-womens-0 reading 0.
		Assert.assertEquals("00", driver.findElement(By.id("sizechart-womens-00")).getText());
		Assert.assertEquals("0", driver.findElement(By.id("sizechart-womens-0")).getText());
		Assert.assertEquals("2", driver.findElement(By.id("sizechart-womens-2")).getText());
		Assert.assertEquals("4", driver.findElement(By.id("sizechart-womens-4")).getText());
		Assert.assertEquals("6", driver.findElement(By.id("sizechart-womens-6")).getText());
		Assert.assertEquals("8", driver.findElement(By.id("sizechart-womens-8")).getText());
		Assert.assertEquals("10", driver.findElement(By.id("sizechart-womens-10")).getText());
		Assert.assertEquals("12", driver.findElement(By.id("sizechart-womens-12")).getText());
		Assert.assertEquals("14", driver.findElement(By.id("sizechart-womens-14")).getText());
		Assert.assertEquals("16", driver.findElement(By.id("sizechart-womens-16")).getText());
		
	}
	
	@When("^I click Boys Tab from Size chart page$")
	public void i_click_Boys_Tab_from_Size_chart_page() throws Throwable {
		
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//a[contains(@id,'collapsible-id') and text()='Boys']")));
		driver.findElement(By.xpath("//a[contains(@id,'collapsible-id') and text()='Boys']")).click();
		
	}
	
	@Then("^I verify details of Boys sizes displayed$")
	public void i_verify_details_of_Boys_sizes_displayed() throws Throwable {
		
		// The ids use a lower-case t while the text is upper-case, for example id
		// sizechart-boys-2t must read 2T; eleven sizes are checked, from 2T to 16, skipping 9, 11,
		// 13 and 15.
		Assert.assertEquals("2T", driver.findElement(By.id("sizechart-boys-2t")).getText());
		Assert.assertEquals("3T", driver.findElement(By.id("sizechart-boys-3t")).getText());
		Assert.assertEquals("4T", driver.findElement(By.id("sizechart-boys-4t")).getText());
		Assert.assertEquals("5", driver.findElement(By.id("sizechart-boys-5")).getText());
		Assert.assertEquals("6", driver.findElement(By.id("sizechart-boys-6")).getText());
		Assert.assertEquals("7", driver.findElement(By.id("sizechart-boys-7")).getText());
		Assert.assertEquals("8", driver.findElement(By.id("sizechart-boys-8")).getText());
		Assert.assertEquals("10", driver.findElement(By.id("sizechart-boys-10")).getText());
		Assert.assertEquals("12", driver.findElement(By.id("sizechart-boys-12")).getText());
		Assert.assertEquals("14", driver.findElement(By.id("sizechart-boys-14")).getText());
		Assert.assertEquals("16", driver.findElement(By.id("sizechart-boys-16")).getText());
		
	}
	
	@When("^I click Girls Tab from Size chart page$")
	public void i_click_Girls_Tab_from_Size_chart_page() throws Throwable {
	
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//a[contains(@id,'collapsible-id') and text()='Girls']")));
		driver.findElement(By.xpath("//a[contains(@id,'collapsible-id') and text()='Girls']")).click();
		
	}
	
	@Then("^I verify Details of Girls sizes displayed$")
	public void i_verify_Details_of_Girls_sizes_displayed() throws Throwable {
		
		// The girls' list mirrors the boys' list but stops at 14, so ten ids are checked.
		Assert.assertEquals("2T", driver.findElement(By.id("sizechart-girls-2t")).getText());
		Assert.assertEquals("3T", driver.findElement(By.id("sizechart-girls-3t")).getText());
		Assert.assertEquals("4T", driver.findElement(By.id("sizechart-girls-4t")).getText());
		Assert.assertEquals("5", driver.findElement(By.id("sizechart-girls-5")).getText());
		Assert.assertEquals("6", driver.findElement(By.id("sizechart-girls-6")).getText());
		Assert.assertEquals("7", driver.findElement(By.id("sizechart-girls-7")).getText());
		Assert.assertEquals("8", driver.findElement(By.id("sizechart-girls-8")).getText());
		Assert.assertEquals("10", driver.findElement(By.id("sizechart-girls-10")).getText());
		Assert.assertEquals("12", driver.findElement(By.id("sizechart-girls-12")).getText());
		Assert.assertEquals("14", driver.findElement(By.id("sizechart-girls-14")).getText());
		
		
	}
	
	@When("^I click Infant Tab from Size chart page$")
	public void i_click_Infant_Tab_from_Size_chart_page() throws Throwable {
		
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//a[contains(@id,'collapsible-id') and text()='Infant']")));
		driver.findElement(By.xpath("//a[contains(@id,'collapsible-id') and text()='Infant']")).click();
		
	}
	
	@Then("^I verify details of Infant sizes displayed$")
	public void i_verify_details_of_Infant_sizes_displayed() throws Throwable {
		
		// Each infant header must match both the data-tablesaw-priority value 1 and the exact
		// month-range text; isDisplayed then asserts it is rendered, which a successful
		// findElement alone does not prove.
		Assert.assertTrue(driver.findElement
				(By.xpath("//th[@data-tablesaw-priority='1' and text()='0-6 Months']")).isDisplayed());
		
		Assert.assertTrue(driver.findElement
				(By.xpath("//th[@data-tablesaw-priority='1' and text()='6-12 Months']")).isDisplayed());
		
		Assert.assertTrue(driver.findElement
				(By.xpath("//th[@data-tablesaw-priority='1' and text()='12-18 Months']")).isDisplayed());
		
		Assert.assertTrue(driver.findElement
				(By.xpath("//th[@data-tablesaw-priority='1' and text()='18-24 Months']")).isDisplayed());
		
	}
	
	@When("^I am on home page$")
	public void i_am_on_home_page() throws Throwable {
		
		
	}
	
	@Then("^I click Contact Us link from Header$")
	public void i_click_Contact_Us_link_from_Header() throws Throwable {
	
		// The class predicate must equal the full string mast_links links-h, and the descendant
		// axis finds the anchor at any depth below that list.
		wait.until(ExpectedConditions.visibilityOfElementLocated
				(By.xpath("//ul[@class='mast_links links-h']//a[text()='Contact']")));

		driver.findElement
		(By.xpath("//ul[@class='mast_links links-h']//a[text()='Contact']")).click();
		
	}
	
	@Then("^I click Contact Us link from Footer$")
	public void i_click_Contact_Us_link_from_Footer() throws Throwable {
	
		// Uses the same footer list XPath shape as the Customer Care link checks, with the exact
		// text Contact Us.
		wait.until(ExpectedConditions.visibilityOfElementLocated
				(By.xpath("//ul[@class='links']/li/a[text()='Contact Us']")));

		driver.findElement(By.xpath("//ul[@class='links']/li/a[text()='Contact Us']")).click();
	
	}
	
	@Then("^I verify contact Us page is displayed with options \"([^\"]*)\" \"([^\"]*)\" \"([^\"]*)\" \"([^\"]*)\"$")
	public void i_verify_contact_Us_page_is_displayed_with_options(String option1, String option2, String option3, String option4) throws Throwable {
	
		// contains is literal and case-sensitive, so 'By Mail' does not match the 'By E-mail'
		// heading, which keeps the four heading lookups apart.
		wait.until(ExpectedConditions.visibilityOfElementLocated
				(By.xpath("//h2[@class='collapsible-header' and contains(text(),'By Phone')]")));

		Assert.assertTrue(driver.findElement
				(By.xpath("//h2[@class='collapsible-header' and contains(text(),'By Phone')]")).isDisplayed());
		
		Assert.assertTrue(driver.findElement
				(By.xpath("//h2[@class='collapsible-header' and contains(text(),'By E-mail')]")).isDisplayed());
		
		Assert.assertTrue(driver.findElement
				(By.xpath("//h2[@class='collapsible-header' and contains(text(),'By Mail')]")).isDisplayed());
		
		Assert.assertTrue(driver.findElement
				(By.xpath("//h2[@class='collapsible-header' and contains(text(),'Ask a Question')]")).isDisplayed());
		
	}
	
	@When("^I click Expand link of By Phone from Contact Us$")
	public void i_click_Expand_link_of_By_Phone_from_Contact_Us() throws Throwable {
	
		// An Expand step and its matching Collapse step click the same heading, so the state that
		// results depends on the state before the click; scenarios run expand first and collapse
		// second.
		wait.until(ExpectedConditions.visibilityOfElementLocated
				(By.xpath("//h2[@class='collapsible-header' and contains(text(),'By Phone')]")));

		driver.findElement(By.xpath("//h2[@class='collapsible-header' and contains(text(),'By Phone')]")).click();
	}
	
	@When("^I click Collapse link of By Phone from Contact Us$")
	public void i_click_Collapse_link_of_By_Phone_from_Contact_Us() throws Throwable {
	
		// The heading is located before this wait starts, so it must already exist; 200 is passed
		// as the limit to the enabled wait.
		UtilityMethods.waitForElementEnabled(driver.findElement
				(By.xpath("//h2[@class='collapsible-header' and contains(text(),'By Phone')]")),200);
		
		// The visibility wait then locates the heading again by locator, and a third lookup
		// performs the click.
		wait.until(ExpectedConditions.visibilityOfElementLocated
				(By.xpath("//h2[@class='collapsible-header' and contains(text(),'By Phone')]")));

		driver.findElement(By.xpath("//h2[@class='collapsible-header' and contains(text(),'By Phone')]")).click();
		
	}
	
	@When("^I click Expand link of By Email from Contact Us$")
	public void i_click_Expand_link_of_By_Email_from_Contact_Us() throws Throwable {
	
		wait.until(ExpectedConditions.visibilityOfElementLocated
				(By.xpath("//h2[@class='collapsible-header' and contains(text(),'By E-mail')]")));

		driver.findElement(By.xpath("//h2[@class='collapsible-header' and contains(text(),'By E-mail')]")).click();
						
	}
	
	@When("^I click Collapse link of By Email from Contact Us$")
	public void i_click_Collapse_link_of_By_Email_from_Contact_Us() throws Throwable {
	
		UtilityMethods.waitForElementEnabled
		(driver.findElement(By.xpath("//h2[@class='collapsible-header' and contains(text(),'By E-mail')]")),200);
		
		// Waits for elementToBeClickable, which means visible and enabled, where the phone
		// collapse step waits only for visibility.
		wait.until(ExpectedConditions.elementToBeClickable
				(By.xpath("//h2[@class='collapsible-header' and contains(text(),'By E-mail')]")));

		driver.findElement(By.xpath("//h2[@class='collapsible-header' and contains(text(),'By E-mail')]")).click();
		
	}
	
	@When("^I click Expand link of By Mail from Contact Us$")
	public void i_click_Expand_link_of_By_mail_from_Contact_Us() throws Throwable {
	
		wait.until(ExpectedConditions.visibilityOfElementLocated
				(By.xpath("//h2[@class='collapsible-header' and contains(text(),'By Mail')]")));

		driver.findElement
		(By.xpath("//h2[@class='collapsible-header' and contains(text(),'By Mail')]")).click();
						
			
	}
	
	
	@When("^I click Collapse link of By Mail from Contact Us$")
	public void i_click_Collapse_link_of_By_mail_from_Contact_Us() throws Throwable {
	
		UtilityMethods.waitForElementEnabled(driver.findElement
				(By.xpath("//h2[@class='collapsible-header' and contains(text(),'By Mail')]")),200);
		
		
		// Same clickable wait as the email collapse step, applied to the By Mail heading.
		wait.until(ExpectedConditions.elementToBeClickable
				(By.xpath("//h2[@class='collapsible-header' and contains(text(),'By Mail')]")));

		driver.findElement
		(By.xpath("//h2[@class='collapsible-header' and contains(text(),'By Mail')]")).click();
						
	
	}
	
	
	@When("^I click Expand link of By Ask a Question from Contact Us$")
	public void i_click_Expand_link_of_By_AskQuestion_from_Contact_Us() throws Throwable {
	
		wait.until(ExpectedConditions.visibilityOfElementLocated
				(By.xpath("//h2[@class='collapsible-header' and contains(text(),'Ask a Question')]")));

		driver.findElement
		(By.xpath("//h2[@class='collapsible-header' and contains(text(),'Ask a Question')]")).click();
						
		
	}
	
	@When("^I click Collapse link of By Ask a Question from Contact Us$")
	public void i_click_Collapse_link_of_By_AskQuestion_from_Contact_Us() throws Throwable {
	
		// Unlike the other collapse steps, no WebDriverWait follows; the click comes straight
		// after the enabled wait.
		UtilityMethods.waitForElementEnabled(driver.findElement
				(By.xpath("//h2[@class='collapsible-header' and contains(text(),'Ask a Question')]")),200);
		
		
		driver.findElement
		(By.xpath("//h2[@class='collapsible-header' and contains(text(),'Ask a Question')]")).click();
						
		
	}
	
	@Then("^I verify contact details by phone$")
	public void i_verify_contact_details_by_phone() throws Throwable {
	
		wait.until(ExpectedConditions.visibilityOfElementLocated
				(By.cssSelector("h4.contact_info_subtitle")));
		
		// getText returns rendered text, with the separate lines of a block joined by \n, so each
		// expected string places the caption and the number on two lines.
		Assert.assertEquals("Call Customer Service\n1-800-555-0100", driver.findElement(By.cssSelector("h4.contact_info_subtitle")).getText());
		// The collapsible ids line up with the sections: 10 is phone, 11 email, 12 mail and 13 Ask
		// a Question, so h4[2] is the second h4 child of the phone section.
		Assert.assertEquals("International Customer Service\n1-203-555-0101", driver.findElement(By.xpath("//div[@id='collapsible-10']/h4[2]")).getText());
		Assert.assertEquals("Mon - Fri: 8am - 9pm EST\nSat - Sun: 9am - 5pm EST", driver.findElement(By.cssSelector("div.contact_info_hours > p")).getText());
		Assert.assertEquals("Corporate Office: 1-877-555-0102\n(No order inquiries)", driver.findElement(By.cssSelector("#collapsible-10 > p")).getText());
		
	}
	
	@Then("^I verify contact details by phone are not visible$")
	public void i_verify_contact_details_by_phoneNotVisible() throws Throwable {
	
		// Checks the same four locators as the phone verify step, so a locator change there must
		// be copied here.
		UtilityMethods.verifyElementNotVisible(By.cssSelector("h4.contact_info_subtitle"));
		UtilityMethods.verifyElementNotVisible(By.xpath("//div[@id='collapsible-10']/h4[2]"));
		UtilityMethods.verifyElementNotVisible(By.cssSelector("div.contact_info_hours > p"));
		UtilityMethods.verifyElementNotVisible(By.cssSelector("#collapsible-10 > p"));
		
	}
	
	@Then("^I verify contact details by email$")
	public void i_verify_contact_details_by_email() throws Throwable {
	
		wait.until(ExpectedConditions.visibilityOfElementLocated
				(By.cssSelector("#collapsible-11 > p")));
		
		// contains allows text around the quoted sentence in the paragraph, but the sentence
		// itself, including punctuation, must match character for character.
		Assert.assertTrue(driver.findElement(By.cssSelector("#collapsible-11 > p")).getText().contains("If this is an urgent request (ie. making a change to your order), please call us at 1-800-555-0100 as we may have a delay in email response."));
		// 'p > strong' is not limited to #collapsible-11, so it takes the first strong directly
		// inside any paragraph on the page; the check passes only while that first match is this
		// section's emphasis.
		Assert.assertEquals("urgent request", driver.findElement(By.cssSelector("p > strong")).getText());
		Assert.assertEquals("request a sticker", driver.findElement(By.xpath("//div[@id='collapsible-11']/p/strong[2]")).getText());
		
	}
	
	@Then("^I verify contact details by email are not visible$")
	public void i_verify_contact_details_by_emailNotVisible() throws Throwable {
	
		
		// Covers the email paragraph and its second emphasis, and reuses locators from the email
		// verify step.
		UtilityMethods.verifyElementNotVisible(By.cssSelector("#collapsible-11 > p"));
		UtilityMethods.verifyElementNotVisible(By.xpath("//div[@id='collapsible-11']/p/strong[2]"));
		
	}
	
	@Then("^I verify contact details by Mail$")
	public void i_verify_contact_details_by_mail() throws Throwable {
	
		wait.until(ExpectedConditions.visibilityOfElementLocated
				(By.cssSelector("#collapsible-12 > p > strong")));
		
		driver.findElement(By.cssSelector("#collapsible-12 > p > strong")).isEnabled();
		// The paragraph's text includes its strong child's text, so the full address string below
		// must begin with the same words asserted here.
		Assert.assertEquals("vineyard vines", driver.findElement(By.cssSelector("#collapsible-12 > p > strong")).getText());
		Assert.assertEquals("vineyard vines\nAttn: Customer Care\n100 Example Street\nSpringfield, ST 00000", driver.findElement(By.cssSelector("#collapsible-12 > p")).getText());
		
	}
	
	@Then("^I verify contact details by Mail are not visible$")
	public void i_verify_contact_details_by_mailNotVisible() throws Throwable {
	
		// Reuses both locators from the mail verify step.
		UtilityMethods.verifyElementNotVisible(By.cssSelector("#collapsible-12 > p > strong"));
		UtilityMethods.verifyElementNotVisible(By.cssSelector("#collapsible-12 > p"));
	}
	
	@Then("^I verify contact details by Ask a Question$")
	public void i_verify_contact_details_by_AskQuestion() throws Throwable {
		
		// Only the subtitle is waited on; the form labels below are looked up right away and must
		// already be present in the opened section.
		wait.until(ExpectedConditions.visibilityOfElementLocated
				(By.cssSelector("h3.contact_info_subtitle")));
		Assert.assertEquals("We want to hear from you!", driver.findElement(By.cssSelector("h3.contact_info_subtitle")).getText());
		Assert.assertEquals("Just fill out the form below and we'll be in touch soon.", driver.findElement(By.cssSelector("#collapsible-13 > p")).getText());
		// contains is used because the label text holds more than MY QUESTION, for example a
		// required-field marker.
		Assert.assertTrue(driver.findElement(By.cssSelector("[for='dwfrm_contactus_myquestion']")).getText().contains("MY QUESTION"));
		// Positional paths inside RegistrationForm: label[2] and label[3] are the second and third
		// label children of the form's first-level div, so reordering the form fields changes what
		// these lines read.
		Assert.assertEquals("COMMENT", driver.findElement(By.xpath("//form[@id='RegistrationForm']/div/label[2]/b")).getText());
		Assert.assertEquals("ORDER NUMBER",driver.findElement(By.xpath("//form[@id='RegistrationForm']/div/label[3]/b")).getText());
		System.out.println("driver.findElement(By.xpath( //form[@id='RegistrationForm']/div/div[2]/b )).getText() = " + driver.findElement(By.xpath("//form[@id='RegistrationForm']/div/div[2]/b")).getText());
		Assert.assertEquals("FIRST NAME", driver.findElement(By.cssSelector("div.group-section-a > label.form-group.required > b.label-text")).getText());
		Assert.assertEquals("LAST NAME", driver.findElement(By.xpath("//form[@id='RegistrationForm']/div/div[3]/div[2]/label/b")).getText());
		// The submit button is found by its name attribute, the same locator the submit step
		// clicks.
		Assert.assertEquals("SEND MESSAGE", driver.findElement(By.name("dwfrm_contactus_send")).getText());
				
	}
	
	@Then("^I verify contact details by Ask a Question are not visible$")
	public void i_verify_contact_details_by_AskQuestionNotVisible() throws Throwable {
	
		UtilityMethods.verifyElementNotVisible(By.cssSelector("h3.contact_info_subtitle"));
		UtilityMethods.verifyElementNotVisible(By.xpath("//form[@id='RegistrationForm']/div/label[2]/b"));
	
	}
	
	@Then("^I click Send Message Button after entering all valid required fields$")
	public void clickSendMessageButtonEnteringFields() throws Throwable {
	
		
		// Only the comment field gets an explicit wait; the other inputs are expected to be in the
		// same form and present once it is visible.
		wait.until(ExpectedConditions.visibilityOfElementLocated
				(By.id("dwfrm_contactus_comment")));
		
		// Each field is found by its id and cleared before sendKeys, so the final value is the
		// typed text and not text appended to earlier input.
		driver.findElement(By.id("dwfrm_contactus_comment")).clear();
		driver.findElement(By.id("dwfrm_contactus_comment")).sendKeys("comments");
		driver.findElement(By.id("dwfrm_contactus_comment")).clear();
		driver.findElement(By.id("dwfrm_contactus_comment")).sendKeys("comments");
		driver.findElement(By.id("dwfrm_contactus_ordernumber")).clear();
		driver.findElement(By.id("dwfrm_contactus_ordernumber")).sendKeys("444");
		driver.findElement(By.id("dwfrm_contactus_ordernumber")).clear();
		driver.findElement(By.id("dwfrm_contactus_ordernumber")).sendKeys("444");
		driver.findElement(By.id("dwfrm_contactus_email")).clear();
		driver.findElement(By.id("dwfrm_contactus_email")).sendKeys("a@a.aaa");
		driver.findElement(By.id("dwfrm_contactus_email")).clear();
		driver.findElement(By.id("dwfrm_contactus_email")).sendKeys("a@a.aaa");
		driver.findElement(By.id("dwfrm_contactus_firstname")).clear();
		driver.findElement(By.id("dwfrm_contactus_firstname")).sendKeys("billi");
		driver.findElement(By.id("dwfrm_contactus_firstname")).clear();
		driver.findElement(By.id("dwfrm_contactus_firstname")).sendKeys("billi");
		driver.findElement(By.id("dwfrm_contactus_lastname")).clear();
		driver.findElement(By.id("dwfrm_contactus_lastname")).sendKeys("jeans");
		driver.findElement(By.id("dwfrm_contactus_lastname")).clear();
		driver.findElement(By.id("dwfrm_contactus_lastname")).sendKeys("jeans");
		// No wait follows the submit; the next verify step waits for the confirmation text itself.
		driver.findElement(By.name("dwfrm_contactus_send")).click();		
						
	}
	
	@Then("^I verify displayed message 'Message Sent!'$")
	public void verifyDisplayedMessage() throws Throwable {
	
		wait.until(ExpectedConditions.visibilityOfElementLocated
				(By.cssSelector("div.static_subhed > strong")));
		// The strong element holds the lead sentence, and its parent div's text contains that
		// sentence followed by the rest, so both assertions describe one block.
		Assert.assertEquals("Thanks for getting in touch!", driver.findElement(By.cssSelector("div.static_subhed > strong")).getText());
		Assert.assertEquals("Thanks for getting in touch! We will contact you shortly if your message requires a response.", driver.findElement(By.cssSelector("div.static_subhed")).getText());		
		
	}
	
	@Then("^I click Donations link$")
	public void clickDonationsLink() throws Throwable {
	
		// contains(text(),'Donations') lets extra text in the anchor pass, unlike the exact text()
		// matches used for the other footer links.
		UtilityMethods.scrollToElement(
		driver.findElement(By.xpath("//ul[@class='links']//a[contains(text(),'Donations')]")));
		
		driver.findElement(By.xpath("//ul[@class='links']//a[contains(text(),'Donations')]")).click();
		
	}
	
	@Then("^I verify Donations page is displayed$")
	public void verifyDonationsPageDisplayed() throws Throwable {
		
		
		// Positional path from #primary; a wrapper added or removed above the heading moves it off
		// this path.
		wait.until(ExpectedConditions.visibilityOfElementLocated(
				By.xpath("//div[@id='primary']/div/div[2]/div/div/h3")));
		
		Assert.assertEquals("DONATIONS", driver.findElement(
				By.xpath("//div[@id='primary']/div/div[2]/div/div/h3")).getText());
		// center[3] is the third center child of #primary, and its two lines come back joined by
		// \n.
		Assert.assertEquals("Click here for guidelines and to download our donation form.\nViewers & Players", driver.findElement(
				By.xpath("//div[@id='primary']/center[3]")).getText());
		// The expected text is split across concatenated literals with escaped double quotes; the
		// joined string must equal the rendered paragraph exactly, spaces at the joins included.
		Assert.assertEquals("In addition to supporting the causes we believe in, we also feel strongly about contributing to the charitable efforts"
				+ " of our customers and their communities. As a dear friend once told us: \"Give back more to the community than you receive.\" "
				+ "Not only do we live by this philosophy, we've built our entire company around it, too.", driver.findElement(
		        By.xpath("//div[@id='primary']/center[2]")).getText());
								
	}
	
	@Then("^I verify 'Other Retailers' page displayed with all available retailers detail$")
	public void iVerifyOtherRetailersPageDisplayedWithAllAvailableRetailersDetail() throws Throwable {
	
		// Despite the step text, this method first opens Other Retailers through mainPage's link,
		// clicked with the JavaScript utility, and then waits for the page to be ready before
		// looking for the heading.
		UtilityMethods.clickElemetJavaSciptExecutor(mainPage.linkOtherRetailers());
		UtilityMethods.waitForPageLoadAndPageReady();
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[@id='primary']/div/div/div/div")));
		Assert.assertEquals("OTHER RETAILERS", driver.findElement(By.xpath("//div[@id='primary']/div/div/div/div")).getText());
		// By.linkText needs the link's full visible text, so a case or spacing change on the page
		// fails the presence check.
		Assert.assertTrue(UtilityMethods.isElementPresent(By.linkText("CLICK HERE FOR VINEYARD VINES STORE LOCATIONS")));	
	}
	
	/**
	 * Repeats the navigation and heading check of the previous step, then clicks the link whose
	 * full visible text was captured from the feature line.
	 */
	@And("^I click \"([^\"]*)\" from Other Retailers list page$")
	public void iClickFromOtherRetailersListPage(String link) throws Throwable {
		
		UtilityMethods.clickElemetJavaSciptExecutor(mainPage.linkOtherRetailers());
		UtilityMethods.waitForPageLoadAndPageReady();
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[@id='primary']/div/div/div/div")));
		Assert.assertEquals("OTHER RETAILERS", driver.findElement(By.xpath("//div[@id='primary']/div/div/div/div")).getText());
		// Presence is asserted first so an absent link fails as an assertion rather than as a
		// NoSuchElementException from the click.
		Assert.assertTrue(UtilityMethods.isElementPresent(By.linkText(link)));	
		driver.findElement(By.linkText(link)).click();
	}
		
	@Then("^I verify Find a store page is displayed$")
	public void iVerifyFindAStorePageIsDisplayed() throws Throwable {
		
		// The same heading selector and Find a Store text are checked by the Our Stores step at
		// the end.
		wait.until(ExpectedConditions.visibilityOfElementLocated
				(By.cssSelector("h1.pageheading_title.pageheading_title-static")));
		Assert.assertEquals("Find a Store", driver.findElement(By.cssSelector("h1.pageheading_title.pageheading_title-static")).getText());
		Assert.assertEquals("Find your nearest vineyard vines store and get everything you need for living the Good Life. See you soon!", driver.findElement(By.cssSelector("div.static_subhed.static_subhed-smallform")).getText());	
			
	}
	
	@Then("^I verify Careers link displayed$")
	public void iVerifyCareersLinkDisplayed() throws Throwable {
		
		 // Checks only that a link with this exact text exists somewhere in the page; it need not
		 // be visible or in the footer.
		 Assert.assertTrue(UtilityMethods.isElementPresent(By.linkText("Careers")));
						
	}
	
	@Then("^I verify 'Job openings at headquarters' button$")
	public void iVerifyJobOpeningsAtHeadquartersButton() throws Throwable {
		// The Careers page is opened inside this verify step: the footer link is scrolled to and
		// clicked with the JavaScript utility before the button is checked.
		UtilityMethods.wait3Seconds();
		UtilityMethods.scrollToElement(driver.findElement(By.xpath("//li[contains(@class , 'footer_navacct_item')]//a[text()='Careers']")));
		UtilityMethods.clickElemetJavaSciptExecutor(driver.findElement(By.xpath("//li[contains(@class , 'footer_navacct_item')]//a[text()='Careers']")));
		// The visibility wait fails after 30 seconds if the button never shows, so the presence
		// assertion after it is reached only once the link is visible.
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.linkText("JOB OPENINGS AT HEADQUARTERS")));
		Assert.assertTrue(UtilityMethods.isElementPresent(By.linkText("JOB OPENINGS AT HEADQUARTERS")));
						
	}
	
	@Then("^I verify 'Job openings at retailstores' button$")
	public void iVerifyJobOpeningsAtretailstoresButton() throws Throwable {
		// Same Careers navigation as the headquarters step, followed by the retail-store button
		// check.
		UtilityMethods.wait3Seconds();
		UtilityMethods.scrollToElement(driver.findElement(By.xpath("//li[contains(@class , 'footer_navacct_item')]//a[text()='Careers']")));
		UtilityMethods.clickElemetJavaSciptExecutor(driver.findElement(By.xpath("//li[contains(@class , 'footer_navacct_item')]//a[text()='Careers']")));
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.linkText("JOB OPENINGS AT RETAIL STORES")));
		Assert.assertTrue(UtilityMethods.isElementPresent(By.linkText("JOB OPENINGS AT RETAIL STORES")));
						
	}

	@And("^I verify that Connect with Us page with job openings at headquarter is displayed$")
	public void iVerifyThatConnectWithUsPageWithJobOpeningsAtHeadquarterIsDisplayed() throws Throwable {
		
		// Starts on the Careers page opened by the previous step and clicks the headquarters
		// button with the JavaScript utility.
		UtilityMethods.scrollToElement(driver.findElement(By.linkText("JOB OPENINGS AT HEADQUARTERS")));
		UtilityMethods.clickElemetJavaSciptExecutor(driver.findElement(By.linkText("JOB OPENINGS AT HEADQUARTERS")));
		// By.cssSelector("h2") takes the first h2 in the document, so that heading must come
		// before any other h2 on the jobs page.
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("h2")));
		Assert.assertEquals("Connect with Us", driver.findElement(By.cssSelector("h2")).getText());
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.id("lblPageTitle")));
		Assert.assertEquals("Browse Open Jobs", driver.findElement(By.id("lblPageTitle")).getText());
						
	}
	
	@And("^I verify that Connect with Us page with job openings at retailstores is displayed$")
	public void iVerifyThatConnectWithUsPageWithJobOpeningsAtRETAILSTORESIsDisplayed() throws Throwable {
		
		// Mirrors the headquarters step, but starts from the retail-store button; both lead to a
		// page with the same two headings.
		UtilityMethods.scrollToElement(driver.findElement(By.linkText("JOB OPENINGS AT RETAIL STORES")));
		UtilityMethods.clickElemetJavaSciptExecutor(driver.findElement(By.linkText("JOB OPENINGS AT RETAIL STORES")));
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("h2")));
		Assert.assertEquals("Connect with Us", driver.findElement(By.cssSelector("h2")).getText());
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.id("lblPageTitle")));
		Assert.assertEquals("Browse Open Jobs", driver.findElement(By.id("lblPageTitle")).getText());
						
	}
	
	@Then("^I verify Verify Real Good People page is displayed$")
	public void iClickRealGoodPeopleLink() throws Throwable {
		// Only scrolls to and clicks the Real Good People footer link; nothing is asserted, so the
		// step passes once the click returns.
		UtilityMethods.wait3Seconds();
		UtilityMethods.scrollToElement(driver.findElement(By.xpath("//li[contains(@class , 'footer_navacct_item')]//a[text()='Real Good People']")));
		UtilityMethods.clickElemetJavaSciptExecutor(driver.findElement(By.xpath("//li[contains(@class , 'footer_navacct_item')]//a[text()='Real Good People']")));
				
	}
	
	@When("^I am on donation page of Customer Care$")
	public void iAmOnDonationPageOfCustomerCare() throws Throwable {
		
		// The Donations link is located through its footer_navacct_item list item, a different
		// locator from the one used by the Donations click step.
		UtilityMethods.wait3Seconds();
		UtilityMethods.scrollToElement(driver.findElement(By.xpath("//li[contains(@class , 'footer_navacct_item')]//a[text()='Donations']")));
		UtilityMethods.clickElemetJavaSciptExecutor(driver.findElement(By.xpath("//li[contains(@class , 'footer_navacct_item')]//a[text()='Donations']")));
				
		
	}
	
	@And("^I click Viewers & Players link from donation page of Customer Care to be updated$")
	public void iClickViewersPlayersLinkFromDonationPageOfCustomerCareToBeUpdated() throws Throwable {
		
	
		// The span inside the second anchor of center[3] is waited on, scrolled to and then
		// clicked with the JavaScript utility.
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[@id='primary']/center[3]/a[2]/span")));
		UtilityMethods.scrollToElement(driver.findElement(By.xpath("//div[@id='primary']/center[3]/a[2]/span")));
		UtilityMethods.clickElemetJavaSciptExecutor(driver.findElement(By.xpath("//div[@id='primary']/center[3]/a[2]/span")));
		// The link opens another tab, so the driver moves to it and close() shuts that tab; the
		// driver must then be switched back, because after close() commands fail until another
		// window is selected.
		UtilityMethods.switchToNewTab();
		driver.close();
		UtilityMethods.switchToFirstTab();	
		
	}
	
	/**
	 * Five quoted groups capture five link labels in order; each must exist under a list item
	 * whose class contains footer_navacct, and must not contain an apostrophe because it is placed
	 * inside a single-quoted XPath literal.
	 */
	@Then("^I verify About Us displayed links \"([^\"]*)\" \"([^\"]*)\" \"([^\"]*)\" \"([^\"]*)\" \"([^\"]*)\"$")
	public void iVerifyAboutUsDisplayedLinks(String link1, String link2, String link3, String link4, String link5) throws Throwable {
		 
		
		Assert.assertTrue(UtilityMethods.isElementPresent(By.xpath
				("//li[contains(@class,'footer_navacct')]//a[text()='" + link1 + "']")));
		Assert.assertTrue(UtilityMethods.isElementPresent(By.xpath("//li[contains(@class,'footer_navacct')]//a[text()='"+ link2 +"']")));
		Assert.assertTrue(UtilityMethods.isElementPresent(By.xpath("//li[contains(@class,'footer_navacct')]//a[text()='"+ link3 +"']")));
		Assert.assertTrue(UtilityMethods.isElementPresent(By.xpath("//li[contains(@class,'footer_navacct')]//a[text()='"+ link4 +"']")));
		Assert.assertTrue(UtilityMethods.isElementPresent(By.xpath("//li[contains(@class,'footer_navacct')]//a[text()='"+ link5 +"']")));
			
				
	}
		
	/**
	 * [^"]* cannot cross a closing quote, so this pattern matches only lines ending in "X" page
	 * and does not overlap the Other Retailers step, whose quoted text is followed by other words.
	 */
	@Then("^I click \"([^\"]*)\" page$")
	public void iClickPage(String link) throws Throwable {
		
		// The link is clicked with the JavaScript utility, and no presence check or wait comes
		// first, so it must already be in the DOM.
		UtilityMethods.clickElemetJavaSciptExecutor(driver.findElement(By.xpath("//li[contains(@class,'footer_navacct')]//a[text()='"+ link +"']")));
		
			
	}
	
	@Then("^I verify 'Our Story' page$")
	public void iVerifyOurStoryPage() throws Throwable {
		
		
		// Deep positional path from #primary; the heading must match exactly, parenthetical
		// included.
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[@id='primary']/div/div/div[2]/div/div/h1")));
		Assert.assertEquals("Our Story (The short version at least)", driver.findElement(By.xpath("//div[@id='primary']/div/div/div[2]/div/div/h1")).getText());
		
	}
	
	@Then("^I verify 'Our Stores' page$")
	public void iVerifyOurStoresPage() throws Throwable {
		
		
		// Our Stores is checked through the same Find a Store heading as the Find a store step,
		// but without the subheading check.
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("h1.pageheading_title.pageheading_title-static")));
		Assert.assertEquals("Find a Store", driver.findElement(By.cssSelector("h1.pageheading_title.pageheading_title-static")).getText());
		
		
	}
	
	
}
