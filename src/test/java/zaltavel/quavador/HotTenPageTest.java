/*
 * Checks the Hot 10 page, which is position "2" of the main page, for member 1001: its team rows,
 * its personal rows, and the dialog shown when the team list is empty. entries() seeds rows
 * straight into the database before the page opens. rows() waits for the adapter count and then
 * lays the list out so that getChildAt works. swipeLeft feeds a fling to the row's touch listener
 * by hand, and pauseBackgroundTasks holds the AsyncTask delete so that a layout pass can run while
 * the delete is still pending.
 */
package zaltavel.quavador;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavador.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;

import zaltavel.quavador.entity.Contacts_Entity;
import zaltavel.savenpoint.database.DatabaseHandler;

@RunWith(RobolectricTestRunner.class)
public class HotTenPageTest {

	/**
	 * The database opened by the login step before each test; tests seed it and read it back.
	 */
	DatabaseHandler db;

	@Before
	public void annLoggedIn() throws Exception {
		db = Host.loggedIn("1001", "Ann Lee", "", "");
	}

	/**
	 * Builds one entry per name; all share the same phone, score "8", date and sender, so only the
	 * name tells them apart.
	 */
	static ArrayList<Contacts_Entity> entries(String... names) {
		ArrayList<Contacts_Entity> list = new ArrayList<>();
		for (String name : names) {
			Contacts_Entity e = new Contacts_Entity();
			e.setName(name);
			e.setPhone("555-0199");
			e.setTotal_ans("8");
			e.setDate("12-3-2026");
			e.setUser_name("Bob Stone");
			list.add(e);
		}
		return list;
	}

	static Activity page() throws Exception {
		return Host.open(Host.page("2"));
	}

	static ListView rows(Activity page, int id, int count) throws Exception {
		ListView rows = (ListView) page.findViewById(id);
		Host.awaitTrue(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == count, 5000);
		// Row 0 is read only for its side effect: measuring and laying out the list so that its
		// child views exist.
		DiscoveryTest.rowText(rows, 0, R.id.message_user_name);
		return rows;
	}

	/** A left fling as the row's swipe listener sees it. */
	static void swipeLeft(View row) {
		View horizontal = row.findViewById(R.id.horizontal);
		View.OnTouchListener listener = shadowOf(horizontal).getOnTouchListener();
		long t = SystemClock.uptimeMillis();
		// x falls from 400 to 50 at y 10, with events 20 ms apart: down, two moves, then up, a
		// 350-pixel fling to the left.
		float[] xs = { 400, 300, 150, 50 };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 4; i++) {
			listener.onTouch(horizontal, MotionEvent.obtain(t, t + 20 * i, actions[i], xs[i], 10, 0));
		}
	}

	@Test
	public void teamRowsOpenTakeActionAndSwipeDeletes() throws Exception {
		db.InsertHot10Records(entries("Zoe Park", "Yan Ko"));
		Activity page = page();
		ListView rows = rows(page, R.id.hot_temlist, 2);
		View first = rows.getChildAt(0);
		first.findViewById(R.id.message_user_name).performClick();
		Intent action = Host.awaitStartedActivity(1000);
		assertEquals(TakeAction_Activity.class.getName(), action.getComponent().getClassName());
		// Keeps the tapped row's name so the test can later check that this row is the one the
		// swipe deleted.
		String opened = action.getStringExtra("name");

		swipeLeft(first);
		// The swipe reveals the row's delete block.
		assertEquals(View.VISIBLE, first.findViewById(R.id.block_bottom_linear).getVisibility());
		// The list is laid out again before the background delete is done.
		PausedExecutorService background = Host.pauseBackgroundTasks();
		first.findViewById(R.id.message_relative).performClick();
		// This layout pass runs while the adapter still holds both rows and the delete is only
		// queued.
		rows.layout(0, 0, 480, 3000);
		background.runAll();
		Host.awaitTrue(() -> db.getHot10ListFromDB().size() == 1, 5000);
		assertEquals(1, rows.getAdapter().getCount());
		// The row that remains is not the one that was opened and then swiped.
		assertEquals(false, opened.equals(db.getHot10ListFromDB().get(0).getName()));
	}

	@Test
	public void personalRowsOpenContactDetails() throws Exception {
		db.Insertpersonal(entries("Xia Moe"));
		Activity page = page();
		// Switches to the personal tab, whose list shows the personal table.
		page.findViewById(R.id.contact_all_rlt).performClick();
		ListView rows = rows(page, R.id.contact_list, 1);
		rows.getChildAt(0).findViewById(R.id.message_user_name).performClick();
		Intent details = Host.awaitStartedActivity(1000);
		assertEquals(ContactDetails_Activity.class.getName(), details.getComponent().getClassName());
		// The details screen receives only the first word of the stored name, as "firstname".
		assertEquals("Xia", details.getStringExtra("firstname"));
	}

	@Test
	public void emptyTeamTabShowsItsDialog() throws Exception {
		Activity page = page();
		// With no team rows seeded, the page raises its empty-list dialog; the wait needs both a
		// latest dialog and its title view before reading them.
		Host.awaitTrue(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title) != null, 5000);
		View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title).getRootView();
		assertEquals(page.getString(R.string.hot_ten_fragment_show_dialog_title),
				((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		assertEquals(page.getString(R.string.hot_list_recieve_dialog_msg),
				((TextView) dialog.findViewById(R.id.message_text)).getText().toString());
	}
}
