/*
 * Opens "mobilepackages.db" directly from the app's database folder and reads the package rows for
 * one network and category into PackageInfo objects. The class extends SQLiteOpenHelper at version
 * 4, but its onCreate and onUpgrade are empty, so it creates and alters no tables.
 * getAllPackageInfo calls openDataBase itself and closes the connection before it returns, so each
 * query opens and closes the file.
 */
package com.velritec.paknetwork.mobilenetwork.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.velritec.paknetwork.mobilenetwork.PackageInfo;

import java.util.ArrayList;

public class MyDataBase extends SQLiteOpenHelper {

    public static String DB_NAME = "mobilepackages.db";
    public String DB_LOCATION = null;
    SQLiteDatabase mDatabase;
    Context context;

    public MyDataBase(Context context) {
        super(context, DB_NAME,null, 4);
        this.context = context;
        // DB_LOCATION is the folder of getDatabasePath, the file that openDataBase opens.
        DB_LOCATION = context.getDatabasePath(DB_NAME).getParent() + "/";
        Log.e("PATH ", DB_LOCATION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDataBase(){
        String dbPath = context.getDatabasePath(DB_NAME).getPath();
        // Reuses a connection that is still open instead of opening a second one on the same file.
        if (mDatabase != null && mDatabase.isOpen()){
            return;
        }
        // OPEN_READWRITE is passed without the create flag, so the file must already exist at
        // dbPath or openDatabase throws.
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void closeDataBase(){
        if (mDatabase!= null){
            mDatabase.close();
        }
    }

    public ArrayList<PackageInfo> getAllPackageInfo(int network_id, int catagory_id){
        ArrayList<PackageInfo> packageInfoArrayList = new ArrayList<>();
        openDataBase();
        Cursor cursor = mDatabase.rawQuery("select * from packageDetails where network_id="+network_id+" and catagory_id="+catagory_id,null);



        // An empty result skips the loop and returns an empty list.
        if (cursor.moveToFirst()){
            do {

                PackageInfo info = new PackageInfo();
                //setting values in source data
                info.setTitle(cursor.getString(cursor.getColumnIndex("package_name")));
                info.setDuration(cursor.getString(cursor.getColumnIndex("duration")));
                info.setVolume(cursor.getString(cursor.getColumnIndex("volume")));
                info.setActivation(cursor.getString(cursor.getColumnIndex("activation")));
                info.setDeactivation(cursor.getString(cursor.getColumnIndex("deactivation")));
                info.setRemaining(cursor.getString(cursor.getColumnIndex("remaining")));
                info.setPrice(cursor.getString(cursor.getColumnIndex("price")));

                packageInfoArrayList.add(info);

            }while (cursor.moveToNext());

        }
        cursor.close();

        // Closing here leaves mDatabase holding a closed connection, so the next openDataBase sees
        // isOpen false and opens the file again.
        mDatabase.close();
        return packageInfoArrayList;
    }

}
