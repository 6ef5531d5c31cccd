/*
 * Exercises push handling: GCMIntentService is built and started by hand with a receive intent or
 * a registration intent, and the test then checks the posted notification, its content intent and
 * any toast. The second test seeds two team rows and opens the welcome page as a push would, with
 * "type" set to "gcm", then checks the count in the dialog and where its button leads.
 * runStartedService runs whichever service the app last started, with start id 1.
 */
package zaltavel.quavador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import com.quavador.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class PushTest extends ApiTest {

	/** Runs the service that the app started, as Android would. */
	static void runStartedService() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
		Host.idle();
	}

	@Test
	public void messageShowsNotificationThatOpensHotTen() throws Exception {
		// The app has no task of its own, as when it is closed.
		Activity screen = LoginTest.logIn("bob@example.com", "bob123");

		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Hot 10")
				.putExtra("message", "Dan Wu sent you his Hot 10");
		// Start id 1 delivers the intent as Android would; the next lines read the notification
		// without idling the looper first.
		Robolectric.buildService(GCMIntentService.class, message).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) screen.getSystemService(Activity.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Hot 10", shadowOf(shown).getContentTitle().toString());
		assertEquals("Dan Wu sent you his Hot 10", shadowOf(shown).getContentText().toString());
		// The notification's PendingIntent keeps the intent it was built with, which opens main
		// page position "2", Hot 10.
		Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
		assertEquals("2", opens.getStringExtra("Fragpostion"));

		Intent error = new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("error", "SERVICE_NOT_AVAILABLE");
		// A registration error, with start id 2; idling lets main-looper work such as the toast
		// run before it is read.
		Robolectric.buildService(GCMIntentService.class, error).create().startCommand(0, 2);
		Host.idle();
		assertEquals(screen.getString(R.string.gcm_service_something_wrong), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void welcomeFromPushShowsReceivedCountAndOpensHotTen() throws Exception {
		Activity any = Robolectric.buildActivity(Activity.class).setup().get();
		// Two team rows for 1001; the welcome dialog reports that count.
		Host.loggedIn("1001", "Ann Lee", "", "").InsertHot10Records(HotTenPageTest.entries("Zoe Park", "Yan Ko"));
		Host.open(Host.page("0").putExtra("type", "gcm").putExtra("name", "Ann Lee"));
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_text);
		// Looks for the count with a space on each side, " 2 ", so that "12" would not match; the
		// message text doubles as the failure message.
		assertTrue(message.getText().toString(), message.getText().toString().contains(" 2 "));
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes_continue_btn).performClick();
		// The continue button leads to position "2", the Hot 10 page.
		assertEquals("2", Host.awaitStartedActivity(1000).getStringExtra("Fragpostion"));
	}
}
