/*
 * Hands control to RunAll_Sanity.start; any Throwable it throws ends main.
 */
package Galnebex.VVAutomation;

public class MainClass {

	public static void main(String[] args) throws Throwable {
		RunAll_Sanity.start();
	}

}
