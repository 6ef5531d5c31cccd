/*
 * Shows a welcome screen with a dashboard button and a start-discovery button, and chooses where
 * start-discovery leads from a saved status and user id kept in preferences. onActivityCreated
 * reads those preferences, then InitUI binds the views and opens the database, and INItAction
 * starts a background load of the hot-10 list, reads the saved steps, shows a hot-10 count dialog
 * when the fragment was built with type "gcm", and wires the click handlers. A push state of "1"
 * schedules a second count dialog five seconds later, which also plays the notification sound and
 * resets the push state. onResume re-reads the status fields so the button follows progress made
 * in other screens. Helpers at the end decode asset images at a reduced, power-of-two sample size.
 */
package zaltavel.quavador;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavador.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import zaltavel.savenpoint.database.DatabaseHandler;
import zaltavel.savepointUtils.PreferenceActivity;
import zaltavel.quavador.entity.Contacts_Entity;

public class WelcomeFragment extends Fragment {
	// create object of db
	DatabaseHandler databaseHandler;
	RelativeLayout relative_layout111;
	Button dashboard_btn, start_discovery_btn;
	ProgressDialog progress_dialog;
	ProgressDialog pDialog;
	ImageView headerback;
	WebView myWebView;
	String uri;
	String s;
	String user_id;
	String pushstate;
	String upliname;
	/**
	 * Static, so one list is shared by every instance of this fragment for the life of the
	 * process.
	 */
	static ArrayList<Contacts_Entity> app_all_contacts = new ArrayList<Contacts_Entity>();
	private AsyncLoadData asyncLoad;
	RelativeLayout header_notification_rlt;
	TextView header_notification_txt;
	ContentResolver cr;
	Cursor pCur;
	private final int SHOW_DIALOG_BOX = 0, HIDE_DIALOG_BOX = 1;
	String status_value = null;
	/**
	 * Saved discovery steps for the current user; reloaded in INItAction and again in onResume.
	 */
	ArrayList<Contacts_Entity> stepstatus = new ArrayList<Contacts_Entity>();
	String state_user_id = null;
	String type, name;
	/**
	 * Filled on the background thread by AsyncLoadData and also directly on the UI thread in the
	 * gcm branch of INItAction; showdialige reads its size for the message.
	 */
	ArrayList<Contacts_Entity> Dbhot10list = new ArrayList<Contacts_Entity>();
	/**
	 * Only ever grows: each completed background load appends the whole hot-10 list to it.
	 */
	ArrayList<Contacts_Entity> totalcountlist = new ArrayList<Contacts_Entity>();

	/**
	 * The framework recreates fragments through this no-argument constructor, which leaves type
	 * and name null.
	 */
	public WelcomeFragment() {
	}

	/**
	 * Lint's ValidFragment check is suppressed because this constructor passes values through
	 * fields, not arguments; they are lost if the framework rebuilds the fragment.
	 */
	@SuppressLint("ValidFragment")
	public WelcomeFragment(String type,String name) {
		this.type=type;
		this.name = name;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.welcome_, container, false);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// All four preference values are read before InitUI and INItAction run, since both depend
		// on them.
		user_id = PreferenceActivity.getUserid(getActivity());
		state_user_id = PreferenceActivity.getStatusUser(getActivity());
		pushstate = PreferenceActivity.getPushState(getActivity());
		upliname = PreferenceActivity.getUplineName(getActivity());
		Log.d("useridd", "userid=" + user_id + "state_user_id=" + state_user_id);
		// Order matters: INItAction uses the buttons and the database handler that InitUI sets up.
		InitUI();
		INItAction();
	}

	// INITIALIZE UI HERE
	private void InitUI() {
		try {
			// A null pushstate makes equals throw; the empty catch swallows that, so no delayed
			// dialog is scheduled.
			if (pushstate.equals("1") && MemberLogin_Activity.getdownline_Pull.size() != 0) {
				// The Handler is created on the UI thread here, so showdialige runs on that thread
				// after 5000 ms.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						showdialige();
					}
				}, 5000);
			}
		} catch (Exception exception) {
		}
		dashboard_btn = (Button) getActivity().findViewById(R.id.dashboard_btn);
		start_discovery_btn = (Button) getActivity().findViewById(R.id.start_discovery_btn);
		header_notification_rlt = (RelativeLayout) getActivity().findViewById(R.id.header_notification_rlt);
		relative_layout111 = (RelativeLayout) getActivity().findViewById(R.id.relative_layout111_continue);
		// Status "1", "2" or "3" selects which continue dialog the start-discovery button shows;
		// null means no saved progress.
		status_value = PreferenceActivity.getStatus(getActivity());
		try {
			databaseHandler = new DatabaseHandler(getActivity());
			// createdatabase runs before opendatabase; an IOException is turned into an Error,
			// which ends the app rather than leaving the handler unopened.
			databaseHandler.createdatabase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
		try {
			databaseHandler.opendatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}
	}

	private void INItAction() {
		// Starts the asynchronous hot-10 load first; it runs concurrently with everything below
		// and may finish at any point.
		loadData();
		// fill data
		try {
			// Replaces the handler opened in InitUI with a new opened one; onResume later reads
			// saved steps through this field.
			databaseHandler = new DatabaseHandler(getActivity());
			databaseHandler.createdatabase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
		try {
			databaseHandler.opendatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		try {
			// Any failure while reading saved steps is ignored, leaving the previous list in
			// place.
			stepstatus = databaseHandler.GetSaveSteps(user_id);
			Log.d("tttttt", "" + stepstatus);
		} catch (Exception exception) {

		}
		try {
			// type is null when the no-argument constructor was used; the NullPointerException is
			// caught below and no dialog appears.
			if (type.equals("gcm")){
				String str=null;
				// The count is read here, not from the background load, which may not have finished.
				Dbhot10list = databaseHandler.getHot10ListFromDB();
				str=getString(R.string.welcome_fragment_gcm_string1)+" "+Dbhot10list.size()+" "+getString(R.string.welcome_fragment_gcm_string2);
				final Dialog dialogg = new Dialog(getActivity());
				dialogg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialogg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialogg.setContentView(R.layout.hot10listrecieve_dialogue);
				Button yescont_btn = (Button) dialogg.findViewById(R.id.dialog_yes_continue_btn);
				ImageView score_popup_close = (ImageView) dialogg.findViewById(R.id.popup_close);
				TextView message_text=(TextView)dialogg.findViewById(R.id.message_text);
				message_text.setText(""+str);
				yescont_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Intent i1 = new Intent(getActivity(), MainActivity.class);
						// "Fragpostion" "2" here versus "1" from the dashboard button tells
						// MainActivity which screen to open.
						i1.putExtra("Fragpostion", "2");
						i1.setAction(Intent.ACTION_MAIN);
						i1.addCategory(Intent.CATEGORY_HOME);
						// Each setFlags call replaces the earlier value, so only NEW_TASK together
						// with CLEAR_TASK takes effect, starting MainActivity in a fresh task.
						i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(i1);
						dialogg.dismiss();
					}
				});
				score_popup_close.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						dialogg.dismiss();
					}
				});
				dialogg.show();
			}

		} catch (Exception exception) {

		}
		start_discovery_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Saved status only applies when it belongs to the logged-in user; a null or
				// different status user always goes straight to the contact import.
				if (state_user_id != null) {
					if (state_user_id.equals(user_id)) {
						// Gone to showng dialogue
						if (status_value != null) {
							Log.d("statusss", "ifffff" + status_value);
							// The three checks are separate ifs, but reassigning the same value
							// means only one of them matches; a status other than "1", "2" or "3"
							// does nothing.
							if (status_value.equals("1")) {
								String message = getString(R.string.welcome_fragment_continue_discovery_review_msg);
								String title = getString(R.string.welcome_fragment_continue_discovery_title);
								status_value = "1";
								showDialogue(message, title, status_value);
							}
							if (status_value.equals("2")) {
								String message = getString(R.string.welcome_fragment_continue_discovery_score_msg);
								String title = getString(R.string.welcome_fragment_continue_discovery_title);
								status_value = "2";
								showDialogue(message, title, status_value);
							}
							if (status_value.equals("3")) {
								String message = getString(R.string.welcome_fragment_choose_option_msg);
								String title = getString(R.string.welcome_fragment_choose_option_title);
								status_value = "3";
								showDialogue(message, title, status_value);
							}
						}
						// No saved step: start the contact import
						else {
							Log.d("statusss", "elseee" + status_value);
							Intent intent = new Intent(getActivity(), ImportContactFirst_Activity.class);
							startActivity(intent);
						}
					} else {
						Log.d("outerelse", "elseee" + status_value);
						Intent intent = new Intent(getActivity(), ImportContactFirst_Activity.class);
						startActivity(intent);
					}

				} else {
					Log.d("outerelse", "elseee" + status_value);
					Intent intent = new Intent(getActivity(), ImportContactFirst_Activity.class);
					startActivity(intent);
				}

			}
		});
		header_notification_rlt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), Notification_Activity.class));
			}
		});
		// Return to dashboard
		dashboard_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(getActivity(), MainActivity.class);
				intent.putExtra("Fragpostion", "1");
				startActivity(intent);
			}
		});

	}

	/**
	 * Plays the default notification sound, then shows the hot-10 count dialog; each part has its
	 * own catch so a sound failure does not stop the dialog.
	 */
	private void showdialige() {
		try {
			Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			MediaPlayer mediaPlayer = new MediaPlayer();
			try {
				// Each listed exception is only printed; the player is then neither started nor
				// released.
				mediaPlayer.setDataSource(getActivity(), defaultRingtoneUri);
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
				mediaPlayer.prepare();
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						// The player releases itself once playback ends, so it is not kept by this
						// fragment.
						mp.release();
					}
				});
				mediaPlayer.start();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception exception) {
		}
		try {
			String str=null;
			// Uses whatever Dbhot10list holds after the five-second delay, which is the background
			// load's result if it has finished by then.
			str=getString(R.string.welcome_fragment_gcm_string1)+" "+Dbhot10list.size()+" "+getString(R.string.welcome_fragment_gcm_string2);
			final Dialog dialogg = new Dialog(getActivity());
			dialogg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialogg.setContentView(R.layout.hot10listrecieve_dialogue);
			Button yescont_btn = (Button) dialogg.findViewById(R.id.dialog_yes_continue_btn);
			ImageView score_popup_close = (ImageView) dialogg.findViewById(R.id.popup_close);
			TextView message_text=(TextView)dialogg.findViewById(R.id.message_text);
			message_text.setText(""+str);
			yescont_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Both buttons reset the push state to "0", so the delayed dialog is not
					// scheduled again on a later visit.
					PreferenceActivity.savepushstatus(getActivity(), "0");
					dialogg.dismiss();
				}
			});
			score_popup_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					PreferenceActivity.savepushstatus(getActivity(), "0");
					dialogg.dismiss();
				}
			});
			dialogg.show();
		} catch (Exception exception) {

		}

	}

	// Show the dialog for the saved discovery step
	protected void showDialogue(String message, String title, final String status_value) {

		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_delete_contact);

		TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
		TextView message_text = (TextView) dialog.findViewById(R.id.message_text);
		Button popok = (Button) dialog.findViewById(R.id.dialog_delete_ok_btn);
		Button score_popup_close = (Button) dialog.findViewById(R.id.dialog_delete_cancel_btn);
		ImageView endcall_popup_close = (ImageView) dialog.findViewById(R.id.endcall_popup_close);

		// All three branches set the same title and message; any other status leaves the layout's
		// default texts.
		if (status_value.equals("1")) {
			dialog_title.setText(title);
			message_text.setText(message);
		} else if (status_value.equals("2")) {
			dialog_title.setText(title);
			message_text.setText(message);
		} else if (status_value.equals("3")) {
			dialog_title.setText(title);
			message_text.setText(message);
		}

		endcall_popup_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// Cancel closes this dialog and opens a confirm dialog whose yes button starts the contact
		// import from the beginning.
		score_popup_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

				final Dialog dialogg = new Dialog(getActivity());
				dialogg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialogg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialogg.setContentView(R.layout.yes_continue_dialogue);
				Button yescont_btn = (Button) dialogg.findViewById(R.id.dialog_yes_continue_btn);
				ImageView score_popup_close = (ImageView) dialogg.findViewById(R.id.popup_close);

				yescont_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(getActivity(), ImportContactFirst_Activity.class);
						startActivity(intent);
						dialogg.dismiss();
					}
				});

				score_popup_close.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						dialogg.dismiss();
					}
				});
				dialogg.show();
			}
		});

		popok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Status "1" resumes at the review screen, "2" at the score screen, and "3"
				// returns to MainActivity's first position in a new task.
				if (status_value.equals("1")) {
					Intent intent = new Intent(getActivity(), ReviewContact_Activity.class);

					startActivity(intent);
					dialog.dismiss();
				} else if (status_value.equals("2")) {
					Intent intent = new Intent(getActivity(), Score_New.class);
					startActivity(intent);
					dialog.dismiss();
				}

				else if (status_value.equals("3")) {
					Intent i1 = new Intent(getActivity(), MainActivity.class);
					i1.putExtra("Fragpostion", "1");
					i1.setAction(Intent.ACTION_MAIN);
					i1.addCategory(Intent.CATEGORY_HOME);
					i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(i1);
					dialog.dismiss();
				}

			}
		});
		dialog.show();

	}

	/**
	 * An AsyncTask can execute only once, so a fresh one is made; a load already running is left
	 * alone and no second one starts.
	 */
	private void loadData() {
		if (asyncLoad == null || asyncLoad.getStatus() != AsyncTask.Status.RUNNING) {
			asyncLoad = new AsyncLoadData();
			asyncLoad.execute();
		}
	}

	private class AsyncLoadData extends AsyncTask<String, Void, Void> {
		@SuppressLint("InlinedApi")
		@Override
		protected Void doInBackground(String... params) {
			// The task opens its own handler, so the UI thread's handler field is never replaced
			// from this thread; it is closed when the load is done.
			DatabaseHandler databaseHandler;
			try {
				databaseHandler = new DatabaseHandler(getActivity());
				databaseHandler.createdatabase();
			} catch (IOException e) {
				throw new Error("Unable to create database");
			}
			try {
				databaseHandler.opendatabase();
			} catch (SQLException sqle) {
				throw sqle;
			}

			try {
				// Assigns the shared field from the background thread; a failure leaves the
				// previous list.
				Dbhot10list = databaseHandler.getHot10ListFromDB();
				Log.d("Dbhot10list>>>>>", "" + Dbhot10list.size());
			} catch (Exception exception) {
			}
			// Closes only this task's own handler, leaving the fragment's field open.
			databaseHandler.close();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				totalcountlist.addAll(Dbhot10list);
			} catch (Exception exception) {
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-read on every resume so the start-discovery button reflects a status saved by the
		// review, score or import screens.
		status_value = PreferenceActivity.getStatus(getActivity());
		// Relies on databaseHandler set during onActivityCreated, which precedes onResume.
		stepstatus = databaseHandler.GetSaveSteps(user_id);
		state_user_id = PreferenceActivity.getStatusUser(getActivity());
		try {
			// An empty step list throws IndexOutOfBoundsException, which the catch ignores.
			Log.d("sshshhhssh", "" + stepstatus.get(0).getStep());
		} catch (Exception exception) {
		}

	}

	/**
	 * Shows a cancelable progress dialog, then in the background opens a new database handler into
	 * the fragment field and reloads the saved steps.
	 */
	class LoadStepsTask extends AsyncTask<String, String, String> {
		/**
		 * Before starting background thread Show Progress Dialog
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Uses the Holo light theme on Honeycomb and later, where that constant exists.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				pDialog = new ProgressDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
			} else {
				pDialog = new ProgressDialog(getActivity());
			}
			pDialog.setMessage(getString(R.string.please_wait_string));
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();

		}

		@Override
		protected String doInBackground(String... arg0) {

			try {

				try {
					databaseHandler = new DatabaseHandler(getActivity());
					databaseHandler.createdatabase();
				} catch (IOException e) {
					throw new Error("Unable to create database");
				}
				try {
					databaseHandler.opendatabase();
				} catch (SQLException sqle) {
					throw sqle;
				}
				// Failures, including the rethrown SQLException, are caught by the outer catch and
				// only printed, so the method still returns null.
				stepstatus = databaseHandler.GetSaveSteps(user_id);

			} catch (Exception e) {
				e.printStackTrace();

			}

			return null;

		}
	}

	/**
	 * Declared on the fragment, not inside LoadStepsTask, so it is not an AsyncTask override.
	 */
	protected void onPostExecute(String file_url) {
		// dismiss the dialog once done
		pDialog.dismiss();
	}

	// ///////////////////Web View//////////////////
	// Make html
	private void MakeHtmlToRemove() {
		// Builds a full HTML popup with inline CSS; the relative img/ and fonts/ paths depend on
		// the asset base URL set in LoadData.
		s = "<html> " + "<head><title>Untitled Document</title> " + "<style>" + "@font-face {"
				+ "font-family: OpenSans:" + "src: url('fonts/OpenSans-Regular.ttf');" + "}" + "body{"
				+ "width:100%; " + "height:100%; " + "margin:0px; " + "padding:0px; "
				+ "font-size:100%; font-family:OpenSans; " + "color:#FFF; " + "text-align:center;" + "}" + "#popup{ "
				+ "background:#580f74; " + "width:80%; margin-left:10%;" + "margin-right:10%; " + "position:absolute; "
				+ "top:20%;" + "}" + "#popup #icon{ " + "text-align:center; " + "margin-top:7%; " + "height:4%; "
				+ "width:15%; " + "margin-left:auto; " + "margin-right:auto" + "}"
				+ "#popup #icon img{ height:100%; width:100%}" + "#popup #text{ " + "padding:7% 10%;"
				+ "font-family: OpenSans; " + "font-size:4.2vw;" + "}" + "#popup #button{ " + "background:#4e9e4a;"
				+ "font-family: OpenSans; " + "font-size:4.4vw; " + "text-align:center; " + "height:30%; "
				+ "padding:3% 0px; " + "font-weight:900; " + "cursor:pointer;" + "}" + "#popup #buttonbox{ "
				+ "text-align:center" + "}" + "#popup #buttonbox img{width:6%}" + "</style>" + "</head>"
				+ "<body><div id='popup'><div id='icon'><img src='img/pop.png' /></div>"
				+ "<div id= 'text'>Discovery is a new and fun way to qualify your warm market. In just a few minutes, you can prioritize your contacts and tap into your upline for personal assistance.</div>"
				+ "<div id='buttonbox'><img src='img/btbg.png' /></div>"
				+ "<div id='button'>Start Discovery</div></div></body></html>";
		System.out.println(s);
		// Hands the built page to LoadData, which renders it in myWebView.
		LoadData(s);
	}

	// Load html
	@SuppressLint("SetJavaScriptEnabled")
	private void LoadData(String s) {
		// JavaScript and DOM storage are turned on before the page loads.
		myWebView.getSettings().setJavaScriptEnabled(true);
		myWebView.getSettings().setDomStorageEnabled(true);
		myWebView.loadDataWithBaseURL("file:///android_asset/", s, "text/html", "UTF-8", "");
		myWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
			}

		});

	}

	/**
	 * Returns a bitmap from the named asset scaled down to roughly the requested size, or null if
	 * decoding fails.
	 */
	public Bitmap decodeSampledBitmapFromResource(String strName, int reqWidth, int reqHeight) {

		final BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeStream returns no bitmap but fills outWidth and
		// outHeight for calculateInSampleSize.
		options.inJustDecodeBounds = true;

		AssetManager assetManager = getActivity().getAssets();

		InputStream istr = null;
		try {
			// The bounds are decoded first, so the sample size below is taken from the image's
			// real size; the asset is then opened again for the decode itself.
			istr = assetManager.open(strName);
			BitmapFactory.decodeStream(istr, null, options);
			istr.close();
			istr = assetManager.open(strName);
		} catch (IOException e) {
			// handle exception
			e.printStackTrace();

		}
		// If opening the asset failed, outWidth and outHeight keep their initial values and the
		// sample size stays 1.
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		Rect r = new Rect();
		// r receives the image's padding rectangle; it is not used afterwards.
		Bitmap bitmap = BitmapFactory.decodeStream(istr, r, options);
		try {
			if (istr != null) {
				istr.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	// Compute a power-of-two sample size for the requested dimensions
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		// Sample size starts at 1, meaning full resolution.
		final int width = options.outWidth;
		int inSampleSize = 1;

		// Scaling is considered when either side exceeds the request, but the loop below only
		// doubles while both halves stay above it.
		if (height > reqHeight || width > reqWidth) {

			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Calculate the largest inSampleSize value that is a power of 2 and
			// keeps both
			// height and width larger than the requested height and width.
			while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
				// Example: a 2000×1000 image with a 500×250 request gives halves 1000 and 500;
				// 500/1>250 and 1000/1>500 doubles to 2, then 500/2>250 fails, so 2 is returned
				// and the decode is 1000×500.
				inSampleSize *= 2;
			}
		}

		// Always a power of two, which is what BitmapFactory applies exactly.
		return inSampleSize;
	}

}
