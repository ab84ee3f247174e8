/*
 * Gives SQLiteAssetHelper the database name "mobilePackages" and version 1, from which
 * DataBaseAccess gets its connection.
 */
package com.velritec.paknetwork.mobilenetwork.database;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DataBaseOpenHelper extends SQLiteAssetHelper  {

    private static final String DATABASE_NAME = "mobilePackages";
    private static final int DATABASE_VERSION = 1;


    public DataBaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

}
