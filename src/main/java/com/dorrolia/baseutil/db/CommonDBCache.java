/*
 * A process-wide key-value cache that stores each entry as a blob row in the SQLite table db_cache
 * and mirrors it as a string in a concurrent in-memory map. init must run before any other call,
 * since it opens the writable database and creates the map. Typed values are written as their
 * String.valueOf text and parsed back on read. Int keys are turned into string keys by
 * KeyUtil.toKey, so the int and String overloads share one key space.
 */
package com.dorrolia.baseutil.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.base.util.KeyUtil;
import app.base.util.db.DbHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum CommonDBCache {
    INSTANCE;

    private SQLiteDatabase mDb;
    private DbHelper mDBHelper;
    /**
     * Filled by every byte put and never cleared here; getString returns a non-empty entry from it
     * without touching the table.
     */
    private Map<String, String> mCache;


    public static boolean isDebug() {
        return false;
    }

    public void init(Context context) {
        mDBHelper = new DbHelper(context);
        mDb = mDBHelper.getWritableDatabase();
        mCache = new ConcurrentHashMap<>();
    }

    public boolean put(int key, boolean value) {
        return put(KeyUtil.toKey(key),value);
    }

    public boolean getBoolean(int key){
        return getBoolean(key,false);
    }
    public boolean getBoolean(int key,boolean def){
        return getBoolean(KeyUtil.toKey(key),def);
    }
    /**
     * Returns null when no row exists or the row has expired. A row with nonzero validity expires
     * once now minus validity exceeds update_time: with update_time 1000 and validity 60, a read
     * at second 1061 gives 1001 > 1000 and returns null, while at 1060 the data comes back.
     */
    public byte[] getBytes(String key) {
        byte[] data = null;
        Cursor cursor = mDb.query(false, "db_cache", null, "key=?", new String[]{key}, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int validity = cursor.getInt(cursor.getColumnIndex("validity"));
            int updateTime = cursor.getInt(cursor.getColumnIndex("update_time"));
            if (validity != 0 && System.currentTimeMillis() / 1000 - validity > updateTime) {
                cursor.close();
                return null;
            }
            data = cursor.getBlob(cursor.getColumnIndex("data"));
        }
        cursor.close();
        return data;
    }

    /**
     * Returns the stored update_time in epoch seconds, or 0 when the key has no row; expiry is not
     * checked.
     */
    public int getCacheUpdateTime(String key) {
        Cursor cursor = mDb.query(false, "db_cache", null, "key=?", new String[]{key}, null, null, null, null);
        int updateTime = 0;
        if (cursor != null && cursor.moveToFirst()) {
            updateTime = cursor.getInt(cursor.getColumnIndex("update_time"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return updateTime;
    }

    public float getFloat(int key){
        return getFloat(key,0f);
    }
    public float getFloat(int key, float def){
        return getFloat(KeyUtil.toKey(key),def);
    }

    public int getInt(int key){
        return getInt(key,0);
    }
    public int getInt(int key, int def){
        return getInt(KeyUtil.toKey(key),def);
    }

    public long getLong(int key){
        return getLong(key,0L);
    }
    public long getLong(int key, long def){
        return getLong(KeyUtil.toKey(key),def);
    }
    public String getString(int key) {
        return getString(key, null);
    }
    public String getString(int key, String def) {
        String res = this.getString(KeyUtil.toKey(key));
        return res == null ? def : res;
    }
    public void put(int key, String value) {
        put(KeyUtil.toKey(key), value);
    }

    public boolean put(int key,int value){
        return put(KeyUtil.toKey(key),value);
    }

    public boolean put(int key, long value){
        return put(KeyUtil.toKey(key),value);
    }

    public boolean put(int key, float value) {
        return put(KeyUtil.toKey(key), value);
    }

    /**
     * Any text other than a case-insensitive true, including an empty stored value, reads as
     * false.
     */
    @Deprecated
    public boolean getBoolean(String key, boolean defaultValue){
        String value = getString(key);
        if(value==null) return  defaultValue;
        return Boolean.valueOf(value);
    }
    @Deprecated
    public boolean put(String key, boolean value){
        return put(key,String.valueOf(value));
    }
    @Deprecated
    public float getFloat(String key, float defaultValue){
        String value = getString(key);
        if(value==null) return  defaultValue;
        return  Float.valueOf(value);
    }

    @Deprecated
    public boolean put(String key, float value){
        return put(key,String.valueOf(value));
    }
    @Deprecated
    public boolean put(String key, int value){
        return put(key,String.valueOf(value));
    }
    /**
     * Integer.valueOf throws NumberFormatException for stored text that is not an integer,
     * including an empty string; the default applies only when no value is found.
     */
    @Deprecated
    public int getInt(String key, int defaultValue){
        String value = getString(key);
        if(value==null) return  defaultValue;
        return Integer.valueOf(value);
    }
    @Deprecated
    public boolean put(String key, long value){
        return put(key,String.valueOf(value));
    }
    @Deprecated
    public long getLong(String key, long defaultValue){
        String value = getString(key);
        if(value==null) return defaultValue;
        return Long.valueOf(value);
    }
    public String getString(String key, String defaultValue){
        String value = getString(key);
        if(value==null) return defaultValue;
        return value;
    }
    @Deprecated
    public String getString(String key) {
        String value = this.mCache.get(key);
        if (!TextUtils.isEmpty(value)) return  value;

        byte[] byteValue = this.getBytes(key);
        value = byteValue!=null ? new String(byteValue) : value;
        return value;
    }

    /**
     * A null value stores empty bytes, so the row stays and later reads give ""; the byte put
     * updates the map.
     */
    @Deprecated
    public synchronized boolean put(String key, String value) {
        byte[] data;
        if (value == null) {
            data = "".getBytes();
        }else {
            data = value.getBytes();
        }
        return put(key, data);
    }


    public boolean put(String key, byte[] data) {
        // The map holds what getString would read back from these bytes.
        mCache.put(key, new String(data));
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("data", data);
        // Epoch seconds cast to int, the timestamp that getBytes and getCacheUpdateTime read back.
        values.put("update_time", (int) (System.currentTimeMillis() / 1000));
        // A conflicting row is replaced; true means a positive row id came back, and the map was
        // already updated even if the insert fails.
        return mDb.insertWithOnConflict("db_cache", null, values
                , SQLiteDatabase.CONFLICT_REPLACE) > 0;
    }
}
