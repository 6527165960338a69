/*
 * Holds suspension state for FileRepository.deleteFiles: when resumed, it stores the incoming
 * result and calls back into that method with itself as the continuation. The public fields,
 * including two repository references, are plain mutable slots that the method can reach through
 * this object.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import media.MediaFile;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScanContinuation extends ContinuationImpl {
    public final FileRepository repository;
    public int counter;
    public Iterator iterator;
    public List items;
    public int labelState;
    public Collection collection;
    public Collection target;
    public FileRepository savedRepository;
    public MediaFile currentFile;
    public Object result;
    public FileRepository activeRepository;
    public int position;

    public ScanContinuation(FileRepository fileRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = fileRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sets the sign bit of labelState and keeps the lower bits, then re-enters deleteFiles
        // with a null first argument and this object.
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.deleteFiles(null, this);
    }
}
