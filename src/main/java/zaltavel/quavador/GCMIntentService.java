/*
 * Receives push messages through the GCM library service and turns each one into a system
 * notification. onMessage reads the "message", "title" and "subtitle" extras. It posts a
 * high-priority notification under a random id that opens MainActivity with fixed extras, then
 * logs the top running task. onRegistered broadcasts the new registration id so a registered
 * receiver can pick it up. The private helpers build other notification and broadcast shapes whose
 * extras come from their parameters.
 */
package zaltavel.quavador;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gcm.GCMBaseIntentService;
import com.quavador.R;

import java.util.List;
import java.util.Random;

public class GCMIntentService extends GCMBaseIntentService {

	private String TAG = "Jdoe";

	/**
	 * Hands the sender id string to the library base class.
	 */
	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	public static final String MY_PUSH_VALUES = "MyPushValues";

	/**
	 * Broadcast actions: receivers must register for these exact strings to get chat messages or
	 * the registration id.
	 */
	public static String MESSAGE_ACTION = "com.jdoe.gcmchat";
	public static String REGISTER_ACTION = "GcmRegister";
	public static String EXTRA_MESSAGE = "message";

	static String sender_id;

	/**
	 * Instance fields shared across calls. onMessage overwrites message, title and subtitle on
	 * every push, and the forum helpers read type.
	 */
	String from, message, type, title, subtitle, user_name, msg_type, user_image, msg_time, image, grp_id, file, order_id, user_id;

	Button msgdialog_btn_ok;


	String cat_id = "", post_id = "", time = "", alert = "", forum_alert = "", forum_message = "";

	SharedPreferences push_pref;
	SharedPreferences.Editor edit_push;

	@Override
	protected void onError(Context context, String error) {

		// The push library calls this on its worker thread, which has no Looper for a Toast, so the
		// Toast is shown from the main thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getApplicationContext(), R.string.gcm_service_something_wrong, Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	protected void onMessage(Context context, Intent intent) {


		Log.d("receive", "ttttt");
		sender_id = "YOUR_GCM_SENDER_ID";

		message = intent.getExtras().getString("message");
		title = intent.getExtras().getString("title");
		// A missing key gives null, which leaves that part of the notification empty.
		subtitle = intent.getExtras().getString("subtitle");

		Log.d("message", "AA " + message);
		Log.d("title", "AA " + title);
		Log.d("subtitle", "AA " + subtitle);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon_android_512)).setSmallIcon(R.drawable.app_icon_android_512).setContentTitle(title).setContentText(message).setDefaults(Notification.DEFAULT_ALL)
				.setPriority(NotificationCompat.PRIORITY_HIGH);

		Intent resultIntent = new Intent(this, MainActivity.class);

		// The same fixed extras go to MainActivity for every push.
		resultIntent.putExtra("menuFragment", "favoritesMenuItem");

		resultIntent.putExtra("Fragpostion", "2");
		// Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
		// PendingIntent, whose extras are refreshed each time.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(resultPendingIntent);
		Random random = new Random();
		// nextInt(8999) gives 0 to 8998, so ids run from 1000 to 9998. Each push gets its own
		// notification unless two ids collide, in which case the later one replaces the earlier.
		int m = random.nextInt(8999) + 1000;
		NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mNotifyMgr.notify(m, mBuilder.build());

		ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
		// Only the top task is fetched. The result is used for logging alone, and the list is empty
		// while the app has no task of its own.
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		if (!taskInfo.isEmpty()) {
			Log.d("current task :", "CURRENT Activity ::" + taskInfo.get(0).topActivity.getClass().getSimpleName());

			ComponentName componentInfo = taskInfo.get(0).topActivity;
			Log.d("actname", "MM" + componentInfo.getPackageName().getClass().getName());
		}

	}

	/**
	 * Opens MainActivity with "key" = "gcm" plus the type, status and message. It reads the type
	 * field, so that field must be set before the call.
	 */
	private void generateNotificationForummAddQuestion(Context context, String replymessage, String messageType, String replyalert, String status) {
		Log.d("MESSAGE alert", "::" + replyalert);
		Log.d("MESSAGE reply", "::" + replymessage);

		if (type.equals("forum_reply")) {

		}
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent(context, MainActivity.class);

		Log.d("user_idnot222", "AA  " + replyalert);
		intent.putExtra("key", "gcm");
		intent.putExtra("type", messageType);
		intent.putExtra("status", status);

		intent.putExtra("message", replymessage);

		// Masking keeps the low 28 bits, so the id is never negative, at most 268435455. Using it
		// as the request code gives each notification its own PendingIntent.
		int iUniqueId = (int) (System.currentTimeMillis() & 0xfffffff);
		PendingIntent contentIntent = PendingIntent.getActivity(context, iUniqueId, intent, 0);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setContentTitle(replymessage).setContentText(replyalert).setAutoCancel(true);
		mBuilder.setContentIntent(contentIntent);
		mNotificationManager.notify(iUniqueId, mBuilder.build());

	}

	/**
	 * Builds the same notification as generateNotificationForummAddQuestion, including the read of
	 * the type field.
	 */
	private void generateNotificationForumReplay(Context context, String replymessage, String messageType, String replyalert, String status) {
		Log.d("MESSAGE alert", "::" + replyalert);
		Log.d("MESSAGE reply", "::" + replymessage);

		if (type.equals("forum_reply")) {

		}
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent(context, MainActivity.class);

		Log.d("user_idnot222", "AA  " + replyalert);
		intent.putExtra("key", "gcm");
		intent.putExtra("type", messageType);
		intent.putExtra("status", status);

		intent.putExtra("message", replymessage);

		int iUniqueId = (int) (System.currentTimeMillis() & 0xfffffff);
		PendingIntent contentIntent = PendingIntent.getActivity(context, iUniqueId, intent, 0);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setContentTitle(replymessage).setContentText(replyalert).setAutoCancel(true);
		mBuilder.setContentIntent(contentIntent);
		mNotificationManager.notify(iUniqueId, mBuilder.build());

	}

	@Override
	protected void onRegistered(Context arg0, String deviceid) { // broadcasts the registration id
		Intent in = new Intent(REGISTER_ACTION);

		// The id travels under the "GcmId" extra.
		in.putExtra("GcmId", deviceid);
		arg0.sendBroadcast(in);

	}

	@Override
	protected void onUnregistered(Context arg0, String arg1) {
	}

	/**
	 * The parameters go to differently named extras: message under "from_user_id", username under
	 * "type", and type under "message".
	 */
	private void displayMessage(Context context, String message, String username, String type) {

		Intent intent = new Intent(MESSAGE_ACTION);

		intent.putExtra("from_user_id", message);
		intent.putExtra("type", username);
		intent.putExtra("message", type);
		context.sendBroadcast(intent);
	}

	/**
	 * Opens DashBoardFragmentNew; replymessage becomes the notification text and goes in the
	 * "type" extra, username becomes the title and the "message" extra.
	 */
	private void generateNotificationForChatNew(Context context, String replymessage, String username, String message) {

		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent(context, DashBoardFragmentNew.class);
		Log.d("user_idnot222", "AA  " + replymessage);
		intent.putExtra("type", replymessage);
		intent.putExtra("message", username);
		intent.putExtra("file", message);

		int iUniqueId = (int) (System.currentTimeMillis() & 0xfffffff);
		PendingIntent contentIntent = PendingIntent.getActivity(context, iUniqueId, intent, 0);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setContentTitle(username).setContentText(replymessage).setAutoCancel(true);
		mBuilder.setContentIntent(contentIntent);
		mNotificationManager.notify(iUniqueId, mBuilder.build());

	}

	/**
	 * The extras are filled crosswise: "success" carries username and "file" carries success.
	 */
	private void displayMessages(Context context, String success, String username, String type, String msg) {
		Log.d("Send", "BRODCAST FRM GCM: From usedid:" + username + "  " + "Username:" + username + "   " + "type:" + type + "   " + "Msg:" + username);
		Intent intent = new Intent(MESSAGE_ACTION);
		intent.putExtra("success", username);
		intent.putExtra("type", type);
		intent.putExtra("message", msg);
		intent.putExtra("file", success);
		context.sendBroadcast(intent);
	}

}
