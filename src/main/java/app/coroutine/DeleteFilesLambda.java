/*
 * Suspend lambda that turns a collection of MediaFile items into File objects built from each
 * item's path. It hands them, together with a File for the target directory, to
 * FileRepository.copyFiles, and returns Unit once that call returns. The items and directory path
 * are captured when the lambda is built and passed on to every copy made in create.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import media.MediaFile;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteFilesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileRepository cleaner;
    public final Collection<MediaFile> items;
    public final String directoryPath;

    public DeleteFilesLambda(FileRepository cleaner, Collection<? extends MediaFile> items, String directoryPath,
            Continuation<? super DeleteFilesLambda> continuation) {
        super(2, (Continuation) continuation);
        this.cleaner = cleaner;
        // The wildcard collection is stored under a narrower element type; the code here only
        // reads from it.
        this.items = (Collection<MediaFile>) items;
        this.directoryPath = directoryPath;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteFilesLambda(cleaner, items, directoryPath, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((DeleteFilesLambda) (Object) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Iterable<MediaFile> iterable = items;
        // Presizes the list to the collection's size, or 10 when the iterable is not a Collection;
        // here it always is one, so 3 items give capacity 3.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Only the path is used; a MediaFile with a null path would make the File constructor
            // throw.
            arrayList.add(new File(((MediaFile) it.next()).path));
        }
        File file = new File(directoryPath);
        int zero = FileRepository.ZERO;
        this.cleaner.getClass();
        // copyFiles is static, so the repository supplies no receiver; only the captured directory
        // and file list are passed.
        FileRepository.copyFiles(file, arrayList);
        return Unit.INSTANCE;
    }
}
