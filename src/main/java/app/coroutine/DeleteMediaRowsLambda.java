package app.coroutine;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;
import app.attest.AttestationHelper;
import continuations.SuspendContinuation;
import app.coroutines2.ContinuationBase;
import app.photo.flow.ModuleQueryLambda;
import intrinsics.CoroutineState;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import media.MediaFile;
import results.ResultUtils;
import scopes.TaskScope;

public final class DeleteMediaRowsLambda extends ContinuationBase implements Function2 {
    public final ArrayList paths;
    public final FileRepository cleaner;

    public DeleteMediaRowsLambda(ArrayList paths, FileRepository cleaner, SuspendContinuation continuation) {
        super(2, continuation);
        this.paths = paths;
        this.cleaner = cleaner;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new DeleteMediaRowsLambda(paths, cleaner, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((DeleteMediaRowsLambda) (Object) create((TaskScope) first, (SuspendContinuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Uri uri;
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        ArrayList arrayList = paths;
        if (arrayList.isEmpty()) {
            return Unit.INSTANCE;
        }
        // Rows are deleted in batches of 200
        int size = (arrayList.size() - 1) / 200;
        if (size >= 0) {
            int i = 0;
            while (true) {
                int min = Math.min(arrayList.size(), (i + 1) * 200);
                List<MediaFile> subList = arrayList.subList(i * 200, min);
                FileRepository fileRepository = this.cleaner;
                ContentResolver contentResolver = fileRepository.context.getContentResolver();
                uri = MediaStore.Files.getContentUri(AttestationHelper.decode(""));
                String decode = AttestationHelper.decode("");
                Iterable<MediaFile> iterable = subList;
                ModuleQueryLambda moduleQueryLambda = new ModuleQueryLambda(1);
                String str = decode + CollectionsKt.vvMWaNhL(iterable, AttestationHelper.decode(""), AttestationHelper.decode(""), AttestationHelper.decode(""), moduleQueryLambda, 24);
                ArrayList arrayList2 = new ArrayList(kotlin.collections.l40sBlSi_2.ZRwg00oqSMjpTiq(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList2.add(((MediaFile) it.next()).path);
                }
                contentResolver.delete(uri, str, (String[]) arrayList2.toArray(new String[0]));
                if (i == size) {
                    break;
                }
                i++;
            }
        }
        return Unit.INSTANCE;
    }
}
