/*
 * Lets the user review the contacts of their list before continuing. A background task reads the
 * review list from the database into userlist, sorts it by name and binds it to the list view.
 * Tapping a row opens an edit screen and the add button opens an add screen; their results come
 * back through onActivityResult, which edits, removes or replaces entries in userlist and
 * refreshes the list. The progress dialog is shown and hidden through mHandler, so the background
 * task never touches views itself. Continue marks the review step done for the user and moves on
 * to the finish screen.
 */
package zaltavel.quavador;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavador.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import zaltavel.savenpoint.database.DatabaseHandler;
import zaltavel.savepointUtils.PreferenceActivity;
import zaltavel.quavador.adapter.ReviewContact_Adapter;
import zaltavel.quavador.entity.ContactList_Entity;
import zaltavel.quavador.entity.Contacts_Entity;

public class ReviewContact_Activity extends Activity {
	ImageView headerback;
	RelativeLayout reviewcontacts_continue_rlt, header_notification_rlt;
	ListView review_list;
	/**
	 * Public and static, so other classes can reach it and it outlives this screen; it is rebuilt
	 * after each load and after each add result.
	 */
	public static ReviewContact_Adapter reviewContact_Adapter;
	Button  reviewcontacts_continue_btn, Add_contact_btn;
	static final int PICK_CONTACT = 1;
	ArrayList<String> contacts_list = new ArrayList<String>();
	ArrayList<ContactList_Entity> contact_list = new ArrayList<ContactList_Entity>();
	/**
	 * Backs the list rows; row positions from clicks index straight into it, so it must stay in
	 * the order the adapter shows, sorted by name.
	 */
	ArrayList<Contacts_Entity> userlist = new ArrayList<Contacts_Entity>();
	private DatabaseHandler databaseHandler;
	private AsyncLoadData asyncLoad;
	private ProgressDialog progress_dialog;
	private String progress_dialog_msg = "";
	/**
	 * Sent to mHandler after a load, where it falls to the default branch and does nothing.
	 */
	private final int LOAD_SUCCESS = 2;
	String user_id;
	/**
	 * Message codes for mHandler; each must differ from the others, LOAD_SUCCESS included.
	 */
	private final int SHOW_PROG_DIALOG = 0;
	private final int HIDE_PROG_DIALOG = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.review_contacts);
		user_id = PreferenceActivity.getUserid(this);
		initui();
		// Must run before InitAction, since the continue listener and onDestroy use the database
		// handler opened here.
		initBundleData();
		InitAction();
	}

	private void initBundleData() {

		try {
			databaseHandler = new DatabaseHandler(this);
			// The handler opened here stays open for the screen's whole life and is closed in
			// onDestroy; a failure to create the database ends in an Error that no code here
			// catches.
			databaseHandler.createdatabase();

		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
		try {
			databaseHandler.opendatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		// ------------------check for intent null start---------------------------

		Bundle extras = getIntent().getExtras();
		if (extras != null) {		
			try {
				userlist = extras.getParcelableArrayList("list");
				// throws when the list is missing or empty
				userlist.get(0).getContct_id();
			} catch (Exception e) {
				// The import screen is started on top, but this screen is not finished; the
				// database load begun in InitAction then replaces userlist anyway.
				Intent intent = new Intent(ReviewContact_Activity.this, ImportContactFirst_Activity.class);
				startActivity(intent);
				Toast.makeText(ReviewContact_Activity.this, R.string.import_have_no_contact, Toast.LENGTH_SHORT).show();
			}
		}
		// ------------------check for intent null end-----------------------------
	}

	// ------------------------all actions start--------------------------------
	private void InitAction() {
		loaddata();
		reviewcontacts_continue_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Status "2" marks the review step as done, matching the step written to the
				// database with the label "Reviewdone"; initui wrote "1" on entry.
				PreferenceActivity.saveStatus(ReviewContact_Activity.this, "2", user_id);
				databaseHandler.updateSaveSteps(user_id, "2", "Reviewdone");
				Intent intent = new Intent(ReviewContact_Activity.this, Finish.class);
				startActivity(intent);
			}
		});
		Add_contact_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(ReviewContact_Activity.this, AddContact_Activity.class);
				intent.putExtra("contact_name", "discovery");
				Bundle bundle = new Bundle();
				// The current list goes to the add screen, which sends back a full list under the
				// same key with result code 3.
				bundle.putParcelableArrayList("list", userlist);					
				intent.putExtras(bundle);
				// Request code 3; onActivityResult branches on the result code, not on this
				// request code.
				startActivityForResult(intent, 3);
			}
		});
		headerback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
			}
		});
		header_notification_rlt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(ReviewContact_Activity.this, Notification_Activity.class);
				startActivity(intent);
			}
		});

		review_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> arg0, View arg1,final int position, final long arg3) {

				Intent	intent_ehrDetail = new Intent(ReviewContact_Activity.this, EditDialogue.class);
				Bundle bundle = new Bundle();
				// position indexes userlist directly, which holds only while the adapter shows
				// userlist in the same order.
				bundle.putString("Rev_Name",userlist.get(position).getName());
				bundle.putString("Rev_Email",userlist.get(position).getEmail());
				bundle.putString("Rev_Phone",userlist.get(position).getPhone());
				bundle.putString("Rev_id",userlist.get(position).getContct_id());
				intent_ehrDetail.putExtras(bundle);
				// Request code 2; the edit screen answers with result code 2 and a "RESULT" of
				// "delete" or "edit".
				startActivityForResult(intent_ehrDetail, 2);
				
			}
		});

	}

	// ------------------------all actions end----------------------------------

	private void showdialige() {
		String mymessage="Hi,"+PreferenceActivity.getUserName(ReviewContact_Activity.this)+"  Congratulation! you just receive a new Hot 10 contact list from your downline associate upline test. Please check your Hot 10 team view from your Dashboard";
		// Builds a dialog with no title on a transparent window so only the custom layout shows;
		// both buttons just dismiss it.
		final Dialog dialogg = new Dialog(ReviewContact_Activity.this);
		dialogg.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogg.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialogg.setContentView(R.layout.hot10listrecieve_dialogue);
		Button yescont_btn = (Button) dialogg.findViewById(R.id.dialog_yes_continue_btn);
		ImageView score_popup_close = (ImageView) dialogg.findViewById(R.id.popup_close);
		TextView message_text=(TextView)dialogg.findViewById(R.id.message_text);
		message_text.setText(""+mymessage);
		yescont_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				dialogg.dismiss();
				

			}
		});
		score_popup_close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				dialogg.dismiss();
				
			}
		});
		dialogg.show();
	}
	// ----------- initialisation of resourse file -----------------------

	private void initui() {
		headerback = (ImageView) findViewById(R.id.headerback);
		header_notification_rlt = (RelativeLayout) findViewById(R.id.header_notification_rlt);
		Add_contact_btn = (Button) findViewById(R.id.Add_contact_btn);
		reviewcontacts_continue_btn = (Button) findViewById(R.id.reviewcontacts_continue_btn);
		review_list = (ListView) findViewById(R.id.review_list);
		// Records status "1" for the user on entry; onCreate reads user_id before calling this, so
		// the id is already set.
		PreferenceActivity.saveStatus(this, "1", user_id);

	}
	private void loaddata() {
		// Starts a new load only when no task is running, so a repeat call during a load does
		// nothing; a finished task is replaced by a fresh one, since an AsyncTask runs once.
		if(asyncLoad == null || asyncLoad.getStatus() != AsyncTask.Status.RUNNING) {
			asyncLoad = new AsyncLoadData();
			asyncLoad.execute();
		}
	}
	// ---------------- startof on pause resume destroy--------------------------

	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
	}

	public void onDestroy() {
		super.onDestroy();
		// Closes the handler opened in initBundleData; the background load opens and closes its
		// own.
		databaseHandler.close();
	}

	// ---------------- end of on pause resume destroy--------------------------

	// ---------------- startof progressdailog--------------------------

	Handler mHandler = new Handler(new Handler.Callback() {
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_PROG_DIALOG:
				showProgDialog();
				break;
			case HIDE_PROG_DIALOG:
				hideProgDialog();
				break;

			default:
				break;
			}
			return false;
		}

	});

	private void showProgDialog() {
		// Each show makes a new dialog; hideProgDialog dismisses only the latest one held in
		// progress_dialog.
		progress_dialog = null;
		progress_dialog = new ProgressDialog(ReviewContact_Activity.this);
		progress_dialog.setMessage(progress_dialog_msg);
		// Not cancelable, so the dialog stays until HIDE_PROG_DIALOG arrives from onPostExecute.
		progress_dialog.setCancelable(false);
		progress_dialog.show();
	}

	private void hideProgDialog() {
		if (progress_dialog != null && progress_dialog.isShowing()) {
			progress_dialog.dismiss();
		}
	}

	// ---------------- end of progressdailog--------------------------

	// -------------------startof calling another activity forresult---------


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(data != null)
		{
			// Result code 2 comes from the edit screen; ids are compared as parsed integers, so
			// "07" and "7" match.
			if (resultCode == 2) {


				String SucessMessage = data.getStringExtra("RESULT");
				// "RESULT" chooses the action, case ignored: "delete" removes the entry whose id
				// equals the "update" extra, and "edit" rewrites the entry named by
				// "update_record".
				if(SucessMessage.equalsIgnoreCase("delete")){
					String deletedEhrIdReturned = data.getStringExtra("update");
					Log.d("DDDD", ""+deletedEhrIdReturned);
					for(int i = 0; i < userlist.size(); i++)
					{
						if(Integer.parseInt(userlist.get(i).getContct_id()) == Integer.parseInt(deletedEhrIdReturned))
						{
							Log.d("ineer", ""+deletedEhrIdReturned);
							userlist.remove(i);
							BaseAdapter lgf = (BaseAdapter) review_list.getAdapter();
							lgf.notifyDataSetChanged();
						}
						
					}
				   
				}else if(SucessMessage.equalsIgnoreCase("edit")){
					String editedEhrIdReturned = data.getStringExtra("update_record");
					String editedEhrTitle = data.getStringExtra("EHR_TITLE");
					String editedEhrCategory = data.getStringExtra("EHR_CATEGORY");
					String editedEhrProvider = data.getStringExtra("EHR_PROVIDER");

					for(int i = 0; i < userlist.size(); i++)
					{
						if(Integer.parseInt(userlist.get(i).getContct_id()) == Integer.parseInt(editedEhrIdReturned))
						{
							Contacts_Entity updateObj = userlist.get(i);
							// The edit screen's extras map across as EHR_TITLE to name,
							// EHR_CATEGORY to email and EHR_PROVIDER to phone.
							updateObj.setName(editedEhrTitle);
							updateObj.setEmail(editedEhrCategory);
							updateObj.setPhone(editedEhrProvider);
							userlist.set(i, updateObj);
							BaseAdapter lgf = (BaseAdapter) review_list.getAdapter();
							lgf.notifyDataSetChanged();
						}
						
					}
				}
			}else if(resultCode == 3)
			{
				// Takes the list that the add screen returned. Without one the current list is
				// kept.
				Bundle extras = data.getExtras();
				if (extras != null && extras.getParcelableArrayList("list") != null) {
					userlist = extras.getParcelableArrayList("list");
				}
				
				// Sorted before saving and rebinding, so row positions follow the same name order
				// used after a load.
				Collections.sort(userlist, new NameComparator());
				// The whole list, additions from the add screen included, is passed to
				// InsertUserRecords.
				databaseHandler.InsertUserRecords(userlist);
				// Detaching first and building a fresh adapter makes the view take the new
				// userlist object, which may differ from the one the old adapter held.
				review_list.setAdapter(null);
				reviewContact_Adapter = new ReviewContact_Adapter(this, userlist);
				review_list.setAdapter(reviewContact_Adapter);
				reviewContact_Adapter.notifyDataSetChanged();
			}
			// Runs for any result that carries data; once no contacts are left, the screen shows a
			// toast and closes.
			if (userlist.size() == 0) {
				Toast.makeText(this, R.string.review_contact_delete_successfully, Toast.LENGTH_LONG).show();
				finish();
			}
			
		}

	}


	// --------------------endof calling another activity forresult---------

	// ---------------- -----"sort the list in aplhabetical order" -----------------

	class NameComparator implements Comparator<Contacts_Entity> {
		/**
		 * Compares upper-cased names, so case is ignored: "bob" against "Alice" compares "BOB"
		 * with "ALICE" and puts Alice first.
		 */
		public int compare(Contacts_Entity lhs, Contacts_Entity rhs) {

			String o1Name = lhs.getName().toUpperCase();
			String o2Name = rhs.getName().toUpperCase();
			return o1Name.compareTo(o2Name);
		}
	}

	// -----------------asynntask------------------------

	class AsyncLoadData extends AsyncTask<Void, Void, Void>
	{
		boolean flag = false;
		protected Void doInBackground(Void... params) {
			// Set before the show message is posted, so showProgDialog reads "loading".
			progress_dialog_msg = "loading";
			mHandler.sendEmptyMessage(SHOW_PROG_DIALOG);
			// The load opens a handler of its own and closes it when done; the field's handler,
			// opened in onCreate, is closed in onDestroy.
			DatabaseHandler databaseHandler;
			try {
				databaseHandler = new DatabaseHandler(ReviewContact_Activity.this);
				databaseHandler.createdatabase();
			} catch (IOException e) {
				throw new Error("Unable to create database");
			}
			try {
				databaseHandler.opendatabase();
			} catch (SQLException sqle) {
				throw sqle;
			}
			// userlist is reassigned on the background thread; the list view only receives it in
			// onPostExecute, on the main thread.
			userlist =databaseHandler.getReviewUserList();
			databaseHandler.close();
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			// Queued behind the show message posted earlier, so the dialog is shown before it is
			// hidden.
			mHandler.sendEmptyMessage(HIDE_PROG_DIALOG);
			mHandler.sendEmptyMessage(LOAD_SUCCESS);
			// Sorted here so the adapter rows and the row clicks see the same name order.
			Collections.sort(userlist, new NameComparator());
			reviewContact_Adapter = new ReviewContact_Adapter(ReviewContact_Activity.this, userlist);
			review_list.setAdapter(reviewContact_Adapter);
		}
	}
}
