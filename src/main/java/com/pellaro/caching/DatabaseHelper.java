/*
 * Wraps the app's SQLite file in four tables, which onCreate makes once. The config and login
 * tables are kept to one row each by deleting before inserting, so their readers take the first
 * row. The two cart tables are only emptied here, and deleteCompleteDB empties all four while
 * leaving their definitions in place.
 */
package com.pellaro.caching;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database: the client config, the login kept for offline use and the carts.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "digitalcatalogue.db";
    /**
     * onUpgrade does nothing, so when this number rises, tables made under an older number stay as
     * they are.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_CONFIG = "client_config";
    private static final String TABLE_LOGIN = "offline_login";
    private static final String TABLE_CART = "cart";
    private static final String TABLE_QUERY_CART = "query_cart";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_CONFIG + " (config TEXT, version TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_LOGIN + " (loginid TEXT, password TEXT, response TEXT)");
        // Quantity is REAL, so a line can hold a fraction such as 2.5.
        db.execSQL("CREATE TABLE " + TABLE_CART + " (product_id INTEGER, quantity REAL, data TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_QUERY_CART + " (product_id INTEGER, quantity REAL, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertConfig(String config, String version) {
        SQLiteDatabase db = getWritableDatabase();
        // Clearing first leaves a single row, which getConfig reads with moveToFirst.
        db.delete(TABLE_CONFIG, null, null);
        ContentValues values = new ContentValues();
        values.put("config", config);
        values.put("version", version);
        db.insert(TABLE_CONFIG, null, values);
    }

    /** The stored config, or "" when there is none. */
    public String getConfig() {
        // The try block closes the cursor on return.
        try (Cursor cursor = getReadableDatabase().query(TABLE_CONFIG, new String[]{"config"}, null, null, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }

    /** Keeps one login for offline use; an empty login id removes it. */
    public void saveLoginDataOffline(String loginId, String password, String response) {
        SQLiteDatabase db = getWritableDatabase();
        // The old row goes before the empty check, which is how an empty login id removes the
        // saved login.
        db.delete(TABLE_LOGIN, null, null);
        if (loginId.isEmpty()) return;
        ContentValues values = new ContentValues();
        values.put("loginid", loginId);
        values.put("password", password);
        values.put("response", response);
        db.insert(TABLE_LOGIN, null, values);
    }

    /** The login response saved for this login id and password, or null. */
    public String GetLoginCredenetials(String loginId, String password) {
        // Both values must match exactly. SQLite's = on TEXT compares case-sensitively by default,
        // so "Admin" does not find "admin".
        try (Cursor cursor = getReadableDatabase().query(TABLE_LOGIN, new String[]{"response"},
                "loginid = ? AND password = ?", new String[]{loginId, password}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public void deleteAllCartData() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_CART, null, null);
        db.delete(TABLE_QUERY_CART, null, null);
    }

    public void deleteCompleteDB() {
        SQLiteDatabase db = getWritableDatabase();
        // Rows are deleted, not tables dropped, so the schema stays and onCreate does not run
        // again.
        for (String table : new String[]{TABLE_CONFIG, TABLE_LOGIN, TABLE_CART, TABLE_QUERY_CART}) {
            db.delete(table, null, null);
        }
    }
}
