/*
 * Reads package rows for one network and category from an SQLite database into PackageInfo
 * objects. getInstance hands out one shared object that wraps a DataBaseOpenHelper. Callers must
 * call open before getAllPackageInfo, because the query uses the database field and only open sets
 * it, and should call close afterwards.
 */
package com.velritec.paknetwork.mobilenetwork.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velritec.paknetwork.mobilenetwork.PackageInfo;

import java.util.ArrayList;

public class DataBaseAccess {
    private static DataBaseAccess instance;
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;


    public DataBaseAccess(Context context) {
        this.openHelper = new DataBaseOpenHelper(context);
    }


    /**
     * The first Context passed in builds the shared instance, and later calls return that same
     * object whatever context they pass.
     */
    public static DataBaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DataBaseAccess(context);
        }
        return instance;
    }


    public void open() {
        this.database = this.openHelper.getWritableDatabase();
    }


    /**
     * Does nothing when open has not been called yet.
     */
    public void close() {
        if (this.database != null) {
            this.database.close();
        }
    }

    public ArrayList<PackageInfo> getAllPackageInfo(int network_id, int catagory_id){
        ArrayList<PackageInfo> packageInfoArrayList = new ArrayList<>();
        // The ids are joined into the SQL text, so network_id 2 and catagory_id 5 give "where
        // network_id=2 and catagory_id=5".
        Cursor cursor = database.rawQuery("select * from packageDetails where network_id="+network_id+" and catagory_id="+catagory_id,null);

        // moveToFirst returns false when no row matches, which leaves the list empty.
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

        return packageInfoArrayList;
    }

}
