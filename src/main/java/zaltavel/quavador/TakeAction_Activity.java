/*
 * Shows a call script for one contact and lets the user call that contact, open an edit screen,
 * log a call outcome, open the calendar or go to notifications. onCreate reads the user's id and
 * name from preferences and the contact's fields from the launching intent. INitUI then opens the
 * database, binds the views and fills in the script, and INitAction attaches the click handlers.
 * That order matters: the extras decide what INitUI shows, and the handlers need the views INitUI
 * binds. The database handler opened in INitUI is closed in onDestroy, and the static
 * deleteContact removes a device contact matched by phone number and name.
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
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.text.Html;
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
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import zaltavel.savenpoint.database.DatabaseHandler;
import zaltavel.savepointUtils.PreferenceActivity;
import zaltavel.quavador.adapter.ContactDetail_GridAdapter;
import zaltavel.quavador.entity.ContactList_Entity;

public class TakeAction_Activity extends Activity {
	RelativeLayout contactdetails_que_box_rlt_one,rel_questuion;
	RelativeLayout contactdetails_sendsms_rlt,contactdetails_que_box_rlt_one_green,contactdetails_que_box_rlt_two_gr,contactdetails_que_box_rlt_three_gr,contactdetails_que_box_rlt_four_gr,contactdetails_que_box_rlt_five_gr,contactdetails_que_box_rlt_six_gr,contactdetails_que_box_rlt_two,contactdetails_que_box_rlt_three,contactdetails_que_box_rlt_four,contactdetails_que_box_rlt_five,contactdetails_que_box_rlt_six;
	GridView contactdetails_gridview;
	/**
	 * Selection state for the end-call boxes: flag belongs to the no-answer box, int_flag to
	 * not-interested and call_flag to set-appointment; true means the box is currently unselected.
	 */
	boolean flag=true,int_flag=true, call_flag=true;
	ImageView endcallpopup_close,endcallpopup_noanswer_selectbox,endcallpopup_notintrstd_selectbox,endcallpopup_setappoint_selectbox;
	TextView contactdetails_name; 
	ImageView contactdetails_callbutton,contactdetails_questionbutton,contactdetails_deletebutton,headerback;
	ImageView takeaction_questionbutton;
	RelativeLayout header_notification_rlt;
	TextView header_notification_txt;
	Button takeaction_details_btn,takeaction_appointment_btn,takeaction_endcall_btn;
	DatabaseHandler databaseHandler;
	ArrayList<ContactList_Entity> grid_item = new ArrayList<ContactList_Entity>();
	TextView contactdetails_que_box_txt_two,contactdetails_que_box_txt_three,contactdetails_que_box_txt_four,contactdetails_que_box_txt_five,contactdetails_que_box_txt_six,contactdetails_que_box_txt;
	Button popup_update_button;
	 /**
	  * Launching intent, kept so the call handler can read the phone extra again when it dials.
	  */
	 Intent take_action;
	 String id;
	 /**
	  * Phone as it arrived in the extras; it is cleaned of brackets, plus signs and quotes only
	  * when a call is placed.
	  */
	 String phone;
	 String email;
	 String name;
	 TextView takeaction_name,takeaction_script_text;
	 String message="";
	 String First_Name;
	 String user_id,user_name;
	 /**
	  * Filled by INitAction from user_name; L_name stays null when the name has one word.
	  */
	 String F_name,L_name;
	 public static ContactDetail_GridAdapter contactDetail_GridAdapter;
	 ImageView takeaction_callbutton,takeaction_deletebutton;
	  @Override
	protected void onCreate(Bundle savedInstanceState) {
		  
		super.onCreate(savedInstanceState);
		  setContentView(R.layout.take_action);
		  // User id and name come from preferences before INitAction, which splits user_name.
		  user_id = PreferenceActivity.getUserid(TakeAction_Activity.this);
			user_name=PreferenceActivity.getUserName(TakeAction_Activity.this);
			
			    // The extras are read before INitUI, because id decides whether the edit button
			    // shows and SetData prints name and First_Name. Any extra that is absent leaves
			    // its field null.
			    try {
			    	take_action = getIntent();
					 name = take_action.getStringExtra("name");
					 email = take_action.getStringExtra("email");
					 phone = take_action.getStringExtra("phone");
					First_Name=	take_action.getStringExtra("firstname");
					 id = take_action.getStringExtra("id");
				} catch (Exception e) {
				}

		  // INitUI must run first: it binds every view that INitAction attaches a listener to.
		  INitUI();
		  INitAction();
		  
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the handler that INitUI created and opened.
		databaseHandler.close();
	}
	
	
	/**
	 * Attaches the screen's click handlers; this relies on INitUI having already bound the views.
	 */
	private void INitAction() {
		// Split the user's name into first and last name
		try {
			// Only the first two words are used. For "A B C", F_name is "A", L_name is "B" and "C"
			// is dropped. A null user_name throws here and the empty catch leaves both fields
			// null.
			String[] s=user_name.split(" ");
			int l=s.length;
			if(l==1)
			{
				F_name=s[0];				 
			 
			}
			else
			{
				F_name=s[0];	
				L_name=s[1];
			}
			 } catch (Exception e) {
		}
		// Calling goes through a confirm dialog first, because ACTION_CALL below starts the call
		// with no dialer step.
		takeaction_callbutton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 final Dialog dialog = new Dialog(TakeAction_Activity.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(Color.TRANSPARENT));
					dialog.setContentView(R.layout.dialog_call);					

					// Go by the ids, not the local names: the view with the ok id places the call,
					// while the view with the cancel id and the close icon only dismiss.
					Button  dialog_call_yes_btn = (Button) dialog
							.findViewById(R.id.dialog_delete_cancel_btn);
					Button dialog_call_no_btn = (Button) dialog
							.findViewById(R.id.dialog_delete_ok_btn);
					ImageView endcall_popup_close=(ImageView) dialog
							.findViewById(R.id.endcall_popup_close);
					dialog_call_no_btn.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Strip list brackets, plus signs and quotes before dialing
							try {
								
								// The phone extra is read again from the intent, not from the
								// field. For example, ["+12345"] becomes 12345 once the brackets,
								// plus sign and quotes are removed.
								Log.d("call", ""+take_action.getStringExtra("phone").replace("[", "").replace("]", "").replace("+", "").replace("\"","")+"");
								Intent intent = new Intent(Intent.ACTION_CALL);
								intent.setData(Uri.parse("tel:"+take_action.getStringExtra("phone").replace("[", "").replace("]", "").replace("+", "").replace("\"","")));
								startActivity(intent);
							} catch (Exception e) {
								// No phone extra, or no right to call: the user is told no call was made.
								Toast.makeText(TakeAction_Activity.this, R.string.call_not_placed, Toast.LENGTH_SHORT).show();
							}
							// Runs whether or not the call started, so the dialog always closes
							// after this tap.
							dialog.dismiss();
						}
					});
					endcall_popup_close.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							dialog.dismiss();
						}
					});
					dialog_call_yes_btn.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					dialog.show();
			}
		});
		// Opens the edit screen with the contact's four values under Rev_ keys; any extra that was
		// missing is passed on as null.
		takeaction_deletebutton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					
					
					Intent intent=new Intent(TakeAction_Activity.this,EditDialogue.class);
					intent.putExtra("Rev_Name", name);
					intent.putExtra("Rev_Email", email);
					intent.putExtra("Rev_Phone", phone);
					intent.putExtra("Rev_id", id);
					startActivity(intent);
				} catch (Exception e) {
				}
				
			}
		});
		// Closes this screen and returns to whichever activity started it.
		headerback.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}

		});

		// The end-call dialog shows the current time and three boxes that act as one choice. The
		// submit button only dismisses it, and the choice is held in the three flags alone.
		takeaction_endcall_btn.setOnClickListener(new OnClickListener() {
			
			@SuppressLint("SimpleDateFormat")
			@Override
			public void onClick(View arg0) {
				
				final Dialog dialog = new Dialog(TakeAction_Activity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.dialog_end_call);
				TextView endcallpopup_date_val=(TextView) dialog.findViewById(R.id.endcallpopup_date_val);
				// These are fields, so every time the dialog opens they are rebound to the new
				// dialog's views, and the box listeners below change that dialog.
				endcallpopup_close=(ImageView) dialog.findViewById(R.id.endcall_popup_close);
				popup_update_button=(Button) dialog.findViewById(R.id.dialog_endcall_submit_btn);
				endcallpopup_noanswer_selectbox=(ImageView) dialog.findViewById(R.id.endcallpopup_noanswer_selectbox);
				endcallpopup_notintrstd_selectbox=(ImageView) dialog.findViewById(R.id.endcallpopup_notintrstd_selectbox);
				endcallpopup_setappoint_selectbox=(ImageView) dialog.findViewById(R.id.endcallpopup_setappoint_selectbox);
				// Current date and time in the device locale's default medium date-time format.
				endcallpopup_date_val.setText(DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime()));
				// A new dialog shows no box selected, so each box's next tap selects it.
				flag=true;
				int_flag=true;
				call_flag=true;
				
				
				popup_update_button.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				endcallpopup_close.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				

				// The three boxes act as one choice: a tap on an unselected box selects it and
				// greys the other two, whose next tap then selects them; a tap on the selected box
				// unselects it.
				endcallpopup_noanswer_selectbox.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// Trace: tap no-answer and it turns active while flag becomes false. Then
						// tap not-interested: int_flag is true, so it turns active, greys
						// no-answer and sets flag back to true. A later tap on no-answer therefore
						// selects it again.
						if(flag){
							endcallpopup_noanswer_selectbox.setBackgroundResource(R.drawable.bt_radio_active2x);
							endcallpopup_notintrstd_selectbox.setBackgroundResource(R.drawable.bt_radio2x);
							endcallpopup_setappoint_selectbox.setBackgroundResource(R.drawable.bt_radio2x);
							flag=false;
							int_flag=true;
							call_flag=true;
						}else{
							endcallpopup_noanswer_selectbox.setBackgroundResource(R.drawable.bt_radio2x);
							flag=true;
						}


					}
				});

				endcallpopup_notintrstd_selectbox.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Same pattern as the no-answer box, keyed on int_flag.
						if(int_flag){
							endcallpopup_notintrstd_selectbox.setBackgroundResource(R.drawable.bt_radio_active2x);
							endcallpopup_setappoint_selectbox.setBackgroundResource(R.drawable.bt_radio2x);
							endcallpopup_noanswer_selectbox.setBackgroundResource(R.drawable.bt_radio2x);
							int_flag=false;
							flag=true;
							call_flag=true;
						}else{
							endcallpopup_notintrstd_selectbox.setBackgroundResource(R.drawable.bt_radio2x);
							int_flag=true;
						}
					}
				});

				endcallpopup_setappoint_selectbox.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Same pattern again, keyed on call_flag, with set-appointment as the
						// active box.
						if(call_flag){
							endcallpopup_noanswer_selectbox.setBackgroundResource(R.drawable.bt_radio2x);
							endcallpopup_notintrstd_selectbox.setBackgroundResource(R.drawable.bt_radio2x);
							endcallpopup_setappoint_selectbox.setBackgroundResource(R.drawable.bt_radio_active2x);
							call_flag=false;
							flag=true;
							int_flag=true;
						}else{
							endcallpopup_setappoint_selectbox.setBackgroundResource(R.drawable.bt_radio2x);
							call_flag=true;
						}
					}
				});
				
				dialog.show();
				
			}
		});

		// Sends a VIEW intent for the calendar provider's time URI, which the system calendar
		// handles by opening at its default time.
		takeaction_appointment_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// Open the calendar app
				 Intent i = new Intent(Intent.ACTION_VIEW);
				 i.setData(Uri.parse("content://com.android.calendar/time")); 
				 startActivity(i);
				
			}
		});
		
		// The notification area in the header opens the notification list screen.
		header_notification_rlt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i=new Intent(TakeAction_Activity.this,Notification_Activity.class);
				startActivity(i);
			}
		});

		header_notification_rlt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(TakeAction_Activity.this,Notification_Activity.class);
				startActivity(intent);
			}
		});
		
	}
	
	// Deletes the first contact matching the phone number whose display name equals the given name
	public static boolean deleteContact(Context ctx, String phone, String name) {
		   // Logs the phone and name it was asked to match before the query runs.
		   Log.d("NAMEPHONEE", phone+" "+name);
       // PhoneLookup matches contacts by number using the platform's phone matching, so formatting
       // differences can still match. Uri.encode escapes characters such as + for the path
       // segment.
       Uri contactUri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
       // Returns one row per matching contact, each with its display name and lookup key.
       Cursor cur = ctx.getContentResolver().query(contactUri, null, null, null, null);
       try {
           // Rows are checked in order, and only the first whose display name equals name,
           // ignoring case, is deleted. A row whose display name is null throws, which ends the
           // search and returns false.
           if (cur.moveToFirst()) {
           do {
               if (cur.getString(cur.getColumnIndex(PhoneLookup.DISPLAY_NAME)).equalsIgnoreCase(name)) {
                   // The lookup key addresses the aggregate contact, so deleting through this URI
                   // removes the whole contact, not just the phone entry.
                   String lookupKey = cur.getString(cur.getColumnIndex(PhoneLookup.LOOKUP_KEY));
                   Uri uri = Uri.withAppendedPath(Contacts.CONTENT_LOOKUP_URI, lookupKey);
                   ctx.getContentResolver().delete(uri, null, null);
                   // Returns true as soon as the delete is issued; the finally block still closes
                   // the cursor first.
                   return true;
               }

           } while (cur.moveToNext());
           }
       
       } catch (Exception e) {
           // A null cursor or a missing contacts permission ends up here, and the method returns
           // false.
           e.printStackTrace();
       } finally {
           if (cur != null) {
               cur.close();
           }
       }

       return false;
}


	/**
	 * Sets up the database first, then binds the views. A failure to create the database becomes
	 * an Error that stops the activity, and a failure to open it is rethrown.
	 */
	private void INitUI() {
		 try
		    {		       
		    	// createdatabase has to run before opendatabase so that there is a database to
		    	// open.
		    	databaseHandler=new DatabaseHandler(TakeAction_Activity.this);
		     	databaseHandler.createdatabase();
		     
		    }catch(IOException e)
		    {	throw new Error("Unable to create database");}
		    try { 	       
		    	 databaseHandler.opendatabase();
		    	 		        
		    }catch(SQLException sqle){
		    	
		    throw sqle;
		    }
		
		headerback=(ImageView) findViewById(R.id.headerback);
		takeaction_callbutton=(ImageView) findViewById(R.id.takeaction_callbutton);
		takeaction_deletebutton=(ImageView) findViewById(R.id.takeaction_deletebutton);
		takeaction_appointment_btn=(Button) findViewById(R.id.takeaction_appointment_btn);
		takeaction_endcall_btn=(Button) findViewById(R.id.takeaction_endcall_btn);
		header_notification_rlt=(RelativeLayout) findViewById(R.id.header_notification_rlt);
		header_notification_txt=(TextView) findViewById(R.id.header_notification_txt);
		header_notification_rlt=(RelativeLayout) findViewById(R.id.header_notification_rlt);
		contactdetails_callbutton=(ImageView) findViewById(R.id.contactdetails_callbutton);
		contactdetails_questionbutton=(ImageView) findViewById(R.id.contactdetails_questionbutton);		
		contactdetails_deletebutton=(ImageView) findViewById(R.id.contactdetails_deletebutton);		
		headerback=(ImageView) findViewById(R.id.headerback);
		contactdetails_sendsms_rlt=(RelativeLayout) findViewById(R.id.contactdetails_sendsms_rlt) ;
		takeaction_name=(TextView) findViewById(R.id.takeaction_name);
		takeaction_script_text=(TextView) findViewById(R.id.takeaction_script_text);
		// The edit button is shown only when an id extra arrived, since the edit screen receives
		// that id.
		if(id!=null){
			takeaction_deletebutton.setVisibility(View.VISIBLE);
		}
		else{
			takeaction_deletebutton.setVisibility(View.GONE);
		}
		// Runs last because it writes into takeaction_name and takeaction_script_text, bound just
		// above.
		SetData();
	}


	/**
	 * Builds the call script from string resources and the contact's first name, then shows the
	 * contact's name and the script.
	 */
	private void SetData() {
		  PreferenceActivity.getUplineName(this).replace("ENROLLER:","");
		  // The parts are joined with newlines and blank lines. A null First_Name is concatenated
		  // as the text null.
		  String test =getString(R.string.take_action_hi_string)+" "+First_Name+getString(R.string.take_action_separate_string)+"\n"+getString(R.string.take_action_touch_base_string)+"\n"+getString(R.string.take_action_text_sent_earlier)+"\n"+getString(R.string.take_action_friend_partner_few_minutes)+"\n\n"+getString(R.string.take_action_if_yes_string)+"\n"+getString(R.string.take_action_introduction_string);
		  takeaction_name.setText(""+name);
		  // Html.fromHtml treats raw newlines as plain whitespace, so each one is turned into a br
		  // tag to keep the line breaks.
		  test = test.replace("\n","<br>"); 
		    takeaction_script_text.setText(Html.fromHtml(test),TextView.BufferType.SPANNABLE);	
		    
	}


/**
 * For pos 1 to 6 this shows the matching green question box and hides the other five. Any other
 * value changes nothing.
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
		break;
	case 2:
		contactdetails_que_box_rlt_two_gr.setVisibility(View.VISIBLE);
		contactdetails_que_box_rlt_one_green.setVisibility(View.GONE);
		contactdetails_que_box_rlt_three_gr.setVisibility(View.GONE);
		contactdetails_que_box_rlt_four_gr.setVisibility(View.GONE);
		contactdetails_que_box_rlt_five_gr.setVisibility(View.GONE);
		contactdetails_que_box_rlt_six_gr.setVisibility(View.GONE);
		break;
	case 3:
		contactdetails_que_box_rlt_three_gr.setVisibility(View.VISIBLE);
		contactdetails_que_box_rlt_one_green.setVisibility(View.GONE);
		contactdetails_que_box_rlt_two_gr.setVisibility(View.GONE);
		contactdetails_que_box_rlt_four_gr.setVisibility(View.GONE);
		contactdetails_que_box_rlt_five_gr.setVisibility(View.GONE);
		contactdetails_que_box_rlt_six_gr.setVisibility(View.GONE);
		break;
	case 4:
		contactdetails_que_box_rlt_three_gr.setVisibility(View.GONE);
		contactdetails_que_box_rlt_one_green.setVisibility(View.GONE);
		contactdetails_que_box_rlt_two_gr.setVisibility(View.GONE);
		contactdetails_que_box_rlt_four_gr.setVisibility(View.VISIBLE);
		contactdetails_que_box_rlt_five_gr.setVisibility(View.GONE);
		contactdetails_que_box_rlt_six_gr.setVisibility(View.GONE);
		break;
	case 5:
		contactdetails_que_box_rlt_three_gr.setVisibility(View.GONE);
		contactdetails_que_box_rlt_one_green.setVisibility(View.GONE);
		contactdetails_que_box_rlt_two_gr.setVisibility(View.GONE);
		contactdetails_que_box_rlt_four_gr.setVisibility(View.GONE);
		contactdetails_que_box_rlt_five_gr.setVisibility(View.VISIBLE);
		contactdetails_que_box_rlt_six_gr.setVisibility(View.GONE);
		break;
	case 6:
		contactdetails_que_box_rlt_three_gr.setVisibility(View.GONE);
		contactdetails_que_box_rlt_one_green.setVisibility(View.GONE);
		contactdetails_que_box_rlt_two_gr.setVisibility(View.GONE);
		contactdetails_que_box_rlt_four_gr.setVisibility(View.GONE);
		contactdetails_que_box_rlt_five_gr.setVisibility(View.GONE);
		contactdetails_que_box_rlt_six_gr.setVisibility(View.VISIBLE);
		break;

	default:
		break;
	}
	
}


/**
 * Shows a confirm dialog with the given title and message.
 */
@SuppressLint("NewApi")
protected void onProgress(String Title, String msg) {

	
	AlertDialog.Builder alert;
	// From HONEYCOMB on, the dialog uses the Holo light theme; older versions get the default
	// dialog theme.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		alert = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
	} else {
		alert = new AlertDialog.Builder(this);
	}
	alert.setTitle(Title);
	alert.setMessage(msg);
	alert.setPositiveButton(android.R.string.ok,
			new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog,
						int which) {
					
					// OK only shows the contact-not-edited toast and closes the dialog. No, the
					// negative button, only closes it.
					Toast.makeText(TakeAction_Activity.this, R.string.contact_details_contact_not_edited, Toast.LENGTH_SHORT).show();
					dialog.dismiss();
				}
			});
	alert.setNegativeButton(android.R.string.no,
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,
						int which) {
					dialog.dismiss();
				}
			});
	// If creating or showing the dialog throws, the exception is logged and no dialog appears.
	try {
		Dialog dialog = alert.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.show();

	} catch (Exception e) {
		e.printStackTrace();
	}
}

	}
