/*
 * Suspend lambda that runs MediaFileUtils.loadDuration on one captured MediaFile and returns Unit,
 * discarding whatever that call returns. Each call to create copies the captured file into a new
 * instance, and invoke starts that instance at once with Unit as the resume value.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import media.MediaFile;
import media.MediaFileUtils;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ScanMediaLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaFile file;

    public ScanMediaLambda(MediaFile file, Continuation<? super ScanMediaLambda> continuation) {
        super(2, (Continuation) continuation);
        this.file = file;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The scope argument is ignored; only the file and the new continuation reach the copy.
        return (Continuation<Unit>) (Continuation) new ScanMediaLambda(file, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((ScanMediaLambda) (Object) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before the file is touched.
        ResultKt.throwOnFailure(result);
        MediaFileUtils.loadDuration(file);
        return Unit.INSTANCE;
    }
}
