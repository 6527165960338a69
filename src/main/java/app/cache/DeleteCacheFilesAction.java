package app.cache;

import android.provider.MediaStore;

import java.io.File;
import java.util.List;

import app.attest.CommonText;
import app.cache.model.CacheEvent;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.scope.CoroutineScope;
import app.continuation.Continuation2;
import app.result.AdResultHolder;
import app.result.ResultKt;

public final class DeleteCacheFilesAction extends ContinuationBase implements Function2 {
    public final List<CacheEvent> items;
    public final MediaFileScanner manager;

    public DeleteCacheFilesAction(List<CacheEvent> list, MediaFileScanner manager2, Continuation2 continuation) {
        super(2, continuation);
        this.items = list;
        this.manager = manager2;
    }

    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2) new DeleteCacheFilesAction(this.items, this.manager, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteCacheFilesAction) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        for (CacheEvent cacheEvent : this.items) {
            String path = cacheEvent.info.path;
            if (path.length() != 0) {
                MediaFileScanner manager2 = this.manager;
                try {
                    manager2.context.getContentResolver().delete(MediaStore.Files.getContentUri(CommonText.decode("")), CommonText.decode(""), new String[]{path});
                } catch (Exception unused) {
                }
                try {
                    AdResultHolder.ResultCompanion companion = AdResultHolder.Companion;
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Throwable th) {
                    AdResultHolder.ResultCompanion companion2 = AdResultHolder.Companion;
                    ResultKt.reportError(th);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
