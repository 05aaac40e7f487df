/*
 * Page object for the account's order history and a single order's detail page.
 * clickOnFirstOrderLink and clickOnItemDescription read text from the current page into public
 * fields before they click. They do this because the click leaves that page, and the proxied
 * elements would then be looked up on the new page. The other methods open and close the return
 * instruction dialog and go back through the breadcrumb, each waiting for its element first.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import org.apache.commons.lang3.StringUtils;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;

public class OrderDetail extends DriverFactory {

	/**
	 * Matches the links in the first cell of the history table rows; the PageFactory proxy
	 * resolves to the first match in document order.
	 */
	@FindBy(xpath = "//parent::table[@class= 'account_history']//tr/td[1][@class= 'account_history_cell']/a")
	public WebElement firstOrderDetailLink;
	
	@FindBy(xpath = "//parent::div[@class= 'pageheading']//h1[@class= 'pageheading_title']")
	public WebElement orderDetailPageHeading;
	
	@FindBy(xpath = "//parent::div[@id= 'bag']/table//td[1][@class = 'productsummary productsummary-bag ']/a")
	public WebElement orderSummaryItemDescription;
	
	@FindBy(xpath = "//parent::div[@id= 'bag']/table//td[3][@class = 'bag_price']/p")
	public WebElement orderSummaryItemPrice;
	
	@FindBy(xpath = "//parent::div[@class= 'pdetailhed']/h1[@class = 'productname productname-pdetailhed']")
	public WebElement detailPageItemDescription;
	
	@FindBy(xpath = "//parent::div[@class= 'pdetailhed']/p[2][@class = 'productprice productprice-sale productprice-pdetailhed']")
	public WebElement detailPageItemPrice;
	
	@FindBy(xpath = "//parent::div[@class= 'returnsmsg']/p[3][@class = 'returnsmsg_text']/a")
	public WebElement returnInstructionButton;
	
	@FindBy(xpath ="//parent::div[@id= 'returns']/h2[@class = 'dialog-title']/a" )
	public WebElement returnInstructionDialogTitle;
	
	@FindBy(xpath ="//parent::div[@id= 'returns']/h2[@class = 'dialog-title']//span[@class = 'icon-close-white']" )
	public WebElement returnInstructionCloseButton;
	
	@FindBy(xpath = "//div[@id='returns' and @role = 'dialog']")
	public WebElement returnInstructionDialog;
	
	@FindBy(xpath ="//parent::div[@class= 'pageheading']//li[3][@class = 'breadcrumb_item']/a")
	public WebElement orderHistoryBreadcrumb;
	
	/**
	 * Set only when the link text contains '#'; otherwise it keeps its earlier value, which starts
	 * as the value set in the constructor.
	 */
	public String orderNumberFromLink;
	public String itemDescriptionFromLink;
	public String itemPriceFromLink;
	
	public OrderDetail(WebDriver driver) throws Exception {
		PageFactory.initElements(driver, this);
		orderNumberFromLink = "";
		
	}
	
	public void clickOnFirstOrderLink() throws InterruptedException
	{
		UtilityMethods.waitForElementClickable(firstOrderDetailLink);
		// Read before the click, because after it the link no longer belongs to the loaded page.
		getOrderNumberOfNewlyAddedOrder();
		UtilityMethods.clickElement(firstOrderDetailLink);
	}
	
	// The link text holds the order number after a '#'
	public void getOrderNumberOfNewlyAddedOrder()
	{
		String text = firstOrderDetailLink.getText().toString();
		if(!StringUtils.isEmpty(text) && text.contains("#")){
			// Keeps everything after the first '#'; for example, 'Order #12345' gives '12345'.
			orderNumberFromLink = text.substring(text.indexOf('#')+1);
		}
	}
	
	public void clickOnItemDescription() throws InterruptedException
	{
		UtilityMethods.waitForElementClickable(orderSummaryItemDescription);
		UtilityMethods.moveToElement(orderSummaryItemDescription);
		// Description and price are captured before the click navigates to the product page, so
		// they stay available afterwards.
		itemDescriptionFromLink = orderSummaryItemDescription.getText().toString();
		itemPriceFromLink = orderSummaryItemPrice.getText().toString();
		UtilityMethods.clickElement(orderSummaryItemDescription);
	}
	
	public void clickOnReturnInstructionButton() throws InterruptedException
	{
		UtilityMethods.waitForElementClickable(returnInstructionButton);
		UtilityMethods.moveToElement(returnInstructionButton);
		UtilityMethods.clickElement(returnInstructionButton);
	}
	
	public void clickOnReturnInstructionCloseButton() throws Exception
	{
		UtilityMethods.waitForElementVisible(returnInstructionCloseButton);
		UtilityMethods.clickElement(returnInstructionCloseButton);
	}
	
	public void clickOrderHistoryBreadCrumb() throws Exception
	{
		UtilityMethods.waitForElementClickable(orderHistoryBreadcrumb);
		UtilityMethods.clickElement(orderHistoryBreadcrumb);
	}
	
	public void clickOnOrderDetailLinkFromOrderHistoryPage() throws Throwable {
		// Waits for readiness on both sides of the click, so the history table is present before
		// it is read and the detail page has loaded before the caller continues.
		UtilityMethods.waitForPageLoadAndPageReady();
		clickOnFirstOrderLink();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
}
