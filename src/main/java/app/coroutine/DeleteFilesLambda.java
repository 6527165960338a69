package app.coroutine;

import continuations.SuspendContinuation;
import app.coroutines2.ContinuationBase;
import intrinsics.CoroutineState;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import media.MediaFile;
import results.ResultUtils;
import scopes.TaskScope;

public final class DeleteFilesLambda extends ContinuationBase implements Function2 {
    public final FileRepository cleaner;
    public final Collection<MediaFile> items;
    public final String directoryPath;

    public DeleteFilesLambda(FileRepository cleaner, Collection<? extends MediaFile> items, String directoryPath,
            SuspendContinuation<? super DeleteFilesLambda> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.cleaner = cleaner;
        this.items = (Collection<MediaFile>) items;
        this.directoryPath = directoryPath;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new DeleteFilesLambda(cleaner, items, directoryPath, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((DeleteFilesLambda) (Object) create((TaskScope) first, (SuspendContinuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        Iterable<MediaFile> iterable = items;
        ArrayList arrayList = new ArrayList(kotlin.collections.l40sBlSi_2.ZRwg00oqSMjpTiq(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(new File(((MediaFile) it.next()).path));
        }
        File file = new File(directoryPath);
        int zero = FileRepository.ZERO;
        this.cleaner.getClass();
        FileRepository.copyFiles(file, arrayList);
        return Unit.INSTANCE;
    }
}
