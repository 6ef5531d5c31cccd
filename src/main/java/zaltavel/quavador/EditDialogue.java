/*
 * A dialog-style screen for editing or deleting one saved contact. It fills its three text fields
 * from the launching intent's "Rev_" extras. The update button pushes the edited values into the
 * device's contacts synchronously, then runs EditContactTask to update the local database. The
 * delete button only runs the task, which deletes the local record. The task runs the database
 * call off the UI thread, then closes the screen with result code 2 and extras describing what was
 * done; flagvalue decides both the database call and the extras.
 */
package zaltavel.quavador;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.quavador.R;

import java.io.IOException;
import java.util.ArrayList;

import zaltavel.savenpoint.database.DatabaseHandler;

public class EditDialogue extends Activity {

	Button popup_delete_button, popup_update_button;
	ImageView confirmscore_popup_closee;

	/**
	 * Tells EditContactTask what to do: 0 deletes the local record and 1 updates it. Any other
	 * value does nothing. It must be set before execute() is called.
	 */
	int flagvalue = 0;

	/**
	 * These hold the values that EditContactTask reads on its worker thread, so they are filled
	 * from the text fields before each execute(). update_id comes only from the "Rev_id" extra and
	 * stays null when the intent has no extras.
	 */
	private String update_user_name, update_user_email, update_contact_num, update_id;
	EditText contactemail_edtxt, contactname_edtxt, contactnumber_edtxt;
	ProgressDialog pDialog;
	Intent setResultDataIntent;
	DatabaseHandler databaseHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.edit_contact);
		// INitui has to run first because INitBubDle writes into the text fields it looks up, and
		// InitAction needs the buttons found there.
		INitui();
		INitBubDle();
		InitListners();
		InitAction();
	}

	private void InitListners() {

	}

	/**
	 * The database is opened here, before any button can start EditContactTask, which uses it.
	 */
	private void INitBubDle() {
		try {
			databaseHandler = new DatabaseHandler(this);
			databaseHandler.createdatabase();
		} catch (IOException e) {
			// A failure to create the database file becomes an Error, so onCreate stops here
			// instead of leaving databaseHandler unusable.
			throw new Error("Unable to create database");
		}
		try {
			databaseHandler.opendatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		Bundle b = getIntent().getExtras();
		if (b != null) {
			String getName = b.getString("Rev_Name");
			String getEmail = b.getString("Rev_Email");
			String getPhone = b.getString("Rev_Phone");
			update_id = b.getString("Rev_id");

			// Email is only written when present. Name and phone go through string concatenation,
			// so a missing extra appears as the text "null".
			if (getEmail != null) {
				contactemail_edtxt.setText("" + getEmail);
			}
			Log.d("email", "" + getEmail);

			contactname_edtxt.setText("" + getName);
			contactnumber_edtxt.setText("" + getPhone);
		}
		Log.d("IDDD", "" + update_id);
	}

	/**
	 * The device contacts are changed on the UI thread before the task starts; the local record is
	 * changed later in doInBackground.
	 */
	protected void updateRecord() {
		update_user_name = contactname_edtxt.getText().toString();
		update_user_email = contactemail_edtxt.getText().toString();
		update_contact_num = contactnumber_edtxt.getText().toString();

		updateContact(update_user_name, update_contact_num, update_user_email, update_id);

		// The flag has to be set before execute(), because both doInBackground and onPostExecute
		// read it to choose the update path.
		flagvalue = 1;
		new EditContactTask().execute();
	}

	private void INitui() {

		contactname_edtxt = (EditText) findViewById(R.id.contactname_edtxt);
		contactnumber_edtxt = (EditText) findViewById(R.id.contactnumber_edtxt);
		contactemail_edtxt = (EditText) findViewById(R.id.contactemail_edtxt);

		popup_delete_button = (Button) findViewById(R.id.popup_delete_button);
		popup_update_button = (Button) findViewById(R.id.popup_update_button);

		confirmscore_popup_closee = (ImageView) findViewById(R.id.confirmscore_popup_closee);

	}

	private void InitAction() {

		confirmscore_popup_closee.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		popup_delete_button.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				DeleteRecord();

			}

			// Copies the current field text into the shared fields; the delete path of the task
			// uses only update_id from them.
			private void DeleteRecord() {
				update_user_name = contactname_edtxt.getText().toString();
				update_user_email = contactemail_edtxt.getText().toString();
				update_contact_num = contactnumber_edtxt.getText().toString();
				flagvalue = 0;
				new EditContactTask().execute();
			}
		});

		popup_update_button.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {

				updateRecord();

			}
		});

	}

	// Updating contact numbers in sync with the device contacts list
	public boolean updateContact(String displayName, String phoneNumber, String email, String ContactId) {
		Log.d("shhhhh", "" + email);
		boolean success = true;
		try {
			// A null argument throws here, is caught below and makes the method return false
			// without touching any contact.
			String firstName = displayName.trim();
			String mail = email.trim();
			String number = phoneNumber.trim();

			ContentResolver cr = this.getContentResolver();
			// Each update selects the Data rows of this contact id that have one MIME type, so
			// only the email, name or phone row is rewritten.
			String where = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";

			String[] params_email = new String[] { ContactId, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE };

			String[] params_name = new String[] { ContactId, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE };

			String[] params_number = new String[] { ContactId, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE };

			ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();

			// Blank fields are skipped so the existing value stays. For example, email "" with
			// name "Ann" only queues the StructuredName update. The email goes in its own earlier
			// batch, so it is already written if the later batch fails.
			if (!mail.equals("")) {

				// The email row is chosen like the name and phone rows below, by contact and MIME type.
				ArrayList<ContentProviderOperation> cntProOper = new ArrayList<ContentProviderOperation>();
				cntProOper.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection(where, params_email).withValue(ContactsContract.Data.DATA1, mail).build());

				getContentResolver().applyBatch(ContactsContract.AUTHORITY, cntProOper);

			}

			if (!firstName.equals(""))
				ops.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection(where, params_name).withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, firstName).build());

			if (!number.equals(""))
				ops.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection(where, params_number).withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number).build());

			// When both name and number are blank, an empty batch is applied.
			cr.applyBatch(ContactsContract.AUTHORITY, ops);
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	// Deleting contact numbers in sync with the device contacts list
	public static boolean deleteContact(Context ctx, String phone, String name) {
		Log.d("NAMEPHONEE", "" + phone + " " + name);
		// PhoneLookup matches contacts by phone number; among the matches, only the first whose
		// display name equals name (ignoring case) is deleted, through its lookup key. The result
		// is true only after a delete; no match or any exception gives false, and the cursor is
		// closed in every case.
		Uri contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
		Cursor cur = ctx.getContentResolver().query(contactUri, null, null, null, null);
		try {
			if (cur.moveToFirst()) {
				do {
					if (cur.getString(cur.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)).equalsIgnoreCase(name)) {
						String lookupKey = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
						Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey);
						ctx.getContentResolver().delete(uri, null, null);
						return true;
					}

				} while (cur.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return false;
	}

	/**
	 * onPreExecute shows the wait dialog on the UI thread, doInBackground does the database
	 * change, and onPostExecute dismisses the dialog and returns the result to the caller.
	 */
	class EditContactTask extends AsyncTask<String, String, String> {

		@SuppressLint("InlinedApi")
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// THEME_HOLO_LIGHT exists only from Honeycomb on; older devices get the default
			// dialog.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				pDialog = new ProgressDialog(EditDialogue.this, ProgressDialog.THEME_HOLO_LIGHT);
			} else {
				pDialog = new ProgressDialog(EditDialogue.this);
			}
			pDialog.setMessage(getString(R.string.please_wait_string));
			pDialog.setIndeterminate(false);
			// Cancelling the dialog only hides it; the task keeps running and still finishes the
			// screen.
			pDialog.setCancelable(true);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {

			try {

				if (flagvalue == 0) {

					databaseHandler.deleteRecord(update_id);

				} else if (flagvalue == 1) {

					Log.d("upsaterecords", "" + update_id + " " + update_contact_num + " " + update_user_email + update_user_name);
					databaseHandler.UpdateRecords(update_id, update_contact_num, update_user_email, update_user_name);
				}

			} catch (Exception e) {
				// Exceptions are only printed, so onPostExecute still sends a delete or edit
				// result even when the database call failed.
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			pDialog.dismiss();
			// Both branches use result code 2, so the caller tells them apart by the "RESULT"
			// extra. The id travels under "update" for a delete and under "update_record" for an
			// edit.
			if (flagvalue == 0) {
				setResultDataIntent = new Intent();
				setResultDataIntent.putExtra("RESULT", "delete");
				setResultDataIntent.putExtra("update", update_id);
				setResult(2, setResultDataIntent);
				finish();
			} else if (flagvalue == 1) {

				setResultDataIntent = new Intent();
				setResultDataIntent.putExtra("RESULT", "edit");
				setResultDataIntent.putExtra("update_record", update_id);
				// The EHR_ keys carry the name, email and number in that order.
				setResultDataIntent.putExtra("EHR_TITLE", update_user_name);
				setResultDataIntent.putExtra("EHR_CATEGORY", update_user_email);
				setResultDataIntent.putExtra("EHR_PROVIDER", update_contact_num);

				setResult(2, setResultDataIntent);
				finish();
			}
		}
	}

}
