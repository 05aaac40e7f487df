/*
 * Page object for a store's cart page, which shows the shopping bag and the wishlist together,
 * written for Selenium tests that assert with JUnit. Elements are found in two ways: @FindBy
 * fields, which the constructor binds through PageFactory, and small locator methods that build a
 * By and block on one shared 30-second wait until the element is visible. Action methods usually
 * click and then call UtilityMethods.waitForPageLoadAndPageReady, so the next lookup sees the
 * reloaded page. Verify methods first wait in a similar way, then compare text, URLs or element
 * presence, and fail the test through Assert. A test builds the page with a driver and calls an
 * action before the matching check, for example ApplyPromoCode and then VerifyPromoDetails and
 * RemoveButtonAppears.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.UtilityMethods;

import java.util.List;
import java.util.regex.Pattern;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.FluentWait;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

public class CartPage extends MainPage {

	/**
	 * Upper bound for every locator method that goes through wait: after 30 seconds without a
	 * visible match, WebDriverWait gives up and throws a TimeoutException.
	 */
	private static final long timeOutInSeconds = 30;
	/**
	 * Because it is static, this wait is created once, from the driver held when the class first
	 * loads, and every CartPage instance shares it. A static initializer can only read static
	 * state, so driver is a static field of MainPage.
	 */
	private static final FluentWait<WebDriver> wait = new WebDriverWait(driver, timeOutInSeconds);
	
	/**
	 * Narrower than bagEmptyTitle: it matches only an empty-title heading inside a collapsible
	 * section. verifyAllWishListItemsRemoved uses it for the wishlist message.
	 */
	@FindBy(css = "div.collapsible-content > h3.bag_emptytitle")
	private WebElement wishListEmptyTitle;
	
	/**
	 * A single-element field resolves to the first match in document order.
	 * verifyAllBagItemsRemoved expects that first match to be the bag's empty message.
	 */
	@FindBy(css = "h3.bag_emptytitle")
	private WebElement bagEmptyTitle;
	
	@FindBy(xpath = "//div[@id='wishlist']/h2/div")
	private WebElement wishlistCounter;	
	
	/**
	 * The match is on a substring of the class, so remove buttons in both the bag and the wishlist
	 * count. removeAllWishListAndCartItems therefore empties both.
	 */
	@FindBy(xpath = "//button[contains(@class,'productsummary_action-remove')]")
	private List<WebElement> removeLinks;
	
	@FindBy(css = "h1.pageheading_title div.bag_counter")
	private WebElement bagCounter;
	
	@FindBy(css = "div.ordersummary_h")
	private WebElement bagOrderSummary;
	
	@FindBy(name = "dwfrm_cart_checkoutCart")
	private WebElement buttonCheckoutCart;
	
	@FindBy(css = "a[id*='paypalExpressButton']")
	private WebElement buttonPayByPayPal;
	
	@FindBy(css = "div[class='bag-wishlist_controls'] [class*='btn-bag']")
	private WebElement moveAllWishListItemsToBag;	
	
	/**
	 * A select element. verifyChangesWishList reads its chosen option through
	 * UtilityMethods.getSelectedOption.
	 */
	@FindBy(css = ".wishQuantity")
	protected WebElement wishQuantity;
	
	@FindBy(css = ".cartQuantity")
	public WebElement cartQuantity;
	
	@FindBy(id = "promo-code")
	WebElement PromoCode;
	
	@FindBy(id = "add-coupon")
	WebElement Apply;
	
	@FindBy(xpath ="//h1[@class='pageheading_title']")
	protected WebElement pageHeadingTitle;
	
	@FindBy(css="div[id='wishlist'][class*='bag bag-wishlist'] h2") 
	protected WebElement headingWishListTitle;
	
	@FindBy(name ="dwfrm_cart_shipments_i0_items_i0_giftWrap") 
	WebElement selectFreeGiftBox;
	
	@FindBy(name ="dwfrm_cart_shipments_i0_giftcerts_i0_deleteGiftCertificate") 
	WebElement RemoveGiftCard;

	@FindBy(name ="dwfrm_cart_shipments_i0_items_i0_deleteProduct")
	WebElement removeCartItem;
	
	@FindBy(name ="dwfrm_cart_expressCheckout")
	WebElement expressCheckout;
	
	@FindBy(xpath ="//h3[contains(text(),'Apply promo code...')]")
	WebElement ApplyPromoCodeMenuState;
	
	@FindBy(xpath ="//*[@id='error-cart-promo-code']")
	WebElement promoCodeMessageDisplayed;
	
	/**
	 * Used as a search root: isItemHasDiscountedPrice looks for the original-price marker only
	 * inside this first wishlist row.
	 */
	@FindBy(xpath ="//parent:: tbody[@id = 'wishlist_items']/tr[1]")
	WebElement firstElementInWishList;
	
	@FindBy(xpath ="//parent:: tbody[@id = 'wishlist_items']/tr[1]//p[contains(@class, 'productprice-sale')]")
	WebElement firstElementDiscountedPriceInWishList;
	
	@FindBy(css=".ordersummary_cost_discount")
	WebElement orderDiscountAfterRemovedPromo;
	
	@FindBy(xpath = "//tr[@id='monogram2']/td/h3")
	WebElement monogramMessage2;
	
	@FindBy(xpath = "//tr[@id='monogram1']/td/h3")
	public WebElement monogramMessage1;
	
	@FindBy(name = "dwfrm_cart_shipments_i0_items_i0_quantity")
	WebElement quantityValue;
	
	@FindBy(css = "button.productsummary_action-remove")
	WebElement removeLinkAvailableWithMainSKULine;
	
	@FindBy(xpath = "//*[@id='bag']/h3")
	WebElement emptyShoppingBag;
	
	@FindBy(xpath = "//div[@class='cart_confirmation cart_confirmation-pdetail']")
	WebElement miniCartTitle;
	
	@FindBy(xpath = "//parent::td[@class='productsummary productsummary-bag']//ul[@class='list-h bag_actions'][1]//li[1]//a[1]")
	WebElement editSKULink;
	
	@FindBy(xpath = "//parent::td[@class='productsummary productsummary-bag productsummary-addon']//ul[@class='list-h bag_actions'][1]//li[1]//a[1]")
	WebElement editMonogramLink;
	
	@FindBy(xpath = "//parent::tr[@class='bag_product bag_product-hasaddon']//option[@selected='selected']")
	WebElement selectedQuantity;
	
	@FindBy(xpath = "//parent::tr[@class='bag_product']//ul[@class='list-h bag_actions'][1]//li[1]//a[1]")
	WebElement editSKUSecondLine;
	
	@FindBy(xpath = "//button[@name='dwfrm_cart_shipments_i0_items_i1_deleteMonogram']")
	WebElement removeLinkWithMonogramedLine;
	
	@FindBy(xpath = "//*[@id='monogram1']/td[1]/h3")
	WebElement monogramSKULineRemoved;
	
	/**
	 * Found only when the third item line (form index i2) was rendered with initqty 2.
	 * NonMonogramedSKUsLinesAreMerged reads that as two identical plain lines folded into one
	 * line.
	 */
	@FindBy(xpath = "//*[@name='dwfrm_cart_shipments_i0_items_i2_quantity' and @initqty='2']")
	WebElement nonMonogramedSKUsLinesAreMerged;
	
	/**
	 * Same check as the field above, but on the first item line (index i0), which is where the
	 * merged line sits for a registered user.
	 */
	@FindBy(xpath = "//*[@name='dwfrm_cart_shipments_i0_items_i0_quantity' and @initqty='2']")
	WebElement nonMonogramedSKUsLinesAreMergedForRegisteredUser;
	
	@FindBy(css = "button.productsummary_action-wishlist")
	WebElement moveToWishList;
	
	@FindBy(css = ".productsummary_action>a")
	WebElement editMainSKULine;
	
	@FindBy(css = ".ordersummary_cost>dd")
	WebElement subtotal;
	
	@FindBy(xpath = "//tbody[@id='bag_items']/tr[@class='bag_product bag_product-hasaddon']/td[@class='bag_qty']/label/div[@class='btn-select custom-select btn-small']/select")
	public WebElement cartSKUQuantity;
	
	@FindBy(xpath = "//tbody[@id='bag_items']/tr[@class='bag_product bag_product-addon']/td[@class='bag_price'][1]/p[@class='productprice productprice-bag productprice-bag_unit']")
	public WebElement cartSKUMonogramUnitPrice;
	
	@FindBy(xpath = "//tbody[@id='bag_items']/tr[@class='bag_product bag_product-addon']/td[@class='bag_price'][2]/p[@class='productprice productprice-bag productprice-bag_unit']")
	public WebElement cartSKUMonogramTotalPrice;
	
	@FindBy(xpath = "//tbody[@id='bag_items']/tr[2]/td[1]/h3")
	public WebElement monogramPersonalizationItem;
	
	/**
	 * Takes the fifth style entry of the first add-on row, which the tests read as the monogram
	 * initials. The second field below does the same for the second add-on row.
	 */
	@FindBy(xpath = "//tr[@class='bag_product bag_product-addon'][1]/td[1]/ul[@class='list-h bag_styles']/li[5]")
	public WebElement monogramInitialsTextForFirstSKU;
	
	@FindBy(xpath = "//tr[@class='bag_product bag_product-addon'][2]/td[1]/ul[@class='list-h bag_styles']/li[5]")
	public WebElement monogramInitialsTextForSecondSKU;
	
	@FindBy(xpath = "//*[@id='monogram1']/td[3]/p")
	WebElement monogramPrice;
	
	@FindBy(css = ".ordersummary_form")
	WebElement orderSummaryDisappears;
	
	@FindBy(xpath = "//div[@id='bag']//h3[@class='productsummary_name']")
	private List<WebElement> bagItems;
	
	/**
	 * The [1] applies to the whole bracketed node set, so this returns the first matching price
	 * cell on the page, not the first cell in each row. The [2] variants below pick the second one
	 * in the same way.
	 */
	public WebElement monogramPriceFirstProduct() {
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("(//tr[contains(@id,'monogram')]/td[2]/p)[1]")));
	}
	
	public WebElement monogramPriceSecondProduct() {
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("(//tr[contains(@id,'monogram')]/td[2]/p)[2]")));
	}
	
	public WebElement bagProductFirstProduct() {
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("(//tr[contains(@class,'bag_product-hasaddon')]//h3[@class='productsummary_name'])[1]")));
	}
	
	public WebElement bagProductSecondProduct() {
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("(//tr[contains(@class,'bag_product-hasaddon')]//h3[@class='productsummary_name'])[2]")));
	}
	
	public WebElement messageMonogramCartPageFirstItem() {
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("(//tr[contains(@id,'monogram')]/td/h3)[1]")));
	}
	
	public WebElement messageMonogramCartPageSecondItem() {
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("(//tr[contains(@id,'monogram')]/td/h3)[2]")));
	}
	
	public WebElement monogramProductPrice() {
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//tr[@id='monogram1']/td[2]/p")));
	}
	
	public WebElement monogramProductPrice2() {
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//tr[@id='monogram2']/td[2]/p")));
	}
	
	/**
	 * Waits until every product-name heading on the page is visible, then returns them all in
	 * document order. Both bag and wishlist rows are included.
	 */
	public List<WebElement> bagProduct() {
		return wait.until(ExpectedConditions.visibilityOfAllElementsLocatedBy(By.cssSelector("h3.productsummary_name")));
	}
	
	public List<WebElement> bagProductPrice() {
		return wait.until(ExpectedConditions.visibilityOfAllElementsLocatedBy(By.xpath("//tbody[@id='bag_items']/tr/td[3]/p")));
	}
	
	public WebElement messageMonogramCartPage() {
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//tr[@id='monogram1']/td/h3")));
	}
	
	public String messageMonogramCartPage2() {
		UtilityMethods.waitForElementVisible(monogramMessage2);
		return monogramMessage2.getText();
	}
	
	public WebElement payPalExpressButton() {
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("a[id*='paypalExpressButton'] span img")));
	}
	
	public WebElement payPalEmail() {
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("div [id='passwordSection'] #email")));
	}
	
	public WebElement payPalPassword() {
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("div [id='passwordSection'] #password")));
	}
	
	public WebElement payPalLoginButton() {
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.id("btnLogin")));
	}

	/**
	 * counter is a 1-based XPath position among all remove buttons in document order, so
	 * removeLink(1) always means the top remaining button.
	 */
	private WebElement removeLink(int counter){
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("(//button[contains(@class,'productsummary_action-remove')])[" + counter + "]")));
	}

	/**
	 * item must equal the heading text exactly and must not contain a single quote, because it is
	 * spliced between quotes in the XPath. From the matching heading, the path climbs to its table
	 * row and takes that row's move-to-bag button.
	 */
	private WebElement buttonMoveToBag(String item){
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//tbody[@id='wishlist_items']//h3[contains(@class,'productsummary') and text()='"+ item +"']//ancestor::tr//td[@class='bag_move']//button")));
	}
	
	/**
	 * Mirror of buttonMoveToBag for bag rows: the same rules on item apply, and the path ends at
	 * the row's move-to-wishlist button.
	 */
	private WebElement buttonMoveToWishList(String item){
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//tbody[@id='bag_items']//h3[contains(@class,'productsummary') and text()='"+ item +"']//ancestor::tr//button[@class='productsummary_action-wishlist']")));
	}
	
	private WebElement productNameInBag(){
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//tbody[@id='bag_items']//h3[@class='productsummary_name']")));
	}
	
	private WebElement productNameInWishList(){
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//tbody[@id='wishlist_items']//h3[@class='productsummary_name']")));
	}
	
	/**
	 * Same 1-based position scheme as removeLink, applied to product names inside the bag
	 * container.
	 */
	private WebElement bagItem(int counter){
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("(//div[@id='bag']//h3[@class='productsummary_name'])[" + counter + "]")));
	}
	
	private WebElement bagCounterHeading(){
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[@class='pageheading']//div[@class='bag_counter']")));
	}
	
	/**
	 * The class must equal 'bag_product' exactly, so rows that carry add-on classes (monogrammed
	 * lines) are skipped.
	 */
	private WebElement bagProductFirst(){
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("(//tr[@class='bag_product']//h3[@class='productsummary_name'])[1]")));
	}

	/**
	 * The click triggers a reload, so the wait that follows keeps the next lookup from reading the
	 * old DOM.
	 */
	public void clickButtonMoveToBag(String item) {
		buttonMoveToBag(item).click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	public void clickButtonMoveToWishList(String item) {
		buttonMoveToWishList(item).click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	/**
	 * Waits in stages: first for the button to be visible, then for the page to be ready, then two
	 * fixed pauses, then for the button to be enabled. Only after all of these does it click.
	 */
	public void clickButtonCheckOut() throws InterruptedException {
		
		UtilityMethods.waitForElementVisible(buttonCheckoutCart);
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait3Seconds();
		UtilityMethods.wait3Seconds();
		UtilityMethods.waitForElementEnabled(buttonCheckoutCart, 100);
		buttonCheckoutCart.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	@FindBy(css = "li.productsummary_style")
	private WebElement messageEGiftCardDelivery;
	/**
	 * Java keeps field and method names apart, so this getter can share its name with the field
	 * above. It returns the field once it is visible.
	 */
	public WebElement messageEGiftCardDelivery(){
		UtilityMethods.waitForVisibility(messageEGiftCardDelivery);
		return messageEGiftCardDelivery;
	}
	
	/**
	 * removeLinks is a PageFactory list, so each size() call looks the buttons up again. The loop
	 * bound and the inner check both reflect the rows left after each click. Each click removes
	 * the first row left, until no remove button is left.
	 */
	public void removeAllWishListAndCartItems() throws Exception {
		if (removeLinks.size()  > 0) {
			while (removeLinks.size() > 0) {
				// Clicks through the JavaScript executor. The pause gives the row time to leave
				// the DOM before removeLinks is counted again.
				UtilityMethods.clickElemetJavaSciptExecutor(removeLink(1));
				UtilityMethods.wait3Seconds();
				// Counts again before the second click. Without this check, removeLink(1) on an
				// emptied page would block for the full 30 seconds and then throw.
				if (removeLinks.size()  > 0) {
					UtilityMethods.clickElemetJavaSciptExecutor(removeLink(1));
					UtilityMethods.wait2Seconds();
				}					
			}
		}
	}
	
	public void verifyAllWishListItemsRemoved(){
		UtilityMethods.waitForTextPresent(wishlistCounter,"0");
		Assert.assertTrue(wishlistCounter.getText().contains("0"));
		Assert.assertEquals("Your wishlist bag is empty.", wishListEmptyTitle.getText());
	}
	
	public void verifyAllBagItemsRemoved(){
		UtilityMethods.waitForVisibility(bagCounter);
		Assert.assertTrue(bagCounter.getText().contains("0"));
		Assert.assertEquals("Your shopping bag is empty.", bagEmptyTitle.getText());
	}
	
	/**
	 * Size words map to letters: "medium" expects M and "large" expects L. Any other size word
	 * skips the size check. secondItemCount goes into the summary text, so "2" must appear as "2
	 * items total".
	 */
	public void verifyOneSpecificWishListItemMovedToBag(String secondItemToSearch, String secondItemSize, String secondItemCount) throws InterruptedException{
		UtilityMethods.wait2Seconds();
		Assert.assertEquals(secondItemToSearch, productNameInBag().getText());
		if(secondItemSize.equals("medium")){
			Assert.assertTrue(selectedBagItemSize.getText().contains("M"));	
		}else if(secondItemSize.equals("large")){
			Assert.assertTrue(selectedBagItemSize.getText().contains("L"));
		}
		Assert.assertTrue(bagOrderSummary.getText().contains(secondItemCount + " items total"));
		Assert.assertTrue(buttonCheckoutCart.isDisplayed());
		Assert.assertTrue(buttonPayByPayPal.isDisplayed());
	}
	
	/**
	 * Checks the moved product by name in the wishlist body and its size, using the same
	 * medium/large mapping. itemCount is the count the bag summary must still show afterwards.
	 */
	public void verifyOneSpecificWishListItemMovedToWishList(String secondItemToSearch, String secondItemSize, String secondItemCount, String itemCount) throws InterruptedException{
		UtilityMethods.wait2Seconds();
		Assert.assertEquals(secondItemToSearch, productNameInWishList().getText());
		if(secondItemSize.equals("medium")){
			Assert.assertTrue(selectedWishListItemSize.getText().contains("M"));	
		}else if(secondItemSize.equals("large")){
			Assert.assertTrue(selectedWishListItemSize.getText().contains("L"));
		}
		Assert.assertTrue(bagOrderSummary.getText().contains(itemCount + " items total"));
	}
	
	public void clickButtonMoveAllToBag(){
		UtilityMethods.waitForElementVisibleAndClickable(moveAllWishListItemsToBag);
		moveAllWishListItemsToBag.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	/**
	 * The two names may appear in either order: each of the first two bag rows must match one of
	 * them, and the bag must hold exactly two names. With counts "1" and "2", the total is 3, so
	 * the heading counter must contain "3" and the summary "3 items total". Text that is not a
	 * number makes parseInt throw NumberFormatException.
	 */
	public void verifyTwoWishListItemsMovedToBag(String itemToSearch, String secondItemToSearch, String itemCount, String secondItemCount){
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.waitForElementVisible(bagItem(1));
		Assert.assertTrue(bagItem(1).getText().equals(itemToSearch) || bagItem(1).getText().equals(secondItemToSearch));
		Assert.assertTrue(bagItem(2).getText().equals(itemToSearch) || bagItem(2).getText().equals(secondItemToSearch));
		Assert.assertTrue(bagItems.size() == 2);
		int totalItemsCount = Integer.parseInt(itemCount) + Integer.parseInt(secondItemCount);
		Assert.assertTrue(bagCounterHeading().getText().contains(String.valueOf(totalItemsCount)));
		Assert.assertTrue(bagOrderSummary.getText().contains(totalItemsCount + " items total"));
		Assert.assertTrue(buttonCheckoutCart.isDisplayed());
		Assert.assertTrue(buttonPayByPayPal.isDisplayed());
	}
	
	/**
	 * Clicks the first plain bag row (see bagProductFirst) and returns a product detail page built
	 * on the same driver.
	 */
	public ProductDetailPage clickBagItem() throws Exception {
		bagProductFirst().click();
		return new ProductDetailPage(driver);
	}	
	
	public void verifyChangesWishList(String quantity, String size) throws InterruptedException {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.waitForElementVisible(wishlistCounter);
		// getText joins the counter's two lines with a newline, so a quantity of "2" must read
		// exactly "2\nitems in bag".
		Assert.assertEquals(new StringBuilder(String.valueOf(quantity) + "\n" + "items in bag").toString(),
				wishlistCounter.getText());
		UtilityMethods.waitForElementVisible(wishQuantity);
		Assert.assertEquals(quantity, UtilityMethods.getSelectedOption(wishQuantity));
		if(size.equals("medium")){
			Assert.assertTrue(selectedWishListItemSize.getText().contains("M"));	
		}else if(size.equals("large")){
			Assert.assertTrue(selectedWishListItemSize.getText().contains("L"));
		}
	}
	
	/**
	 * Same checks as verifyChangesWishList, applied to the bag counter and the bag's quantity
	 * select. It also requires the order summary to read, for quantity "2", exactly "2 items
	 * total".
	 */
	public void verifyChangesBag(String quantity, String size) throws InterruptedException{
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait2Seconds();
		UtilityMethods.waitForElementVisible(bagCounter);
		Assert.assertEquals(new StringBuilder(String.valueOf(quantity) + "\n" + "items in bag").toString(),
				bagCounter.getText());
		UtilityMethods.waitForElementVisible(cartQuantity);
		Assert.assertEquals(quantity, UtilityMethods.getSelectedOption(cartQuantity));
		if(size.equals("medium")){
			Assert.assertTrue(selectedBagItemSize.getText().contains("M"));	
		}else if(size.equals("large")){
			Assert.assertTrue(selectedBagItemSize.getText().contains("L"));
		}
		Assert.assertEquals(new StringBuilder(String.valueOf(quantity) + " items total").toString(),
				orderSummaryCount.getText());
	}

	public void verifyCartPageAppears() {

		UtilityMethods.waitForElementVisible(pageHeadingTitle);
		Assert.assertTrue(pageHeadingTitle.getText().contains("My Bag"));
		Assert.assertTrue(headingWishListTitle.getText().contains("Wishlist"));
		// This is an endsWith check, so a URL with a trailing fragment such as "cart#" fails here.
		// verifyCartPageAppearsAfterCancelButtonIsClicked covers that case.
		Assert.assertTrue(driver.getCurrentUrl().endsWith("cart"));
	}

	public void VerifyPromoDetails( String OrderSummaryExpectedTotal) throws InterruptedException{
		UtilityMethods.waitForPageLoadAndPageReady();
		// Compared as an exact string, so OrderSummaryExpectedTotal must include the currency sign
		// and formatting, e.g. "$45.00".
		String EstimatedTotal = driver.findElement(By.cssSelector("dd.ordersummary_cost_total")).getText();
		Assert.assertEquals(OrderSummaryExpectedTotal, EstimatedTotal);
		String Applied = driver.findElement(By.cssSelector("h3.ordersummary_promotion_title")).getText();
		// Pattern.matches must match the whole title and is case-sensitive. "Promo applied"
		// matches, because .* takes "Promo " and the letter classes match "applied". "Applied"
		// does not match, because its capital A cannot match [a].
		boolean matches = Pattern.matches(".*[a]+[p]+[p]+[l]+[i]+[e]+[d]+",Applied);
		Assert.assertEquals("true", Boolean.toString(matches));
	}
	
	public void RemoveButtonAppears(){
		UtilityMethods.waitForPageLoadAndPageReady();
		// Passes while the delete button for the first applied coupon (index i0) exists.
		Assert.assertTrue(UtilityMethods.isElementPresent(By.name("dwfrm_cart_coupons_i0_deleteCoupon")));
	}

	public void ApplyPromoCode(String promoCode) throws InterruptedException {
		UtilityMethods.waitForPageLoadAndPageReady();
		// Clears the field first so leftover text is not prepended to the new code.
		PromoCode.clear();
		PromoCode.sendKeys(promoCode);
		Apply.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}


	public void clickExpressCheckOut() {
		// Waits for the express button to be found, then looks it up again by the same selector
		// and clicks it.
		UtilityMethods.findDynamicElement(By.cssSelector(".btn.btn-secondary.btn-express"), 10);
		driver.findElement(By.cssSelector(".btn.btn-secondary.btn-express")).click();
	}

	public void SelectFreeGiftBoxAndCheckOut() {
		UtilityMethods.waitForPageLoadAndPageReady();
		// Selenium returns "true" for a checked box and null otherwise. The box is clicked only
		// when it is not already checked, so an existing gift wrap is not turned off.
		String FreeGiftBoxCheckedUnchecked = driver.findElement(By.name("dwfrm_cart_shipments_i0_items_i0_giftWrap"))
				.getAttribute("checked");
		if (!("true".equals(FreeGiftBoxCheckedUnchecked))) {
			selectFreeGiftBox.click();
			UtilityMethods.waitForPageLoadAndPageReady();
		}

		// Sets the first item line's quantity to 1 before checkout. selectByVisibleText throws if
		// no option with the text "1" exists.
		new Select(driver.findElement(By.name("dwfrm_cart_shipments_i0_items_i0_quantity"))).selectByVisibleText("1");
	
		buttonCheckoutCart.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public void GiftCardCheckOut() {
		
		// Unlike SelectFreeGiftBoxAndCheckOut, this waits for nothing before or after; it sets the
		// quantity and clicks checkout straight away.
		new Select(driver.findElement(By.name("dwfrm_cart_shipments_i0_items_i0_quantity"))).selectByVisibleText("1");
	
		buttonCheckoutCart.click();
	}

	public void VerifyWishListPage()  {
		UtilityMethods.waitForPageLoadAndPageReady();
		
		Assert.assertTrue(driver.findElement(By.xpath("//div[@id='wishlist']/h2")).isDisplayed());
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public void RemoveCartItem() {
		UtilityMethods.waitForPageLoadAndPageReady();
		removeCartItem.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public CartPage(WebDriver driver) throws Exception {
		super(driver);
		// Binds each @FindBy field to a proxy. The lookup happens each time the field is used, not
		// here, so fields stay valid across page reloads.
		PageFactory.initElements(driver, this);
	}
	
	public void changePriority() {
		// Opens the priority menu on the first bag row, then waits for and clicks the
		// medium-priority icon in that menu.
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("li[class='productsummary_action bag_priority']")));
		driver.findElement(By.cssSelector("li[class='productsummary_action bag_priority']")).click();
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("a[class='bag_priority_link'] span[class='bag_priority_icon icon-priority-medium']")));
		driver.findElement(By.cssSelector("a[class='bag_priority_link'] span[class='bag_priority_icon icon-priority-medium']")).click();
	}
	
	public void MyBagPage() throws InterruptedException {
		UtilityMethods.waitForPageLoadAndPageReady();
        Assert.assertTrue(driver.getCurrentUrl().contains("cart"));

	}
	
	public void CartWishList() throws InterruptedException {
		UtilityMethods.waitForPageLoadAndPageReady();
        // Expects the wishlist anchor in the URL, as left by navigation to the wishlist section of
        // the cart page.
        Assert.assertTrue(driver.getCurrentUrl().contains("cart#wishlist"));

	}
	
	public void ExpressCheckoutButtonNotDisplayed() throws Exception {
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertTrue(UtilityMethods.verifyElementNotPresent(expressCheckout));
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void ClickExpandApplyPromoCode() {
		UtilityMethods.waitForPageLoadAndPageReady();
		// aria-expanded is read as a string. Only "false" causes a click; null or any other value
		// leaves the panel as it is.
		String VerifyApplyPromoCodeMenuState = ApplyPromoCodeMenuState.getAttribute("aria-expanded");
		if ("true".equals(VerifyApplyPromoCodeMenuState)) {
			System.out.println("ApplyPromoCode is already Expanded");
		} else if ("false".equals(VerifyApplyPromoCodeMenuState)) {
			ApplyPromoCodeMenuState.click();
		}
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void VerifyApplyPromoCodeExpanded() {
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertTrue(UtilityMethods.ifElementPresent(PromoCode));
		Assert.assertTrue(UtilityMethods.ifElementPresent(Apply));
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void ClickCollapseApplyPromoCode() {
		UtilityMethods.waitForPageLoadAndPageReady();
		// Mirror of ClickExpandApplyPromoCode: only "true" causes a click, which collapses the
		// panel.
		String VerifyApplyPromoCodeMenuState = ApplyPromoCodeMenuState.getAttribute("aria-expanded");
		if ("true".equals(VerifyApplyPromoCodeMenuState)) {
			ApplyPromoCodeMenuState.click();
		} else if ("false".equals(VerifyApplyPromoCodeMenuState)) {
			System.out.println("ApplyPromoCode is already collapsed");
		}
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void VerifyApplyPromoCodeCollapse() throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
		String VerifyApplyPromoCodeMenuState = ApplyPromoCodeMenuState.getAttribute("aria-expanded");
		if ("true".equals(VerifyApplyPromoCodeMenuState)) {
			Assert.assertTrue(ApplyPromoCodeMenuState("Promo code text box with Apply Button appeared",
					VerifyApplyPromoCodeMenuState));
		} else if ("false".equals(VerifyApplyPromoCodeMenuState)) {
			Assert.assertFalse(ApplyPromoCodeMenuState("Promo code text box with Apply Button disappeared",
					VerifyApplyPromoCodeMenuState));
		}
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	private boolean ApplyPromoCodeMenuState(String message, String verifyApplyPromoCodeMenuState) {
		return false;
	}

	public void PromoCodeMessageDisplayed(String Message) {
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertEquals(Message, promoCodeMessageDisplayed.getText());
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void ApplyPromoCodeExpanded(String MinimizeCartPromoCodes) {
		UtilityMethods.waitForPageLoadAndPageReady();
		// Any value other than "No" skips every check in this method.
		if ("No".equals(MinimizeCartPromoCodes)) {
			Assert.assertTrue(UtilityMethods.ifElementPresent(PromoCode));
			Assert.assertTrue(UtilityMethods.ifElementPresent(Apply));
			UtilityMethods.waitForPageLoadAndPageReady();
			String CheckApplyPromoCodeMenuState = ApplyPromoCodeMenuState.getAttribute("aria-expanded");
			if ("true".equals(CheckApplyPromoCodeMenuState)) {

	            Assert.assertTrue(IdentifyPromoCodeMenuState(
						"Promo code text box with Apply Button appeared", CheckApplyPromoCodeMenuState));
			} else if ("false".equals(CheckApplyPromoCodeMenuState)) {

				Assert.assertFalse(IdentifyPromoCodeMenuState(
						"Promo code text box with Apply Button appeared", CheckApplyPromoCodeMenuState));
	
			}
		}
	}

	private boolean IdentifyPromoCodeMenuState(String PromoCodeMenuState, String CheckApplyPromoCodeMenuState) {
		return true;
		
	
	}

	public void OrderDiscountAfterRemovedPromo() throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
		// Reloads the current URL so the order summary is rendered again after the promo was
		// removed, before it checks that the discount line is gone.
		driver.get(driver.getCurrentUrl());
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertTrue(UtilityMethods.verifyElementNotPresent(orderDiscountAfterRemovedPromo));
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void RemoveButtonDisappears() {
		UtilityMethods.waitForPageLoadAndPageReady();
		// Same reload first, then requires the first coupon's delete button to be absent.
		driver.get(driver.getCurrentUrl());
		UtilityMethods.waitForPageLoadAndPageReady();
		Assert.assertFalse(UtilityMethods.isElementPresent(By.name("dwfrm_cart_coupons_i0_deleteCoupon")));
	}
	
	 public boolean isItemHasDiscountedPrice() {
			
			// The search is relative to the first wishlist row (note the leading dot), so an
			// original-price marker in any other row does not count.
			if (firstElementInWishList.findElements(By.xpath(".//em[@class = 'productprice_original']")).size() > 0){
				return true;
			}
			return false;
		}
	 
	 public Boolean isDiscountedPriceisInRed() {
			
		  	// Reports only whether the sale-price paragraph of the first wishlist row is present;
		  	// no style or colour is read.
		  	return UtilityMethods.ifElementPresent(firstElementDiscountedPriceInWishList);
		}
	 
	 public String getQuantityValue(){
		 UtilityMethods.waitForVisibility(quantityValue);
		 // Returns the quantity the first item line was rendered with, taken from its initqty
		 // attribute, as a string.
		 return quantityValue.getAttribute("initqty");
	 }
	 public void verifyMiniCartTitleIsDisplayed() throws Throwable {
		 UtilityMethods.waitForPageLoadAndPageReady();
		 UtilityMethods.verifyElementDisplayed(miniCartTitle);
	 }
	 
	public void clickOnEditSKULink(){
		 UtilityMethods.waitForElementVisible(editSKULink);
		 UtilityMethods.waitForElementClickable(editSKULink);
		 editSKULink.click();
	}
	
	public void clickOnEditMonogramLink(){
		 UtilityMethods.waitForElementVisible(editMonogramLink);
		 UtilityMethods.waitForElementClickable(editMonogramLink);
		 editMonogramLink.click();
	}
	
	/**
	 * Expects the option selected on the row that has an add-on to read exactly "3".
	 */
	public void verifyQuantityOfMonogramedLineSKUIsUpdated() throws Throwable {
		UtilityMethods.wait3Seconds();
		UtilityMethods.verifyElementDisplayed(selectedQuantity);
		Assert.assertEquals("3", selectedQuantity.getText());
	}
	
	public void RemoveLinkAvailableWithMainSKULine() throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait3Seconds();
		removeLinkAvailableWithMainSKULine.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	/**
	 * After the main line is removed, the whole bag must show the empty-bag message, meaning its
	 * monogram line went with it.
	 */
	public void ProductWithMonogramLineSKURemoved() throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
	    Assert.assertEquals("Your shopping bag is empty.", emptyShoppingBag.getText());
	    UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void RemoveLinkWithMonogramedLine() throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait3Seconds();
		removeLinkWithMonogramedLine.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void OnlyMonogramSKULineRemoved() throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
		// Refreshes the page so the check runs against the page as reloaded after the removal.
		UtilityMethods.RefreshBrowser();
		Assert.assertFalse(UtilityMethods.ifElementPresent(monogramSKULineRemoved));
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void SeparateLinesAddedToMyBagForSameMonogramedSKU(String MonogramItemStyle) throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait3Seconds();
		// findElement throws NoSuchElementException when nothing matches, so a missing style line
		// ends the test with that exception rather than an assert failure. The [2] in the next
		// lookup needs a second matching line anywhere on the page.
		Assert.assertTrue(UtilityMethods.ifElementPresent(driver.findElement(By.xpath("//li[contains(text(),'"+MonogramItemStyle+"')]"))));
		Assert.assertTrue(UtilityMethods.ifElementPresent(driver.findElement(By.xpath("(//li[contains(text(),'"+MonogramItemStyle+"')])[2]"))));
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void NonMonogramedSKUsLinesAreMerged() throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait3Seconds();
		Assert.assertTrue(UtilityMethods.ifElementPresent(nonMonogramedSKUsLinesAreMerged));
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void SKUInMyBagAsGuestAppearsInMyBagForRegisteredUser(String MonogramItemStyle) throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait3Seconds();
		Assert.assertTrue(UtilityMethods.ifElementPresent(driver.findElement(By.xpath("//li[contains(text(),'"+MonogramItemStyle+"')]"))));
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void NonMonogramedSKUsLinesAreMergedForRegisteredUser() throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait3Seconds();
		Assert.assertTrue(UtilityMethods.ifElementPresent(nonMonogramedSKUsLinesAreMergedForRegisteredUser));
		UtilityMethods.waitForPageLoadAndPageReady();	
	}
	
	public void MoveToWishListNotDisplayed() throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait3Seconds();
		Assert.assertFalse(UtilityMethods.ifElementPresent(moveToWishList));
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	public void EditMainSKULine() throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait3Seconds();
		editMainSKULine.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
	
	public void OrderSummaryUpdated(String ExpectedSubTotal) throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait3Seconds();
		String UpdatedSubtotal = subtotal.getText();
		// Exact text comparison, so the expected value must match the displayed format, e.g.
		// "$45.00".
		if(ExpectedSubTotal.equals(UpdatedSubtotal)) {
			Assert.assertTrue(true);
		}else {
			Assert.assertTrue(false);
		}
	}
	
	public void OrderSummaryUpdatedAsPerEditedSKUQuantity(String ExpectedSubTotalAccordingToItemQuantity) throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait3Seconds();
		String UpdatedSubtotal = subtotal.getText();
		if(ExpectedSubTotalAccordingToItemQuantity.equals(UpdatedSubtotal)) {
			Assert.assertTrue(true);
		}else {
			Assert.assertTrue(false);
		}
	}
	
	public void OrderSummaryUpdatedAsPerRemovedSKU() throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait3Seconds();
		// Prices are shown as "$NN.NN"; strip the currency sign and the cents
		String MonogramTotal = monogramPrice.getText();
		// Example: "$10.00" becomes substring(1, 3), which is "10". The cents are dropped, so the
		// arithmetic below works in whole units, and a thousands separator would make parseInt
		// throw.
		MonogramTotal = MonogramTotal.substring(1,MonogramTotal.length()-3);
		Integer MonogramPrice = Integer.parseInt(MonogramTotal);
		String UpdatedSubtotal = subtotal.getText();
		UpdatedSubtotal = UpdatedSubtotal.substring(1,UpdatedSubtotal.length()-3);
		Integer ActualTotal = Integer.parseInt(UpdatedSubtotal);
		// Example: a subtotal of "$55.00" with a monogram price of "$10.00" gives 45. After the
		// monogram line is removed, the subtotal must read "$45.xx".
		int TotalDifference = ActualTotal-MonogramPrice;
		removeLinkWithMonogramedLine.click();
		UtilityMethods.waitForPageLoadAndPageReady();
		UtilityMethods.wait3Seconds();
		String FinalSubtotal = subtotal.getText();
		FinalSubtotal = FinalSubtotal.substring(1,FinalSubtotal.length()-3);
		Integer FinalActualTotal = Integer.parseInt(FinalSubtotal);
		// equals boxes the int difference, so the two totals are compared by value.
		if(FinalActualTotal.equals(TotalDifference)) {
			Assert.assertTrue(true);
		}else {
			Assert.assertTrue(false);
		}
	}
	
	public void OrderSummaryDisappears() throws Throwable {
		UtilityMethods.waitForPageLoadAndPageReady();
		// Refreshes the page before checking that the order summary form is gone.
		UtilityMethods.RefreshBrowser();
		Assert.assertFalse(UtilityMethods.ifElementPresent(orderSummaryDisappears));
		UtilityMethods.waitForPageLoadAndPageReady();
	}

	public void verifyCartPageAppearsAfterCancelButtonIsClicked() {

		UtilityMethods.waitForElementVisible(pageHeadingTitle);
		Assert.assertTrue(pageHeadingTitle.getText().contains("My Bag"));
		Assert.assertTrue(headingWishListTitle.getText().contains("Wishlist"));
		// After cancel, the URL carries an empty fragment, so it must end in "cart#" instead of
		// "cart".
		Assert.assertTrue(driver.getCurrentUrl().endsWith("cart#"));		
	}
	
	public void clickOnEditSKULinkOfItemWhichDoesnotHaveMonogram() throws Throwable {
		UtilityMethods.waitForElementVisible(editSKUSecondLine);
		// Clicks through the JavaScript executor after only a visibility wait, unlike
		// clickOnEditSKULink, which also waits for the link to be clickable.
		UtilityMethods.clickElemetJavaSciptExecutor(editSKUSecondLine);
	}
}
