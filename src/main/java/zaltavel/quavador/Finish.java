/*
 * An import-finished screen that shows how many contacts are held and lets the user move on to
 * Score_New with that list. onCreate first shows the size of the list passed in the intent. It
 * then starts AsyncLoadData, which reopens the local database on a worker thread and replaces the
 * list and the count with the stored users. The worker cannot touch views, so it posts messages to
 * mHandler: one shows the progress dialog, one hides it, and a final one closes the database after
 * loading.
 */
package zaltavel.quavador;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavador.R;

import java.io.IOException;
import java.util.ArrayList;

import zaltavel.savenpoint.database.DatabaseHandler;
import zaltavel.savepointUtils.PreferenceActivity;
import zaltavel.quavador.entity.Contacts_Entity;

public class Finish extends Activity {
	RelativeLayout importfinished_continue_rlt, header_notification_rlt, relative_layout1111;
	ImageView headerback;
	TextView scoredcontacts_number_txt, header_notification_txt;
	String count;
	String user_id;
	SharedPreferences preferences;
	android.content.SharedPreferences.Editor editor;
	private DatabaseHandler databaseHandler;
	private AsyncLoadData asyncLoad;
	private ProgressDialog progress_dialog;
	private String progress_dialog_msg = "";
	private final int LOAD_SUCCESS = 2;
	ArrayList<Contacts_Entity> userlist = new ArrayList<Contacts_Entity>();
	ArrayList<Contacts_Entity> newlist = new ArrayList<Contacts_Entity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.import_finished);

		preferences = getPreferences(MODE_PRIVATE);
		// The second assignment replaces the first, so only the "Contacts Count" file is read.
		preferences = getSharedPreferences("Contacts Count", MODE_PRIVATE);
		count = preferences.getString("Contacts_num", "");
		user_id = PreferenceActivity.getUserid(Finish.this);
		userlist.clear();
		InitUI();
		INITBundle();
		InitAction();
	}

	private void INITBundle() {

		Bundle b1 = getIntent().getExtras();
		if (b1 != null) {
			// This count is shown at once and later overwritten by the size of the list loaded
			// from the database.
			userlist = b1.getParcelableArrayList("list");

		}
		scoredcontacts_number_txt.setText("" + userlist.size());

	}

	private void InitUI() {
		scoredcontacts_number_txt = (TextView) findViewById(R.id.scoredcontacts_number_txt);
		importfinished_continue_rlt = (RelativeLayout) findViewById(R.id.importfinished_continue_rlt);
		headerback = (ImageView) findViewById(R.id.headerback);

		header_notification_rlt = (RelativeLayout) findViewById(R.id.header_notification_rlt);
		header_notification_txt = (TextView) findViewById(R.id.header_notification_txt);

		relative_layout1111 = (RelativeLayout) findViewById(R.id.relative_layout1111);

		// Saves status "2" for this user each time the screen is created.
		PreferenceActivity.saveStatus(Finish.this, "2", user_id);
	}

	private void InitAction() {
		loaddata();

		headerback.setOnClickListener((new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		}));

		relative_layout1111.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Log.d("listsiceee", "" + userlist);
				final Intent iLoadHistory = new Intent(Finish.this, Score_New.class);
				Bundle b = new Bundle();
				// Whatever userlist holds at the time of the tap is passed on, so it is the
				// database list once loading has finished.
				b.putParcelableArrayList("list", userlist);
				iLoadHistory.putExtras(b);
				startActivity(iLoadHistory);
				for (int i = 0; i < newlist.size(); i++) {

					Log.d("NEWW", newlist.get(i).getContct_id() + " " + newlist.size());

				}
			}
		});

		header_notification_rlt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(Finish.this, Notification_Activity.class);
				startActivity(in);

			}
		});

	}

	private void loaddata() {

		// A new load starts unless the previous one is still RUNNING. A finished or pending task
		// is simply replaced.
		if (asyncLoad == null || asyncLoad.getStatus() != AsyncTask.Status.RUNNING) {

			asyncLoad = new AsyncLoadData();
			asyncLoad.execute();

		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	private final int SHOW_PROG_DIALOG = 0;
	private final int HIDE_PROG_DIALOG = 1;

	/**
	 * The handler is created with the activity on the main thread, so messages sent from
	 * doInBackground run the dialog code on the UI thread. Returning false also lets the handler's
	 * own handleMessage run.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_PROG_DIALOG:
				showProgDialog();
				break;
			case HIDE_PROG_DIALOG:
				hideProgDialog();
				break;
			// The database is closed only after the load posts LOAD_SUCCESS, once the user list
			// has been read.
			case LOAD_SUCCESS:
				databaseHandler.close();
				break;
			default:
				break;
			}
			return false;
		}
	});

	private void showProgDialog() {
		progress_dialog = null;
		// Each show builds a new dialog; it cannot be cancelled, so it stays until
		// HIDE_PROG_DIALOG arrives.
		progress_dialog = new ProgressDialog(this);
		progress_dialog.setMessage(progress_dialog_msg);
		progress_dialog.setCancelable(false);
		progress_dialog.show();

	}

	private void hideProgDialog() {
		if (progress_dialog != null && progress_dialog.isShowing()) {
			progress_dialog.dismiss();
		}
	}

	class AsyncLoadData extends AsyncTask<Void, Void, Void> {
		boolean flag = false;

		@Override
		protected Void doInBackground(Void... params) {
			// The text is set before SHOW_PROG_DIALOG is sent, because showProgDialog reads this
			// field when the message is handled.
			progress_dialog_msg = "loading";
			mHandler.sendEmptyMessage(SHOW_PROG_DIALOG);

			try {
				databaseHandler = new DatabaseHandler(Finish.this);
				databaseHandler.createdatabase();
			} catch (IOException e) {
				throw new Error("Unable to create database");
			}

			try {
				databaseHandler.opendatabase();
			} catch (SQLException sqle) {
				throw sqle;
			}
			// The list is replaced on the worker thread; onPostExecute reads it only after this
			// returns.
			userlist = databaseHandler.getUserList();

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The handler queue keeps order, so the dialog is hidden before the database is
			// closed, and both happen after the SHOW message sent earlier.
			mHandler.sendEmptyMessage(HIDE_PROG_DIALOG);
			mHandler.sendEmptyMessage(LOAD_SUCCESS);
			scoredcontacts_number_txt.setText("" + userlist.size());

		}

	}

}
