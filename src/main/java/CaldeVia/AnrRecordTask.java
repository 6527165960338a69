/*
 * Inserts one row into anr_timestamps holding the ANR time, its pending SDK list and its source,
 * as a Runnable so it can run off the calling thread.
 */
package CaldeVia;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class AnrRecordTask implements Runnable {
    public final CrashDatabaseHelper helper;

    public final long timestamp;

    public final String pendingSdks;

    public final String source;

    public AnrRecordTask(CrashDatabaseHelper anrDatabaseHelper, long timestamp, String pendingSdks, String source) {
        this.helper = anrDatabaseHelper;
        this.timestamp = timestamp;
        this.pendingSdks = pendingSdks;
        this.source = source;
    }

    @Override
    public final void run() {
        long timestamp = this.timestamp;
        String pendingSdks = this.pendingSdks;
        String source = this.source;
        CrashDatabaseHelper anrDatabaseHelper = this.helper;
        // Throws a NullPointerException here, outside the try, if the helper is null.
        anrDatabaseHelper.getClass();
        try {
            SQLiteDatabase writableDatabase = anrDatabaseHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("timestamp", Long.valueOf(timestamp));
            contentValues.put("pending_sdks", pendingSdks);
            contentValues.put("source", source);
            // Database and insert errors are swallowed below, so a failed insert leaves no row and
            // reports nothing.
            writableDatabase.insert("anr_timestamps", null, contentValues);
        } catch (Throwable ignored) {
        }
    }
}
