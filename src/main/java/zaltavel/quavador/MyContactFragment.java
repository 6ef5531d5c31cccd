/*
 * Shows the scored contacts stored for the id My_id in a list sorted by name, with a coloured
 * score badge on each row. Each row can open a details screen or delete the contact.
 * onActivityCreated reads two ids from preferences, finds the views, puts the two tabs in the
 * all-contacts state and calls loadData, which starts AsyncLoadData. That task's background step
 * posts SHOW_DIALOG_BOX to mHandler, opens the database, turns each score row into a
 * Contacts_Entity with a scaled score and appends it to all_contacts_listof_phone; its
 * onPostExecute posts HIDE_DIALOG_BOX and either binds a myContactAdapter on the sorted list or
 * shows a notice dialog. The adapter keeps that same list object, so its deletes shrink the
 * fragment's list too. Its DeleteTask uses the databaseHandler that the last load created.
 */
package zaltavel.quavador;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavador.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

import zaltavel.savenpoint.database.DatabaseHandler;
import zaltavel.savepointUtils.PreferenceActivity;
import zaltavel.savepointUtils.Utils;
import zaltavel.quavador.adapter.ContactView_Adapter;
import zaltavel.quavador.entity.Contacts_Entity;

/**
 * Owns the views, the loaded list and the database handle; the inner adapter and tasks reach all
 * of these through the enclosing instance.
 */
public class MyContactFragment extends Fragment {
	ListView hot_temlist;
	ProgressDialog pDialog;

	String user_id,uri;	TextView datefrom_txt, contact_hot_ten_text, contact_all_text;
	/**
	 * My_id is the key passed to getAllScoreData, so onActivityCreated reads it before loadData
	 * starts a load.
	 */
	ProgressDialog progress_dialog;String My_id;
	/**
	 * Message codes for mHandler; the background load sends them because dialogs must be shown and
	 * hidden on the thread that owns the views.
	 */
	private final int SHOW_DIALOG_BOX = 0;
	private final int HIDE_DIALOG_BOX = 1;
	/**
	 * Rows built by the load. The adapter stores this same reference, so the sort here and the
	 * removals there act on one list; it is cleared only in onActivityCreated and in the error
	 * alert's OK handler.
	 */
	ArrayList<Contacts_Entity> all_contacts_listof_phone = new ArrayList<Contacts_Entity>();
	/**
	 * Static, so it holds the adapter most recently bound by any instance of this fragment; the
	 * row delete listener notifies through it.
	 */
	public static myContactAdapter Myadapter;
	JSONObject jsonObject;

	ArrayList<String> contacts_list = new ArrayList<String>();
	ArrayList<Contacts_Entity> getcontlist = new ArrayList<Contacts_Entity>();
	String msg1, status, arr;
	public  ContactView_Adapter adapter_top10;
	Cursor pCur;
	ContentResolver cr;
	/**
	 * Tab selector copied by AsyncLoadData when the task is constructed: 1 for the all-contacts
	 * list, 0 for the hot-ten list.
	 */
	int flagvalue = 0;
	/**
	 * Created anew on each load and stays null until the first AsyncLoadData reaches its
	 * background step.
	 */
	DatabaseHandler databaseHandler;
	ImageView headerback;
	TextView header_title;
	RelativeLayout datefrom_rlt,header_notification_rlt, contact_hot_ten_rlt, contact_all_rlt;
	ListView contact_list;
	ArrayList<Contacts_Entity> mycontactwitscore = new ArrayList<Contacts_Entity>();
	/**
	 * Raw score rows for My_id as the database returns them; the load copies the fields it needs
	 * out of each one.
	 */
	ArrayList<Contacts_Entity> Scorelist = new ArrayList<Contacts_Entity>();
	private AsyncLoadData asyncLoad;
	/**
	 * Built in a field initializer, so it is bound to the looper of the thread that creates the
	 * fragment; messages sent from the background task are handled on that thread.
	 */
	Handler mHandler = new Handler(new Handler.Callback() {

		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_DIALOG_BOX:
				showProgDialog();
				break;
			case HIDE_DIALOG_BOX:
				hideProgDialog();
				break;
			}
			// Returning false lets Handler's own handleMessage run as well, which does nothing for
			// a plain Handler.
			return false;
		}
	});

	public MyContactFragment() {

	}

	/**
	 * Only inflates the layout. The views are looked up later in onActivityCreated through the
	 * activity, which can find them only once this view is attached.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {



		return inflater.inflate(R.layout.contacts, container, false);
	}

	/**
	 * Order matters: the ids must be read before the load starts, and InitUI must fill the view
	 * fields before INItAction uses them. The load only appends, so clearing both lists first
	 * keeps rows from an earlier creation of this instance from showing twice.
	 */
	public void onActivityCreated (Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		user_id=PreferenceActivity.getResponseid(getActivity());
		 My_id=PreferenceActivity.getUserid(getActivity());
		all_contacts_listof_phone.clear();
		getcontlist.clear();
		InitUI();
		INItAction();

	}

	/**
	 * Looks each view up through the activity's window rather than the fragment's own view, so
	 * this works only after the fragment's layout has been attached.
	 */
	private void InitUI() {

		datefrom_txt=(TextView) getActivity().findViewById(R.id.datefrom_txt);
		contact_hot_ten_rlt=(RelativeLayout) getActivity().findViewById(R.id.contact_hot_ten_rlt);
		contact_all_text=(TextView) getActivity().findViewById(R.id.contact_all_text);
		contact_hot_ten_text=(TextView) getActivity().findViewById(R.id.contact_hot_ten_text);
		contact_all_rlt=(RelativeLayout) getActivity().findViewById(R.id.contact_all_rlt);
		contact_list=(ListView) getActivity().findViewById(R.id.contact_list);
		hot_temlist=(ListView) getActivity().findViewById(R.id.hot_temlist);
	}

	/**
	 * Starts in the all-contacts state and loads at once. The hot-ten tab switches the visible
	 * list and reloads with flagvalue 0. The all tab only switches visibility back, showing
	 * whatever contact_list already holds.
	 */
	private void INItAction() {
		hot_temlist.setVisibility(View.GONE);
		contact_list.setVisibility(View.VISIBLE);
		datefrom_txt.setVisibility(View.GONE);
		contact_all_rlt.setBackgroundResource(R.drawable.all_layoutcorner);
		contact_all_text.setTextColor(Color.WHITE);
		contact_hot_ten_rlt.setBackgroundResource(R.drawable.hot_ten_white);
		contact_hot_ten_text.setTextColor(Color.BLUE);

		// Must be set before loadData, because the new AsyncLoadData copies flagvalue in its field
		// initializer.
		flagvalue = 1;
		loadData();

		contact_hot_ten_rlt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				contact_hot_ten_rlt.setBackgroundResource(R.drawable.hot_ten_corner);
				contact_hot_ten_text.setTextColor(Color.WHITE);
				contact_all_rlt.setBackgroundResource(R.drawable.all_white);
				contact_all_text.setTextColor(Color.BLUE);
				hot_temlist.setVisibility(View.VISIBLE);

				contact_list.setVisibility(View.GONE);
				// Set before loadData so the new task copies 0. If a load is still running,
				// loadData starts nothing and this value waits for the next load.
				flagvalue = 0;

				loadData();


			}
		});

		contact_all_rlt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				contact_all_rlt.setBackgroundResource(R.drawable.all_layoutcorner);
				contact_all_text.setTextColor(Color.WHITE);
				contact_hot_ten_rlt.setBackgroundResource(R.drawable.hot_ten_white);
				contact_hot_ten_text.setTextColor(Color.BLUE);
				hot_temlist.setVisibility(View.GONE);
				contact_list.setVisibility(View.VISIBLE);


			}
		});
	}

	private void loadData() {
			// An AsyncTask instance can run only once, so each load needs a new one. A call made
			// while a load is RUNNING is dropped, not queued; a finished task counts as not
			// running.
			if (asyncLoad == null
					|| asyncLoad.getStatus() != AsyncTask.Status.RUNNING) {
				asyncLoad = new AsyncLoadData();
				asyncLoad.execute();
			}
	}

	/**
	 * Builds a new dialog on each call and keeps it in progress_dialog so hideProgDialog can
	 * dismiss it. The two-argument theme constructor exists from Honeycomb on. The dialog is not
	 * cancelable, so the user can't close it while the load runs. Any failure is only printed.
	 */
	private void showProgDialog() {
		try {
			Log.d("inside", " showProgdialog");
			progress_dialog = null;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				progress_dialog = new ProgressDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
			} else {
				progress_dialog = new ProgressDialog(getActivity());
			}
			progress_dialog.setMessage("Loading");
			progress_dialog.setCancelable(false);
			progress_dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Shows a custom notice dialog with the given texts. The transparent window background lets
	 * the layout draw its own shape, the close image is hidden, and the button dismisses the
	 * dialog.
	 */
	public void showDialogue(String title, String mesage)
	{
		final Dialog dialogg = new Dialog(getActivity());
		dialogg.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialogg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialogg.setContentView(R.layout.hot_dialogue_show);
		TextView dialog_title = (TextView) dialogg.findViewById(R.id.dialog_title);
		TextView message_text = (TextView) dialogg.findViewById(R.id.message_text);
		Button yescont_btn = (Button) dialogg.findViewById(R.id.dialog_yes_continue_btn);
		ImageView score_popup_close = (ImageView) dialogg.findViewById(R.id.endcall_popup_close);
		dialog_title.setText(title);
		message_text.setText(mesage);
		score_popup_close.setVisibility(View.GONE);
		yescont_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				dialogg.dismiss();
			}
		});
		dialogg.show();
	}
	/**
	 * Dismisses only the dialog last created by showProgDialog, and only if it is still showing.
	 * Exceptions from dismissing are swallowed.
	 */
	private void hideProgDialog() {
		try {
			Log.d("inside", " hideProgdialog");
			if (progress_dialog != null) {
				if (progress_dialog.isShowing()) {
					progress_dialog.dismiss();
				}
			}

		} catch (Exception e) {

		}
	}
	/**
	 * Builds an alert with the no-hot-yet error text. Pressing OK empties the loaded list and
	 * hides contact_list without rebinding the adapter.
	 */
	private void OnShowProgressBar() {
		AlertDialog.Builder alert;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			alert = new AlertDialog.Builder(getActivity(),
					AlertDialog.THEME_HOLO_LIGHT);
		} else {
			alert = new AlertDialog.Builder(getActivity());
		}

		alert.setTitle(getString(R.string.error_string) + "!!!");
		alert.setMessage(getString(R.string.no_hot_yet_goto_discovery_process));

		alert.setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog,
					int which) {
				all_contacts_listof_phone.clear();
				contact_list.setVisibility(View.GONE);
				dialog.dismiss();

			}
		});
		try {
			Dialog dialog = alert.create();
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Sorts contacts by name, ignoring case
	class NameComparator implements Comparator<Contacts_Entity> {
		@Override
		public int compare(Contacts_Entity lhs, Contacts_Entity rhs) {
			String name = lhs.getName().toUpperCase();
			String name2 = rhs.getName().toUpperCase();
			return name.compareTo(name2);
		}
	}

	/**
	 * The background step only fills lists and the database field. Views are touched only in
	 * onPostExecute, which runs on the main thread.
	 */
	private class AsyncLoadData extends AsyncTask<String, Void, Void> {
		// The flag the load was started with; a tab tap while it runs does not change what it
		// reads or binds.
		int flagvalue = MyContactFragment.this.flagvalue;

		@Override
		protected Void doInBackground(String... params) {
			// Posting through mHandler is needed because a dialog can't be shown from this worker
			// thread.
			mHandler.sendEmptyMessage(SHOW_DIALOG_BOX);
			try {
				try {
					// Each load replaces the shared databaseHandler that DeleteTask later uses. An
					// IOException becomes an Error; since an Error is not an Exception, the outer
					// catch does not take it and it leaves doInBackground.
					databaseHandler = new DatabaseHandler(getActivity());
					databaseHandler.createdatabase();
				} catch (IOException e) {
					throw new Error("Unable to create database");
				}
				try {
					// A rethrown SQLException is caught by the outer catch. No rows are then
					// added, and with an empty list onPostExecute shows the notice dialog.
					databaseHandler.opendatabase();
				} catch (SQLException sqle) {
					throw sqle;
				}
				// Only flag 1 reads rows. With 0, the list is left as it is and onPostExecute
				// binds nothing.
				if (flagvalue == 0) {
				} else if (flagvalue == 1) {


					Scorelist=databaseHandler.getAllScoreData(My_id);
					// A bad entry is skipped; the remaining ones still load
					for(int i=0; i< Scorelist.size();i++){
						try {
							// Each row is copied into a fresh entity that keeps only the id, name,
							// email, phone and status, plus the derived score.
							Contacts_Entity cont = new Contacts_Entity();
							cont.setContct_id(Scorelist.get(i).getContct_id());
							cont.setName(Scorelist.get(i).getName());
							cont.setEmail(Scorelist.get(i).getEmail());
							cont.setPhone(Scorelist.get(i).getPhone());
							cont.setStatus(Scorelist.get(i).getStatus());
							// parseInt throws NumberFormatException for a null, empty or
							// non-numeric answer, and the catch below then skips the whole row.
							// The nine values are summed as an int.
							int total_ans =Integer.parseInt(Scorelist.get(i).getQuestion_1())+
									Integer.parseInt(Scorelist.get(i).getQuestion_2())+
									Integer.parseInt(Scorelist.get(i).getQuestion_3())+
									Integer.parseInt(Scorelist.get(i).getQuestion_4())+
									Integer.parseInt(Scorelist.get(i).getQuestion_5())+
									Integer.parseInt(Scorelist.get(i).getQuestion_6())+
									Integer.parseInt(Scorelist.get(i).getQuestion_7())+
									Integer.parseInt(Scorelist.get(i).getQuestion_8())+
									Integer.parseInt(Scorelist.get(i).getQuestion_9());

							// Sum of the nine answers scaled to a score out of 10
							int r= total_ans*10/9;
							// Integer division truncates: a sum of 7 gives 70/9 = 7, a sum of 9
							// gives 10, and a sum of 0 gives 0. The score is stored as a plain
							// integer string such as 7, which is a form the adapter's badge checks
							// match.
							cont.setTotal_ans(r+"");
							// Cycles 0, 1, 2, 3 by index in Scorelist, counted before sorting and
							// including skipped rows. For example, index 5 gives 1.
							int j = i % 4;
							cont.setCount(j);
							all_contacts_listof_phone.add(cont);

						}catch(Exception e){ }
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Hiding goes through mHandler as well, so it runs after this method returns rather
			// than at once.
			mHandler.sendEmptyMessage(HIDE_DIALOG_BOX);
			super.onPostExecute(result);
			// A fragment that left its activity while the load ran has no screen to fill.
			if (!isAdded()) {
				return;
			}
			// Uses the task's own copy of the flag, so a load started from the hot-ten tab binds
			// nothing here.
			if (flagvalue == 1) {
				hot_temlist.setVisibility(View.GONE);
				contact_list.setVisibility(View.VISIBLE);
				getcontlist.clear();
				contact_list.setVisibility(View.VISIBLE);
				if(all_contacts_listof_phone.size()!=0)
				{
					// Sorts the shared list in place before the new adapter is built on it, so the
					// adapter and the fragment see the same order.
					Collections.sort(all_contacts_listof_phone, new NameComparator());
					contact_list.setAdapter(null);
					Myadapter = new myContactAdapter(getActivity(), all_contacts_listof_phone);
					contact_list.setAdapter(Myadapter);
				}
				else
				{
					// With no rows, a notice dialog is shown instead, and contact_list keeps any
					// adapter it already had.
					String title=getString(R.string.mycontact_fragment_dialog_title);
					String mesage=getString(R.string.mycontact_fragment_dialog_msg);
					showDialogue(title,mesage);
				}
			}
		}
	}
	/**
	 * Binds each Contacts_Entity to a row with the name twice, two score badges, swipe handling,
	 * and tap handlers that open details or delete the contact. It works directly on the list it
	 * is given.
	 */
	public class myContactAdapter extends BaseAdapter {
		/**
		 * Written by the delete listener just before a DeleteTask is constructed; the task copies
		 * it.
		 */
		String contact_id;
		private LayoutInflater mlayLayoutInflater;
		private Activity activity;
		private ArrayList<Contacts_Entity> scoremarks;
		ProgressDialog pDialog;
		/**
		 * One holder field is shared by all getView calls. It is reassigned on every call, so it
		 * only ever refers to the row being bound right now.
		 */
		private ViewHolder holder;

		public myContactAdapter(Activity a, ArrayList<Contacts_Entity> all_contacts) {
			activity = a;
			this.scoremarks = all_contacts;
			mlayLayoutInflater = LayoutInflater.from(activity);
		}




		public int getCount() {
			Log.d("sizee", scoremarks.size() + "");
			return scoremarks.size();
		}

		/**
		 * Returns the position itself, not the entity, so a caller of getItem gets an Integer.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Rows are recycled. A newly inflated layout has its views looked up once into a
		 * ViewHolder stored as the tag, and a recycled one gets its holder back. Badges and
		 * listeners are set again on every call, so a recycled row takes the state of its new
		 * position.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mlayLayoutInflater.inflate(R.layout.mycontact_list_item, null);
				holder = new ViewHolder();
				holder.horizontal=(HorizontalScrollView)convertView.findViewById(R.id.horizontal);
				holder.upper_relative=(RelativeLayout)convertView.findViewById(R.id.upper_relative);
				holder.block_bottom_linear=(LinearLayout) convertView.findViewById(R.id.block_bottom_linear);
				holder.message_img = (ImageView) convertView.findViewById(R.id.message_img);
				holder.message_time = (TextView) convertView.findViewById(R.id.message_time);
				holder.message_user_name = (TextView) convertView.findViewById(R.id.message_user_name);
				holder.message_relative = (RelativeLayout) convertView.findViewById(R.id.message_relative);
				holder.message_user_name_two = (TextView) convertView.findViewById(R.id.message_user_name_two);
				holder.date_show = (TextView) convertView.findViewById(R.id.date_show);
				holder.lnn = (RelativeLayout)convertView.findViewById(R.id.lnn);
				holder.rel_new = (RelativeLayout)convertView.findViewById(R.id.rel_new);
				holder.hot_ten_score_numtexttt = (TextView) convertView.findViewById(R.id.hot_ten_score_numtexttt);
				holder.relativeLayout1_scorebggg_mycontact=(RelativeLayout)convertView.findViewById(R.id.relativeLayout1_scorebggg_mycontact);
				holder.relativeLayout1_scoremycontact_slide=(RelativeLayout)convertView.findViewById(R.id.relativeLayout1_scoremycontact_slide);
				holder.hot_ten_score_numtext_second_mycontact	 = (TextView) convertView.findViewById(R.id.hot_ten_score_numtext_second_mycontact);

				convertView.setTag(holder);




			}else {
				holder=(ViewHolder) convertView.getTag();
			}


			holder.message_user_name.setText(scoremarks.get(position).getName());
			holder.message_user_name_two.setText(scoremarks.get(position).getName());


			Log.d("111111111111",scoremarks.get(position).getTotal_ans()+"");

			// Score badge colour: green for 10, blue for 7-9, yellow for 4-6, red for 1-3
			try{

				// Matches the exact score string, so 7 and 7.00 count but 7.0 does not. A score of
				// 0, anything above 10, and any unlisted string fall to the last branch and hide
				// the badge. If getTotal_ans is null, the empty catch leaves this badge as it was.
				if(scoremarks.get(position).getTotal_ans().equals("10")||scoremarks.get(position).getTotal_ans().equals("10.00"))
				{
					holder.relativeLayout1_scorebggg_mycontact.setVisibility(View.VISIBLE);
					holder.relativeLayout1_scorebggg_mycontact.setBackgroundResource(R.drawable.score_green_bg_2x);
					holder.hot_ten_score_numtexttt.setTextColor(activity.getResources().getColor(R.color.greencircle));
					holder.hot_ten_score_numtexttt.setText(""+scoremarks.get(position).getTotal_ans() );

				}else if(scoremarks.get(position).getTotal_ans().equals("9")||scoremarks.get(position).getTotal_ans().equals("9.25")||scoremarks.get(position).getTotal_ans().equals("9.00")||scoremarks.get(position).getTotal_ans().equals("9.50")||scoremarks.get(position).getTotal_ans().equals("9.75")||

						scoremarks.get(position).getTotal_ans().equals("8")||scoremarks.get(position).getTotal_ans().equals("8.00")||scoremarks.get(position).getTotal_ans().equals("8.25")||scoremarks.get(position).getTotal_ans().equals("8.50")||scoremarks.get(position).getTotal_ans().equals("8.75")||

						scoremarks.get(position).getTotal_ans().equals("7")||scoremarks.get(position).getTotal_ans().equals("7.00")||scoremarks.get(position).getTotal_ans().equals("7.25")||scoremarks.get(position).getTotal_ans().equals("7.50")||scoremarks.get(position).getTotal_ans().equals("7.75"))
				{


					holder.relativeLayout1_scorebggg_mycontact.setVisibility(View.VISIBLE);
					holder.relativeLayout1_scorebggg_mycontact.setBackgroundResource(R.drawable.score_blue_bg_2x);
					holder.hot_ten_score_numtexttt.setTextColor(activity.getResources().getColor(R.color.bluecircle));
					holder.hot_ten_score_numtexttt.setText(""+scoremarks.get(position).getTotal_ans());

				}else if(scoremarks.get(position).getTotal_ans().equals("6")||scoremarks.get(position).getTotal_ans().equals("6.00")||scoremarks.get(position).getTotal_ans().equals("6.25")||scoremarks.get(position).getTotal_ans().equals("6.50")||scoremarks.get(position).getTotal_ans().equals("6.75")||
						scoremarks.get(position).getTotal_ans().equals("5")||scoremarks.get(position).getTotal_ans().equals("5.00")||scoremarks.get(position).getTotal_ans().equals("5.25")||scoremarks.get(position).getTotal_ans().equals("5.75")||

						scoremarks.get(position).getTotal_ans().equals("4")||scoremarks.get(position).getTotal_ans().equals("4.00")||scoremarks.get(position).getTotal_ans().equals("4.50")||
						scoremarks.get(position).getTotal_ans().equals("4.75"))
				{


					holder.relativeLayout1_scorebggg_mycontact.setVisibility(View.VISIBLE);
					holder.relativeLayout1_scorebggg_mycontact.setBackgroundResource(R.drawable.score_yellow_bg_2x);
					holder.hot_ten_score_numtexttt.setTextColor(activity.getResources().getColor(R.color.yellowcircle));
					holder.hot_ten_score_numtexttt.setText(""+scoremarks.get(position).getTotal_ans());

				}else if(scoremarks.get(position).getTotal_ans().equals("3")||scoremarks.get(position).getTotal_ans().equals("3.00")||scoremarks.get(position).getTotal_ans().equals("3.25")||scoremarks.get(position).getTotal_ans().equals("3.50")||
						scoremarks.get(position).getTotal_ans().equals("3.75")||

						scoremarks.get(position).getTotal_ans().equals("2")||scoremarks.get(position).getTotal_ans().equals("2.00")||scoremarks.get(position).getTotal_ans().equals("2.25")||scoremarks.get(position).getTotal_ans().equals("2.50")||scoremarks.get(position).getTotal_ans().equals("2.75")
						||
						scoremarks.get(position).getTotal_ans().equals("1")||scoremarks.get(position).getTotal_ans().equals("1.00")||scoremarks.get(position).getTotal_ans().equals("1.25")||scoremarks.get(position).getTotal_ans().equals("1.50")||
						scoremarks.get(position).getTotal_ans().equals("1.75")
						)
				{

					holder.relativeLayout1_scorebggg_mycontact.setVisibility(View.VISIBLE);
					holder.relativeLayout1_scorebggg_mycontact.setBackgroundResource(R.drawable.score_red_bg_new);
					holder.hot_ten_score_numtexttt.setTextColor(activity.getResources().getColor(R.color.redcircle));
					holder.hot_ten_score_numtexttt.setText(""+scoremarks.get(position).getTotal_ans());

				}
				else
				{
					holder.relativeLayout1_scorebggg_mycontact.setVisibility(View.GONE);
				}

			}catch(Exception e){}





			// Same colouring for the score shown on the swiped slide
			if(scoremarks.get(position).getTotal_ans().equals("10")||scoremarks.get(position).getTotal_ans().equals("10.00"))
			{
				holder.relativeLayout1_scoremycontact_slide.setVisibility(View.VISIBLE);
				holder.relativeLayout1_scoremycontact_slide.setBackgroundResource(R.drawable.score_green_bg_2x);
				holder.hot_ten_score_numtext_second_mycontact.setTextColor(activity.getResources().getColor(R.color.greencircle));
				holder.hot_ten_score_numtext_second_mycontact.setText(""+scoremarks.get(position).getTotal_ans() );
				Log.d("GREEM","Green" );
			}else if(scoremarks.get(position).getTotal_ans().equals("9")||scoremarks.get(position).getTotal_ans().equals("9.25")||scoremarks.get(position).getTotal_ans().equals("9.00")||scoremarks.get(position).getTotal_ans().equals("9.50")||scoremarks.get(position).getTotal_ans().equals("9.75")||

					scoremarks.get(position).getTotal_ans().equals("8")||scoremarks.get(position).getTotal_ans().equals("8.00")||scoremarks.get(position).getTotal_ans().equals("8.25")||scoremarks.get(position).getTotal_ans().equals("8.50")||scoremarks.get(position).getTotal_ans().equals("8.75")||

					scoremarks.get(position).getTotal_ans().equals("7")||scoremarks.get(position).getTotal_ans().equals("7.00")||scoremarks.get(position).getTotal_ans().equals("7.25")||scoremarks.get(position).getTotal_ans().equals("7.50")||scoremarks.get(position).getTotal_ans().equals("7.75"))
			{


				holder.relativeLayout1_scoremycontact_slide.setVisibility(View.VISIBLE);
				holder.relativeLayout1_scoremycontact_slide.setBackgroundResource(R.drawable.score_blue_bg_2x);
				holder.hot_ten_score_numtext_second_mycontact.setTextColor(activity.getResources().getColor(R.color.bluecircle));
				holder.hot_ten_score_numtext_second_mycontact.setText(""+scoremarks.get(position).getTotal_ans());
				Log.d("blue","blue" );
			}else if(scoremarks.get(position).getTotal_ans().equals("6")||scoremarks.get(position).getTotal_ans().equals("6.00")||scoremarks.get(position).getTotal_ans().equals("6.25")||scoremarks.get(position).getTotal_ans().equals("6.50")||scoremarks.get(position).getTotal_ans().equals("6.75")||
					scoremarks.get(position).getTotal_ans().equals("5")||scoremarks.get(position).getTotal_ans().equals("5.00")||scoremarks.get(position).getTotal_ans().equals("5.25")||scoremarks.get(position).getTotal_ans().equals("5.75")||

					scoremarks.get(position).getTotal_ans().equals("4")||scoremarks.get(position).getTotal_ans().equals("4.00")||scoremarks.get(position).getTotal_ans().equals("4.50")||

					scoremarks.get(position).getTotal_ans().equals("4.50")||
					scoremarks.get(position).getTotal_ans().equals("4.75"))
			{


				holder.relativeLayout1_scoremycontact_slide.setVisibility(View.VISIBLE);
				holder.relativeLayout1_scoremycontact_slide.setBackgroundResource(R.drawable.score_yellow_bg_2x);
				holder.hot_ten_score_numtext_second_mycontact.setTextColor(activity.getResources().getColor(R.color.yellowcircle));
				holder.hot_ten_score_numtext_second_mycontact.setText(""+scoremarks.get(position).getTotal_ans());
				Log.d("yelliw","yellow" );
			}else if(scoremarks.get(position).getTotal_ans().equals("3")||scoremarks.get(position).getTotal_ans().equals("3.00")||scoremarks.get(position).getTotal_ans().equals("3.25")||scoremarks.get(position).getTotal_ans().equals("3.50")||
					scoremarks.get(position).getTotal_ans().equals("3.75")||

					scoremarks.get(position).getTotal_ans().equals("2")||scoremarks.get(position).getTotal_ans().equals("2.00")||scoremarks.get(position).getTotal_ans().equals("2.25")||scoremarks.get(position).getTotal_ans().equals("2.50")||scoremarks.get(position).getTotal_ans().equals("2.75")
					||
					scoremarks.get(position).getTotal_ans().equals("1")||scoremarks.get(position).getTotal_ans().equals("1.00")||scoremarks.get(position).getTotal_ans().equals("1.25")||scoremarks.get(position).getTotal_ans().equals("1.50")||
					scoremarks.get(position).getTotal_ans().equals("1.75")

					)
			{


				holder.relativeLayout1_scoremycontact_slide.setVisibility(View.VISIBLE);
				holder.relativeLayout1_scoremycontact_slide.setBackgroundResource(R.drawable.score_red_bg_new);
				holder.hot_ten_score_numtext_second_mycontact.setTextColor(activity.getResources().getColor(R.color.redcircle));
				holder.hot_ten_score_numtext_second_mycontact.setText(""+scoremarks.get(position).getTotal_ans());
				Log.d("red","red" );
			}
			else
			{
				holder.relativeLayout1_scoremycontact_slide.setVisibility(View.GONE);
			}



			// position is the final parameter of this getView call, so a tap reads the entity at
			// the position this row was last bound to.
			holder.message_img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String firstname = null,lastname=null;
					try{
						// firstname is the first space-separated token: x y z gives x, and a name
						// with a leading space gives an empty string. A null name throws into the
						// empty catch, which leaves firstname null.
						String name=scoremarks.get(position).getName();
						String[] names = name.split(" ");
						int len = names.length;
						if(len==1){
							firstname=names[0];
						}
						else{
							firstname=names[0];
							lastname=names[1];
						}
					}catch(Exception s){
					}
					// The extras passed to ContactDetails_Activity are the full name, the phone,
					// firstname and the contact id.
					Intent intent = new Intent(activity,ContactDetails_Activity.class);
					intent.putExtra("name", scoremarks.get(position).getName());
					intent.putExtra("phone", scoremarks.get(position).getPhone());
					intent.putExtra("firstname", firstname);
					intent.putExtra("id",scoremarks.get(position).getContct_id());
					activity.startActivity(intent);

				}
			});
			// Does the same as the image tap, so a change to one handler belongs in both.
			holder.message_user_name.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					String firstname = null,lastname=null;
					try{
						String name=scoremarks.get(position).getName();
						String[] names = name.split(" ");
						int len = names.length;
						if(len==1){
							firstname=names[0];
						}
						else{
							firstname=names[0];
							lastname=names[1];
						}
					}catch(Exception s){
					}
					Intent intent = new Intent(activity,ContactDetails_Activity.class);
					intent.putExtra("name", scoremarks.get(position).getName());
					intent.putExtra("phone", scoremarks.get(position).getPhone());
					intent.putExtra("firstname", firstname);
					intent.putExtra("id",scoremarks.get(position).getContct_id());
					activity.startActivity(intent);
				}
			});
			// Deletes the contact's record and removes it from the list
			holder.message_relative.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ViewHolder tag = (ViewHolder) v.getTag();
					// Without a network, nothing is removed or deleted; only a toast is shown.
					if(!Utils.isNetworkAvailable(activity))
					{
						Toast.makeText(activity, R.string.hot_ten_fragment_network_unavailable, Toast.LENGTH_SHORT).show();
					}else{
						// scoremarks is the same list object as all_contacts_listof_phone, because
						// the constructor stores the reference. This removal therefore also
						// shrinks the fragment's list. contact_id is kept in a field that
						// DeleteTask copies when it is created.
						contact_id=scoremarks.get(position).getContct_id();
						// The row leaves the list before the database delete runs in the
						// background, so the screen updates at once.
						scoremarks.remove(position);
						Myadapter.notifyDataSetChanged();
						// contact_id was set just above, so the new task copies this row's id.
						new DeleteTask().execute();
					}
				}
			});

			// These are the same views the holder keeps, looked up again into locals for the swipe
			// listener to capture. A new listener replaces the old one on every bind.
			HorizontalScrollView horizontal=(HorizontalScrollView)convertView.findViewById(R.id.horizontal);
			RelativeLayout upper_relative=(RelativeLayout)convertView.findViewById(R.id.upper_relative);
			LinearLayout block_bottom_linear=(LinearLayout) convertView.findViewById(R.id.block_bottom_linear);
			horizontal.setOnTouchListener(new OnSwipeTouchListener(activity) {
				@Override
				public void onSwipeRight() {
					block_bottom_linear.setVisibility(View.GONE);
					upper_relative.setVisibility(View.VISIBLE);
					Log.d("swipe_right_done","swipe done");
				}

				public void onSwipeLeft()
				{
					block_bottom_linear.setVisibility(View.VISIBLE);
					upper_relative.setVisibility(View.GONE);
					Log.d("swipe_left_done","swipe_done");
				}

			});
			return convertView;
		}
		/**
		 * Deletes one contact in the database off the main thread. It shows a wait dialog
		 * meanwhile and rebinds the list when done.
		 */
		class DeleteTask extends AsyncTask<String, String, String> {
			int pos;View hhh;
			// The id of the row this delete was started for, so a second quick delete can't
			// replace it.
			String contact_id = myContactAdapter.this.contact_id;
			@SuppressLint("InlinedApi")
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// pDialog is the adapter's field and is shared by its DeleteTasks. This dialog is
				// cancelable, so the user can close it before the delete ends.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					pDialog = new ProgressDialog(activity,
							AlertDialog.THEME_HOLO_LIGHT);
				} else {
					pDialog = new ProgressDialog(activity);
				}
				pDialog.setMessage(getString(R.string.please_wait_string));
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(true);
				pDialog.show();
			}

			/**
			 * Any exception from deleteRecord is swallowed, so the removed row stays off the
			 * screen either way.
			 */
			protected String doInBackground(String... args) {

				try {
					// databaseHandler is assigned only in AsyncLoadData, so a load must have run
					// before any delete. contact_id is the task's own copy.
					databaseHandler.deleteRecord(contact_id);
				} catch (Exception e) {
				}
				return null;

			}

			/**
			 * Dismisses the progress dialog and rebinds the list
			 * **/
			@Override
			protected void onPostExecute(String file_url) {
				pDialog.dismiss();
				// A new adapter on the same scoremarks list replaces the static Myadapter, so
				// later delete taps notify this new adapter.
				Myadapter=new myContactAdapter(getActivity(),scoremarks);
				contact_list.setAdapter(Myadapter);
				contact_list.invalidateViews();
			}
		}
		/**
		 * Caches a row's looked-up views so a recycled row skips findViewById; getView fills the
		 * fields it reads.
		 */
		private class ViewHolder {
			LinearLayout contact_details_rlt;
			TextView contact_name,hot_ten_score_numtext,hot_ten_score_numtext_second,hot_ten_score_numtext_second_mycontact, hot_ten_score_numtexttt,date_show,date_showsecond;
			public TextView message_time,message_user_name_two, message_user_name, message_user_msg;
			ImageView image_contactpicture;
			public ImageView message_img;
			public RelativeLayout upper_relative,message_relative;
			public LinearLayout block_bottom_linear;
			public HorizontalScrollView horizontal;
			RelativeLayout relativeLayout1_scorebggg_mycontact,relativeLayout1_scorebnew,relativeLayout1_scoremycontact_slide;	
			RelativeLayout lnn, rel_new;
		}
	}
}
