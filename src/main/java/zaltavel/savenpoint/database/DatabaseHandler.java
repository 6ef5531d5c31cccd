/*
 * Keeps one SQLite file, copied from the app's assets on first run, and offers table-specific
 * reads, inserts, updates and deletes on it. Each constructor points DB_PATH at the context's
 * databases directory and checks whether the file exists. If it is missing, createdatabase makes
 * it; opendatabase then stores a read-write handle in db. Every data method except
 * deleteAllDatabase goes through that shared handle, so a constructor must have finished and close
 * must not have run. Reads turn cursor rows into Contacts_Entity objects by column position, and
 * writes build ContentValues aimed at rows by c_id, user_id, name or ID.
 */
package zaltavel.savenpoint.database;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import zaltavel.quavador.entity.Contacts_Entity;

/**
 * The lint suppression covers the hard-coded /data/data path in the DB_PATH field initializer,
 * which the constructors replace before any file access.
 */
@SuppressLint("SdCardPath")
public class DatabaseHandler extends SQLiteOpenHelper {
    public static final String TAG = "DatabaseHandler";
    String mydate;
    /**
     * Read-write handle assigned by opendatabase. Every query and write below dereferences it
     * without a null check, so it must be set before they run; close releases it.
     */
    private SQLiteDatabase db;
    /**
     * Decides in createdatabase whether the asset is copied. Only the exact string "no" triggers
     * the copy. equals is called on it there, so it must be non-null whenever the file is missing.
     */
    String iname = "no";
    /**
     * checkdatabase, copydatabase and opendatabase all use this path. getReadableDatabase and
     * deleteAllDatabase use the context's own database location instead, so the constructors set
     * it to that directory.
     */
    private String DB_PATH = "/data/data/com.quavador/databases/";
    /**
     * Used as the helper's name, for getDatabasePath and for deleteDatabase. copydatabase opens an
     * asset under the same literal, so the two must change together.
     */
    private static String DB_NAME = "savenpointdb.sqlite";
    /**
     * Supplies the assets, the database location and deleteDatabase, and is held for the object's
     * whole life.
     */
    private Activity activity;

    /**
     * Order matters: DB_PATH is fixed first, then the file is checked, created if absent, and
     * opened. An IOException from the copy propagates out of the constructor, and so does the
     * unchecked SQLException from opendatabase, so no half-built instance is returned.
     */
    public DatabaseHandler(Activity activity) throws IOException {
        // Version 1 with empty onCreate and onUpgrade: the helper never builds or migrates a
        // schema here, and every table comes from the copied asset.
        super(activity, DB_NAME, null, 1);
        this.activity = activity;
        // getDatabasePath returns the full file path, e.g. ".../databases/savenpointdb.sqlite".
        // getParent drops the file name and the trailing "/" is added back, so DB_PATH + DB_NAME
        // rebuilds that same full path.
        DB_PATH = activity.getDatabasePath(DB_NAME).getParent() + "/";
        iname = "no";
        boolean dbexist = checkdatabase();
        if (dbexist) {
            Log.d("Trong", "Database exists");

            // The existing file is opened as is; its tables or contents are not checked.
            opendatabase();

        } else {
            System.out.println("Database doesn't exist");

            // After createdatabase the file exists, either as the copied asset or as the helper's
            // empty file, so opendatabase can find it.
            createdatabase();
            opendatabase();
        }
    }

    /**
     * Same flow as the first constructor, except that idns replaces iname, so the caller's value
     * decides whether a missing file gets the asset copied into it.
     */
    public DatabaseHandler(Activity mActivity, String idns) throws IOException {
        super(mActivity, DB_NAME, null, 1);
        // Must be assigned before checkdatabase and createdatabase run, because createdatabase
        // reads it.
        iname = idns;
        this.activity = mActivity;
        DB_PATH = mActivity.getDatabasePath(DB_NAME).getParent() + "/";
        boolean dbexist = checkdatabase();
        if (dbexist) {
            Log.d("Trong", "Database exists");
            opendatabase();
        } else {
            System.out.println("Database doesn't exist");

            createdatabase();
            opendatabase();
        }

    }

    /**
     * getReadableDatabase runs first so the helper creates the databases directory and an empty
     * file. copydatabase then overwrites that file with the asset. The copy happens only when
     * iname is "no". Through the second constructor, any other idns leaves the empty file the
     * helper created. A failed copy deletes the partial file, so the next start copies again, and
     * the IOException reaches the caller.
     */
    public void createdatabase() throws IOException {
        // Checks again so that a direct public call does nothing when the file is already there.
        boolean dbexist = checkdatabase();
        if (!dbexist) {
            // The helper keeps this handle open. close later releases it through super.close.
            this.getReadableDatabase();
            try {
                if (iname.equals("no")) {
                    copydatabase();
                }
            } catch (IOException e) {
                e.printStackTrace();
                activity.deleteDatabase(DB_NAME);
                throw e;
            }
        }
    }

    /**
     * Only tests that the file exists, not that it is a valid or complete database. A failed copy
     * deletes its file, so none is left behind to count as present.
     */
    private boolean checkdatabase() {
        // Stays false if the check cannot complete, so a failed check leads to creation.
        boolean checkdb = false;
        try {
            String myPath = DB_PATH + DB_NAME;
            Log.d("Trong", "DB_PATH + DB_NAME " + DB_PATH + DB_NAME);
            File dbfile = new File(myPath);
            checkdb = dbfile.exists();
        } catch (SQLiteException e) {
            Log.d("Trong", "Database doesn't exist");
        }
        return checkdb;
    }

    /**
     * Streams the asset over DB_PATH + DB_NAME, truncating whatever file is there. Each read fills
     * at most 1024 bytes, and only the r bytes actually read are written, so a 2500-byte asset is
     * written as 1024 + 1024 + 452 bytes with no stale buffer bytes at the end.
     */
    private void copydatabase() throws IOException {
        // Open your local db as the input stream
        AssetManager am = activity.getAssets();
        // The output is opened before the asset. If opening or reading the asset throws, the
        // exception reaches createdatabase, which deletes the file.
        OutputStream os = new FileOutputStream(DB_PATH + DB_NAME);

        byte[] b = new byte[1024];
        String[] files = am.list("");
        Arrays.sort(files);
        InputStream is;
        for (int i = 1; i <= 1; i++) {
            is = am.open("savenpointdb.sqlite");

            int r;

            // read returns -1 only at end of stream; a return of 0 bytes just loops again.
            while ((r = is.read(b)) != -1) {
                os.write(b, 0, r);
            }
            Log.i("BABY_DATABASE_HELPER", "Copying the database (part " + i
                    + " of 9)");
            is.close();
        }
        // Close the streams
        os.close();

    }

    /**
     * Opens the file by path instead of through getWritableDatabase, so the helper's onCreate and
     * onUpgrade never run for this handle. A file that is not a valid database makes this throw
     * the unchecked SQLiteException.
     */
    public void opendatabase() throws SQLException {
        // Open the database
        String mypath = DB_PATH + DB_NAME;
        // OPEN_READWRITE without CREATE_IF_NECESSARY, so the file must already exist; the
        // constructors make sure of that first.
        db = SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READWRITE);

    }

    /**
     * Closes both handles: the db opened by path and the one the helper may hold from
     * getReadableDatabase. synchronized matches the overridden helper method.
     */
    @Override
    public synchronized void close() {
        if (db != null)
            db.close();
        // Runs after db is closed, so the helper's own handle is released even when db was never
        // assigned.
        super.close();

    }

    /**
     * Empty, since the schema ships inside the copied asset.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Empty, since the version passed to super is 1 and no migration is defined.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Sets icon4 to "1" on the REST_DATA row whose ID equals id; the int is joined straight into
     * the where clause. It always returns 0, so callers learn nothing about whether a row matched;
     * that count is only logged.
     */
    public int makefavourite(int id) {
        Log.d("call", "callll");
        // 0- Non Favourite
        // 1- Favourite
        ContentValues cvalue = new ContentValues();
        cvalue.put("icon4", "1");
        Log.d("id", id + "");
        db.update("REST_DATA", cvalue, "ID=" + id, null);
        // e is the number of rows this update matched. The first update already wrote "1", but
        // SQLite still counts matched rows, so e is 1 when a row with that ID exists and 0 when
        // none does.
        int e = db.update("REST_DATA", cvalue, "ID=" + id, null);
        Log.d("shahso", "" + e);

        return 0;
    }

    /**
     * Mirror of makefavourite: sets icon4 to "0" for the given ID, logs the matched-row count and
     * always returns 0.
     */
    public int Deletefavourite(int id) {
        Log.d("call", "callll");
        ContentValues cvalue = new ContentValues();
        cvalue.put("icon4", "0");
        Log.d("id", id + "");

        db.update("REST_DATA", cvalue, "ID=" + id, null);
        int e = db.update("REST_DATA", cvalue, "ID=" + id, null);
        Log.d("shahso", "" + e);

        return 0;
    }

    /**
     * Removes the file through the context at the same directory the constructors set DB_PATH to.
     * It neither closes nor clears db. The next constructor finds no file and, with iname "no",
     * copies the asset again.
     */
    public void deleteAllDatabase() {
        activity.deleteDatabase(DB_NAME);

    }

    // //////Get rest favourite//////////

    public ArrayList<String> getrestTextfavourite() {
        ArrayList<String> list = new ArrayList<String>();
        String selectQuery = "SELECT ID_rest FROM REST_TEXT  where bild4='1'";
        Log.d("rest_Rublist_query", "" + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst is false for an empty result, so the do-while body is skipped rather than
        // reading a row that does not exist.
        if (cursor.moveToFirst()) {
            do {
                list.add((cursor.getString(0)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Returns the ID of every REST_DATA row whose icon4 is '1', which are the rows makefavourite
     * sets and Deletefavourite clears.
     */
    public ArrayList<String> getrestDatafavourite() {
        ArrayList<String> list = new ArrayList<String>();
        // Compares icon4 with the text '1', the same string value makefavourite writes.
        String selectQuery = "SELECT ID FROM REST_DATA  where icon4='1'";
        Log.d("rest_Rublist_query", "" + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                list.add((cursor.getString(0)));
            } while (cursor.moveToNext());
        }
        return list;
    }

    /**
     * Sets bild4 to "1" on each REST_TEXT row whose ID_rest matches a listed id. Each update has
     * its own try, so one failing id does not stop the rest. An empty list does nothing; a null
     * list throws from size.
     */
    public void update_resttextfav(ArrayList<String> ids) {
        if (ids.size() > 0) {
            for (int i = 0; i < ids.size(); i++) {
                ContentValues cvalue = new ContentValues();
                cvalue.put("bild4", "1");
                try {
                    // The id is a bound argument, so no quoting is needed for string ids.
                    db.update("REST_TEXT", cvalue, "ID_rest=?", new String[]{String.valueOf(ids.get(i))});
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * <h1> Insert all contacts to database</h1>
     */
    public void InsertUserRecords(ArrayList<Contacts_Entity> all_contacts) {
        // The outer catch is empty, so a null list or a failure in the second pass is silently
        // dropped. Inserts already made stay in place, because nothing here wraps the two passes
        // in a transaction.
        try {
            Log.d("LISTSIZE", "" + all_contacts.size());
            // An empty list skips both passes, leaving the table untouched.
            if (all_contacts.size() > 0) {
                for (int i = 0; i < all_contacts.size(); i++) {
                    ContentValues cvalue = new ContentValues();
                    try {
                        Log.d("VALUESSS", all_contacts.get(i).getContct_id() + " " + all_contacts.get(i).getName() + " " + all_contacts.get(i).getPhone() + " " + all_contacts.get(i).getEmail() + " " + all_contacts.get(i).getStatus() + " " + all_contacts.get(i).getUser_id());
                        cvalue.put("c_id", all_contacts.get(i).getContct_id());
                        cvalue.put("name", all_contacts.get(i).getName());
                        cvalue.put("phone", all_contacts.get(i).getPhone());
                        cvalue.put("email", all_contacts.get(i).getEmail());
                        cvalue.put("status", all_contacts.get(i).getStatus());
                        cvalue.put("user_id", all_contacts.get(i).getUser_id());
                        // SQLiteDatabase.insert catches SQLException itself and returns -1, so
                        // this inner catch mostly sees exceptions from the entity getters.
                        db.insert("user_info", null, cvalue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The second pass also resets rows with that c_id that existed before this call, not
            // only the ones just inserted.
            if (all_contacts.size() > 0) {
                for (int i = 0; i < all_contacts.size(); i++) {
                    ContentValues cvalue = new ContentValues();
                    cvalue.put("name", all_contacts.get(i).getName());
                    cvalue.put("phone", all_contacts.get(i).getPhone());
                    cvalue.put("email", all_contacts.get(i).getEmail());
                    cvalue.put("user_id", all_contacts.get(i).getUser_id());
                    cvalue.put("status", "0");
                    cvalue.put("que1", "0");
                    cvalue.put("que2", "0");
                    cvalue.put("que3", "0");
                    cvalue.put("que4", "0");
                    cvalue.put("que5", "0");
                    cvalue.put("que6", "0");
                    cvalue.put("que7", "0");
                    cvalue.put("que8", "0");
                    cvalue.put("que9", "0");

                    // Matches by c_id, so every row sharing that c_id gets the reset values.
                    db.update("user_info", cvalue, "c_id=?", new String[]{String.valueOf(all_contacts.get(i).getContct_id())});
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * <h1> Get all_contact user list</h1>
     */

    public ArrayList<Contacts_Entity> getUserList() {
        ArrayList<Contacts_Entity> musikstyle_alle_list = new ArrayList<Contacts_Entity>();
        String selectQuery = "SELECT c_id,name,phone,email,status,score FROM user_info where status=0";

        Log.d("Alle_musikstyle", "" + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("saved exam question(1", "K" + cursor.getCount());

        if (cursor.moveToFirst()) {
            do {
                Contacts_Entity sao_entity = new Contacts_Entity();
                // Rows with a null c_id are skipped, so the list can be shorter than getCount.
                if (!cursor.isNull(0)) {
                    sao_entity.setContct_id(cursor.getString(0));
                    sao_entity.setName(cursor.getString(1));
                    sao_entity.setPhone(cursor.getString(2));
                    sao_entity.setEmail(cursor.getString(3));
                    sao_entity.setStatus(cursor.getString(4));
                    sao_entity.setTotal_ans(cursor.getString(5));

                    musikstyle_alle_list.add(sao_entity);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return musikstyle_alle_list;
    }

    /**
     * <h1> Get all_contact user list for review</h1>
     */

    public ArrayList<Contacts_Entity> getReviewUserList() {
        ArrayList<Contacts_Entity> musikstyle_alle_list = new ArrayList<Contacts_Entity>();
        String selectQuery = "SELECT c_id,name,phone,email,status FROM user_info ";

        Log.d("Alle_musikstyle", "" + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("saved exam question(1", "K" + cursor.getCount());

        if (cursor.moveToFirst()) {
            do {
                Contacts_Entity sao_entity = new Contacts_Entity();
                if (!cursor.isNull(0)) {
                    sao_entity.setContct_id(cursor.getString(0));
                    sao_entity.setName(cursor.getString(1));
                    sao_entity.setPhone(cursor.getString(2));
                    sao_entity.setEmail(cursor.getString(3));
                    sao_entity.setStatus(cursor.getString(4));

                    musikstyle_alle_list.add(sao_entity);
                }
            } while (cursor.moveToNext());
        }
        return musikstyle_alle_list;
    }


    /**
     * <h1> Update contact into database</h1>
     */
    public void GetUpdateContact(String contct_id) {

        ContentValues cvalue = new ContentValues();
        cvalue.put("status", "1");
        Log.d("AAAAA", "" + contct_id);
        try {
            // An id with no row matches nothing and changes nothing; no error is raised.
            db.update("user_info", cvalue, "c_id=?", new String[]{String.valueOf(contct_id)});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets status back to "0" for the c_id, so the row appears in getUserList again.
     */
    public void GetUpdateContactZero(String contct_id) {

        ContentValues cvalue = new ContentValues();
        cvalue.put("status", "0");
        Log.d("AAAAA", "" + contct_id);
        try {
            db.update("user_info", cvalue, "c_id=?", new String[]{String.valueOf(contct_id)});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <h1> Create new contact into database</h1>
     */
    public long AddContactIntoDB(String contct_id, String fullanme, String phone_number, String email, String status, String user_id) {
        long addrow = 0;


        try {
            Log.d("ADDDVALUESSS", contct_id + " " + fullanme + " " + phone_number + " " + email + " " + status + " " + user_id);

            ContentValues cvalue = new ContentValues();
            // String concatenation turns a null contct_id into the text "null" rather than a SQL
            // NULL.
            cvalue.put("c_id", "" + contct_id);
            cvalue.put("name", fullanme);
            cvalue.put("phone", phone_number);
            cvalue.put("email", email);
            cvalue.put("status", "0");
            cvalue.put("user_id", user_id);
            cvalue.put("que1", "0");
            cvalue.put("que2", "0");
            cvalue.put("que3", "0");
            cvalue.put("que4", "0");
            cvalue.put("que5", "0");
            cvalue.put("que6", "0");
            cvalue.put("que7", "0");
            cvalue.put("que8", "0");
            cvalue.put("que9", "0");
            // Returns -1 on a constraint failure instead of throwing, since insert handles
            // SQLException itself.
            addrow = db.insert("user_info", null, cvalue);
        } catch (Exception e) {

        }
        return addrow;
    }

    /**
     * <h1> Update current selected contact into database</h1>
     */
    public void UpdateRecords(String update_id, String update_contact_num, String update_user_email, String update_user_name) {
        ContentValues cvalue = new ContentValues();
        cvalue.put("phone", update_contact_num);
        cvalue.put("email", update_user_email);
        cvalue.put("name", update_user_name);
        Log.d("update", "" + update_id);
        try {
            db.update("user_info", cvalue, "c_id=?", new String[]{String.valueOf(update_id)});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <h1> Delete current selected contact into database</h1>
     */
    public void deleteRecord(String contct_id) {
        Log.d("delte", "" + contct_id);
        try {
            db.delete("user_info", "c_id=?", new String[]{String.valueOf(contct_id)});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //=========ANSWER TABLE==========

    /**
     * <h1> Select question of current selected contact into database</h1>
     */
    public void selectQUestion(String status, String question_no, String score_id, String user_id) {
        Log.d("5555", status + " " + question_no + " " + score_id);
        ContentValues cvalue = new ContentValues();
        if (question_no.equals("1")) {
            cvalue.put("que1", "1");
            cvalue.put("user_id", user_id);
        }
        if (question_no.equals("2")) {
            cvalue.put("que2", "1");
            cvalue.put("user_id", user_id);
        }
        if (question_no.equals("3")) {
            cvalue.put("que3", "1");
            cvalue.put("user_id", user_id);
        }
        if (question_no.equals("4")) {
            cvalue.put("que4", "1");
            cvalue.put("user_id", user_id);
        }
        if (question_no.equals("5")) {
            cvalue.put("que5", "1");
            cvalue.put("user_id", user_id);
        }
        if (question_no.equals("6")) {
            cvalue.put("que6", "1");
            cvalue.put("user_id", user_id);
        }
        if (question_no.equals("7")) {
            cvalue.put("que7", "1");
            cvalue.put("user_id", user_id);
        }
        if (question_no.equals("8")) {
            cvalue.put("que8", "1");
            cvalue.put("user_id", user_id);
        }
        if (question_no.equals("9")) {
            cvalue.put("que9", "1");
            cvalue.put("user_id", user_id);
        }
        // Any question_no outside "1" to "9" leaves cvalue empty, and update then throws
        // IllegalArgumentException for empty values; nothing here catches it.
        db.update("user_info", cvalue, "c_id=?", new String[]{String.valueOf(score_id)});
    }

    /**
     * <h1> Unselect question of current selected contact into database</h1>
     */

    public void UNselectQUestion(String status, String question_no, String score_id, String user_id) {
        ContentValues cvalue = new ContentValues();
        if (question_no.equals("1")) {
            cvalue.put("que1", "0");
            cvalue.put("user_id", user_id);
        }
        if (question_no.equals("2")) {
            cvalue.put("que2", "0");
            cvalue.put("user_id", user_id);
        }
        if (question_no.equals("3")) {
            cvalue.put("que3", "0");
            cvalue.put("user_id", user_id);
        }
        if (question_no.equals("4")) {
            cvalue.put("que4", "0");
            cvalue.put("user_id", user_id);
        }
        if (question_no.equals("5")) {
            cvalue.put("que5", "0");
            cvalue.put("user_id", user_id);
        }
        if (question_no.equals("6")) {
            cvalue.put("que6", "0");
            cvalue.put("user_id", user_id);
        }
        if (question_no.equals("7")) {
            cvalue.put("que7", "0");
            cvalue.put("user_id", user_id);
        }
        if (question_no.equals("8")) {
            cvalue.put("que8", "0");
            cvalue.put("user_id", user_id);
        }
        if (question_no.equals("9")) {
            cvalue.put("que9", "0");
            cvalue.put("user_id", user_id);
        }
        db.update("user_info", cvalue, "c_id=?", new String[]{String.valueOf(score_id)});
    }

    /**
     * <h1> Get selected contact list</h1>
     */

    public ArrayList<Contacts_Entity> getUserScorList() {
        ArrayList<Contacts_Entity> musikstyle_alle_list = new ArrayList<Contacts_Entity>();
        String selectQuery = "SELECT  c_id , name,phone,email,status,que1,que2,que3,que4,que5,que6,que7,que8,que9 FROM user_info  where que1=1 OR que2=1 OR que3=1 OR que4=1 OR que5=1 OR que6=1 OR que7=1 OR que8=1 OR que9=1";
        Log.d("Alle_musikstyle", "" + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("saved exam question(1", "K" + cursor.getCount());

        if (cursor.moveToFirst()) {
            do {
                Contacts_Entity sao_entity = new Contacts_Entity();
                // Columns are read by position: c_id, name, phone and email, status, then que1 to
                // que9 at 5 to 13, matching the order in the select list.
                if (!cursor.isNull(0)) {

                    sao_entity.setContct_id(cursor.getString(0));
                    sao_entity.setName(cursor.getString(1));
                    sao_entity.setPhone(cursor.getString(2));
                    sao_entity.setEmail(cursor.getString(3));
                    sao_entity.setStatus(cursor.getString(4));

                    sao_entity.setQuestion_1(cursor.getString(5));
                    sao_entity.setQuestion_2(cursor.getString(6));
                    sao_entity.setQuestion_3(cursor.getString(7));
                    sao_entity.setQuestion_4(cursor.getString(8));
                    sao_entity.setQuestion_5(cursor.getString(9));
                    sao_entity.setQuestion_6(cursor.getString(10));
                    sao_entity.setQuestion_7(cursor.getString(11));
                    sao_entity.setQuestion_8(cursor.getString(12));
                    sao_entity.setQuestion_9(cursor.getString(13));
                    musikstyle_alle_list.add(sao_entity);
                }
            } while (cursor.moveToNext());
        }
        return musikstyle_alle_list;
    }

    /**
     * <h1> Fetch all contact data of a user from db .</h1>
     **/
    public ArrayList<Contacts_Entity> getAllScoreData(String user_id) {

        ArrayList<Contacts_Entity> musikstyle_alle_list = new ArrayList<Contacts_Entity>();
        Log.d("user_id", "" + user_id);
        // user_id is bound as an argument, so any string, including one with quotes, is matched
        // literally.
        String selectQuery = "SELECT * FROM user_info" + " WHERE user_id=?";

        Log.d("ALLDATA", "" + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(user_id)});
        Log.d("DATA", "K" + cursor);
        Log.d("COUNTSCORE", "K" + cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                Contacts_Entity sao_entity = new Contacts_Entity();
                if (!cursor.isNull(0)) {

                    sao_entity.setContct_id(cursor.getString(0));
                    sao_entity.setName(cursor.getString(1));
                    sao_entity.setPhone(cursor.getString(2));
                    sao_entity.setEmail(cursor.getString(3));
                    sao_entity.setStatus(cursor.getString(4));

                    sao_entity.setQuestion_1(cursor.getString(5));
                    sao_entity.setQuestion_2(cursor.getString(6));
                    sao_entity.setQuestion_3(cursor.getString(7));
                    sao_entity.setQuestion_4(cursor.getString(8));
                    sao_entity.setQuestion_5(cursor.getString(9));
                    sao_entity.setQuestion_6(cursor.getString(10));
                    sao_entity.setQuestion_7(cursor.getString(11));
                    sao_entity.setQuestion_8(cursor.getString(12));
                    sao_entity.setQuestion_9(cursor.getString(13));

                    // Positions 14 to 22 must exist in the table; a table with fewer columns makes
                    // getString throw here.
                    sao_entity.setQ1(cursor.getString(14));
                    sao_entity.setQ2(cursor.getString(15));
                    sao_entity.setQ3(cursor.getString(16));
                    sao_entity.setQ4(cursor.getString(17));
                    sao_entity.setQ5(cursor.getString(18));
                    sao_entity.setQ6(cursor.getString(19));
                    sao_entity.setQ7(cursor.getString(20));
                    sao_entity.setQ8(cursor.getString(21));
                    sao_entity.setQ9(cursor.getString(22));
                    musikstyle_alle_list.add(sao_entity);
                }
            } while (cursor.moveToNext());

        }
        cursor.close();

        return musikstyle_alle_list;
    }

    /**
     * <h1> get selected current contact data</h1>
     */
    public ArrayList<Contacts_Entity> getPrevoiusSelectData(String score_id) {
        Log.d("IDUSER", "" + score_id);
        ArrayList<Contacts_Entity> ScorePrivous_List = new ArrayList<Contacts_Entity>();
        String selectQuery = "SELECT * FROM user_info " + " WHERE  c_id=?";
        Log.d("Core Dasta", "" + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(score_id)});
        Log.d("DATA", "K" + cursor);
        Log.d("COUNTSCORE", "K" + cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                Contacts_Entity sao_entity = new Contacts_Entity();
                if (!cursor.isNull(0)) {

                    sao_entity.setContct_id(cursor.getString(0));
                    sao_entity.setName(cursor.getString(1));
                    sao_entity.setPhone(cursor.getString(2));
                    sao_entity.setEmail(cursor.getString(3));
                    sao_entity.setStatus(cursor.getString(4));

                    sao_entity.setQuestion_1(cursor.getString(5));
                    sao_entity.setQuestion_2(cursor.getString(6));
                    sao_entity.setQuestion_3(cursor.getString(7));
                    sao_entity.setQuestion_4(cursor.getString(8));
                    sao_entity.setQuestion_5(cursor.getString(9));
                    sao_entity.setQuestion_6(cursor.getString(10));
                    sao_entity.setQuestion_7(cursor.getString(11));
                    sao_entity.setQuestion_8(cursor.getString(12));
                    sao_entity.setQuestion_9(cursor.getString(13));

                    sao_entity.setQ1(cursor.getString(14));
                    sao_entity.setQ2(cursor.getString(15));
                    sao_entity.setQ3(cursor.getString(16));
                    sao_entity.setQ4(cursor.getString(17));
                    sao_entity.setQ5(cursor.getString(18));
                    sao_entity.setQ6(cursor.getString(19));
                    sao_entity.setQ7(cursor.getString(20));
                    sao_entity.setQ8(cursor.getString(21));
                    sao_entity.setQ9(cursor.getString(22));

                    ScorePrivous_List.add(sao_entity);
                }
            } while (cursor.moveToNext());
        }
        return ScorePrivous_List;
    }

    /**
     * <h1> get next contact data from database</h1>
     */

    public ArrayList<Contacts_Entity> getNextScoreData(String score_id) {
        Log.d("IDUSER", "" + score_id);
        ArrayList<Contacts_Entity> ScorePrivous_List = new ArrayList<Contacts_Entity>();
        String selectQuery = "SELECT * FROM user_info " + " WHERE  c_id=?";
        Log.d("Core Dasta", "" + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(score_id)});
        Log.d("DATA", "K" + cursor);
        Log.d("COUNTSCORE", "K" + cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                Contacts_Entity sao_entity = new Contacts_Entity();
                if (!cursor.isNull(0)) {

                    sao_entity.setContct_id(cursor.getString(0));
                    sao_entity.setName(cursor.getString(1));
                    sao_entity.setPhone(cursor.getString(2));
                    sao_entity.setEmail(cursor.getString(3));
                    sao_entity.setStatus(cursor.getString(4));

                    sao_entity.setQuestion_1(cursor.getString(5));
                    sao_entity.setQuestion_2(cursor.getString(6));
                    sao_entity.setQuestion_3(cursor.getString(7));
                    sao_entity.setQuestion_4(cursor.getString(8));
                    sao_entity.setQuestion_5(cursor.getString(9));
                    sao_entity.setQuestion_6(cursor.getString(10));
                    sao_entity.setQuestion_7(cursor.getString(11));
                    sao_entity.setQuestion_8(cursor.getString(12));
                    sao_entity.setQuestion_9(cursor.getString(13));

                    sao_entity.setQ1(cursor.getString(14));
                    sao_entity.setQ2(cursor.getString(15));
                    sao_entity.setQ3(cursor.getString(16));
                    sao_entity.setQ4(cursor.getString(17));
                    sao_entity.setQ5(cursor.getString(18));
                    sao_entity.setQ6(cursor.getString(19));
                    sao_entity.setQ7(cursor.getString(20));
                    sao_entity.setQ8(cursor.getString(21));
                    sao_entity.setQ9(cursor.getString(22));
                    ScorePrivous_List.add(sao_entity);
                }
            } while (cursor.moveToNext());
        }
        return ScorePrivous_List;
    }

    //Delete table user_info
    public void deletetable() {
        String ss = "DELETE FROM user_info";
        db.execSQL(ss);
    }


    /**
     * <h1> Insert Top 10 contacts into  database</h1>
     */
    public void InsertHot10Records(ArrayList<Contacts_Entity> all_contacts) {
        try {
            Log.d("LISTSIZE", "" + all_contacts.size());
            if (all_contacts.size() > 0) {
                for (int i = 0; i < all_contacts.size(); i++) {
                    ContentValues cvalue = new ContentValues();
                    try {
                        Log.d("VALUESSS", all_contacts.get(i).getName() + " " + all_contacts.get(i).getTotal_ans() + " " + all_contacts.get(i).getPhone() + " " + all_contacts.get(i).getDate() + " " + all_contacts.get(i).getUser_name());
                        cvalue.put("name", all_contacts.get(i).getName());
                        // Total_ans is stored as score; getHot10ListFromDB reads it back into
                        // Total_ans.
                        cvalue.put("score", all_contacts.get(i).getTotal_ans());
                        cvalue.put("phonenumber", all_contacts.get(i).getPhone());
                        cvalue.put("date", all_contacts.get(i).getDate());
                        cvalue.put("username", all_contacts.get(i).getUser_name());
                        db.insert("myhot10", null, cvalue);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * <h1> Insert contacts into personal table</h1>
     */
    public void Insertpersonal(ArrayList<Contacts_Entity> personal_conlist) {
        try {
            Log.d("Personal", "" + personal_conlist.size());
            if (personal_conlist.size() > 0) {
                for (int i = 0; i < personal_conlist.size(); i++) {
                    ContentValues cvalue = new ContentValues();
                    try {
                        Log.d("VALUESSS", personal_conlist.get(i).getName() + " " + personal_conlist.get(i).getTotal_ans() + " " + personal_conlist.get(i).getPhone() + " " + personal_conlist.get(i).getDate() + " " + personal_conlist.get(i).getUser_name());
                        cvalue.put("name", personal_conlist.get(i).getName());
                        cvalue.put("score", personal_conlist.get(i).getTotal_ans());
                        cvalue.put("phonenumber", personal_conlist.get(i).getPhone());
                        cvalue.put("date", personal_conlist.get(i).getDate());
                        db.insert("personal", null, cvalue);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * <h1> Insert Dashboard info data into database</h1>
     */
    public void insertDashboardUserInfo(String gvvalue, String rankvalue, String qualified, String yourteam) {
        try {
            Log.d("ADDDVALUESSS", gvvalue + " " + rankvalue + " " + qualified + " " + yourteam);

            ContentValues cvalue = new ContentValues();
            cvalue.put("gv", "" + gvvalue);
            // GetDashboardinfo reads contest back by position 3, not by this argument's name.
            cvalue.put("contest", rankvalue);
            cvalue.put("qualified", qualified);
            cvalue.put("yourteam", yourteam);
            db.insert("dashboard_user_info", null, cvalue);
        } catch (Exception e) {

        }
    }

    /**
     * <h1> get Top 10 contacts data from database</h1>
     */
    public ArrayList<Contacts_Entity> getHot10ListFromDB() {
        ArrayList<Contacts_Entity> ScorePrivous_List = new ArrayList<Contacts_Entity>();
        String selectQuery = "SELECT * FROM myhot10 " + "";
        Log.d("Core Dasta", "" + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("DATA", "K" + cursor);
        Log.d("COUNTSCORE", "K" + cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                Contacts_Entity sao_entity = new Contacts_Entity();
                if (!cursor.isNull(0)) {

                    // Rows with a null first column, the name, are skipped.
                    sao_entity.setName(cursor.getString(0));
                    sao_entity.setTotal_ans(cursor.getString(1));
                    sao_entity.setPhone(cursor.getString(2));
                    sao_entity.setDate(cursor.getString(3));
                    sao_entity.setUser_name(cursor.getString(4));
                    ScorePrivous_List.add(sao_entity);
                }
            } while (cursor.moveToNext());

        }

        return ScorePrivous_List;

    }

    //Delete table myhot10
    public void deleteHot10table() {
        String ss = "DELETE FROM myhot10";
        db.execSQL(ss);
        Log.d("MYHOT10Table", "" + ss);
    }

    /**
     * <h1> Delete contact from personal table</h1>
     */
    public void deletePersonaluser(String contct_id) {
        Log.d("delte", "" + contct_id);
        try {
            db.delete("personal", "name=?", new String[]{String.valueOf(contct_id)});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * <h1> Delete Top 10contact into database</h1>
     */
    public void deleteHot10user(String contct_id) {
        Log.d("delte", "" + contct_id);
        try {
            db.delete("myhot10", "name=?", new String[]{String.valueOf(contct_id)});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * <h1> Get contact data from personal Table</h1>
     */
    public ArrayList<Contacts_Entity> GetPersonalDBContact() {
        ArrayList<Contacts_Entity> ScorePrivous_List = new ArrayList<Contacts_Entity>();
        String selectQuery = "SELECT * FROM personal " + "";
        Log.d("Core Dasta", "" + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("DATA", "K" + cursor);
        Log.d("COUNTSCORE", "K" + cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                Contacts_Entity sao_entity = new Contacts_Entity();
                if (!cursor.isNull(0)) {
                    sao_entity.setName(cursor.getString(0));
                    sao_entity.setPhone(cursor.getString(1));
                    // The score column goes into Total_ans, as in getHot10ListFromDB.
                    sao_entity.setTotal_ans(cursor.getString(2));
                    sao_entity.setDate(cursor.getString(3));
                    ScorePrivous_List.add(sao_entity);
                }
            } while (cursor.moveToNext());
        }
        return ScorePrivous_List;
    }

    //Delete table personal
    public void deletePersonal() {
        String ss = "DELETE FROM personal";
        db.execSQL(ss);
    }


    /**
     * <h1> Get dashboard info enetity</h1>
     */
    public ArrayList<Contacts_Entity> GetDashboardinfo() {
        ArrayList<Contacts_Entity> ScorePrivous_List = new ArrayList<Contacts_Entity>();
        String selectQuery = "SELECT * FROM dashboard_user_info " + "";
        Log.d("Core Dasta", "" + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("DATA", "K" + cursor);
        Log.d("COUNTSCORE", "K" + cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                Contacts_Entity sao_entity = new Contacts_Entity();
                if (!cursor.isNull(0)) {
                    // Rows whose first column is null are skipped.
                    sao_entity.setQualified(cursor.getString(0));
                    sao_entity.setYourteam(cursor.getString(1));
                    sao_entity.setGv(cursor.getString(2));

                    sao_entity.setContest(cursor.getString(3));
                    ScorePrivous_List.add(sao_entity);
                }
            } while (cursor.moveToNext());
        }
        return ScorePrivous_List;

    }

    //Delete table dashboard_user_info
    public void deletedashboardinfo() {
        String ss = "DELETE FROM dashboard_user_info";
        db.execSQL(ss);

    }

    /**
     * <h1> Save step into db</h1>
     */
    public void SaveSteps(String user_id, String step, String stepname) {
        ContentValues cvalue = new ContentValues();
        cvalue.put("step", step);
        cvalue.put("stepname", stepname);
        cvalue.put("user_id", user_id);
        Log.d("savesteps", step + " " + stepname);
        try {
            db.insert("savesteps", null, cvalue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Updates step and stepname on every savesteps row for user_id. It never creates a row, so a
     * user with no prior SaveSteps call is left unchanged.
     */
    public void updateSaveSteps(String user_id, String step, String stepname) {
        ContentValues cvalue = new ContentValues();
        cvalue.put("step", step);
        cvalue.put("stepname", stepname);
        Log.d("updtaesavesteps", step + " " + stepname);
        try {
            // The number of rows changed is not checked or returned.
            db.update("savesteps", cvalue, "user_id=?", new String[]{String.valueOf(user_id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <h1> get steps from db</h1>
     */
    public ArrayList<Contacts_Entity> GetSaveSteps(String user_id) {
        ArrayList<Contacts_Entity> ScorePrivous_List = new ArrayList<Contacts_Entity>();
        String selectQuery = "SELECT * FROM savesteps" + " WHERE user_id=?";
        Log.d("stepsssss", "" + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(user_id)});
        Log.d("stepsssss", "K" + cursor);
        Log.d("stepsssss", "K" + cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                Contacts_Entity sao_entity = new Contacts_Entity();
                if (!cursor.isNull(0)) {
                    sao_entity.setUser_id(cursor.getString(0));
                    sao_entity.setStep(cursor.getString(1));
                    sao_entity.setStepname(cursor.getString(2));
                    ScorePrivous_List.add(sao_entity);
                }
            } while (cursor.moveToNext());
        }
        return ScorePrivous_List;
    }

    /**
     * <h1> get all contact data from mycontact score db</h1>
     */
    public ArrayList<Contacts_Entity> getMycontactScorList() {
        ArrayList<Contacts_Entity> musikstyle_alle_list = new ArrayList<Contacts_Entity>();
        // Excluded rows are those where none of que1 to que9 equals 0 or 1. Example: a row with
        // every que column NULL is left out, while a row with que1 = 0 is returned.
        String selectQuery = "SELECT  c_id , name,phone,email,status,que1,que2,que3,que4,que5,que6,que7,que8,que9 FROM mycontactscore  where que1=1 OR que2=1 OR que3=1 OR que4=1 OR que5=1 OR que6=1 OR que7=1 OR que8=1 OR que9=1 OR que1=0 OR que2=0 OR que3=0 OR que4=0 OR que5=0 OR que6=0 OR que7=0 OR que8=0 OR que9=0";
        Log.d("Alle_musikstyle", "" + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("saved exam question(1", "K" + cursor.getCount());

        if (cursor.moveToFirst()) {
            do {
                Contacts_Entity sao_entity = new Contacts_Entity();
                if (!cursor.isNull(0)) {

                    sao_entity.setContct_id(cursor.getString(0));
                    sao_entity.setName(cursor.getString(1));
                    sao_entity.setPhone(cursor.getString(2));
                    sao_entity.setEmail(cursor.getString(3));
                    sao_entity.setStatus(cursor.getString(4));

                    sao_entity.setQuestion_1(cursor.getString(5));
                    sao_entity.setQuestion_2(cursor.getString(6));
                    sao_entity.setQuestion_3(cursor.getString(7));
                    sao_entity.setQuestion_4(cursor.getString(8));
                    sao_entity.setQuestion_5(cursor.getString(9));
                    sao_entity.setQuestion_6(cursor.getString(10));
                    sao_entity.setQuestion_7(cursor.getString(11));
                    sao_entity.setQuestion_8(cursor.getString(12));
                    sao_entity.setQuestion_9(cursor.getString(13));
                    musikstyle_alle_list.add(sao_entity);
                }
            } while (cursor.moveToNext());
        }
        return musikstyle_alle_list;
    }

    /**
     * <h1> save contact list into mycontact score db</h1>
     */
    public void savemycontaclist(ArrayList<Contacts_Entity> scorlist) {
        try {
            Log.d("LISTSIZE", "" + scorlist.size());
            if (scorlist.size() > 0) {
                for (int i = 0; i < scorlist.size(); i++) {
                    ContentValues cvalue = new ContentValues();
                    try {
                        Log.d("VALUESSS", scorlist.get(i).getContct_id() + " " + scorlist.get(i).getName() + " " + scorlist.get(i).getPhone() + " " + scorlist.get(i).getEmail() + " " + scorlist.get(i).getStatus() + " " + scorlist.get(i).getUser_id());
                        cvalue.put("c_id", scorlist.get(i).getContct_id());
                        cvalue.put("name", scorlist.get(i).getName());
                        cvalue.put("phone", scorlist.get(i).getPhone());
                        cvalue.put("email", scorlist.get(i).getEmail());
                        cvalue.put("status", scorlist.get(i).getStatus());
                        cvalue.put("user_id", scorlist.get(i).getUser_id());

                        cvalue.put("que1", scorlist.get(i).getQuestion_1());
                        cvalue.put("que2", scorlist.get(i).getQuestion_2());
                        cvalue.put("que3", scorlist.get(i).getQuestion_3());
                        cvalue.put("que4", scorlist.get(i).getQuestion_4());
                        cvalue.put("que5", scorlist.get(i).getQuestion_5());
                        cvalue.put("que6", scorlist.get(i).getQuestion_6());
                        cvalue.put("que7", scorlist.get(i).getQuestion_7());
                        cvalue.put("que8", scorlist.get(i).getQuestion_8());
                        cvalue.put("que9", scorlist.get(i).getQuestion_9());

                        // A failing insert returns -1 instead of throwing, so such rows are
                        // dropped without a stack trace.
                        db.insert("mycontactscore", null, cvalue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * <h1>Save scores of the top 10 contacts into db</h1>
     */
    public void savecontactscore(ArrayList<Contacts_Entity> toplist) {
        if (toplist.size() > 0) {
            // The bound is fixed at 10. An index the list doesn't have throws inside the try, is
            // printed, and the loop moves on, so a 4-item list gives 4 updates and 6 printed
            // exceptions.
            for (int i = 0; i < 10; i++) {
                ContentValues cvalue = new ContentValues();
                try {
                    Log.d("markscoreee", toplist.get(i).getContct_id() + " " + toplist.get(i).getTotal_ans());
                    cvalue.put("score", toplist.get(i).getTotal_ans());
                    db.update("user_info", cvalue, "c_id=?", new String[]{String.valueOf(toplist.get(i).getContct_id())});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * <h1> All the contacts list with scores</h1>
     */
    public ArrayList<Contacts_Entity> getMyUserList() {
        ArrayList<Contacts_Entity> musikstyle_alle_list = new ArrayList<Contacts_Entity>();
        String selectQuery = "SELECT c_id,name,phone,email,status,score FROM user_info ";

        Log.d("Alle_musikstyle", "" + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);


        Log.d("saved exam question(1", "K" + cursor.getCount());

        if (cursor.moveToFirst()) {
            do {
                Contacts_Entity sao_entity = new Contacts_Entity();
                if (!cursor.isNull(0)) {

                    sao_entity.setContct_id(cursor.getString(0));
                    sao_entity.setName(cursor.getString(1));
                    sao_entity.setPhone(cursor.getString(2));
                    sao_entity.setEmail(cursor.getString(3));
                    sao_entity.setStatus(cursor.getString(4));
                    // Position 5 is score only because of the explicit select list, not the
                    // table's column order.
                    sao_entity.setScoreMarks(cursor.getString(5));
                    musikstyle_alle_list.add(sao_entity);
                }
            } while (cursor.moveToNext());
        }
        return musikstyle_alle_list;
    }

    /**
     * <h1> Reset the scores of the given contacts in db</h1>
     */
    public void updatesavecontactscore(ArrayList<Contacts_Entity> listmyentity) {
        if (listmyentity.size() > 0) {
            for (int i = 0; i < listmyentity.size(); i++) {
                ContentValues cvalue = new ContentValues();
                try {
                    Log.d("Update", listmyentity.get(i).getContct_id() + " " + listmyentity.get(i).getStatus());
                    // Written as the text "0", the same type savecontactscore stores from
                    // Total_ans.
                    cvalue.put("score", "0");
                    db.update("user_info", cvalue, "c_id=?", new String[]{String.valueOf(listmyentity.get(i).getContct_id())});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
