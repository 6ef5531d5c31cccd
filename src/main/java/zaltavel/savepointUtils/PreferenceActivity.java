package zaltavel.savepointUtils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the logged-in member, the saved discovery step with the member it
 * belongs to, and the push state. A getter returns null when nothing is stored.
 */
public class PreferenceActivity {

	private static final String PREFS = "QuavadorPrefs";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private static String get(Context context, String key) {
		return prefs(context).getString(key, null);
	}

	public static void saveloginuserinfo(Context context, String response_id, String user_id,
			String user_name, String upline_id, String upline_name) {
		prefs(context).edit().putString("response_id", response_id).putString("user_id", user_id)
				.putString("user_name", user_name).putString("upline_id", upline_id)
				.putString("upline_name", upline_name).commit();
	}

	public static String getResponseid(Context context) {
		return get(context, "response_id");
	}

	public static String getUserid(Context context) {
		return get(context, "user_id");
	}

	public static String getUserName(Context context) {
		return get(context, "user_name");
	}

	public static String getUplineID(Context context) {
		return get(context, "upline_id");
	}

	public static String getUplineName(Context context) {
		return get(context, "upline_name");
	}

	/** Saves the discovery step ("1" review, "2" score, "3" done) for the given member. */
	public static void saveStatus(Context context, String status, String user_id) {
		prefs(context).edit().putString("status", status).putString("status_user", user_id).commit();
	}

	public static String getStatus(Context context) {
		return get(context, "status");
	}

	public static String getStatusUser(Context context) {
		return get(context, "status_user");
	}

	public static void savepushstatus(Context context, String state) {
		prefs(context).edit().putString("push_state", state).commit();
	}

	public static String getPushState(Context context) {
		return get(context, "push_state");
	}
}
