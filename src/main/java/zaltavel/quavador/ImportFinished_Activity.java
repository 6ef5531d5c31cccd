/*
 * Shows how many contacts came in through the launching Intent's "list" extra and passes that same
 * list on to ImportContacts_Activity when the continue view is tapped. The back view finishes the
 * screen, and the notification view opens Notification_Activity. AsyncLoadData can also read the
 * user list from DatabaseHandler on a worker thread and copy each row into newlist. It reaches the
 * UI through mHandler: it shows a progress dialog, then hides it and closes the database once
 * loading ends.
 */
package zaltavel.quavador;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavador.R;

import java.io.IOException;
import java.util.ArrayList;

import zaltavel.savenpoint.database.DatabaseHandler;
import zaltavel.quavador.entity.Contacts_Entity;

public class ImportFinished_Activity extends Activity {
	RelativeLayout importfinished_continue_rlt, header_notification_rlt;
	TextView scoredcontacts_number_txt,header_notification_txt;
	DatabaseHandler databaseHandler;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	ImageView headerback;
	String count;
	/** Loads the user contacts from the database */
	class AsyncLoadData extends AsyncTask<Void, Void, Void> {
		boolean flag = false;
		@Override
		protected Void doInBackground(Void... params) {
			// Set before the message is sent, because showProgDialog runs later on the handler's
			// thread and reads this field then.
			progress_dialog_msg = "loading";
			// doInBackground runs off the UI thread, so the dialog is requested through mHandler,
			// whose Looper belongs to the thread that built the activity.
			mHandler.sendEmptyMessage(SHOW_PROG_DIALOG);
			try {
				databaseHandler = new DatabaseHandler(ImportFinished_Activity.this);
				databaseHandler.createdatabase();
			} catch (IOException e) {
				// An IOException from creating the database becomes an Error, which ends the task
				// instead of letting it carry on without a database.
				throw new Error("Unable to create database");
			}
			try {
				databaseHandler.opendatabase();
			} catch (SQLException sqle) {
				throw sqle;
			}
			// Replaces the list received from the Intent, so the count shown afterwards is the
			// database count.
			userlist = databaseHandler.getUserList();
 
	           // Each copied field goes through ""+, so a null value becomes the text "null".
	           // newlist is never cleared, so a second load appends the same rows again.
	           for (int i = 0; i < userlist.size(); i++) {

					Contacts_Entity cont = new Contacts_Entity();
					cont.setContct_id(""+userlist.get(i).getContct_id());
					cont.setName(""+userlist.get(i).getName());
					cont.setEmail(""+userlist.get(i).getEmail());
					cont.setPhone(""+userlist.get(i).getPhone());
					cont.setStatus(""+userlist.get(i).getStatus());
					newlist.add(cont);			
	           }
	           return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The hide message is queued before LOAD_SUCCESS on the same handler, so the dialog is
			// dismissed before the database is closed.
			mHandler.sendEmptyMessage(HIDE_PROG_DIALOG);
			mHandler.sendEmptyMessage(LOAD_SUCCESS);
			scoredcontacts_number_txt.setText(""+userlist.size());		
		}
	}
	ArrayList<Contacts_Entity> userlist = new ArrayList<Contacts_Entity>();
	ArrayList<Contacts_Entity> newlist = new ArrayList<Contacts_Entity>();
	private AsyncLoadData asyncLoad;
	private String progress_dialog_msg = "";
	private ProgressDialog progress_dialog;
	/**
	 * Values for Message.what, dispatched by mHandler below.
	 */
	private final int SHOW_PROG_DIALOG = 0;
	private final int HIDE_PROG_DIALOG = 1;
	private final int LOAD_SUCCESS = 2;
	
	/** Handles all the ui related work */
	Handler mHandler = new Handler(new Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_PROG_DIALOG:
				showProgDialog();
				break;
			case HIDE_PROG_DIALOG:
				hideProgDialog();
				break;
			case LOAD_SUCCESS:
				// databaseHandler is only assigned inside AsyncLoadData, so this message is only
				// valid after a load has run.
				databaseHandler.close();
				break;
			}
			// Returning false lets the Handler also run its own handleMessage after this callback.
			return false;
		}
	});
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.import_finished);
		preferences = getPreferences(0);
		// Replaces the activity-private preferences from the line above. count falls back to ""
		// when "Contacts_Num" is missing.
		preferences     = getSharedPreferences("Contacts Count", MODE_PRIVATE);
		count =  preferences.getString("Contacts_num","");
		
	
		
		// InitUI must come first because InitAction uses its views. INITBundle must run before
		// InitAction so the count shown reflects the received list.
		InitUI();
		INITBundle();
		InitAction();
	}

	private void INITBundle() {
		Bundle extras = getIntent().getExtras(); 
		if (extras != null) {
			// Without extras, the empty default list stays and the screen shows 0.
			userlist = extras.getParcelableArrayList("list");
		}
		
	}

	private void InitUI() {
		scoredcontacts_number_txt = (TextView) findViewById(R.id.scoredcontacts_number_txt);
		importfinished_continue_rlt = (RelativeLayout) findViewById(R.id.importfinished_continue_rlt);
		headerback=(ImageView)findViewById(R.id.headerback);
		header_notification_rlt=(RelativeLayout)findViewById(R.id.header_notification_rlt);
		header_notification_txt=(TextView)findViewById(R.id.header_notification_txt);
		
	}

	private void InitAction() {
		scoredcontacts_number_txt.setText(""+userlist.size());		
		headerback.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				finish();
			}
		});
		 
		importfinished_continue_rlt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Log.d("listsiceee",""+userlist);
				Intent import_under = new Intent(ImportFinished_Activity.this,ImportContacts_Activity.class);
				  Bundle bundle = new Bundle();
		            bundle.putParcelableArrayList("list",userlist);
		            import_under.putExtras(bundle);
				startActivity(import_under);
			}
		});
		header_notification_rlt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent notification = new Intent(ImportFinished_Activity.this,Notification_Activity.class);
				startActivity(notification);
				
			}
		});
	}

	private void loaddata() {
		// An AsyncTask instance can execute only once, so a new one is made unless the previous
		// one is still running.
		if ((asyncLoad == null)|| asyncLoad.getStatus() != Status.RUNNING) {
			/** Loads the user contacts from the database */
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

	/** This shows the progress dialog */
	private void showProgDialog() {
		progress_dialog = null;
		// A new dialog is built on each show, and only the latest one is kept for hideProgDialog.
		progress_dialog = new ProgressDialog(ImportFinished_Activity.this);
		progress_dialog.setMessage(progress_dialog_msg);
		progress_dialog.setCancelable(false);
		progress_dialog.show();
	}

	/** This hides the progress dialog */
	private void hideProgDialog() {
		// Makes hiding a no-op when nothing was shown or the dialog is already gone.
		if (progress_dialog != null && progress_dialog.isShowing())
			progress_dialog.dismiss();
	}

}
