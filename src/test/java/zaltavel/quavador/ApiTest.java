package zaltavel.quavador;

import org.junit.After;
import org.junit.Before;

import api.ApiServer;

/** Tests that talk to the API stand-in: it runs for each test, with the app's client pointed at it. */
public abstract class ApiTest {

	ApiServer api;

	@Before
	public void startApi() throws Exception {
		api = Host.startApi();
	}

	@After
	public void stopApi() {
		api.stop();
	}
}
