/*
 * Opens or creates the SQLite file zxjsq.db and defines its three history tables, which HistoryDao
 * reads and writes.
 */
package com.calvetro.zhuangxiujisuanqi.cost;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseOpenHelper extends SQLiteOpenHelper{
    /**
     * Passed to SQLiteOpenHelper; raising it makes the framework call onUpgrade, which as written
     * leaves the schema unchanged.
     */
    private static int DB_VERSION=1;
    private static String DB_NAME="zxjsq.db";

    public DatabaseOpenHelper(Context context){
        super(context,DB_NAME,null,DB_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db){
        String SECTION1 = "CREATE TABLE IF NOT EXISTS history1(_id INTEGER PRIMARY KEY AUTOINCREMENT,number INTEGER,type INTEGER,totalprice INTEGER,time TEXT)";
        // Column names, including materail, must match the keys HistoryDao uses in its
        // ContentValues and queries.
        String SECTION2 = "CREATE TABLE IF NOT EXISTS history2(_id INTEGER PRIMARY KEY AUTOINCREMENT,type TEXT,level TEXT,style TEXT,province TEXT,city TEXT,basic INTEGER ,materail INTEGER ,total INTEGER ,time TEXT)";
        String SECTION3 = "CREATE TABLE IF NOT EXISTS history3(_id INTEGER PRIMARY KEY AUTOINCREMENT,type INTEGER,sittingRoom INTEGER,eatingRoom INTEGER,mainRoom INTEGER,subRoom INTEGER,guestRoom INTEGER,olderRoom INTEGER,childRoom INTEGER,storeroom INTEGER,kitchen INTEGER,toilet INTEGER,toilet2 INTEGER,toilet3 INTEGER,balcony INTEGER,balcony2 INTEGER,time TEXT,rooms INTEGER,balconys INTEGER,toilets INTEGER,tings INTEGER)";
        db.execSQL(SECTION1);
        db.execSQL(SECTION2);
        db.execSQL(SECTION3);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){

    }
}
