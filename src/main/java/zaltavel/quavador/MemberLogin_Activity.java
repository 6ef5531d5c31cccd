/*
 * Logs a member in against a remote API, refreshes local database tables from the server, and then
 * opens the main screen. A button click checks that both fields are filled in and that a network
 * is available, then starts LoginTask. That task clears the in-memory lists and several tables,
 * then calls the login, upline, contact list, dashboard and downline endpoints in turn and stores
 * what it parses. On success, onPostExecute saves the user info, starts the token run and opens
 * MainActivity. The fields carry state between the click handler, the background thread and the
 * post-execute step.
 */
package zaltavel.quavador;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavador.R;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zaltavel.savenpoint.database.DatabaseHandler;
import zaltavel.savepointUtils.LoadApi;
import zaltavel.savepointUtils.PreferenceActivity;
import zaltavel.savepointUtils.Utils;
import zaltavel.quavador.entity.Contacts_Entity;

/**
 * Login screen. One LoginTask class runs twice: with flagvalue 0 it logs in and refreshes
 * the local tables, then with flagvalue 1 it sends the stored registration id.
 */
public class MemberLogin_Activity extends Activity {

	EditText createaccount_email_edtxt, createaccount_password_edtxt;
	String email, password;
	TextView forgotpassword_txt;
	RelativeLayout forgotpassword_rlt, login_submitbtn_rlt;
	ImageView headerback;
	CheckBox memberlogin_rememberme_imgvw;
	SharedPreferences register_values;
	Button createaccount_submitbtn_txt;
	public static final String PREFS_LOGIN_VALUE = "MyPrefsLoginValue";
	public static final String PREFS_REMEMBER_ME = "MyPrefsRememberMe";
	public static final String REGISTER_VALUES = "registervalues";
	/**
	 * Read in initUI from the registervalues preferences under "regid". It is an empty string when
	 * nothing has been saved, and it is what the flagvalue 1 run sends.
	 */
	String regId;
	/**
	 * Passed as the action argument of the top-contacts request.
	 */
	String action = "DOWNLINE";
	String action1 = "ANDROIDTOKEN";
	/**
	 * response_id holds the RESULT text of the login call, or null when that call failed. Every
	 * later request uses it, including the token request in the second run, which reads the value
	 * left by the first run.
	 */
	String response_id, new_response, user_name, uplinename;
	ProgressDialog progress_dialog;
	/**
	 * Selects the branch taken in doInBackground and onPostExecute. It must be set before each
	 * execute, because both threads read it.
	 */
	int flagvalue;

	DatabaseHandler databaseHandler;
	JSONObject jsonObject, personaljson, uplinejson;
	JSONObject daJsonObject;
	JSONObject jsonObject11;
	String id, upline_id;
	String gvvalue;
	String rankvalue;
	String qualified;
	String YOUR_TEAM;
	SharedPreferences pref;
	SharedPreferences.Editor edit;
	JSONObject seperatedownobj;

	SharedPreferences.Editor dev;
	public ArrayList<Contacts_Entity> getdownline = new ArrayList<Contacts_Entity>();
	public ArrayList<Contacts_Entity> getcontlist = new ArrayList<Contacts_Entity>();
	/**
	 * Because this list is static, it is shared by all instances of this activity. It is therefore
	 * cleared both on creation and at the start of each login attempt.
	 */
	public static ArrayList<Contacts_Entity> getdownline_Pull = new ArrayList<Contacts_Entity>();
	public ArrayList<Contacts_Entity> personal_conlistt = new ArrayList<Contacts_Entity>();
	JSONObject jsondownlineobj;
	boolean flag = true;
	JSONObject myhot10jsonobject;
	String rim = "";
	String msg;
	boolean remember_status;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.memberlogin);

		// Clearing here keeps records from an earlier instance out of the static list before the
		// first login.
		getdownline.clear();
		getcontlist.clear();
		getdownline_Pull.clear();
		personal_conlistt.clear();
		initUI();
		initAction();
	}

	private void initUI() {
		forgotpassword_txt = (TextView) findViewById(R.id.forgotpassword_txt);
		forgotpassword_rlt = (RelativeLayout) findViewById(R.id.forgotpassword_rlt);
		createaccount_email_edtxt = (EditText) findViewById(R.id.createaccount_email_edtxt);
		createaccount_password_edtxt = (EditText) findViewById(R.id.createaccount_password_edtxt);
		memberlogin_rememberme_imgvw = (CheckBox) findViewById(R.id.chk);
		login_submitbtn_rlt = (RelativeLayout) findViewById(R.id.login_submitbtn_rlt);
		createaccount_submitbtn_txt = (Button) findViewById(R.id.createaccount_submitbtn_txt);

		register_values = getSharedPreferences(REGISTER_VALUES, MODE_PRIVATE);
		// When no registration id has been stored, the default is "", so the token request is then
		// sent with an empty id.
		regId = register_values.getString("regid", "");
		Log.d("REGISTERD ID", ">" + regId);

	}

	private void initAction() {
		forgotpassword_txt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

			}
		});

		createaccount_submitbtn_txt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				email = createaccount_email_edtxt.getText().toString();
				password = createaccount_password_edtxt.getText().toString();

				// Only exactly empty strings are rejected, so input made only of spaces passes
				// this check.
				if (email.equals("") || (password.equals(""))) {

					Toast.makeText(MemberLogin_Activity.this,
							R.string.member_login_activity_fill_all_mandatory_fields, Toast.LENGTH_SHORT)
							.show();

				} else {

					if (memberlogin_rememberme_imgvw.isChecked()) {

						Log.d("CHEKKKK", "true");
						remember_status = true;
					} else {
						Log.d("CHEKKKK", "false");
						remember_status = false;

					}

					if (!Utils.isNetworkAvailable(MemberLogin_Activity.this)) {
						Toast.makeText(
								MemberLogin_Activity.this,
								"Internet Connection is not avialable,Please turn on!!!",
								Toast.LENGTH_SHORT).show();
					} else {

						// Setting 0 here picks the login and refresh branch, because the
						// background thread reads this field when it runs.
						flagvalue = 0;
						new LoginTask().execute();
					}

				}

			}
		});

	}

	@SuppressLint("NewApi")
	private void onProgress(String title, String message) {
		AlertDialog.Builder alert;
		// On API 11 and later the Holo light theme is used; older versions fall back to the
		// builder without a theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			alert = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
		} else {
			alert = new AlertDialog.Builder(this);
		}
		alert.setTitle(title);
		alert.setMessage(message);
		alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();

			}
		});
		// Any exception thrown while creating or showing the dialog is printed and otherwise
		// ignored.
		try {
			Dialog dialog = alert.create();
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The task takes no arguments and always returns null. All of its results pass through fields
	 * of the activity, which onPostExecute reads back on the UI thread.
	 */
	class LoginTask extends AsyncTask<String, String, String> {
		/**
		 * Before starting background thread Show Progress Bar Dialog
		 * */
		@SuppressLint("InlinedApi")
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				progress_dialog = new ProgressDialog(MemberLogin_Activity.this,
						ProgressDialog.THEME_HOLO_LIGHT);
			} else {
				progress_dialog = new ProgressDialog(MemberLogin_Activity.this);
			}

			progress_dialog.setMessage(getString(R.string.please_wait_string));
			progress_dialog.setIndeterminate(false);
			// A cancelable dialog can be dismissed with the back button, but the background work
			// keeps running after that.
			progress_dialog.setCancelable(true);
			progress_dialog.show();

		}

		@Override
		protected String doInBackground(String... arg0) {
			try {

				if (flagvalue == 0) {

					// A second attempt in this screen starts from empty lists and no user id, so
					// it neither stores records twice nor reuses the earlier attempt's id.
					getcontlist.clear();
					getdownline_Pull.clear();
					personal_conlistt.clear();
					response_id = null;
					try {
						databaseHandler = new DatabaseHandler(
								MemberLogin_Activity.this);
						databaseHandler.createdatabase();
					} catch (IOException ioe) {
						// The IOException is turned into an Error. The outer catch (Exception)
						// does not catch an Error, so it leaves doInBackground.
						throw new Error("Unable to create database");
					}
					try {
						databaseHandler.opendatabase();
					} catch (SQLException sqle) {
						// The SQLException is rethrown and caught by the outer catch, which skips
						// every remaining step. response_id is still null at that point, so
						// onPostExecute shows the generic error.
						throw sqle;
					}
					// Each clean-up call has its own empty catch, so a failure in one does not
					// stop the others or the login.
					try {
						databaseHandler.deleteHot10table();
					} catch (Exception e) {

					}
					try {
						databaseHandler.GetPersonalDBContact();
					} catch (Exception e1) {
					}
					
					try {
						databaseHandler.deletePersonal();
					} catch (Exception e) {
					}
					try {
						databaseHandler.deletedashboardinfo();
					} catch (Exception e) {
					}
			

					try {
						// If this call fails, response_id stays null, the requests below fail with
						// it and onPostExecute reports the error.
						jsonObject = LoadApi.Login(email, password);
						response_id = jsonObject.getString("RESULT");
						Log.d("LOGIN", "" + jsonObject);

					} catch (Exception e) {
						e.printStackTrace();
					}

					try {

						// If this request or a key lookup fails, upline_id and uplinename keep
						// whatever values they already had.
						uplinejson = LoadApi.Upline(response_id);
						upline_id = uplinejson.getString("RESULT");
						uplinename = uplinejson.getString("NAME");

					} catch (Exception e) {
					}

					try {

						myhot10jsonobject = LoadApi.getTOP10Contact(
								response_id, action);
						JSONArray hot10array = myhot10jsonobject
								.getJSONArray("RESULT");

						for (int i = 0; i < hot10array.length(); i++) {

							Contacts_Entity entity = new Contacts_Entity();

							JSONObject jsonObt = hot10array.getJSONObject(i);

							// There are three cases. Records with both upline and APPLETOKEN get
							// no fields set. Records with date and username get name, score, date,
							// username and, when present, phone. Any other record gets only name,
							// score and an optional phone, and only if name is not null.
							if ((!jsonObt.isNull("upline"))
									&& !(jsonObt.isNull("APPLETOKEN"))) {

								Log.d("outerelse", "outerelse");
							} else if ((!jsonObt.isNull("date"))
									&& !(jsonObt.isNull("username"))) {

								if (jsonObt.isNull("phonenumber")) {

									entity.setName(jsonObt.getString("name"));
									
									entity.setTotal_ans(jsonObt
											.getString("score"));
									entity.setDate(jsonObt.getString("date"));
									entity.setUser_name(jsonObt
											.getString("username"));

								} else {
									
									entity.setName(jsonObt.getString("name"));
									
									entity.setPhone(jsonObt
											.getString("phonenumber"));
									
									entity.setTotal_ans(jsonObt
											.getString("score"));
									entity.setDate(jsonObt.getString("date"));
									entity.setUser_name(jsonObt
											.getString("username"));
								}
							} else {

								Log.d("222222", "22222222");

								if (!jsonObt.isNull("name")) {
									if (jsonObt.isNull("phonenumber")) {

										entity.setName(jsonObt.getString("name"));
										
										entity.setTotal_ans(jsonObt
												.getString("score"));
										
									} else {

										entity.setName(jsonObt.getString("name"));
										
										entity.setPhone(jsonObt
												.getString("phonenumber"));
										
										entity.setTotal_ans(jsonObt
												.getString("score"));
										
									}
								}

							}

							// One entity is added for every array element, including the entities
							// left empty by the first case.
							getcontlist.add(entity);

						}
					} catch (JSONException e) {

						e.printStackTrace();
					}

					

					getdownline_Pull.addAll(getcontlist);

					// This runs even when the list is empty, for example when the top-contacts
					// request returned no RESULT array.
					databaseHandler.InsertHot10Records(getdownline_Pull);
					

					try {
						daJsonObject = LoadApi.getdashbordDetail(response_id,
								"INFO");
						Log.d("Dashboard", "" + daJsonObject);
						String devesh = daJsonObject.getString("RESULT");
						Log.d("api calls by jordan is", "::::" + devesh);
						// RESULT holds a JSON object encoded as a string, so it is parsed a second
						// time.
						JSONObject shashi = new JSONObject(devesh);
						Log.d("casey json is", "::::" + shashi);
						id = shashi.getString("ID");
						Log.d("ddddd", "" + id);
						gvvalue = shashi.getString("GV");
						rankvalue = shashi.getString("RANK");
						qualified = shashi.getString("QUALIFIED");
						YOUR_TEAM = shashi.getString("YOUR TEAM");
						Log.d("ddddd", id + " " + gvvalue + " " + rankvalue
								+ " " + YOUR_TEAM + " " + qualified);
						// This line is reached only when all five keys are present. If one is
						// missing, nothing is stored, and id may be left unset for the preference
						// save later.
						databaseHandler.insertDashboardUserInfo(gvvalue,
								rankvalue, qualified,YOUR_TEAM);

					} catch (Exception e) {
					}

					try {

						personaljson = LoadApi.getDOWNLINE(response_id, "PULL");

						JSONArray personalarray = personaljson
								.getJSONArray("RESULT");

						Log.d("personal", "personal " + personaljson);
						for (int i = 0; i < personalarray.length(); i++) {
							Contacts_Entity personal_entity = new Contacts_Entity();
							JSONObject jsonpesonal = personalarray
									.getJSONObject(i);
							// The phone number is optional. A record without one keeps only name,
							// score and date.
							if (jsonpesonal.isNull("phonenumber")) {
								personal_entity.setName(jsonpesonal.getString("name"));
								personal_entity.setTotal_ans(jsonpesonal
										.getString("score"));
								personal_entity.setDate(jsonpesonal.getString("date"));
							} else {

								personal_entity.setName(jsonpesonal.getString("name"));
								personal_entity.setPhone(jsonpesonal
										.getString("phonenumber"));
								personal_entity.setTotal_ans(jsonpesonal
										.getString("score"));
								personal_entity.setDate(jsonpesonal.getString("date"));
							}

							personal_conlistt.add(personal_entity);
							Log.d("TEXTTT", "" + personal_conlistt.size());
							for (int j = 0; j < personal_conlistt.size(); j++) {
								Log.d("tttttt",
										personal_conlistt.get(i).getName() + "");
							}
						}

					} catch (Exception e) {
					}

					// An empty result writes nothing, so the table cleared by deletePersonal
					// earlier stays empty.
					if (personal_conlistt.size() != 0) {
						databaseHandler.Insertpersonal(personal_conlistt);
					}

				} else if (flagvalue == 1) {

					// This sends the regId read in initUI, together with the response_id left by
					// the flagvalue 0 run.
					jsonObject11 = LoadApi.send_token(response_id, regId);

					Log.d("API SEND TOKEN", "" + jsonObject11);
				}
			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			// The dialog is dismissed first, before any outcome is handled.
			progress_dialog.dismiss();
			try {
				if (flagvalue == 0) {
					
					// The server reports bad credentials with this exact RESULT text, and any
					// other text is taken as the user id. No RESULT means the request failed.
					if (response_id == null) {

						onProgress("Error!", "Something Went wrong");
					} else if (response_id.equals("Invalid Username or Password")) {

						onProgress("Error!", "Invalid Username or Password");
					} else {
						try {
							// If NAME is missing, the exception is printed and the token run is
							// skipped. The preferences are still saved and MainActivity is still
							// opened, with user_name unchanged.
							user_name = jsonObject.getString("NAME");

							if (!Utils.isNetworkAvailable(MemberLogin_Activity.this)) {
								Toast.makeText(
										MemberLogin_Activity.this,
										R.string.hot_ten_activity_internet_connection_error,
										Toast.LENGTH_SHORT).show();
							} else {

								// With flagvalue 1, the new task's onPostExecute matches no
								// branch, so all it does is dismiss its own dialog.
								flagvalue = 1;
								new LoginTask().execute();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

						// This saves the user id, the dashboard id, the name and the upline
						// fields. Any value that an earlier step failed to fill is saved as it
						// stands.
						PreferenceActivity.saveloginuserinfo(MemberLogin_Activity.this, response_id,id,user_name,upline_id,uplinename);
						
						Intent intent = new Intent(MemberLogin_Activity.this,
								MainActivity.class);
						// "Fragpostion" is passed as the string "0", not as a number.
						intent.putExtra("Fragpostion", "0");
						startActivity(intent);
						
					}

				}

			} catch (Exception e) {

			}

		}

	}

	public void GenerateNotification(String user_name) {
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("Fragpostion", "0");
		intent.putExtra("type", "gcm");
		intent.putExtra("name", user_name);

		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		// The second setDefaults call replaces the first one, so the notification uses only sound
		// and lights, not vibration.
		NotificationCompat.Builder b = new NotificationCompat.Builder(this);

		b.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL)
				.setWhen(System.currentTimeMillis())
				.setSmallIcon(R.drawable.icon_144)
				.setContentTitle("Hot10 List Received")
				.setContentText("New Hot10 List Received")
				.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
				.setContentIntent(contentIntent);

		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Using the fixed id 1 means each call replaces the notification posted by the previous
		// call.
		notificationManager.notify(1, b.build());

	}

}
