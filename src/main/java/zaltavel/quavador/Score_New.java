/*
 * Lets the user step through their contacts one at a time and mark nine yes/no tiles for each,
 * saving every tap straight to the local database. onCreate builds the views and starts a
 * ScoreTask that loads the contacts, sorts them by name and shows the first one. The arrows, the
 * next-contact button and left or right swipes change pos and score_id, then start a ScoreTask
 * that reads that contact's stored answers back onto the tiles. Each tile's boolean flag tells
 * onClick whether the next tap selects or clears it, so every move resets all nine flags to true
 * before the load turns answered ones false. The continue button starts a task that counts the
 * user's score list and opens one of two dialogs.
 */
package zaltavel.quavador;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quavador.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import zaltavel.savenpoint.database.DatabaseHandler;
import zaltavel.savepointUtils.PreferenceActivity;
import zaltavel.quavador.entity.Contacts_Entity;

/**
 * Screen for setting nine on/off answers per contact, one contact at a time. getAll holds the
 * user's contacts sorted by name, pos is the index of the one on screen, and score_id is its
 * contact id, which every answer tap writes against. All database work runs in ScoreTask,
 * whose job is chosen by flagvalue.
 */
@SuppressLint("ResourceAsColor")
public class Score_New extends Activity implements OnClickListener,SimpleGestureFilter.SimpleGestureListener{

    /**
     * The first nine layouts are the tappable question tiles; each is given this activity as its
     * click listener in InitUI, so onClick tells them apart by view id.
     */
    RelativeLayout person_rl,help_rl,home_rl,spouse_rl,
            marry_rl,employee_rl,age_rl,family_rl,child_rl, header_notification_rlt, score_list_layout;
    /**
     * score_prev_img and score_next step back and forward through getAll; confirmscore_popup_close
     * is filled from the confirm dialog each time that dialog is built in onPostExecute.
     */
    ImageView score_prev_img, score_next, headerback, confirmscore_popup_close,image_contactpicture;
    /**
     * contactnum_val shows the 1-based position pos + 1 and contactnum_totalnum the size of
     * getAll, so with 12 contacts and pos 2 the screen reads 3 and 12.
     */
    TextView score_profilename,contactnum_totalnum,contactnum_val, header_notifications, header_notification_txt;
    GridView score_grid;
    /**
     * score_continue_rlt starts job 1, the continue check; score_next_contact_btn does the same
     * forward move as score_next.
     */
    Button score_continue_rlt,score_next_contact_btn;
    /**
     * score_id is the contact id of the contact on screen: every tile tap writes under it and
     * every previous or next load reads by it. user_id is read from preferences in onCreate before
     * any task starts, so the first load already has it.
     */
    String contact_count,score_id,user_id;
    Typeface custom_bangers;
    TextView persontext,hometext,helptext,spousetext,marrytext,agetext,childtext,familytext,employeetext, contactnum_of_txt;
    Cursor pCur;
    ContentResolver cr;
    String uri;
    //Animation
    Animation animFlipInForeward, animFlipOutForeward, animFlipInBackward, animFlipOutBackward;
    /**
     * The flipper only animates between its child pages; the contact's answers are redrawn into
     * the same tile views after each load.
     */
    ViewFlipper page;

    ArrayList<String> data=new ArrayList<String>();

    /**
     * One progress dialog shared by all tasks; each ScoreTask replaces it in onPreExecute and
     * dismisses it in onPostExecute.
     */
    ProgressDialog pDialog;
    ArrayList<Contacts_Entity> entity = new ArrayList<Contacts_Entity>();
    int count;

    /**
     * One flag per tile: true means the tile shows as unselected and the next tap will select it,
     * false means it shows as selected and the next tap clears it. Every move sets all nine to
     * true, and a load then sets to false only the tiles the contact has answered.
     */
    boolean child_flag=true,spouse_flag=true,person_flag=true,help_flag=true,marry_flag=true,employee_flag=true,
            age_flag=true,home_flag=true,family_flag=true;
    /**
     * Created and opened anew by each ScoreTask on its background thread; onClick writes through
     * whichever instance was assigned last, so tile taps depend on a task having reached
     * doInBackground first.
     */
    DatabaseHandler databaseHandler;
    TextView emploee_txt;
    TextView person_txt,home_txt,help_txt,spouse_txt,marry_txt,age_txt,family_txt,child_txt;
    ImageView person_image,home_image,help_image,spouse_image,married_image,employee_image,age_image,family_image,children_image;
    ArrayList<Contacts_Entity> grid_item=new ArrayList<Contacts_Entity>();
    ArrayList<Contacts_Entity> all_contacts=new ArrayList<Contacts_Entity>();
    ArrayList<Contacts_Entity> newlist=new ArrayList<Contacts_Entity>();
    /**
     * Filled by job 1; onPostExecute compares its size with 10 to choose which dialog to show.
     */
    ArrayList<Contacts_Entity> getUserscorlist=new ArrayList<Contacts_Entity>();

    Button popup_delete_button, popup_update_button;
    /**
     * Index into getAll of the contact on screen, kept between 0 and getAll.size() - 1 by the
     * navigation code; it starts at 0 so the first load shows the first contact by name.
     */
    int pos = 0 ;
    /**
     * The job the next ScoreTask will run: 0 loads all contacts, 1 is the continue check, 2 loads
     * the previous contact and 3 the next. It is set right before each execute() call, and each
     * task copies it when it is constructed.
     */
    int flagvalue = 0;
    /**
     * Replaced by job 0's query result, then sorted by name on the main thread in onPostExecute;
     * all paging reads names and ids from it by pos.
     */
    ArrayList<Contacts_Entity> getAll = new ArrayList<Contacts_Entity>();
    /**
     * Answers for the contact reached by moving back (job 2) or forward (job 3, the list below);
     * only element 0 is read, so each query is expected to return the row for score_id first.
     */
    ArrayList<Contacts_Entity> PriousScorelist = new ArrayList<Contacts_Entity>();
    ArrayList<Contacts_Entity> NextScorelist = new ArrayList<Contacts_Entity>();
    ScrollView scroll_score;

    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    private GestureDetector gestureDetector;
    private float downX, downY, upX, upY;
    GestureDetector gestureDetectorr;
    View.OnTouchListener gestureListener;
    /**
     * Receives every touch through dispatchTouchEvent and calls onSwipe on this activity for
     * recognised left and right swipes.
     */
    private SimpleGestureFilter detector;
    static final int MIN_DISTANCE = 120;

    // *************** Initialising Views ********************************//
    protected void onCreate(Bundle savedInstanceState){

        // user_id has to be read before INitAction, because that starts the first ScoreTask, which
        // queries with user_id. InitUI must also run before INitAction, since INitAction attaches
        // listeners to the views InitUI finds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_score);
        user_id    = PreferenceActivity.getUserid(Score_New.this);
        InitUI();
        InitBundle();
        INitAction();
        // The detector gets this activity as both context and listener, so its swipe and
        // double-tap callbacks land in onSwipe and onDoubleTap.
        detector = new SimpleGestureFilter(this,this);

    }

    /**
     * Passes each touch to the swipe detector before normal dispatch, so a swipe is seen even when
     * it starts on a tile that also handles clicks; the event still reaches the views, since the
     * detector's return value is not used to stop it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent me){
        this.detector.onTouchEvent(me);
        return super.dispatchTouchEvent(me);
    }
    /**
     * A left swipe moves forward and a right swipe moves back, with the same steps as the
     * score_next and score_prev_img listeners. Any other direction the detector reports matches no
     * case and does nothing.
     */
    @Override
    public void onSwipe(int direction) {

        switch (direction) {

            // swipe to the next contact, wrapping around at the end
            case SimpleGestureFilter.SWIPE_LEFT : {
                // All nine flags go back to true because the load started below only turns flags
                // false for answered tiles; without this reset a tile left selected on the old
                // contact would treat the first tap on the new one as a clear.
                child_flag=true;
                spouse_flag=true;
                person_flag=true;
                help_flag=true;
                marry_flag=true;
                employee_flag=true;
                age_flag=true;
                home_flag=true;
                family_flag=true;
                page.setInAnimation(animFlipInForeward);
                page.setOutAnimation(animFlipOutForeward);
                page.showNext();

                // At the last index pos wraps to 0. The inner check loads contact 0 only when the
                // list has at least two entries: with 5 contacts and pos 4, pos becomes 0 and 0 <
                // 4 starts the load; with 1 contact, 0 < 0 fails and no load starts. For an empty
                // list size() - 1 is -1, so pos 0 takes this branch too and nothing is read.
                if (pos >= getAll.size() - 1) {
                    Log.d("TAG", "Reached Last Record");
                    pos = 0;
                    if (pos <  getAll.size() - 1) {
                        GetNEXTScoreData(pos);
                    }
                } else {
                    // pos is advanced before the call, so the load reads the new index: from pos 2
                    // in a list of 5 it loads index 3.
                    pos++;
                    GetNEXTScoreData(pos);
                    Log.d("+POstion+++", "" + pos);
                }



            }break;
            // swipe to the previous contact
            case SimpleGestureFilter.SWIPE_RIGHT :  {
                child_flag = true;
                spouse_flag = true;
                person_flag = true;
                help_flag = true;
                marry_flag = true;
                employee_flag = true;
                age_flag = true;
                home_flag = true;
                family_flag = true;
                page.setInAnimation(animFlipInBackward);
                page.setOutAnimation(animFlipOutBackward);
                page.showPrevious();
                // Going back stops at index 0 instead of wrapping; the flipper has already
                // animated and the flags are already reset, but no load starts.
                if (pos <= 0) {
                    Log.d("TAG", "Reach First Record");
                } else {
                    // pos is lowered before the load so GetPrivousScoreData reads the new index;
                    // at pos 1 it becomes 0 and contact 0 is shown.
                    pos--;
                    GetPrivousScoreData(pos);
                    Log.d("negative", "p" + pos);
                }

            }break;

        }

    }

    /**
     * Double taps reported by the detector are ignored.
     */
    @Override
    public void onDoubleTap() {

    }
    private void InitBundle() {

    }
    //************************ Initialising Stage **************************//
    private void InitUI() {
        // The typeface is loaded from assets once and applied below, at size 14, to all tile
        // labels and to the name and counter texts.
        custom_bangers= Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        person_rl 			= (RelativeLayout)findViewById(R.id.person_rl);
        help_rl 				= (RelativeLayout)findViewById(R.id.help_rl);
        home_rl 				= (RelativeLayout)findViewById(R.id.home_rl);
        spouse_rl 			= (RelativeLayout)findViewById(R.id.spouse_rl);
        marry_rl 			= (RelativeLayout)findViewById(R.id.marry_rl);
        employee_rl 			= (RelativeLayout)findViewById(R.id.employee_rl);
        age_rl 				= (RelativeLayout)findViewById(R.id.age_rl);
        family_rl 			= (RelativeLayout)findViewById(R.id.family_rl);
        child_rl 			= (RelativeLayout)findViewById(R.id.child_rl);
        image_contactpicture =(ImageView)findViewById(R.id.image_contactpicture);
        score_prev_img 		=(ImageView)findViewById(R.id.score_prev_img);
        score_next 			=(ImageView)findViewById(R.id.score_next);
        headerback 			=(ImageView)findViewById(R.id.headerback);
        score_profilename	=(TextView)findViewById(R.id.score_profilename);
        contactnum_totalnum =(TextView)findViewById(R.id.contactnum_totalnum);
        contactnum_val 		=(TextView)findViewById(R.id.contactnum_val);
        // header_notifications and header_notification_txt are looked up by the same id, so both
        // fields refer to one view.
        header_notifications =(TextView)findViewById(R.id.header_notification_txt);
        score_grid		 	 =(GridView)findViewById(R.id.score_grid);
        score_continue_rlt   =(Button)findViewById(R.id.score_continue_rlt);
        score_next_contact_btn =(Button)findViewById(R.id.score_next_contact_btn);
        header_notification_rlt =(RelativeLayout)findViewById(R.id.header_notification_rlt);
        header_notification_txt =(TextView)findViewById(R.id.header_notification_txt);


        persontext		= (TextView)findViewById(R.id.persontext);
        hometext			= (TextView)findViewById(R.id.hometext);
        helptext			= (TextView)findViewById(R.id.helptext);
        spousetext   	= (TextView)findViewById(R.id.spousetext);
        marrytext		= (TextView)findViewById(R.id.marrytext);
        employeetext    = (TextView)findViewById(R.id.employeetext);
        agetext			= (TextView)findViewById(R.id.agetext);
        familytext		= (TextView)findViewById(R.id.familytext);
        childtext		= (TextView)findViewById(R.id.childtext);
        person_image     = (ImageView)findViewById(R.id.person_image);
        home_image      = (ImageView)findViewById(R.id.home_image);
        help_image      = (ImageView)findViewById(R.id.help_image);
        spouse_image    = (ImageView)findViewById(R.id.spouse_image);
        married_image  	= (ImageView)findViewById(R.id.married_image);
        employee_image  = (ImageView)findViewById(R.id.employee_image);
        age_image       = (ImageView)findViewById(R.id.age_image);
        family_image    = (ImageView)findViewById(R.id.family_image);
        children_image  = (ImageView)findViewById(R.id.children_image);
        contactnum_of_txt = (TextView)findViewById(R.id.contactnum_of_txt);



        // The four flip animations are loaded once and set on the flipper before each move: the
        // forward pair for next and the backward pair for previous.
        page = (ViewFlipper) findViewById(R.id.flipper);
        animFlipInForeward = AnimationUtils.loadAnimation(this, R.anim.flipin);
        animFlipOutForeward = AnimationUtils.loadAnimation(this, R.anim.flipout);
        animFlipInBackward = AnimationUtils.loadAnimation(this, R.anim.flipin_reverse);
        animFlipOutBackward = AnimationUtils.loadAnimation(this, R.anim.flipout_reverse);


        //*************** Assigning listener ON Views ********************//


        person_rl.setOnClickListener(this);
        // Together with person_rl, these are the nine views routed to this activity's onClick; the
        // other buttons get their own listeners in INitAction.
        help_rl.setOnClickListener(this);
        home_rl.setOnClickListener(this);
        spouse_rl.setOnClickListener(this);
        marry_rl.setOnClickListener(this);
        employee_rl.setOnClickListener(this);
        age_rl.setOnClickListener(this);
        family_rl.setOnClickListener(this);
        child_rl.setOnClickListener(this);

        // Setting font on the text views

        persontext.setTypeface(custom_bangers);
        // setTextSize with a single argument takes the size in scaled pixels, so these labels
        // follow the user's font scale setting.
        persontext.setTextSize(14);
        hometext.setTypeface(custom_bangers);
        hometext.setTextSize(14);
        helptext.setTypeface(custom_bangers);
        helptext.setTextSize(14);
        spousetext.setTypeface(custom_bangers);
        spousetext.setTextSize(14);
        marrytext.setTypeface(custom_bangers);
        marrytext.setTextSize(14);
        employeetext.setTypeface(custom_bangers);
        employeetext.setTextSize(14);
        agetext.setTypeface(custom_bangers);
        agetext.setTextSize(14);
        familytext.setTypeface(custom_bangers);
        familytext.setTextSize(14);
        childtext.setTypeface(custom_bangers);
        childtext.setTextSize(14);
        score_profilename.setTypeface(custom_bangers);
        score_profilename.setTextSize(14);
        contactnum_totalnum.setTypeface(custom_bangers);
        contactnum_totalnum.setTextSize(14);
        contactnum_val.setTypeface(custom_bangers);
        contactnum_val.setTextSize(14);
        contactnum_of_txt.setTypeface(custom_bangers);
        contactnum_of_txt.setTextSize(14);



    }
    // *********************** Initialising Action on Components *****************//

    private void INitAction() {

        // Job 0 runs in the background, so the listeners attached below are live while getAll may
        // still be empty.
        flagvalue = 0;
        new ScoreTask().execute();


        // This moves to the previous contact, with the same steps as a right swipe.
        score_prev_img.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {

                child_flag = true;
                spouse_flag = true;
                person_flag = true;
                help_flag = true;
                marry_flag = true;
                employee_flag = true;
                age_flag = true;
                home_flag = true;
                family_flag = true;
                page.setInAnimation(animFlipInBackward);
                page.setOutAnimation(animFlipOutBackward);
                page.showPrevious();
                // Like the right swipe, this stops at index 0 instead of wrapping to the last
                // contact.
                if (pos <= 0) {
                    Log.d("TAG", "Reach First Record");

                } else {
                    pos--;
                    GetPrivousScoreData(pos);
                    Log.d("negative", "p" + pos);
                }


            }
        });



        // Opens the notification screen on top of this one; this activity stays in the back stack
        // underneath.
        header_notification_rlt.setOnClickListener(new OnClickListener() {

            public void onClick(View arg0) {

                Intent I=new Intent(Score_New.this,Notification_Activity.class);
                startActivity(I);
            }
        });

        // Moves forward one contact, wrapping from the last to the first like a left swipe. On the
        // wrap the flipper is told to show its next page a second time.
        score_next.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {

                Log.d("ggg", "g" + newlist.size());
                child_flag = true;
                spouse_flag = true;
                person_flag = true;
                help_flag = true;
                marry_flag = true;
                employee_flag = true;
                age_flag = true;
                home_flag = true;
                family_flag = true;
                page.setInAnimation(animFlipInForeward);
                page.setOutAnimation(animFlipOutForeward);
                page.showNext();
                // Same wrap rule as onSwipe: pos resets to 0 and contact 0 is loaded only when
                // getAll holds two or more contacts.
                if (pos >= getAll.size() - 1) {

                    page.setInAnimation(animFlipInForeward);
                    page.setOutAnimation(animFlipOutForeward);
                    page.showNext();
                    pos = 0;
                    Log.d("TAG", "Reached Last Record");
                    if (pos <  getAll.size() - 1) {
                        GetNEXTScoreData(pos);
                    }


                } else {
                    pos++;

                    GetNEXTScoreData(pos);
                    Log.d("+POstion+++", "" + pos);
                }
            }
        });


        // Repeats the forward move of score_next; on the wrap it resets the nine flags again and
        // also advances the flipper a second time before loading contact 0.
        score_next_contact_btn.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {


                child_flag = true;
                spouse_flag = true;
                person_flag = true;
                help_flag = true;
                marry_flag = true;
                employee_flag = true;
                age_flag = true;
                home_flag = true;
                family_flag = true;
                page.setInAnimation(animFlipInForeward);
                page.setOutAnimation(animFlipOutForeward);
                page.showNext();
                if (pos >= getAll.size() - 1) {

                    child_flag = true;
                    spouse_flag = true;
                    person_flag = true;
                    help_flag = true;
                    marry_flag = true;
                    employee_flag = true;
                    age_flag = true;
                    home_flag = true;
                    family_flag = true;

                    Log.d("TAG", "Reached Last Record");
                    page.setInAnimation(animFlipInForeward);
                    page.setOutAnimation(animFlipOutForeward);
                    page.showNext();
                    pos = 0;

                    if (pos <  getAll.size() - 1) {
                        GetNEXTScoreData(pos);
                        Log.d("+POstion+++", "" + pos);
                    }

                } else {
                    pos++;
                    GetNEXTScoreData(pos);
                    Log.d("+POstion+++", "" + pos);
                }

            }
        });


        // Job 1 writes nothing; it reads the user's score list so onPostExecute can choose between
        // the select-more and confirm dialogs.
        score_continue_rlt.setOnClickListener(new OnClickListener() {

            public void onClick(View arg0) {

                flagvalue = 1;
                new ScoreTask().execute();
            }
        });



        // finish() closes the screen with no save step, since each tile tap was already written by
        // onClick.
        headerback.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }



    /**
     * Builds a title-less dialog with a transparent window background so only the layout's own
     * drawing shows, puts the stored user name into its message, and dismisses it from either the
     * continue button or the close icon.
     */
    private void showdialige() {
        final String str = "Hi,"+PreferenceActivity.getUserName(Score_New.this)+"  Congratulation! you just receive a new Hot 10 contact list from your downline associate upline test. Please check your Hot 10 team view from your Dashboard";
        final Dialog dialogg = new Dialog(Score_New.this);
        dialogg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialogg.setContentView(R.layout.hot10listrecieve_dialogue);
        final Button yescont_btn = (Button) dialogg.findViewById(R.id.dialog_yes_continue_btn);
        final ImageView score_popup_close = (ImageView)dialogg.findViewById(R.id.popup_close);
        final TextView message_text = (TextView) dialogg.findViewById(R.id.message_text);
        message_text.setText("" + str);
        yescont_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogg.dismiss();

            }
        });
        score_popup_close.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {

                dialogg.dismiss();
            }
        });

        dialogg.show();

    }

    /**
     * Shows the name and 1-based position of getAll at pos2, makes its id the target for tile taps
     * and starts job 3 to read its stored answers. score_id changes at once, before the answers
     * arrive, so a tap in between writes to the new contact. getAll.get throws
     * IndexOutOfBoundsException if pos2 is outside the list.
     */
    protected void GetNEXTScoreData(int pos2) {

        score_profilename.setText("" + getAll.get(pos2).getName());
        contactnum_val.setText(""+(pos2+1));
        Log.d("kkkk",""+getAll.get(pos2).getContct_id());
        score_id = getAll.get(pos2).getContct_id();
        flagvalue = 3;
        new ScoreTask().execute();
    }

    /**
     * Same steps as GetNEXTScoreData but starts job 2, which fills PriousScorelist instead of
     * NextScorelist; onPreExecute keeps the progress dialog hidden for both jobs.
     */
    protected void GetPrivousScoreData(int pos2) {

        score_profilename.setText("" + getAll.get(pos2).getName());
        contactnum_val.setText(""+(pos2+1));
        score_id = getAll.get(pos2).getContct_id();
        flagvalue = 2;
        new ScoreTask().execute();

    }

  // **************************** OnClick Action Performedd ******************** //



    @SuppressLint("ResourceAsColor")
    public void onClick(View v) {
        // Each tile toggles between selected and cleared. With its flag true a tap shows the green
        // marker, writes status "1" for that tile's question number through selectQUestion and
        // sets the flag false; otherwise it hides the marker, resets the tile background and label
        // colour, writes "0" through UNselectQUestion and sets the flag true. Question numbers run
        // 1 to 9 in the order person, home, help, spouse, marry, employee, age, family, child, and
        // every write uses the current score_id and user_id.
        switch (v.getId()) {


            case R.id.person_rl: {

                if (person_flag) {

                    // The write goes to the database on each tap with nothing batched, so leaving
                    // the screen needs no separate save.
                    String status = "1";

                    Log.d("SelctPERSSON","SelctPERSSON "+score_id);
                    person_image.setVisibility(View.VISIBLE);

                    person_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                    databaseHandler.selectQUestion(status, "1", score_id,user_id);
                    person_flag = false;

                } else {

                    Log.d("UNSELECTPERSSON","UNSELECTPERSSON");
                    person_image.setVisibility(View.GONE);
                    // Clearing resets the tile's background drawable; the tiles alternate between
                    // the dark and the light-gray box, and each branch below uses the drawable
                    // matching its own tile.
                    person_rl.setBackgroundResource(R.drawable.dark_que_box_2x);
                    databaseHandler.UNselectQUestion("0", "1", score_id,user_id);
                    persontext.setTextColor(getResources().getColor(R.color.black));
                    person_flag = true;
                }
            }
            break;

            case R.id.home_rl: {
                if (home_flag) {

                    home_image.setVisibility(View.VISIBLE);
                    home_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                    databaseHandler.selectQUestion("1", "2",score_id,user_id);
                    home_flag = false;

                } else {

                    home_image.setVisibility(View.GONE);
                    home_rl.setBackgroundResource(R.drawable.lightgray_que_box2_2x);
                    databaseHandler.UNselectQUestion("0", "2", score_id,user_id);
                    hometext.setTextColor(getResources().getColor(R.color.black));
                    home_flag = true;

                }
            }
            break;

            case R.id.help_rl: {
                if (help_flag) {

                    help_image.setVisibility(View.VISIBLE);
                    help_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                    databaseHandler.selectQUestion("1", "3",score_id,user_id);
                    help_flag = false;

                } else {

                    help_image.setVisibility(View.GONE);
                    help_rl.setBackgroundResource(R.drawable.dark_que_box_2x);
                    databaseHandler.UNselectQUestion("0", "3", score_id,user_id);
                    helptext.setTextColor(getResources().getColor(R.color.black));
                    help_flag = true;
                }
            }
            break;

            case R.id.spouse_rl: {
                if (spouse_flag) {


                    spouse_image.setVisibility(View.VISIBLE);
                    spouse_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                    databaseHandler.selectQUestion("1", "4",score_id,user_id);
                    spouse_flag = false;

                } else {

                    spouse_image.setVisibility(View.GONE);
                    spouse_rl.setBackgroundResource(R.drawable.lightgray_que_box2_2x);
                    databaseHandler.UNselectQUestion("0", "4", score_id,user_id);
                    spousetext.setTextColor(getResources().getColor(R.color.black));

                    spouse_flag = true;
                }

            }
            break;

          case R.id.marry_rl: {
                if (marry_flag) {


                    married_image.setVisibility(View.VISIBLE);
                    married_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                    databaseHandler.selectQUestion("1", "5", score_id,user_id);
                    marry_flag = false;
                } else {

                    married_image.setVisibility(View.GONE);
                    marry_rl.setBackgroundResource(R.drawable.dark_que_box_2x);
                    databaseHandler.UNselectQUestion("0", "5", score_id,user_id);
                    marrytext.setTextColor(getResources().getColor(R.color.black));
                    marry_flag = true;
                }
            }
            break;

           case R.id.employee_rl: {
                if (employee_flag) {

                    employee_image.setVisibility(View.VISIBLE);
                    employee_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                    databaseHandler.selectQUestion("1", "6", score_id,user_id);
                    employee_flag = false;
                } else {

                    employee_image.setVisibility(View.GONE);
                    employee_rl.setBackgroundResource(R.drawable.lightgray_que_box2_2x);
                    databaseHandler.UNselectQUestion("0", "6", score_id,user_id);
                    employeetext.setTextColor(getResources().getColor(R.color.black));
                    employee_flag = true;
                }
            }
            break;

            case R.id.age_rl: {
                if (age_flag) {

                    age_image.setVisibility(View.VISIBLE);
                    age_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                    databaseHandler.selectQUestion("1", "7", score_id,user_id);
                    age_flag = false;
                } else {

                    age_image.setVisibility(View.GONE);
                    age_rl.setBackgroundResource(R.drawable.dark_que_box_2x);
                    databaseHandler.UNselectQUestion("0", "7", score_id,user_id);
                    agetext.setTextColor(getResources().getColor(R.color.black));
                    age_flag = true;
                }
            }
            break;

            case R.id.family_rl: {
                if (family_flag) {

                    family_image.setVisibility(View.VISIBLE);
                    family_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                    databaseHandler.selectQUestion("1", "8",score_id,user_id);
                    family_flag = false;

                } else {

                    family_image.setVisibility(View.GONE);
                    family_rl.setBackgroundResource(R.drawable.lightgray_que_box2_2x);
                    databaseHandler.UNselectQUestion("0", "8", score_id,user_id);
                    familytext.setTextColor(getResources().getColor(R.color.black));
                    family_flag = true;
                }
            }
            break;

            case R.id.child_rl: {

                if (child_flag) {
                    children_image.setVisibility(View.VISIBLE);
                    children_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                    databaseHandler.selectQUestion("1", "9",score_id,user_id);
                    child_flag = false;

                } else {

                    children_image.setVisibility(View.GONE);
                    child_rl.setBackgroundResource(R.drawable.dark_que_box_2x);
                    databaseHandler.UNselectQUestion("0", "9", score_id,user_id);
                    childtext.setTextColor(getResources().getColor(R.color.black));
                    child_flag = true;
                }
            }
            break;

        }
    }



    //************************* Loads score data from the local database ************************* //

    class ScoreTask extends AsyncTask<String, String, String> {
        // The job this task was started for, kept while it runs.
        int flagvalue = Score_New.this.flagvalue;
		/**
		 * Before starting background thread set up the Progress Dialog,
		 * shown only when not paging between contacts
		 * */
		@Override
		protected void onPreExecute() {
			// The dialog is built for every job, using the Holo light theme on Honeycomb and
			// later, but shown only for jobs 0 and 1; for paging jobs 2 and 3 it is hidden, so
			// moving between contacts shows no spinner. onPostExecute dismisses it in every case.
			super.onPreExecute();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				pDialog = new ProgressDialog(Score_New.this, AlertDialog.THEME_HOLO_LIGHT);
			} else {
				pDialog = new ProgressDialog(Score_New.this);
			}

			pDialog.setMessage(getString(R.string.please_wait_string));
			pDialog.setIndeterminate(false);
			// Being cancelable, the dialog can be closed with the back key while the task keeps
			// running; onPostExecute still runs and calls dismiss on it.
			pDialog.setCancelable(true);
            if(flagvalue==2){
                pDialog.hide();
            }else if(flagvalue==3){
                pDialog.hide();
            }else{
                pDialog.show();
            }
		}
		@Override
		protected String doInBackground(String... arg0) {

			try {
                // The paging list of this task's job is emptied first. If the query below throws,
                // the list stays empty, and onPostExecute leaves the tiles alone instead of
                // showing the contact loaded before. A load for another job leaves it as it is.
                if (flagvalue == 2) {
                    PriousScorelist.clear();
                } else if (flagvalue == 3) {
                    NextScorelist.clear();
                }
				// **************** Getting data from database ********************//
				try {
					// A fresh handler is made for every job and stored in the shared field, so the
					// instance onClick writes through is the one the last task opened. An
					// IOException from createdatabase becomes an Error, which is not an Exception,
					// so it passes the outer catch and leaves doInBackground.
					databaseHandler= new DatabaseHandler(Score_New.this);
					databaseHandler.createdatabase();
				} catch (IOException e) {

					throw new Error("Unable to create database");
				}
				try {
					// android.database.SQLException is unchecked, so rethrowing it here lands in
					// the outer catch, which prints it and returns null; onPostExecute then runs
					// with whatever lists were already set.
					databaseHandler.opendatabase();
				} catch (SQLException sqle) {
					throw sqle;
				}


                // flagvalue picks the job this task does: 0 loads every contact of the user, 1
                // fetches the user score list for the continue check, 2 loads the answers of the
                // contact before, and 3 those of the contact after. The task copies it when it is
                // made, so a tap that starts another load does not move this result to another
                // branch.
                if(flagvalue==0){
                    // The list is replaced on the background thread and sorted only in
                    // onPostExecute, so until then getAll is in the order the query returns.
                    getAll = databaseHandler.getAllScoreData(user_id);

                    for (int i = 0; i < getAll.size(); i++) {
                        String b= getAll.get(i).getName();
                        Log.d("data",""+b+" "+getAll.get(i).getQ1()+" "+getAll.get(i).getQ2()+" "+getAll.get(i).getQ3()+" "+getAll.get(i).getQ4()+" "+getAll.get(i).getQ5()+" "+getAll.get(i).getQ6()+" "+getAll.get(i).getQ7()+" "+getAll.get(i).getQ8()+" "+getAll.get(i).getQ9() );

                    }
                }

				else if(flagvalue==1){
                    // Only the size of this list matters to onPostExecute; the loop just logs each
                    // name.
                    getUserscorlist = databaseHandler.getUserScorList();
                    for (int i = 0; i < getUserscorlist.size(); i++) {

                        String b= getUserscorlist.get(i).getName();
                        Log.d("mdff",""+b);
                    }
                }

                else if(flagvalue==2){
                    // The query result replaces the list cleared at the start, so a successful
                    // read leaves the contact's row at index 0 for onPostExecute.
                    PriousScorelist = databaseHandler.getPrevoiusSelectData(score_id);
                    for (int i = 0; i < PriousScorelist.size(); i++) {
                        String b= PriousScorelist.get(i).getName();
                        Log.d("ppp",""+b);
                    }
                }
                else if(flagvalue==3){
                    // The result replaces NextScorelist, which onPostExecute reads from index 0
                    // for job 3.
                    NextScorelist = databaseHandler.getNextScoreData(score_id);
                    for (int i = 0; i < PriousScorelist.size(); i++) {
                        String b= PriousScorelist.get(i).getName();
                        Log.d("ppp",""+b);
                    }
                }

            } catch (Exception e) {
				// Any exception, other than the Error thrown above, ends here; the task still
				// completes and onPostExecute runs with the lists as they stand.
				e.printStackTrace();
			}
			return null;
		}

		/** After completing background task Dismiss the progress dialog **/
		protected void onPostExecute(String file_url) {
			// Runs on the main thread, which is where the tile views are changed after a load.
			// Each branch reads the task's own copy of flagvalue rather than the activity field,
			// so a later tap that changes the field does not send this result down another branch.
			pDialog.dismiss();

            if(flagvalue==0){
                try {

                    // Sorting compares upper-cased names, so "alice" and "Bob" sort as ALICE
                    // before BOB. A contact with a null name makes the comparator throw
                    // NullPointerException, which the empty catch below swallows, leaving the
                    // screen unfilled.
                    Collections.sort(getAll, new NameComparator());

                    // An empty getAll makes get(0) throw here before any view is set, and the
                    // empty catch leaves name, counters and tiles as they were.
                    score_profilename.setText(getAll.get(0).getName());
                    contactnum_totalnum.setText(""+getAll.size());
                    score_id =getAll.get(0).getContct_id(); // id of the contact whose answers are shown and saved

                    // pos is 0 on the first load, so this shows 1 for the first contact by name.
                    contactnum_val.setText(""+(pos+1));
                    // Each of the nine answers is a string, and only "1" counts as selected; any
                    // other value, "0" included, shows the tile cleared. A null answer throws at
                    // equals and skips the remaining tiles.
                    if (getAll.get(0).getQuestion_1().equals("1")) {
                        person_image.setVisibility(View.VISIBLE);
                        person_image.setBackgroundResource(R.drawable.green_que_box_selected2x); // show as already selected
                        person_flag = false;

                    } else {
                        person_image.setVisibility(View.GONE);
                        person_rl.setBackgroundResource(R.drawable.dark_que_box_2x);
                        persontext.setTextColor(getResources().getColor(R.color.black));

                        person_flag = true;
                    }
                    if (getAll.get(0).getQuestion_2().equals("1")) {
                        home_image.setVisibility(View.VISIBLE);
                        home_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        home_flag = false;
                    } else {
                        home_image.setVisibility(View.GONE);
                        home_rl.setBackgroundResource(R.drawable.lightgray_que_box2_2x);
                        hometext.setTextColor(getResources().getColor(R.color.black));

                        home_flag = true;
                    }
                    if (getAll.get(0).getQuestion_3().equals("1")) {
                        help_image.setVisibility(View.VISIBLE);
                        help_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        help_flag = false;
                    } else {
                        // From this tile on, the cleared branches leave the flag as it is, relying
                        // on it still being true from the field's initial value or from the reset
                        // done before each move.
                        help_image.setVisibility(View.GONE);
                        help_rl.setBackgroundResource(R.drawable.dark_que_box_2x);
                        helptext.setTextColor(getResources().getColor(R.color.black));
                    }
                    if (getAll.get(0).getQuestion_4().equals("1")) {
                        spouse_image.setVisibility(View.VISIBLE);
                        spouse_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        spouse_flag = false;
                    } else {
                        spouse_image.setVisibility(View.GONE);
                        spouse_rl.setBackgroundResource(R.drawable.lightgray_que_box2_2x);
                        spousetext.setTextColor(getResources().getColor(R.color.black));
                    }
                    if (getAll.get(0).getQuestion_5().equals("1")) {
                        married_image.setVisibility(View.VISIBLE);
                        married_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        marry_flag = false;
                    } else {
                        married_image.setVisibility(View.GONE);
                        marry_rl.setBackgroundResource(R.drawable.dark_que_box_2x);
                        marrytext.setTextColor(getResources().getColor(R.color.black));
                    }
                    if (getAll.get(0).getQuestion_6().equals("1")) {
                        employee_image.setVisibility(View.VISIBLE);
                        employee_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        employee_flag = false;
                    } else {
                        employee_image.setVisibility(View.GONE);
                        employee_rl.setBackgroundResource(R.drawable.lightgray_que_box2_2x);
                        employeetext.setTextColor(getResources().getColor(R.color.black));
                    }
                    if (getAll.get(0).getQuestion_7().equals("1")) {
                        age_image.setVisibility(View.VISIBLE);
                        age_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        age_flag = false;
                    } else {
                        age_image.setVisibility(View.GONE);
                        age_rl.setBackgroundResource(R.drawable.dark_que_box_2x);
                        agetext.setTextColor(getResources().getColor(R.color.black));
                    }
                    if (getAll.get(0).getQuestion_8().equals("1")) {
                        family_image.setVisibility(View.VISIBLE);
                        family_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        family_flag = false;
                    } else {
                        family_image.setVisibility(View.GONE);
                        family_rl.setBackgroundResource(R.drawable.lightgray_que_box2_2x);
                        familytext.setTextColor(getResources().getColor(R.color.black));
                    }
                    if (getAll.get(0).getQuestion_9().equals("1")) {
                        children_image.setVisibility(View.VISIBLE);
                        children_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        child_flag = false;
                    } else {
                        children_image.setVisibility(View.GONE);
                        child_rl.setBackgroundResource(R.drawable.dark_que_box_2x);
                        childtext.setTextColor(getResources().getColor(R.color.black));
                    }
                }catch(Exception e){

                }

            }else if(flagvalue==1){

                // The threshold is ten entries: with 9 the select-more dialog opens with only
                // dismiss actions, with 10 or more the confirm dialog opens, whose yes button
                // starts CalculationgScore.
                if (getUserscorlist.size() < 10) {
                    // A new dialog is built for each result; both of its controls only dismiss it.
                    final Dialog dialog = new Dialog(Score_New.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // A transparent window background lets the layout's own shape show instead of
                    // the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    dialog.setContentView(R.layout.dialog_selectmore);
                    final Button dialog_selectmore_ok_btn = (Button) dialog.findViewById(R.id.dialog_selectmore_ok_btn);
                    final ImageView confirmscore_popup_close = (ImageView)dialog.findViewById(R.id.confirmscore_popup_close);
                    dialog_selectmore_ok_btn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                    confirmscore_popup_close.setOnClickListener(new OnClickListener() {
                        public void onClick(View arg0) {

                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
                else {
                    final Dialog dialog = new Dialog(Score_New.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    dialog.setContentView(R.layout.dialog_confirmscore);
                    // These dialog views are stored in activity fields and looked up again each
                    // time this dialog is built, so they belong to the most recent confirm dialog.
                    popup_delete_button = (Button) dialog.findViewById(R.id.dialog_confirmscore_noback_btn);
                    popup_update_button = (Button) dialog.findViewById(R.id.dialog_confirmscore_yescontinue_btn);
                    confirmscore_popup_close = (ImageView) dialog.findViewById(R.id.confirmscore_popup_close);
                    popup_delete_button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                    confirmscore_popup_close.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    popup_update_button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The score screen is started before the dialog is dismissed, and this
                            // activity stays underneath it.
                            Intent i = new Intent(Score_New.this, CalculationgScore.class);
                            startActivity(i);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();


                }

            }else if(flagvalue==2){

                // Restores the previous contact's tiles from element 0 of PriousScorelist with the
                // same "1" test and drawables as job 0; flags end false for answered tiles and,
                // for the first two tiles, are set back to true for the others.
                try {

                    if (PriousScorelist.get(0).getQuestion_1().equals("1")) {
                        person_image.setVisibility(View.VISIBLE);
                        person_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        person_flag = false;
                    } else {
                        person_image.setVisibility(View.GONE);
                        person_rl.setBackgroundResource(R.drawable.dark_que_box_2x);
                        persontext.setTextColor(getResources().getColor(R.color.black));


                        person_flag = true;
                    }
                    if (PriousScorelist.get(0).getQuestion_2().equals("1")) {
                        home_image.setVisibility(View.VISIBLE);
                        home_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        home_flag = false;
                    } else {
                        home_image.setVisibility(View.GONE);
                        home_rl.setBackgroundResource(R.drawable.lightgray_que_box2_2x);
                        hometext.setTextColor(getResources().getColor(R.color.black));


                        home_flag = true;
                    }
                    if (PriousScorelist.get(0).getQuestion_3().equals("1")) {
                        help_image.setVisibility(View.VISIBLE);
                        help_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        help_flag = false;
                    } else {
                        help_image.setVisibility(View.GONE);
                        help_rl.setBackgroundResource(R.drawable.dark_que_box_2x);
                        helptext.setTextColor(getResources().getColor(R.color.black));


                    }
                    if (PriousScorelist.get(0).getQuestion_4().equals("1")) {
                        spouse_image.setVisibility(View.VISIBLE);
                        spouse_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        spouse_flag = false;
                    } else {
                        spouse_image.setVisibility(View.GONE);
                        spouse_rl.setBackgroundResource(R.drawable.lightgray_que_box2_2x);
                        spousetext.setTextColor(getResources().getColor(R.color.black));


                    }
                    if (PriousScorelist.get(0).getQuestion_5().equals("1")) {
                        married_image.setVisibility(View.VISIBLE);
                        married_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        marry_flag = false;
                    } else {
                        married_image.setVisibility(View.GONE);
                        marry_rl.setBackgroundResource(R.drawable.dark_que_box_2x);
                        marrytext.setTextColor(getResources().getColor(R.color.black));


                    }
                    if (PriousScorelist.get(0).getQuestion_6().equals("1")) {
                        employee_image.setVisibility(View.VISIBLE);
                        employee_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        employee_flag = false;
                    } else {
                        employee_image.setVisibility(View.GONE);
                        employee_rl.setBackgroundResource(R.drawable.lightgray_que_box2_2x);
                        employeetext.setTextColor(getResources().getColor(R.color.black));


                    }
                    if (PriousScorelist.get(0).getQuestion_7().equals("1")) {
                        age_image.setVisibility(View.VISIBLE);
                        age_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        age_flag = false;
                    } else {
                        age_image.setVisibility(View.GONE);
                        age_rl.setBackgroundResource(R.drawable.dark_que_box_2x);
                        agetext.setTextColor(getResources().getColor(R.color.black));
                    }
                    if (PriousScorelist.get(0).getQuestion_8().equals("1")) {
                        family_image.setVisibility(View.VISIBLE);
                        family_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        family_flag = false;
                    } else {
                        family_image.setVisibility(View.GONE);
                        family_rl.setBackgroundResource(R.drawable.lightgray_que_box2_2x);
                        familytext.setTextColor(getResources().getColor(R.color.black));


                    }
                    if (PriousScorelist.get(0).getQuestion_9().equals("1")) {
                        children_image.setVisibility(View.VISIBLE);
                        children_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        child_flag = false;
                    } else {
                        children_image.setVisibility(View.GONE);
                        child_rl.setBackgroundResource(R.drawable.dark_que_box_2x);
                        childtext.setTextColor(getResources().getColor(R.color.black));


                    }
                }catch (Exception e){

                }

            }

            else if(flagvalue==3){

                // Only element 0 of NextScorelist is read, so a result with several rows shows the
                // first.
                try {

                    // This restores the next contact's tiles, with the same flags as the other two
                    // branches: an answered tile is cleared by one tap.
                    if (NextScorelist.get(0).getQuestion_1().equals("1")) {
                        person_image.setVisibility(View.VISIBLE);
                        person_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        person_flag = false;
                    } else {
                        person_image.setVisibility(View.GONE);
                        person_rl.setBackgroundResource(R.drawable.dark_que_box_2x);
                        persontext.setTextColor(getResources().getColor(R.color.black));
                    }
                    if (NextScorelist.get(0).getQuestion_2().equals("1")) {
                        home_image.setVisibility(View.VISIBLE);
                        home_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        home_flag = false;
                    } else {
                        home_image.setVisibility(View.GONE);
                        home_rl.setBackgroundResource(R.drawable.lightgray_que_box2_2x);
                        hometext.setTextColor(getResources().getColor(R.color.black));


                    }
                    if (NextScorelist.get(0).getQuestion_3().equals("1")) {
                        help_image.setVisibility(View.VISIBLE);
                        help_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        help_flag = false;
                    } else {
                        help_image.setVisibility(View.GONE);
                        help_rl.setBackgroundResource(R.drawable.dark_que_box_2x);
                        helptext.setTextColor(getResources().getColor(R.color.black));

                    }
                    if (NextScorelist.get(0).getQuestion_4().equals("1")) {
                        spouse_image.setVisibility(View.VISIBLE);
                        spouse_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        spouse_flag = false;
                    } else {
                        spouse_image.setVisibility(View.GONE);
                        spouse_rl.setBackgroundResource(R.drawable.lightgray_que_box2_2x);
                        spousetext.setTextColor(getResources().getColor(R.color.black));


                    }
                    if (NextScorelist.get(0).getQuestion_5().equals("1")) {
                        married_image.setVisibility(View.VISIBLE);
                        married_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        marry_flag = false;
                    } else {
                        married_image.setVisibility(View.GONE);
                        marry_rl.setBackgroundResource(R.drawable.dark_que_box_2x);
                        marrytext.setTextColor(getResources().getColor(R.color.black));


                    }
                    if (NextScorelist.get(0).getQuestion_6().equals("1")) {
                        employee_image.setVisibility(View.VISIBLE);
                        employee_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        employee_flag = false;
                    } else {
                        employee_image.setVisibility(View.GONE);
                        employee_rl.setBackgroundResource(R.drawable.lightgray_que_box2_2x);
                        employeetext.setTextColor(getResources().getColor(R.color.black));


                    }
                    if (NextScorelist.get(0).getQuestion_7().equals("1")) {
                        age_image.setVisibility(View.VISIBLE);
                        age_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        age_flag = false;
                    } else {
                        age_image.setVisibility(View.GONE);
                        age_rl.setBackgroundResource(R.drawable.dark_que_box_2x);
                        agetext.setTextColor(getResources().getColor(R.color.black));
                    }
                    if (NextScorelist.get(0).getQuestion_8().equals("1")) {
                        family_image.setVisibility(View.VISIBLE);
                        family_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        family_flag = false;
                    } else {
                        family_image.setVisibility(View.GONE);
                        family_rl.setBackgroundResource(R.drawable.lightgray_que_box2_2x);
                        familytext.setTextColor(getResources().getColor(R.color.black));


                    }
                    if (NextScorelist.get(0).getQuestion_9().equals("1")) {
                        children_image.setVisibility(View.VISIBLE);
                        children_image.setBackgroundResource(R.drawable.green_que_box_selected2x);
                        child_flag = false;
                    } else {
                        children_image.setVisibility(View.GONE);
                        child_rl.setBackgroundResource(R.drawable.dark_que_box_2x);
                        childtext.setTextColor(getResources().getColor(R.color.black));


                    }
                }catch (Exception e){

                }

            }


        }
	}

    /**
     * Orders contacts by name ignoring case by upper-casing both names before comparing; equal
     * names compare as 0, and Collections.sort keeps such contacts in their query order because
     * its sort is stable.
     */
    class NameComparator implements Comparator<Contacts_Entity>

    {
        /**
         * String.compareTo compares UTF-16 code units, so after upper-casing, digits sort before
         * letters and a name starting with "Z" sorts before one starting with "É".
         */
        public int compare(Contacts_Entity lhs, Contacts_Entity rhs) {
            String string1 = lhs.getName().toUpperCase();
            String string2 = rhs.getName().toUpperCase();
            return string1.compareTo(string2);
        }
    }
}
