package Galnebex.VVAutomation.Utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Reads and writes the test-data workbooks under src/test/resources/testdata. A sheet's first row
 * holds the column names and each later row is keyed by its first cell.
 */
public class DataPool {

	private static final String FOLDER = "src/test/resources/testdata/";

	private static final String LOGIN_SHEET = "login_credentials";

	/**
	 * Returns the row of the sheet whose first cell is rowKey, as column name to cell text, or
	 * null when no row has that key.
	 */
	public static Map<String, String> readExcelData(String workbook, String sheetName, String rowKey) throws IOException {
		DataFormatter formatter = new DataFormatter();
		try (FileInputStream in = new FileInputStream(FOLDER + workbook + ".xlsx"); Workbook book = new XSSFWorkbook(in)) {
			Sheet sheet = book.getSheet(sheetName);
			Row header = sheet.getRow(0);
			for (Row row : sheet) {
				if (row.getRowNum() > 0 && rowKey.equals(formatter.formatCellValue(row.getCell(0)))) {
					Map<String, String> data = new LinkedHashMap<String, String>();
					for (int col = 0; col < header.getLastCellNum(); col++) {
						data.put(formatter.formatCellValue(header.getCell(col)), formatter.formatCellValue(row.getCell(col)));
					}
					return data;
				}
			}
		}
		return null;
	}

	public static Map<String, String> readExcelData(String rowKey) throws IOException {
		return readExcelData("Testdata_VV", LOGIN_SHEET, rowKey);
	}

	/**
	 * Writes value into one cell (row and column counted from 0) of a Testdata_VV sheet and saves
	 * the workbook.
	 */
	public static void writeInExcelData(String value, int row, int col, String sheetName) throws IOException {
		String path = FOLDER + "Testdata_VV.xlsx";
		try (FileInputStream in = new FileInputStream(path); Workbook book = new XSSFWorkbook(in)) {
			Sheet sheet = book.getSheet(sheetName);
			Row sheetRow = sheet.getRow(row) == null ? sheet.createRow(row) : sheet.getRow(row);
			sheetRow.createCell(col).setCellValue(value);
			try (FileOutputStream out = new FileOutputStream(path)) {
				book.write(out);
			}
		}
	}

}
