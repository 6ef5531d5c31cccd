/*
 * Shows the welcome screen and, once it is created, loads the stored contact list from the
 * database on a background thread. AsyncLoadData creates and opens the database through
 * DatabaseHandler. It then reads the user list into the class-wide static app_all_contacts and
 * closes the handler. The worker thread never touches the dialog itself: both it and onPostExecute
 * send message codes to mHandler, which shows or dismisses a non-cancelable progress dialog on the
 * thread that built the activity.
 */
package zaltavel.quavador;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavador.R;

import java.io.IOException;
import java.util.ArrayList;

import zaltavel.savenpoint.database.DatabaseHandler;
import zaltavel.quavador.entity.Contacts_Entity;

public class Welcome_Activity extends Activity {

	RelativeLayout header_notification_rlt;
	TextView header_notification_txt;
	Button dashboard_btn, start_discovery_btn;

	/**
	 * Static, so every instance of this activity shares one list. A finished load swaps in a new
	 * list object rather than adding to this one.
	 */
	static ArrayList<Contacts_Entity> app_all_contacts = new ArrayList<Contacts_Entity>();

	Cursor pCur;
	ContentResolver cr;
	String uri;
	ProgressDialog progress_dialog;
	ImageView headerback;
	private final int SHOW_DIALOG_BOX = 0;
	private final int HIDE_DIALOG_BOX = 1;

	DatabaseHandler databaseHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_);
		// InitUI must run first, because InitAction sets listeners on the views it looks up and
		// would otherwise reach null fields.
		InitUI();
		InitAction();
	}

	private void InitAction() {

		loadData();
		start_discovery_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		dashboard_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		header_notification_rlt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

	}

	private void InitUI() {

		dashboard_btn = (Button) findViewById(R.id.dashboard_btn);
		start_discovery_btn = (Button) findViewById(R.id.start_discovery_btn);
		header_notification_rlt = (RelativeLayout) findViewById(R.id.header_notification_rlt);

	}

	private AsyncLoadData asyncLoad;

	private void loadData() {
		// An AsyncTask can be executed only once, so a new one is built for each load. While a
		// load is still RUNNING it is left alone and no second one starts.
		if (asyncLoad == null || asyncLoad.getStatus() != AsyncTask.Status.RUNNING) {
			asyncLoad = new AsyncLoadData();
			asyncLoad.execute();
		}
	}

	private class AsyncLoadData extends AsyncTask<String, Void, Void> {
		@Override
		protected Void doInBackground(String... data) {
			// Sending a message instead of calling showProgDialog keeps dialog creation off this
			// background thread.
			mHandler.sendEmptyMessage(SHOW_DIALOG_BOX);

			try {
				databaseHandler = new DatabaseHandler(Welcome_Activity.this);
				databaseHandler.createdatabase();

			} catch (IOException e) {
				// Any IOException from createdatabase ends the task here. The static list is then
				// not replaced, and onPostExecute still hides the dialog.
				e.printStackTrace();
				return null;
			}
			// open the database
			try {
				databaseHandler.opendatabase();
			} catch (SQLException sqle) {
				throw sqle;
			}
			app_all_contacts = databaseHandler.getUserList();
			databaseHandler.close();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The show message was queued earlier on the same queue, so the dialog is shown before
			// this hide is handled.
			mHandler.sendEmptyMessage(HIDE_DIALOG_BOX);
			super.onPostExecute(result);

		}
	}

	/**
	 * The handler is built during construction with no Looper argument, so it is bound to that
	 * thread's looper. Returning false lets the Handler's own handleMessage run as well.
	 */
	Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_DIALOG_BOX:
				showProgDialog();
				break;
			case HIDE_DIALOG_BOX:
				hideProgDialog();
				break;
			}
			return false;
		}
	});

	private void showProgDialog() {
		try {
			Log.d("inside", " showProgdialog");
			progress_dialog = null;
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				progress_dialog = new ProgressDialog(this,
						AlertDialog.THEME_HOLO_LIGHT);
			} else {
				progress_dialog = new ProgressDialog(this);
			}
			progress_dialog.setMessage("Loading");
			progress_dialog.setCancelable(false);

			progress_dialog.show();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	private void hideProgDialog() {
		try {
			Log.d("inside", " hideProgdialog");
			// This check makes a hide with no dialog, or a second hide, do nothing.
			if (progress_dialog != null && progress_dialog.isShowing()) {
				progress_dialog.dismiss();
			}
		} catch (Exception e) {
		}
	}
}
