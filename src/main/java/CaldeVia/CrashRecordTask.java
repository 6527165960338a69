/*
 * Records a crash as a row in crash_timestamps holding its time and category. The row is stamped
 * with the shared pending SDK list as it stands when the task runs, a server_status of 0 and a
 * null server_id. CrashStatusUpdateTask later overwrites those two columns by matching the same
 * timestamp.
 */
package CaldeVia;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

public final class CrashRecordTask implements Runnable {
    public final Object target;

    public final long timestamp;

    public final Object data;

    /**
     * Always 0, because the only constructor sets it.
     */
    public final int mode;

    public CrashRecordTask(long timestamp, CrashDatabaseHelper crashDatabaseHelper, String category) {
        mode = 0;
        this.target = crashDatabaseHelper;
        this.timestamp = timestamp;
        this.data = category;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                long timestamp = this.timestamp;
                String category = (String) this.data;
                CrashDatabaseHelper crashDatabaseHelper = (CrashDatabaseHelper) this.target;
                // A null helper throws here, outside the try, rather than being swallowed.
                crashDatabaseHelper.getClass();
                try {
                    SQLiteDatabase writableDatabase = crashDatabaseHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("timestamp", Long.valueOf(timestamp));
                    // The static list is read at run time, not at construction, so the joined
                    // value can differ from the list at the time of the crash. For example,
                    // ["x","y"] is stored as "x,y", and an empty collection is stored as "".
                    contentValues.put("pending_sdks", TextUtils.join(",", CrashDatabaseHelper.pendingSdks));
                    contentValues.put("category", category);
                    contentValues.put("server_status", 0);
                    contentValues.put("server_id", (String) null);
                    writableDatabase.insert("crash_timestamps", null, contentValues);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            }
        }
    }
}
