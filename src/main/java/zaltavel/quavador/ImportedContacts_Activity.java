/*
 * Shows how many contacts arrived in the launching Intent's "list" extra and offers two choices.
 * "Yes" opens AddContact_Activity, tagged with "contact_name" set to "discovery". "No" opens
 * ImportContacts_Activity. Both choices pass the same list on, and the header back view acts like
 * the system back button. A returned result with request code 1 forwards the list to Finish.
 */
package zaltavel.quavador;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavador.R;

import java.util.ArrayList;

import zaltavel.quavador.entity.Contacts_Entity;

public class ImportedContacts_Activity extends Activity {
	RelativeLayout importedcontacts_no_rlt,importedcontacts_yes_rlt,header_notification_rlt;
	TextView scoredcontacts_number_txt,header_notification_txt;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	ImageView headerback;
	ArrayList<Contacts_Entity> userlist = new ArrayList <Contacts_Entity>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imported_contacts);
		
		// The list is replaced below when extras are present. Without extras it stays empty and
		// the count shows 0.
		userlist.clear();
	
		Bundle extras = getIntent().getExtras(); 
		if (extras != null) {
			userlist = extras.getParcelableArrayList("list");
		}
		importedcontacts_no_rlt = (RelativeLayout) findViewById(R.id.importedcontacts_no_rlt);
		importedcontacts_yes_rlt = (RelativeLayout) findViewById(R.id.importedcontacts_yes_rlt);
		headerback=(ImageView)findViewById(R.id.headerback);
		header_notification_rlt=(RelativeLayout)findViewById(R.id.header_notification_rlt);
		header_notification_txt=(TextView)findViewById(R.id.header_notification_txt);
		scoredcontacts_number_txt = (TextView) findViewById(R.id.scoredcontacts_number_txt);
		scoredcontacts_number_txt.setText(""+userlist.size());		
		headerback.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// Uses onBackPressed rather than finish, so any back handling in the activity runs
				// too.
				onBackPressed();
			}
		});
		
		importedcontacts_yes_rlt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent addcontacts_screen = new Intent(ImportedContacts_Activity.this,AddContact_Activity.class);
				// Tells AddContact_Activity which screen it was reached from.
				addcontacts_screen.putExtra("contact_name", "discovery");
				Bundle bundle = new Bundle();
				 bundle.putParcelableArrayList("list",userlist);
				 addcontacts_screen.putExtras(bundle);
		       startActivity(addcontacts_screen);
			}
		});
		importedcontacts_no_rlt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent addcontacts_screen = new Intent(ImportedContacts_Activity.this,ImportContacts_Activity.class);
				Bundle bundle = new Bundle();
				 bundle.putParcelableArrayList("list",userlist);
				addcontacts_screen.putExtras(bundle);
		       startActivity(addcontacts_screen);
			}
		});
		header_notification_rlt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent notification = new Intent(ImportedContacts_Activity.this,Notification_Activity.class);
				startActivity(notification);
				
			}
		});
	}
	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
	    super.onActivityResult(reqCode, resultCode, data);

	    // Only request code 1 is acted on, and neither resultCode nor data is checked, so any such
	    // result opens Finish with the list held here.
	    switch (reqCode) {
	        case (1):
	      
	        	Intent addcontacts_screen = new Intent(this,Finish.class);
	        		Bundle bundle = new Bundle();
					 bundle.putParcelableArrayList("list",userlist);
					 addcontacts_screen.putExtras(bundle);
			       startActivity(addcontacts_screen);
	            
	            break;
	    }
	                 }

}
