/*
 * Page object for the checkout review and order-confirmation screens used by Selenium tests. The
 * constructor has PageFactory bind the annotated fields to the page. Each method then either reads
 * elements and checks them with JUnit asserts, or clicks a control and waits for the page to
 * settle. Elements that may render late are fetched through a shared wait that returns them only
 * once visible. The confirmation checks rebuild their expected text from the caller's shipping,
 * card and product values, so callers must pass the same data that was entered during checkout.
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
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.FluentWait;
import org.openqa.selenium.support.ui.WebDriverWait;

public class ReviewPage extends DriverFactory {

    /**
     * CSS selector for the card-type icon. verifyReviewPageDisplaysCorrectCreditCardData only
     * checks that the icon is present in the DOM, not that it is visible.
     */
    private static final String ICON_VISA_CARD = "span.paymentsummary_cc_icon.icon-card-visa";
    private static final long timeOutInSeconds = 10;
    /**
     * Created once, when the class is first loaded, from the driver field inherited from
     * DriverFactory. Every ReviewPage instance shares it, and each wait-based getter below times
     * out after timeOutInSeconds (10 s).
     */
    private static final FluentWait<WebDriver> wait = new WebDriverWait(driver, timeOutInSeconds);

	/**
	 * First summary paragraph of the confirmation page. It holds the order number, the
	 * order-number sentence and the confirmation-email sentence that verifyOrderConfirmationData
	 * parses.
	 */
	@FindBy(css="p.checkoutthx_summary")
	protected WebElement checkoutThxSummary;

	/**
	 * The second summary paragraph, chosen by nth-of-type(2); it holds the customer-service
	 * sentence.
	 */
	@FindBy(css="div .checkoutthx p.checkoutthx_summary:nth-of-type(2)")
	protected WebElement checkoutThxSummaryCall;

    @FindBy(css = "div.checkoutthx a[class*='checkoutthx_print']")
	protected WebElement buttonPrintReceipt;
	
	@FindBy(css="p.paymentsummary_cc_card")
	protected WebElement paymentSummaryCard;

	@FindBy(xpath="//span[@class='paymentsummary_addr_name']")
	protected WebElement paymentSummaryAddrName;
	
	@FindBy(xpath="//span[@class='paymentsummary_addr_line'][1]")
	protected WebElement paymentSummaryAddrLine1;

	@FindBy(xpath="//span[@class='paymentsummary_addr_line'][2]")
	protected WebElement paymentSummaryAddrLine2;

	@FindBy(xpath="//span[@class='paymentsummary_addr_line'][3]")
	protected WebElement paymentSummaryAddrLine3;

	@FindBy(css="span.checkoutthx_ordersummary_count")
	protected WebElement orderSummaryCount;

	@FindBy(css="h3.productsummary_name")
	public WebElement productSummaryName;

	@FindBy(xpath="//tbody[@id='bag_items']//li[@data-attribute='size']")
	protected WebElement productSummarySize;
	
	/**
	 * The price paragraph that follows the "Total Price" label. Its text holds "Was", the original
	 * total and the discounted total, each on its own line.
	 */
	@FindBy(xpath="//h4[@class='bag_pricelabel' and text()='Total Price']//following-sibling::p")
	protected WebElement productSummaryPrice;	
	
	/**
	 * Uses the same selector as paymentSummaryCard, so both fields resolve to the same element.
	 */
	@FindBy(css = "p.paymentsummary_cc_card")
	protected WebElement defaultCardEndingNumber;
	
	@FindBy(css = "p.paymentsummary_cc_exp")
	protected WebElement defaultCardExpMonthYear;	

	@FindBy(css = "p.paymentsummary_cc_addr")
	protected WebElement defaultCardAddress;
	
    @FindBy(xpath = "//*[contains(text(),'Invalid Security Code')]")
    WebElement messageDisplayedInvalidSecurityCode;
    
    @FindBy(css = "p.form-invalid")
    WebElement messageDisplayedStateAndZIPCodeAreMismatched;
    
    @FindBy(css = "a.shippingsummary_edit.btn.btn-micro")
    WebElement hitShippingEditButton;
    
    @FindBy(css = "a.paymentsummary_edit.btn.btn-micro")
    WebElement hitPaymentEditButton;
    
    /**
     * Absolute positional path inside form frmplaceorder: the second dt of the order-summary list.
     * ShippingMethodsAndVerifyOrderSummary expects it to name the shipping method.
     */
    @FindBy(xpath = "//form[@id='frmplaceorder']/div[2]/div/div[2]/dl/dt[2]")
    WebElement VerifyOrderSummaryAsPerShippingMethods;

    @FindBy(css = "a.checkout_btn.btn.btn-large")
    WebElement hitBackButton;
    
    @FindBy(xpath = "//div[@id='payment_cccode_description']/h3")
    WebElement WhatIsThis;
    
    @FindBy(css = "h3.payment_cccodeverif_body_hed")
    WebElement VerifyWhatIsThis;   
    
    @FindBy(linkText = "Close")
    WebElement CloseWhatIsThis;
    
    /**
     * Same selector as hitShippingEditButton. EditDefaultShippingAddress adds page-ready waits
     * around the click; HitShippingEditButton does not.
     */
    @FindBy(css = "a.shippingsummary_edit.btn.btn-micro")
    WebElement EditDefaultShippingAddress;
    
    @FindBy(css = ".btn.btn-bag.checkout_editbtn")
    WebElement ClickEditBag;
    
    
    
    
	/**
	 * The heading is located again on every call, unlike the PageFactory fields. The call blocks
	 * until the heading is visible and throws a TimeoutException if that takes longer than 10 s.
	 */
	public WebElement pageHeadingTitle()
	{
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("h1.pageheading_title")));
	}

	
	/**
	 * Returns the first submit button in the page once it is visible.
	 */
	public WebElement buttonPlaceOrder() {
        return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//button[@type='submit']")));
    }
	
    protected WebElement ActualAddressExpressCheckOut() {
        return wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("p.paymentsummary_cc_addr")));
    }
    
    protected WebElement ActualPaymentMethodExpressCheckOut() {
        return wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("p.paymentsummary_cc_card")));
    }

	/**
	 * The driver parameter is used only to bind the fields. The waits and the direct lookups in
	 * other methods use the inherited driver.
	 */
	public ReviewPage(WebDriver driver) throws Exception
	{
		// PageFactory injects lazy proxies, so each element is looked up only when first used. A
		// missing element therefore fails at that use, not here.
		PageFactory.initElements(driver,this);
	}



	/**
	 * Full confirmation check after a card order: the heading, order number, email and call text,
	 * print button, card line, shipping address, item count, product name, size and prices.
	 * PRODUCT_COUNT goes through Integer.parseInt, so a non-numeric count throws
	 * NumberFormatException before the price assert.
	 */
	public void verifyOrderConfirmationData(String SHIPPINGADDRESS_FIRSTNAME,
			String SHIPPINGADDRESS_LASTNAME, String SHIPPINGADDRESS_ADDRESS,
			String SHIPPINGADDRESS_CITY, String SHIPPINGADDRESS_STATE,
			String SHIPPINGADDRESS_STATEABBREVIATION, String SHIPPINGADDRESS_ZIP,
			String SHIPPINGADDRESS_PHONE, String SHIPPINGADDRESS_EMAIL,
			String CREDITCARD_CARDNUMBER, String PRODUCT_TO_SEARCH, String PRODUCT_SIZE,
			String PRODUCT_COUNT, 
			String PRODUCT_DISCOUNTED_PRICE, String PRODUCT_ORIGINAL_PRICE) {
		//assert the "Thank you" page
		Assert.assertEquals("Thank you for your order!", pageHeadingTitle().getText());
		//Assert line about the order number
		String getOrderNumberFromOrderConfirmationPage = UtilityMethods.getFirstLineOfText(UtilityMethods.getNthWord(checkoutThxSummary.getText(), 5));
		// The order number is the fifth word of the summary text, cut to its first line, and it
		// must pass is8DigitNumeric.
		Assert.assertTrue(UtilityMethods.is8DigitNumeric(getOrderNumberFromOrderConfirmationPage));
		// These are contains checks, so surrounding text in the paragraph is allowed. The email
		// sentence must end with a period right after the address.
		Assert.assertTrue(checkoutThxSummary.getText().contains("Your order number is"));
		Assert.assertTrue(checkoutThxSummary.getText().contains("Your confirmation email will be sent to "+SHIPPINGADDRESS_EMAIL+"."));
		Assert.assertEquals("If you have any questions about your order, please call us at 1-800-555-0100 Monday - Friday 8am - 8pm EST.",checkoutThxSummaryCall.getText());
		Assert.assertEquals(buttonPrintReceipt.getText(), "PRINT RECEIPT");
		//payment method
		Assert.assertEquals("Visa ending in "+UtilityMethods.getLastFourCharacters(CREDITCARD_CARDNUMBER),paymentSummaryCard.getText());
		//assert that shipping address details are the same
		Assert.assertEquals(SHIPPINGADDRESS_FIRSTNAME+" "+ SHIPPINGADDRESS_LASTNAME,paymentSummaryAddrName.getText());
		Assert.assertEquals(SHIPPINGADDRESS_ADDRESS,paymentSummaryAddrLine1.getText());
		// Joined with single spaces. For example, "Austin", "TX" and "78701" must read exactly
		// "Austin TX 78701".
		Assert.assertEquals(SHIPPINGADDRESS_CITY+" "+SHIPPINGADDRESS_STATEABBREVIATION+" "+SHIPPINGADDRESS_ZIP,paymentSummaryAddrLine2.getText());
		Assert.assertEquals(SHIPPINGADDRESS_PHONE,paymentSummaryAddrLine3.getText());
		//Order
		Assert.assertEquals(PRODUCT_COUNT,orderSummaryCount.getText());
		Assert.assertEquals(PRODUCT_TO_SEARCH,productSummaryName.getText());
		// Maps the test size to the label shown: "large" gives "Size: L" and "medium" gives "Size:
		// M". Any other value, including a different case, skips the size check.
		if(PRODUCT_SIZE.equals("large"))
		{
			Assert.assertEquals("Size: L",productSummarySize.getText());
		}
		else if(PRODUCT_SIZE.equals("medium")){
			Assert.assertEquals("Size: M",productSummarySize.getText());
		}
		// Expected text is "Was", a newline and "$" with the helper result for the original price
		// and count, then a newline and "$" with the helper result for the discounted price and
		// count.
		Assert.assertEquals("Was\n$"+UtilityMethods.multiplyByNum_StringToFloat00(PRODUCT_ORIGINAL_PRICE,Integer.parseInt(PRODUCT_COUNT))+"\n$"+UtilityMethods.multiplyByNum_StringToFloat00(PRODUCT_DISCOUNTED_PRICE,Integer.parseInt(PRODUCT_COUNT)),productSummaryPrice.getText());  
	}

	/**
	 * Same heading, order-number, contact and address checks as the longer overload, without the
	 * product checks. The payment line is chosen by paymentMethodType, ignoring case: "card"
	 * checks the card ending and "paypal" expects exactly "PayPal ID:". Any other value skips the
	 * payment check.
	 */
	public void verifyOrderConfirmationData(String SHIPPINGADDRESS_FIRSTNAME,
			String SHIPPINGADDRESS_LASTNAME, String SHIPPINGADDRESS_ADDRESS,
			String SHIPPINGADDRESS_CITY, String SHIPPINGADDRESS_STATE,
			String SHIPPINGADDRESS_STATEABBREVIATION, String SHIPPINGADDRESS_ZIP,
			String SHIPPINGADDRESS_PHONE, String SHIPPINGADDRESS_EMAIL,
			String CREDITCARD_CARDNUMBER, String paymentMethodType) {
		//assert the "Thank you" page
		Assert.assertEquals("Thank you for your order!", pageHeadingTitle().getText());
		//Assert line about the order number
		String getOrderNumberFromOrderConfirmationPage = UtilityMethods.getFirstLineOfText(UtilityMethods.getNthWord(checkoutThxSummary.getText(), 5));
		Assert.assertTrue(UtilityMethods.is8DigitNumeric(getOrderNumberFromOrderConfirmationPage));
		Assert.assertTrue(checkoutThxSummary.getText().contains("Your order number is"));
		Assert.assertTrue(checkoutThxSummary.getText().contains("Your confirmation email will be sent to "+SHIPPINGADDRESS_EMAIL+"."));
		Assert.assertEquals("If you have any questions about your order, please call us at 1-800-555-0100 Monday - Friday 8am - 8pm EST.",checkoutThxSummaryCall.getText());
		Assert.assertEquals(buttonPrintReceipt.getText(), "PRINT RECEIPT");
		//payment method -- card or paypal
		if(paymentMethodType.equalsIgnoreCase("card"))
		{
			Assert.assertEquals("Visa ending in "+UtilityMethods.getLastFourCharacters(CREDITCARD_CARDNUMBER),paymentSummaryCard.getText());
		}
		else if(paymentMethodType.equalsIgnoreCase("paypal"))
		{
			Assert.assertEquals("PayPal ID:",paymentSummaryCard.getText());
		}
		//assert that shipping address details are the same
		Assert.assertEquals(SHIPPINGADDRESS_FIRSTNAME+" "+ SHIPPINGADDRESS_LASTNAME,paymentSummaryAddrName.getText());
		Assert.assertEquals(SHIPPINGADDRESS_ADDRESS,paymentSummaryAddrLine1.getText());
		Assert.assertEquals(SHIPPINGADDRESS_CITY+" "+SHIPPINGADDRESS_STATEABBREVIATION+" "+SHIPPINGADDRESS_ZIP,paymentSummaryAddrLine2.getText());
		Assert.assertEquals(SHIPPINGADDRESS_PHONE,paymentSummaryAddrLine3.getText());
	}

	
    /**
     * Clicks through the JavaScript helper only after buttonPlaceOrder has waited for the button
     * to be visible, then blocks until the next page reports ready.
     */
    public void clickButtonPlaceOrder() throws Exception {
    	UtilityMethods.clickElemetJavaSciptExecutor(buttonPlaceOrder());
        UtilityMethods.waitForPageLoadAndPageReady();
    }
    
    /**
     * Checks the saved card shown on the review page: its ending, the expiry line prefixed with
     * "Expires ", its billing address and the card icon. The first wait keeps the asserts from
     * reading the card before it renders.
     */
    public void verifyReviewPageDisplaysCorrectCreditCardData(String defaultCardnumber, String defaultCardexpmonthyear,
            String defaultCardaddress) {
      UtilityMethods.waitForVisibility(defaultCardEndingNumber);
      Assert.assertEquals("Visa ending in "+UtilityMethods.getLastFourCharacters(defaultCardnumber), defaultCardEndingNumber.getText()); 
      Assert.assertEquals("Expires "+defaultCardexpmonthyear, defaultCardExpMonthYear.getText());
      Assert.assertEquals(defaultCardaddress, defaultCardAddress.getText());
      Assert.assertTrue(UtilityMethods.isElementPresent(By.cssSelector(ICON_VISA_CARD))); 
    }

    public void verifyBagCountZero() throws InterruptedException
    {
        // First waits, via the helper with 10, for the bag counter. It is then located again
        // through the driver, and the method waits until its text contains "(0)".
        UtilityMethods.findDynamicElement(By.cssSelector(".mast_bag_q"), 10);
        UtilityMethods.waitForTextToBePresentInElement(driver.findElement(By.cssSelector(".mast_bag_q")),"(0)");
    }
    
    /**
     * A page-ready wait and a fixed pause run before the heading is read, and the heading must
     * then equal "Express Checkout" exactly.
     */
    public void verifyExpressReviewPageTitle() throws InterruptedException
    {
		UtilityMethods.waitForPageLoadAndPageReady();
        UtilityMethods.wait3Seconds();
		Assert.assertEquals("Express Checkout", pageHeadingTitle().getText());
    }

    /**
     * Uses the visibility-waiting getter, not the PageFactory field with the same selector, so the
     * address may render late.
     */
    public void VerifyAddressExpressCheckOutReviewPage(String VerifyAddressExpressCheckOut)
	{
		Assert.assertEquals(VerifyAddressExpressCheckOut, ActualAddressExpressCheckOut().getText());

	}
    
    public void VerifyPaymentMethodExpressCheckOutReviewPage(String VerifyPaymentMethodExpressCheckOut)
	{
		Assert.assertEquals(VerifyPaymentMethodExpressCheckOut, ActualPaymentMethodExpressCheckOut().getText());

	}
    
    /**
     * The XPath finds the first element whose text contains the phrase. The assert then requires
     * its full text to be exactly that phrase.
     */
    public void MessagedisplayedInvalidSecurityCode()
	{
		Assert.assertEquals("Invalid Security Code", messageDisplayedInvalidSecurityCode.getText());
	}
    
    /**
     * Reads the first p.form-invalid on the page, which must hold exactly the state and ZIP
     * mismatch message.
     */
    public void MessageDisplayedStateAndZIPCodeAreMismatched()
    {
    	Assert.assertEquals("State and ZIP Code are mismatched. Please double-check!", messageDisplayedStateAndZIPCodeAreMismatched.getText());
    }
    
    /**
     * Clicks immediately, with no wait before or after, so the button must already be present and
     * clickable.
     */
    public void HitShippingEditButton()
    {
    	hitShippingEditButton.click();
    }
    
    public void HitPaymentEditButton()
    {
    	hitPaymentEditButton.click();
    }
    
    /**
     * Before reading the shipping line it runs page-ready waits, a helper pause and a 5-second
     * sleep. After the assert it waits again, so the method returns only after all these pauses.
     */
    public void ShippingMethodsAndVerifyOrderSummary() throws InterruptedException
    {
    	UtilityMethods.waitForPageLoadAndPageReady();
        UtilityMethods.wait3Seconds();
		UtilityMethods.waitForPageLoadAndPageReady();
		Thread.sleep(5000);
    	Assert.assertEquals("Shipping: UPS Ground", VerifyOrderSummaryAsPerShippingMethods.getText());

        UtilityMethods.waitForPageLoadAndPageReady();
        UtilityMethods.wait3Seconds();
    	UtilityMethods.waitForPageLoadAndPageReady();
    	UtilityMethods.wait3Seconds();
    }
    
    /**
     * The same wait, click, wait sequence is used by ClickWhatIsThis, CloseWhatIsThis,
     * EditDefaultShippingAddress and ClickEditBag.
     */
    public void HitBackButton() throws InterruptedException
    {
    	UtilityMethods.waitForPageLoadAndPageReady();
        UtilityMethods.wait3Seconds();
    	hitBackButton.click();
    	UtilityMethods.waitForPageLoadAndPageReady();
    	UtilityMethods.wait3Seconds();
    }
    
    public void ClickWhatIsThis() throws InterruptedException
    {
    	UtilityMethods.waitForPageLoadAndPageReady();
        UtilityMethods.wait3Seconds();
    	// Opens the card-verification help, which VerifyWhatIsThis and CloseWhatIsThis then act
    	// on.
    	WhatIsThis.click();
    	UtilityMethods.waitForPageLoadAndPageReady();
    	UtilityMethods.wait3Seconds();
    }
  
    public void VerifyWhatIsThis() throws InterruptedException
    {
    	// No wait here, so call it after ClickWhatIsThis has shown the help panel.
    	Assert.assertEquals("What is a Card Verification", VerifyWhatIsThis.getText());
    }
    
    public void CloseWhatIsThis() throws InterruptedException
    {
    	UtilityMethods.waitForPageLoadAndPageReady();
        UtilityMethods.wait3Seconds();
    	CloseWhatIsThis.click();
    	UtilityMethods.waitForPageLoadAndPageReady();
    	UtilityMethods.wait3Seconds();
    }
    
    public void EditDefaultShippingAddress() throws InterruptedException
    {
    	UtilityMethods.waitForPageLoadAndPageReady();
        UtilityMethods.wait3Seconds();
    	EditDefaultShippingAddress.click();
    	UtilityMethods.waitForPageLoadAndPageReady();
    	UtilityMethods.wait3Seconds();
    }
    
    public void ClickEditBag() throws InterruptedException
    {
    	UtilityMethods.waitForPageLoadAndPageReady();
        UtilityMethods.wait3Seconds();
    	// Opens the bag editor from the review page; the waits after the click let the next page
    	// finish loading before the method returns.
    	ClickEditBag.click();
    	UtilityMethods.waitForPageLoadAndPageReady();
    	UtilityMethods.wait3Seconds();
    }
}
