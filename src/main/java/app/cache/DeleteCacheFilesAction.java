/*
 * Removes every file named in a list of cache events, first from the MediaStore index and then
 * from the filesystem. Events with an empty path are skipped. The MediaStore step uses the content
 * resolver of the scanner's context. Each step swallows its own failures, so one bad path does not
 * stop the rest of the list. The body returns Unit once every item has been tried.
 */
package app.cache;

import android.provider.MediaStore;

import java.io.File;
import java.util.List;

import app.attest.CommonText;
import app.cache.model.CacheEvent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Result;
import kotlin.ResultKt;

public final class DeleteCacheFilesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<CacheEvent> items;
    public final MediaFileScanner manager;

    public DeleteCacheFilesAction(List<CacheEvent> list, MediaFileScanner manager2, Continuation continuation) {
        super(2, continuation);
        this.items = list;
        this.manager = manager2;
    }

    /**
     * Builds a fresh instance with the same list and scanner, bound to the new continuation. The
     * scope argument is not used.
     */
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new DeleteCacheFilesAction(this.items, this.manager, continuation);
    }

    /**
     * Runs the body at once on a fresh instance, so every call starts the loop again from the
     * first item.
     */
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteCacheFilesAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        for (CacheEvent cacheEvent : this.items) {
            String path = cacheEvent.info.path;
            if (path.length() != 0) {
                MediaFileScanner manager2 = this.manager;
                try {
                    // Deletes the index row using a decoded content URI and a decoded selection,
                    // with the path as the only selection argument. Any exception is ignored, so
                    // the file on disk is still tried.
                    manager2.context.getContentResolver().delete(MediaStore.Files.getContentUri(CommonText.decode("")), CommonText.decode(""), new String[]{path});
                } catch (Exception unused) {
                }
                try {
                    Result.Companion companion = Result.Companion;
                    File file = new File(path);
                    // The result of delete is not checked. A Throwable is wrapped by createFailure
                    // and the result is not kept, so the loop moves on to the next event.
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    ResultKt.createFailure(th);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
