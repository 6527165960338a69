/*
 * Collects the timestamps of stored ANR rows whose comma-separated pending SDK list names a given
 * SDK, then signals that it has finished. The caller supplies a database helper, the SDK name, a
 * Set to fill and a CountDownLatch. run fills the set on whichever thread executes it. It counts
 * the latch down once on both the normal and the exception path, so a caller blocked in await can
 * read the set once it returns.
 */
package CaldeVia;

import app.input.pointer.Logger2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class AnrQueryTask implements Runnable {
    public final Object helper;

    public final Object sdkName;

    public final Object result;

    public final Object latch;

    /**
     * Only 0 selects the query; any other value makes run return at once without touching the set
     * or the latch.
     */
    public final int mode;

    public AnrQueryTask(Object helper, Object sdkName, Object result, Object latch, int mode) {
        this.mode = mode;
        this.helper = helper;
        this.sdkName = sdkName;
        this.result = result;
        this.latch = latch;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                String sdk = (String) this.sdkName;
                CountDownLatch countDownLatch = (CountDownLatch) this.latch;
                Object helper = this.helper;
                Cursor cursor = null;
                try {
                    SQLiteDatabase readableDatabase = ((CrashDatabaseHelper) helper).getReadableDatabase();
                    cursor = readableDatabase.rawQuery("SELECT timestamp,pending_sdks FROM anr_timestamps", null);
                    boolean enabled = Logger2.enabled;
                    // The caller's set is filled in place, so it must accept Long values.
                    Set set = (Set) this.result;
                    while (cursor.moveToNext()) {
                        long timestamp = cursor.getLong(0);
                        String pendingSdks = cursor.getString(1);
                        // Rows with a null or empty pending_sdks column are skipped entirely.
                        if (pendingSdks != null && !pendingSdks.isEmpty()) {
                            boolean contains = false;
                            String[] splitSdks = pendingSdks.split(",");
                            int length = splitSdks.length;
                            int i = 0;
                            while (true) {
                                if (i >= length) {
                                    break;
                                } else {
                                    // Entries are trimmed before an exact, case-sensitive match,
                                    // so "a, b" matches the SDK name "b" but not "B".
                                    if (splitSdks[i].trim().equals(sdk)) {
                                        contains = true;
                                        break;
                                    }
                                    i++;
                                }
                            }
                            if (contains) {
                                // The timestamp is boxed to a Long, and the set drops repeats of
                                // the same timestamp.
                                set.add(timestamp);
                                boolean stillEnabled = Logger2.enabled;
                            }
                        }
                    }
                    cursor.close();
                    countDownLatch.countDown();
                    return;
                } catch (Throwable ignored) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                        }
                    }
                    countDownLatch.countDown();
                    return;
                }
            }
        }
    }
}
