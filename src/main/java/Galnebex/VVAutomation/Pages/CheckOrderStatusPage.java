/*
 * Page object for an order-history page, with a sort drop-down and a table of order links. Each
 * check method first confirms that the table or drop-down is shown and that the page has loaded.
 * The sort checks then compare the order numbers in the first two rows, so they should be called
 * after a "Most Recent" or "Least Recent" choice has been applied.
 */
package Galnebex.VVAutomation.Pages;

import Galnebex.VVAutomation.Utils.DriverFactory;
import Galnebex.VVAutomation.Utils.UtilityMethods;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

public class CheckOrderStatusPage extends DriverFactory {
    private static final String PAGE_TITLE = "Preppy Men’s Clothing, Women’s Clothing and Men’s Silk Ties – Vineyard Vines";
    private static final String PAGE_URL = "/Vineyard-Vines";


    // CSS's
    private static final String SIZE_LI_CLASS_SELECTED = "ul[class='swatches size'] li[class='selected'] a";

    /**
     * Looks the heading up again on every call and waits up to 15 seconds for it to be visible. A
     * TimeoutException ends the step if it never appears.
     */
    private WebElement pageHeading() {
        return new WebDriverWait(driver, 15).
                until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("h1.pageheading_title.pageheading_title-static")));
    }
    @FindBy(xpath = "//parent::div[@class='btn-select btn-small custom-select']//select")
    public WebElement showDropDown;

    @FindBy(xpath ="//parent::div[@class='layout_primary layout_primary-d']//table[@class='account_history']")
    public WebElement ordersDetailTable;

    @FindBy(xpath ="//parent::div[@class='layout_primary layout_primary-d']//table[@class='account_history']/tbody/tr/td/a[@class='account_history_link']")
    public WebElement orderNumberLink;

    @FindBy(xpath ="//parent::table[@class= 'account_history']//tr[1]/td[1][@class= 'account_history_cell']/a")
    public WebElement firstOrderDetailLink;

    @FindBy(xpath ="//parent::table[@class= 'account_history']//tr[2]/td[1][@class= 'account_history_cell']/a")
    public WebElement secondOrderDetailLink;

    /**
     * Exact match on the heading text "Check Order Status".
     */
    public void CheckOrderStatusWebPage() {
        Assert.assertEquals("Check Order Status", pageHeading().getText());
    }


    public CheckOrderStatusPage(WebDriver driver) throws Exception {
        PageFactory.initElements(driver, this);
    }

    /**
     * Each option must equal one of the two allowed labels, but the order and the presence of both
     * are not checked. For example, options "Most Recent", "Least Recent" pass, and an extra
     * "Oldest" fails on its own assertTrue. With no options, nothing is asserted.
     */
    public void verifyOrderStatusShowDropDownValues() throws Throwable {
        UtilityMethods.verifyElementDisplayed(showDropDown);
        String[] showDropDownValues = {"Most Recent", "Least Recent"};
        List<WebElement> options = new Select(showDropDown).getOptions();

        for (WebElement option : options) {
            boolean match = false;
            for (int i = 0; i < (showDropDownValues.length); i++) {
                if (option.getText().equals(showDropDownValues[i])) {
                    match = true;
                }
            }
            Assert.assertTrue(match);
        }
    }

    /**
     * Acts on the element passed in, not the showDropDown field. Typing the label into the focused
     * select lets the browser pick the option whose text matches the keys.
     */
    public void clickOnShowDropdownAndSelectValue(WebElement showDropdown, String showDropDownValue) throws Throwable {
        showDropdown.click();
        showDropdown.sendKeys(showDropDownValue);

    }

    /**
     * Reads the number after the first '#' in each of the first two rows. For example, "#1234"
     * above "#1250" passes, since 1234 < 1250. If either text is empty or has no '#', no assertion
     * is made. Any non-digit after '#' makes Integer.parseInt throw NumberFormatException.
     */
    public void verifySortedOrdersOnOrderStatusPageWithLeastRecentOption()throws Throwable {
        UtilityMethods.verifyElementDisplayed(ordersDetailTable);
        UtilityMethods.waitForPageLoadAndPageReady();
        String firstOrderNo=firstOrderDetailLink.getText().toString();
        String secondOrderNo=secondOrderDetailLink.getText().toString();
        if(!StringUtils.isEmpty(firstOrderNo) && firstOrderNo.contains("#")) {
            if (!StringUtils.isEmpty(secondOrderNo) && secondOrderNo.contains("#")) {
                Assert.assertTrue(Integer.parseInt(firstOrderNo.substring(firstOrderNo.indexOf('#') + 1)) < Integer.parseInt(secondOrderNo.substring(secondOrderNo.indexOf('#') + 1)));
            }
                }

        }

    /**
     * Mirror of the least-recent check: "#1250" above "#1234" passes, since 1250 > 1234. Texts
     * without '#' skip the assertion in the same way.
     */
    public void verifySortedOrdersOnOrderStatusPageWithMostRecentOption()throws Throwable{
        UtilityMethods.verifyElementDisplayed(ordersDetailTable);
        UtilityMethods.waitForPageLoadAndPageReady();
        String firstOrderNo=firstOrderDetailLink.getText().toString();
        String secondOrderNo=secondOrderDetailLink.getText().toString();
        if(!StringUtils.isEmpty(firstOrderNo) && firstOrderNo.contains("#")) {
            if (!StringUtils.isEmpty(secondOrderNo) && secondOrderNo.contains("#")) {
                Assert.assertTrue(Integer.parseInt(firstOrderNo.substring(firstOrderNo.indexOf('#') + 1)) > Integer.parseInt(secondOrderNo.substring(secondOrderNo.indexOf('#') + 1)));
            }
        }
    }

    }
