/*
 * Covers the discovery flow for member 1002: importing phone contacts, adding a contact by hand,
 * and editing or deleting stored contacts on the review screen. Screens are chained by clicking a
 * button, taking the started intent with Host.awaitStartedActivity and opening it with Host.open.
 * ListViews have no real window here, so list() and rowText() measure and lay them out at 480 by
 * 4000 pixels so that row views exist before getChildAt is called. A result that an edit screen
 * returns is handed back to the review screen by hand with receiveResult.
 */
package zaltavel.quavador;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavador.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zaltavel.quavador.entity.Contacts_Entity;
import zaltavel.savepointUtils.PreferenceActivity;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

	@Before
	public void loggedIn() throws Exception {
		Host.loggedIn("1002", "Bob Stone", "1001", "Ann Lee");
		Robolectric.setupContentProvider(PhoneContacts.class, PhoneContacts.AUTHORITY);
	}

	/**
	 * Position "0" of the main page is the welcome screen, which holds the start-discovery button.
	 */
	static Activity welcome() throws Exception {
		return Host.open(Host.page("0"));
	}

	/**
	 * One layout pass makes the adapter create its rows as child views; 4000 pixels is tall enough
	 * for every row these tests add.
	 */
	static ListView list(Activity activity, int id) {
		ListView list = (ListView) activity.findViewById(id);
		list.measure(0, 0);
		list.layout(0, 0, 480, 4000);
		return list;
	}

	@Test
	public void importKeepsCheckedPhoneContacts() throws Exception {
		// Only the first contact has an email, so the email query later returns a row for that
		// contact alone.
		PhoneContacts.add("11", "Carl Ode", "555-0111", "carl@example.com");
		PhoneContacts.add("12", "Ada Moss", "555-0112", null);
		PhoneContacts.add("13", "Ben Hale", "555-0113", null);

		welcome().findViewById(R.id.start_discovery_btn).performClick();
		Activity first = Host.open(Host.awaitStartedActivity(1000));
		first.findViewById(R.id.importcontacts_rlt).performClick();
		Activity imports = Host.open(Host.awaitStartedActivity(1000));
		ListView rows = list(imports, R.id.contact_listview);
		// Rows load in the background, so the test waits until all three phone contacts are in the
		// adapter.
		Host.awaitTrue(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3, 5000);
		// Sorted by name: Ada, Ben, Carl; Ben is unchecked.
		assertEquals("Ben Hale", rowText(rows, 1, R.id.contact_name_txt));
		// The click on row 1's import area is what leaves Ben out, so only Ada and Carl go on to
		// be stored.
		rows.getChildAt(1).findViewById(R.id.import_contact_rlt).performClick();
		// Drawing the unchecked row asks for no further redraw.
		int[] redraws = { 0 };
		// Counts every data-set change from here on; laying out the unchecked row again below must
		// leave the count at zero.
		rows.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				redraws[0]++;
			}
		});
		// A fresh layout request makes the adapter build the unchecked row's view again.
		rows.requestLayout();
		rowText(rows, 1, R.id.contact_name_txt);
		assertEquals(0, redraws[0]);
		imports.findViewById(R.id.importcontacts_continue_rlt).performClick();

		Activity finish = Host.open(Host.awaitStartedActivity(1000));
		TextView count = (TextView) finish.findViewById(R.id.scoredcontacts_number_txt);
		// The finish screen counts the stored contacts in the background; "2" means only the two
		// checked contacts were saved.
		Host.awaitTrue(() -> "2".equals(count.getText().toString()), 5000);
		ArrayList<Contacts_Entity> stored = Host.db(finish).getAllScoreData("1002");
		assertEquals(2, stored.size());
		// Stored rows follow name order, so index 1 is Carl, the only contact given an email.
		assertEquals("carl@example.com", stored.get(1).getEmail());
		// Continue again, as after going back, hands on the same two.
		imports.findViewById(R.id.importcontacts_continue_rlt).performClick();
		// A second continue must not add the same contacts again: the "list" extra still holds
		// two.
		assertEquals(2, Host.awaitStartedActivity(1000).getParcelableArrayListExtra("list").size());
	}

	@Test
	public void importListIsLaidOutWhileSlowPhoneContactsLoad() throws Exception {
		// Twelve contacts with ids "10" to "21"; each phone number appends i, so i = 10 gives
		// "555-0110".
		for (int i = 10; i < 22; i++) {
			PhoneContacts.add("" + i, "Name " + i, "555-01" + i, null);
		}
		// Each phone query sleeps 100 ms, so the load is still running while the loop below lays
		// out and measures again and again.
		PhoneContacts.phoneDelayMillis = 100;
		Activity imports = Host.open(new Intent(RuntimeEnvironment.getApplication(), ImportContacts_Activity.class));
		ListView rows = list(imports, R.id.contact_listview);
		// Each pass lays the list out with the count of the last pass's measure, then measures
		// again, as scrolling or a dialog would during the load.
		Host.awaitTrue(() -> {
			rows.layout(0, 0, 480, 4000);
			rows.requestLayout();
			rows.measure(0, 0);
			return rows.getAdapter().getCount() == 12;
		}, 5000);
	}

	@Test
	public void importWithNoPhoneContactsGivesToast() throws Exception {
		Activity imports = Host.open(new Intent(RuntimeEnvironment.getApplication(), ImportContacts_Activity.class));
		// Lets the empty load finish first, so the continue click sees a loaded empty list and not
		// one that is still loading.
		Host.idle();
		imports.findViewById(R.id.importcontacts_continue_rlt).performClick();
		assertEquals(imports.getString(R.string.import_have_no_contact), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Fills the three fields and submits, then returns the same screen so the caller can submit on
	 * it again.
	 */
	static Activity addContact(Activity screen, String name, String phone, String email) {
		((EditText) screen.findViewById(R.id.contactname_edtxt)).setText(name);
		((EditText) screen.findViewById(R.id.contactnumber_edtxt)).setText(phone);
		((EditText) screen.findViewById(R.id.contactemail_edtxt)).setText(email);
		screen.findViewById(R.id.addcontact_submit_btn).performClick();
		return screen;
	}

	@Test
	public void addContactChecksNameAndEmailThenStoresAndGoesToDashboard() throws Exception {
		Activity dashboard = Host.open(Host.page("1"));
		dashboard.findViewById(R.id.add_contact_rltt).performClick();
		Activity add = Host.open(Host.awaitStartedActivity(1000));

		// The cases run in order: a blank name, then a malformed email, then valid input; each
		// check reads only the latest toast.
		addContact(add, "", "555", "");
		assertEquals(add.getString(R.string.add_contact_not_left_blank), ShadowToast.getTextOfLatestToast());
		addContact(add, "Eve Tran", "555", "eve@mail");
		assertEquals(add.getString(R.string.add_contact_invalid_email_id), ShadowToast.getTextOfLatestToast());
		addContact(add, "Eve Tran", "555-0120", "eve@mail.com");
		// A valid submit stores the contact at once, before the confirm dialog's button is
		// pressed.
		assertEquals("Eve Tran", Host.db(add).getAllScoreData("1002").get(0).getName());

		// The confirm dialog's positive button returns to the main page at position "1", the
		// dashboard.
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		Intent next = Host.awaitStartedActivity(1000);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("Fragpostion"));
	}

	@Test
	public void reviewEditsAndDeletesStoredContacts() throws Exception {
		// A plain Activity serves only as a Context for the database and the preferences.
		Activity any = Robolectric.buildActivity(Activity.class).setup().get();
		zaltavel.savenpoint.database.DatabaseHandler db = Host.db(any);
		db.AddContactIntoDB("21", "Gil Roy", "555-0121", "", "0", "1002");
		db.AddContactIntoDB("22", "Fay Lum", "555-0122", "", "0", "1002");
		// With status "1" saved, the start button shows a dialog, and its OK button leads to the
		// review screen instead of the import screens used in the first test.
		PreferenceActivity.saveStatus(any, "1", "1002");

		welcome().findViewById(R.id.start_discovery_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_ok_btn).performClick();
		Activity review = Host.open(Host.awaitStartedActivity(1000));
		ListView rows = list(review, R.id.review_list);
		Host.awaitTrue(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2, 5000);

		// Fay (first by name) is renamed, then Gil is deleted.
		rows.performItemClick(null, 0, 0);
		Intent editIntent = Host.awaitStartedActivity(1000);
		Activity edit = Host.open(editIntent);
		((EditText) edit.findViewById(R.id.contactname_edtxt)).setText("Fay Lumen");
		edit.findViewById(R.id.popup_update_button).performClick();
		Host.awaitTrue(edit::isFinishing, 5000);
		// Robolectric does not deliver activity results by itself, so the edit screen's result
		// code and intent are passed to the review screen, which then refreshes its list.
		shadowOf(review).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		assertEquals("Fay Lumen", rowText(rows, 0, R.id.reviewcontact_contactanme));

		rows.performItemClick(null, 1, 1);
		editIntent = Host.awaitStartedActivity(1000);
		edit = Host.open(editIntent);
		edit.findViewById(R.id.popup_delete_button).performClick();
		Activity deleting = edit;
		Host.awaitTrue(deleting::isFinishing, 5000);
		shadowOf(review).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		assertEquals(1, rows.getAdapter().getCount());

		// Reads back from the database, not the adapter, to check that the rename and the delete
		// were both written.
		ArrayList<Contacts_Entity> stored = db.getReviewUserList();
		assertEquals(1, stored.size());
		assertEquals("Fay Lumen", stored.get(0).getName());

		review.findViewById(R.id.reviewcontacts_continue_btn).performClick();
		assertEquals(Finish.class.getName(), Host.awaitStartedActivity(1000).getComponent().getClassName());
		// Continuing from review moves the saved status from "1" to "2".
		assertEquals("2", PreferenceActivity.getStatus(any));
		// A contact added by hand from Review shows in Review.
		review.findViewById(R.id.Add_contact_btn).performClick();
		Activity add = Host.open(Host.awaitStartedActivity(1000));
		addContact(add, "Hal Kim", "555-0123", "");
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		// Because the add screen was started from review, its positive button opens review again,
		// which now lists Fay and Hal by name.
		Activity again = Host.open(Host.awaitStartedActivity(1000));
		ListView after = list(again, R.id.review_list);
		Host.awaitTrue(() -> after.getAdapter() != null && after.getAdapter().getCount() == 2, 5000);
		assertEquals("Hal Kim", rowText(after, 1, R.id.reviewcontact_contactanme));
		// A second contact from the same screen: Review gets Fay, Hal and Ivy once each.
		addContact(add, "Ivy Lo", "555-0124", "");
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		// The same add screen is reused; the started intent's "list" extra must hold three entries
		// with none repeated.
		assertEquals(3, Host.awaitStartedActivity(1000).getParcelableArrayListExtra("list").size());
	}

	static String rowText(ListView rows, int position, int id) {
		// Measures and lays out again before reading, since a data change may have replaced the
		// row views.
		rows.measure(0, 0);
		rows.layout(0, 0, 480, 4000);
		return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
	}
}
