/*
 * Bundles one deferred call into a Runnable. The constructor captures an operation kind, a target,
 * a payload and a timestamp. run casts the target and payload to the types that kind implies and
 * makes the call. Any kind other than 0 or 1 goes to the default branch.
 */
package CaldeVia;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;


/**
 * A {@link Runnable} that performs one of several operations on a target
 * object, selected by {@link #kind}.
 */
public final class ReferrerInfo implements Runnable {

  /**
   * The specific operation to execute when {@link #run()} is called.
   */
  public final int kind;

  /**
   * The object the operation acts on.
   */
  public final Object target;

  /**
   * The data the operation needs.
   */
  public final Object payload;

  /**
   * A timestamp passed along to the operation.
   */
  public final long timestamp;

  /**
   * @param kind      The type of task to execute.
   * @param target    The object upon which the task will be executed.
   * @param payload   The data payload required for the execution.
   * @param timestamp A chronological marker for the event.
   */
  public ReferrerInfo(int kind, Object target, Object payload, long timestamp) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
    this.timestamp = timestamp;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        // Kind 0 expects a String payload and a CrashDatabaseHelper target. These casts sit
        // outside the try, so a wrong type throws ClassCastException.
        String mediationId = (String) payload;
        long ts = timestamp;
        SQLiteOpenHelper helper = (CrashDatabaseHelper) target;
        try {
          SQLiteDatabase db = helper.getWritableDatabase();
          ContentValues values = new ContentValues();
          values.put("mediation_id", mediationId);
          values.put("timestamp", Long.valueOf(ts));
          // Database errors are swallowed, so a failed insert leaves no trace and does not stop
          // the calling thread.
          db.insert("crash_mediation_attributions", null, values);
        } catch (Throwable ignored) {
        }
        break;
    }
  }
}
