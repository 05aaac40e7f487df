/*
 * Asserts that the product detail page being shown is the gift card, by matching its product name
 * heading exactly.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class PDPGiftCard extends DriverFactory {
	
	private static final String PAGE_TITLE = "Preppy Men’s Clothing, Women’s Clothing and Men’s Silk Ties – Vineyard Vines";
	private static final String PAGE_URL = "/Vineyard-Vines";
	private static final String SIZE_LI_CLASS_SELECTED = "ul[class='swatches size'] li[class='selected'] a";

	private WebElement pageHeading() {
		return new WebDriverWait(driver, 15).until(ExpectedConditions
				.visibilityOfElementLocated(By.cssSelector("img[class='mast_logo_img']")));
	}
	
	/**
	 * Has no explicit wait, so the heading must already be present, and its text must equal 'Gift
	 * Card' exactly, including case.
	 */
	public void GiftCard() throws InterruptedException {
		Assert.assertEquals("Gift Card", driver.findElement(By.cssSelector("h1.productname.productname-pdetailhed")).getText());
				}

	public PDPGiftCard(WebDriver driver) throws Exception {
		PageFactory.initElements(driver, this);
	}
}
