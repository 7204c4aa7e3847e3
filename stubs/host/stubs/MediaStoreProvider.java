package stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

/**
 * Stand-in for the device's media store, registered for the authority "media" by the start and the
 * tests (not in the app's manifest). It serves MediaStore.Images and MediaStore.Video content URIs
 * from the real files under the folder named by the system property "media.dir": images and videos
 * are told apart by extension, and a file's bucket is its folder (as on a device, a file that sits
 * directly in the root has no bucket name). Each query rebuilds an in-memory
 * SQLite table, so the app's own projection, selection, arguments and sort order apply.
 */
public class MediaStoreProvider extends ContentProvider {
    static final String[] IMAGES = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    static final String[] VIDEOS = {"mp4", "3gp", "mkv", "webm", "avi", "mov"};

    SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // content://media/external/images/media or content://media/external/video/media
        String table = uri.getPathSegments().get(1);
        // Rows are rebuilt from the files on every query, so _id values are reassigned each time
        // and changes on disk show at once, unlike the device's media store, which keeps ids and
        // indexes files by scanning.
        db.execSQL("DROP TABLE IF EXISTS " + table);
        db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                + " _size INTEGER, bucket_id TEXT, bucket_display_name TEXT, datetaken INTEGER)");
        String root = System.getProperty("media.dir");
        if (root != null) {
            scan(new File(root), table.equals("images") ? IMAGES : VIDEOS, table);
        }
        return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    void scan(File dir, String[] extensions, String table) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, extensions, table);
                continue;
            }
            String name = file.getName();
            String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            if (Arrays.asList(extensions).contains(extension)) {
                ContentValues row = new ContentValues();
                row.put("_data", file.getAbsolutePath());
                row.put("_display_name", name);
                row.put("_size", file.length());
                row.put("bucket_id", String.valueOf(dir.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode()));
                row.put("bucket_display_name", dir.equals(new File(System.getProperty("media.dir"))) ? null : dir.getName());
                row.put("datetaken", file.lastModified());
                db.insert(table, null, row);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Insert, delete and update throw here, whereas the device's media store accepts them from
        // permitted callers.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
