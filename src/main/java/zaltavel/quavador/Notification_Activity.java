/*
 * Shows a list of notifications by binding Notifications_Adapter to a list of strings, and closes
 * the screen when the header back image is tapped. Nothing in this class adds entries to the list,
 * so the screen starts with an empty list.
 */
package zaltavel.quavador;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.quavador.R;

import java.util.ArrayList;

import zaltavel.quavador.adapter.Notifications_Adapter;

public class Notification_Activity extends Activity {

	ArrayList<String> list = new ArrayList<String>();
	ListView notifications_list;
	ImageView headerback;
	Notifications_Adapter notificationList_Adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notifications);
		
		notifications_list=(ListView)findViewById(R.id.notifications_list);
		headerback=(ImageView)findViewById(R.id.headerback);
		
		notificationList_Adapter=new Notifications_Adapter(this, list);
		
		notifications_list.setAdapter(notificationList_Adapter);
		
		headerback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			    finish();
			}
		});
	}
}
