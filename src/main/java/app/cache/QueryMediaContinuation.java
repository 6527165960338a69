/*
 * Keeps MediaFileScanner.queryMediaFiles's locals across its suspensions: the cursor and its time
 * column, the running offset, index, count and byte total, the start time, the item and progress
 * callbacks, and an open stream. invokeSuspend records the resumed value and reenters
 * queryMediaFiles with this object, whose labelBits carries the step the query reached.
 */
package app.cache;

import android.database.Cursor;

import java.io.Closeable;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryMediaContinuation extends ContinuationImpl {
    public long startTime;
    public int timeColumn;
    public String path;
    public String name;
    public Function2 action;
    public long totalBytes;
    public Cursor cursor;
    public int offset;
    public int index;
    public int count;
    public Function2 onProgress;
    public int total;
    public Closeable stream;
    public int labelBits;
    public Object result;

    public final MediaFileScanner owner;

    public QueryMediaContinuation(MediaFileScanner manager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended query.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.queryMediaFiles(null, null, null, null, null, null, this);
    }
}
