/*
 * Robolectric tests of the My Contacts list, the contact details screen and the take-action
 * screen. Before each test the member 1002, Bob, gets three contacts with different answer counts
 * in the local database. Helpers open the dashboard, wait for its counter, tap the contacts tile
 * and wait for the list rows; each assertion then follows a tap through the intent it starts, the
 * dialog it shows or the rows it changes.
 */
package zaltavel.quavador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavador.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zaltavel.savenpoint.database.DatabaseHandler;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

	DatabaseHandler db;

	/** Bob has three contacts: Ann with all nine answers, Ken with seven, Liz with one. */
	@Before
	public void bobWithScoredContacts() throws Exception {
		// The returned handler is kept so tests can seed contacts now and later check them, as the
		// delete step does through getMyUserList.
		db = Host.loggedIn("1002", "Bob Stone", "1001", "Ann Lee");
		// Contacts are added as Liz, Ken, Amy, while the list is expected to show Amy, Ken, Liz.
		db.AddContactIntoDB("51", "Liz Ray", "555-0151", "", "0", "1002");
		db.AddContactIntoDB("52", "Ken Obi", "555-0152", "", "0", "1002");
		db.AddContactIntoDB("53", "Amy Fox", "555-0153", "", "0", "1002");
		// Amy (53) answers questions 1 to 9 and Ken (52) questions 1 to 7; Liz (51) answers only
		// question 1. Their badges are expected as 10, 7 and 1.
		for (int q = 1; q <= 9; q++) {
			db.selectQUestion("1", "" + q, "53", "1002");
			if (q <= 7) {
				db.selectQUestion("1", "" + q, "52", "1002");
			}
		}
		db.selectQUestion("1", "1", "51", "1002");
	}

	static Activity myContacts() throws Exception {
		Activity dashboard = Host.open(Host.page("1"));
		// Waits until the dashboard counter reads 3, so the tile is tapped only after the seeded
		// contacts have loaded.
		Host.awaitTrue(() -> "3".equals(LoginTest.text(dashboard, R.id.dashboard_contacts_num_val)), 5000);
		dashboard.findViewById(R.id.my_contact_rlt).performClick();
		// The tile click only starts an intent; Host.open builds the started activity so the
		// caller gets the My Contacts screen.
		return Host.open(Host.awaitStartedActivity(1000));
	}

	static ListView rows(Activity page, int count) throws Exception {
		return HotTenPageTest.rows(page, R.id.contact_list, count);
	}

	@Test
	public void myContactsOpenDetailsSendSmsEditAndDelete() throws Exception {
		Activity page = myContacts();
		ListView rows = rows(page, 3);
		assertEquals("Amy Fox", DiscoveryTest.rowText(rows, 0, R.id.message_user_name));
		assertEquals("10", DiscoveryTest.rowText(rows, 0, R.id.hot_ten_score_numtexttt));

		// Tapping the name opens the details screen, with firstname expected to be the first word
		// of the name: Amy from Amy Fox.
		rows.getChildAt(0).findViewById(R.id.message_user_name).performClick();
		Intent open = Host.awaitStartedActivity(1000);
		assertEquals("Amy", open.getStringExtra("firstname"));
		Activity details = Host.open(open);
		assertEquals("Amy Fox", LoginTest.text(details, R.id.contactdetails_name));
		// Tapping the second question box shows its green state and hides the first box's green
		// one.
		details.findViewById(R.id.contactdetails_que_box_rlt_two).performClick();
		assertEquals(View.VISIBLE, details.findViewById(R.id.contactdetails_que_box_rlt_two_gr).getVisibility());
		assertEquals(View.GONE, details.findViewById(R.id.contactdetails_que_box_rlt_one_green).getVisibility());
		details.findViewById(R.id.contactdetails_sendsms_rlt).performClick();
		Intent sms = Host.awaitStartedActivity(1000);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// The SMS goes to the stored phone through an smsto: URI; the body greets her by first
		// name, is signed with Bob's first name and ends in a link built from his id 1002.
		assertEquals("smsto:555-0153", sms.getDataString());
		String text = sms.getStringExtra("sms_body");
		assertTrue(text, text.startsWith("Hi Amy,\n"));
		assertTrue(text, text.contains("Thanks, Bob\n"));
		assertTrue(text, text.endsWith("http://www.1002.acmesite.example/products_sc.html"));

		// Amy is on the phone too; the edit changes her email there.
		Robolectric.setupContentProvider(PhoneContacts.class, PhoneContacts.AUTHORITY);
		PhoneContacts.add("53", "Amy Fox", "555-0153", null);
		// The button with the delete id opens the edit screen, prefilled with her number.
		details.findViewById(R.id.contactdetails_deletebutton).performClick();
		Activity edit = Host.open(Host.awaitStartedActivity(1000));
		assertEquals("555-0153", ((EditText) edit.findViewById(R.id.contactnumber_edtxt)).getText().toString());
		((EditText) edit.findViewById(R.id.contactname_edtxt)).setText("Amy Foxe");
		((EditText) edit.findViewById(R.id.contactemail_edtxt)).setText("amy@example.com");
		edit.findViewById(R.id.popup_update_button).performClick();
		Activity editing = edit;
		// The screen finishing marks the update as done; the phone contact then holds the new
		// email at index 3, after id, name and phone.
		Host.awaitTrue(editing::isFinishing, 5000);
		assertEquals("amy@example.com", PhoneContacts.contacts.get(0)[3]);

		// A fresh My Contacts page reads the database again, so the edited name Amy Foxe shows.
		page = Host.open(Host.page("3"));
		rows = rows(page, 3);
		assertEquals("Amy Foxe", DiscoveryTest.rowText(rows, 0, R.id.message_user_name));
		View liz = rows.getChildAt(2);
		// Swiping Liz's row left and tapping message_relative removes her from the database; both
		// the database and the adapter must end with 2 rows.
		HotTenPageTest.swipeLeft(liz);
		liz.findViewById(R.id.message_relative).performClick();
		Host.awaitTrue(() -> db.getMyUserList().size() == 2, 5000);
		assertEquals(2, rows.getAdapter().getCount());
	}

	@Test
	public void myContactsLeftWhileLoadingFillsNothing() throws Exception {
		// Background work is held back, so the activity is already destroyed when the load runs;
		// the test passes if that late result throws nothing.
		PausedExecutorService background = Host.pauseBackgroundTasks();
		Robolectric.buildActivity(MainActivity.class, Host.page("3")).setup().pause().stop().destroy();
		background.runAll();
		Host.idle();
	}

	@Test
	public void badgeColourFollowsTheScore() throws Exception {
		Activity page = myContacts();
		ListView rows = rows(page, 3);
		// Score 10 shows green, 7 blue and 1 red, matching the three seeded contacts in list
		// order.
		int[] colours = { R.color.greencircle, R.color.bluecircle, R.color.redcircle };
		String[] scores = { "10", "7", "1" };
		for (int i = 0; i < 3; i++) {
			TextView badge = (TextView) rows.getChildAt(i).findViewById(R.id.hot_ten_score_numtexttt);
			assertEquals(scores[i], badge.getText().toString());
			assertEquals(page.getResources().getColor(colours[i]), badge.getCurrentTextColor());
		}
	}

	@Test
	public void callDialsTheCleanedNumber() throws Exception {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), ContactDetails_Activity.class)
				.putExtra("name", "Amy Fox").putExtra("phone", "[\"+15551234\"]").putExtra("firstname", "Amy");
		Activity details = Host.open(open);
		details.findViewById(R.id.contactdetails_callbutton).performClick();
		// The call waits for a confirmation dialog and is placed only after its OK button.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_ok_btn).performClick();
		Intent call = Host.awaitStartedActivity(1000);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:15551234", call.getDataString());
	}

	@Test
	public void takeActionShowsScriptEditAppointmentAndEndCall() throws Exception {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), ContactDetails_Activity.class)
				.putExtra("name", "Ken Obi").putExtra("phone", "555-0152").putExtra("firstname", "Ken").putExtra("id", "52");
		Activity details = Host.open(open);
		details.findViewById(R.id.contactdetails_takeaction_rlt).performClick();
		Activity action = Host.open(Host.awaitStartedActivity(1000));
		assertEquals("Ken Obi", LoginTest.text(action, R.id.takeaction_name));
		assertTrue(LoginTest.text(action, R.id.takeaction_script_text).startsWith("Hi Ken,"));
		// The delete button is visible and passes the contact's id on as Rev_id, 52 here.
		assertEquals(View.VISIBLE, action.findViewById(R.id.takeaction_deletebutton).getVisibility());

		action.findViewById(R.id.takeaction_deletebutton).performClick();
		assertEquals("52", Host.awaitStartedActivity(1000).getStringExtra("Rev_id"));
		action.findViewById(R.id.takeaction_appointment_btn).performClick();
		assertEquals("content://com.android.calendar/time", Host.awaitStartedActivity(1000).getDataString());
		action.findViewById(R.id.takeaction_endcall_btn).performClick();
		View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.endcallpopup_date_val).getRootView();
		assertTrue(((TextView) dialog.findViewById(R.id.endcallpopup_date_val)).getText().length() > 0);
		// The three boxes are one choice: each first tap selects, also after another box and
		// after the dialog is opened again.
		int[] taps = { R.id.endcallpopup_noanswer_selectbox, R.id.endcallpopup_setappoint_selectbox,
				R.id.endcallpopup_noanswer_selectbox };
		// After each tap the tapped box must be active; the final check makes sure the earlier
		// choice went back to bt_radio2x.
		for (int box : taps) {
			dialog.findViewById(box).performClick();
			assertEquals(R.drawable.bt_radio_active2x, shadowOf(dialog.findViewById(box).getBackground()).getCreatedFromResId());
		}
		assertEquals(R.drawable.bt_radio2x,
				shadowOf(dialog.findViewById(R.id.endcallpopup_setappoint_selectbox).getBackground()).getCreatedFromResId());
		// Reopening the dialog must start from a state where one tap activates a box.
		action.findViewById(R.id.takeaction_endcall_btn).performClick();
		View again = ShadowDialog.getLatestDialog().findViewById(R.id.endcallpopup_noanswer_selectbox);
		again.performClick();
		assertEquals(R.drawable.bt_radio_active2x, shadowOf(again.getBackground()).getCreatedFromResId());
		action.findViewById(R.id.takeaction_callbutton).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_ok_btn).performClick();
		assertEquals("tel:555-0152", Host.awaitStartedActivity(1000).getDataString());

		// Without a number no call is made, and the user is told so.
		Activity noPhone = Host.open(new Intent(RuntimeEnvironment.getApplication(), TakeAction_Activity.class));
		noPhone.findViewById(R.id.takeaction_callbutton).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_ok_btn).performClick();
		assertEquals(noPhone.getString(R.string.call_not_placed), ShadowToast.getTextOfLatestToast());
	}
}
