/*
 * Keeps MediaFileScanner.walkFiles's state across its suspensions: the file being walked, its
 * parent, the listed children with the index reached, a count, and the action and completion
 * callbacks. invokeSuspend records the resumed value and reenters walkFiles with this object,
 * whose label holds the step to continue from.
 */
package app.cache;

import java.io.File;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WalkFilesContinuation extends ContinuationImpl {
    public File file;
    public Function2 action;
    public File parentFile;
    public int count;
    public File[] files;
    public int index;
    public Function2 onDone;
    public int label;

    public Object result;

    public final MediaFileScanner owner;

    public WalkFilesContinuation(MediaFileScanner manager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended walk.
        this.label |= Integer.MIN_VALUE;
        return this.owner.walkFiles(null, null, null, this);
    }
}
