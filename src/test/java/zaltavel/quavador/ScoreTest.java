package zaltavel.quavador;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.quavador.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zaltavel.savenpoint.database.DatabaseHandler;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest extends ApiTest {

	DatabaseHandler db;

	@Before
	public void bobWithContacts() throws Exception {
		db = Host.loggedIn("1002", "Bob Stone", "1001", "Ann Lee");
		for (int i = 10; i < 22; i++) {
			db.AddContactIntoDB("" + i, "Contact " + i, "555-01" + i, "", "0", "1002");
		}
	}

	static Activity scoreScreen() throws Exception {
		Activity finish = Host.open(new Intent(RuntimeEnvironment.getApplication(), Finish.class));
		finish.findViewById(R.id.relative_layout1111).performClick();
		Activity score = Host.open(Host.awaitStartedActivity(1000));
		Host.awaitTrue(() -> "12".equals(LoginTest.text(score, R.id.contactnum_totalnum)), 5000);
		return score;
	}

	/** Lets the screen's background load finish and post its result. */
	static void settle() throws InterruptedException {
		for (int i = 0; i < 5; i++) {
			Thread.sleep(60);
			Host.idle();
		}
	}

	/** Scores the first ten contacts: "known over a year" for all, "been to their home" for odd ones. */
	static void scoreTen(Activity score) throws Exception {
		for (int i = 0; i < 10; i++) {
			score.findViewById(R.id.person_rl).performClick();
			if (i % 2 == 1) {
				score.findViewById(R.id.home_rl).performClick();
			}
			score.findViewById(R.id.score_next).performClick();
			settle();
		}
	}

	@Test
	public void scoredHotTenReachesTheUplinesTeamTab() throws Exception {
		Activity score = scoreScreen();
		scoreTen(score);
		score.findViewById(R.id.score_continue_rlt).performClick();
		Host.awaitTrue(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirmscore_yescontinue_btn) != null, 5000);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirmscore_yescontinue_btn).performClick();
		Host.open(Host.awaitStartedActivity(1000));
		Activity complete = Host.open(Host.awaitStartedActivity(8000));
		Host.awaitTrue(() -> "10".equals(LoginTest.text(complete, R.id.scoredcontacts_number_txt)), 5000);

		complete.findViewById(R.id.relative_layout_scorefinish).performClick();
		Activity hotTen = Host.open(Host.awaitStartedActivity(1000));
		ListView list = (ListView) hotTen.findViewById(R.id.hot_ten_list);
		Host.awaitTrue(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10, 5000);
		assertEquals("Ann Lee", LoginTest.text(hotTen, R.id.choose_txt));
		hotTen.findViewById(R.id.hot_ten_submit_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirmhotten_yescontinue_btn).performClick();
		Activity delivered = Host.open(Host.awaitStartedActivity(10000));
		assertEquals("Hot 10 Delivered!", LoginTest.text(delivered, R.id.congrats_txt));
		assertEquals(10, Host.db(delivered).GetPersonalDBContact().size());
		delivered.findViewById(R.id.hot_ten_delivered_txt_rlt).performClick();
		assertEquals("1", Host.awaitStartedActivity(1000).getStringExtra("Fragpostion"));

		LoginTest.logIn("ann@example.com", "ann123");
		Host.awaitStartedActivity(10000);
		Activity team = Host.open(Host.page("2"));
		ListView rows = (ListView) team.findViewById(R.id.hot_temlist);
		Host.awaitTrue(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 10, 5000);
		assertEquals("Bob Stone", DiscoveryTest.rowText(rows, 0, R.id.username_only));
	}

	@Test
	public void answersAreStoredRestoredAndClearedByOneTap() throws Exception {
		Activity score = scoreScreen();
		score.findViewById(R.id.help_rl).performClick();
		assertEquals("1", db.getPrevoiusSelectData("10").get(0).getQuestion_3());
		swipe(score, 400, 50);
		settle();
		assertEquals("2", LoginTest.text(score, R.id.contactnum_val));
		swipe(score, 50, 400);
		settle();
		assertEquals("1", LoginTest.text(score, R.id.contactnum_val));
		assertEquals(android.view.View.VISIBLE, score.findViewById(R.id.help_image).getVisibility());
		score.findViewById(R.id.help_rl).performClick();
		assertEquals("0", db.getPrevoiusSelectData("10").get(0).getQuestion_3());

		// Continue is tapped while the next contact's answers are still loading.
		db.selectQUestion("1", "1", "11", "1002");
		PausedExecutorService background = Host.pauseBackgroundTasks();
		score.findViewById(R.id.score_next).performClick();
		score.findViewById(R.id.score_continue_rlt).performClick();
		background.runAll();
		settle();
		assertEquals(android.view.View.VISIBLE, score.findViewById(R.id.person_image).getVisibility());
		score.findViewById(R.id.person_rl).performClick();
		assertEquals("0", db.getPrevoiusSelectData("11").get(0).getQuestion_1());
	}

	/** A quick horizontal fling over the contact's name, which takes no taps. */
	static void swipe(Activity activity, float fromX, float toX) {
		int[] at = new int[2];
		activity.findViewById(R.id.score_profilename).getLocationInWindow(at);
		float y = at[1] + 5;
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX * 2 + toX) / 3, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, (fromX + toX * 2) / 3, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, y, 0));
	}

	@Test
	public void fewerThanTenScoredAsksForMore() throws Exception {
		Activity score = scoreScreen();
		score.findViewById(R.id.person_rl).performClick();
		score.findViewById(R.id.score_continue_rlt).performClick();
		Host.awaitTrue(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selectmore_ok_btn) != null, 5000);
	}

	static Activity hotTenScreen() throws Exception {
		Activity hotTen = Host.open(new Intent(RuntimeEnvironment.getApplication(), Hot_Ten_Activity.class));
		ListView list = (ListView) hotTen.findViewById(R.id.hot_ten_list);
		Host.awaitTrue(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10, 5000);
		hotTen.findViewById(R.id.hot_ten_submit_btn).performClick();
		return hotTen;
	}

	@Test
	public void fewerThanTenScoredAreSentAsTheyAre() throws Exception {
		for (int i = 10; i < 13; i++) {
			db.selectQUestion("1", "1", "" + i, "1002");
		}
		Activity hotTen = Host.open(new Intent(RuntimeEnvironment.getApplication(), Hot_Ten_Activity.class));
		ListView list = (ListView) hotTen.findViewById(R.id.hot_ten_list);
		Host.awaitTrue(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, 5000);
		hotTen.findViewById(R.id.hot_ten_submit_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirmhotten_yescontinue_btn).performClick();
		Activity delivered = Host.open(Host.awaitStartedActivity(10000));
		assertEquals("Hot 3 Delivered!", LoginTest.text(delivered, R.id.congrats_txt));
	}

	@Test
	public void sendingOfflineOrToAFailingServerIsRefused() throws Exception {
		for (int i = 10; i < 20; i++) {
			db.selectQUestion("1", "1", "" + i, "1002");
		}
		Activity hotTen = hotTenScreen();
		ConnectivityManager connectivity = (ConnectivityManager) hotTen.getSystemService(Activity.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.dialog_confirmhotten_yescontinue_btn).performClick();
		assertEquals(hotTen.getString(R.string.hot_ten_activity_internet_connection_error), ShadowToast.getTextOfLatestToast());

		// A first send goes through; a second one to a failing server is refused.
		shadowOf(connectivity).setActiveNetworkInfo(online);
		confirm.findViewById(R.id.dialog_confirmhotten_yescontinue_btn).performClick();
		assertEquals(Hot_TenDelivered_Activity.class.getName(), Host.awaitStartedActivity(10000).getComponent().getClassName());
		api.stop();
		hotTen.findViewById(R.id.hot_ten_submit_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirmhotten_yescontinue_btn).performClick();
		Host.awaitTrue(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "Something Went wrong".equals("" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()), 10000);
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		api.start(0);
	}
}
