/*
 * Suspend lambda that removes MediaStore Files rows for a list of MediaFile items through the
 * repository context's ContentResolver. It splits the list into slices of at most 200. For each
 * slice it builds a selection string from a decoded prefix followed by the slice's elements joined
 * through ModuleQueryLambda, and it passes the items' paths as the selection arguments. The lambda
 * returns Unit after the last slice.
 */
package app.coroutine;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;
import app.attest.AttestationHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.photo.flow.ModuleQueryLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import media.MediaFile;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteMediaRowsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList paths;
    public final FileRepository cleaner;

    public DeleteMediaRowsLambda(ArrayList paths, FileRepository cleaner, Continuation continuation) {
        super(2, continuation);
        this.paths = paths;
        this.cleaner = cleaner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteMediaRowsLambda(paths, cleaner, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((DeleteMediaRowsLambda) (Object) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Uri uri;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ArrayList arrayList = paths;
        // Keeps an empty list out of the loop: (0 - 1) / 200 is 0 in Java's truncating division,
        // so the loop would otherwise run once with an empty slice.
        if (arrayList.isEmpty()) {
            return Unit.INSTANCE;
        }
        // Rows are deleted in batches of 200
        int size = (arrayList.size() - 1) / 200;
        // size is the index of the last slice. For 450 items it is 449 / 200 = 2, which gives the
        // slices [0,200), [200,400) and [400,450). The test holds for every non-empty list.
        if (size >= 0) {
            int i = 0;
            while (true) {
                // Caps the end index at the list size, so in the example the last slice ends at
                // 450 rather than 600.
                int min = Math.min(arrayList.size(), (i + 1) * 200);
                List<MediaFile> subList = arrayList.subList(i * 200, min);
                FileRepository fileRepository = this.cleaner;
                ContentResolver contentResolver = fileRepository.context.getContentResolver();
                uri = MediaStore.Files.getContentUri(AttestationHelper.decode(""));
                String decode = AttestationHelper.decode("");
                Iterable<MediaFile> iterable = subList;
                ModuleQueryLambda moduleQueryLambda = new ModuleQueryLambda(1);
                // The selection depends on the slice's contents, so it is rebuilt for each slice.
                // The -1 limit means no truncation, so the "..." marker is never added.
                String str = decode + CollectionsKt.joinToString(iterable, AttestationHelper.decode(""), AttestationHelper.decode(""), AttestationHelper.decode(""), -1, "...", moduleQueryLambda);
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    // Adds one selection argument per slice element, in the same order the
                    // elements were joined.
                    arrayList2.add(((MediaFile) it.next()).path);
                }
                contentResolver.delete(uri, str, (String[]) arrayList2.toArray(new String[0]));
                // Stops after the slice at index size, which is after i = 2 in the example.
                if (i == size) {
                    break;
                }
                i++;
            }
        }
        return Unit.INSTANCE;
    }
}
