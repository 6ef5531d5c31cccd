/*
 * Plays a one-shot, frame-by-frame loading animation on a splash screen while getting a GCM
 * registration id. It then sends that id with the stored user id and opens either the main screen
 * or the login screen. onCreate starts a Timer that steps the frames and registers a broadcast
 * receiver. At the last frame the timer either calls loadData with the id it already has or starts
 * GCM registration, whose broadcast reaches MyReceiver, which then calls loadData. regId and the
 * counter i are fields shared by the timer thread, the UI thread and the task.
 */
package zaltavel.quavador;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.gcm.GCMRegistrar;
import com.quavador.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import zaltavel.savepointUtils.LoadApi;
import zaltavel.savepointUtils.PreferenceActivity;

public class Splash_Activity extends Activity {

	public static int Splash_time_Out = 3000;
	ImageView loaderimage;
	MyReceiver receiver;
	/**
	 * Frame index advanced on the timer thread and read on the UI thread to pick an entry of
	 * image.
	 */
	int i = 0;
	Timer timer;
	private static final int LOAD_SUCCESS = 2;
	private AsyncLoadData asyncLoad;
	private ProgressDialog progress_dialog;
	private String progress_dialog_msg = "";
	private final int SHOW_PROG_DIALOG = 0;
	private final int HIDE_PROG_DIALOG = 1;
	/**
	 * Holds an empty string until the device has a GCM registration id; the timer branches on
	 * that.
	 */
	String regId;
	SharedPreferences.Editor edit;
	SharedPreferences register_values;
	private boolean isLogedIn;
	String rem;
	String user_id;
	String token = "YOUR_API_TOKEN";
	String action = "ANDROIDTOKEN";
	public static final String PREFS_REMEMBER_ME = "MyPrefsRememberMe";
	public static final String REGISTER_VALUES = "registervalues";
	/**
	 * 22 drawable ids, so the valid indices are 0 through 21, matching the timer's stop value.
	 */
	ArrayList<Integer> image = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_activity_new);
		user_id = PreferenceActivity.getUserid(Splash_Activity.this);

		Log.d("GETUSERID", "" + user_id);

		loaderimage = (ImageView) findViewById(R.id.loaderimage);

		image.add(R.drawable.loading_circle0);
		image.add(R.drawable.loading_circle1);
		image.add(R.drawable.loading_circle2);
		image.add(R.drawable.loading_circle3);
		image.add(R.drawable.loading_circle4);
		image.add(R.drawable.loading_circle5);
		image.add(R.drawable.loading_circle6);
		image.add(R.drawable.loading_circle7);
		image.add(R.drawable.loading_circle8);
		image.add(R.drawable.loading_circle9);
		image.add(R.drawable.loading_circle10);
		image.add(R.drawable.loading_circle11);
		image.add(R.drawable.loading_circle12);
		image.add(R.drawable.loading_circle13);
		image.add(R.drawable.loading_circle14);
		image.add(R.drawable.loading_circle15);
		image.add(R.drawable.loading_circle16);
		image.add(R.drawable.loading_circle17);
		image.add(R.drawable.loading_circle18);
		image.add(R.drawable.loading_circle19);
		image.add(R.drawable.loading_circle20);
		image.add(R.drawable.loading_circle21);

		TimerTask task = new MYTimerClass();

		timer = new Timer();
		// The first tick comes after 700 ms and then one every 200 ms, so the 21st tick, which
		// ends the animation, falls at 700 + 20 × 200 = 4700 ms.
		timer.scheduleAtFixedRate(task, 700, 200);

		receiver = new MyReceiver();

		IntentFilter intentfilter = new IntentFilter(
				GCMIntentService.REGISTER_ACTION);
		// Registered here so that a registration started later by the timer can deliver its id
		// while the activity is alive; onDestroy removes it.
		registerReceiver(receiver, intentfilter);

		GCMRegistrar.checkDevice(Splash_Activity.this);
		GCMRegistrar.checkManifest(Splash_Activity.this);
		// GCMRegistrar returns an empty string when no id is stored yet.
		regId = GCMRegistrar.getRegistrationId(Splash_Activity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		try {
			// unregisterReceiver throws if the receiver is not registered, so the failure is only
			// logged.
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A splash destroyed before the animation ends opens no screen from its timer.
		timer.cancel();

	}

	private void loadData() {
		Log.d(" load api", ">>>>>>>>>");
		// A new task starts only when none is running, so two triggers close together send the
		// token once; a finished task can be replaced.
		if (asyncLoad == null
				|| asyncLoad.getStatus() != AsyncTask.Status.RUNNING) {
			asyncLoad = new AsyncLoadData();
			asyncLoad.execute();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();


		try {
			timer.cancel();
		} catch (Exception e) {
			e.printStackTrace();
		}
		finish();
	}

	/*------Async---------------*/
	@SuppressLint("InlinedApi")
	private void showProgDialog() {

		try {
			progress_dialog = null;

			// The holo light theme constructor is used from Honeycomb on; older versions get the
			// default dialog.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				progress_dialog = new ProgressDialog(this,
						ProgressDialog.THEME_HOLO_LIGHT);
			} else {
				progress_dialog = new ProgressDialog(this);
			}

			progress_dialog.setMessage(progress_dialog_msg);
			progress_dialog.setCancelable(false);
			progress_dialog.show();

		} catch (Exception e) {
		}
	}

	private void hideProgDialog() {

		try {
			// Dismisses only a dialog that exists and is on screen, so calling this first is
			// harmless.
			if (progress_dialog != null && progress_dialog.isShowing()) {
				progress_dialog.dismiss();
			}
		} catch (Exception e) {
		}
	}

	class AsyncLoadData extends AsyncTask<String, Void, Void> {

		boolean flag = false;

		@Override
		protected Void doInBackground(String... params) {
			progress_dialog_msg = getString(R.string.please_wait_string);
			LoadApi api = new LoadApi();
			try {

				// A failed send is only logged, and onPostExecute still saves the id and leaves
				// the splash.
				api.send_token(user_id, regId);
				Log.d("regId load api", ">>> " + regId);
				Log.d("userid load api splash", ">>> " + user_id);

			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@SuppressLint("NewApi")
		protected void onPostExecute(Void result) {
			try {

				// A stored user id means the user goes to MainActivity; without one, the login
				// screen opens. Both paths first store the push flag "1" and the id under "regid".
				if (user_id != null) {

					PreferenceActivity.savepushstatus(Splash_Activity.this, "1");

					register_values = getSharedPreferences(REGISTER_VALUES, MODE_PRIVATE);
					edit = register_values.edit();
					edit.putString("regid", regId);
					Log.d("vvvvvvvvvvvv", "" + regId);
					edit.commit();

					Intent intent = new Intent(Splash_Activity.this,
							MainActivity.class);
					// The string "0" is passed as the Fragpostion extra for MainActivity to read.
					intent.putExtra("Fragpostion", "0");
					startActivity(intent);
					// finish removes the splash so Back does not return to it; the login branch
					// does the same.
					finish();
				} else {
					PreferenceActivity.savepushstatus(Splash_Activity.this, "1");

					register_values = getSharedPreferences(REGISTER_VALUES, MODE_PRIVATE);
					edit = register_values.edit();
					edit.putString("regid", regId);
					Log.d("xxxxxxxxxx", "" + regId);
					edit.commit();

					Intent intent = new Intent(Splash_Activity.this,
							MemberLogin_Activity.class);
					startActivity(intent);
					finish();
				}

			} catch (Exception e) {
			}

		}
	}

	class MyReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The id carried in the broadcast replaces the empty one that the timer read. loadData
			// sends it, stores it and opens the next screen.
			regId = intent.getStringExtra("GcmId");
			loadData();
		}

	}

	// Steps the loading animation; after the last frame it stores the GCM id
	// and opens the next screen.
	class MYTimerClass extends TimerTask {

		@Override
		public void run() {
			// The counter goes up before the frame is drawn, so the timer shows frames 1 to 21 and
			// stops at the last index of image.
			i++;

			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// The view is changed on the UI thread because Timer runs this task on its own
					// thread.
					loaderimage.setBackgroundResource(image.get(i));
				}
			});
			Log.d("timer", "count " + i);
			if (i == 21) {
				// Cancelling at the last frame stops further ticks, which would index past the end
				// of image.
				timer.cancel();

				if (!regId.equals("")) {
					// loadData sends the id, stores it and opens the next screen; an AsyncTask
					// starts on the UI thread.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							loadData();
						}
					});

				} else {
					// The id is read again before registering; it is still logged even when empty.
					regId = GCMRegistrar.getRegistrationId(Splash_Activity.this);

					// The new id arrives later through the REGISTER_ACTION broadcast handled by
					// MyReceiver, which sends it, stores it and opens the next screen.
					GCMRegistrar.register(Splash_Activity.this,
							"YOUR_GCM_SENDER_ID");

					Log.d("33333333333333", "" + regId);

				}

			}
		}
	}
}
