/*
 * Lists the current user's top-scored contacts and, after confirmation, sends them upstream. A
 * single AsyncTask class runs both jobs, chosen by flagvalue: on start it reads score rows from
 * the local database, totals nine answers per contact, and the list is sorted highest first for
 * the adapter; after the user confirms in a dialog, the first ten sorted entries are copied into
 * toplist, posted as JSON through LoadApi, and on an "Updated" result stored locally and passed to
 * Hot_TenDelivered_Activity. The task's background and UI callbacks share the activity's fields
 * databaseHandler, TopScoreList, toplist and send_result.
 */
package zaltavel.quavador;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavador.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

import zaltavel.savenpoint.database.DatabaseHandler;
import zaltavel.savepointUtils.LoadApi;
import zaltavel.savepointUtils.PreferenceActivity;
import zaltavel.savepointUtils.Utils;
import zaltavel.quavador.adapter.HotTenAdapter;
import zaltavel.quavador.entity.Contacts_Entity;

public class Hot_Ten_Activity extends Activity {

    RelativeLayout header_notification_rlt;
    TextView header_notification_txt, sponsor_spnr, choose_txt;
    ImageView headerback;
    ProgressDialog pDialog;
    HotTenAdapter toptenAdapter;
    ListView hot_ten_list;
    Button hot_ten_submit_btn, popup_hot_ten_button;
    ImageView score_popup_close;
    /**
     * Name of the preferences file where the last send result is stored under the key "mag".
     */
    public static final String MY_PUSH_VALUES = "MyPushValues";
    SharedPreferences push_pref;
    SharedPreferences.Editor edit_push;
    String send_result, uplinename, upline_id;
    int current_day, curent_month, current_year;
    String final_date;
    /**
     * Raw score rows from the database; each holds nine answers as strings.
     */
    ArrayList<Contacts_Entity> userlist = new ArrayList<Contacts_Entity>();
    /**
     * Scored copies of at most ten rows, filled on the background thread and sorted on the UI
     * thread before display.
     */
    ArrayList<Contacts_Entity> TopScoreList = new ArrayList<Contacts_Entity>();
    String[] strCountryAry;
    /**
     * Static, so it outlives this activity instance; onCreate clears it so an earlier visit's
     * selection is not sent again.
     */
    static ArrayList<Contacts_Entity> toplist = new ArrayList<Contacts_Entity>();
    String user_id = "", user_name, my_id;
    String upline = "XXXX", token = "YOUR_API_TOKEN", action = "PUSH";
    DatabaseHandler databaseHandler;
    int flagvalue = 0;
    ArrayList<Contacts_Entity> spolist = new ArrayList<Contacts_Entity>();
    ArrayList<Contacts_Entity> listmyentity = new ArrayList<Contacts_Entity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hot_ten);
        // user_id here is the response id, which is what the send passes to LoadApi; the plain
        // user id is kept separately in my_id.
        user_id = PreferenceActivity.getResponseid(Hot_Ten_Activity.this);
        user_name = PreferenceActivity.getUserName(Hot_Ten_Activity.this);
        my_id = PreferenceActivity.getUserid(Hot_Ten_Activity.this);
        upline_id = PreferenceActivity.getUplineID(Hot_Ten_Activity.this);
        uplinename = PreferenceActivity.getUplineName(Hot_Ten_Activity.this);
        Log.d("user_id", user_id + user_name + " " + upline_id + " " + uplinename);
        // Both lists are cleared before the load task starts so the shown list holds only this
        // run's rows.
        toplist.clear();
        TopScoreList.clear();
        initUI();
        InitBundle();
        initAction();


    }

    private void InitBundle() {
    }

    private void initUI() {

        headerback = (ImageView) findViewById(R.id.headerback);
        header_notification_rlt = (RelativeLayout) findViewById(R.id.header_notification_rlt);
        header_notification_txt = (TextView) findViewById(R.id.header_notification_txt);
        sponsor_spnr = (TextView) findViewById(R.id.sponsor_spnr);
        hot_ten_list = (ListView) findViewById(R.id.hot_ten_list);
        hot_ten_submit_btn = (Button) findViewById(R.id.hot_ten_submit_btn);
        choose_txt = (TextView) findViewById(R.id.choose_txt);

        // choose_txt shows the upline name read from preferences in onCreate.
        choose_txt.setText("" + uplinename);
        try {
            Calendar c = Calendar.getInstance();
            current_year = c.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, hence the +1; day 5 of March gives "3-5-" followed
            // by the year, with no zero padding.
            curent_month = c.get(Calendar.MONTH) + 1;
            current_day = c.get(Calendar.DAY_OF_MONTH);
            final_date = curent_month + "-" + current_day + "-" + current_year;
            Log.d("DTAEEEEEE", "" + final_date);
        } catch (Exception e) {

        }

    }

    private void initAction() {

        // flagvalue picks the HotTenTask branch: 0 loads scores from the database and 1
        // sends toplist. It is set before execute() because the background thread reads it.
        flagvalue = 0;
        // Starts the database load as soon as the screen is set up; the confirm button copies from
        // TopScoreList, which this run fills.
        new HotTenTask().execute();
        headerback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        hot_ten_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A fresh confirmation dialog is built on every tap; its views are looked up in
                // the dialog, not in the activity.
                final Dialog dialog = new Dialog(Hot_Ten_Activity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_confirm_hot_ten);
                popup_hot_ten_button = (Button) dialog.findViewById(R.id.dialog_confirmhotten_yescontinue_btn);
                score_popup_close = (ImageView) dialog.findViewById(R.id.confirmscore_popup_close);
                score_popup_close.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                popup_hot_ten_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // toplist is rebuilt from scratch on each confirm, so repeated taps do not
                        // append duplicates.
                        toplist.clear();
                        // Copies the first ten sorted entries, or all of them when fewer were
                        // loaded.
                        for (int i = 0; i < 10 && i < TopScoreList.size(); i++) {

                            Contacts_Entity cont = new Contacts_Entity();
                            cont.setContct_id(TopScoreList.get(i).getContct_id());
                            cont.setName(TopScoreList.get(i).getName());
                            cont.setEmail(TopScoreList.get(i).getEmail());
                            cont.setPhone(TopScoreList.get(i).getPhone());
                            cont.setStatus(TopScoreList.get(i).getStatus());
                            cont.setTotal_ans(TopScoreList.get(i).getTotal_ans());
                            Log.d("shshashahh", "" + TopScoreList.get(i).getTotal_ans());
                            // Each copy is stamped with today's date string and the signed-in
                            // user's name, which the send puts under "date" and "username".
                            cont.setDate(final_date);
                            cont.setUser_name(user_name);
                            toplist.add(cont);
                        }

                        // With no network the dialog stays open and nothing is sent; otherwise the
                        // send task starts and the dialog closes.
                        if (!Utils.isNetworkAvailable(Hot_Ten_Activity.this)) {
                            Toast.makeText(Hot_Ten_Activity.this, R.string.hot_ten_activity_internet_connection_error, Toast.LENGTH_SHORT).show();

                        } else {
                            flagvalue = 1;
                            new HotTenTask().execute();
                            dialog.dismiss();
                        }


                    }
                });

                dialog.show();
            }
        });

        header_notification_rlt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Hot_Ten_Activity.this, Notification_Activity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public SharedPreferences getSharedPreferences(SharedPreferences push_pref2, int modePrivate) {

        return null;
    }


    /**
     * Shows a plain title-and-message alert with a single OK button that closes it; used here to
     * report a failed send.
     */
    private void onProgress(String Title, String setMessage) {
        AlertDialog.Builder alert;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            alert = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        } else {
            alert = new AlertDialog.Builder(this);
        }
        alert.setTitle(Title);
        alert.setMessage(setMessage);

        alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        try {

            Dialog dia = alert.create();
            dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dia.show();
        } catch (Exception R) {
            R.printStackTrace();
        }

    }

    /**
     * Runs one of the two jobs off the UI thread and applies its result in onPostExecute; a new
     * instance is needed for each run, since an AsyncTask executes only once.
     */
    class HotTenTask extends AsyncTask<String, String, String> {
        // The branch this task was started for; a later execute() does not change it.
        int flagvalue = Hot_Ten_Activity.this.flagvalue;

        /**
         * Before starting background thread Show Progress Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // One progress dialog field is shared by all runs; onPostExecute dismisses it.
                pDialog = new ProgressDialog(Hot_Ten_Activity.this, ProgressDialog.THEME_HOLO_LIGHT);
            } else {

                pDialog = new ProgressDialog(Hot_Ten_Activity.this);
            }
            pDialog.setMessage(getString(R.string.please_wait_string));
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();

        }

        /**
         * An SQLException from opening the database reaches the outer catch, which prints it and
         * returns null; the Error thrown when creation fails is not an Exception and so is not
         * caught there.
         */
        protected String doInBackground(String... args) {
            try {
                try {
                    // The handler opened here stays open for onPostExecute, which writes through
                    // it in both branches.
                    databaseHandler = new DatabaseHandler(Hot_Ten_Activity.this);
                    databaseHandler.createdatabase();
                } catch (IOException ioe) {
                    throw new Error("Unable to create database");
                }

                try {
                    databaseHandler.opendatabase();
                } catch (SQLException sqle) {
                    throw sqle;
                }
                if (flagvalue == 0) {
                    // Rows come in database order; only the first ten are scored and sorting by
                    // score happens later in onPostExecute, so the list shows the best of those
                    // ten, not of all rows.
                    userlist = databaseHandler.getUserScorList();

                    // Takes the first ten rows, or all of them when there are fewer. A
                    // non-numeric answer throws and the outer catch swallows it, leaving
                    // TopScoreList with only the rows added so far.
                    for (int i = 0; i < 10 && i < userlist.size(); i++) {
                        Contacts_Entity cont = new Contacts_Entity();
                        cont.setContct_id(userlist.get(i).getContct_id());
                        cont.setName(userlist.get(i).getName());
                        cont.setEmail(userlist.get(i).getEmail());
                        cont.setPhone(userlist.get(i).getPhone());
                        cont.setStatus(userlist.get(i).getStatus());

                        // The score is the sum of nine answers parsed as integers; for example,
                        // nine answers of 3 give 27. A non-numeric answer throws
                        // NumberFormatException and ends the loop.
                        int total_ans = Integer.parseInt(userlist.get(i).getQuestion_1()) + Integer.parseInt(userlist.get(i).getQuestion_2())
                                + Integer.parseInt(userlist.get(i).getQuestion_3()) + Integer.parseInt(userlist.get(i).getQuestion_4())
                                + Integer.parseInt(userlist.get(i).getQuestion_5()) + Integer.parseInt(userlist.get(i).getQuestion_6())
                                + Integer.parseInt(userlist.get(i).getQuestion_7()) + Integer.parseInt(userlist.get(i).getQuestion_8())
                                + Integer.parseInt(userlist.get(i).getQuestion_9());
                        // Multiplying by nine and then dividing by nine gives total_ans back for
                        // realistic sums, e.g. 27 * 9 / 9 = 27.
                        int r = total_ans * 9 / 9;
                        Log.d("NUMBER", "" + r);
                        cont.setTotal_ans("" + r);
                        // The count cycles 0, 1, 2, 3 by position, so the fifth row (i = 4) gets 0
                        // again.
                        int j = i % 4;
                        cont.setCount(j);
                        TopScoreList.add(cont);
                    }
                } else if (flagvalue == 1) {
                    // A send that fails leaves no earlier send's result behind.
                    send_result = null;
                    try {

                        JSONArray arr = new JSONArray();
                        for (int i = 0; i < toplist.size(); i++) {
                            JSONObject params = new JSONObject();
                            params.put("name", toplist.get(i).getName());
                            try {
                                String fullName = toplist.get(i).getName();
                                // Only the first two space-separated words are used: a name "X Y
                                // Z" sends first name "X" and last name "Y". A failure here, such
                                // as a null name, is ignored and the two name keys are left out.
                                String[] parts = fullName.split(" ");
                                int length = parts.length;
                                if (length == 1) {
                                    String F_name = parts[0];
                                    params.put("ContactFirstName", F_name);
                                    params.put("ContactLastName", "");
                                } else {
                                    String F_name = parts[0];
                                    params.put("ContactFirstName", F_name);
                                    String L_name = parts[1];
                                    params.put("ContactLastName", L_name);

                                }
                            } catch (Exception e) {

                            }
                            if (toplist.get(i).getPhone().equals("")) {
                                params.put("phonenumber", "");
                            } else {
                                params.put("phonenumber", toplist.get(i).getPhone());
                            }
                            params.put("score", toplist.get(i).getTotal_ans());
                            params.put("username", toplist.get(i).getUser_name());
                            params.put("date", toplist.get(i).getDate());
                            arr.put(params);
                        }

                        // The whole contact array goes as one JSON string, and the upline id is
                        // wrapped in its own JSON object as {"upline": id}.
                        String ss = arr.toString();
                        Log.d("sSENDDSTA", ss);

                        JSONObject param = new JSONObject();
                        param.put("upline", upline_id);
                        String uplinee = param.toString();
                        // The arguments are the response id, the upline JSON, the contacts JSON,
                        // the "PUSH" action and the token field.
                        final JSONObject jsonObject = LoadApi.SendTop10Contact(user_id, uplinee, ss, action, token);
                        Log.d("shahsiaKK", "SSSS" + jsonObject + " " + param);
                        // If anything in this block fails, send_result stays null. onPostExecute
                        // treats anything other than "Updated" as failure.
                        send_result = jsonObject.getString("RESULT");

                        // The result is also kept in preferences under "mag", committed
                        // synchronously on this background thread.
                        push_pref = getSharedPreferences(MY_PUSH_VALUES, Context.MODE_PRIVATE);
                        edit_push = push_pref.edit();
                        edit_push.putString("mag", send_result);
                        edit_push.commit();
                    } catch (Exception e) {

                    }

                }

            } catch (Exception e) {
                e.printStackTrace();


            }
            return null;
        }

        /**
         * After completing background task Dismiss the progress dialog
         **/
        protected void onPostExecute(String file_url) {
            // The progress dialog is dismissed first so it closes even when the rest of this
            // method throws; any exception below is swallowed.
            pDialog.dismiss();
            try {
                if (flagvalue == 0) {
                    // Sorting runs on the UI thread just before the adapter is built, so the list
                    // shows the highest scores first.
                    Collections.sort(TopScoreList, new ScoreComparator());
                    hot_ten_list.setAdapter(null);
                    toptenAdapter = new HotTenAdapter(Hot_Ten_Activity.this, TopScoreList);
                    hot_ten_list.setAdapter(toptenAdapter);
                    databaseHandler.updatesavecontactscore(listmyentity);
                    for (int i = 0; i < listmyentity.size(); i++) {

                        Log.d("ppppp", "" + listmyentity.get(i).getContct_id());

                    }
                } else if (flagvalue == 1) {

                    // Putting the constant first makes a null result, left by a failed send, fall
                    // to the error branch instead of throwing.
                    if ("Updated".equals(send_result)) {
                        // On success the stored personal list is replaced with exactly the
                        // contacts just sent, and the same list goes to the delivered screen under
                        // "list".
                        databaseHandler.deletePersonal();
                        databaseHandler.Insertpersonal(toplist);
                        Intent intent = new Intent(Hot_Ten_Activity.this, Hot_TenDelivered_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("list", toplist);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    } else {


                        onProgress("Error", "Something Went wrong");
                    }
                }

            } catch (Exception e) {


            }

        }
    }

    /**
     * Orders contacts by total score, highest first: comparing 20 with 27 returns 1, which puts 27
     * ahead. Scores are parsed from strings, so each entry must hold a number.
     */
    class ScoreComparator implements Comparator<Contacts_Entity> {

        @Override
        public int compare(Contacts_Entity lhs, Contacts_Entity rhs) {
            int score1 = Integer.parseInt(lhs.getTotal_ans());
            int score2 = Integer.parseInt(rhs.getTotal_ans());
            Log.d("price1  price2", "AAAA  " + score1 + "   " + score2);
            if (score1 < score2) {
                return 1;
            } else {
                return -1;
            }
        }
    }
}
