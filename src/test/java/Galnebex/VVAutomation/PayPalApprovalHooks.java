package Galnebex.VVAutomation;

import Galnebex.VVAutomation.Utils.PropertyReader;

import cucumber.api.java.After;
import cucumber.api.java.Before;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Assert;

/**
 * The tests' switch of the stand-in PayPal (stubs/shop), which approves no payment by default: a
 * scenario tagged @PayPalApproved runs with it approving PayPal payments, and it refuses again
 * afterwards.
 */
public class PayPalApprovalHooks {

	@Before("@PayPalApproved")
	public void approve() throws IOException {
		tellStandIn(true);
	}

	@After("@PayPalApproved")
	public void refuse() throws IOException {
		tellStandIn(false);
	}

	private static void tellStandIn(boolean approve) throws IOException {
		URL url = new URL(new URL(new PropertyReader().readProperty("appURL")), "/paypal/test/approve?approve=" + approve);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setRequestMethod("POST");
		Assert.assertEquals(200, connection.getResponseCode());
		connection.disconnect();
	}

}
