/*
 * Drives sign-in to the storefront for tests. loginApp reads the app URL, resizes the window,
 * opens the site and checks the main page, signs out first if the account arrow is present, then
 * opens sign-in and submits credentials through enterLoginPassword. All element fields are
 * PageFactory proxies set up by the constructor, so it must run before any method, while
 * navigation and waits use the driver inherited from DriverFactory. The other public methods are
 * single steps that tests can chain around this flow.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.PropertyReader;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import java.util.List;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class LoginToAppPage extends DriverFactory{
	
	private final static String PAGE_URL = "/Vineyard-Vines";
	
	   private static final String POPUP_EMAILPROMPT = "div#emailprompt a";
	   private static final String PAGE_TITLE =  "Preppy Men\u00e2\u20ac\u2122s Clothing, Women\u00e2\u20ac\u2122s Clothing and Men\u00e2\u20ac\u2122s Silk Ties \u00e2\u20ac\u201c Vineyard Vines";
	   private static final String SIZE_LI_CLASS_SELECTED = "ul[class='swatches size'] li[class='selected'] a";
	   
		@FindBy(css = "a.mast_account_header > strong")
		public WebElement SignIn;
		
		@FindBy(xpath = "//parent::h4[@class = 'mast_account_header collapsible-header']//strong [@class = 'icon-arrow-menu']")
		public WebElement SignInUserName;
		
		
		/**
		 * As a PageFactory list, a missing popup yields an empty list rather than an exception.
		 */
		@FindBy(css=POPUP_EMAILPROMPT)
		List<WebElement> emailPromptPopup;
	
	    @FindBy(id = "dwfrm_login_username")
	    WebElement User;
	    
	    @FindBy(id = "dwfrm_login_password")
	    WebElement Password;
	    
	    @FindBy(name = "dwfrm_login_login")
	    WebElement Login;
	    
	    @FindBy(css = "strong.icon-arrow-menu")
		public WebElement mastAccountArrow;
		
		@FindBy(css = "li[class='mast_account_signout'] a")
		public WebElement linkSignOut;
		
		@FindBy (css = "p.login_sub")
		protected WebElement pleaseSigninPageTitle;
	
	/**
	 * Waits for the site logo in the masthead to be visible
	 * @return
	 */
	private WebElement pageHeading(){
		// Polls up to 15 seconds for the logo to be visible, throwing a timeout exception if it
		// never appears.
		return new WebDriverWait(driver, 15).until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("img[class='mast_logo_img']")));
	}
	
	/**
	 * This method performs Login to user account
	 * 
	 */
		public void loginApp(String UserName, String UserPassword) {
		String url = new PropertyReader().readProperty("appURL");
		
		UtilityMethods.waitForPageLoadAndPageReady();
		
		 // The window is resized before navigation, so the site first loads at 1440 by 900.
		 driver.manage().window().setSize(new org.openqa.selenium.Dimension(1440, 900));
		
		driver.get(url);
		// Any failure of the main page check is printed and swallowed, so login continues even if
		// that check fails.
		try {
			new MainPage(driver).isLoaded();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		UtilityMethods.waitForPageLoadAndPageReady();
				
		// sign out first if a session is already logged in
		boolean Condition = UtilityMethods.ifElementPresent(mastAccountArrow);
		// Boolean.toString gives "true" or "false", so this branch runs only when the arrow was
		// found.
		if("true".equals(Boolean.toString(Condition))){
		UtilityMethods.waitForPageLoadAndPageReady();
		signOut();
		UtilityMethods.waitForPageLoadAndPageReady();
		// The main page is checked again after sign-out, before sign-in is opened.
		try {
			new MainPage(driver).isLoaded();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		}
		UtilityMethods.waitForPageLoadAndPageReady();
		SignIn.click();
		enterLoginPassword(UserName, UserPassword);
	}
		
		
		/**
		 * Each field is cleared before typing so prefilled text is replaced; nothing waits here,
		 * so the login form must already be shown.
		 */
		public void enterLoginPassword(String UserName, String UserPassword) {
	
			User.clear();
			User.sendKeys(UserName);
		
			Password.clear();
			Password.sendKeys(UserPassword);
		
			Login.click();
		
	}
		
	/**
	 * To perform SignOut 
	 */
		public void signOut() {
			UtilityMethods.waitForPageLoadAndPageReady();
			// The account arrow is clicked first, then the sign-out link, with a page-load wait
			// after each click.
			mastAccountArrow.click();
			UtilityMethods.waitForPageLoad();
			linkSignOut.click();
			UtilityMethods.waitForPageLoad();
		}
	/**
	 * To verify Please Sign in Page Title 
	 */
		public void PleaseSigninPageTitle() {
			UtilityMethods.waitForPageLoadAndPageReady();
			// The match is exact, so any change in case, spacing or punctuation fails the
			// assertion.
			Assert.assertEquals("Please sign in", pleaseSigninPageTitle.getText());
			UtilityMethods.waitForPageLoadAndPageReady();
		}
	/**
	 * @param driver
	 * @throws Exception
	 */
	public LoginToAppPage(WebDriver driver) throws Exception {
		
		PageFactory.initElements(driver, this);
	}
	public void clickOnSignIn() {
		UtilityMethods.waitForPageLoadAndPageReady();
		SignIn.click();
		UtilityMethods.waitForPageLoadAndPageReady();
	}
	
}
