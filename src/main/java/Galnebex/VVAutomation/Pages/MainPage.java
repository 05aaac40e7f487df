/*
 * Page object for the storefront's main page that Selenium tests use to check its header, footer
 * and email-signup widgets, search for products, edit bag and wish-list items, and move through
 * the navigation menus. The constructor must run first: it binds the @FindBy fields, which are
 * looked up only when first used. Elements that need an explicit wait come from locator methods,
 * each of which waits for the element afresh on every call. Action methods mostly wait through
 * UtilityMethods, then click or type, then wait again for the page to settle. All instances share
 * the inherited driver and one static wait.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import java.util.List;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.FluentWait;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Extends DriverFactory to reach the inherited driver field used by every wait, Actions chain and
 * direct findElement call below.
 */
public class MainPage extends DriverFactory {

    /**
     * isLoaded only checks that the current URL contains this text, so query strings or longer
     * paths still pass.
     */
    private static final String PAGE_URL = "/Vineyard-Vines";
    /**
     * Kept as a constant because annotation values must be compile-time constants; as a List field
     * it yields an empty list when no popup is present, not an exception.
     */
    private static final String POPUP_EMAILPROMPT = "div#emailprompt a";
    /**
     * Points at the link inside the selected size swatch; editProductSizeCount waits for this
     * link's id to contain the chosen size code to confirm the click took effect.
     */
    private static final String SIZE_LI_CLASS_SELECTED = "ul[aria-label='Choose a size'][class='swatches size'] li[class='selected'] a";

    private static final long timeOutInSeconds = 10;
    /**
     * Static, so it is built once from the driver at class initialization and shared by every
     * instance, with a 10-second limit; the locator methods using new WebDriverWait(driver, 15)
     * get a longer, fresh wait instead.
     */
    private static final FluentWait<WebDriver> wait = new WebDriverWait(driver, timeOutInSeconds);


    @FindBy(xpath = "//ul[@class='links']/li/a[text()='Gift Cards']")
    protected WebElement linkGiftCards;

    //Pop up Locators
    @FindBy(css = POPUP_EMAILPROMPT)
    protected List<WebElement> emailPromptPopup;


    @FindBy(css = "#emailsignup  h4.emailsignup_hed")
    protected WebElement labelEmailSignUp;

    @FindBy(css = "div[class='footer_navutility']  input[name='email']")
    protected WebElement textBoxEmailSignUp;

    @FindBy(css = "div[id='emailsignup'] button[type='submit']")
    protected WebElement buttonJoinEmailSignUp;

    @FindBy(xpath = "//button[contains(@class,'emailsignup_done')]")
    protected WebElement buttonEmailSignUpDone;

    @FindBy(css = "div [class='mast_account'] a")
    protected WebElement linkWelcomeSignIn;

    @FindBy(css = "strong.icon-arrow-menu")
    public WebElement mastAccountArrow;

    @FindBy(css = "li[class='mast_account_signout'] a")
    public WebElement linkSignOut;

    @FindBy(css = "a[class*='icon-store-pink'] b")
    protected WebElement linkFindAStore;

    @FindBy(id = "mast_search_q")
    protected WebElement searchTextBox;

    /**
     * The parenthesised XPath with index [1] takes the first matching heading in document order;
     * the next field uses [2] for the second.
     */
    @FindBy(xpath = "(//h2[@class='name'])[1]")
    protected WebElement firstSearchResult;

    @FindBy(xpath = "(//h2[@class='name'])[2]")
    protected WebElement secondSearchResult;

    @FindBy(css = "a[data-dialog-addclass='quickview-dialog']")
    protected WebElement editWishListLink;

    @FindBy(id = "update-wishlist")
    protected WebElement updateWishListLink;

    @FindBy(xpath = "//li[@class='productsummary_action']/a[1]")
    protected WebElement updateBagLink;

    @FindBy(name = "updatebag")
    protected WebElement updateCartLink;

    @FindBy(xpath = "//a[@id='size-M']/span[2]")
    protected WebElement chooseMediumSize;

    @FindBy(xpath = "//a[@id='size-L']/span[2]")
    protected WebElement chooseLargeSize;

    @FindBy(css = "#wishlist_items li[class='productsummary_style'][data-attribute='size']")
    protected WebElement selectedWishListItemSize;

    @FindBy(css = "#bag_items li[class='productsummary_style'][data-attribute='size']")
    protected WebElement selectedBagItemSize;

    @FindBy(css = "p.ordersummary_count")
    protected WebElement orderSummaryCount;


    /**
     * Uses the same id as searchTextBox through a different locator; the two methods that type
     * without submitting use this field.
     */
    @FindBy(xpath = ".//*[@id='mast_search_q']")
    WebElement searchBox;

    @FindBy(css = "h3.footer_navacct_item_hed.collapsible-header")
    WebElement myAccountAtFooter;

    /**
     * These five footer links are picked by position, li[1] to li[5], so reordering the list
     * changes which field hits which link.
     */
    @FindBy(xpath = "//*[@id='collapsible-14']/ul/li[1]/a")
    WebElement OrderStatus;

    @FindBy(xpath = "//*[@id='collapsible-14']/ul/li[2]/a")
    WebElement WishList;

    @FindBy(xpath = "//*[@id='collapsible-14']/ul/li[3]/a")
    WebElement Shipping;

    @FindBy(xpath = "//parent::div[@class = 'footer_legal_fineprint']//a [@class = 'footer_legal_itemlink']")
    public WebElement privacyPolicy;

    @FindBy (xpath = "//a[@class='mast_logo']")
    public WebElement mainPageHeader;

    @FindBy(xpath = "//*[@id='collapsible-14']/ul/li[4]/a")
    WebElement ReturnsExchanges;

    @FindBy(xpath = "//*[@id='collapsible-14']/ul/li[5]/a")
    WebElement FAQ;

    @FindBy(xpath = "//a[@class='footer_legal_itemlink' and text()='Terms of Use']")
    public WebElement termsOfUse;

    /**
     * The concatenation is still a constant expression, so it is allowed in the annotation.
     */
    @FindBy(xpath = "//parent::div[@class='footer_navutility']//ul[@class='footer_navutility_items group group-3c']" +
            "//li[@class='footer_navutility_item footer_navutility_item-catalog group-section-b']//a")
    public WebElement requestACatalog;


    //Page Element Locators

    protected WebElement pageHeading() {

        // Returns the logo image once it is visible, or throws TimeoutException after 15 seconds;
        // isLoaded asserts on it.
        return new WebDriverWait(driver, 15)
                .until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("img[class='mast_logo_img']")));
    }

    public WebElement linkOtherRetailers() {

        return new WebDriverWait(driver, 15)
                .until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//li[contains(@class,'footer_navacct_item')]//a[text()= 'Other Retailers']")));
    }

    protected WebElement navBarLink(String navbarItem) {

        return new WebDriverWait(driver, 15)
                .until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//a[contains(@class,'navbar_itemlink') and contains(text(),'" + navbarItem + "')]")));
    }

    protected WebElement navBarLinkNavbarMenuLink(String navbarMenu, String navbarMenuLink) {

        // navbarMenu must be the id of the dropdown div, and navbarMenuLink is matched as partial
        // link text inside that menu's list.
        return new WebDriverWait(driver, 15)
                .until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//div[@id='" + navbarMenu + "']//ul[@class='navbar_menu_list links']/li/a[contains(text(),'"
                        + navbarMenuLink
                        + "')]")));
    }

    public WebElement linkMonogramming() {

        return new WebDriverWait(driver, 15)
                .until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//li[contains(@class,'footer_navacct_item')]//a[text()='Monogramming']")));
    }

    public WebElement iconBag() {

        // Waits only for presence, not visibility, so the element may still be hidden;
        // clickIconBag scrolls to it before clicking.
        return new WebDriverWait(driver, 15)
                .until(ExpectedConditions.presenceOfElementLocated((By.xpath("//a[@class='mast_bag btn btn-light icon-bag']"))));
    }

    protected WebElement homePageSignInLink() {

        // Matches any strong element, so the result is the first visible one on the page;
        // HomePageSignInLink relies on it being the sign-in label.
        return wait.until(ExpectedConditions.visibilityOfElementLocated((By.cssSelector("strong"))));  // Sign In at home page
    }

    protected WebElement ClicksearchItemName() {

        return wait.until(ExpectedConditions.visibilityOfElementLocated((By.cssSelector("p.productprice.productprice-suggest"))));
    }

    protected WebElement textEmailSignUpResponseMessage() {
        return wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("p.emailsignup_response_msg")));
    }

    /**
     * Located again on each call, so editProductSizeCount gets the current select even if the
     * quick view re-rendered it.
     */
    public WebElement dropDownSelectQuantity() {
        return wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("select[name='Quantity']")));
    }


    // Navigations
    public void isLoaded() throws Error, InterruptedException {

        UtilityMethods.waitForPageLoadAndPageReady();
        // A fixed pause between two readiness waits; the assertions then throw AssertionError if
        // the logo is missing or the URL lacks PAGE_URL.
        UtilityMethods.wait2Seconds();
        UtilityMethods.waitForPageLoadAndPageReady();
        Assert.assertTrue(pageHeading().isDisplayed());
        Assert.assertTrue(driver.getCurrentUrl().contains(PAGE_URL));
    }

    public GiftCardsPage clickLinkGiftCards() throws Exception {

        // Waits with a limit of 30, then scrolls and clicks; the returned GiftCardsPage is built
        // on the same driver.
        UtilityMethods.waitForElementEnabled(linkGiftCards, 30);
        UtilityMethods.scrollToElementAndClick(linkGiftCards);
        return new GiftCardsPage(driver);
    }

    public MainPage(WebDriver driver) throws Exception
    {

        // Binds proxies built from the driver passed in, while the other methods use the inherited
        // driver field.
        PageFactory.initElements(driver, this);
    }

    public void labelEmailSignUpDisplayed() {
        UtilityMethods.waitForElementVisible(labelEmailSignUp);
    }

    public void textBoxEmailSignUpDisplayed() {
        UtilityMethods.waitForElementVisible(textBoxEmailSignUp);
    }

    public void buttonJoinEmailSignUpDisplayed() {
        UtilityMethods.waitForElementVisible(buttonJoinEmailSignUp);
    }

    public void buttonEmailSignUpDoneDisplayed() {
        UtilityMethods.waitForElementVisible(buttonEmailSignUpDone);
    }

    public void labelEmailSignUpNOTDisplayed() {
        // Each NOT check fails with AssertionError unless UtilityMethods reports the element
        // absent.
        Assert.assertTrue(UtilityMethods.elementNotPresent(labelEmailSignUp));
    }

    public void textBoxEmailSignUpNOTDisplayed() {
        Assert.assertTrue(UtilityMethods.elementNotPresent(textBoxEmailSignUp));
    }

    public void buttonJoinEmailSignUpNOTDisplayed() {
        Assert.assertTrue(UtilityMethods.elementNotPresent(buttonJoinEmailSignUp));
    }

    public void buttonEmailSignUpDoneNOTDisplayed() {
        Assert.assertTrue(UtilityMethods.elementNotPresent(buttonEmailSignUpDone));
    }

    public void sendDataTextBoxEmailSignUp(String text) {
        // Clearing first stops new text from being appended to an earlier entry.
        textBoxEmailSignUp.clear();
        textBoxEmailSignUp.sendKeys(text);
        UtilityMethods.waitForPageLoad();
    }

    public void clickButtonJoinEmailSignUp() {
        UtilityMethods.waitForElementClickable(buttonJoinEmailSignUp);
        buttonJoinEmailSignUp.click();
        UtilityMethods.waitForPageLoad();
    }

    public void clickButtonEmailSignUpDone() {
        buttonEmailSignUpDone.click();
        UtilityMethods.waitForPageLoad();
    }

    public String getTextMessageEmailSignUpResponse() {
        return textEmailSignUpResponseMessage().getText();
    }

    public void clickLinkWelcomeSignIn() {
        UtilityMethods.waitForElementVisible(linkWelcomeSignIn);
        linkWelcomeSignIn.click();
    }

    public void clickLinkFindAStore() {
        UtilityMethods.waitForElementVisible(linkFindAStore);
        UtilityMethods.waitForElementClickable(linkFindAStore);
        linkFindAStore.click();
    }

    public void signOut() {
        // The arrow opens the account menu that holds the sign-out link, so it must be clicked
        // first.
        mastAccountArrow.click();
        UtilityMethods.waitForPageLoad();
        linkSignOut.click();
        UtilityMethods.waitForPageLoad();
    }


    public void searchItem(String itemToSearch) {

        UtilityMethods.waitForElementVisibleAndClickable(searchTextBox);
        searchTextBox.clear();
        searchTextBox.sendKeys(itemToSearch);
        // ENTER submits the search; the field is cleared first so earlier terms do not remain.
        searchTextBox.sendKeys(Keys.ENTER);
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    public void clickFirstSearchResult() {

        UtilityMethods.waitForElementVisibleAndClickable(firstSearchResult);
        firstSearchResult.click();
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    public void clickSecondSearchResult() {

        UtilityMethods.waitForElementVisibleAndClickable(secondSearchResult);
        secondSearchResult.click();
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    public void clickIconBag() throws Exception {
        UtilityMethods.waitForPageLoadAndPageReady();
        UtilityMethods.waitForElementPresenceByXpath("//a[@class='mast_bag btn btn-light icon-bag']");
        UtilityMethods.wait3Seconds();
        // iconBag is located again on each of these three uses, and each lookup has its own
        // 15-second wait.
        UtilityMethods.waitForElementEnabled(this.iconBag(), 300);
        UtilityMethods.scrollToElement(this.iconBag());
        this.iconBag().click();

        System.out.println("Bag button clicked");
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    public void editSizeCountWishListProduct(String quantity, String itemSize) throws InterruptedException {
        // The three edit wrappers share the quick-view steps and differ only in the update control
        // they click afterward.
        editProductSizeCount(quantity, itemSize);
        UtilityMethods.waitForElementClickable(updateWishListLink);
        updateWishListLink.click();
    }

    public void editSizeCountBagProduct(String quantity, String itemSize) throws InterruptedException {
        editProductSizeCount(quantity, itemSize);
        UtilityMethods.waitForElementClickable(updateBagLink);
        updateBagLink.click();
    }

    public void editSizeCountCartProduct(String quantity, String itemSize) throws InterruptedException {
        editProductSizeCount(quantity, itemSize);
        UtilityMethods.waitForElementClickable(updateCartLink);
        updateCartLink.click();
    }

    /**
     * Opens the quick view through editWishListLink for every context, including bag and cart.
     */
    public void editProductSizeCount(String quantity, String itemSize) throws InterruptedException {
        UtilityMethods.waitForPageLoadAndPageReady();
        UtilityMethods.waitForElementVisibleAndClickable(editWishListLink);
        editWishListLink.click();
        UtilityMethods.waitForPageLoadAndPageReady();
        UtilityMethods.moveToElement(dropDownSelectQuantity());
        // quantity must match an option label exactly, for example "2"; a label that is not there
        // makes Select throw.
        new Select(dropDownSelectQuantity()).selectByVisibleText(quantity);
        UtilityMethods.waitForPageLoadAndPageReady();
        // Matching is case-sensitive: "medium" picks M, "large" picks L, any other value leaves
        // the size unchanged, and a null itemSize throws NullPointerException.
        if (itemSize.equals("medium")) {
            UtilityMethods.waitForElementVisibleAndClickable(chooseMediumSize);
            chooseMediumSize.click();
            // Waits up to 10 seconds on the static wait until the selected swatch's id contains
            // size-M.
            wait.until(ExpectedConditions.attributeContains(By.cssSelector(SIZE_LI_CLASS_SELECTED), "id", "size-M"));
        } else if (itemSize.equals("large")) {
            UtilityMethods.waitForElementVisibleAndClickable(chooseLargeSize);
            chooseLargeSize.click();
            wait.until(ExpectedConditions.attributeContains(By.cssSelector(SIZE_LI_CLASS_SELECTED), "id", "size-L"));
        }
    }

    public void clickPLP(String navbarItem, String navbarMenu, String navbarMenuLink) {
        UtilityMethods.waitForVisibility(navBarLink(navbarItem));
        // Hovering opens the dropdown so the menu link becomes visible before the wait for it.
        new Actions(driver).moveToElement(navBarLink(navbarItem)).build().perform();
        UtilityMethods.waitForVisibility(navBarLinkNavbarMenuLink(navbarMenu, navbarMenuLink));
        navBarLinkNavbarMenuLink(navbarMenu, navbarMenuLink).click();
    }

    public void clickPLP_Boys_2(String navbarItem) throws InterruptedException {
        UtilityMethods.waitForVisibility(navBarLink(navbarItem));
        new Actions(driver).moveToElement(navBarLink(navbarItem)).build().perform();
        // Clicks the second link in the menu with id boys whatever navbarItem was hovered.
        driver.findElement(By.xpath("(//div[@id='boys']//ul[@class='navbar_menu_list links']/li/a)[2]")).click();
        UtilityMethods.wait2Seconds();
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    public void clickCLP(String navbarItem) throws InterruptedException {
        UtilityMethods.waitForVisibility(navBarLink(navbarItem));
        UtilityMethods.wait2Seconds();
        navBarLink(navbarItem).click();
        UtilityMethods.wait2Seconds();
    }

    /**
     * Types into the search box without submitting; searchItemName can then click a suggestion by
     * its price element.
     */
    public void VerifySearchWithSpecificItemName(String itemName) {
        UtilityMethods.waitForPageLoadAndPageReady();
        searchBox.clear();
        searchBox.sendKeys(itemName);
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    public void searchItemName() {

        UtilityMethods.waitForPageLoadAndPageReady();
        ClicksearchItemName().click();
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    public void HomePageSignInLink() {

        Assert.assertEquals("Sign In", homePageSignInLink().getText());
    }

    public void VerifyMyAccountAtFooter() {

        UtilityMethods.waitForPageLoadAndPageReady();
        // isEnabled is true for any element that is not a disabled control, so this mostly fails
        // by throwing if the header cannot be found.
        Assert.assertTrue(myAccountAtFooter.isEnabled());
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    public void VerifyMyAccountFooterLinks() {

        UtilityMethods.waitForPageLoadAndPageReady();
        // Each field access locates its link, so a missing one throws NoSuchElementException
        // before its assertion runs.
        Assert.assertTrue(OrderStatus.isEnabled());
        Assert.assertTrue(WishList.isEnabled());
        Assert.assertTrue(Shipping.isEnabled());
        Assert.assertTrue(ReturnsExchanges.isEnabled());
        Assert.assertTrue(FAQ.isEnabled());
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    public void clickLinkPrivacyPolicy() {
        UtilityMethods.waitForElementVisible(privacyPolicy);
        UtilityMethods.waitForElementClickable(privacyPolicy);
        privacyPolicy.click();
    }
    public void ClickOrderStatusFromFooter() throws InterruptedException {
        UtilityMethods.waitForPageLoadAndPageReady();
        OrderStatus.click();
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    public void ClickWishListFromFooter() throws InterruptedException {
        UtilityMethods.waitForPageLoadAndPageReady();
        WishList.click();
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    public void ShippingFooterlink() throws InterruptedException {
        UtilityMethods.waitForPageLoadAndPageReady();
        Shipping.click();
        UtilityMethods.waitForPageLoadAndPageReady();
    }
    public void ReturnsExchangesFooterlink() throws InterruptedException {
        UtilityMethods.waitForPageLoadAndPageReady();
        ReturnsExchanges.click();
        UtilityMethods.waitForPageLoadAndPageReady();
    }
    public void FAQsFooterlink() throws InterruptedException {
        UtilityMethods.waitForPageLoadAndPageReady();
        FAQ.click();
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    public void clickLinkTermsOfUse() {
        UtilityMethods.waitForElementVisible(termsOfUse);
        UtilityMethods.waitForElementClickable(termsOfUse);
        termsOfUse.click();
    }

    /**
     * Same steps as VerifySearchWithSpecificItemName: types the term and waits, with no submit.
     */
    public void searchWithSpecificItemName(String itemName) {
        UtilityMethods.waitForPageLoadAndPageReady();
        searchBox.clear();
        searchBox.sendKeys(itemName);
        UtilityMethods.waitForPageLoadAndPageReady();
    }

    public void ClickOnHomePageRequestACatalogLink() {
        // Clicks straight away, with no wait beforehand.
        requestACatalog.click();
    }
}
