/*
 * Logs into the application in one Cucumber step. The username and password are read from the DB
 * sheet of the test-data spreadsheet and passed to a page object that the hook rebuilds on the
 * inherited driver before every scenario.
 */
package Galnebex.VVAutomation.Stepdefinitions;

import Galnebex.VVAutomation.Pages.LoginToAppPage;
import Galnebex.VVAutomation.Utils.DataPool;
import Galnebex.VVAutomation.Utils.DriverFactory;

import cucumber.api.java.Before;
import cucumber.api.java.en.Given;

public class LoginToAppStepsDefs extends DriverFactory {

    private LoginToAppPage loginToAppPage;

    @Before
    public void setUp() throws Exception {

        loginToAppPage = new LoginToAppPage(driver);

    }

    @Given("^Login to application$")
    public void Login_to_application() throws Throwable
    {
        loginToAppPage.loginApp(DataPool.readExcelData("Testdata_VV", "DB", "Username").get("Value").toString(), DataPool.readExcelData("Testdata_VV", "DB", "Password").get("Value").toString());
    }
}
