/*
 * Drives the dashboard page and the notification bell in each screen's header under Robolectric,
 * checking which activity and extras each tap starts. Before each test, member 1002 is stored as
 * logged in under upline 1001, and the PhoneContacts provider is registered. tap() clicks a view
 * and then runs the main looper until the app starts an activity, so each tap's intent is used up
 * before the next tap. Follow-on screens are built from the intents the app produced, through
 * Host.open.
 */
package zaltavel.quavador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.quavador.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	/**
	 * Runs before each test: it saves the member and creates the database, then registers
	 * PhoneContacts under the contacts authority so the app's contact queries reach it.
	 */
	@Before
	public void loggedIn() throws Exception {
		Host.loggedIn("1002", "Bob Stone", "1001", "Ann Lee");
		Robolectric.setupContentProvider(PhoneContacts.class, PhoneContacts.AUTHORITY);
	}

	/**
	 * Returns the intent of the next started activity, or null after one second; a null fails at
	 * the caller's first dereference.
	 */
	static Intent tap(Activity screen, int id) throws Exception {
		screen.findViewById(id).performClick();
		return Host.awaitStartedActivity(1000);
	}

	@Test
	public void tilesOpenTheirScreens() throws Exception {
		Activity dashboard = Host.open(Host.page("1"));
		// The contacts count is filled in by background work, so the test waits for it before
		// tapping; with no stored contacts it reads "0".
		Host.awaitTrue(() -> "0".equals(LoginTest.text(dashboard, R.id.dashboard_contacts_num_val)), 5000);
		// The Hot 10 tile reopens the main page at position "2"; the extra's key is spelled as the
		// app writes it.
		assertEquals("2", tap(dashboard, R.id.hot_ten_rlt).getStringExtra("Fragpostion"));
		assertEquals(AddContact_Activity.class.getName(), tap(dashboard, R.id.add_contact_rltt).getComponent().getClassName());

		// My Contacts shows a confirm dialog first; only its OK button starts the import screen.
		dashboard.findViewById(R.id.my_contact_rlt).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_logout_ok_btn).performClick();
		assertEquals(ImportContactFirst_Activity.class.getName(), Host.awaitStartedActivity(1000).getComponent().getClassName());

		Intent signup = tap(dashboard, R.id.new_signup_rlttt);
		assertEquals(ShowCoinCatlog.class.getName(), signup.getComponent().getClassName());
		assertEquals("http://www.1002.zaltavel.com/join_now.html", signup.getStringExtra("url"));
		Intent office = tap(dashboard, R.id.backoffice_rel);
		assertEquals(ShowCoinCatlog.class.getName(), office.getComponent().getClassName());
		assertEquals("https://www.zaltavel.com/login.html", office.getStringExtra("url"));
		Intent central = tap(dashboard, R.id.centralapp_rel);
		assertEquals(MyActivity.class.getName(), central.getComponent().getClassName());

		// Opens the central-app screen from the intent the dashboard built, so its header and web
		// view are set from that intent.
		Activity web = Host.open(central);
		assertEquals("7.2 Central App", LoginTest.text(web, R.id.header_title));
		assertEquals("http://sp2training.com", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void everyHeaderBellOpensNotifications() throws Exception {
		Intent[] screens = { Host.page("0"), Host.page("1"), new Intent(RuntimeEnvironment.getApplication(), ImportContactFirst_Activity.class),
				new Intent(RuntimeEnvironment.getApplication(), ImportContacts_Activity.class),
				new Intent(RuntimeEnvironment.getApplication(), Finish.class),
				new Intent(RuntimeEnvironment.getApplication(), ReviewContact_Activity.class),
				new Intent(RuntimeEnvironment.getApplication(), Score_New.class),
				new Intent(RuntimeEnvironment.getApplication(), ScoreComplete_Activity.class),
				new Intent(RuntimeEnvironment.getApplication(), Hot_Ten_Activity.class),
				new Intent(RuntimeEnvironment.getApplication(), Hot_TenDelivered_Activity.class),
				new Intent(RuntimeEnvironment.getApplication(), ContactDetails_Activity.class),
				new Intent(RuntimeEnvironment.getApplication(), TakeAction_Activity.class) };
		// Each screen is opened fresh and its bell is tapped; the message names the screen whose
		// bell failed.
		for (Intent screen : screens) {
			Intent opened = tap(Host.open(screen), R.id.header_notification_rlt);
			assertEquals(screen.getComponent().getShortClassName(), Notification_Activity.class.getName(),
					opened.getComponent().getClassName());
		}
		Activity notifications = Host.open(new Intent(RuntimeEnvironment.getApplication(), Notification_Activity.class));
		notifications.findViewById(R.id.headerback).performClick();
		// The back arrow on the notifications screen finishes it rather than starting another
		// screen.
		assertTrue(notifications.isFinishing());
	}
}
