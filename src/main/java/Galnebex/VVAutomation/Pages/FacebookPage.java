/*
 * Checks that a Facebook login screen is showing by waiting up to 15 seconds for a span with the
 * exact text 'Log in to Facebook'.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class FacebookPage extends DriverFactory {

	private WebElement headingLogInToFacebook() {

		return new WebDriverWait(driver, 15)
				.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//span[text()='Log in to Facebook']")));

	}

	public FacebookPage(WebDriver driver) throws Exception {
		PageFactory.initElements(driver, this);
	}

	/**
	 * If the heading never becomes visible, the wait throws TimeoutException instead of this
	 * method returning false.
	 */
	public boolean headingLogInToFacebookIsDisplayed() {
		return headingLogInToFacebook().isDisplayed();
	}

}
