/*
 * Shows two locally stored contact lists in one fragment, one list at a time: a team list in
 * hot_temlist and a personal list in contact_list, each row with a coloured score badge. A tab
 * click sets flagvalue and calls loadData. loadData starts AsyncLoadData, whose background step
 * opens the database and fills Dbhot10list or DbPersonal. Its onPostExecute then binds a
 * Hot10AdapterNew or BlockuserAdapter, or shows a dialog when the list is empty. While the load
 * runs, messages to the main-thread mHandler show and hide a progress dialog. Tapping a row's
 * message_relative removes that row at once, saves scroll positions through onPause, and runs the
 * adapter's DeleteTask, which deletes the database row, rebuilds the adapter and restores the
 * saved position.
 */
package zaltavel.quavador;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavador.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

import zaltavel.savenpoint.database.DatabaseHandler;
import zaltavel.savepointUtils.PreferenceActivity;
import zaltavel.savepointUtils.Utils;
import zaltavel.quavador.entity.Contacts_Entity;

/**
 * The fields below are shared by the tab handlers, the loader task and both adapters' inner delete
 * tasks. flagvalue, the list fields and databaseHandler must therefore be set before the code that
 * reads them runs.
 */
public class HotTenFragment extends Fragment {
    /**
     * contact_list shows the personal list (BlockuserAdapter) and hot_temlist shows the team list
     * (Hot10AdapterNew). The tab handlers and the loader's onPostExecute switch their visibility
     * so that at most one is shown.
     */
    ListView contact_list, hot_temlist;
    String arr = "";
    /**
     * These are the msg.what codes that mHandler switches on. The two values must stay distinct,
     * because the handler picks show or hide only by this number.
     */
    private final int SHOW_DIALOG_BOX = 0;
    private final int HIDE_DIALOG_BOX = 1;
    ArrayList<Contacts_Entity> all_contacts_listof_phone = new ArrayList<Contacts_Entity>();
    ArrayList<String> contacts_list = new ArrayList<String>();
    ArrayList<Contacts_Entity> getcontlist = new ArrayList<Contacts_Entity>();
    /**
     * This field is static, so the list outlives a single fragment instance. Each team load
     * assigns it a new list. The Hot10AdapterNew built from it holds the same object, so rows
     * removed in the adapter also disappear from this field.
     */
    public static ArrayList<Contacts_Entity> Dbhot10list = new ArrayList<Contacts_Entity>();
    /**
     * This is the most recent loader task. loadData checks its status so that a second load does
     * not start while this one is still running.
     */
    private AsyncLoadData asyncLoad;
    TextView header_title, contact_all_text, contact_hot_ten_text, datefrom_txt;
    Cursor pCur;
    JSONObject jsondownlineobj;
    ImageView headerback;
    String uri;
    ContentResolver cr;
    RelativeLayout header_notification_rlt, contact_all_rlt, contact_hot_ten_rlt, datefrom_rlt;
    /**
     * showProgDialog creates this dialog and hideProgDialog dismisses it. The field holds only the
     * newest dialog created.
     */
    ProgressDialog progress_dialog;
    /**
     * This field is static. The loader's onPostExecute and the team DeleteTask replace it each
     * time they rebuild the team list.
     */
    public static Hot10AdapterNew hot10adapternew;
    LinearLayout contact_switchtext;
    /**
     * onPause saves the scroll positions of hot_temlist (state) and contact_list (state1) here.
     * Each DeleteTask restores the matching one after it sets a new adapter, so the list does not
     * jump back to the top.
     */
    Parcelable state, state1;
    /**
     * A personal load fills this list. BlockuserAdapter then holds the same object as its
     * friends_list.
     */
    ArrayList<Contacts_Entity> DbPersonal = new ArrayList<Contacts_Entity>();
    /**
     * This field is static. BlockuserAdapter's delete click calls notifyDataSetChanged on it, and
     * the personal DeleteTask replaces it after each delete.
     */
    public static BlockuserAdapter blockuseradapter;
    /**
     * onActivityCreated fills user_id from the stored response id before any view setup.
     */
    String user_id, status;
    /**
     * Each run of AsyncLoadData creates and opens a new handler here. Both adapters' DeleteTask
     * classes call this field, so at least one load must have run before a delete.
     */
    DatabaseHandler databaseHandler;
    int top;
    /**
     * The value 0 selects the team list and 1 selects the personal list. The loader reads it in
     * doInBackground and again in onPostExecute, so its value at each of those moments chooses the
     * branch.
     */
    int flagvalue = 0;
    int index;
    JSONObject jsonObject = null;
    /**
     * The team tab sets this to "DOWNLINE" and the personal tab sets it to "PULL".
     */
    String action = "DOWNLINE";

    /**
     * The layout is inflated without being attached to the container; the framework attaches it.
     * The views inside it are looked up later, in onActivityCreated, through the activity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.contacts, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The order matters here. InitUI needs the fragment layout already attached to the
        // activity, and INItAction needs the views that InitUI found, because it changes them and
        // starts the first load.
        super.onActivityCreated(savedInstanceState);
        user_id = PreferenceActivity.getResponseid(getActivity());
        InitUI();
        INItAction();
    }

    /**
     * Views are found through getActivity().findViewById, so the search covers the whole activity
     * view tree and not just this fragment's root. This only works after onCreateView's layout has
     * been attached.
     */
    private void InitUI() {
        datefrom_txt = (TextView) getActivity().findViewById(R.id.datefrom_txt);
        contact_hot_ten_rlt = (RelativeLayout) getActivity().findViewById(R.id.contact_hot_ten_rlt);
        contact_all_text = (TextView) getActivity().findViewById(R.id.contact_all_text);
        contact_hot_ten_text = (TextView) getActivity().findViewById(R.id.contact_hot_ten_text);
        contact_all_rlt = (RelativeLayout) getActivity().findViewById(R.id.contact_all_rlt);
        contact_list = (ListView) getActivity().findViewById(R.id.contact_list);
        header_title = (TextView) getActivity().findViewById(R.id.header_title);
        hot_temlist = (ListView) getActivity().findViewById(R.id.hot_temlist);
        contact_switchtext = (LinearLayout) getActivity().findViewById(R.id.contact_switchtext);
        // The tab bar is shown here explicitly, because the two tab click handlers in INItAction
        // are the only way this fragment switches lists.
        contact_switchtext.setVisibility(View.VISIBLE);

    }

    /*
     * save list view scroll position @ onPause
     */
    @Override
    public void onPause() {
        // Saves both lists' scroll states before the superclass call. Both adapters also call this
        // method directly when a row is deleted, to record the position that DeleteTask later
        // restores.
        Log.d("TAG", "saving listview state @ onPause");
        state = hot_temlist.onSaveInstanceState();
        state1 = contact_list.onSaveInstanceState();
        super.onPause();
    }

    /**
     * Puts the screen into the team-tab state, with the same steps the team tab click uses, and
     * starts the first load. It then attaches the click handlers for both tabs.
     */
    private void INItAction() {

        contact_list.setVisibility(View.GONE);
        hot_temlist.setVisibility(View.VISIBLE);
        // The selected tab gets the filled background drawable and the other tab gets the white
        // one. The two handlers below swap these drawables the same way.
        contact_hot_ten_rlt.setBackgroundResource(R.drawable.hot_ten_corner);
        // The selected tab gets white text on its coloured background; the other gets the
        // segment colour on white.
        contact_hot_ten_text.setTextColor(android.graphics.Color.WHITE);
        // On first display the personal tab is drawn as unselected: white background and the
        // segment colour for its text.
        contact_all_rlt.setBackgroundResource(R.drawable.all_white);
        contact_all_text.setTextColor(getResources().getColor(R.color.segment));
        // Both tab labels are set again on every switch, so each tab always shows the same title
        // whichever tab is selected.
        contact_hot_ten_text.setText(getString(R.string.hot_ten_fragment_team_list_title));
        contact_all_text.setText(R.string.hot_ten_fragment_personal_list_title);
        // Together with flagvalue 0, this marks the team list as the one being loaded.
        action = "DOWNLINE";
        flagvalue = 0;
        // The first load runs with flagvalue 0, so it fills Dbhot10list and binds the team
        // adapter.
        loadData();

        // The team tab click restores the team styling, shows hot_temlist, sets flagvalue to 0 and
        // reloads from the database.
        contact_hot_ten_rlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getcontlist is emptied on every team tab click, before the reload starts.
                getcontlist.clear();
                contact_hot_ten_rlt.setBackgroundResource(R.drawable.hot_ten_corner);
                contact_hot_ten_text.setTextColor(android.graphics.Color.WHITE);
                contact_all_rlt.setBackgroundResource(R.drawable.all_white);
                contact_all_text.setTextColor(getResources().getColor(R.color.segment));
                contact_hot_ten_text.setText(getString(R.string.hot_ten_fragment_team_list_title));
                contact_all_text.setText(R.string.hot_ten_fragment_personal_list_title);
                action = "DOWNLINE";
                contact_list.setVisibility(View.GONE);
                hot_temlist.setVisibility(View.VISIBLE);
                // flagvalue is set before loadData. If a load is already running, that load's
                // onPostExecute will still read this new value.
                flagvalue = 0;
                loadData();
            }
        });
        // The personal tab click mirrors the team handler: it swaps the tab drawables and colours,
        // shows contact_list, and reloads with flagvalue 1 and action "PULL".
        contact_all_rlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contact_all_rlt.setBackgroundResource(R.drawable.all_layoutcorner);
                contact_all_text.setTextColor(android.graphics.Color.WHITE);
                contact_hot_ten_rlt.setBackgroundResource(R.drawable.hot_ten_white);
                contact_hot_ten_text.setTextColor(getResources().getColor(R.color.segment));
                contact_hot_ten_text.setText(getString(R.string.hot_ten_fragment_team_list_title));
                contact_all_text.setText(R.string.hot_ten_fragment_personal_list_title);
                contact_list.setVisibility(View.VISIBLE);
                hot_temlist.setVisibility(View.GONE);
                action = "PULL";
                // With flagvalue 1, the loader calls GetPersonalDBContact and binds a
                // BlockuserAdapter to contact_list.
                flagvalue = 1;
                loadData();
            }
        });

    }
    /*
     * Load Data In Background
     */

    private void loadData() {
        // An AsyncTask instance can execute only once, so each load creates a new task. A request
        // made while the previous task is RUNNING is dropped. For example, two quick tab clicks
        // start one load, but flagvalue already holds the second tab's value.
        if (asyncLoad == null || asyncLoad.getStatus() != AsyncTask.Status.RUNNING) {
            asyncLoad = new AsyncLoadData();
            asyncLoad.execute();
        }

    }
    /*
     * Background Runnable thread
     */

    private class AsyncLoadData extends AsyncTask<String, Void, Void> {
        /**
         * AsyncLoadData does the database work on a background thread and hands the result to
         * onPostExecute through fields rather than through its return value. The show message goes
         * through mHandler, which belongs to the main thread, so the dialog is created on the UI
         * thread and not on this one.
         */
        @Override
        protected Void doInBackground(String... params) {
            mHandler.sendEmptyMessage(SHOW_DIALOG_BOX);
            try {
                try {
                    // A new DatabaseHandler is created and prepared on every load. An IOException
                    // from createdatabase becomes an Error, which the outer catch (Exception) does
                    // not catch, so that Error leaves doInBackground.
                    databaseHandler = new DatabaseHandler(getActivity());
                    databaseHandler.createdatabase();
                } catch (IOException ioe) {
                    throw new Error("Unable to create database");
                }
                try {
                    // android.database.SQLException is a RuntimeException. When opendatabase
                    // throws it again here, the outer catch below takes it and prints it. No list
                    // is loaded, and the fields keep their previous contents.
                    databaseHandler.opendatabase();
                } catch (SQLException sqle) {
                    throw sqle;
                }

                // flagvalue picks which table is read. Any other value loads nothing, and
                // onPostExecute then also does nothing but hide the dialog.
                if (flagvalue == 0) {

                    // Fetching Downlines

                    try {
                        // This assigns a new list to the static field. A team adapter built
                        // earlier keeps its reference to the old list until onPostExecute builds a
                        // new adapter.
                        Dbhot10list = databaseHandler.getHot10ListFromDB();
                        // Logs each row's name, score, user name and date, separated by spaces, as
                        // read from the database.
                        for (int i = 0; i < Dbhot10list.size(); i++) {
                            String nn = Dbhot10list.get(i).getName() + " " + Dbhot10list.get(i).getTotal_ans() + " " + Dbhot10list.get(i).getUser_name() + " " + Dbhot10list.get(i).getDate();

                            Log.d("!!!!!!", nn + "");
                        }
                    } catch (Exception e) {
                    }
                } else if (flagvalue == 1) {
                    // Fetching Pull

                    DbPersonal = databaseHandler.GetPersonalDBContact();

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is returned through Dbhot10list or DbPersonal, not through the return
            // value, which is always null.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The progress dialog is hidden first, so the dialogs and lists shown below are not
            // covered by it.
            mHandler.sendEmptyMessage(HIDE_DIALOG_BOX);

            super.onPostExecute(result);

            // This branch binds the team list. Any exception inside it, such as a null
            // Dbhot10list, is caught and ignored, leaving the screen as it was.
            if (flagvalue == 0) {// Settnig Downlines adoter listview

                try {
                    // An empty team list hides both lists and shows the hot_dialogue_show dialog
                    // with the strings read just below.
                    if (Dbhot10list.size() == 0) {
                        String title = getString(R.string.hot_ten_fragment_show_dialog_title);
                        String mesage = getString(R.string.hot_list_recieve_dialog_msg);
                        contact_list.setVisibility(View.GONE);
                        hot_temlist.setVisibility(View.GONE);
                        OnShowProgressBar(title, mesage);
                    } else {

                        hot_temlist.setVisibility(View.VISIBLE);
                        contact_list.setVisibility(View.GONE);
                        // The old adapter is detached before the list is sorted, so the ListView
                        // is not attached to an adapter whose list is being reordered.
                        hot_temlist.setAdapter(null);
                        // This sorts the shared static list in place by ShortDateWise. Dates are
                        // compared as strings, so the order is character order. For example, "10"
                        // sorts before "9", because '1' comes before '9'.
                        Collections.sort(Dbhot10list, new ShortDateWise());
                        // The new adapter holds Dbhot10list itself, which is why row deletes made
                        // in the adapter also change this field.
                        hot10adapternew = new Hot10AdapterNew(getActivity(), Dbhot10list);
                        hot_temlist.setAdapter(hot10adapternew);
                    }
                } catch (Exception e) {
                }

            } else if (flagvalue == 1) {
                // The personal list is made visible before the empty check. It stays on screen,
                // with its current adapter, even when no rows were loaded.
                contact_list.setVisibility(View.VISIBLE);
                hot_temlist.setVisibility(View.GONE);
                // Setting Personal adoter listview

                if (DbPersonal.size() == 0) {

                    // For an empty personal list, contact_list stays visible and the no-contact
                    // dialog is shown on top of it. The adapter is not replaced.
                    contact_list.setVisibility(View.VISIBLE);
                    hot_temlist.setVisibility(View.GONE);
                    OnShowProgressCOntact();
                } else {
                    // A new BlockuserAdapter is built on DbPersonal and bound in place of any
                    // previous one.
                    contact_list.setAdapter(null);
                    blockuseradapter = new BlockuserAdapter(getActivity(), DbPersonal);
                    contact_list.setAdapter(blockuseradapter);
                }

            }

        }

    }
    /*
     * Handler to show & hide progress
     */

    Handler mHandler = new Handler(new Handler.Callback() {

        // The handler runs on the main thread, because it is created there when the fragment's
        // fields are initialised. Background code can therefore send SHOW_DIALOG_BOX or
        // HIDE_DIALOG_BOX and have the dialog touched safely on the UI thread.
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {

            // SHOW_DIALOG_BOX (0) creates and shows a new progress dialog.
            case SHOW_DIALOG_BOX:
                showProgDialog();
                break;

            // HIDE_DIALOG_BOX (1) dismisses the dialog stored in progress_dialog.
            case HIDE_DIALOG_BOX:

                hideProgDialog();

                break;

            default:
                break;
            }

            // Returning false lets Handler.handleMessage run after this callback, and that method
            // is not overridden here.
            return false;
        }
    });
    /*
     * Show Progress Dialog
     */

    private void showProgDialog() {
        // On Honeycomb and later the dialog uses the Holo light theme, and on older versions it
        // uses the default theme. Any failure, such as a detached activity, is printed and no
        // dialog is shown.
        try {
            Log.d("inside", " showProgdialog");
            progress_dialog = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                progress_dialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT); // Context,
                                                                                                       // Theme
            } else {
                progress_dialog = new ProgressDialog(getActivity());
            }
            // The message is the loading string with "..." added to the end.
            progress_dialog.setMessage(getString(R.string.video_progress_loading_text) + "...");
            // The dialog cannot be cancelled with the back key, so only a HIDE_DIALOG_BOX message,
            // sent from onPostExecute, closes it.
            progress_dialog.setCancelable(false);
            progress_dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Show Progress Dialog when there is no contact
     */

    public void OnShowProgressCOntact() {
        // Shows a title-less dialog with a transparent window background, so that the
        // contact_dialogue layout draws its own shape. The close icon is hidden, which leaves the
        // button (or the back key) to dismiss it.
        final Dialog dialogg = new Dialog(getActivity());
        dialogg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogg.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogg.setContentView(R.layout.contact_dialogue);
        // These two views are not written here, so the dialog shows whatever text the
        // contact_dialogue layout defines.
        TextView dialog_title = (TextView) dialogg.findViewById(R.id.dialog_title);
        TextView message_text = (TextView) dialogg.findViewById(R.id.message_text);
        Button yescont_btn = (Button) dialogg.findViewById(R.id.dialog_yes_continue_btn);
        ImageView endcall_popup_close = (ImageView) dialogg.findViewById(R.id.endcall_popup_close);
        endcall_popup_close.setVisibility(View.GONE);
        yescont_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogg.dismiss();
            }
        });
        dialogg.show();

    }

    /*
     * Hide Progress Dialog
     */
    private void hideProgDialog() {
        // Dismisses the dialog only if one exists and is showing, so a HIDE message without a
        // prior SHOW does nothing. Exceptions, for example after the activity has gone, are
        // ignored.
        try {
            Log.d("inside", " hideProgdialog");
            if (progress_dialog != null && progress_dialog.isShowing()) {
                progress_dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /*
     * Show Progress Dialog when there is no hot ten in downline
     */
    private void OnShowProgressBar(String title, String mesage) {
        // Works like OnShowProgressCOntact, but uses the hot_dialogue_show layout and fills in the
        // title and message passed by the caller. The loader calls it when the team list is empty.
        final Dialog dialogg = new Dialog(getActivity());
        dialogg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogg.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogg.setContentView(R.layout.hot_dialogue_show);
        TextView dialog_title = (TextView) dialogg.findViewById(R.id.dialog_title);
        TextView message_text = (TextView) dialogg.findViewById(R.id.message_text);
        dialog_title.setText(title);
        message_text.setText(mesage);
        Button yescont_btn = (Button) dialogg.findViewById(R.id.dialog_yes_continue_btn);
        ImageView endcall_popup_close = (ImageView) dialogg.findViewById(R.id.endcall_popup_close);
        endcall_popup_close.setVisibility(View.GONE);
        yescont_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogg.dismiss();
            }
        });

        dialogg.show();

    }

    /*
     * Adapter To show Downlines
     */
    public class Hot10AdapterNew extends BaseAdapter {

        /**
         * Hot10AdapterNew draws the team list. Each row has the name, an optional date and user
         * name, and two score badges. Taps open TakeAction_Activity, a tap on message_relative
         * deletes the row, and swipes switch between the two halves of the row.
         */
        private Activity activity;
        private LayoutInflater mlayLayoutInflater;
        /**
         * name is written by the delete click and read by DeleteTask's background step. Because it
         * is a field of the adapter, the task reads whatever name was stored last.
         */
        String user_id, response_id, user_msg, id, time, name, msg1, other_id, img;
        String token = "YOUR_API_TOKEN";
        String action = "PUSH";
        /**
         * pDialog is the progress dialog that DeleteTask shows during a delete.
         */
        ProgressDialog pDialog;
        /**
         * A single holder field is reassigned on every getView call. It only stays correct within
         * the current call, because each row's own holder lives in that row's tag.
         */
        private ViewHolder holder;
        /**
         * This is the list object that was passed in, not a copy. For the team list that object is
         * Dbhot10list, so removals here also change the fragment's field.
         */
        ArrayList<Contacts_Entity> FreshHotTenList;
        /**
         * DeleteTask deletes the row stored in name from the database on a background thread, then
         * rebuilds the list on the UI thread.
         */
        class DeleteTask extends AsyncTask<String, String, String> {
            View hhh;
            int pos;

            @Override
            @SuppressLint("InlinedApi")
            protected void onPreExecute() {
                // On Honeycomb and later the dialog uses the Holo light theme. Unlike the load
                // dialog, this one can be cancelled with back.
                super.onPreExecute();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    pDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_LIGHT); // Context,
                                                                                             // Theme
                } else {
                    pDialog = new ProgressDialog(activity);
                }
                pDialog.setMessage(getString(R.string.please_wait_string));
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            protected String doInBackground(String... params) {

                try {
                    // Deletes by the stored name. Any exception is ignored, and the row has
                    // already been removed from the screen whether or not this succeeds.
                    databaseHandler.deleteHot10user(name);
                } catch (Exception e) {

                }

                // Nothing is returned; onPostExecute receives null.
                return null;
            }

            /**
             * After completing background task Dismiss the progress dialog
             * **/
            @Override
            protected void onPostExecute(String file_url) {
                // The dialog closes, and the adapter is rebuilt from the same list object, which
                // no longer contains the removed row.
                pDialog.dismiss();
                hot_temlist.setAdapter(null);
                hot10adapternew = new Hot10AdapterNew(getActivity(), FreshHotTenList);
                hot_temlist.setAdapter(hot10adapternew);

                // If the direct onPause call made in the click handler saved a scroll state, it is
                // applied here, so the list keeps its position after the new adapter is set.
                if (state != null) {
                    Log.d("TAG11111111111", "trying to restore listview state..");
                    hot_temlist.onRestoreInstanceState(state);
                }

            }
        }

        /**
         * Keeps the activity and the caller's list, and reads both stored ids. An exception is
         * printed and leaves the fields not yet set at that point still null.
         */
        public Hot10AdapterNew(Activity activity, ArrayList<Contacts_Entity> message_list) {
            try {
                this.activity = activity;
                this.FreshHotTenList = message_list;
                mlayLayoutInflater = LayoutInflater.from(this.activity);
                response_id = PreferenceActivity.getResponseid(activity);
                user_id = PreferenceActivity.getUserid(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getCount() {
            // The row count is the current size of the shared list, so removals in the delete
            // click change it before the list is redrawn.
            return FreshHotTenList.size();
        }

        @Override
        public Object getItem(int index) {
            // Always returns null. Rows read FreshHotTenList directly by position instead of
            // through getItem.
            return null;
        }

        @Override
        public long getItemId(int index) {
            // The row id is the position, so ids change when a row above is removed.
            return index;
        }

        /**
         * Builds or reuses a row view, fills the text and badge colours from the score, and
         * attaches new click and swipe listeners on every call. Recycled views keep any text or
         * colour that a later branch does not overwrite.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when there is no recycled view. It is inflated with a
            // null parent, so the root layout's size parameters from the XML are not applied.
            if (convertView == null) {
                convertView = mlayLayoutInflater.inflate(R.layout.hot10newitemlist, null);
                holder = new ViewHolder();
                holder.horizontal = (HorizontalScrollView) convertView.findViewById(R.id.horizontal);
                holder.upper_relative = (RelativeLayout) convertView.findViewById(R.id.upper_relative);
                holder.block_bottom_linear = (LinearLayout) convertView.findViewById(R.id.block_bottom_linear);
                holder.message_img = (ImageView) convertView.findViewById(R.id.message_img);
                holder.message_time = (TextView) convertView.findViewById(R.id.message_time);
                holder.message_user_name = (TextView) convertView.findViewById(R.id.message_user_name);
                holder.message_relative = (RelativeLayout) convertView.findViewById(R.id.message_relative);
                holder.message_user_name_two = (TextView) convertView.findViewById(R.id.message_user_name_two);
                holder.lnn = (RelativeLayout) convertView.findViewById(R.id.lnn);
                holder.rel_new = (RelativeLayout) convertView.findViewById(R.id.rel_new);
                holder.hot_ten_score_numthoten = (TextView) convertView.findViewById(R.id.hot_ten_score_numthoten);
                holder.relativeLayout1_scorebggghotten = (RelativeLayout) convertView.findViewById(R.id.relativeLayout1_scorebggghotten);
                holder.date_username = (TextView) convertView.findViewById(R.id.date_username);
                holder.username_only = (TextView) convertView.findViewById(R.id.username_only);

                holder.hot_ten_score_numtext_second = (TextView) convertView.findViewById(R.id.hot_ten_score_numtext_second);
                holder.relativeLayout1_scorebnew = (RelativeLayout) convertView.findViewById(R.id.relativeLayout1_scorebnew_slide);
                holder.date_showsecond = (TextView) convertView.findViewById(R.id.date_showsecond);
                // These two views are made visible when the row is created. The date check below
                // hides them or shows them again for each row drawn.
                holder.date_username.setVisibility(View.VISIBLE);
                holder.username_only.setVisibility(View.VISIBLE);

                holder.username_showsecond = (TextView) convertView.findViewById(R.id.username_showsecond);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The name appears in both halves of the row.
            holder.message_user_name.setText(FreshHotTenList.get(position).getName());
            holder.message_user_name_two.setText(FreshHotTenList.get(position).getName());

            Log.d("BeforeIFFF", FreshHotTenList.get(position).getDate() + " " + FreshHotTenList.get(position).getUser_name());

            // When both the date and the user name are missing, the date and user-name views are
            // hidden and only the front badge is coloured. If only one of them is null, the else
            // branch runs instead.
            if ((FreshHotTenList.get(position).getDate() == null) && (FreshHotTenList.get(position).getUser_name() == null)) {
                holder.date_username.setVisibility(View.GONE);
                holder.username_only.setVisibility(View.GONE);

                try {
                    // Scores are matched as exact strings in quarter steps: "10" or "10.00" is
                    // green, 7 to 9.75 is blue, 4 to 6.75 is yellow, and 1 to 3.75 is red. Any
                    // other text, such as "0" or "8.3", matches no band and leaves the badge as a
                    // recycled view last drew it.
                    if (FreshHotTenList.get(position).getTotal_ans().equals("10") || FreshHotTenList.get(position).getTotal_ans().equals("10.00")) {
                        // green
                        holder.relativeLayout1_scorebggghotten.setBackgroundResource(R.drawable.score_green_bg_2x);
                        // The badge text colour matches its background band.
                        holder.hot_ten_score_numthoten.setTextColor(activity.getResources().getColor(R.color.greencircle));
                        String totalans = FreshHotTenList.get(position).getTotal_ans();
                        // The string is parsed as a float and rounded half up. For example, "9.50"
                        // becomes 10 and "4.25" becomes 4, so a badge can show a number from the
                        // next band.
                        float valueforlocal = Float.parseFloat(totalans);
                        int newvalue = Math.round(valueforlocal);

                        holder.hot_ten_score_numthoten.setText("" + newvalue);

                    }
                    // Blue
                    if (FreshHotTenList.get(position).getTotal_ans().equals("9") || FreshHotTenList.get(position).getTotal_ans().equals("9.25") || FreshHotTenList.get(position).getTotal_ans().equals("9.00") || FreshHotTenList.get(position).getTotal_ans().equals("9.50") || FreshHotTenList.get(position).getTotal_ans().equals("9.75") || FreshHotTenList.get(position).getTotal_ans().equals("8") || FreshHotTenList.get(position).getTotal_ans().equals("8.00") || FreshHotTenList.get(position).getTotal_ans().equals("8.25") || FreshHotTenList.get(position).getTotal_ans().equals("8.50") || FreshHotTenList.get(position).getTotal_ans().equals("8.75") || FreshHotTenList.get(position).getTotal_ans().equals("7") || FreshHotTenList.get(position).getTotal_ans().equals("7.00") || FreshHotTenList.get(position).getTotal_ans().equals("7.25") || FreshHotTenList.get(position).getTotal_ans().equals("7.50") || FreshHotTenList.get(position).getTotal_ans().equals("7.75")) {

                        // Blue band, for scores from 7 to 9.75: same steps as green, with the blue
                        // drawable and colour.
                        holder.relativeLayout1_scorebggghotten.setBackgroundResource(R.drawable.score_blue_bg_2x);
                        holder.hot_ten_score_numthoten.setTextColor(activity.getResources().getColor(R.color.bluecircle));
                        String totalans = FreshHotTenList.get(position).getTotal_ans();
                        float valueforlocal = Float.parseFloat(totalans);
                        int newvalue = Math.round(valueforlocal);

                        holder.hot_ten_score_numthoten.setText("" + newvalue);

                    }
                    // yellow
                    if (FreshHotTenList.get(position).getTotal_ans().equals("6") || FreshHotTenList.get(position).getTotal_ans().equals("6.00") || FreshHotTenList.get(position).getTotal_ans().equals("6.25") || FreshHotTenList.get(position).getTotal_ans().equals("6.50") || FreshHotTenList.get(position).getTotal_ans().equals("6.75") || FreshHotTenList.get(position).getTotal_ans().equals("5") || FreshHotTenList.get(position).getTotal_ans().equals("5.00") || FreshHotTenList.get(position).getTotal_ans().equals("5.25") || FreshHotTenList.get(position).getTotal_ans().equals("5.50") || FreshHotTenList.get(position).getTotal_ans().equals("5.75") || FreshHotTenList.get(position).getTotal_ans().equals("4") || FreshHotTenList.get(position).getTotal_ans().equals("4.25") || FreshHotTenList.get(position).getTotal_ans().equals("4.00") || FreshHotTenList.get(position).getTotal_ans().equals("4.50") || FreshHotTenList.get(position).getTotal_ans().equals("4.75")) {

                        // Yellow band, for scores from 4 to 6.75: same steps as the other bands.
                        holder.relativeLayout1_scorebggghotten.setBackgroundResource(R.drawable.score_yellow_bg_2x);
                        holder.hot_ten_score_numthoten.setTextColor(activity.getResources().getColor(R.color.yellowcircle));
                        String totalans = FreshHotTenList.get(position).getTotal_ans();
                        float valueforlocal = Float.parseFloat(totalans);
                        int newvalue = Math.round(valueforlocal);

                        holder.hot_ten_score_numthoten.setText("" + newvalue);

                    }

                    // Red band, for 1 to 3.75. A null score throws inside these checks, the try
                    // catches it, and the badge is left unchanged.
                    if (FreshHotTenList.get(position).getTotal_ans().equals("3") || FreshHotTenList.get(position).getTotal_ans().equals("3.00") || FreshHotTenList.get(position).getTotal_ans().equals("3.25") || FreshHotTenList.get(position).getTotal_ans().equals("3.50") || FreshHotTenList.get(position).getTotal_ans().equals("3.75") || FreshHotTenList.get(position).getTotal_ans().equals("2") || FreshHotTenList.get(position).getTotal_ans().equals("2.00") || FreshHotTenList.get(position).getTotal_ans().equals("2.25") || FreshHotTenList.get(position).getTotal_ans().equals("2.50") || FreshHotTenList.get(position).getTotal_ans().equals("2.75") || FreshHotTenList.get(position).getTotal_ans().equals("1") || FreshHotTenList.get(position).getTotal_ans().equals("1.00") || FreshHotTenList.get(position).getTotal_ans().equals("1.25") || FreshHotTenList.get(position).getTotal_ans().equals("1.50") || FreshHotTenList.get(position).getTotal_ans().equals("1.75")) {

                        holder.relativeLayout1_scorebggghotten.setBackgroundResource(R.drawable.score_red_bg_new);
                        holder.hot_ten_score_numthoten.setTextColor(activity.getResources().getColor(R.color.redcircle));
                        String totalans = FreshHotTenList.get(position).getTotal_ans();
                        float valueforlocal = Float.parseFloat(totalans);
                        int newvalue = Math.round(valueforlocal);

                        holder.hot_ten_score_numthoten.setText("" + newvalue);
                        // red

                    }
                } catch (Exception e) {

                }

            } else {
                // If at least one of the date and user name is present, both views are shown
                // again, because a recycled row may have had them hidden.
                holder.date_username.setVisibility(View.VISIBLE);
                holder.username_only.setVisibility(View.VISIBLE);
                Log.d("ater", FreshHotTenList.get(position).getDate() + " " + FreshHotTenList.get(position).getUser_name() + " " + FreshHotTenList.get(position).getName() + " " + FreshHotTenList.get(position).getTotal_ans());

                try {
                    // The front badge is coloured here with the same string bands and rounding as
                    // in the branch above.
                    if (FreshHotTenList.get(position).getTotal_ans().equals("10") || FreshHotTenList.get(position).getTotal_ans().equals("10.00")) {
                        // green
                        holder.relativeLayout1_scorebggghotten.setBackgroundResource(R.drawable.score_green_bg_2x);
                        holder.hot_ten_score_numthoten.setTextColor(activity.getResources().getColor(R.color.greencircle));
                        String totalans = FreshHotTenList.get(position).getTotal_ans();
                        float valueforlocal = Float.parseFloat(totalans);
                        int newvalue = Math.round(valueforlocal);

                        holder.hot_ten_score_numthoten.setText("" + newvalue);
                        Log.d("GREEM", "Green " + FreshHotTenList.get(position).getTotal_ans());

                    }
                    // blue
                    if (FreshHotTenList.get(position).getTotal_ans().equals("9") || FreshHotTenList.get(position).getTotal_ans().equals("9.25") || FreshHotTenList.get(position).getTotal_ans().equals("9.00") || FreshHotTenList.get(position).getTotal_ans().equals("9.50") || FreshHotTenList.get(position).getTotal_ans().equals("9.75") || FreshHotTenList.get(position).getTotal_ans().equals("8") || FreshHotTenList.get(position).getTotal_ans().equals("8.00") || FreshHotTenList.get(position).getTotal_ans().equals("8.25") || FreshHotTenList.get(position).getTotal_ans().equals("8.50") || FreshHotTenList.get(position).getTotal_ans().equals("8.75") || FreshHotTenList.get(position).getTotal_ans().equals("7") || FreshHotTenList.get(position).getTotal_ans().equals("7.00") || FreshHotTenList.get(position).getTotal_ans().equals("7.25") || FreshHotTenList.get(position).getTotal_ans().equals("7.50") || FreshHotTenList.get(position).getTotal_ans().equals("7.75")) {

                        // Blue band, for 7 to 9.75, the same as in the branch above.
                        holder.relativeLayout1_scorebggghotten.setBackgroundResource(R.drawable.score_blue_bg_2x);
                        holder.hot_ten_score_numthoten.setTextColor(activity.getResources().getColor(R.color.bluecircle));
                        String totalans = FreshHotTenList.get(position).getTotal_ans();
                        float valueforlocal = Float.parseFloat(totalans);
                        int newvalue = Math.round(valueforlocal);

                        holder.hot_ten_score_numthoten.setText("" + newvalue);
                        Log.d("blue", "blue");

                    }
                    // yellow
                    if (FreshHotTenList.get(position).getTotal_ans().equals("6") || FreshHotTenList.get(position).getTotal_ans().equals("6.00") || FreshHotTenList.get(position).getTotal_ans().equals("6.25") || FreshHotTenList.get(position).getTotal_ans().equals("6.50") || FreshHotTenList.get(position).getTotal_ans().equals("6.75") || FreshHotTenList.get(position).getTotal_ans().equals("5") || FreshHotTenList.get(position).getTotal_ans().equals("5.00") || FreshHotTenList.get(position).getTotal_ans().equals("5.50") || FreshHotTenList.get(position).getTotal_ans().equals("5.25") || FreshHotTenList.get(position).getTotal_ans().equals("5.75") || FreshHotTenList.get(position).getTotal_ans().equals("4") || FreshHotTenList.get(position).getTotal_ans().equals("4.00") || FreshHotTenList.get(position).getTotal_ans().equals("4.25") || FreshHotTenList.get(position).getTotal_ans().equals("4.50") || FreshHotTenList.get(position).getTotal_ans().equals("4.50") || FreshHotTenList.get(position).getTotal_ans().equals("4.75")) {

                        // Yellow band, for 4 to 6.75.
                        holder.relativeLayout1_scorebggghotten.setBackgroundResource(R.drawable.score_yellow_bg_2x);
                        holder.hot_ten_score_numthoten.setTextColor(activity.getResources().getColor(R.color.yellowcircle));
                        String totalans = FreshHotTenList.get(position).getTotal_ans();
                        float valueforlocal = Float.parseFloat(totalans);
                        int newvalue = Math.round(valueforlocal);

                        holder.hot_ten_score_numthoten.setText("" + newvalue);
                        Log.d("yelliw", "yellow");

                    }

                    // Red band, for 1 to 3.75. A null score is caught and the badge is left
                    // unchanged.
                    if (FreshHotTenList.get(position).getTotal_ans().equals("3") || FreshHotTenList.get(position).getTotal_ans().equals("3.00") || FreshHotTenList.get(position).getTotal_ans().equals("3.25") || FreshHotTenList.get(position).getTotal_ans().equals("3.50") || FreshHotTenList.get(position).getTotal_ans().equals("3.75") || FreshHotTenList.get(position).getTotal_ans().equals("2") || FreshHotTenList.get(position).getTotal_ans().equals("2.00") || FreshHotTenList.get(position).getTotal_ans().equals("2.25") || FreshHotTenList.get(position).getTotal_ans().equals("2.50") || FreshHotTenList.get(position).getTotal_ans().equals("2.75") || FreshHotTenList.get(position).getTotal_ans().equals("1") || FreshHotTenList.get(position).getTotal_ans().equals("1.00") || FreshHotTenList.get(position).getTotal_ans().equals("1.25") || FreshHotTenList.get(position).getTotal_ans().equals("1.50") || FreshHotTenList.get(position).getTotal_ans().equals("1.75")) {

                        holder.relativeLayout1_scorebggghotten.setBackgroundResource(R.drawable.score_red_bg_new);
                        holder.hot_ten_score_numthoten.setTextColor(activity.getResources().getColor(R.color.redcircle));
                        String totalans = FreshHotTenList.get(position).getTotal_ans();
                        float valueforlocal = Float.parseFloat(totalans);
                        int newvalue = Math.round(valueforlocal);

                        holder.hot_ten_score_numthoten.setText("" + newvalue);
                        Log.d("red", "red");

                    }
                } catch (Exception e) {

                }

                // The empty-string prefix turns a single missing value into the text "null". For
                // example, a row with a user name but no date shows "null" in date_username.
                holder.date_username.setText("" + FreshHotTenList.get(position).getDate());
                holder.username_only.setText("" + FreshHotTenList.get(position).getUser_name());

            }

            // Fills the second half of the row: its date, its user name and its badge. These are
            // set only when the score falls in a band, so an unmatched score leaves what a
            // recycled view held.
            try {
                if (FreshHotTenList.get(position).getTotal_ans().equals("10") || FreshHotTenList.get(position).getTotal_ans().equals("10.00")) {

                    // setText on a null date or user name gives an empty field here, because no
                    // string prefix is added.
                    holder.date_showsecond.setText(FreshHotTenList.get(position).getDate());
                    holder.username_showsecond.setText(FreshHotTenList.get(position).getUser_name());

                    // Green, for "10" or "10.00", on the second badge.
                    holder.relativeLayout1_scorebnew.setBackgroundResource(R.drawable.score_green_bg_2x);
                    holder.hot_ten_score_numtext_second.setTextColor(activity.getResources().getColor(R.color.greencircle));
                    String totalans = FreshHotTenList.get(position).getTotal_ans();
                    float valueforlocal = Float.parseFloat(totalans);
                    int newvalue = Math.round(valueforlocal);
                    holder.hot_ten_score_numtext_second.setText("" + newvalue);

                }
                // blue
                if (FreshHotTenList.get(position).getTotal_ans().equals("9") || FreshHotTenList.get(position).getTotal_ans().equals("9.25") || FreshHotTenList.get(position).getTotal_ans().equals("9.00") || FreshHotTenList.get(position).getTotal_ans().equals("9.50") || FreshHotTenList.get(position).getTotal_ans().equals("9.75") || FreshHotTenList.get(position).getTotal_ans().equals("8") || FreshHotTenList.get(position).getTotal_ans().equals("8.00") || FreshHotTenList.get(position).getTotal_ans().equals("8.25") || FreshHotTenList.get(position).getTotal_ans().equals("8.50") || FreshHotTenList.get(position).getTotal_ans().equals("8.75") || FreshHotTenList.get(position).getTotal_ans().equals("7") || FreshHotTenList.get(position).getTotal_ans().equals("7.00") || FreshHotTenList.get(position).getTotal_ans().equals("7.25") || FreshHotTenList.get(position).getTotal_ans().equals("7.50") || FreshHotTenList.get(position).getTotal_ans().equals("7.75")) {

                    // Blue band, for 7 to 9.75, on the second half.
                    holder.date_showsecond.setText(FreshHotTenList.get(position).getDate());
                    holder.username_showsecond.setText(FreshHotTenList.get(position).getUser_name());

                    holder.relativeLayout1_scorebnew.setBackgroundResource(R.drawable.score_blue_bg_2x);
                    holder.hot_ten_score_numtext_second.setTextColor(activity.getResources().getColor(R.color.bluecircle));
                    String totalans = FreshHotTenList.get(position).getTotal_ans();
                    float valueforlocal = Float.parseFloat(totalans);
                    int newvalue = Math.round(valueforlocal);
                    holder.hot_ten_score_numtext_second.setText("" + newvalue);

                }
                // yellow
                if (FreshHotTenList.get(position).getTotal_ans().equals("6") || FreshHotTenList.get(position).getTotal_ans().equals("6.00") || FreshHotTenList.get(position).getTotal_ans().equals("6.25") || FreshHotTenList.get(position).getTotal_ans().equals("6.50") || FreshHotTenList.get(position).getTotal_ans().equals("6.75") || FreshHotTenList.get(position).getTotal_ans().equals("5") || FreshHotTenList.get(position).getTotal_ans().equals("5.00") || FreshHotTenList.get(position).getTotal_ans().equals("5.25") || FreshHotTenList.get(position).getTotal_ans().equals("5.50") || FreshHotTenList.get(position).getTotal_ans().equals("5.75") || FreshHotTenList.get(position).getTotal_ans().equals("4") || FreshHotTenList.get(position).getTotal_ans().equals("4.00") || FreshHotTenList.get(position).getTotal_ans().equals("4.25") || FreshHotTenList.get(position).getTotal_ans().equals("4.50") || FreshHotTenList.get(position).getTotal_ans().equals("4.50") || FreshHotTenList.get(position).getTotal_ans().equals("4.75")) {

                    // Yellow band, for 4 to 6.75, on the second half.
                    holder.date_showsecond.setText(FreshHotTenList.get(position).getDate());
                    holder.username_showsecond.setText(FreshHotTenList.get(position).getUser_name());

                    holder.relativeLayout1_scorebnew.setBackgroundResource(R.drawable.score_yellow_bg_2x);
                    holder.hot_ten_score_numtext_second.setTextColor(activity.getResources().getColor(R.color.yellowcircle));
                    String totalans = FreshHotTenList.get(position).getTotal_ans();
                    float valueforlocal = Float.parseFloat(totalans);
                    int newvalue = Math.round(valueforlocal);
                    holder.hot_ten_score_numtext_second.setText("" + newvalue);

                }
                // red
                if (FreshHotTenList.get(position).getTotal_ans().equals("3") || FreshHotTenList.get(position).getTotal_ans().equals("3.00") || FreshHotTenList.get(position).getTotal_ans().equals("3.25") || FreshHotTenList.get(position).getTotal_ans().equals("3.50") || FreshHotTenList.get(position).getTotal_ans().equals("3.75") || FreshHotTenList.get(position).getTotal_ans().equals("2") || FreshHotTenList.get(position).getTotal_ans().equals("2.00") || FreshHotTenList.get(position).getTotal_ans().equals("2.25") || FreshHotTenList.get(position).getTotal_ans().equals("2.50") || FreshHotTenList.get(position).getTotal_ans().equals("2.75") || FreshHotTenList.get(position).getTotal_ans().equals("1") || FreshHotTenList.get(position).getTotal_ans().equals("1.00") || FreshHotTenList.get(position).getTotal_ans().equals("1.25") || FreshHotTenList.get(position).getTotal_ans().equals("1.50") || FreshHotTenList.get(position).getTotal_ans().equals("1.75")) {

                    // Red band, for 1 to 3.75, on the second half.
                    holder.date_showsecond.setText(FreshHotTenList.get(position).getDate());
                    holder.username_showsecond.setText(FreshHotTenList.get(position).getUser_name());

                    holder.relativeLayout1_scorebnew.setBackgroundResource(R.drawable.score_red_bg_new);
                    holder.hot_ten_score_numtext_second.setTextColor(activity.getResources().getColor(R.color.redcircle));
                    String totalans = FreshHotTenList.get(position).getTotal_ans();
                    float valueforlocal = Float.parseFloat(totalans);
                    int newvalue = Math.round(valueforlocal);
                    holder.hot_ten_score_numtext_second.setText("" + newvalue);

                }
            } catch (Exception e) {

            }

            // Tapping the front badge opens TakeAction_Activity with the row's full name, phone,
            // first name and contact id. Three other views below start the same activity with the
            // same extras.
            holder.relativeLayout1_scorebggghotten.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("inside he click", "insiode the click");
                    String[] Full_name;
                    String F_name = null;
                    try {
                        // The first name is the first token when splitting on single spaces. For
                        // example, "Ana Maria Lopez" gives "Ana" and "Ana" gives "Ana". A leading
                        // space gives an empty first token, and a null name throws, is caught, and
                        // leaves F_name null.
                        Full_name = FreshHotTenList.get(position).getName().split(" ");
                        int l = Full_name.length;
                        if (l == 1) {
                            F_name = Full_name[0];
                        } else {
                            F_name = Full_name[0];
                            String L_name = Full_name[1];

                        }
                    } catch (Exception e) {

                    }
                    // The extras are read from the list at click time, by the position captured
                    // when the view was bound.
                    Intent intent = new Intent(activity, TakeAction_Activity.class);
                    intent.putExtra("name", FreshHotTenList.get(position).getName());
                    intent.putExtra("phone", FreshHotTenList.get(position).getPhone());
                    intent.putExtra("firstname", F_name);
                    intent.putExtra("id", FreshHotTenList.get(position).getContct_id());
                    activity.startActivity(intent);

                }
            });

            // Tapping the date view opens the same screen with the same extras as the badge.
            holder.date_username.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] Full_name;
                    String F_name = null;
                    try {
                        Full_name = FreshHotTenList.get(position).getName().split(" ");
                        int l = Full_name.length;
                        if (l == 1) {
                            F_name = Full_name[0];
                        } else {
                            F_name = Full_name[0];
                            String L_name = Full_name[1];

                        }
                    } catch (Exception e) {

                    }
                    Intent intent = new Intent(activity, TakeAction_Activity.class);
                    intent.putExtra("name", FreshHotTenList.get(position).getName());
                    intent.putExtra("phone", FreshHotTenList.get(position).getPhone());
                    intent.putExtra("firstname", F_name);
                    intent.putExtra("id", FreshHotTenList.get(position).getContct_id());
                    activity.startActivity(intent);

                }
            });

            // Tapping the front name opens the same screen as the badge.
            holder.message_user_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] Full_name;
                    String F_name = null;
                    try {
                        Full_name = FreshHotTenList.get(position).getName().split(" ");
                        int l = Full_name.length;
                        if (l == 1) {
                            F_name = Full_name[0];
                        } else {
                            F_name = Full_name[0];
                            String L_name = Full_name[1];

                        }
                    } catch (Exception e) {

                    }
                    Intent intent = new Intent(activity, TakeAction_Activity.class);
                    intent.putExtra("name", FreshHotTenList.get(position).getName());
                    intent.putExtra("phone", FreshHotTenList.get(position).getPhone());
                    intent.putExtra("firstname", F_name);
                    intent.putExtra("id", FreshHotTenList.get(position).getContct_id());
                    activity.startActivity(intent);

                }
            });
            // Tapping the image opens the same screen as the badge.
            holder.message_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("hewlloo", "hello");
                    String[] Full_name;
                    String F_name = null;
                    try {
                        Full_name = FreshHotTenList.get(position).getName().split(" ");
                        int l = Full_name.length;
                        if (l == 1) {
                            F_name = Full_name[0];
                        } else {
                            F_name = Full_name[0];
                            String L_name = Full_name[1];

                        }
                    } catch (Exception e) {

                    }
                    Intent intent = new Intent(activity, TakeAction_Activity.class);
                    intent.putExtra("name", FreshHotTenList.get(position).getName());
                    intent.putExtra("phone", FreshHotTenList.get(position).getPhone());
                    intent.putExtra("firstname", F_name);
                    intent.putExtra("id", FreshHotTenList.get(position).getContct_id());
                    activity.startActivity(intent);

                }
            });
            // Tapping message_relative deletes the row: first from the list and screen, then from
            // the database in DeleteTask.
            holder.message_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHolder holder1 = (ViewHolder) v.getTag();
                    // With no network, a toast is shown and nothing is removed.
                    if (!Utils.isNetworkAvailable(activity)) {
                        Toast.makeText(activity, R.string.hot_ten_fragment_network_unavailable, Toast.LENGTH_SHORT).show();
                    } else {
                        // The name is stored before the remove call, because DeleteTask reads this
                        // field and the row is gone after the removal.
                        name = FreshHotTenList.get(position).getName();
                        // Removing the row here also shrinks Dbhot10list, because the adapter
                        // holds that same object. The ListView is told at once, so a layout
                        // before the task's onPostExecute sets a new adapter sees the new count.
                        FreshHotTenList.remove(position);
                        // notifyDataSetChanged on this adapter redraws the list with the new count
                        // before the new adapter from DeleteTask replaces it.
                        notifyDataSetChanged();

                        // Calls the fragment's onPause directly. This saves both lists' scroll
                        // states for DeleteTask to restore and also runs Fragment.onPause.
                        onPause();
                        // A new task is created for each delete, because an AsyncTask can run only
                        // once.
                        new DeleteTask().execute();
                    }
                }
            });

            /*
             * swipe Action
             */
            final HorizontalScrollView horizontal = (HorizontalScrollView) convertView.findViewById(R.id.horizontal);
            final RelativeLayout upper_relative = (RelativeLayout) convertView
                    .findViewById(R.id.upper_relative);
            final LinearLayout block_bottom_linear = (LinearLayout) convertView.findViewById(R.id.block_bottom_linear);
            // A right swipe shows upper_relative and hides block_bottom_linear, and a left swipe
            // does the reverse. This visibility belongs to the row view, so it carries over when
            // the view is reused.
            horizontal.setOnTouchListener(new OnSwipeTouchListener(activity) {
                @Override
                public void onSwipeRight() {
                    block_bottom_linear.setVisibility(View.GONE);
                    upper_relative.setVisibility(View.VISIBLE);
                    Log.d("swipe_right_done", "swipe done");

                }

                @Override
                public void onSwipeLeft() {
                    block_bottom_linear.setVisibility(View.VISIBLE);
                    upper_relative.setVisibility(View.GONE);
                    Log.d("swipe_left_done", "swipe_done");
                }

            });
            return convertView;
        }

        /**
         * Holds the row's looked-up views. It is stored as the row view's tag, so a recycled row
         * skips the findViewById calls.
         */
        private class ViewHolder {
            public ImageView message_img;
            public RelativeLayout upper_relative;
            public LinearLayout block_bottom_linear;
            public TextView message_user_name, message_time, message_user_msg;
            public RelativeLayout message_relative;
            public HorizontalScrollView horizontal;
            TextView message_user_name_two, date_show, date_username, username_only, username_showsecond, hot_ten_score_numthoten, date_showsecond, hot_ten_score_numtext_second;
            RelativeLayout relativeLayout1_scorebnew, relativeLayout1_scorebggghotten;
            RelativeLayout lnn, rel_new;
        }
    }

    /*
     * Adapter ToShow Personals
     */

    public class BlockuserAdapter extends BaseAdapter {

        /**
         * BlockuserAdapter draws the personal list the same way as the team adapter, with these
         * differences: it uses the block_user_item layout, always shows the date, opens
         * ContactDetails_Activity on taps, and deletes with deletePersonaluser.
         */
        private Activity activity;
        private LayoutInflater mlayLayoutInflater;
        String user_id, response_id, user_msg, id, time, name, msg1, other_id, img;
        String token = "YOUR_API_TOKEN";
        /**
         * action is fixed at "PUSH" inside this adapter.
         */
        String action = "PUSH";
        ProgressDialog pDialog;
        private ViewHolder holder;
        /**
         * This is the list object passed in, which for the personal list is DbPersonal. Removing a
         * row here also changes that field.
         */
        ArrayList<Contacts_Entity> friends_list;

        /**
         * DeleteTask deletes the stored name from the personal table in the background, then
         * rebinds contact_list and restores its saved scroll state.
         */
        class DeleteTask extends AsyncTask<String, String, String> {
            View hhh;
            int pos;

            @Override
            @SuppressLint("InlinedApi")
            protected void onPreExecute() {
                super.onPreExecute();
                // On Honeycomb and later the dialog uses the device default light theme. It can be
                // cancelled with back.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    pDialog = new ProgressDialog(activity, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT); // Context,
                                                                                                      // Theme
                } else {
                    pDialog = new ProgressDialog(activity);
                }
                pDialog.setMessage(getString(R.string.please_wait_string));
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            protected String doInBackground(String... params) {

                try {
                    // Exceptions are ignored; the row has already been removed from the screen.
                    databaseHandler.deletePersonaluser(name);
                } catch (Exception e) {

                }

                return null;
            }

            @Override
            protected void onPostExecute(String file_url) {
                // The adapter is rebuilt from friends_list, which no longer has the deleted row,
                // and the static blockuseradapter is updated to point to it.
                pDialog.dismiss();
                contact_list.setAdapter(null);
                blockuseradapter = new BlockuserAdapter(getActivity(), friends_list);
                contact_list.setAdapter(blockuseradapter);

                // state1 is the contact_list scroll position that the click handler saved when it
                // called onPause directly.
                if (state1 != null) {
                    Log.d("TAG11111111111", "trying to restore listview state..");
                    contact_list.onRestoreInstanceState(state1);
                }

            }
        }

        /**
         * Keeps the activity and the caller's list, and reads both stored ids. Failures are
         * printed.
         */
        public BlockuserAdapter(Activity activity, ArrayList<Contacts_Entity> message_list) {
            try {
                this.activity = activity;
                this.friends_list = message_list;
                mlayLayoutInflater = LayoutInflater.from(this.activity);
                response_id = PreferenceActivity.getResponseid(activity);
                user_id = PreferenceActivity.getUserid(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getCount() {
            // The count follows the current size of the shared list.
            return friends_list.size();
        }

        @Override
        public Object getItem(int index) {
            // Always returns null. Rows read friends_list directly by position.
            return null;
        }

        @Override
        public long getItemId(int index) {
            // The row id is the position.
            return index;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated with a null parent, so the root layout parameters from the XML are not
                // applied. Views are cached in a ViewHolder stored as the tag.
                convertView = mlayLayoutInflater.inflate(R.layout.block_user_item, null);
                holder = new ViewHolder();
                holder.horizontal = (HorizontalScrollView) convertView.findViewById(R.id.horizontal);
                holder.upper_relative = (RelativeLayout) convertView.findViewById(R.id.upper_relative);
                holder.block_bottom_linear = (LinearLayout) convertView.findViewById(R.id.block_bottom_linear);
                holder.message_img = (ImageView) convertView.findViewById(R.id.message_img);
                holder.message_time = (TextView) convertView.findViewById(R.id.message_time);
                holder.message_user_name = (TextView) convertView.findViewById(R.id.message_user_name);
                holder.message_relative = (RelativeLayout) convertView.findViewById(R.id.message_relative);
                holder.message_user_name_two = (TextView) convertView.findViewById(R.id.message_user_name_two);
                holder.date_show = (TextView) convertView.findViewById(R.id.date_show);
                holder.lnn = (RelativeLayout) convertView.findViewById(R.id.lnn);
                holder.rel_new = (RelativeLayout) convertView.findViewById(R.id.rel_new);
                holder.hot_ten_score_numtexttt = (TextView) convertView.findViewById(R.id.hot_ten_score_numtexttt);
                holder.relativeLayout1_scorebggg = (RelativeLayout) convertView.findViewById(R.id.relativeLayout1_scorebggg);

                holder.hot_ten_score_numtext_second = (TextView) convertView.findViewById(R.id.hot_ten_score_numtext_second);
                holder.relativeLayout1_scorebnew = (RelativeLayout) convertView.findViewById(R.id.relativeLayout1_scorebnew);
                holder.date_showsecond = (TextView) convertView.findViewById(R.id.date_showsecond);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The date is always set here. A null date gives an empty TextView, because
            // setText(null) shows no text.
            holder.message_user_name.setText(friends_list.get(position).getName());
            holder.date_show.setText(friends_list.get(position).getDate());
            holder.message_user_name_two.setText(friends_list.get(position).getName());

            try {
                // Same score bands and rounding as the team adapter: green for 10, blue for 7 to
                // 9.75, yellow for 4 to 6.75, red for 1 to 3.75. An unmatched or null score leaves
                // this badge unchanged.
                if (friends_list.get(position).getTotal_ans().equals("10") || friends_list.get(position).getTotal_ans().equals("10.00")) {
                    // green
                    holder.relativeLayout1_scorebggg.setBackgroundResource(R.drawable.score_green_bg_2x);
                    holder.hot_ten_score_numtexttt.setTextColor(activity.getResources().getColor(R.color.greencircle));
                    String totalans = friends_list.get(position).getTotal_ans();
                    // Rounds half up. For example, "6.50" shows 7 and "1.25" shows 1.
                    float valueforlocal = Float.parseFloat(totalans);
                    int newvalue = Math.round(valueforlocal);

                    holder.hot_ten_score_numtexttt.setText("" + newvalue);
                    Log.d("GREEM", "Green");

                }
                // blue
                if (friends_list.get(position).getTotal_ans().equals("9") || friends_list.get(position).getTotal_ans().equals("9.25") || friends_list.get(position).getTotal_ans().equals("9.00") || friends_list.get(position).getTotal_ans().equals("9.50") || friends_list.get(position).getTotal_ans().equals("9.75") || friends_list.get(position).getTotal_ans().equals("8") || friends_list.get(position).getTotal_ans().equals("8.00") || friends_list.get(position).getTotal_ans().equals("8.25") || friends_list.get(position).getTotal_ans().equals("8.50") || friends_list.get(position).getTotal_ans().equals("8.75") || friends_list.get(position).getTotal_ans().equals("7") || friends_list.get(position).getTotal_ans().equals("7.00") || friends_list.get(position).getTotal_ans().equals("7.25") || friends_list.get(position).getTotal_ans().equals("7.50") || friends_list.get(position).getTotal_ans().equals("7.75")) {

                    // Blue band, for 7 to 9.75.
                    holder.relativeLayout1_scorebggg.setBackgroundResource(R.drawable.score_blue_bg_2x);
                    holder.hot_ten_score_numtexttt.setTextColor(activity.getResources().getColor(R.color.bluecircle));
                    String totalans = friends_list.get(position).getTotal_ans();
                    float valueforlocal = Float.parseFloat(totalans);
                    int newvalue = Math.round(valueforlocal);

                    holder.hot_ten_score_numtexttt.setText("" + newvalue);
                    Log.d("blue", "blue");

                }
                // yellow
                if (friends_list.get(position).getTotal_ans().equals("6") || friends_list.get(position).getTotal_ans().equals("6.00") || friends_list.get(position).getTotal_ans().equals("6.25") || friends_list.get(position).getTotal_ans().equals("6.50") || friends_list.get(position).getTotal_ans().equals("6.75") || friends_list.get(position).getTotal_ans().equals("5") || friends_list.get(position).getTotal_ans().equals("5.00") || friends_list.get(position).getTotal_ans().equals("5.25") || friends_list.get(position).getTotal_ans().equals("5.50") || friends_list.get(position).getTotal_ans().equals("5.75") || friends_list.get(position).getTotal_ans().equals("4") || friends_list.get(position).getTotal_ans().equals("4.00") || friends_list.get(position).getTotal_ans().equals("4.25") || friends_list.get(position).getTotal_ans().equals("4.50") || friends_list.get(position).getTotal_ans().equals("4.75")) {

                    // Yellow band, for 4 to 6.75.
                    holder.relativeLayout1_scorebggg.setBackgroundResource(R.drawable.score_yellow_bg_2x);
                    holder.hot_ten_score_numtexttt.setTextColor(activity.getResources().getColor(R.color.yellowcircle));
                    String totalans = friends_list.get(position).getTotal_ans();
                    float valueforlocal = Float.parseFloat(totalans);
                    int newvalue = Math.round(valueforlocal);

                    holder.hot_ten_score_numtexttt.setText("" + newvalue);
                    Log.d("yelliw", "yellow");

                }

                // Red band, for 1 to 3.75.
                if (friends_list.get(position).getTotal_ans().equals("3") || friends_list.get(position).getTotal_ans().equals("3.00") || friends_list.get(position).getTotal_ans().equals("3.25") || friends_list.get(position).getTotal_ans().equals("3.50") || friends_list.get(position).getTotal_ans().equals("3.75") || friends_list.get(position).getTotal_ans().equals("2") || friends_list.get(position).getTotal_ans().equals("2.00") || friends_list.get(position).getTotal_ans().equals("2.25") || friends_list.get(position).getTotal_ans().equals("2.50") || friends_list.get(position).getTotal_ans().equals("2.75") || friends_list.get(position).getTotal_ans().equals("1") || friends_list.get(position).getTotal_ans().equals("1.00") || friends_list.get(position).getTotal_ans().equals("1.25") || friends_list.get(position).getTotal_ans().equals("1.50") || friends_list.get(position).getTotal_ans().equals("1.75")) {

                    holder.relativeLayout1_scorebggg.setBackgroundResource(R.drawable.score_red_bg_new);
                    holder.hot_ten_score_numtexttt.setTextColor(activity.getResources().getColor(R.color.redcircle));
                    String totalans = friends_list.get(position).getTotal_ans();
                    float valueforlocal = Float.parseFloat(totalans);
                    int newvalue = Math.round(valueforlocal);

                    holder.hot_ten_score_numtexttt.setText("" + newvalue);
                    Log.d("red", "red");

                }
            } catch (Exception e) {

            }

            // Fills the second half of the row, setting its date only when the score falls in a
            // band.
            try {
                if (friends_list.get(position).getTotal_ans().equals("10") || friends_list.get(position).getTotal_ans().equals("10.00")) {

                    holder.date_showsecond.setText(friends_list.get(position).getDate());
                    // Green, for "10" or "10.00", on the second badge.
                    holder.relativeLayout1_scorebnew.setBackgroundResource(R.drawable.score_green_bg_2x);
                    holder.hot_ten_score_numtext_second.setTextColor(activity.getResources().getColor(R.color.greencircle));
                    String totalans = friends_list.get(position).getTotal_ans();
                    float valueforlocal = Float.parseFloat(totalans);
                    int newvalue = Math.round(valueforlocal);
                    holder.hot_ten_score_numtext_second.setText("" + newvalue);
                    Log.d("GREEM", "Green");

                }
                // blue
                if (friends_list.get(position).getTotal_ans().equals("9") || friends_list.get(position).getTotal_ans().equals("9.25") || friends_list.get(position).getTotal_ans().equals("9.00") || friends_list.get(position).getTotal_ans().equals("9.50") || friends_list.get(position).getTotal_ans().equals("9.75") || friends_list.get(position).getTotal_ans().equals("8") || friends_list.get(position).getTotal_ans().equals("8.00") || friends_list.get(position).getTotal_ans().equals("8.25") || friends_list.get(position).getTotal_ans().equals("8.50") || friends_list.get(position).getTotal_ans().equals("8.75") || friends_list.get(position).getTotal_ans().equals("7") || friends_list.get(position).getTotal_ans().equals("7.00") || friends_list.get(position).getTotal_ans().equals("7.25") || friends_list.get(position).getTotal_ans().equals("7.50") || friends_list.get(position).getTotal_ans().equals("7.75")) {

                    // Blue band, for 7 to 9.75, on the second half.
                    holder.date_showsecond.setText(friends_list.get(position).getDate());
                    holder.relativeLayout1_scorebnew.setBackgroundResource(R.drawable.score_blue_bg_2x);
                    holder.hot_ten_score_numtext_second.setTextColor(activity.getResources().getColor(R.color.bluecircle));
                    String totalans = friends_list.get(position).getTotal_ans();
                    float valueforlocal = Float.parseFloat(totalans);
                    int newvalue = Math.round(valueforlocal);
                    holder.hot_ten_score_numtext_second.setText("" + newvalue);
                    Log.d("blue", "blue");

                }
                // yellow
                if (friends_list.get(position).getTotal_ans().equals("6") || friends_list.get(position).getTotal_ans().equals("6.00") || friends_list.get(position).getTotal_ans().equals("6.25") || friends_list.get(position).getTotal_ans().equals("6.50") || friends_list.get(position).getTotal_ans().equals("6.75") || friends_list.get(position).getTotal_ans().equals("5") || friends_list.get(position).getTotal_ans().equals("5.00") || friends_list.get(position).getTotal_ans().equals("5.25") || friends_list.get(position).getTotal_ans().equals("5.50") || friends_list.get(position).getTotal_ans().equals("5.75") || friends_list.get(position).getTotal_ans().equals("4") || friends_list.get(position).getTotal_ans().equals("4.00") || friends_list.get(position).getTotal_ans().equals("4.25") || friends_list.get(position).getTotal_ans().equals("4.50") || friends_list.get(position).getTotal_ans().equals("4.50") || friends_list.get(position).getTotal_ans().equals("4.75")) {

                    // Yellow band, for 4 to 6.75, on the second half.
                    holder.date_showsecond.setText(friends_list.get(position).getDate());
                    holder.relativeLayout1_scorebnew.setBackgroundResource(R.drawable.score_yellow_bg_2x);
                    holder.hot_ten_score_numtext_second.setTextColor(activity.getResources().getColor(R.color.yellowcircle));
                    String totalans = friends_list.get(position).getTotal_ans();
                    float valueforlocal = Float.parseFloat(totalans);
                    int newvalue = Math.round(valueforlocal);
                    holder.hot_ten_score_numtext_second.setText("" + newvalue);
                    Log.d("yelliw", "yellow");

                }
                // red
                if (friends_list.get(position).getTotal_ans().equals("3") || friends_list.get(position).getTotal_ans().equals("3.00") || friends_list.get(position).getTotal_ans().equals("3.25") || friends_list.get(position).getTotal_ans().equals("3.50") || friends_list.get(position).getTotal_ans().equals("3.75") || friends_list.get(position).getTotal_ans().equals("2") || friends_list.get(position).getTotal_ans().equals("2.00") || friends_list.get(position).getTotal_ans().equals("2.25") || friends_list.get(position).getTotal_ans().equals("2.50") || friends_list.get(position).getTotal_ans().equals("2.75") || friends_list.get(position).getTotal_ans().equals("1") || friends_list.get(position).getTotal_ans().equals("1.00") || friends_list.get(position).getTotal_ans().equals("1.25") || friends_list.get(position).getTotal_ans().equals("1.50") || friends_list.get(position).getTotal_ans().equals("1.75")) {

                    // Red band, for 1 to 3.75, on the second half.
                    holder.date_showsecond.setText(friends_list.get(position).getDate());
                    holder.relativeLayout1_scorebnew.setBackgroundResource(R.drawable.score_red_bg_new);
                    holder.hot_ten_score_numtext_second.setTextColor(activity.getResources().getColor(R.color.redcircle));
                    String totalans = friends_list.get(position).getTotal_ans();
                    float valueforlocal = Float.parseFloat(totalans);
                    int newvalue = Math.round(valueforlocal);
                    holder.hot_ten_score_numtext_second.setText("" + newvalue);
                    Log.d("red", "red");

                }
            } catch (Exception e) {

            }

            // Tapping the date opens ContactDetails_Activity with the name, phone, first name and
            // contact id. The name and image taps below do the same.
            holder.date_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] Full_name;
                    String F_name = null;
                    try {
                        // The first name is the first token when splitting on single spaces. For
                        // example, "Ana Maria" gives "Ana". A null name leaves F_name null.
                        Full_name = friends_list.get(position).getName().split(" ");
                        int l = Full_name.length;
                        if (l == 1) {
                            F_name = Full_name[0];
                        } else {
                            F_name = Full_name[0];
                            String L_name = Full_name[1];

                        }
                    } catch (Exception e) {

                    }
                    Intent intent = new Intent(activity, ContactDetails_Activity.class);
                    intent.putExtra("name", friends_list.get(position).getName());
                    intent.putExtra("phone", friends_list.get(position).getPhone());
                    intent.putExtra("firstname", F_name);
                    intent.putExtra("id", friends_list.get(position).getContct_id());
                    activity.startActivity(intent);
                }
            });

            // Tapping the name opens the same details screen.
            holder.message_user_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] Full_name;
                    String F_name = null;
                    try {
                        Full_name = friends_list.get(position).getName().split(" ");
                        int l = Full_name.length;
                        if (l == 1) {
                            F_name = Full_name[0];
                        } else {
                            F_name = Full_name[0];
                            String L_name = Full_name[1];

                        }
                    } catch (Exception e) {

                    }
                    Intent intent = new Intent(activity, ContactDetails_Activity.class);
                    intent.putExtra("name", friends_list.get(position).getName());
                    intent.putExtra("phone", friends_list.get(position).getPhone());
                    intent.putExtra("firstname", F_name);
                    intent.putExtra("id", friends_list.get(position).getContct_id());
                    activity.startActivity(intent);
                }
            });
            // Tapping the image opens the same details screen.
            holder.message_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("hewlloo", "hello");
                    String[] Full_name;
                    String F_name = null;
                    try {
                        Full_name = friends_list.get(position).getName().split(" ");
                        int l = Full_name.length;
                        if (l == 1) {
                            F_name = Full_name[0];
                        } else {
                            F_name = Full_name[0];
                            String L_name = Full_name[1];

                        }
                    } catch (Exception e) {

                    }
                    Intent intent = new Intent(activity, ContactDetails_Activity.class);
                    intent.putExtra("name", friends_list.get(position).getName());
                    intent.putExtra("phone", friends_list.get(position).getPhone());
                    intent.putExtra("firstname", F_name);
                    intent.putExtra("id", friends_list.get(position).getContct_id());
                    activity.startActivity(intent);

                }
            });
            // Deletes the personal row: it is removed from friends_list and the screen first, then
            // from the database.
            holder.message_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHolder holder1 = (ViewHolder) v.getTag();
                    // With no network, only a toast is shown and nothing is removed.
                    if (!Utils.isNetworkAvailable(activity)) {
                        Toast.makeText(activity, R.string.hot_ten_fragment_network_unavailable, Toast.LENGTH_SHORT).show();
                    } else {
                        // The name is stored before the row is removed, because DeleteTask reads
                        // it afterwards.
                        name = friends_list.get(position).getName();
                        // The row is removed and the list redrawn at once through blockuseradapter,
                        // the static field holding the newest BlockuserAdapter. The database delete
                        // follows in the background.
                        friends_list.remove(position);
                        // Scroll states are saved after the removal but before the redraw.
                        // DeleteTask later restores state1 onto the rebuilt list.
                        onPause();
                        blockuseradapter.notifyDataSetChanged();
                        // A new task runs for each delete.
                        new DeleteTask().execute();
                    }
                }
            });

            /*
             * swipe Action
             */
            final HorizontalScrollView horizontal = (HorizontalScrollView) convertView.findViewById(R.id.horizontal);
            final RelativeLayout upper_relative = (RelativeLayout) convertView
                    .findViewById(R.id.upper_relative);
            final LinearLayout block_bottom_linear = (LinearLayout) convertView.findViewById(R.id.block_bottom_linear);
            // Swipes switch which half of the row is visible, the same way as in the team list. A
            // new listener is attached each time the row is bound.
            horizontal.setOnTouchListener(new OnSwipeTouchListener(activity) {
                @Override
                public void onSwipeRight() {
                    block_bottom_linear.setVisibility(View.GONE);
                    upper_relative.setVisibility(View.VISIBLE);
                    Log.d("swipe_right_done", "swipe done");

                }

                @Override
                public void onSwipeLeft() {
                    block_bottom_linear.setVisibility(View.VISIBLE);
                    upper_relative.setVisibility(View.GONE);
                    Log.d("swipe_left_done", "swipe_done");
                }

            });
            return convertView;
        }

        /**
         * Holds the cached view lookups for one personal row, stored as that row view's tag.
         */
        private class ViewHolder {
            public ImageView message_img;
            public RelativeLayout upper_relative;
            public LinearLayout block_bottom_linear;
            public TextView message_user_name, message_time, message_user_msg;
            public RelativeLayout message_relative;
            public HorizontalScrollView horizontal;
            TextView message_user_name_two, date_show, hot_ten_score_numtexttt, date_showsecond, hot_ten_score_numtext_second;
            RelativeLayout relativeLayout1_scorebggg, relativeLayout1_scorebnew;
            RelativeLayout lnn, rel_new;
        }
    }

    /*
     * Contact Name WiseSorting
     */

    class NameComparator implements Comparator<Contacts_Entity> {

        /**
         * Orders contacts by name, ignoring case, by comparing upper-cased copies. For example,
         * "bob" and "Alice" become "BOB" and "ALICE", so Alice sorts first. A null name throws.
         */
        @Override
        public int compare(Contacts_Entity lhs, Contacts_Entity rhs) {
            String rhsName = rhs.getName().toUpperCase();
            String lhsName = lhs.getName().toUpperCase();

            return lhsName.compareTo(rhsName);
        }

    }

    /*
     * Date WiseSorting
     */
    class ShortDateWise implements Comparator<Contacts_Entity> {

        /**
         * Orders contacts by comparing their date strings character by character. If either date
         * is null, the pair counts as equal, so rows without a date keep their place relative to
         * whichever row they are compared with.
         */
        @Override
        public int compare(Contacts_Entity lhs, Contacts_Entity rhs) {
            if ((lhs.getDate() != null) && (rhs.getDate() != null)) {

                // Plain string order. For example, "2015-03-02" sorts before "2015-10-01", but "9"
                // sorts after "10".
                return lhs.getDate().compareTo(rhs.getDate());
            } else {
                return 0;
            }
        }
    }

}
