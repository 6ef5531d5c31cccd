/*
 * Shows the contacts passed in under "list" one at a time, each with a grid of nine yes/no
 * questions that the user taps to toggle. pos indexes newlist and drives the name label, the
 * counter and score_id. grid_item holds the one set of answers, which ScoreGrid_Adapter binds and
 * changes in place. Swipes, the arrow and the next button move pos and mostly reset the answers.
 * Confirming in the popup sets flagvalue to 1 and runs ScoreTask, which reads the user score list
 * from the local database and then either asks for more contacts or opens ScoreComplete_Activity.
 */
package zaltavel.quavador;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavador.R;

import java.io.IOException;
import java.util.ArrayList;

import zaltavel.savenpoint.database.DatabaseHandler;
import zaltavel.quavador.entity.Contacts_Entity;

/**
 * Implements SimpleGestureListener so the detector built in onCreate can call back onSwipe and
 * onDoubleTap.
 */
public class Score_Activity extends Activity implements
		SimpleGestureFilter.SimpleGestureListener {

	ImageView image_contactpicture, score_prev_img, score_next,
			confirmscore_popup_close;
	ImageView headerback;
	TextView score_profilename, contactnum_totalnum, contactnum_val,
			header_notifications;
	Button score_continue_rlt, score_next_contact_btn, popup_delete_button,
			popup_update_button;
	GridView score_grid;
	ArrayList<String> data = new ArrayList<String>();
	/**
	 * The nine question entries shown in the grid. The adapter holds this same list object, so
	 * answers toggled in the grid are written straight into these entries.
	 */
	ArrayList<Contacts_Entity> grid_item = new ArrayList<Contacts_Entity>();
	/**
	 * The contacts as received from the intent; newlist is built from them and used from then on.
	 */
	ArrayList<Contacts_Entity> all_contacts = new ArrayList<Contacts_Entity>();
	ArrayList<Contacts_Entity> newlist = new ArrayList<Contacts_Entity>();
	/**
	 * Filled by ScoreTask only when flagvalue is 1; onPostExecute sizes it to decide between the
	 * alert and the next screen.
	 */
	ArrayList<Contacts_Entity> getUserscorlist = new ArrayList<Contacts_Entity>();
	ArrayList<Contacts_Entity> getAll = new ArrayList<Contacts_Entity>();

	/**
	 * The adapter currently set on score_grid. Every path that rebinds the grid reassigns this
	 * field first, and the cell click handlers notify through it.
	 */
	public static ScoreGrid_Adapter score_gridadapter;
	ProgressDialog pDialog;
	DatabaseHandler databaseHandler;
	int count;
	/**
	 * Chooses what ScoreTask does: 0 for the first run started from INitAction, 1 once the user
	 * confirms in the popup. Nothing shown sets it back to 0.
	 */
	int flagvalue;
	/**
	 * Zero-based index into newlist of the contact on screen; the counter label shows pos + 1.
	 */
	int pos = 0;
	boolean flag = true;

	RelativeLayout header_notification_rlt;

	TextView header_notification_txt;
	/**
	 * Contact id of the entry at pos, updated on every step so that it matches the name shown.
	 */
	String contact_count, score_id;
	private SimpleGestureFilter detector;

	Cursor pCur;
	ContentResolver cr;
	RelativeLayout score_list_layout;
	String uri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// InitUI must run before InitBundle, which writes into the views that InitUI looks up.
		// INitAction then attaches the listeners and starts the first ScoreTask.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score);
		InitUI();
		InitBundle();
		INitAction();
		detector = new SimpleGestureFilter(Score_Activity.this, this);

	}

	/**
	 * Expects the intent to carry at least one contact, because the first entry of newlist is
	 * shown straight away.
	 */
	private void InitBundle() {
		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			// Without extras, all_contacts stays the empty list it was given at construction.
			all_contacts = extras.getParcelableArrayList("list");
		}

		for (int i = 0; i < all_contacts.size(); i++) {
			Contacts_Entity cont = new Contacts_Entity();
			// Concatenating with "" turns each value into a String; a null value becomes the text
			// "null".
			cont.setContct_id("" + all_contacts.get(i).getContct_id());
			cont.setName("" + all_contacts.get(i).getName());
			cont.setEmail("" + all_contacts.get(i).getEmail());
			cont.setPhone("" + all_contacts.get(i).getPhone());
			cont.setStatus("" + all_contacts.get(i).getStatus());
			newlist.add(cont);
		}

		score_profilename.setText(newlist.get(0).getName());
		contactnum_totalnum.setText("" + newlist.size());
		score_id = newlist.get(0).getContct_id();
		// pos is still 0 here, so the counter starts at "1" and the total is the size of newlist.
		contactnum_val.setText("" + (pos + 1));

	}

	private void InitUI() {
		image_contactpicture = (ImageView) findViewById(R.id.image_contactpicture);
		score_prev_img = (ImageView) findViewById(R.id.score_prev_img);
		score_next = (ImageView) findViewById(R.id.score_next);
		headerback = (ImageView) findViewById(R.id.headerback);
		score_profilename = (TextView) findViewById(R.id.score_profilename);
		contactnum_totalnum = (TextView) findViewById(R.id.contactnum_totalnum);
		contactnum_val = (TextView) findViewById(R.id.contactnum_val);
		header_notifications = (TextView) findViewById(R.id.header_notification_txt);
		score_grid = (GridView) findViewById(R.id.score_grid);
		score_continue_rlt = (Button) findViewById(R.id.score_continue_rlt);

		score_next_contact_btn = (Button) findViewById(R.id.score_next_contact_btn);
		header_notification_rlt = (RelativeLayout) findViewById(R.id.header_notification_rlt);
		header_notification_txt = (TextView) findViewById(R.id.header_notification_txt);

		// Builds the nine questions with status "0" (not selected) and question numbers "1" to
		// "9". The listeners that clear the answers rebuild the same nine entries.
		Contacts_Entity mEntity = new Contacts_Entity();
		mEntity.setValue("Have you known this person for over 1 year?");
		mEntity.setStatus("0");
		mEntity.setQuestion_no("1");
		grid_item.add(mEntity);

		Contacts_Entity nEntity = new Contacts_Entity();
		nEntity.setValue("Have you ever been invited to their home?");
		nEntity.setStatus("0");
		nEntity.setQuestion_no("2");
		grid_item.add(nEntity);

		Contacts_Entity oEntity = new Contacts_Entity();
		oEntity.setValue("Has this person ever helped you?");
		oEntity.setStatus("0");
		oEntity.setQuestion_no("3");
		grid_item.add(oEntity);

		Contacts_Entity pEntity = new Contacts_Entity();
		pEntity.setValue("Do you know this person's spouse?");
		pEntity.setStatus("0");
		pEntity.setQuestion_no("4");
		grid_item.add(pEntity);

		Contacts_Entity qEntity = new Contacts_Entity();
		qEntity.setValue("Is this person married?");
		qEntity.setStatus("0");
		qEntity.setQuestion_no("5");
		grid_item.add(qEntity);

		Contacts_Entity rEntity = new Contacts_Entity();
		rEntity.setValue("Is this person employed");
		rEntity.setStatus("0");
		rEntity.setQuestion_no("6");
		grid_item.add(rEntity);

		Contacts_Entity sEntity = new Contacts_Entity();
		sEntity.setValue("Is this person betwen the age of 25-55?");
		sEntity.setStatus("0");
		sEntity.setQuestion_no("7");
		grid_item.add(sEntity);

		Contacts_Entity tEntity = new Contacts_Entity();
		tEntity.setValue("Is this person a family member?");
		tEntity.setStatus("0");
		tEntity.setQuestion_no("8");
		grid_item.add(tEntity);

		Contacts_Entity uEntity = new Contacts_Entity();
		uEntity.setValue("Does the person have children?");
		uEntity.setStatus("0");
		uEntity.setQuestion_no("9");
		grid_item.add(uEntity);

		// Bound before InitBundle runs, so the grid is filled even before the contact labels are
		// set.
		score_gridadapter = new ScoreGrid_Adapter(Score_Activity.this, grid_item);
		score_grid.setAdapter(score_gridadapter);

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {
		// Call onTouchEvent of SimpleGestureFilter class
		this.detector.onTouchEvent(me);
		// The detector sees every touch before the views do, so a swipe over the grid reaches both
		// this detector and the grid's own touch listener.
		return super.dispatchTouchEvent(me);
	}

	@Override
	public void onSwipe(int direction) {

		switch (direction) {

		// A right swipe steps back and a left swipe steps forward. Both stop at the ends of newlist
		// rather than wrapping.
		case SimpleGestureFilter.SWIPE_RIGHT:

			// At pos 0 a right swipe does nothing, because no earlier contact exists.
			if (pos > 0) {

				pos = pos - 1;
				Log.d("negative", "p" + pos);
				score_profilename.setText("" + newlist.get(pos).getName());
				contactnum_val.setText("" + (pos + 1));
				score_id = newlist.get(pos).getContct_id();

			}
			break;

		case SimpleGestureFilter.SWIPE_LEFT:

			// With five contacts and pos 3, a left swipe moves to pos 4 and shows "5". Another
			// left swipe only logs, because pos 4 equals size - 1.
			if (pos < newlist.size() - 1) {
				pos = pos + 1;

				Log.d("+POstion+++", "" + pos);
				score_profilename.setText("" + newlist.get(pos).getName());
				contactnum_val.setText("" + (pos + 1));

				Log.d("kkkk", "" + newlist.get(pos).getContct_id());
				score_id = newlist.get(pos).getContct_id();
				// The next contact starts with no answers, as with the grid's forward swipe.
				for (int i = 0; i < grid_item.size(); i++) {
					grid_item.get(i).setStatus("0");
				}
				// A new adapter over the same list makes the grid show the statuses that were just
				// reset.
				score_gridadapter = new ScoreGrid_Adapter(Score_Activity.this, grid_item);
				score_grid.setAdapter(score_gridadapter);
			} else {
				Log.d("TAG", "Reached Last Record");
			}

			break;

		}

	}

	@Override
	public void onDoubleTap() {

	}

	private void INitAction() {

		// Set before the task starts, because doInBackground and onPostExecute both read
		// flagvalue. With 0 the task ends by closing its progress dialog and shows nothing else.
		flagvalue = 0;
		new ScoreTask().execute();

		score_grid.setOnTouchListener(new OnSwipeTouchListener(
				Score_Activity.this) {
			public void onSwipeLeft() {
				// Clearing the list instead of replacing it keeps the adapter's reference to the
				// same list object valid.
				grid_item.clear();

				Contacts_Entity mEntity = new Contacts_Entity();
				mEntity.setValue("Have you known this person for over 1 year?");
				mEntity.setStatus("0");
				mEntity.setQuestion_no("1");
				grid_item.add(mEntity);

				Contacts_Entity nEntity = new Contacts_Entity();
				nEntity.setValue("Have you ever been invited to their home?");
				nEntity.setStatus("0");
				nEntity.setQuestion_no("2");
				grid_item.add(nEntity);

				Contacts_Entity oEntity = new Contacts_Entity();
				oEntity.setValue("Has this person ever helped you?");
				oEntity.setStatus("0");
				oEntity.setQuestion_no("3");
				grid_item.add(oEntity);

				Contacts_Entity pEntity = new Contacts_Entity();
				pEntity.setValue("Do you know this person's spouse?");
				pEntity.setStatus("0");
				pEntity.setQuestion_no("4");
				grid_item.add(pEntity);

				Contacts_Entity qEntity = new Contacts_Entity();
				qEntity.setValue("Is this person married?");
				qEntity.setStatus("0");
				qEntity.setQuestion_no("5");
				grid_item.add(qEntity);

				Contacts_Entity rEntity = new Contacts_Entity();
				rEntity.setValue("Is this person employed");
				rEntity.setStatus("0");
				rEntity.setQuestion_no("6");
				grid_item.add(rEntity);

				Contacts_Entity sEntity = new Contacts_Entity();
				sEntity.setValue("Is this person betwen the age of 25-55?");
				sEntity.setStatus("0");
				sEntity.setQuestion_no("7");
				grid_item.add(sEntity);

				Contacts_Entity tEntity = new Contacts_Entity();
				tEntity.setValue("Is this person a family member?");
				tEntity.setStatus("0");
				tEntity.setQuestion_no("8");
				grid_item.add(tEntity);

				Contacts_Entity uEntity = new Contacts_Entity();
				uEntity.setValue("Does the person have children?");
				uEntity.setStatus("0");
				uEntity.setQuestion_no("9");
				grid_item.add(uEntity);

				Log.d("ggg", "g" + newlist.size());

				// The activity's detector sees this swipe too and steps to the next contact, so
				// the grid only shows the cleared answers.
				score_grid.setAdapter(null);

				// The old adapter is notified before it is replaced. The new one, over the rebuilt
				// list, is then bound and the visible cells redrawn.
				score_gridadapter.notifyDataSetChanged();
				score_gridadapter = new ScoreGrid_Adapter(Score_Activity.this,
						grid_item);
				score_grid.setAdapter(score_gridadapter);
				score_grid.invalidateViews();

			}

			// The grid takes one listener, so its backward swipe is handled by the same one. The
			// activity's detector steps back; the grid is only shown again.
			public void onSwipeRight() {

				score_gridadapter = new ScoreGrid_Adapter(Score_Activity.this,
						grid_item);
				score_grid.setAdapter(score_gridadapter);
			}

		});

		// Steps back without resetting the answers. grid_item holds one set only, so the grid
		// shows whatever is selected now, not the answers given earlier for that contact.
		score_prev_img.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (pos > 0) {

					pos = pos - 1;
					Log.d("negative", "p" + pos);
					score_profilename.setText("" + newlist.get(pos).getName());
					contactnum_val.setText("" + (pos + 1));
					score_id = newlist.get(pos).getContct_id();

				} else {
					Log.d("TAG", "Reach First Record");
				}

				// The grid is rebound even at the first contact, where pos does not change.
				score_gridadapter = new ScoreGrid_Adapter(Score_Activity.this,
						grid_item);
				score_grid.setAdapter(score_gridadapter);

			}
		});

		header_notification_rlt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				/* Start Notifications Activity Screen */
				Intent intent = new Intent(Score_Activity.this,Notification_Activity.class);
				startActivity(intent);
			}
		});

		score_next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Dynamic grid item array
				grid_item.clear();

				Contacts_Entity mEntity = new Contacts_Entity();
				mEntity.setValue("Have you known this person for over 1 year?");
				mEntity.setStatus("0");
				mEntity.setQuestion_no("1");
				grid_item.add(mEntity);

				Contacts_Entity nEntity = new Contacts_Entity();
				nEntity.setValue("Have you ever been invited to their home?");
				nEntity.setStatus("0");
				nEntity.setQuestion_no("2");
				grid_item.add(nEntity);

				Contacts_Entity oEntity = new Contacts_Entity();
				oEntity.setValue("Has this person ever helped you?");
				oEntity.setStatus("0");
				oEntity.setQuestion_no("3");
				grid_item.add(oEntity);

				Contacts_Entity pEntity = new Contacts_Entity();
				pEntity.setValue("Do you know this person's spouse?");
				pEntity.setStatus("0");
				pEntity.setQuestion_no("4");
				grid_item.add(pEntity);

				Contacts_Entity qEntity = new Contacts_Entity();
				qEntity.setValue("Is this person married?");
				qEntity.setStatus("0");
				qEntity.setQuestion_no("5");
				grid_item.add(qEntity);

				Contacts_Entity rEntity = new Contacts_Entity();
				rEntity.setValue("Is this person employed");
				rEntity.setStatus("0");
				rEntity.setQuestion_no("6");
				grid_item.add(rEntity);

				Contacts_Entity sEntity = new Contacts_Entity();
				sEntity.setValue("Is this person betwen the age of 25-55?");
				sEntity.setStatus("0");
				sEntity.setQuestion_no("7");
				grid_item.add(sEntity);

				Contacts_Entity tEntity = new Contacts_Entity();
				tEntity.setValue("Is this person a family member?");
				tEntity.setStatus("0");
				tEntity.setQuestion_no("8");
				grid_item.add(tEntity);

				Contacts_Entity uEntity = new Contacts_Entity();
				uEntity.setValue("Does the person have children?");
				uEntity.setStatus("0");
				uEntity.setQuestion_no("9");
				grid_item.add(uEntity);

				Log.d("ggg", "g" + newlist.size());

				// For example, with three contacts and pos 1, this moves to pos 2 and shows "3".
				// With pos 2 only the log line runs.
				if (pos < newlist.size() - 1) {

					pos = pos + 1;
					Log.d("+POstion+++", "" + pos);
					score_profilename.setText("" + newlist.get(pos).getName());
					contactnum_val.setText("" + (pos + 1));

					Log.d("kkkk", "" + newlist.get(pos).getContct_id());
					score_id = newlist.get(pos).getContct_id();

				} else {
					Log.d("TAG", "Reached Last Record");
				}

				score_grid.setAdapter(null);

				score_gridadapter.notifyDataSetChanged();
				score_gridadapter = new ScoreGrid_Adapter(Score_Activity.this,
						grid_item);
				score_grid.setAdapter(score_gridadapter);
				score_grid.invalidateViews();

			}
		});

		// Same reset and step as the arrow button, except that here the grid is rebound before pos
		// advances.
		score_next_contact_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Dynamic grid item array
				grid_item.clear();

				Contacts_Entity mEntity = new Contacts_Entity();
				mEntity.setValue("Have you known this person for over 1 year?");
				mEntity.setStatus("0");
				mEntity.setQuestion_no("1");
				grid_item.add(mEntity);

				Contacts_Entity nEntity = new Contacts_Entity();
				nEntity.setValue("Have you ever been invited to their home?");
				nEntity.setStatus("0");
				nEntity.setQuestion_no("2");
				grid_item.add(nEntity);

				Contacts_Entity oEntity = new Contacts_Entity();
				oEntity.setValue("Has this person ever helped you?");
				oEntity.setStatus("0");
				oEntity.setQuestion_no("3");
				grid_item.add(oEntity);

				Contacts_Entity pEntity = new Contacts_Entity();
				pEntity.setValue("Do you know this person's spouse?");
				pEntity.setStatus("0");
				pEntity.setQuestion_no("4");
				grid_item.add(pEntity);

				Contacts_Entity qEntity = new Contacts_Entity();
				qEntity.setValue("Is this person married?");
				qEntity.setStatus("0");
				qEntity.setQuestion_no("5");
				grid_item.add(qEntity);

				Contacts_Entity rEntity = new Contacts_Entity();
				rEntity.setValue("Is this person employed");
				rEntity.setStatus("0");
				rEntity.setQuestion_no("6");
				grid_item.add(rEntity);

				Contacts_Entity sEntity = new Contacts_Entity();
				sEntity.setValue("Is this person betwen the age of 25-55?");
				sEntity.setStatus("0");
				sEntity.setQuestion_no("7");
				grid_item.add(sEntity);

				Contacts_Entity tEntity = new Contacts_Entity();
				tEntity.setValue("Is this person a family member?");
				tEntity.setStatus("0");
				tEntity.setQuestion_no("8");
				grid_item.add(tEntity);

				Contacts_Entity uEntity = new Contacts_Entity();
				uEntity.setValue("Does the person have children?");
				uEntity.setStatus("0");
				uEntity.setQuestion_no("9");
				grid_item.add(uEntity);

				score_grid.setAdapter(null);

				score_gridadapter.notifyDataSetChanged();
				score_gridadapter = new ScoreGrid_Adapter(Score_Activity.this,
						grid_item);
				score_grid.setAdapter(score_gridadapter);
				score_grid.invalidateViews();

				// At the last contact the answers are cleared and the name and counter stay as
				// they are.
				if (pos < newlist.size() - 1) {

					pos = pos + 1;
					Log.d("+POstion+++", "" + pos);
					score_profilename.setText("" + newlist.get(pos).getName());
					contactnum_val.setText("" + (pos + 1));

					Log.d("kkkk", "" + newlist.get(pos).getContct_id());
					score_id = newlist.get(pos).getContct_id();

				} else {
					Log.d("TAG", "Reached Last Record");
				}
			}
		});

		score_continue_rlt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A title-less popup with a close icon, a delete button and an update button. Only
				// the update button leads anywhere; the other two just dismiss it.
				final Dialog dialog = new Dialog(Score_Activity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.confirm_score_popup);

				popup_delete_button = (Button) dialog
						.findViewById(R.id.popup_delete_button);
				popup_update_button = (Button) dialog
						.findViewById(R.id.popup_update_button);
				confirmscore_popup_close = (ImageView) dialog
						.findViewById(R.id.confirmscore_popup_close);

				popup_delete_button.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {

						dialog.dismiss();

					}
				});

				confirmscore_popup_close
						.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {

								dialog.dismiss();

							}
						});

				popup_update_button.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {

						// Must be set before execute, because the background step and the post
						// step both branch on it.
						flagvalue = 1;

						new ScoreTask().execute();

						dialog.dismiss();

					}
				});

				dialog.show();

			}
		});

		headerback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Closes this screen and returns to the previous activity.
				finish();

			}
		});

	}

	/**
	 * Binds grid_item into cells made from score_griditem. Each cell shows a question on a plain
	 * or a selected background according to its status, and a tap flips that status.
	 */
	public class ScoreGrid_Adapter extends BaseAdapter {

		private Activity activity;
		/**
		 * The list passed in, kept by reference, so status changes made here show up in the
		 * activity's grid_item.
		 */
		private ArrayList<Contacts_Entity> data;
		private LayoutInflater mlayLayoutInflater;
		/**
		 * Shared by every call to getView and overwritten on each bind, so it refers to the last
		 * cell bound, not to any particular row.
		 */
		private ViewHolder holder;
		boolean flag = true;

		public ScoreGrid_Adapter(Activity context,
				ArrayList<Contacts_Entity> grid_item) {
			data = grid_item;
			activity = context;
			mlayLayoutInflater = LayoutInflater.from(activity);
		}

		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the entity at that position.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("NewApi")
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			if (convertView == null) {

				convertView = mlayLayoutInflater.inflate(
						R.layout.score_griditem, null);

				holder = new ViewHolder();

				holder.que_box_rlt = (RelativeLayout) convertView
						.findViewById(R.id.que_box_rlt);
				holder.que_box_txt = (TextView) convertView
						.findViewById(R.id.que_box_txt);
				holder.que_green_box_rlt = (RelativeLayout) convertView
						.findViewById(R.id.que_green_box_rlt);
				holder.que_green_box_txt = (TextView) convertView
						.findViewById(R.id.que_green_box_txt);

				// Each child view is tagged with its row's holder, so a click listener can find
				// that row's views from the clicked view alone.
				holder.que_box_rlt.setTag(holder);
				holder.que_box_txt.setTag(holder);
				holder.que_green_box_rlt.setTag(holder);
				holder.que_green_box_txt.setTag(holder);

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// A handler of the bind's own, closed once the database is made sure of, so binds
			// neither pile up connections nor replace the load task's handler.
			DatabaseHandler databaseHandler;
			// Runs on the UI thread each time a cell is bound: it creates and opens the database,
			// then closes the handler before the cell is drawn.
			try {
				databaseHandler = new DatabaseHandler(activity);
				databaseHandler.createdatabase();

			} catch (IOException e) {
				// The IOException is turned into an Error, which nothing in getView catches.
				throw new Error("Unable to create database");
			}
			try {
				databaseHandler.opendatabase();
			} catch (SQLException sqle) {
				throw sqle;
			}
			databaseHandler.close();

			// Status "0" draws the unselected box with black text. Any other value draws the
			// selected box with white text.
			if (data.get(position).getStatus().equals("0")) {
				holder.que_box_rlt
						.setBackgroundResource(R.drawable.que_box2x);
				holder.que_box_txt.setTextColor(Color.BLACK);
			} else {
				holder.que_box_rlt
						.setBackgroundResource (R.drawable.que_box_selected2x);
				holder.que_box_txt.setTextColor(Color.WHITE);
			}

			holder.que_box_txt.setText("" + data.get(position).getValue());

			// A new listener is attached on every bind and captures this call's final position, so
			// a reused cell acts on the row it currently shows.
			holder.que_box_rlt.setOnClickListener(new OnClickListener() {
				@SuppressLint("NewApi")
				public void onClick(View v) {

					Log.d("questonno",
							"" + data.get(position).getQuestion_no());

					// Flips the status between "0" and "1" and notifies the adapter, so the grid
					// redraws the cell with its new background.
					if (data.get(position).getStatus().equals("0")) {
						String status = "1";
						Log.d("SELCT SCORE==", "" + status + " "
								+ data.get(position).getQuestion_no() + " "
								+ score_id);

						Log.d("inside SELCT clicckk ", " "
								+ data.get(position).getQuestion_no());
						Log.d("status ", " " + data.get(position).getValue());
						
						data.get(position).setStatus("1");
						// Goes through the static field rather than this, which is fine because
						// each rebind assigns the adapter then set on the grid to that field.
						score_gridadapter.notifyDataSetChanged();

					} else {
						Log.d("insideUNSELCT ", " " + "status 1 on click");
						Log.d("status ", " " + data.get(position).getValue());
						data.get(position).setStatus("0");
						score_gridadapter.notifyDataSetChanged();
					}

				}

			});

			holder.que_green_box_rlt.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// Reads the holder from the clicked view's tag, not from the field, which may
					// point to another row by now.
					ViewHolder holder = (ViewHolder) v.getTag();

					holder.que_box_rlt.setVisibility(View.VISIBLE);
					holder.que_green_box_rlt.setVisibility(View.GONE);

				}
			});

			return convertView;
		}

		/**
		 * Caches the four views of a cell so that rebinding a reused view skips the findViewById
		 * lookups.
		 */
		private class ViewHolder {
			RelativeLayout que_box_rlt, que_green_box_rlt;
			TextView que_box_txt;

			TextView que_green_box_txt;

		}
	}

	/**
	 * Background Async Task that opens the local database and loads the
	 * user score list
	 * */
	class ScoreTask extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The constructor that takes a theme needs API 11 (HONEYCOMB) or later; older devices
			// get the default look.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				pDialog = new ProgressDialog(Score_Activity.this,
						ProgressDialog.THEME_HOLO_LIGHT);
			} else {
				pDialog = new ProgressDialog(Score_Activity.this);
			}

			pDialog.setMessage(getString(R.string.please_wait_string));
			pDialog.setIndeterminate(false);
			// The dialog can be cancelled with back, which closes only the dialog and lets the
			// task go on running.
			pDialog.setCancelable(true);
			pDialog.show();

		}

		/**
		 * Runs off the UI thread. It opens the database, then either logs getAll (flagvalue 0) or
		 * loads and logs the user score list (flagvalue 1). It always returns null, and
		 * onPostExecute ignores that value.
		 */
		protected String doInBackground(String... args) {

			try {

				try {

					// Each run replaces the activity's databaseHandler field with a new handler.
					databaseHandler = new DatabaseHandler(Score_Activity.this);
					databaseHandler.createdatabase();
				} catch (IOException e) {
					// An Error is not an Exception, so the outer catch does not stop it and it
					// ends the background work.
					throw new Error("Unable to create database");
				}
				try {
					databaseHandler.opendatabase();
				} catch (SQLException sqle) {
					// android.database.SQLException is unchecked, so after this rethrow the outer
					// catch prints it and the task carries on to onPostExecute.
					throw sqle;
				}

				if (flagvalue == 0) {

					// Logs each entry's name and its nine answers Q1 to Q9.
					for (int i = 0; i < getAll.size(); i++) {

						String data = getAll.get(i).getName();

						Log.d("data", data + " " + getAll.get(i).getQ1() + " "
								+ getAll.get(i).getQ2() + " "
								+ getAll.get(i).getQ3() + " "
								+ getAll.get(i).getQ4() + " "
								+ getAll.get(i).getQ5() + " "
								+ getAll.get(i).getQ6() + " "
								+ getAll.get(i).getQ7() + " "
								+ getAll.get(i).getQ8() + " "
								+ getAll.get(i).getQ9());

					}

				} else if (flagvalue == 1) {

					// Replaces the whole list, so the check in onPostExecute sees only the rows
					// read by this run.
					getUserscorlist = databaseHandler.getUserScorList();

					for (int i = 0; i < getUserscorlist.size(); i++) {

						String data = getUserscorlist.get(i).getName();

						Log.d("mdff", "" + data);
					}
				}
				
				Log.d("scorel", "" + getUserscorlist);

			} catch (Exception e) {
				// Any failure is only printed; onPostExecute still runs and reads whatever
				// getUserscorlist holds.
				e.printStackTrace();

			}
			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog **
		 * */

		protected void onPostExecute(String file_url) {
			// dismiss the progress dialog
			pDialog.dismiss();

			if (flagvalue == 0) {

			} else if (flagvalue == 1) {

				AlertDialog.Builder alert;

				// For example, 7 rows bring up the "Select atleast 10 Contact" alert, while 10 or
				// more open ScoreComplete_Activity.
				if (getUserscorlist.size() < 10) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						alert = new AlertDialog.Builder(Score_Activity.this,
								AlertDialog.THEME_HOLO_LIGHT);
					} else {
						alert = new AlertDialog.Builder(Score_Activity.this);
					}

					alert.setTitle("Select More..");
					alert.setMessage("Select atleast 10 Contact");
					alert.setPositiveButton(android.R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
					// Creation and showing sit in a try block, so a failure there is printed
					// instead of thrown.
					try {
						Dialog dialog = alert.create();
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.show();
					} catch (Exception es) {
						es.printStackTrace();
					}

				} else {
					
					// Started on top of this screen; nothing here calls finish, so back returns to
					// it.
					Intent intent = new Intent(Score_Activity.this,
							ScoreComplete_Activity.class);
					startActivity(intent);
					
				}
			}

		}
	}

}
