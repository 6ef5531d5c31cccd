/*
 * Lets the user enter a name, phone and email, and stores each valid entry as a contact row in the
 * local database under a freshly drawn numeric id and the current user id. onCreate reads the
 * "contact_name" extra and an optional parcelable "list" of earlier contacts, then opens the
 * database and wires the buttons. Each stored contact is also kept in memory. When the user
 * confirms the success dialog, the screen moves either to the main screen or, in "discovery" mode,
 * to a review screen that carries the earlier list followed by the contacts added here.
 */
package zaltavel.quavador;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavador.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import zaltavel.savenpoint.database.DatabaseHandler;
import zaltavel.savepointUtils.PreferenceActivity;
import zaltavel.quavador.entity.Contacts_Entity;

public class AddContact_Activity extends Activity {
	ImageView headerback;
	RelativeLayout addcontacts_continue_rlt;
	EditText contactname_edtxt, contactnumber_edtxt, contactemail_edtxt;
	Button addcontact_submit_btn;
	ImageView relative_addmore_contact;

	SharedPreferences share;
	SharedPreferences.Editor share_editor;
	String fullanme;
	String random_id;
	DatabaseHandler databaseHandler;
	String user_id;
	public static final String contacts_list = "CONTACT";
   	/**
   	 * Static, so names appended by addContact stay across instances of this screen for the life of
   	 * the process.
   	 */
   	public static ArrayList<String> contact_list = new ArrayList<String>();
	ArrayList<Contacts_Entity> userlist = new ArrayList<Contacts_Entity>();
	String status = "";
 	String name_contact;
	TextView header_title;
	ArrayList<Contacts_Entity> addeduser_list = new ArrayList<Contacts_Entity>();
	/**
	 * Contacts stored by this screen instance, in the order they were added; merged into allList
	 * when the success dialog is confirmed.
	 */
	ArrayList<Contacts_Entity> newuserList = new ArrayList<Contacts_Entity>();
	ArrayList<Contacts_Entity> allList = new ArrayList<Contacts_Entity>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_contact);
		user_id = PreferenceActivity.getUserid(AddContact_Activity.this);
		addeduser_list.clear();
		
		// Must be read before InitUi, which calls equals on it to pick the header title, so the
		// extra has to be present; values other than "contact" and "discovery" leave the layout's
		// title.
		name_contact = getIntent().getStringExtra("contact_name");
		
		InitUi();
		InitBundle();
		InitAction();
	}

	private void InitBundle() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
		       // Replaces the list cleared in onCreate with the one the caller passed under
		       // "list"; with extras but no such key the field becomes null.
		       addeduser_list  = bundle.getParcelableArrayList("list");
		}
	}
	
	private void InitUi(){
 		contactname_edtxt = (EditText) findViewById(R.id.contactname_edtxt);
		contactnumber_edtxt = (EditText) findViewById(R.id.contactnumber_edtxt);
		contactemail_edtxt = (EditText) findViewById(R.id.contactemail_edtxt);
		relative_addmore_contact = (ImageView) findViewById(R.id.relative_addmore_contact);
		addcontacts_continue_rlt = (RelativeLayout) findViewById(R.id.addcontacts_continue_rlt);
		headerback = (ImageView) findViewById(R.id.headerback);
		addcontact_submit_btn = (Button) findViewById(R.id.addcontact_submit_btn);
		header_title = (TextView)findViewById(R.id.header_title);
		
		if(name_contact.equals("contact")){
			header_title.setText(getString(R.string.addcontact_header_title_contact));
		}else if(name_contact.equals("discovery")){
			header_title.setText(getString(R.string.discovery));
		}
		GenerateRandomNum();
	}
	
	private void InitAction() {
		// Creation failure becomes an Error and open failure is rethrown, so the listeners below
		// are attached only after the database opened.
		try {
			databaseHandler = new DatabaseHandler(AddContact_Activity.this);
			databaseHandler.createdatabase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
		try {
			databaseHandler.opendatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		headerback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		addcontacts_continue_rlt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(AddContact_Activity.this,
						Finish.class);
				Bundle bundle = new Bundle();
				// Sends only the contacts passed into this screen; those added here sit in
				// newuserList and are not included.
				bundle.putParcelableArrayList("list", addeduser_list);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		addcontact_submit_btn.setOnClickListener(new View.OnClickListener() {
 			@Override
			public void onClick(View v) {
				status = "0";
				// random_id is only logged; addContact draws its own id.
				random_id = String.valueOf(GenerateRandomNum());
 				fullanme = contactname_edtxt.getText().toString();
				String email = contactemail_edtxt.getText().toString();
				String phone = contactnumber_edtxt.getText().toString();
				String email_pattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
 				if (fullanme.equals("")) {
					Toast.makeText(AddContact_Activity.this,	R.string.add_contact_not_left_blank, Toast.LENGTH_SHORT).show();
				} else if (email.equals("") || email.matches(email_pattern)) {
					Log.d("Addcontact", fullanme + " " + phone+ " " + email+ " "+random_id);
 					// addContact stores the name from the field fullanme set above, so that
 					// assignment must stay before this call.
 					addContact(fullanme,phone,email);
					onProgress("Succeess", "Contact Added Succeessfully");

					contactname_edtxt.setText("");
					contactemail_edtxt.setText("");
					contactnumber_edtxt.setText("");
			 
				} else {
					Log.d("inside", "email");
					Toast.makeText(AddContact_Activity.this, R.string.add_contact_invalid_email_id,	Toast.LENGTH_SHORT).show();
				}
			}

		});

 		relative_addmore_contact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String fullanme = contactname_edtxt.getText().toString();
				String phone_number = contactnumber_edtxt.getText().toString();
				String email = contactemail_edtxt.getText().toString();
 				status = "0";
				// Unlike the submit handler, this path checks only the name and does not store the
				// contact.
				if (fullanme.equals("")) {
					Toast.makeText(AddContact_Activity.this,R.string.add_contact_not_left_blank, Toast.LENGTH_SHORT).show();
 				} else {
					Log.d("Addcontact", fullanme + " " + phone_number+ " " + email);

					Toast.makeText(AddContact_Activity.this, R.string.add_contact_add_contact_successfully, Toast.LENGTH_SHORT).show();
 				}
			}
		});
		
 	}
		
 
	/**
	 * Writes one contact row with status "0" for the current user, then mirrors it in memory: the
	 * name goes to the static contact_list and a Contacts_Entity to newuserList. The stored name
	 * is taken from the field fullanme, not the name parameter; the submit handler passes the same
	 * value.
	 */
	private void addContact(String name,String phone,String email) {
 		String contact_id = String.valueOf(GenerateRandomNum());
		// A number that a stored contact already has is drawn again, so no two share an id.
		while (databaseHandler.getPrevoiusSelectData(contact_id).size() > 0) {
			contact_id = String.valueOf(GenerateRandomNum());
		}
		Log.d("ttttt",""+contact_id);

		// contact_id becomes both the stored row's id and the entity's id below, so the database row
		// and the in-memory entry share one id.
		databaseHandler.AddContactIntoDB(contact_id, fullanme, phone, email, "0",user_id);
		
 
	   
 		contact_list.add(name);
 		
		Contacts_Entity new_contact = new Contacts_Entity();
		new_contact.setName(name);
		new_contact.setEmail(email);
		new_contact.setPhone(phone);
		new_contact.setContct_id(""+contact_id);
		new_contact.setStatus("0");
		new_contact.setUser_id(user_id);
		newuserList.add(new_contact);

	}
 
	/**
	 * Looks up a device contact through the PhoneLookup filter URI, with the number URI-encoded so
	 * it can be appended as one path segment. When several contacts match, the last row's _ID
	 * wins; when none match, the random int it started with is returned.
	 */
	public static int getContactIDFromNumber(String contactNumber, Context context) {
 		int phoneContactID = new Random().nextInt();
		contactNumber = Uri.encode(contactNumber);
		Cursor contactLookupCursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
 				contactNumber), new String[] {	ContactsContract.PhoneLookup.DISPLAY_NAME, BaseColumns._ID }, null, null,null);
 		while(contactLookupCursor.moveToNext()){
			phoneContactID = contactLookupCursor.getInt(contactLookupCursor.getColumnIndexOrThrow(BaseColumns._ID));
		}
		contactLookupCursor.close();
 		return phoneContactID;
	}
	
 	/**
 	 * Returns m1 + arr[0], between 1000 and 39997. Arrays.asList is backed by arr, so shuffling
 	 * the list reorders arr and arr[0] becomes a random value in 0..29999. For example, m1 = 4321
 	 * and arr[0] = 12000 give 16321. Different draws can produce the same sum, which is why
 	 * addContact checks the database.
 	 */
 	public static long GenerateRandomNum() {
 		Integer[] arr = new Integer[30000];
  		for (int i = 0; i < arr.length; i++) {
			arr[i] = i;
		
		}
 		System.out.println(Arrays.toString(arr));

 		List<Integer> intList = Arrays.asList(arr);
		Collections.shuffle(intList);

 	  
 
 	     Random r = new Random();
         int m1 = r.nextInt(8999) + 1000; // returns number between 1000 and 9998
 		System.out.println("m1"+m1);
 		int m = m1 + arr[0];
		System.out.println(Arrays.toString(arr));

 		return m;
 	} 

	/**
	 * Shows the success dialog, in the Holo light theme on API 11 and later. An exception while
	 * creating or showing it is printed and swallowed, and the contact is already stored by then.
	 */
	private void onProgress(String Title, String setMessage) {
		AlertDialog.Builder alert;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			alert = new AlertDialog.Builder(AddContact_Activity.this,AlertDialog.THEME_HOLO_LIGHT);
		} else {
			alert = new AlertDialog.Builder(AddContact_Activity.this);
		}
		alert.setTitle(Title);
		alert.setMessage(setMessage);
		alert.setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
	
						// allList is filled only when this screen added at least one contact. It
						// holds the passed-in list followed by the new ones, made anew on each OK
						// press.
						if(newuserList.size() != 0){
							allList.clear();
							allList.addAll(addeduser_list);
							allList.addAll(newuserList);
						}
						
					// Each setFlags call replaces the earlier flags, so only NEW_TASK | CLEAR_TASK
					// take effect: MainActivity opens with Fragpostion "1" in a fresh task.
					if(name_contact.equals("contact")){
							Intent i1 = new Intent(AddContact_Activity.this,MainActivity.class);
							i1.putExtra("Fragpostion", "1");
							i1.setAction("android.intent.action.MAIN");
			                i1.addCategory("android.intent.category.HOME");
			                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			                i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							startActivity(i1);							  
						}else if(name_contact.equals("discovery")){
							// In "discovery" mode allList goes to ReviewContact_Activity; in any
							// other mode OK only dismisses the dialog.
							Intent intent = new Intent(AddContact_Activity.this,ReviewContact_Activity.class);
							Bundle bundle = new Bundle();
							bundle.putParcelableArrayList("list", allList);
							intent.putExtras(bundle);	
							startActivity(intent);								
						}
	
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

}
