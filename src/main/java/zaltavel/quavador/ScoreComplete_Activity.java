/*
 * Shows how many scored contacts the database holds. A background task reads the score list, logs
 * each entry's question 7 answer and id, and passes the list to savemycontaclist; the count is
 * written to the screen when the task ends. A progress dialog covers the load. Tapping the main
 * layout opens Hot_Ten_Activity, the header back button finishes the screen and the notification
 * area opens Notification_Activity.
 */
package zaltavel.quavador;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavador.R;

import java.io.IOException;
import java.util.ArrayList;

import zaltavel.savenpoint.database.DatabaseHandler;
import zaltavel.quavador.entity.Contacts_Entity;

public class ScoreComplete_Activity extends Activity {
	TextView scoredcontacts_number_txt;
	RelativeLayout scorefinished_continue_rlt, header_notification_rlt, relative_layout_scorefinish;
	ImageView headerback;
	/**
	 * Starts empty, so a load that fails before the list is assigned leaves a count of 0.
	 */
	ArrayList<Contacts_Entity> scorlist = new ArrayList<Contacts_Entity>();
	ProgressDialog pDialog;
	DatabaseHandler databaseHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_finished);
		initUI();
		initAction();

	}

	// --------------------initialisation of UI--------------//

	private void initUI() {

		scorefinished_continue_rlt = (RelativeLayout) findViewById(R.id.scorefinished_continue_rlt);
		header_notification_rlt = (RelativeLayout) findViewById(R.id.header_notification_rlt);
		headerback = (ImageView) findViewById(R.id.headerback);
		scoredcontacts_number_txt = (TextView) findViewById(R.id.scoredcontacts_number_txt);
		relative_layout_scorefinish = (RelativeLayout)findViewById(R.id.relative_layout_scorefinish);

	}

	// ---------------------------initialisation of action----------------------//

	private void initAction() {
		// Started before the listeners are set; the listeners work while the load runs.
		new LoadScoresTask().execute();

		headerback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();

			}
		});
		relative_layout_scorefinish.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(ScoreComplete_Activity.this, Hot_Ten_Activity.class);
				startActivity(intent);


			}
		});

		header_notification_rlt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(ScoreComplete_Activity.this, Notification_Activity.class);
				startActivity(intent);
			}
		});

	}

	// --------------------asyn task---------------------------------------//

	class LoadScoresTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The Holo light theme is only asked for at Honeycomb or later; older devices get the
			// default dialog style.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				pDialog = new ProgressDialog(ScoreComplete_Activity.this, ProgressDialog.THEME_HOLO_LIGHT);
			}
			else {
				pDialog = new ProgressDialog(ScoreComplete_Activity.this);
			}
			pDialog.setMessage(getString(R.string.please_wait_string));
			pDialog.setIndeterminate(false);
			// Cancelable, so back can hide the dialog while the load goes on; the count is still
			// set when it ends.
			pDialog.setCancelable(true);
			pDialog.show();
		}
		@Override
		protected String doInBackground(String... arg0) {


			// Any failure in here is caught and printed, so the task still reaches onPostExecute
			// and shows the size of whatever scorlist holds.
			try {
				try {
					databaseHandler = new DatabaseHandler(ScoreComplete_Activity.this);
					databaseHandler.createdatabase();
				} catch (IOException e) {
					// Rethrown unchecked, so the outer catch logs it and the task ends normally.
					throw new RuntimeException("Unable to create database", e);
				}
				try {
					databaseHandler.opendatabase();
				} catch (SQLException sqle) {
					throw sqle;
				}

				scorlist = databaseHandler.getUserScorList();
				for (int i = 0; i < scorlist.size(); i++) {
					String b=scorlist.get(i).getQuestion_7()+" "+scorlist.get(i).getContct_id();
					Log.d("question777", ""+b);

				}
				// The list is handed to savemycontaclist before this handler is closed.
				databaseHandler.savemycontaclist(scorlist);
				databaseHandler.close();

				Log.d("scorel", ""+scorlist);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			return null;

		}

		protected void onPostExecute(String file_url) {
			// A screen destroyed while loading, as by a rotation, lost its dialog's window; the
			// new screen runs its own load.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
				return;
			}
			pDialog.dismiss();
			// Shows the number of entries, so a list of 10 scored contacts displays "10".
			scoredcontacts_number_txt.setText(""+scorlist.size());
		}
	}


}
