/*
 * Checks the order confirmation page after checkout: the heading text, a gift box line, and a
 * total of exactly $0.00. Each check throws a JUnit AssertionError on a mismatch.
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

public class OrderSummaryConfirmationPage extends DriverFactory {
	private static final String PAGE_TITLE = "Preppy Men’s Clothing, Women’s Clothing and Men’s Silk Ties – Vineyard Vines";
	private static final String PAGE_URL = "/Vineyard-Vines";
	private static final String SIZE_LI_CLASS_SELECTED = "ul[class='swatches size'] li[class='selected'] a";

	@FindBy(xpath = ".//*[@id='collapsible-0']/ul/li[2]/a/strong")
	WebElement orderhistory;

	/**
	 * Explicit waits here allow 25 seconds, longer than the 15 seconds the other page objects use.
	 */
	private WebElement pageHeading() {
		return new WebDriverWait(driver, 25).until(ExpectedConditions
				.visibilityOfElementLocated(By.cssSelector("img[class='mast_logo_img']")));
	}
	private WebElement OrderTotal() {
		return new WebDriverWait(driver, 25).until(ExpectedConditions
				.visibilityOfElementLocated(By.cssSelector("dd.ordersummary_cost_total")));
	}
	
	public WebElement orderConfirmationMessage() {
		return new WebDriverWait(driver, 25).until(ExpectedConditions
				.visibilityOfElementLocated(By.cssSelector("h1.pageheading_title")));
	}
	
	public void OrderSummaryWithGiftBox() {
		// Uses driver.findElement without an explicit wait, so the heading and the gift box line
		// must already be present when this is called.
		Assert.assertEquals("Thank you for your order!",driver.findElement(By.cssSelector("h1.pageheading_title")).getText());
		Assert.assertEquals("+ gift box",driver.findElement(By.cssSelector("p.bag_giftbox.bag_giftbox-static")).getText());
		}
	public void OrderSummaryTitleExpresscheckout() {
		Assert.assertEquals("Thank you for your order!",driver.findElement(By.cssSelector("h1.pageheading_title")).getText());
		}
	public void ZeroDollarsOrderPlaced() {
		// Compares the exact text, so '$0' or '0.00' would fail the assertion.
		Assert.assertEquals("$0.00",OrderTotal().getText());
		}
	public OrderSummaryConfirmationPage(WebDriver driver) throws Exception {
		PageFactory.initElements(driver, this);
	}
}
