/*
 * Shows a dashboard for the logged-in user. Name and id come from stored preferences at once, and
 * contact lists and stats come from a local database on a background task, filling counters when
 * that task finishes. onActivityCreated reads preferences, binds views, then INItAction starts
 * AsyncLoadData, opens a second database handle for the UI side and wires each tile to another
 * activity. The task brackets its work with SHOW and HIDE messages to mHandler, which shows and
 * hides a progress dialog. Query results live in fields read by onPostExecute, the click handlers
 * and onActivityResult, and a returning child activity can start a fresh load.
 */
package zaltavel.quavador;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavador.R;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

import zaltavel.savenpoint.database.DatabaseHandler;
import zaltavel.savepointUtils.PreferenceActivity;
import zaltavel.quavador.entity.Contacts_Entity;

public class DashBoardFragmentNew extends Fragment {
	/**
	 * Only the first case in onActivityResult compares against this. The add-contact tile uses
	 * request code 3, so its result lands in the default branch instead.
	 */
	private static final int ADD_CONTACT_REQUEST = 1;
	public static final String INTENT_KEY_FINISH_ACTIVITY_ON_SAVE_COMPLETED = "finishActivityOnSaveCompleted";
	RelativeLayout signup_rlt,office_rlt,header_notification_rlt,
	dashboard_stats_one_rlt,dashboard_stats_two_rlt,dashboard_stats_three_rlt,
	dashboard_stats_four_rlt,central_app_rlt,add_contact_rlt,hot_ten_rlt,contacts_rlt;
	ImageView headerback,image_contactpicture;
	public static TextView dashboard_contacts_num_val;
	TextView dashboard_id_val,dashboard_rank_val,dashboard_nextrank_val,
   dashboard_distributor_name,dashboard_contacts_num_val_hotten,dashboard_stats_qualifed,
   dashboard_stats_team_value,dashboard_stats_three_gv_value,dashboard_stats_four_contecntvalue;
	SharedPreferences preferences;
	String  uri,contacts,uer_name;
	SharedPreferences share;
	public static final String contacts_list= "CONTACT";
	// The stats start empty, so a missing dashboard row shows blanks rather than "null".
	String YOUR_TEAM = "";
	JSONObject daJsonObject;
	Cursor cursor,pCur;
	ContentResolver cr ;
	/**
	 * Holds the list last returned by the add-contact activity; a later result with no extras
	 * reuses it.
	 */
	ArrayList<Contacts_Entity> userlist = new ArrayList<Contacts_Entity>();
	/**
	 * Filled by each background load; its size drives the contacts counter and decides whether the
	 * contacts tile opens the list or the import dialog.
	 */
	ArrayList<Contacts_Entity> contact_List = new ArrayList<Contacts_Entity>();
	int count = 0;
	ProgressDialog progress_dialog;
	/**
	 * Message codes for mHandler: the task sends SHOW when it starts and HIDE when it ends.
	 */
	private final int SHOW_DIALOG_BOX = 0;
	private final int HIDE_DIALOG_BOX = 1;
	String user_id;
	String response_id,gvvalue = "",rankvalue = "",qualified = "";
	JSONObject jsonObject;
	ArrayList<Contacts_Entity> getcontlist = new ArrayList<Contacts_Entity>();
	String action ="DOWNLINE";
	ArrayList<Contacts_Entity> getdownline = new ArrayList<Contacts_Entity>();
	ArrayList<Contacts_Entity> getdownline_Pull = new ArrayList<Contacts_Entity>();
	
	ArrayList<Contacts_Entity> Dbhot10list = new ArrayList<Contacts_Entity>();
	ArrayList<Contacts_Entity> GetDashboardinfolist = new ArrayList<Contacts_Entity>();
	ArrayList<Contacts_Entity> DbPersonal = new ArrayList<Contacts_Entity>();
	ArrayList<Contacts_Entity> totalcountlist = new ArrayList<Contacts_Entity>();
	/**
	 * The UI-side handle, opened in INItAction and closed in onDestroy; the background task uses
	 * its own.
	 */
	DatabaseHandler databaseHandler;
	SharedPreferences.Editor editor;
	SharedPreferences.Editor share_editor;
	String id;
	/**
	 * The latest load task, kept so loadData can tell whether one is still running.
	 */
	private AsyncLoadData asyncLoad;
    @Override
    	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
    	// attachToRoot is false: the container only supplies layout parameters, and the framework
    	// attaches the view itself.
    	return inflater.inflate(R.layout.dashboard_new, container, false);
    	}
    	
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	   super.onActivityCreated(savedInstanceState);
    	   
    	    // Read before InitUI, which writes the name and id into the header.
    	    user_id = PreferenceActivity.getUserid(getActivity());
    	    response_id = PreferenceActivity.getResponseid(getActivity());
    	    uer_name = PreferenceActivity.getUserName(getActivity());
    	   InitUI();
    	   share = getActivity().getSharedPreferences("contacts_list", 
    				Context.MODE_PRIVATE);
    	// Falls back to a single space when nothing is stored under "contact".
    	contacts = share.getString("contact"," ");
    	INItAction();
    	}
    	
    private void InitUI() {
    	// Views are looked up through the activity; by onActivityCreated the fragment's view is
    	// attached, so its ids are found there.
    	hot_ten_rlt = (RelativeLayout)getActivity().findViewById(R.id.hot_ten_rlt);
    	add_contact_rlt = (RelativeLayout)getActivity().findViewById(R.id.add_contact_rltt);
    	signup_rlt = (RelativeLayout)getActivity().findViewById(R.id.new_signup_rlttt);
    	office_rlt = (RelativeLayout)getActivity().findViewById(R.id.backoffice_rel);
    	contacts_rlt = (RelativeLayout)getActivity().findViewById(R.id.my_contact_rlt);
    	central_app_rlt = (RelativeLayout)getActivity().findViewById(R.id.centralapp_rel);
    	header_notification_rlt = (RelativeLayout)getActivity().findViewById(R.id.header_notification_rlt);
    	dashboard_stats_one_rlt = (RelativeLayout)getActivity().findViewById(R.id.dashboard_stats_one_rlt);
    	dashboard_stats_two_rlt = (RelativeLayout)getActivity().findViewById(R.id.dashboard_stats_two_rlt);
    	dashboard_stats_three_rlt = (RelativeLayout)getActivity().findViewById(R.id.dashboard_stats_three_rlt);
    	dashboard_stats_four_rlt =  (RelativeLayout)getActivity().findViewById(R.id.dashboard_stats_four_rlt);
    	headerback =  (ImageView)getActivity().findViewById(R.id.headerback);
    	image_contactpicture  =  (ImageView)getActivity().findViewById(R.id.image_contactpicture);
    	dashboard_contacts_num_val=(TextView)getActivity().findViewById(R.id.dashboard_contacts_num_val);
    	dashboard_id_val=(TextView)getActivity().findViewById(R.id.dashboard_id_val);
    	dashboard_rank_val=(TextView)getActivity().findViewById(R.id.dashboard_rank_val);
    	dashboard_nextrank_val=(TextView)getActivity().findViewById(R.id.dashboard_nextrank_val);
    	dashboard_distributor_name=(TextView)getActivity().findViewById(R.id.dashboard_distributor_name);
    	dashboard_contacts_num_val_hotten=(TextView)getActivity().findViewById(R.id.dashboard_contacts_num_val_hotten);
    	dashboard_stats_qualifed=(TextView)getActivity().findViewById(R.id.dashboard_stats_qualifed);
    	dashboard_stats_team_value=(TextView)getActivity().findViewById(R.id.dashboard_stats_team_value);
    	dashboard_stats_three_gv_value=(TextView)getActivity().findViewById(R.id.dashboard_stats_three_gv_value);
    	dashboard_stats_four_contecntvalue=(TextView)getActivity().findViewById(R.id.dashboard_stats_four_contecntvalue);
    	
    	
    	
    	try {
			// Concatenating with "" turns a null name into the text "null". The catch leaves the
			// header unchanged if a view is missing and setText throws.
			dashboard_distributor_name.setText(""+uer_name);
			dashboard_id_val.setText("#"+user_id);
		} catch (Exception e) {
		}
    	}
    
    private void INItAction() {
    	// Starts the background load before the handler below is built. The task creates, opens
    	// and closes its own DatabaseHandler; this field is the UI thread's, closed in onDestroy.
    	loadData();
    	try {
			databaseHandler = new DatabaseHandler(getActivity());
			databaseHandler.createdatabase();
		} catch (IOException ioe) {
			// A database that cannot be created ends in an Error, which is not caught anywhere
			// here.
			throw new Error("Unable to create database");
		}
		try {
			databaseHandler.opendatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}
    	
    	headerback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				getActivity().finish();
			}
    	});
    	
    	hot_ten_rlt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// The screen choice goes to MainActivity as a string extra: "2" for this tile, "3"
				// for the contacts tile.
				Intent intent=new Intent(getActivity(),MainActivity.class);
				intent.putExtra("Fragpostion", "2");
				startActivity(intent);
			}
    	});
    	
    	contacts_rlt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			
				// contact_List is replaced by the background load, so until that finishes this
				// branch offers the import dialog even if contacts exist.
				if(contact_List.size()!=0){
					Intent intent=new Intent(getActivity(),MainActivity.class);
					intent.putExtra("Fragpostion", "3");
					startActivity(intent);	
				}else{
					showDialogue();
				}
			}
    	});
    	
    	add_contact_rlt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i1=new Intent(getActivity(),AddContact_Activity.class);
				i1.putExtra("contact_name", "contact");
				Bundle args = new Bundle();
				// Sends the current contact_List. With request code 3 and result code 3,
				// onActivityResult reloads and then copies the returned "list" back into
				// contact_List.
				args.putParcelableArrayList("list", contact_List);
				i1.putExtras(args);
				startActivityForResult(i1, 3);
			}
		});
		
		signup_rlt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Intent i10 = new Intent(getActivity(), ShowCoinCatlog.class);
				i10.putExtra("title", "Signup new Associate");
				// The user id is inserted into the host name, so each user gets their own signup
				// address.
				i10.putExtra("url", "http://www."+user_id+".zaltavel.com/join_now.html");
				startActivity(i10);
			}
		});
		
		office_rlt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Intent i10 = new Intent(getActivity(), ShowCoinCatlog.class);
				i10.putExtra("title", "My 7.2 Back Office");
				i10.putExtra("url", "https://www.zaltavel.com/login.html");
				startActivity(i10);
			}
		});
		
		central_app_rlt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Intent i10 = new Intent(getActivity(), MyActivity.class);
				i10.putExtra("title", "7.2 Central App");
				i10.putExtra("url", "http://sp2training.com");
				startActivity(i10);
			}
		});
		
		header_notification_rlt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				
				Intent intent=new Intent(getActivity(),Notification_Activity.class);
				
				startActivity(intent);
			}
    	});
    	
    }
    
    protected void showDialogue() {
    	
    	// A new dialog is built on each call, with no title bar and a transparent window so only
    	// the layout's own background shows.
    	final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.setContentView(R.layout.importcontact_dialogue);
		Button dialog_edit_ok_btn = (Button) dialog
				.findViewById(R.id.dialog_logout_ok_btn);

		Button dialog_edit_cancel_btn = (Button) dialog
				.findViewById(R.id.dialog_logout_cancel_btn);
		TextView view=(TextView) dialog.findViewById(R.id.dialog_title);
		
		dialog_edit_ok_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The import activity is started without a result, so nothing here reloads when it
				// returns.
				Intent i1 =new Intent(getActivity(),ImportContactFirst_Activity.class);
				startActivity(i1);
				dialog.dismiss();
			}
		});

		dialog_edit_cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		dialog.show();
	}

private void loadData() {

		// A finished AsyncTask cannot be executed again, so a new one is made. A task that is
		// PENDING or FINISHED is replaced, and one still RUNNING is left alone.
		if(asyncLoad==null || asyncLoad.getStatus()!=AsyncTask.Status.RUNNING){

			asyncLoad = new AsyncLoadData();
			asyncLoad.execute();
		}

	}
	@SuppressLint("InlinedApi")
	private void showProgDialog() {
		try {

			Log.d("inside", " showProgdialog");
			progress_dialog = null;
			// THEME_HOLO_LIGHT needs API 11, which is why InlinedApi is suppressed. Older devices
			// get the default theme.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				progress_dialog = new ProgressDialog(getActivity(),
						ProgressDialog.THEME_HOLO_LIGHT);
			} else {
				progress_dialog = new ProgressDialog(getActivity());
			}
			progress_dialog.setMessage(getString(R.string.please_wait_string));

			// Not cancelable, so only a HIDE message closes it.
			progress_dialog.setCancelable(false);
			progress_dialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void hideProgDialog() {
		try {

			Log.d("inside", " hideProgdialog");

			// A HIDE with no dialog created or showing does nothing.
			if (progress_dialog != null && progress_dialog.isShowing()) {
				progress_dialog.dismiss();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Built as a field, so it posts to the Looper of the thread that creates the fragment. Both
	 * the task's SHOW and its HIDE pass through this one queue, so SHOW is handled before HIDE.
	 */
	Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message arg0) {
			switch (arg0.what) {
			case SHOW_DIALOG_BOX:
				showProgDialog();
				break;
			case HIDE_DIALOG_BOX:
				hideProgDialog();
				break;
			default:
				break;
			}

			// Returning false also passes the message to Handler.handleMessage, which does nothing
			// here.
			return false;
		}
	});
		
		@Override
		public void onActivityResult(int reqCode, int resultCode, Intent data) {
			super.onActivityResult(reqCode, resultCode, data);
			switch (reqCode) {
			case (ADD_CONTACT_REQUEST):

				// A RESULT_OK from a request with code 1 only reloads from the database.
				if (resultCode == getActivity().RESULT_OK) {

					loadData();

				}
				break;

			default:
				// Reloads from the database, then replaces contact_List with the "list" extra of
				// the result data. Without that extra, the previous userlist is reused.
				if(resultCode==3){
					loadData();	
					// A null data Intent falls through to reusing userlist.
					Bundle extras = data == null ? null : data.getExtras();
					if (extras != null) {
						userlist = extras.getParcelableArrayList("list");
						
					}
					// loadData runs asynchronously. If the task reaches its getUserList query
					// after this point, it replaces the list built here with the database list.
					contact_List.clear();
					contact_List.addAll(userlist);
					
				}
				break;

			}
		}
		private class AsyncLoadData extends AsyncTask<String,  Void,  Void>{


			@SuppressLint("InlinedApi")
			@Override
			protected Void doInBackground(String... params) {
				// Sent from the worker thread; the dialog itself is created when mHandler handles
				// the message.
				mHandler.sendEmptyMessage(SHOW_DIALOG_BOX);
				// Work here runs off the UI thread, so it touches only fields and the database,
				// never views. contact_List, which the tiles read on the UI thread, is only ever
				// replaced whole, by the list the query builds.
				getcontlist.clear();
				getdownline.clear();
				getdownline_Pull.clear();
				// This local handle shadows the field, so the task never closes the UI-side
				// handle.
				DatabaseHandler databaseHandler;
				try {
					databaseHandler = new DatabaseHandler(getActivity());
					databaseHandler.createdatabase();
				} catch (IOException ioe) {
					throw new Error("Unable to create database");
				}
				try {
					databaseHandler.opendatabase();
				} catch (SQLException sqle) {
					throw sqle;
				}
				

				try {
					// Each query has its own try. If one throws, that field keeps its value from
					// the previous load; for example, a failing getHot10ListFromDB leaves the last
					// Dbhot10list in place.
					contact_List=databaseHandler.getUserList();
				} catch (Exception e) {
				}
				try {
					Dbhot10list = databaseHandler.getHot10ListFromDB();
				} catch (Exception e) {
				}
				try {
					DbPersonal = databaseHandler.GetPersonalDBContact();
				} catch (Exception e) {
				}
				try {
				GetDashboardinfolist = databaseHandler.GetDashboardinfo();
				Log.d("ddddd", ""+id);
				
				 // Only the first row is used. An empty result throws here, is swallowed, and
				 // leaves the four values unchanged, which is still empty on a first load.
				 gvvalue= GetDashboardinfolist.get(0).getGv();
				 rankvalue=GetDashboardinfolist.get(0).getContest();
				 qualified= GetDashboardinfolist.get(0).getQualified();
				 YOUR_TEAM= GetDashboardinfolist.get(0).getYourteam();
			    } catch (Exception e) {
				}
				// Closes only this task's handle, after all four queries, whether or not they
				// succeeded.
				databaseHandler.close();
					return null;
			}
			
			
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// HIDE goes through the handler queue rather than a direct call, so it runs after
				// the SHOW posted at the start of the load.
				mHandler.sendEmptyMessage(HIDE_DIALOG_BOX);
				
				try {
					Log.d("contact_size is", ">>"+contact_List.size());
					try {
						Log.d("ddddd",id+" "+gvvalue+" "+rankvalue+" "+YOUR_TEAM+" "+qualified);
						// The values start as "", so a missing row leaves the stats blank.
						dashboard_stats_qualifed.setText(""+qualified);
						dashboard_stats_team_value.setText(""+YOUR_TEAM);
						dashboard_stats_three_gv_value.setText(""+gvvalue);
						dashboard_rank_val.setText(""+rankvalue);
						dashboard_stats_four_contecntvalue.setText(""+qualified);
					} catch (Exception e) {
					}
					// The hot-ten counter is the sum of two list sizes: 4 hot-ten rows and 6
					// personal rows show "10". The list is cleared first, so repeated loads do not
					// add up.
					totalcountlist.clear();
					totalcountlist.addAll(Dbhot10list);
					totalcountlist.addAll(DbPersonal);
					dashboard_contacts_num_val_hotten.setText(""+totalcountlist.size());
					// Counts the list this load produced, or the previous one if getUserList
					// threw.
					dashboard_contacts_num_val.setText(""+contact_List.size());
				} catch (Exception e) {
					}
				
			}
		
		}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes the handle opened in INItAction; the background task has already closed its own.
		databaseHandler.close();
	}
}
