/*
 * Makes sure a prebuilt SQLite database from the app's assets is present in the app's database
 * directory, copying it on first run or when the stored version preference differs. createDataBase
 * asks checkDataBase, which opens the file read-only and compares the "version" preference with
 * DATABASE_VERSION. If that check fails, it creates the database file, overwrites it with the
 * asset and then records version "1".
 */
package com.lannevio.amthalmeaning;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TempDatabaseHelper extends SQLiteOpenHelper {
	
	/**
	 * Static, so each new helper resets it from getDatabasePath; copyDataBase and checkDataBase
	 * both read it.
	 */
	public static String DATABASE_PATH;
	private static final String DB_NAME = "Amthal.sqlite";
	private static final String DB_PATH= "/data/data/com.lannevio.amthalmeaning/databases/";
	private static final int DATABASE_VERSION = 1;
    private final Context context;
	
	public TempDatabaseHelper(Context context){
		super(context, DB_NAME, null, DATABASE_VERSION);
		DATABASE_PATH = context.getDatabasePath(DB_NAME).getPath();
		this.context = context;
	}
	public void createDataBase() throws IOException{
		
		boolean dbExist = checkDataBase();
		//if db not exist copy it from assests
		if(dbExist == false){
			Toast.makeText(context, "يتم نسخ البيانات", Toast.LENGTH_SHORT).show();
			// Opening through the helper first creates the database file and its directory, so the
			// FileOutputStream below has a place to write.
			this.getReadableDatabase();
		    try {
		    	copyDataBase();
		    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("version", "1");
				editor.commit();
			} catch (IOException e) {
				throw new Error("ERROR COPYING DATABASE: \n" + e);
			}
		}
	}
	
	// here copy the data base from assets
	private void copyDataBase() throws IOException{
 
    	InputStream myInput = context.getAssets().open(DB_NAME);
    	String outFileName = DATABASE_PATH;
    	OutputStream myOutput = new FileOutputStream(outFileName);
    	byte[] buffer = new byte[1024];
    	int length;
    	// read returns -1 at end of stream, so the asset is copied in chunks of up to 1024 bytes.
    	while ((length = myInput.read(buffer))>0){
    		myOutput.write(buffer, 0, length);
    	}
    	myOutput.flush();
    	myOutput.close();
    	myInput.close();
 
    }
	
	private boolean checkDataBase(){
		SQLiteDatabase checkDataBase = null;
		try{
			checkDataBase = SQLiteDatabase.openDatabase(DATABASE_PATH, null, SQLiteDatabase.OPEN_READONLY);
		}catch(SQLiteException e){
			 // Database does't exist
	        Log.e("TEMP", "NOT ERROR JUST CHECK DATABASE EXIST", e);
		}
		if(checkDataBase != null){
			checkDataBase.close();
		}
		
        boolean checkDB = checkDataBase != null ? true : false;
        if(checkDB){
        	//check if the stored data version matches this one
        	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        	// A missing preference defaults to "0", which never equals DATABASE_VERSION 1. So if
        	// the file exists but the preferences were cleared, the check fails and the asset is
        	// copied again.
        	String version = prefs.getString("version", "0");
        	int PreferenceVersion = Integer.parseInt(version);
        	checkDB = (PreferenceVersion == DATABASE_VERSION) ? true : false;
        }
        return checkDB;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Toast.makeText(context, "update", Toast.LENGTH_LONG).show();
		
	}

}
