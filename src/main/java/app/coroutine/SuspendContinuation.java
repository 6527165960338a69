/*
 * Holds the saved state of FileRepository.restoreFiles between suspensions. The I$ and L$ slots
 * keep its locals and label records where to continue. invokeSuspend feeds the resumed value back
 * by calling restoreFiles again with this object.
 */
package app.coroutine;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.media.MediaFile;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuspendContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public Collection L$0;
    public Collection L$1;
    public FileRepository L$2;
    public MediaFile L$3;
    public FileRepository L$4;
    public List L$6;
    public Iterator L$7;
    public int label;
    public final FileRepository owner;
    public Object result;

    public SuspendContinuation(FileRepository fileRepository, ContinuationImpl continuationImplBase) {
        super(continuationImplBase);
        this.owner = fileRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.owner.restoreFiles(null, this);
    }
}
