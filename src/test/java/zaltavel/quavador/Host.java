package zaltavel.quavador;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers that play the Android host around the app's screens. */
public class Host {

	/** Runs the main looper until the app starts an activity, and returns its intent. */
	public static Intent awaitStartedActivity(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(20);
		}
		return null;
	}

	/** Starts the activity that the intent names, as Android would, and returns it. */
	@SuppressWarnings("unchecked")
	public static Activity open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = (Class<? extends Activity>) Class
				.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Runs the main looper until the condition holds; fails after the time. */
	public static void awaitTrue(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in " + millis + " ms");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** Opens the app's database as its screens do. */
	public static zaltavel.savenpoint.database.DatabaseHandler db(Activity activity) throws java.io.IOException {
		zaltavel.savenpoint.database.DatabaseHandler db = new zaltavel.savenpoint.database.DatabaseHandler(activity);
		db.createdatabase();
		db.opendatabase();
		return db;
	}

	/** The intent that opens the main page at the position ("0" welcome .. "3" My Contacts). */
	public static Intent page(String position) {
		return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Fragpostion", position);
	}

	/** Holds the app's background tasks until the returned executor's runAll. */
	public static org.robolectric.android.util.concurrent.PausedExecutorService pauseBackgroundTasks() {
		org.robolectric.android.util.concurrent.PausedExecutorService background = new org.robolectric.android.util.concurrent.PausedExecutorService();
		org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(background);
		return background;
	}

	/** Runs what the main looper holds now. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the API stand-in on a free port and points the app's client at it. */
	public static api.ApiServer startApi() throws java.io.IOException {
		api.ApiServer server = new api.ApiServer(java.nio.file.Path.of("stubs/api/members.csv"));
		zaltavel.savepointUtils.LoadApi.SERVER_URL = server.start(0);
		return server;
	}

	/** Stores the member as logging in does, makes the database and returns it. */
	public static zaltavel.savenpoint.database.DatabaseHandler loggedIn(String id, String name, String uplineId,
			String uplineName) throws java.io.IOException {
		Activity any = Robolectric.buildActivity(Activity.class).setup().get();
		zaltavel.savepointUtils.PreferenceActivity.saveloginuserinfo(any, id, id, name, uplineId, uplineName);
		return db(any);
	}
}
