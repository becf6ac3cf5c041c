/*
 * Keeps the app's local SQLite store: lists of entered numbers, station names, train names,
 * from/to pairs and time entries, one key value, and caller records with notes and save and upload
 * flags. Callers get the shared helper from getInstance, and each public method opens the database
 * through the helper itself, so no setup call is needed first. Each list insert first runs its
 * matching checkIfExists query and returns on a match, so inserts made through this class add no
 * duplicates, and the getAll readers return rows in id order. The key is written by insertKey and
 * changed by UpdateKey, which only succeeds once a row exists. For userrecord and contacttosave
 * this class only updates or deletes rows; nothing here inserts into them.
 */
package com.teldatro.pnrsStatus.DbHalper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.teldatro.pnrsStatus.Model.RecentBtn;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * SQLiteOpenHelper calls onCreate the first time the database file is opened, and onUpgrade when
 * DATABASE_VERSION is higher than the version stored in the file.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = "TrainINfo";
    /**
     * This is the database file name; changing it opens a new, empty database and leaves the old
     * file unused.
     */
    private static final String DATABASE_NAME = "TrainDetails";
    private SQLiteDatabase mDb;

    /**
     * These table and column names are fixed into the schema when onCreate first runs. Renaming a
     * constant makes the queries look for a table or column that existing installs lack, unless
     * DATABASE_VERSION is raised so onUpgrade rebuilds everything.
     */
    public static final String TABLE_KEY = "tableKey";
    public static final String FIELD_KEYID = "keyId";
    public static final String FIELD_KEYNAME = "keyName";





    /**
     * Each row holds a number, the day it was added and a last-check time; within this class
     * LastCheckedAt is written only once, by insertPrnStatus.
     */
    public static final String TABLE_PRNSTATUS = "PRNstatus";
    public static final String FIELD_PRNID = "PRNsId";
    public static final String FIELD_PRNNO = "prnNo";
    public static final String FIELD_PRNADDDATE = "PrnAddDate";
    public static final String FIELD_LASTCHECKAT = "LastCheckedAt";


    public static final String TABLE_LIVESTATION = "liveStation";
    public static final String FIELD_STATIONID = "stId";
    public static final String FIELD_STATIONNAME = "stName";

    public static final String TABLE_LIVETRAIN = "liveTrain";
    public static final String FIELD_TRAINID = "trainId";
    public static final String FIELD_TRAINNAME = "trainName";


    /**
     * Rows are from/to pairs, and a pair counts as a duplicate only when both parts match in the
     * same order.
     */
    public static final String TABLE_BTN = "btnTrain";
    public static final String FIELD_BTNID = "btnId";
    public static final String FIELD_FROMNAME = "fromName";
    public static final String FIELD_TONAME = "toName";

public static final String TABLE_TIME = "timeTrain";
    public static final String FIELD_TIMEID = "timeId";
    public static final String FIELD_TIMENAME = "timeName";

    private DatabaseHelper mDbHelper;
    /**
     * Public and static, so other code can read or replace it; getInstance only builds a new
     * helper while it is null.
     */
    public static DatabaseHelper mInstance = null;

    /**
     * Raising this number makes the next open run onUpgrade, which deletes all stored data.
     */
    private static final int DATABASE_VERSION = 1;
    private static Context mContext = null;

    /**
     * One shared helper is built from the application context, so it never holds an activity.
     * mContext is likewise set to the caller's application context.
     */
    public static DatabaseHelper getInstance(Context ctx) {
        mContext = ctx.getApplicationContext();
        if (mInstance == null) {
            mInstance = new DatabaseHelper(ctx.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * The constructor is public, so code that calls it directly gets a second helper on the same
     * file, outside the getInstance singleton.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context.getApplicationContext();
    }

    /**
     * Runs only when the database file is new, and again from onUpgrade after the drops. IF NOT
     * EXISTS keeps it from failing on tables that are already there.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each list table has an autoincrement id. The readers below sort on that id to get
        // insertion order.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_PRNSTATUS +
                " ( " + FIELD_PRNID + " INTEGER  PRIMARY KEY autoincrement, " + FIELD_PRNNO + " VARCHAR,"
                + FIELD_PRNADDDATE + " VARCHAR," + FIELD_LASTCHECKAT + " VARCHAR" + ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_LIVESTATION +
                " ( " + FIELD_STATIONID + " INTEGER  PRIMARY KEY autoincrement, " + FIELD_STATIONNAME + " VARCHAR" + ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_LIVETRAIN +
                " ( " + FIELD_TRAINID + " INTEGER  PRIMARY KEY autoincrement, " + FIELD_TRAINNAME + " VARCHAR" + ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_BTN +
                " ( " + FIELD_BTNID + " INTEGER  PRIMARY KEY autoincrement, " + FIELD_FROMNAME + " VARCHAR,"
                + FIELD_TONAME + " VARCHAR" + ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_TIME +
                " ( " + FIELD_TIMEID + " INTEGER  PRIMARY KEY autoincrement, " + FIELD_TIMENAME + " VARCHAR" + ");");

        // The key table has an autoincrement id as well, but getKey reads it without ORDER BY.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_KEY +
                " ( " + FIELD_KEYID + " INTEGER  PRIMARY KEY autoincrement, " + FIELD_KEYNAME + " VARCHAR" + ");");

        // The caller records and contacts that the update and delete methods below work on.
        db.execSQL("CREATE TABLE IF NOT EXISTS userrecord ( callerid INTEGER PRIMARY KEY, usernotes VARCHAR, subject VARCHAR, save VARCHAR, upload VARCHAR);");
        // contacttosave has only an id column, which deleteContactToSave matches on.
        db.execSQL("CREATE TABLE IF NOT EXISTS contacttosave ( id INTEGER  PRIMARY KEY autoincrement);");

        Log.e("create wish list>>", "create wishlist table");
    }

    /**
     * Upgrading drops every table and recreates it empty, so all stored numbers, stations, trains,
     * pairs, times, the key and the caller records are lost. The tables must be dropped before
     * onCreate runs, because onCreate uses IF NOT EXISTS and would keep the old layout.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRNSTATUS + ";");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIVESTATION + ";");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIVETRAIN + ";");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BTN + ";");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TIME + ";");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_KEY + ";");
        db.execSQL("DROP TABLE IF EXISTS userrecord;");
        db.execSQL("DROP TABLE IF EXISTS contacttosave;");
        onCreate(db);
    }
    //insert prn into the prn table if not already stored

    public void insertPrnStatus(String prnNo) {
        // Both stamps are formatted from one Date, so the add day and the check time always agree;
        // SimpleDateFormat uses the device's default time zone.
        SQLiteDatabase db = this.getWritableDatabase();
        String getDateTime;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        getDateTime = dateFormat.format(date);

        // "HH" is the 24-hour clock, so 01:00 and 13:00 stay apart.
        DateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        String lastCheckAT=formatter.format(date);

        ContentValues values = new ContentValues();
        try {
            // A number that is already stored returns here with nothing written, so its add day
            // and last-check time stay as first recorded.
            if (checkIfExists(prnNo)){

                return;
            }

            db.isOpen();
            values.put(FIELD_PRNNO, prnNo);
            values.put(FIELD_PRNADDDATE, getDateTime);
            values.put(FIELD_LASTCHECKAT, lastCheckAT);

            // insert returns the new row id, or -1 on failure. A failure is only logged, and the
            // void method gives the caller no signal.
            long l = db.insert(TABLE_PRNSTATUS, null, values);
            if (l > -1) {
                Log.i("Prn Insert", "prn inserted successfully" + values);
            } else {
                Log.i("prn Insert", "prn insertion not successful");
            }

        } catch (Exception e) {
            // Any exception, including one from the existence check, is printed and swallowed
            // here.
            e.printStackTrace();
        }
    }

    //insert station into the station table if not already stored

    public void insertLiveStation(String stationName) {
        // The existence check uses SQLite's default case-sensitive =, so "Abc" and "abc" are
        // stored as two stations.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        try {
            if (checkIfExistsStation(stationName)){

                return;
            }

            db.isOpen();
            values.put(FIELD_STATIONNAME, stationName);
            long l = db.insert(TABLE_LIVESTATION, null, values);
            if (l > -1) {
                Log.i("station Insert", "prn inserted successfully" + values);
            } else {
                Log.i("station Insert", "prn insertion not successful");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No existence check here, so each call adds another key row. UpdateKey then overwrites all of
     * them, and getKey returns only one.
     */
    public void insertKey(String keyName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        try {
            db.isOpen();
            values.put(FIELD_KEYNAME, keyName);
            long l = db.insert(TABLE_KEY, null, values);
            if (l > -1) {
                Log.i("key Insert", "prn inserted successfully" + values);
            } else {
                Log.i("key Insert", "prn insertion not successful");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean UpdateKey(String keyName) {
        boolean isUpdate;
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(FIELD_KEYNAME, keyName);
        // Every stored key row takes the new value; update returns the number of rows changed.
        long l = db.update(TABLE_KEY, values, null, null);

        // l is a row count here, so zero, an empty key table, is no success.
        if (l > 0) {
            isUpdate = true;
            Log.i("data Update", "data update successfully");
        } else {
            isUpdate = false;
            Log.i("data update", "data updation not successful");
        }

        return isUpdate;
    }

    //insert train into the train table if not already stored

    public void insertLiveTrain(String trainName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        try {

            // Same pattern as stations: an exact name match returns before anything is written.
            if (checkIfExistsTrain(trainName))
            {
                return;
            }

            db.isOpen();
            values.put(FIELD_TRAINNAME, trainName);
            long l = db.insert(TABLE_LIVETRAIN, null, values);
            if (l > -1) {
                Log.i("train Insert", "train inserted successfully" + values);
            } else {
                Log.i("train Insert", "train insertion not successful");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //insert from/to pair into the btn table if not already stored

    public void insertBtnTrain(String fromdata, String todata) {
        // With (X, Y) already stored, another (X, Y) is skipped, but (Y, X) is inserted as a new
        // row.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        try {

            if (checkIfExistsBtn(fromdata,todata))
            {
                return;
            }

            db.isOpen();
            values.put(FIELD_FROMNAME, fromdata);
            values.put(FIELD_TONAME, todata);
            long l = db.insert(TABLE_BTN, null, values);
            if (l > -1) {
                Log.i("btn Insert", "btn inserted successfully" + values);
            } else {
                Log.i("btn Insert", "btn insertion not successful");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //insert time into the time table if not already stored
    public void insertTime(String trainNo) {
        // The value is stored in the timeName column of timeTrain, and one that is already present
        // is skipped.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        try {

            if (checkIfExistsTime(trainNo))
            {
                return;
            }

            db.isOpen();
            values.put(FIELD_TIMENAME, trainNo);
            long l = db.insert(TABLE_TIME, null, values);
            if (l > -1) {
                Log.i("time Insert", "btn inserted successfully" + values);
            } else {
                Log.i("time Insert", "btn insertion not successful");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<String> getAllRecentPrn() {
        ArrayList<String> recentPrn = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns at most five numbers, the most recently added first.
        Cursor cursor = db.rawQuery("select * from " + TABLE_PRNSTATUS + "" + " ORDER BY " + FIELD_PRNID+" DESC LIMIT 5", null);
        // Each reader closes its cursor but leaves the database open, because the helper reuses
        // that connection on later calls.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String prnNo = cursor.getString(cursor.getColumnIndex(FIELD_PRNNO));
                recentPrn.add(prnNo);
            }
            cursor.close();
        }
        return recentPrn;
    }

    /**
     * Returns every station, oldest first, with no limit. Autoincrement ids are never reused:
     * after inserting A then B, deleting A and adding A again, the list reads B, A.
     */
    public ArrayList<String> getAllRecentStation() {
        ArrayList<String> recentStation = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_LIVESTATION + "" + " ORDER BY " + FIELD_STATIONID, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String stationName = cursor.getString(cursor.getColumnIndex(FIELD_STATIONNAME));
                recentStation.add(stationName);
            }
            cursor.close();
        }

        return recentStation;
    }

    public ArrayList<String> getAllRecentTrain() {
        ArrayList<String> recentTrain = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // All trains in insertion order, with no limit.
        Cursor cursor = db.rawQuery("select * from " + TABLE_LIVETRAIN + "" + " ORDER BY " + FIELD_TRAINID, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String trainName = cursor.getString(cursor.getColumnIndex(FIELD_TRAINNAME));
                recentTrain.add(trainName);
            }
            cursor.close();
        }
        return recentTrain;
    }


    /**
     * Builds one RecentBtn per row from its from and to columns, oldest pair first.
     */
    public ArrayList<RecentBtn> getAllRecentBtn() {
        ArrayList<RecentBtn> recentBtn = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_BTN + "" + " ORDER BY " + FIELD_BTNID, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String fromData = cursor.getString(cursor.getColumnIndex(FIELD_FROMNAME));
                String toData = cursor.getString(cursor.getColumnIndex(FIELD_TONAME));

                RecentBtn btn = new RecentBtn(fromData, toData);

                recentBtn.add(btn);
            }
            cursor.close();
        }
        return recentBtn;
    }


    public ArrayList<String> getAllTimeTrain() {
        ArrayList<String> recentTrain = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // All time entries in insertion order, with no limit.
        Cursor cursor = db.rawQuery("select * from " + TABLE_TIME + "" + " ORDER BY " + FIELD_TIMEID, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String trainNo = cursor.getString(cursor.getColumnIndex(FIELD_TIMENAME));
                recentTrain.add(trainNo);
            }
            cursor.close();
        }
        return recentTrain;
    }

    /**
     * Returns null when the key table is empty. The loop keeps only the value from the last row
     * the cursor returns, and no ORDER BY fixes which row that is.
     */
    public String getKey() {
        String keyName = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select "+ FIELD_KEYNAME+" from " + TABLE_KEY, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                keyName = cursor.getString(cursor.getColumnIndex(FIELD_KEYNAME));
            }
            cursor.close();
        }
        return keyName;
    }

    //finding a prn..

    public boolean checkIfExists(String prnNo) {
        // Only reads, though it opens a writable handle. String.valueOf turns a null argument into
        // the text null, so a null number is compared against that text, never against SQL NULL.
        boolean returnStatus = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String Query = "select * from " + TABLE_PRNSTATUS + " where " + FIELD_PRNNO + " =?";
            Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(prnNo)});
            // True as soon as one or more rows match; getCount runs the query to count them.
            if (cursor != null && cursor.getCount() > 0) {
                returnStatus = true;
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();

        }
        return returnStatus;
    }

    /**
     * Exact, case-sensitive match on the station name; true for one or more matching rows.
     */
    public boolean checkIfExistsStation(String stationname) {
        boolean returnStatus = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String Query = "select * from " + TABLE_LIVESTATION + " where " + FIELD_STATIONNAME + " =?";
            Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(stationname)});
            if (cursor != null && cursor.getCount() > 0) {
                returnStatus = true;
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return returnStatus;
    }

    /**
     * Exact match on the train name, with the same false result when the query throws.
     */
    public boolean checkIfExistsTrain(String trainName) {
        boolean returnStatus = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String Query = "select * from " + TABLE_LIVETRAIN + " where " + FIELD_TRAINNAME + " =?";
            Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(trainName)});
            if (cursor != null && cursor.getCount() > 0) {
                returnStatus = true;
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return returnStatus;
    }

    /**
     * Both columns must match in the same order, so a swapped pair is not found.
     */
    public boolean checkIfExistsBtn(String fromdata,String todata) {
        boolean returnStatus = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String Query = "select * from " + TABLE_BTN + " where " + FIELD_FROMNAME + " =? AND "+FIELD_TONAME+"=?" ;
            Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(fromdata), String.valueOf(todata)});
            if (cursor != null && cursor.getCount() > 0) {
                returnStatus = true;
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return returnStatus;
    }


    /**
     * Exact match on the timeName value, with the same false result when the query throws.
     */
    public boolean checkIfExistsTime(String trainNo) {
        boolean returnStatus = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String Query = "select * from " + TABLE_TIME + " where " + FIELD_TIMENAME + " =?";
            Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(trainNo)});
            if (cursor != null && cursor.getCount() > 0) {
                returnStatus = true;
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return returnStatus;
    }

  //string deleting..

    public void deleteStation(String name) {
        String Query = null;
        SQLiteDatabase database = this.getWritableDatabase();
        // Deletes every row with that name; inserts made through this class leave at most one.
        Query = "delete from " + TABLE_LIVESTATION + " where " + FIELD_STATIONNAME + "=?";
        database.execSQL(Query, new Object[]{String.valueOf(name)});
        // Closing here closes the connection the helper keeps. The helper opens it again on the
        // next getWritableDatabase or getReadableDatabase call.
        database.close();
    }

    public void deleteLiveTrain(String trainName) {
        String Query = null;
        SQLiteDatabase database = this.getWritableDatabase();
        // Deletes every train row with exactly that name, then closes the shared connection.
        Query = "delete from " + TABLE_LIVETRAIN + " where " + FIELD_TRAINNAME + " =?";
        database.execSQL(Query, new Object[]{String.valueOf(trainName)});
        database.close();
    }

    public void deleteTime(String trainNo) {
        String Query = null;
        SQLiteDatabase database = this.getWritableDatabase();
        // Deletes every time row with exactly that value, then closes the shared connection.
        Query = "delete from " + TABLE_TIME + " where " +  FIELD_TIMENAME + "=?";
        database.execSQL(Query, new Object[]{String.valueOf(trainNo)});
        database.close();
    }


    //deleting user data
    public void deleteContactToSave(Integer Id) {
        String Query = null;
        SQLiteDatabase database = this.getWritableDatabase();
        // Id is written into the SQL as quoted text. Because id is an INTEGER column, SQLite
        // converts numeric text such as '7' to 7 before comparing, so the row with id 7 is
        // matched.
        Query = "delete from " + "contacttosave" + " where " + "id" + "='" + Id + "'";
        database.execSQL(Query);
        database.close();
    }
    //update user notes and subject
    public boolean UpdateNotes(String usernotes, Integer callerid, String subjectdata) {
        boolean isUpdate;
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Both columns are overwritten together, and a null argument stores NULL in its column.
        values.put("usernotes", usernotes);
        values.put("subject", subjectdata);
        // callerid is written into the where text as a quoted literal, not bound. The result is
        // true only when update changed a row.
        long l = db.update("userrecord", values, "callerid ='" + callerid + "'", null);

        if (l > 0) {
            isUpdate = true;
            Log.i("morning ", "morning updated successfully");
        } else {
            isUpdate = false;
            Log.i("morning", "morning updated not successful");

        }

        return isUpdate;
    }


    //Update contact save status
    public boolean UpdatesaveStatus(int contact, String saveStatus) {
        boolean isUpdate;
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("save", saveStatus);
        // For contact 42 the where text is callerid ='42'. The INTEGER column turns that text into
        // 42, and the result is true only if such a row exists.
        long l = db.update("userrecord", values, "callerid ='" + contact + "'", null);

        if (l > 0) {
            isUpdate = true;
            Log.i("data Update", "data update successfully");
        } else {
            isUpdate = false;
            Log.i("data update", "data updation not successful");
        }

        return isUpdate;
    }



    //mark all given callers as saved
    public boolean UpdatesaveStatus(ArrayList<Integer> callerid) {
        // Starts false so an empty list returns false. Otherwise the result is true once any
        // update has changed a row.
        boolean isUpdate = false;


        // Each pass asks for the writable database again, and the helper returns its open
        // connection. For the list [3, 9], where only caller 3 has a row, the result is true.
        for (int i = 0; i < callerid.size(); i++) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("save", "true");
            // A null entry in the list becomes the text null and matches no caller.
            long l = db.update("userrecord", values, "callerid ='" + String.valueOf(callerid.get(i)) + "'", null);
            if (l > 0) {
                isUpdate = true;
                Log.i("data Update", "data update successfully");
            } else {
                Log.i("data update", "data updation not successful");
            }
        }
        return isUpdate;
    }




    //Update cloud upload status
    public boolean UpdateCloudStatus(int contact, String uploadStatus) {
        boolean isUpdate;
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("upload", uploadStatus);
        // Sets only the upload column of the matching caller row. It returns false when no row has
        // that callerid, and changes nothing else.
        long l = db.update("userrecord", values, "callerid ='" + contact + "'", null);

        if (l > 0) {
            isUpdate = true;
            Log.i("data Update", "data update successfully");
        } else {
            isUpdate = false;
            Log.i("data update", "data updation not successful");
        }

        return isUpdate;
    }
}
