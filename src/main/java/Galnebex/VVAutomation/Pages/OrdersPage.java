/*
 * Opens the signed-in account's order history from the header menu and confirms that the page
 * heading reads 'Your Orders'.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class OrdersPage extends DriverFactory {
	private static final String PAGE_TITLE = "Preppy Men’s Clothing, Women’s Clothing and Men’s Silk Ties – Vineyard Vines";
	private static final String PAGE_URL = "/Vineyard-Vines";
	private static final String SIZE_LI_CLASS_SELECTED = "ul[class='swatches size'] li[class='selected'] a";

	@FindBy(css = "a.mast_account_header > strong")
	WebElement SignIn;

	@FindBy(id = "dwfrm_login_username")
	WebElement User;

	@FindBy(id = "dwfrm_login_password")
	WebElement Password;

	@FindBy(name = "dwfrm_login_login")
	WebElement Login;
	@FindBy(css = "strong.icon-arrow-menu")
	WebElement welcome;
	@FindBy(xpath = ".//*[@id='collapsible-0']/ul/li[2]/a/strong")
	WebElement orderhistory;

	private WebElement pageHeading() {
		return new WebDriverWait(driver, 15).until(ExpectedConditions
				.visibilityOfElementLocated(By.cssSelector("img[class='mast_logo_img']")));
	}
     public void order() {
    	 // Clicks the welcome menu toggle first, then the order history entry inside the
    	 // collapsible-0 list.
    	 welcome.click();
    	 orderhistory.click();
     }
     /**
      * Finds the h2 heading directly with no explicit wait, so call it only after order() has
      * loaded the page.
      */
     public void orderPage() {Assert.assertEquals("Your Orders", driver.findElement(By.cssSelector("h2.pageheading_title")).getText());
     }

	public OrdersPage(WebDriver driver) throws Exception {
		PageFactory.initElements(driver, this);
	}
}
