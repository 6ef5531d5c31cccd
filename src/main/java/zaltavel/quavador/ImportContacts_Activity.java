/*
 * Shows the device's contacts that have a phone number as a sorted list whose rows can be toggled,
 * and saves the kept ones to a local database before moving to a finishing screen. onCreate builds
 * the views, seeds the shared static list from any "list" extra, wires the buttons and starts a
 * background load. The AsyncTask opens the database and reads contacts from the contacts provider,
 * and onPostExecute merges them into the static list, re-sorts it and rebuilds the adapter.
 * Progress dialog changes and the database close go through a Handler so they run on the main
 * thread. Each row toggle writes its new status to the database at once, and the continue button
 * inserts every status "0" contact and passes that list on.
 */
package zaltavel.quavador;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import zaltavel.quavador.entity.Contacts_Entity;
import zaltavel.savepointUtils.PreferenceActivity;

public class ImportContacts_Activity extends Activity {
	ImageView headerback;
	RelativeLayout header_notification_rlt, importcontacts_continue_rlt;
	/**
	 * Static, so it outlives a single instance of this screen; the adapter reads this field
	 * directly rather than its own copy, so any reassignment is picked up at the next redraw.
	 */
	static ArrayList<Contacts_Entity> all_contacts = new ArrayList<Contacts_Entity>();
	int count;
	/**
	 * Message codes handled by mHandler; LOAD_SUCCESS below shares the same switch.
	 */
	private final int SHOW_DIALOG_BOX = 0;
	private final int HIDE_DIALOG_BOX = 1;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	Activity activity;
	ListView contact_listview;
	String total, status;
	public int counts;
	String contacts;
	ProgressDialog progress_dialog;
	ContentResolver cr;
	String emails;
	String contact_name, contact_names, names;
	Cursor pCur;
	ArrayList<String> contact = new ArrayList<String>();
	boolean flag = true;
	int counter = 0;
	String check = "all";
	/**
	 * Public and static; the row click handler clears it and refills it with names of toggled
	 * contacts.
	 */
	public static ArrayList<String> name = new ArrayList<String>();
	String images, uri;
	ArrayList<String> image;
	private final int LOAD_SUCCESS = 2;
	/**
	 * Assigned on the background thread in doInBackground, then used by the row toggles and the
	 * continue button.
	 */
	private DatabaseHandler databaseHandler;
	private AsyncLoadData asyncLoad;
	ArrayList<Contacts_Entity> userlist = new ArrayList<Contacts_Entity>();
	public static ImportContacts_Adapter contactts;
	ArrayList<Contacts_Entity> remain_list = new ArrayList<Contacts_Entity>();
	/**
	 * Chooses the background branch: 0 reads device contacts into the list, 1 reads the stored
	 * user list and opens the imported contacts screen.
	 */
	int flagvalue = 0;
	ArrayList<String> name_contact;
	ArrayList<String> email = new ArrayList<String>();
	int totalvalue=0;

	@SuppressLint("InlinedApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: InitUI must find the ListView before InitBundleData sets its adapter, and
		// cr must be set before loadData because doInBackground queries through it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.import_contact_list);
		InitUI();
		// Empties rows left from an earlier instance, since the background load appends to this
		// list rather than replacing it.
		all_contacts.clear();
		InitBundleData();
		INitAction();
		cr = getContentResolver();
		loadData();
	}

	private void InitBundleData() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// The static list, emptied in onCreate, is replaced only when extras exist.
			all_contacts = extras.getParcelableArrayList("list");
		}
		// Sorts by upper-cased name, so "bob" and "Alice" compare as "BOB" and "ALICE" and Alice
		// comes first; an empty list is left as is.
		Collections.sort(all_contacts, new NameComparator());
		// The old adapter is detached before a new one is built over the same static list.
		contact_listview.setAdapter(null);
		contactts = new ImportContacts_Adapter(ImportContacts_Activity.this,
				all_contacts);
		contact_listview.setAdapter(contactts);
	}

	private void InitUI() {
		headerback = (ImageView) findViewById(R.id.headerback);
		header_notification_rlt = (RelativeLayout) findViewById(R.id.header_notification_rlt);
		importcontacts_continue_rlt = (RelativeLayout) findViewById(R.id.importcontacts_continue_rlt);
		contact_listview = (ListView) findViewById(R.id.contact_listview);
	}

	private void INitAction() {
		header_notification_rlt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ImportContacts_Activity.this,
						Notification_Activity.class);
				startActivity(intent);
			}
		});
		headerback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		importcontacts_continue_rlt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no rows at all, only a toast is shown and nothing is written or started.
				if (all_contacts.size() > 0) {
					// Contacts with status "0" are the ones kept for import; a second press
					// starts the list anew.
					remain_list.clear();
					for (int i = 0; i < all_contacts.size(); i++) {
						if (all_contacts.get(i).getStatus().equals("0")) {
							Log.d("namekkkk", ""+all_contacts.get(i).getName());
							Contacts_Entity cont = new Contacts_Entity();
							cont.setContct_id(all_contacts.get(i)
									.getContct_id());
							cont.setName(all_contacts.get(i).getName());
							cont.setEmail(all_contacts.get(i).getEmail());
							cont.setPhone(all_contacts.get(i).getPhone());
							cont.setStatus(all_contacts.get(i).getStatus());
							// Each copied entry is stamped with the current user id from
							// preferences before the insert.
							cont.setUser_id(PreferenceActivity.getUserid(ImportContacts_Activity.this));
							remain_list.add(cont);
						}
					}
					// Rows are inserted before Finish starts, and Finish receives the same list
					// under the key "list".
					databaseHandler.InsertUserRecords(remain_list);
					Intent intent = new Intent(ImportContacts_Activity.this,
							Finish.class);
					Bundle bundle = new Bundle();
					bundle.putParcelableArrayList("list", remain_list);
					intent.putExtras(bundle);
					startActivity(intent);
				} else {
					Toast.makeText(ImportContacts_Activity.this,
							R.string.import_have_no_contact, Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
	}

	/**
	 * Keeps the list it was given in all_contact, but reads the static all_contacts for count,
	 * names and status; all_contact is used only for its size.
	 */
	private class ImportContacts_Adapter extends BaseAdapter {
		LayoutInflater mInflater;
		ArrayList<Contacts_Entity> all_contact = new ArrayList<Contacts_Entity>();

		public ImportContacts_Adapter(
				ImportContacts_Activity importContacts_Activity,
				ArrayList<Contacts_Entity> all_contacts) {
			all_contact = all_contacts;
			mInflater = LayoutInflater.from(getBaseContext());
		}

		private class Holder {
			TextView contact_name_txt;
			RelativeLayout import_contact_rlt;
			ImageView contact_image;
			ImageView image_checkbox;
			TextView email;
			TextView text;

		}

		@Override
		public int getCount() {
			// Row count follows the static list, so it changes when onPostExecute appends loaded
			// contacts.
			return all_contacts.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * One holder field reused across getView calls; it is reassigned on every bind, so the
		 * listener reads its holder from the view tag instead.
		 */
		Holder holder;

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A new row is inflated only when no recycled view is offered; otherwise the Holder
			// stored in the tag is reused.
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.import_contact_listitem, null);
				holder = new Holder();
				holder.import_contact_rlt = (RelativeLayout) convertView
						.findViewById(R.id.import_contact_rlt);
				holder.contact_name_txt = (TextView) convertView
						.findViewById(R.id.contact_name_txt);
				holder.contact_image = (ImageView) convertView
						.findViewById(R.id.contact_image);
				holder.image_checkbox = (ImageView) convertView
						.findViewById(R.id.image_checkbox_new);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}

			contact_name = all_contacts.get(position).getName();
			holder.contact_name_txt.setText(contact_name);
			
			totalvalue=all_contact.size();
			
			holder.import_contact_rlt.setTag(holder);
			holder.image_checkbox.setTag(holder);
			Log.d("data.get(position).getStatus()",
					" " + all_contacts.get(position).getStatus());

			// Status "0" draws the checked icon and any other status the delete icon, so the icon
			// follows the entity, not the recycled view.
			if (all_contacts.get(position).getStatus().equals("0")) {
				holder.image_checkbox
						.setBackgroundResource(R.drawable.bt_checked_new);
			} else {
				holder.image_checkbox
						.setBackgroundResource(R.drawable.bt_delete_new);
			}

			// A new listener is set on every bind so a recycled row acts on its current position,
			// captured as final.
			holder.import_contact_rlt.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					counts = all_contact.size();
					Log.d("val of counts", "" + counts);
					Holder tag = (Holder) v.getTag();
					// Status "0" becomes "1" and the database row is updated through
					// GetUpdateContact with the contact id; the redraw shows the delete icon.
					if (all_contacts.get(position).getStatus().equals("0")) {
							Log.d("inside ", " status 0 on click");
							Log.d("status ",
									" "
											+ all_contacts.get(position)
													.getStatus());
							all_contacts.get(position).setStatus("1");
							databaseHandler.GetUpdateContact(all_contacts.get(position).getContct_id());
							name.clear();
							contactts.notifyDataSetChanged();

							contact_name = all_contacts.get(position)
									.getName();

							// For status "1" rows only index 0 counts: counter rises, its name is
							// added and counts drops by counter; other rows append their name.
							// E.g. A:"1", B:"0", C:"0", counter 0, counts 3: counter 1, name [A],
							// counts 2, contact_names "A,B" then "A,B,C".
							for (int i = 0; i < all_contacts.size(); i++) {
								Contacts_Entity cont = new Contacts_Entity();
								Log.d("Size of for", ""+all_contacts.size());
								if (all_contacts.get(i).getStatus()
										.equals("1")) {
									if (i == 0) {
										counter = counter + 1;

										contact_names = all_contacts.get(i)
												.getName();
										name.add(contact_names);
										Log.d("name of contact", ""
												+ name.get(i));
										
											counts = counts - counter;
											check = "selected";
											contactts.notifyDataSetChanged();
									}
								} else {
									contact_names = contact_names + ","
											+ all_contacts.get(i).getName();
								}
							}
							contactts.notifyDataSetChanged();
					} else {
					
						Log.d("inside ", " status 1 on click");
						Log.d("status ",
								" " + all_contacts.get(position).getStatus());

						// Status "1" goes back to "0" through GetUpdateContactZero, so a second
						// tap restores the row as kept.
						all_contacts.get(position).setStatus("0");
						databaseHandler.GetUpdateContactZero(all_contacts.get(position).getContct_id());
						contactts.notifyDataSetChanged();
					}
				}
			});

			return convertView;
		}
	}

	@SuppressLint("InlinedApi")
	private void showProgDialog() {
		try {

			Log.d("inside", " showProgdialog");
			progress_dialog = null;
			// Uses the light Holo theme from Honeycomb on, and the default dialog on older
			// releases.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				progress_dialog = new ProgressDialog(ImportContacts_Activity.this,
						ProgressDialog.THEME_HOLO_LIGHT);
			} else {
				progress_dialog = new ProgressDialog(ImportContacts_Activity.this);
			}
			progress_dialog.setMessage("Fecthing Contacts From Phone...");
			// Not cancellable, so it stays up until hideProgDialog runs on HIDE_DIALOG_BOX.
			progress_dialog.setCancelable(false);
			progress_dialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void hideProgDialog() {
		try {

			Log.d("inside", " hideProgdialog");
			// Dismisses only a dialog that is showing; any exception here is swallowed.
			if (progress_dialog != null && progress_dialog.isShowing()) {
				progress_dialog.dismiss();
			}
		} catch (Exception e) {

		}
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("InlinedApi")
	public void readContacts() {
		// Walks every contact and collects its phone numbers, email addresses with type, and photo
		// bitmap into a text summary; output goes to stdout and the summary is not returned.
		StringBuffer sb = new StringBuffer();
		sb.append("......Contact Details.....");
		ContentResolver cr = getContentResolver();
		Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null,
				null, null, null);
		Bitmap bitmap = null;
		if (cur.getCount() > 0) {
			while (cur.moveToNext()) {
				String id = cur.getString(cur
						.getColumnIndex(ContactsContract.Contacts._ID));
				String name = cur
						.getString(cur
								.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
				String image_uri = cur
						.getString(cur
								.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));

				// Phones and emails are read only when HAS_PHONE_NUMBER parses above zero; the
				// photo lookup below runs for every contact with a photo URI.
				if (Integer
						.parseInt(cur.getString(cur
								.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
					System.out.println("name : " + name + ", ID : " + id);

					// get the phone number
					sb.append("\n Contact Name:" + name);
					Cursor pCur = cr.query(
							ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID
									+ " = ?", new String[] { id }, null);
					while (pCur.moveToNext()) {
						String phone = pCur
								.getString(pCur
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
						sb.append("\n Phone number:" + phone);
						System.out.println("phone" + phone);
					}
					pCur.close();
					// get email and type
					Cursor emailCur = cr
							.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
									null,
									ContactsContract.CommonDataKinds.Email.CONTACT_ID
											+ " = ?", new String[] { id }, null);
					while (emailCur.moveToNext()) {
						// This would allow you get several email addresses
						String emailContact = emailCur
								.getString(emailCur
										.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
						String emailType = emailCur
								.getString(emailCur
										.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
						sb.append("\nEmail:" + emailContact + "Email type:"
								+ emailType);
						System.out.println("Email " + emailContact
								+ " Email Type : " + emailType);

					}
					emailCur.close();
				}
				// Get Image from URI
				if (image_uri != null) {
					System.out.println(Uri.parse(image_uri));
					try {
						// Loads the full photo through MediaStore; on IOException the trace is
						// printed and bitmap keeps its previous value.
						bitmap = MediaStore.Images.Media.getBitmap(
								this.getContentResolver(),
								Uri.parse(image_uri));
					} catch (IOException e) {
						e.printStackTrace();
					}
					sb.append("\n Image in Bitmap:" + bitmap);
					System.out.println(bitmap);

				}

			}
			Log.d("EMAILSIZE", "" + email.size());

		}
		cur.close();
	}

	/**
	 * Case-insensitive ordering by upper-casing both names; it expects every entity to have a
	 * non-null name.
	 */
	class NameComparator implements Comparator<Contacts_Entity> {
		@Override
		public int compare(Contacts_Entity lhs, Contacts_Entity rhs) {
			String nameOfLhs = lhs.getName().toUpperCase();
			String nameOfRhs = rhs.getName().toUpperCase();
			return nameOfLhs.compareTo(nameOfRhs);

		}
	}

	private void loadData() {
		// Starts a fresh task unless one is running, since an AsyncTask instance can be executed
		// only once.
		if (asyncLoad == null || asyncLoad.getStatus() != AsyncTask.Status.RUNNING) {
			asyncLoad = new AsyncLoadData();
			asyncLoad.execute();
		}

	}

	/**
	 * Created during field setup on the main thread, so messages sent from doInBackground are
	 * handled there; LOAD_SUCCESS closes the database.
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
			case LOAD_SUCCESS:
				databaseHandler.close();
				break;

			default:
				break;
			}
			return false;
		}
	});

	private class AsyncLoadData extends AsyncTask<String, Void, Void> {
		ArrayList<Contacts_Entity> phone_contacts = new ArrayList<Contacts_Entity>();

		@SuppressLint("InlinedApi")
		@Override
		protected Void doInBackground(String... params) {
			// Posted first so the dialog appears before the slow database and provider work.
			mHandler.sendEmptyMessage(SHOW_DIALOG_BOX);

			try {
				// The database is created first and then opened; a failed create becomes an Error
				// and an SQLException from opening is rethrown, either one ending the task.
				databaseHandler = new DatabaseHandler(
						ImportContacts_Activity.this);
				databaseHandler.createdatabase();
			} catch (IOException e) {
				throw new Error("Unable to create database");
			}
			try {
				databaseHandler.opendatabase();
			} catch (SQLException sqle) {
				throw sqle;

			}

			if (flagvalue == 0) {
				Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
						null, null, null, null);
				// moveToFirst returns false on an empty provider, which skips the do-while so it
				// never reads a missing row.
				if (cur.moveToFirst()) {

					ArrayList<String> id_add = new ArrayList<String>();
					ArrayList<String> name_add = new ArrayList<String>();
					ArrayList<String> email_add = new ArrayList<String>();
					ArrayList<String> phn_add = new ArrayList<String>();
					do {
						String id = cur.getString(cur
								.getColumnIndex(ContactsContract.Contacts._ID));
						if (Integer
								.parseInt(cur.getString(cur
										.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
							pCur = cr
									.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
											null,
											ContactsContract.CommonDataKinds.Phone.CONTACT_ID
													+ " = ?",
											new String[] { id }, null);
							// Only the first phone row of each contact is read, so a contact with
							// two numbers yields one entry with the first number.
							if (pCur.moveToNext()) {
								Contacts_Entity contactsEntity = new Contacts_Entity();
								contactsEntity.setPhone(pCur
										.getString(pCur
												.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)));

								contactsEntity.setName(pCur
										.getString(pCur
												.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
								
								 Log.d("AAA",""+ pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))); 
								// The contact id comes from the phone row and is the key later
								// passed to the database update calls.
								contactsEntity.setContct_id(pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)));
								contactsEntity.setStatus("0");
								// These parallel lists are local to this branch; email_add and
								// phn_add both take DATA1 of the phone row, which is the number.
								id_add.add(pCur
										.getString(pCur
												.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)));
								name_add.add(pCur
										.getString(pCur
												.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
								email_add.add(pCur
										.getString(pCur
												.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)));
								phn_add.add(pCur
										.getString(pCur
												.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)));
								status = "0";
								 Log.d("EEEEEEE",""+pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA2)));
								// Read emaIL ID
								Cursor emailCur = cr
										.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
												null,
												ContactsContract.CommonDataKinds.Email.CONTACT_ID
														+ " = ?",
												new String[] { id }, null);
								// Each email row overwrites the previous one, so with two
								// addresses the second is kept; a contact with no email row keeps
								// the entity's default.
								while (emailCur.moveToNext()) {
									// This would allow you get several email
									// addresses
									String emailContact = emailCur
											.getString(emailCur
													.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA1));
									String emailType = emailCur
											.getString(emailCur
													.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA2));
									System.out.println("\nEmail:" + emailContact
											+ " EMAILTETINGG===" + emailType);
									
									contactsEntity.setEmail(emailContact);
								}
								emailCur.close();
								// New rows are collected apart from the list that the adapter
								// shows; onPostExecute appends them on the UI thread. Entries
								// loaded from the device start as status "0", shown as checked.
								phone_contacts.add(contactsEntity);
								
								Log.d("insert", "" + count);
							}
							// Closed per contact, since a new phone cursor is opened for every
							// contact that has a number.
							pCur.close();
						}
					} while (cur.moveToNext());
				}
				cur.close();
			} else if (flagvalue == 1) {
				
				userlist = databaseHandler.getUserList();
				Log.d("six=zeeee", "" + userlist.size());

			}
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Hidden through the Handler like the show message, keeping both dialog calls on the
			// same path.
			mHandler.sendEmptyMessage(HIDE_DIALOG_BOX);

			// The loaded rows join the static list here, on the UI thread; it is sorted again and
			// the adapter rebuilt, because rows arrive in provider order.
			if (flagvalue == 0) {
				all_contacts.addAll(phone_contacts);
				Collections.sort(all_contacts, new NameComparator());
				contact_listview.setAdapter(null);
				contactts = new ImportContacts_Adapter(
						ImportContacts_Activity.this, all_contacts);
				contact_listview.setAdapter(contactts);
				Log.d("11133333", "" + all_contacts.size());
			}

			else if (flagvalue == 1) {

				// With flagvalue 1 the stored user list is passed under "list" to the imported
				// contacts screen instead of being shown here.
				Intent intent = new Intent(ImportContacts_Activity.this,
						ImportedContacts_Activity.class);
				intent.putParcelableArrayListExtra("list", userlist);
				startActivity(intent);
			}

		}
	}
}
