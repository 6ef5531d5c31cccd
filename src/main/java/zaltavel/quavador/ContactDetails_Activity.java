/*
 * Shows one contact's details, lets the user pick one of twelve prepared text messages, and passes
 * the contact on to a phone call, an SMS composer, an edit screen or a follow-up screen. onCreate
 * reads the contact's fields from the launching intent and the user's id and name from
 * preferences. It then calls Initui, which opens the database, splits the user's name and binds
 * the views, and then InitActionm, which attaches the click listeners; the listeners rely on the
 * views Initui found, so this order must hold. Each message box click calls ShowView to highlight
 * only that box and stores the box's text in the message field, which the SMS row later sends as
 * the body. The static deleteContact removes a device contact matched by number and display name,
 * and onProgress shows a two-button alert.
 */
package zaltavel.quavador;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.PhoneLookup;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavador.R;

import java.io.IOException;
import java.util.ArrayList;

import zaltavel.savenpoint.database.DatabaseHandler;
import zaltavel.savepointUtils.PreferenceActivity;
import zaltavel.quavador.adapter.ContactDetail_GridAdapter;
import zaltavel.quavador.entity.ContactList_Entity;

/**
 * All state lives in instance fields. The anonymous listeners read these fields when they are
 * clicked, not when they are attached, so any later change to name, phone or message shows up in
 * what they pass on.
 */
public class ContactDetails_Activity extends Activity {
    /**
     * The contact fields come from the launching intent's extras; F_name and L_name are the first
     * two space-separated words of the logged-in user's name and are set in Initui, not here.
     */
    String name, phone, id, email, First_Name, F_name, L_name;
    TextView contactdetails_name, contactdetails_que_box_txt, contactdetails_que_box_txt_eleven, contactdetails_que_box_txt_two, contactdetails_que_box_txt_three, contactdetails_que_box_txt_four, contactdetails_que_box_txt_five, contactdetails_que_box_txt_six;
    TextView contactdetails_que_box_txt_ten, contactdetails_que_box_txt_twelve, header_notification_txt;
    DatabaseHandler databaseHandler;
    ImageView contactdetails_questionbutton, contactdetails_callbutton, contactdetails_deletebutton, headerback;
    RelativeLayout contactdetails_que_box_rlt_one, contactdetails_que_box_rlt_two, contactdetails_que_box_rlt_three, contactdetails_que_box_rlt_four, contactdetails_que_box_rlt_five, contactdetails_que_box_rlt_six;
    RelativeLayout contactdetails_que_box_rlt_ten, contactdetails_que_box_rlt_eleven, contactdetails_que_box_rlt_twelve;
    GridView contactdetails_gridview;
    public static ContactDetail_GridAdapter contactDetail_GridAdapter;
    ArrayList<ContactList_Entity> grid_item = new ArrayList<ContactList_Entity>();
    /**
     * The launching intent is kept as a field so the call dialog can read the raw phone extra
     * again at click time.
     */
    Intent take_action;
    RelativeLayout contactdetails_takeaction_rlt, contactdetails_sendsms_rlt, contactdetails_que_box_rlt_eight, contactdetails_que_box_rlt_nine, contactdetails_que_box_rlt_seven;

    /**
     * There is one highlight layout per message box, numbered one to twelve with the _ten to
     * _twelve ones declared below; ShowView makes the one for the picked box visible and hides the
     * rest.
     */
    RelativeLayout contactdetails_que_box_rlt_one_green, contactdetails_que_box_rlt_two_gr, contactdetails_que_box_rlt_three_gr, contactdetails_que_box_rlt_four_gr, contactdetails_que_box_rlt_five_gr, contactdetails_que_box_rlt_six_gr, contactdetails_que_box_rlt_seven_gr;
    RelativeLayout contactdetails_que_box_rlt_eight_gr, contactdetails_que_box_rlt_nine_gr, contactdetails_que_box_rlt_ten_gr, contactdetails_que_box_rlt_eleven_gr, contactdetails_que_box_rlt_twelve_gr;
    RelativeLayout header_notification_rlt;

    /**
     * Both are read from PreferenceActivity in onCreate. user_id becomes part of the link in
     * messages one to six, and the first word of user_name signs those messages.
     */
    String user_id, user_name;
    /**
     * Holds the text of the last message box tapped. It starts empty, so tapping the SMS row
     * before choosing a box opens the composer with an empty body.
     */
    String message = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before Initui runs, because every findViewById there searches
        // this content view and would return null without it.
        setContentView(R.layout.contact_deatils);
        // Any exception in this block is swallowed, so fields assigned after the failing statement
        // stay null and the screen still goes on to open.
        try {
            user_id = PreferenceActivity.getUserid(this);
            user_name = PreferenceActivity.getUserName(this);

            take_action = getIntent();
            id = take_action.getStringExtra("id");
            name = take_action.getStringExtra("name");
            email = take_action.getStringExtra("email");
          // Removes every square bracket, plus sign and double quote anywhere in the string, so an
          // extra of ["+123"] becomes 123. If the phone extra is absent, replace is called on null
          // and throws, and the catch skips the First_Name assignment, leaving it null.
          phone = take_action.getStringExtra("phone").replace("[", "").replace("]", "").replace("+", "").replace("\"","");

            First_Name = take_action.getStringExtra("firstname");
            Log.d("hsahsiisiiis", "" + name + " " + email + " " + phone + " " + First_Name+"kkkkkk "+id);
        } catch (Exception e) {

        }
        // Initui has to run before InitActionm: InitActionm calls setOnClickListener on views that
        // Initui finds, and with those fields still null it would throw.
        Initui();
        InitActionm();

    }

    /**
     * Opens the database, derives the user's first and last name, binds every view used by the
     * listeners and ShowView, and decides whether the edit button is shown.
     */
    private void Initui() {
        try {
            databaseHandler = new DatabaseHandler(this);
            // An IOException from createdatabase is turned into an Error, which nothing here
            // catches, so the screen cannot open without the database.
            databaseHandler.createdatabase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            // A SQLException from opening is rethrown unchanged, so a failed open also stops
            // onCreate instead of continuing without a database.
            databaseHandler.opendatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        try {
            // Splits on single spaces. "Ann Lee" gives F_name Ann and L_name Lee, "Ann" gives only
            // F_name, and "Ann B Lee" gives Ann and B with the rest ignored. A null user_name
            // throws inside the try and leaves both fields null.
            String[] name = user_name.split(" ");
            int l = name.length;
            if (l == 1) {
                F_name = name[0];
            } else {
                F_name = name[0];
                L_name = name[1];
            }
        } catch (Exception e) {
        }
        header_notification_rlt = (RelativeLayout) findViewById(R.id.header_notification_rlt);

        contactdetails_callbutton = (ImageView) findViewById(R.id.contactdetails_callbutton);
        contactdetails_questionbutton = (ImageView) findViewById(R.id.contactdetails_questionbutton);
        contactdetails_deletebutton = (ImageView) findViewById(R.id.contactdetails_deletebutton);
        headerback = (ImageView) findViewById(R.id.headerback);
        contactdetails_sendsms_rlt = (RelativeLayout) findViewById(R.id.contactdetails_sendsms_rlt);
        // Boxes one to nine are the tappable message choices bound here; boxes ten to twelve and
        // their highlights are bound further down together.
        contactdetails_que_box_rlt_one = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_oneee);
        contactdetails_que_box_rlt_two = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_two);
        contactdetails_que_box_rlt_three = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_three);
        contactdetails_que_box_rlt_four = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_four);
        contactdetails_que_box_rlt_five = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_five);
        contactdetails_que_box_rlt_six = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_six);

        contactdetails_que_box_rlt_seven = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_seven);
        contactdetails_que_box_rlt_eight = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_eight);
        contactdetails_que_box_rlt_nine = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_nine);

        // Each _green or _gr layout is the highlight for the box of the same number; in this class
        // only ShowView changes their visibility.
        contactdetails_que_box_rlt_one_green = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_one_green);
        contactdetails_que_box_rlt_two_gr = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_two_gr);
        contactdetails_que_box_rlt_three_gr = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_three_gr);
        contactdetails_que_box_rlt_four_gr = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_four_gr);
        contactdetails_que_box_rlt_five_gr = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_five_gr);
        contactdetails_que_box_rlt_six_gr = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_six_gr);
        contactdetails_que_box_rlt_seven_gr = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_seven_gr);
        contactdetails_que_box_rlt_eight_gr = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_eight_gr);
        contactdetails_que_box_rlt_nine_gr = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_nine_gr);


        contactdetails_que_box_txt = (TextView) findViewById(R.id.contactdetails_que_box_txt);
        contactdetails_que_box_txt_two = (TextView) findViewById(R.id.contactdetails_que_box_txt_two);
        contactdetails_que_box_txt_three = (TextView) findViewById(R.id.contactdetails_que_box_txt_three);
        contactdetails_que_box_txt_four = (TextView) findViewById(R.id.contactdetails_que_box_txt_four);
        contactdetails_que_box_txt_five = (TextView) findViewById(R.id.contactdetails_que_box_txt_five);
        contactdetails_que_box_txt_six = (TextView) findViewById(R.id.contactdetails_que_box_txt_six);
        contactdetails_que_box_txt_ten = (TextView) findViewById(R.id.contactdetails_que_box_txt_ten);
        contactdetails_que_box_txt_eleven = (TextView) findViewById(R.id.contactdetails_que_box_txt_eleven);
        contactdetails_que_box_txt_twelve = (TextView) findViewById(R.id.contactdetails_que_box_txt_twelve);

        contactdetails_que_box_rlt_ten = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_ten);
        contactdetails_que_box_rlt_ten_gr = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_ten_gr);
        contactdetails_que_box_rlt_eleven = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_eleven);
        contactdetails_que_box_rlt_eleven_gr = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_eleven_gr);
        contactdetails_que_box_rlt_twelve = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_twelve);
        contactdetails_que_box_rlt_twelve_gr = (RelativeLayout) findViewById(R.id.contactdetails_que_box_rlt_twelve_gr);

      
        contactdetails_name = (TextView) findViewById(R.id.contactdetails_name);
        contactdetails_takeaction_rlt = (RelativeLayout) findViewById(R.id.contactdetails_takeaction_rlt);
        // Concatenating with an empty string turns a missing name into the text null on screen
        // instead of throwing.
        contactdetails_name.setText("" + name);
        // The edit button appears only when the intent supplied an id, which the button's listener
        // passes on as Rev_id.
        if(id!=null){
            contactdetails_deletebutton.setVisibility(View.VISIBLE);
        }else{
            contactdetails_deletebutton.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches every click listener. The twelve message boxes share one pattern: ShowView is
     * called with the box's number to highlight it, then message is overwritten with that box's
     * text. The remaining buttons start activities or a dialog, using the contact fields as they
     * are at click time.
     */
    private void InitActionm() {
        // Passes name, phone, first name and id, which TakeAction_Activity's script and edit button
        // read.
        contactdetails_takeaction_rlt.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ContactDetails_Activity.this, TakeAction_Activity.class);
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("firstname", First_Name);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        contactdetails_que_box_rlt_one.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Boxes one to three share the same greeting, body and signature and differ only
                // in the page named at the end of the link.
                int pos = 1;
                ShowView(pos);
                message = getString(R.string.contact_details_hi_string) + " " + First_Name + getString(R.string.take_action_separate_string) + "\n" + getString(R.string.contact_details_sharing_friends_wanted_string) + "\n" + getString(R.string.contact_details_thanks_string) + " " + F_name + "\n" + getString(R.string.contact_details_here_link_string) + " http://www." + user_id + ".acmesite.example/opportunity_sc.html";
            }
        });

        contactdetails_que_box_rlt_two.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                int pos = 2;
                ShowView(pos);

                message = getString(R.string.contact_details_hi_string) + " " + First_Name + getString(R.string.take_action_separate_string) + "\n" + getString(R.string.contact_details_sharing_friends_wanted_string) + "\n" + getString(R.string.contact_details_thanks_string) + " " + F_name + "\n" + getString(R.string.contact_details_here_link_string) + " http://www." + user_id + ".acmesite.example/products_sc.html";
            }
        });

        contactdetails_que_box_rlt_three.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                int pos = 3;
                ShowView(pos);

                message = getString(R.string.contact_details_hi_string) + " " + First_Name + getString(R.string.take_action_separate_string) + "\n" + getString(R.string.contact_details_sharing_friends_wanted_string) + "\n" + getString(R.string.contact_details_thanks_string) + " " + F_name + "\n" + getString(R.string.contact_details_here_link_string) + " http://www." + user_id + ".acmesite.example/company_sc.html";
            }
        });

        contactdetails_que_box_rlt_four.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                int pos = 4;
                ShowView(pos);

                // Boxes four to six each use their own body string and a different site for the
                // link, but the host is still built from user_id and the message is still signed
                // with F_name.
                message = getString(R.string.contact_details_hi_string) + First_Name + getString(R.string.take_action_separate_string) + "\n" + getString(R.string.contact_details_link_university_training_string) + "\n" + getString(R.string.contact_details_thanks_string) + " " + F_name + "\n" + getString(R.string.contact_details_here_link_string) + " http://www." + user_id + ".acmeuniversity.example/";
            }
        });

        contactdetails_que_box_rlt_five.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                int pos = 5;
                ShowView(pos);

                message = getString(R.string.contact_details_hi_string) + First_Name + getString(R.string.take_action_separate_string) + "\n" + getString(R.string.contact_details_personal_business_website) + "\n" + getString(R.string.contact_details_thanks_string) + " " + F_name + "\n" + getString(R.string.contact_details_here_link_string) + " http://www." + user_id + ".acmesite.example/join_now.html";
            }
        });

        contactdetails_que_box_rlt_six.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                int pos = 6;
                ShowView(pos);

                message = getString(R.string.contact_details_hi_string) + First_Name + getString(R.string.take_action_separate_string) + "\n" + getString(R.string.contact_details_blog_site_string) + "\n" + getString(R.string.contact_details_thanks_string) + " " + F_name + "\n" + getString(R.string.contact_details_here_link_string) + " http://www." + user_id + ".acmeblog.example/";
            }
        });

        // Video
        contactdetails_que_box_rlt_seven.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                message = "";
                int pos = 7;
                ShowView(pos);

                // Boxes seven to twelve end with a fixed video link instead of a link built from
                // user_id and carry no signature, so neither F_name nor user_id changes their
                // text.
                message = getString(R.string.contact_details_hi_string) + First_Name + getString(R.string.take_action_separate_string) + "\n" + getString(R.string.contact_details_check_hot_mobile_marketing) + "\n" + "https://player.vimeo.com/video/168231259";

            }
        });

        contactdetails_que_box_rlt_eight.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                message = "";

                int pos = 8;
                ShowView(pos);
                // Boxes eight to twelve use the same body string and differ only in the video link
                // they end with.
                message = getString(R.string.contact_details_hi_string) + First_Name + getString(R.string.take_action_separate_string) + "\n" + getString(R.string.contact_details_share_look_call_you) + "\n" + "https://player.vimeo.com/video/169358290";
            }
        });

        contactdetails_que_box_rlt_nine.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                message = "";

                int pos = 9;
                ShowView(pos);
                message = getString(R.string.contact_details_hi_string) + First_Name + getString(R.string.take_action_separate_string) + "\n" + getString(R.string.contact_details_share_look_call_you) + "\n" + "https://player.vimeo.com/video/168232355";

            }
        });

        contactdetails_que_box_rlt_ten.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                message = "";

                int pos = 10;
                ShowView(pos);

                message = getString(R.string.contact_details_hi_string) + First_Name + getString(R.string.take_action_separate_string) + "\n" + getString(R.string.contact_details_share_look_call_you) + "\n" + "https://player.vimeo.com/video/172635903";

            }
        });

        contactdetails_que_box_rlt_eleven.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                message = "";

                int pos = 11;
                ShowView(pos);
                message = getString(R.string.contact_details_hi_string) + First_Name + getString(R.string.take_action_separate_string) + "\n" + getString(R.string.contact_details_share_look_call_you) + "\n" + "https://player.vimeo.com/video/172636059";

            }
        });

        contactdetails_que_box_rlt_twelve.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                message = "";

                int pos = 12;
                ShowView(pos);

                message = getString(R.string.contact_details_hi_string) + First_Name + getString(R.string.take_action_separate_string) + "\n" + getString(R.string.contact_details_share_look_call_you) + "\n" + "https://player.vimeo.com/video/172636164";
            }
        });




        // Asks for confirmation before dialing, using a custom dialog with no title and a
        // transparent window background, so only the dialog_call layout's own shapes are drawn.
        contactdetails_callbutton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(ContactDetails_Activity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_call);

                Button dialog_call_yes_btn = (Button) dialog.findViewById(R.id.dialog_delete_ok_btn);
                Button dialog_call_no_btn = (Button) dialog.findViewById(R.id.dialog_delete_cancel_btn);
                ImageView endcall_popup_close = (ImageView) dialog.findViewById(R.id.endcall_popup_close);

                dialog_call_yes_btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            // The number is read again from the intent extras and stripped the
                            // same way as in onCreate, rather than taken from the phone field.
                            Log.d("call",""+take_action.getStringExtra("phone").replace("[", "").replace("]", "").replace("+", "").replace("\"",""));
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // ACTION_CALL dials without further confirmation and needs the
                            // CALL_PHONE permission. Without it, or without a phone extra, the
                            // catch tells the user that no call was made.
                            intent.setData(Uri.parse("tel:" + take_action.getStringExtra("phone").replace("[", "").replace("]", "").replace("+", "").replace("\"","")));
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(ContactDetails_Activity.this, R.string.call_not_placed, Toast.LENGTH_SHORT).show();
                        }
                        // Dismissal runs whether or not the call started, so after a failure the
                        // toast is the only sign left.
                        dialog.dismiss();

                    }
                });
                // The close icon and the no button both only dismiss the dialog; neither starts a
                // call.
                endcall_popup_close.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog_call_no_btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Each tap on the call button builds a new dialog with its own listeners; nothing
                // is kept between taps.
                dialog.show();

            }
        });
        // This button opens the edit screen, EditDialogue, with all four contact fields under its
        // extra names, including id. It performs no deletion itself.
        contactdetails_deletebutton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(ContactDetails_Activity.this, EditDialogue.class);
                    intent.putExtra("Rev_Name", name);
                    intent.putExtra("Rev_Email", email);
                    intent.putExtra("Rev_Phone", phone);
                    intent.putExtra("Rev_id", id);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        // Opens the same screen as the take-action row, but this path also passes the email extra.
        contactdetails_questionbutton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ContactDetails_Activity.this, TakeAction_Activity.class);
                intent.putExtra("name", name);
                intent.putExtra("email", email);
                intent.putExtra("phone", phone);
                intent.putExtra("firstname", First_Name);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        headerback.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
               // Finishing returns to the screen that started this one; nothing on this screen is
               // saved first.
               finish();

            }
        });
        contactdetails_sendsms_rlt.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The smsto scheme addresses the composer to the stripped phone field. The body is
                // whatever the last box tap stored in message, or an empty string if no box was
                // tapped. Unlike the call path, there is no catch around startActivity here.
                Uri sendSmsTo= Uri.parse("smsto:" + phone);
                Intent intent= new Intent(Intent.ACTION_SENDTO, sendSmsTo);
                intent.putExtra("sms_body", message);
                startActivity(intent);
            }
        });
        header_notification_rlt.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starts Notification_Activity with no extras; it does not depend on this contact.
                Intent intent = new Intent(ContactDetails_Activity.this, Notification_Activity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Deletes the first device contact whose number matches phone and whose display name equals
     * name, ignoring case. It returns true as soon as delete has been called, whatever delete
     * reports, and false when no row matches or anything throws.
     */
    public static boolean deleteContact(Context ctx, String phone, String name) {

        Log.d("NAMEPHONEE", phone + " " + name);
        // PhoneLookup's filter URI finds contacts by phone number; Uri.encode escapes characters
        // such as plus signs or spaces so the number fits into one path segment.
        Uri contactUri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
        // A null projection asks for all columns, which include the DISPLAY_NAME and LOOKUP_KEY
        // the loop reads.
        Cursor cur = ctx.getContentResolver().query(contactUri, null, null, null, null);
        // A null cursor, a row with a null display name, or a delete the system refuses all throw
        // into the catch below, which prints the trace and falls through to return false.
        try {
            if (cur.moveToFirst()) {
                do {
                    // Example: with phone 123 and name ann lee, a row named Ann Lee is deleted,
                    // while a row named Ann with the same number is skipped and the loop moves to
                    // the next row.
                    if (cur.getString(cur.getColumnIndex(PhoneLookup.DISPLAY_NAME)).equalsIgnoreCase(name)) {
                        String lookupKey = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
                        // Deleting through the lookup-key URI under Contacts removes the whole
                        // aggregated contact, with all of its numbers, not just the number that
                        // matched.
                        Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey);
                        ctx.getContentResolver().delete(uri, null, null);
                        // The method returns right after the first match, so any other contact
                        // with the same number and name is left in place.
                        return true;
                    }

                } while (cur.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor on every path, including the early return; the
            // null check covers a query that returned no cursor.
            if (cur != null) {
                cur.close();
            }
        }
        return false;
    }

    /**
     * Makes the highlight of box pos visible and hides the other eleven. Every case from 1 to 12
     * sets all twelve highlights, so after such a call exactly one shows, whatever state earlier
     * calls left behind. Any other value falls to default and changes nothing.
     */
    protected void ShowView(int pos) {
        switch (pos) {
            case 1:
                contactdetails_que_box_rlt_one_green.setVisibility(View.VISIBLE);
                contactdetails_que_box_rlt_two_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_three_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_four_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_five_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_six_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_seven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eight_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_nine_gr.setVisibility(View.GONE);

                contactdetails_que_box_rlt_ten_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eleven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_twelve_gr.setVisibility(View.GONE);
                break;

            case 2:
                contactdetails_que_box_rlt_two_gr.setVisibility(View.VISIBLE);
                contactdetails_que_box_rlt_one_green.setVisibility(View.GONE);
                contactdetails_que_box_rlt_three_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_four_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_five_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_six_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_seven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eight_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_nine_gr.setVisibility(View.GONE);

                contactdetails_que_box_rlt_ten_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eleven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_twelve_gr.setVisibility(View.GONE);
                break;

            case 3:
                contactdetails_que_box_rlt_three_gr.setVisibility(View.VISIBLE);
                contactdetails_que_box_rlt_one_green.setVisibility(View.GONE);
                contactdetails_que_box_rlt_two_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_four_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_five_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_six_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_seven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eight_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_nine_gr.setVisibility(View.GONE);

                contactdetails_que_box_rlt_ten_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eleven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_twelve_gr.setVisibility(View.GONE);
                break;

            case 4:
                contactdetails_que_box_rlt_three_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_one_green.setVisibility(View.GONE);
                contactdetails_que_box_rlt_two_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_four_gr.setVisibility(View.VISIBLE);
                contactdetails_que_box_rlt_five_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_six_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_seven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eight_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_nine_gr.setVisibility(View.GONE);

                contactdetails_que_box_rlt_ten_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eleven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_twelve_gr.setVisibility(View.GONE);
                break;

            case 5:
                contactdetails_que_box_rlt_three_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_one_green.setVisibility(View.GONE);
                contactdetails_que_box_rlt_two_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_four_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_five_gr.setVisibility(View.VISIBLE);
                contactdetails_que_box_rlt_six_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_seven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eight_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_nine_gr.setVisibility(View.GONE);

                contactdetails_que_box_rlt_ten_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eleven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_twelve_gr.setVisibility(View.GONE);
                break;

            case 6:
                // This case sets the same twelve views in a different order; the order has no
                // effect, because each line only sets one view's visibility.
                contactdetails_que_box_rlt_three_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_one_green.setVisibility(View.GONE);
                contactdetails_que_box_rlt_two_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_four_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_five_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_six_gr.setVisibility(View.VISIBLE);
                contactdetails_que_box_rlt_seven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eight_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eleven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_twelve_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_nine_gr.setVisibility(View.GONE);

                contactdetails_que_box_rlt_ten_gr.setVisibility(View.GONE);
                break;

            case 7:
                contactdetails_que_box_rlt_three_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_one_green.setVisibility(View.GONE);
                contactdetails_que_box_rlt_two_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_four_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_five_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_six_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_seven_gr.setVisibility(View.VISIBLE);
                contactdetails_que_box_rlt_eight_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_nine_gr.setVisibility(View.GONE);

                contactdetails_que_box_rlt_ten_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eleven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_twelve_gr.setVisibility(View.GONE);
                break;
            case 8:
                contactdetails_que_box_rlt_three_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_one_green.setVisibility(View.GONE);
                contactdetails_que_box_rlt_two_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_four_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_five_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_six_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_seven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eight_gr.setVisibility(View.VISIBLE);
                contactdetails_que_box_rlt_nine_gr.setVisibility(View.GONE);

                contactdetails_que_box_rlt_ten_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eleven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_twelve_gr.setVisibility(View.GONE);
                break;
            case 9:
                contactdetails_que_box_rlt_three_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_one_green.setVisibility(View.GONE);
                contactdetails_que_box_rlt_two_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_four_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_five_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_six_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_seven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eight_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_nine_gr.setVisibility(View.VISIBLE);

                contactdetails_que_box_rlt_ten_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eleven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_twelve_gr.setVisibility(View.GONE);
                break;
            case 10:
                contactdetails_que_box_rlt_three_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_one_green.setVisibility(View.GONE);
                contactdetails_que_box_rlt_two_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_four_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_five_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_six_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_seven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eight_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_nine_gr.setVisibility(View.GONE);

                contactdetails_que_box_rlt_ten_gr.setVisibility(View.VISIBLE);
                contactdetails_que_box_rlt_eleven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_twelve_gr.setVisibility(View.GONE);
                break;
            case 11:
                contactdetails_que_box_rlt_three_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_one_green.setVisibility(View.GONE);
                contactdetails_que_box_rlt_two_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_four_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_five_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_six_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_seven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eight_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_nine_gr.setVisibility(View.GONE);

                contactdetails_que_box_rlt_ten_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eleven_gr.setVisibility(View.VISIBLE);
                contactdetails_que_box_rlt_twelve_gr.setVisibility(View.GONE);
                break;
            case 12:
                contactdetails_que_box_rlt_three_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_one_green.setVisibility(View.GONE);
                contactdetails_que_box_rlt_two_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_four_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_five_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_six_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_seven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eight_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_nine_gr.setVisibility(View.GONE);

                contactdetails_que_box_rlt_ten_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_eleven_gr.setVisibility(View.GONE);
                contactdetails_que_box_rlt_twelve_gr.setVisibility(View.VISIBLE);

                break;

            // Values outside 1 to 12 leave whichever highlight was showing as it was.
            default:
                break;
        }

    }

    /**
     * Shows a two-button alert with the given title and message. The OK button shows a toast
     * saying the contact was not edited and then closes the alert; the No button only closes it.
     */
    @SuppressLint("NewApi")
    protected void onProgress(String Title, String Message) {

        AlertDialog.Builder alert = null;
        // THEME_HOLO_LIGHT needs API level 11, so older devices get the builder's default theme;
        // the SuppressLint annotation keeps lint from flagging this guarded use.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            alert = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        } else {
            alert = new AlertDialog.Builder(this);
        }
        alert.setTitle(Title);
        alert.setMessage(Message);
        alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Toast.makeText(ContactDetails_Activity.this, R.string.contact_details_contact_not_edited,
                        Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        alert.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // create, requestWindowFeature and show run inside one try, so if any of them throws, the
        // trace is printed and no dialog appears.
        try {
            Dialog dialog = alert.create();
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
