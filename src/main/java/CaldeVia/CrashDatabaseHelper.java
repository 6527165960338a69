package CaldeVia;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The crash monitor's database: ANR times (anr_timestamps, with the SDKs that were starting then and
 * where the ANR was seen), crash times (crash_timestamps, with those SDKs, the crash category and the
 * server's status and id once reported) and which mediation was showing at a time
 * (crash_mediation_attributions). Writes and reads run as the tasks of this package on
 * ThreadHelper's executor.
 */
public final class CrashDatabaseHelper extends SQLiteOpenHelper {
    /** The SDKs being started right now; a crash or ANR record names them. */
    public static final Set<String> pendingSdks = Collections.synchronizedSet(new LinkedHashSet<>());

    private static volatile CrashDatabaseHelper instance;
    private static volatile Context owner;

    public CrashDatabaseHelper(Context context) {
        super(context, "crash_monitor.db", null, 1);
    }

    public static CrashDatabaseHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || owner != app) {
            synchronized (CrashDatabaseHelper.class) {
                if (instance == null || owner != app) {
                    instance = new CrashDatabaseHelper(app);
                    owner = app;
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS anr_timestamps (timestamp INTEGER NOT NULL, pending_sdks TEXT, source TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS crash_timestamps (timestamp INTEGER NOT NULL, pending_sdks TEXT, category TEXT, server_status INTEGER NOT NULL DEFAULT 0, server_id TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS crash_mediation_attributions (mediation_id TEXT, timestamp INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void recordAnr(long timestamp, String pendingSdks, String source) {
        ThreadHelper.executor.execute(new AnrRecordTask(this, timestamp, pendingSdks, source));
    }

    /** The times of the ANRs recorded while [sdk] was starting (waits for the query, at most 5 s). */
    public Set<Long> findAnrTimestamps(String sdk) throws InterruptedException {
        Set<Long> result = Collections.synchronizedSet(new HashSet<>());
        CountDownLatch latch = new CountDownLatch(1);
        ThreadHelper.executor.execute(new AnrQueryTask(this, sdk, result, latch, 0));
        latch.await(5, TimeUnit.SECONDS);
        return result;
    }

    public void recordCrash(long timestamp, String category) {
        ThreadHelper.executor.execute(new CrashRecordTask(timestamp, this, category));
    }

    /** The server took the crash of that time: its status and its id there. */
    public void updateCrashStatus(long timestamp, int status, String serverId) {
        ThreadHelper.executor.execute(new CrashStatusUpdateTask(this, status, serverId, timestamp));
    }

    public void recordMediation(String mediationId, long timestamp) {
        ThreadHelper.executor.execute(new ReferrerInfo(0, this, mediationId, timestamp));
    }

    /** The server status of the crash of that time, -1 when there is none. */
    public int crashStatus(long timestamp) {
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT server_status FROM crash_timestamps WHERE timestamp = ?", new String[]{String.valueOf(timestamp)})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }
}
