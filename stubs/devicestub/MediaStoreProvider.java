// Stand-in for the device's MediaStore images provider, authority "media" (Robolectric has none).
// Serves content://media/<volume>/images/media[/<id>]: insert, query, update, delete, openFile;
// as MediaStore.Images.Media.insertImage uses them (insert pending, write the JPEG, clear pending).
// Rows live in an in-memory SQLite table, image bytes in <filesDir>/mediastore/<id>.jpg (_data).
// After an insert or update the row's _size, width and height are read from its file, and its
// bucket (bucket_id, bucket_display_name) from relative_path ("Pictures/" when none is given, as
// the device puts images); media_type is 1 (image), duration 0. Queries on
// content://media/<volume>/file[/<id>] (MediaStore.Files, as gallery pickers use it) read the
// same rows; that URI is read-only.
// Collection queries hide pending rows; a sort order without _id gets "_id" as a tie-break in the
// same direction (several saves share one date_added second); the query-args limit
// ("android:query-arg-sql-limit", e.g. "60 offset 0") is applied. Other URIs: query gives null.
package devicestub;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {
    private static final String TABLE = "images";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The rows live only in memory and are lost when the provider is created again, while the
        // real store keeps them.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT NOT NULL,"
                + " title TEXT, description TEXT, mime_type TEXT, _data TEXT, date_added INTEGER,"
                + " date_modified INTEGER, is_pending INTEGER NOT NULL DEFAULT 0, relative_path TEXT,"
                + " bucket_id INTEGER, bucket_display_name TEXT, _size INTEGER, width INTEGER, height INTEGER,"
                + " media_type INTEGER NOT NULL DEFAULT 1, duration INTEGER NOT NULL DEFAULT 0)");
        return true;
    }

    @Override
    public void shutdown() {
        db.close();
    }

    /** The row id, -1 for the collection, or null if the URI is not an images one. */
    private static Long id(Uri uri) {
        List<String> s = uri.getPathSegments();
        if (s.size() < 3 || s.size() > 4 || !"images".equals(s.get(1)) || !"media".equals(s.get(2))) return null;
        return s.size() == 4 ? Long.parseLong(s.get(3)) : -1L;
    }

    /** The row id, -1 for the collection, or null if the URI is not a files (MediaStore.Files) one. */
    private static Long fileId(Uri uri) {
        List<String> s = uri.getPathSegments();
        if (s.size() < 2 || s.size() > 3 || !"file".equals(s.get(1))) return null;
        return s.size() == 3 ? Long.parseLong(s.get(2)) : -1L;
    }

    /** Reads _size, width and height from the files of the matching rows, and their bucket. */
    private void refresh(String where, String[] whereArgs) {
        try (Cursor c = db.query(TABLE, new String[] {"_id", "_data", "relative_path"}, where, whereArgs, null, null, null)) {
            while (c.moveToNext()) {
                File f = new File(c.getString(1));
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                if (f.length() > 0) BitmapFactory.decodeFile(f.getPath(), o);
                String dir = c.isNull(2) ? "Pictures/" : c.getString(2);
                String bucketPath = "/storage/emulated/0/" + dir.replaceAll("/+$", "");
                ContentValues v = new ContentValues();
                v.put("relative_path", dir);
                v.put("bucket_id", bucketPath.toLowerCase(java.util.Locale.ROOT).hashCode());
                v.put("bucket_display_name", new File(bucketPath).getName());
                v.put("_size", f.length());
                v.put("width", Math.max(o.outWidth, 0));
                v.put("height", Math.max(o.outHeight, 0));
                db.update(TABLE, v, "_id=" + c.getLong(0), null);
            }
        }
    }

    private static long requireId(Uri uri) {
        Long id = id(uri);
        if (id == null) throw new UnsupportedOperationException("Unknown or unsupported URL: " + uri);
        return id;
    }

    private static String where(long id, String selection, boolean hidePending) {
        String w = id >= 0 ? "_id=" + id : hidePending ? "is_pending=0" : null;
        if (selection == null || selection.isEmpty()) return w;
        return w == null ? selection : w + " AND (" + selection + ")";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (requireId(uri) != -1) throw new UnsupportedOperationException("Insert into an item: " + uri);
        ContentValues v = values == null ? new ContentValues() : new ContentValues(values);
        long now = System.currentTimeMillis() / 1000;
        v.remove(MediaStore.MediaColumns._ID);
        String name = v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if (name == null || name.isEmpty()) {
            String title = v.getAsString(MediaStore.MediaColumns.TITLE);
            name = (title == null || title.isEmpty() ? "IMG_" + System.currentTimeMillis() : title) + ".jpg";
            v.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        }
        if (!v.containsKey(MediaStore.MediaColumns.TITLE)) {
            int dot = name.lastIndexOf('.');
            v.put(MediaStore.MediaColumns.TITLE, dot > 0 ? name.substring(0, dot) : name);
        }
        if (!v.containsKey(MediaStore.MediaColumns.MIME_TYPE)) v.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        if (!v.containsKey(MediaStore.MediaColumns.DATE_ADDED)) v.put(MediaStore.MediaColumns.DATE_ADDED, now);
        if (!v.containsKey(MediaStore.MediaColumns.DATE_MODIFIED)) v.put(MediaStore.MediaColumns.DATE_MODIFIED, now);
        long id = db.insertOrThrow(TABLE, null, v);
        File dir = new File(getContext().getFilesDir(), "mediastore");
        dir.mkdirs();
        ContentValues data = new ContentValues();
        data.put(MediaStore.MediaColumns.DATA, new File(dir, id + ".jpg").getAbsolutePath());
        db.update(TABLE, data, "_id=" + id, null);
        refresh("_id=" + id, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
        String limit = queryArgs == null ? null : queryArgs.getString("android:query-arg-sql-limit");
        if (limit == null) return super.query(uri, projection, queryArgs, signal);
        return select(uri, projection, queryArgs.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                queryArgs.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                queryArgs.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return select(uri, projection, selection, selectionArgs, sortOrder, null);
    }

    private Cursor select(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, String limit) {
        Long id = id(uri);
        // Files queries list only these image rows, while the real Files collection also holds
        // video, audio and other files.
        if (id == null) id = fileId(uri);
        if (id == null) return null;
        String sort = sortOrder;
        if (sort != null && !sort.contains("_id") && !sort.toLowerCase().contains("limit")) {
            sort += sort.toUpperCase().contains("DESC") ? ", _id DESC" : ", _id";
        }
        return db.query(TABLE, projection, where(id, selection, true), selectionArgs, null, null, sort, limit);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String where = where(requireId(uri), selection, false);
        StringBuilder ids = new StringBuilder("_id IN (-1");
        try (Cursor c = db.query(TABLE, new String[] {"_id"}, where, selectionArgs, null, null, null)) {
            while (c.moveToNext()) ids.append(',').append(c.getLong(0));
        }
        int n = db.update(TABLE, values, where, selectionArgs);
        refresh(ids.append(')').toString(), null);
        return n;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String where = where(requireId(uri), selection, false);
        try (Cursor c = db.query(TABLE, new String[] {MediaStore.MediaColumns.DATA}, where, selectionArgs, null, null, null)) {
            while (c.moveToNext()) new File(c.getString(0)).delete();
        }
        return db.delete(TABLE, where, selectionArgs);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        long id = requireId(uri);
        String path = null;
        if (id >= 0) {
            try (Cursor c = db.query(TABLE, new String[] {MediaStore.MediaColumns.DATA}, "_id=" + id, null, null, null, null)) {
                if (c.moveToFirst()) path = c.getString(0);
            }
        }
        if (path == null) throw new FileNotFoundException("No item at " + uri);
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        Long id = id(uri);
        if (id == null) return null;
        if (id < 0) return "vnd.android.cursor.dir/image";
        try (Cursor c = db.query(TABLE, new String[] {MediaStore.MediaColumns.MIME_TYPE}, "_id=" + id, null, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
