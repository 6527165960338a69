/*
 * Holds suspension state for FileRepository.loadFilesOfType: when resumed, it stores the incoming
 * result and calls back into that method with itself as the continuation. The public fields are
 * plain mutable slots that the method can read and write through this object.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import media.FileCategory;
import media.MediaFile;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CleanupContinuation extends ContinuationImpl {
    public final FileRepository cleaner;
    public Object result;
    public Iterator iterator;
    public FileCategory category;
    public Collection collection;
    public int position;
    public List items;
    public int labelState;
    public MediaFile currentFile;
    public Collection target;
    public int count;

    public CleanupContinuation(FileRepository fileRepository, ContinuationImpl continuation) {
        super(continuation);
        this.cleaner = fileRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sets the sign bit of labelState and keeps the lower bits, then re-enters loadFilesOfType
        // with a null first argument and this object.
        this.labelState |= Integer.MIN_VALUE;
        return this.cleaner.loadFilesOfType(null, this);
    }
}
