/*
 * Shows the confirmation screen after the top contacts have been sent. On creation it records step
 * 3 for the current user in both preferences and the local database, then reads the delivered
 * contacts from the launching intent and shows their count. The continue control returns to
 * MainActivity in a fresh task, the header opens notifications, and back finishes the screen.
 */
package zaltavel.quavador;

import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavador.R;

import java.io.IOException;
import java.util.ArrayList;

import zaltavel.savenpoint.database.DatabaseHandler;
import zaltavel.savepointUtils.PreferenceActivity;
import zaltavel.quavador.entity.Contacts_Entity;

public class Hot_TenDelivered_Activity extends Activity {
    RelativeLayout header_notification_rlt, hot_ten_delivered_continue_rlt;
    TextView header_notification_txt, congrats_txt;
    ImageView headerback;
    /**
     * Starts empty, so when the intent carries no extras the loop logs nothing and the headline
     * reads "Hot 0 Delivered!".
     */
    ArrayList<Contacts_Entity> top_top_delivery_list = new ArrayList<Contacts_Entity>();
    DatabaseHandler databaseHandler;
    String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hot_ten_delivered);
        // The user id must be read before initUI, which uses it to save the step in preferences
        // and in the database.
        user_id = PreferenceActivity.getUserid(Hot_TenDelivered_Activity.this);
        top_top_delivery_list.clear();
        initUI();
        initAction();
    }

    private void initUI() {
        try {
            databaseHandler = new DatabaseHandler(this);
            // An IOException from creating the database is rethrown as an unchecked Error, so a
            // failure here ends onCreate rather than continuing without a database.
            databaseHandler.createdatabase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            databaseHandler.opendatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }


        hot_ten_delivered_continue_rlt = (RelativeLayout) findViewById(R.id.hot_ten_delivered_txt_rlt);
        header_notification_rlt = (RelativeLayout) findViewById(R.id.header_notification_rlt);
        header_notification_txt = (TextView) findViewById(R.id.header_notification_txt);
        headerback = (ImageView) findViewById(R.id.headerback);
        congrats_txt = (TextView) findViewById(R.id.congrats_txt);
        // Reaching this screen marks step "3" both in preferences and as a "Hottendeliver" row;
        // the handler is closed right after because nothing else in this activity touches the
        // database.
        PreferenceActivity.saveStatus(this, "3", user_id);
        databaseHandler.SaveSteps(user_id, "3", "Hottendeliver");
        databaseHandler.close();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // Replaces the empty field list with the contacts Hot_Ten_Activity put in the bundle
            // under "list".
            top_top_delivery_list = extras.getParcelableArrayList("list");
        }
        Log.d("deileryList", "" + top_top_delivery_list);
        for (int i = 0; i < top_top_delivery_list.size(); i++) {

            String name_list = top_top_delivery_list.get(i).getName();
            Log.d("FIBNALIST", "" + name_list);
            Log.d("scoreNUM", "" + top_top_delivery_list.get(i).getTotal_ans());

        }
        // The number shown is the list size, so seven delivered contacts read "Hot 7 Delivered!".
        congrats_txt.setText("Hot " + top_top_delivery_list.size() + " Delivered!");

    }

    private void initAction() {
        hot_ten_delivered_continue_rlt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(Hot_TenDelivered_Activity.this, MainActivity.class);
                i1.putExtra("Fragpostion", "1");
                i1.setAction(android.content.Intent.ACTION_MAIN);
                i1.addCategory(android.content.Intent.CATEGORY_HOME);
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Each setFlags call replaces the earlier flags, so the intent ends up with only
                // NEW_TASK and CLEAR_TASK: MainActivity starts in a new task and the existing
                // task, this screen included, is cleared. The intent also carries "Fragpostion"
                // set to the string "1".
                i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i1);

            }
        });
        header_notification_rlt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Hot_TenDelivered_Activity.this, Notification_Activity.class);
                startActivity(intent);
            }
        });
        headerback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
