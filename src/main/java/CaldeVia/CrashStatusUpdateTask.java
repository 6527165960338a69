/*
 * Sets server_status and server_id on the crash_timestamps rows whose timestamp equals the given
 * value, as a Runnable for background execution.
 */
package CaldeVia;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class CrashStatusUpdateTask implements Runnable {
    public final CrashDatabaseHelper helper;

    public final int status;

    public final String serverId;

    public final long timestamp;

    public CrashStatusUpdateTask(CrashDatabaseHelper crashDatabaseHelper, int status, String serverId, long timestamp) {
        this.helper = crashDatabaseHelper;
        this.status = status;
        this.serverId = serverId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        int status = this.status;
        String serverId = this.serverId;
        long timestamp = this.timestamp;
        CrashDatabaseHelper crashDatabaseHelper = this.helper;
        // A null helper throws here, outside the try.
        crashDatabaseHelper.getClass();
        try {
            SQLiteDatabase writableDatabase = crashDatabaseHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("server_status", status);
            contentValues.put("server_id", serverId);
            // The timestamp is bound as a string argument. Every row sharing it is updated, and if
            // none match, nothing changes and no error is raised.
            writableDatabase.update("crash_timestamps", contentValues, "timestamp=?", new String[]{String.valueOf(timestamp)});
        } catch (Throwable ignored) {
        }
    }
}
