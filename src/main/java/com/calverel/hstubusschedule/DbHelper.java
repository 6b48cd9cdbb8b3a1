package com.calverel.hstubusschedule;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the database file shipped in the app's assets instead of building a schema, so onCreate
 * stays empty and every table comes from the copied file.
 */
public class DbHelper extends SQLiteOpenHelper {

    private Context mContext = null;
    public static final String TABLE_NAME="bus_schedule";
    public static final String COL_1="serial";
    public static final String COL_2="trip_name";
    public static final String COL_3="time_hour";
    public static final String COL_4="time_minute";
    public static final String COL_5="bus_number";
    public static final String COL_6="time_bangla";

    /**
     * The file name is used both as the asset name and as the on-device file name, so the two must
     * match for copyDataBase to find its source.
     */
    private static String DB_NAME = "HSTUBusDb4.db";
    private static String DB_PATH = "";
    private SQLiteDatabase mDataBase;
    private boolean mNeedUpdate = false;

    public DbHelper(Context context) {
        // Version 8 is passed to the framework; raising it makes onUpgrade run and createDatabase
        // copy the asset file over the existing database.
        super(context, DB_NAME, null, 8);
        // API 17 and later take the data directory from ApplicationInfo; older releases build the
        // conventional /data/data path from the package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        }
        else {
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }
        mContext = context;
    }

    @Override
    public synchronized void close() {
        if (mDataBase != null)
            mDataBase.close();

        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Reports whether the database file can be opened read-write at DB_PATH; any failure,
     * including a missing file, counts as absent.
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
            //database does't exist yet.
        }
        if (checkDB != null)
            checkDB.close();

        return checkDB != null;
    }

    /**
     * Overwrites the file at DB_PATH + DB_NAME with the asset bytes, in 1024-byte chunks; an
     * IOException is only printed, so a failed copy leaves a partial or old file.
     */
    public void copyDataBase() {
        try {
            //Open your local db as the input stream
            InputStream myInput = mContext.getAssets().open(DB_NAME);
            // Path to the just created empty db
            String outFileName = DB_PATH + DB_NAME;
            //Open the empty db as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);
            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream; the loop also stops on a 0-byte read.
            while ((length = myInput.read(buffer)) > 0){
                myOutput.write(buffer, 0, length);
            }
            //Close the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void openDataBase() {
        String myPath = DB_PATH + DB_NAME;
        mDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Copies the asset when no usable database file exists yet, or when onUpgrade has marked the
     * existing file as old; otherwise an existing file is kept as it is.
     */
    public void createDatabase() {
        boolean dbExist = this.checkDataBase();
        // Opening and closing once makes the framework create the databases directory and an
        // empty file, so the FileOutputStream in copyDataBase has a place to write; on an
        // existing file it runs onUpgrade when the version has risen.
        getReadableDatabase();
        close();
        if(!dbExist || mNeedUpdate) {
            mNeedUpdate = false;
            try {
                copyDataBase();
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The file is replaced with the asset by createDatabase once this open has closed:
        // copying it under the open connection would corrupt it. Any rows written on the device
        // are lost on upgrade.
        if (newVersion > oldVersion)
            mNeedUpdate = true;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // With write-ahead logging off, all data stays in the single .db file, so a later file
        // copy is not mixed with a separate log file.
        db.disableWriteAheadLogging();
    }

    public Cursor getAllDataCampus() {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select * from bus_schedule where place_english = 'Campus' and day = 'Sunday';";
        Cursor cursor = db.rawQuery(sql, null);
        return cursor;
    }

    public Cursor getAllDataCity() {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select * from bus_schedule where place_english = 'City' and day = 'Sunday';";
        Cursor cursor = db.rawQuery(sql, null);
        return cursor;
    }

    public Cursor getAllDataSpecial(String today) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select * from bus_schedule where day = ? ;";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(today)});
        return cursor;
    }

    /**
     * Returns rows at or after `now` for the Campus route. Monday and Wednesday reuse the Sunday
     * rows, and Tuesday adds its own rows to Sunday's. Any other day string returns null.
     */
    public Cursor getAllDataCampusNext(String now, String today) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        // `time >= ?` compares the stored value with `now` in SQLite's usual way, so `now` must be
        // written in the same format as the stored times for the order to hold.
        if(today.equals("Friday")){
            String sql = "select * from bus_schedule where time >= ? and day = ? and place_english = 'Campus' ;";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(now), today});
        }
        else if(today.equals("Saturday")){
            String sql = "select * from bus_schedule where time >= ? and day = ? and place_english = 'Campus' ;";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(now), today});
        }
        else if(today.equals("Sunday") || today.equals("Monday") || today.equals("Wednesday")){
            String sql = "select * from bus_schedule where time >= ? and day = 'Sunday' and place_english = 'Campus' ;";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(now)});
        }
        else if(today.equals("Tuesday")){
            String sql = "select * from bus_schedule where time >= ? and (day = ? or day = 'Sunday') and place_english = 'Campus' ;";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(now), today});
        }
        else if(today.equals("Thursday")){
            // The literal 'Thrusday' has to match the day value stored in the table exactly, or
            // this branch returns only the Sunday rows.
            String sql = "select * from bus_schedule where time >= ? and (day = 'Sunday' or day = 'Thrusday') and place_english = 'Campus' ;";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(now)});
        }

        return cursor;
    }

    /**
     * Same day mapping as getAllDataCampusNext, but for the City route; an unknown day also
     * returns null here.
     */
    public Cursor getAllDataCityNext(String now, String today) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        if(today.equals("Friday")){
            String sql = "select * from bus_schedule where time >= ? and day = ? and place_english = 'City' ;";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(now), today});
        }
        else if(today.equals("Saturday")){
            String sql = "select * from bus_schedule where time >= ? and day = ? and place_english = 'City' ;";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(now), today});
        }
        else if(today.equals("Sunday") || today.equals("Monday") || today.equals("Wednesday")){
            String sql = "select * from bus_schedule where time >= ? and day = 'Sunday' and place_english = 'City' ;";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(now)});
        }
        else if(today.equals("Tuesday")){
            String sql = "select * from bus_schedule where time >= ? and (day = ? or day = 'Sunday') and place_english = 'City' ;";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(now), today});
        }
        else if(today.equals("Thursday")){
            String sql = "select * from bus_schedule where time >= ? and (day = 'Sunday' or day = 'Thrusday') and place_english = 'City' ;";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(now)});
        }
        return cursor;
    }

}
