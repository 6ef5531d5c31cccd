/*
 * Logs in through the member login screen against the API server held by ApiTest, then checks what
 * logging in stores: the member's preferences, the Hot 10 tables, the dashboard figures and the
 * push registration id. LoadApi.SendTop10Contact with "PUSH" places lists on the server first, and
 * the login then brings them into the team or the personal table. logIn fills the two fields and
 * clicks submit; each test then waits on the started intent or on a dialog. text() reads a
 * TextView and is also used by other tests.
 */
package zaltavel.quavador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.quavador.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import zaltavel.quavador.entity.Contacts_Entity;
import zaltavel.savepointUtils.LoadApi;
import zaltavel.savepointUtils.PreferenceActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ApiTest {

	/**
	 * Builds a new login screen on each call; its submit button can be clicked again later to log
	 * in once more with the same fields.
	 */
	static Activity logIn(String email, String password) throws Exception {
		Activity login = Robolectric.buildActivity(MemberLogin_Activity.class).setup().get();
		((EditText) login.findViewById(R.id.createaccount_email_edtxt)).setText(email);
		((EditText) login.findViewById(R.id.createaccount_password_edtxt)).setText(password);
		login.findViewById(R.id.createaccount_submitbtn_txt).performClick();
		return login;
	}

	@Test
	public void rightPasswordStoresMemberFillsTablesAndOpensWelcome() throws Exception {
		// Bob, in Ann's downline, has sent his Hot 10 to her.
		LoadApi.SendTop10Contact("1002", "{\"upline\":\"1001\"}",
				"[{\"name\":\"Zoe Park\",\"phonenumber\":\"555-0101\",\"score\":\"8\",\"date\":\"12-1-2026\",\"username\":\"Bob Stone\"}]",
				"PUSH", "YOUR_API_TOKEN");
		// Saves a registration id where login reads it, so that login sends it to the server for
		// member 1001.
		RuntimeEnvironment.getApplication().getSharedPreferences("registervalues", 0).edit()
				.putString("regid", "reg-abc").commit();

		logIn("ann@example.com", "ann123");
		// Login makes a network round trip, so this waits up to ten seconds.
		Intent next = Host.awaitStartedActivity(10000);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("0", next.getStringExtra("Fragpostion"));

		Activity any = Robolectric.buildActivity(Activity.class).setup().get();
		assertEquals("1001", PreferenceActivity.getUserid(any));
		assertEquals("Ann Lee", PreferenceActivity.getUserName(any));
		zaltavel.savenpoint.database.DatabaseHandler db = Host.db(any);
		ArrayList<Contacts_Entity> team = db.getHot10ListFromDB();
		// The list sent by 1002 with upline 1001 arrives as one team row that keeps the sender's
		// name.
		assertEquals(1, team.size());
		assertEquals("Zoe Park", team.get(0).getName());
		assertEquals("Bob Stone", team.get(0).getUser_name());
		assertEquals("5400", db.GetDashboardinfo().get(0).getGv());
		// The registration id may be sent after the welcome screen starts, so the test waits until
		// the server records it.
		Host.awaitTrue(() -> "reg-abc".equals(api.tokenOf("1001")), 5000);
	}

	@Test
	public void wrongPasswordShowsInvalidDialog() throws Exception {
		logIn("ann@example.com", "wrong");
		// The message is concatenated onto "" so that a null message compares as the text "null"
		// instead of throwing.
		Host.awaitTrue(() -> "Invalid Username or Password".equals(
				"" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()), 10000);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void loggingInAgainStoresNoDuplicatesAndAFailedRequestShowsAnError() throws Exception {
		// Bob has Dan's list in his team and his own sent list.
		LoadApi.SendTop10Contact("1004", "{\"upline\":\"1002\"}", "[{\"name\":\"Zoe Park\",\"score\":\"8\"}]", "PUSH", "");
		// Member 1004's list goes to 1002's team, and 1002's own sent list comes back into 1002's
		// personal table.
		LoadApi.SendTop10Contact("1002", "{\"upline\":\"1001\"}", "[{\"name\":\"Yan Ko\",\"score\":\"6\",\"date\":\"1-2-2026\"}]", "PUSH", "");
		Activity login = logIn("bob@example.com", "bob123");
		Host.awaitStartedActivity(10000);
		// Waits for the token send so that it does not overlap the second login.
		Host.awaitTrue(() -> api.tokenOf("1002") != null, 5000);
		ScoreTest.settle();
		// Second login with the same fields; the counts below show that each table still holds one
		// row, not two.
		login.findViewById(R.id.createaccount_submitbtn_txt).performClick();
		Host.awaitStartedActivity(10000);
		zaltavel.savenpoint.database.DatabaseHandler db = Host.db(login);
		assertEquals(1, db.getHot10ListFromDB().size());
		assertEquals(1, db.GetPersonalDBContact().size());

		ScoreTest.settle();
		// Stopping the server makes the next login request fail; api.start(0) at the end brings it
		// back, with port 0 letting the system pick a free port.
		api.stop();
		login.findViewById(R.id.createaccount_submitbtn_txt).performClick();
		Host.awaitTrue(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "Something Went wrong".equals("" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()), 10000);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		api.start(0);
	}

	@Test
	public void emptyFieldGivesMandatoryToast() throws Exception {
		// The fields are checked before any request is made, so the toast is already there right
		// after the click.
		logIn("ann@example.com", "");
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.member_login_activity_fill_all_mandatory_fields),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void savedUserStartsOnWelcomeAndDashboardShowsInfo() throws Exception {
		// Bob's own sent list comes back from PULL into the personal table.
		LoadApi.SendTop10Contact("1002", "{\"upline\":\"1001\"}",
				"[{\"name\":\"Yan Ko\",\"phonenumber\":\"555-0102\",\"score\":\"6\",\"date\":\"12-2-2026\",\"username\":\"Bob Stone\"}]",
				"PUSH", "YOUR_API_TOKEN");
		logIn("bob@example.com", "bob123");
		Intent welcome = Host.awaitStartedActivity(10000);

		// The device holds a registration id; the splash sends it for the saved member.
		RuntimeEnvironment.getApplication().getSharedPreferences("gcm_registrar", 0).edit()
				.putString("registration_id", "reg-bob").commit();
		// With a member saved, the splash goes straight to the welcome page and sends the
		// registration id stored under "gcm_registrar".
		Robolectric.buildActivity(Splash_Activity.class).setup();
		Intent start = Host.awaitStartedActivity(10000);
		assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
		assertEquals("0", start.getStringExtra("Fragpostion"));
		assertEquals("reg-bob", api.tokenOf("1002"));

		Activity main = Host.open(welcome);
		main.findViewById(R.id.dashboard_btn).performClick();
		Activity dashboard = Host.open(Host.awaitStartedActivity(1000));
		// The rank is waited for as the sign that the dashboard has loaded; the other fields are
		// then read without waiting.
		Host.awaitTrue(() -> "Silver".equals(text(dashboard, R.id.dashboard_rank_val)), 10000);
		assertEquals("Bob Stone", text(dashboard, R.id.dashboard_distributor_name));
		assertEquals("#1002", text(dashboard, R.id.dashboard_id_val));
		assertEquals("1200", text(dashboard, R.id.dashboard_stats_three_gv_value));
		assertEquals("Yes", text(dashboard, R.id.dashboard_stats_qualifed));
		assertEquals("1", text(dashboard, R.id.dashboard_stats_team_value));
		// The contacts count is "0" because nothing was imported; the Hot 10 count of "1" matches
		// the one list that came back.
		assertEquals("0", text(dashboard, R.id.dashboard_contacts_num_val));
		assertEquals("1", text(dashboard, R.id.dashboard_contacts_num_val_hotten));
		assertEquals("Yan Ko", Host.db(dashboard).GetPersonalDBContact().get(0).getName());
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
