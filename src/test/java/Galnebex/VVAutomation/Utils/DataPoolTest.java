/*
 * Reads rows of the Testdata_VV workbook through DataPool.readExcelData by sheet and key, checking
 * cell text and that an unknown key gives null.
 */
package Galnebex.VVAutomation.Utils;

import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

/**
 * Reading the Testdata_VV workbook as the glue and TestData do.
 */
public class DataPoolTest {

	@Test
	public void rowIsReadByKeyAsDisplayedText() throws Exception {
		Map<String, String> row = DataPool.readExcelData("Testdata_VV", "createAccount", "createAccount");
		Assert.assertTrue(row.get("Value").matches("\\d+"));
		Assert.assertEquals("12345", DataPool.readExcelData("Testdata_VV", "createAccount", "validPassword").get("Value"));
		// The key-only form must return the same row as a lookup in the login_credentials sheet.
		Assert.assertEquals(DataPool.readExcelData("Testdata_VV", "login_credentials", "employee"), DataPool.readExcelData("employee"));
	}

	@Test
	public void missingRowGivesNull() throws Exception {
		Assert.assertNull(DataPool.readExcelData("Testdata_VV", "DB", "no such row"));
	}

}
