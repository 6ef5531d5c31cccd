/*
 * Shows contacts in two modes chosen by flagvalue: 0 fetches the team's Hot 10 from a remote API,
 * and 1 reads all contacts stored in the local database. Each tab click sets the mode, restyles
 * both tabs and calls loadData, which runs an AsyncTask. The task opens the database and fills
 * getcontlist or all_contacts_listof_phone in doInBackground, and onPostExecute binds that list to
 * a new ContactView_Adapter. A progress dialog is shown and hidden through mHandler so both steps
 * run on the main thread.
 */
package zaltavel.quavador;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavador.R;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zaltavel.savenpoint.database.DatabaseHandler;
import zaltavel.savepointUtils.LoadApi;
import zaltavel.savepointUtils.PreferenceActivity;
import zaltavel.quavador.adapter.ContactView_Adapter;
import zaltavel.quavador.entity.Contacts_Entity;

public class ContactView_Activity extends Activity {
 	ImageView headerback;
	public ContactView_Adapter adapter_top10;
	TextView datefrom_txt;
	RelativeLayout contact_hot_ten_rlt, contact_all_rlt,header_notification_rlt;
	TextView contact_hot_ten_text, contact_all_text, header_title;
	ListView contact_list;
	String  action = "DOWNLINE";
	String user_id;
	ArrayList<Contacts_Entity> all_contacts_listof_phone = new ArrayList<Contacts_Entity>();
	ArrayList<String> contacts_list = new ArrayList<String>();
	DatabaseHandler databaseHandler;
	ArrayList<Contacts_Entity> getcontlist = new ArrayList<Contacts_Entity>();
 	private AsyncLoadData asyncLoad;
	ProgressDialog progress_dialog;
  	/**
  	 * Message codes handled by mHandler to show or hide the loading dialog.
  	 */
  	private final int SHOW_DIALOG_BOX = 0;
	private final int HIDE_DIALOG_BOX = 1;
	String uri;
	 ContentResolver cr;
	 Cursor pCur;
	 /**
	  * 0 selects Hot 10, 1 all contacts; set before each loadData call.
	  */
	 int flagvalue = 0;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contacts);
		user_id = PreferenceActivity.getUserid(ContactView_Activity.this);
		  Log.d("user_id", "" + user_id);
  		initUI();
		initAction();

	}

	private void initUI() {
		datefrom_txt = (TextView) findViewById(R.id.datefrom_txt);
		contact_hot_ten_rlt = (RelativeLayout) findViewById(R.id.contact_hot_ten_rlt);
		contact_all_text = (TextView) findViewById(R.id.contact_all_text);
		contact_hot_ten_text = (TextView) findViewById(R.id.contact_hot_ten_text);
		contact_all_rlt = (RelativeLayout) findViewById(R.id.contact_all_rlt);
		header_notification_rlt = (RelativeLayout)findViewById(R.id.header_notification_rlt);
		headerback = (ImageView) findViewById(R.id.headerback);
		contact_list = (ListView) findViewById(R.id.contact_list);
		header_title = (TextView)findViewById(R.id.header_title);

 	}

	private void initAction() {
		// The screen opens in Hot 10 mode.
		flagvalue = 0;
 		loadData();

		headerback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		header_notification_rlt.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ContactView_Activity.this,Notification_Activity.class);
				startActivity(intent);
			}
		});
		
		contact_hot_ten_rlt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				contact_list.setVisibility(View.VISIBLE);

				header_title.setText("Hot 10 View");
				datefrom_txt.setVisibility(View.VISIBLE);
				contact_hot_ten_rlt.setBackgroundResource(R.drawable.hot_ten_corner);
				contact_hot_ten_text.setTextColor(Color.WHITE);
				contact_all_rlt.setBackgroundResource(R.drawable.all_white);
				contact_all_text.setTextColor(Color.BLACK);
				flagvalue = 0;
  			    loadData();
 			}
		});
		contact_all_rlt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				header_title.setText("My Contacts");
				datefrom_txt.setVisibility(View.GONE);
				contact_all_rlt.setBackgroundResource(R.drawable.all_layoutcorner);
				contact_all_text.setTextColor(Color.WHITE);
				contact_hot_ten_rlt.setBackgroundResource(R.drawable.hot_ten_white);
				contact_hot_ten_text.setTextColor(Color.BLACK);
				flagvalue = 1;
 				loadData();
			}
		});
	}

 	/**
 	 * Starts a task only when none is running, so a tab click during a load starts no second one.
 	 * doInBackground and onPostExecute each read flagvalue, so the list filled and the list shown
 	 * match only if it is unchanged between them.
 	 */
 	private void loadData() {
		if (asyncLoad == null || asyncLoad.getStatus() != AsyncTask.Status.RUNNING) {
			asyncLoad = new AsyncLoadData();
			asyncLoad.execute();
		}
	}
	 
	private class AsyncLoadData extends AsyncTask<String, Void, Void>{
		@Override
		protected Void doInBackground(String... params) {
			// doInBackground runs off the main thread, so the dialog request goes through
			// mHandler, which was created on the main thread.
			mHandler.sendEmptyMessage(SHOW_DIALOG_BOX);
			try {
				// The database is created and opened on every load; failures become an Error or a
				// rethrown SQLException that leave doInBackground without reaching the catch
				// below.
				try {
					databaseHandler = new DatabaseHandler(ContactView_Activity.this);
					databaseHandler.createdatabase();
				} catch (IOException e) {
					throw new Error("Unable to create database");
				}
				try {
					databaseHandler.opendatabase();
				} catch (SQLException sqle) {
					throw sqle;
 				}

   		       if(flagvalue == 0){
  		              // The team's Hot 10 lists, fetched anew into a fresh list on each load.
  		              getcontlist = new ArrayList<Contacts_Entity>();
  		              // The "RESULT" field holds a JSON array as a string; each object supplies
  		              // name, phonenumber and score, and the score goes into total_ans.
  		              String arr = LoadApi.getTOP10Contact(user_id, "DOWNLINE").getString("RESULT");
		                Log.d("888888", ""+arr);
		               JSONArray j = new JSONArray(arr);

  		                        for(int i = 0; i < j.length(); i++){
		                        	Contacts_Entity entity = new Contacts_Entity();
				     	          JSONObject jsonObt = j.getJSONObject(i);
				    	          entity.setName(jsonObt.getString("name"));
				    	          entity.setPhone(jsonObt.getString("phonenumber"));
				    	          entity.setTotal_ans(jsonObt.getString("score"));
				    	          getcontlist.add(entity); 
				    	          
				    	             
 				             }

		                        
		                        Log.d("TTTTT", "8888888888 " + getcontlist);
		           }
		
		           else if(flagvalue == 1){
		        	   
		        	   all_contacts_listof_phone = databaseHandler.getUserList();

		    			
 		           }
 	
			} catch (JSONException | IOException e) {
 				// An API or JSON failure is only printed, and onPostExecute still shows what was
 				// filled, for example an empty list if the fetch failed before any item was added.
 				e.printStackTrace();
			}

		   	return null;
			
		}

		@Override
		protected void onPostExecute(Void result) {
			// onPostExecute runs on the main thread, so the adapter can be set directly after the
			// dialog is hidden.
			mHandler.sendEmptyMessage(HIDE_DIALOG_BOX);
			super.onPostExecute(result);
			
			if(flagvalue == 0){
				contact_list.setVisibility(View.VISIBLE);
				adapter_top10 = new ContactView_Adapter(ContactView_Activity.this,
						getcontlist);
				contact_list.setAdapter(adapter_top10);
			}
			
			else if(flagvalue == 1){
				contact_list.setVisibility(View.VISIBLE);

				// In all-contacts mode the stored contacts replace the list's adapter.
				for(int i = 0 ;i < all_contacts_listof_phone.size();i++){
					String sss = all_contacts_listof_phone.get(i).getName();
					Log.d("QQQ", ""+sss);
				}
				contact_list.setAdapter(new ContactView_Adapter(ContactView_Activity.this,
						all_contacts_listof_phone));
				
			}
  		}		
		
	}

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
			// Returning false lets the Handler continue to its own handleMessage, which does
			// nothing here.
			return false;
		}

	});

	
	private void showProgDialog() {
		try {
			Log.d("inside", " showProgdialog");

			// A new dialog is built on each show, so hideProgDialog dismisses only the latest one.
			progress_dialog = null;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				progress_dialog = new ProgressDialog(ContactView_Activity.this,
						ProgressDialog.THEME_HOLO_LIGHT);
			} else {
				progress_dialog = new ProgressDialog(ContactView_Activity.this);
			}
			progress_dialog.setMessage("Loading");
			// Not cancelable, so the user waits until onPostExecute hides it.
			progress_dialog.setCancelable(false);
 			progress_dialog.show();
 		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void hideProgDialog() {
		try {
			Log.d("inside", " hideProgdialog");
			// Dismisses only a dialog that is showing; any exception here is ignored.
			if (progress_dialog != null && progress_dialog.isShowing()) {
				progress_dialog.dismiss();
 			}
		} catch (Exception ex) {

		}
	}
}
