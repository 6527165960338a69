/*
 * Walks the installed packages and hands each package's name and label to a
 * PackageCacheSizeLoader. The body is a state machine keyed on label. Label 0 fetches the package
 * list and starts the loop. Label 1 resumes the loop from the saved iterator after a loader call
 * has suspended. Packages without ApplicationInfo, or whose name equals a decoded constant, are
 * skipped. Iterator and label are saved before each loader call, so a resume carries on with the
 * next package instead of starting over.
 */
package app.cache;

import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;

import java.util.Iterator;

import app.attest.CommonText;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class ScanInstalledPackages extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The iterator position kept across a suspension. It is read only when label is 1.
     */
    public Iterator iterator;
    public final PackageCacheSizeLoader cacheManager;
    public final MediaFileScanner context;
    /**
     * 0 means not started and 1 means suspended inside a loader call. Any other value makes
     * invokeSuspend throw.
     */
    public int label;

    public ScanInstalledPackages(MediaFileScanner manager, PackageCacheSizeLoader onPackage, Continuation continuation) {
        super(2, continuation);
        this.cacheManager = onPackage;
        this.context = manager;
    }

    /**
     * The scope argument is ignored. The new instance starts with label 0 and no iterator.
     */
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ScanInstalledPackages(this.context, this.cacheManager, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ScanInstalledPackages) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        MediaFileScanner manager = this.context;
        Iterator it;
        if (i != 0) {
            // On resume, obj is the loader's outcome, and throwOnFailure rethrows if the loader
            // failed.
            if (i == 1) {
                it = this.iterator;
                ResultKt.throwOnFailure(obj);
                while (it.hasNext()) {
                    PackageInfo packageInfo = (PackageInfo) it.next();
                    String packageName = packageInfo.packageName;
                    PackageItemInfo packageItemInfo = packageInfo.applicationInfo;
                    if (packageItemInfo == null || CommonText.decode("").equals(packageName)) {
                        continue;
                    }
                    // The label is resolved for each package through the context's PackageManager
                    // and passed along with the name.
                    String appLabel = packageItemInfo.loadLabel(manager.context.getPackageManager()).toString();
                    this.iterator = it;
                    this.label = 1;
                    // In the code here the loader always returns Unit, so the loop keeps going
                    // within the same call. A COROUTINE_SUSPENDED return would exit, and the saved
                    // iterator would let the resume continue.
                    if (this.cacheManager.invoke(packageName, appLabel, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
            } else {
                // Reached only if the instance is resumed with a label other than 0 or 1.
                throw new IllegalStateException(CommonText.decode(""));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            // The flag 128 is PackageManager.GET_META_DATA. The list is fetched once per run.
            it = manager.context.getPackageManager().getInstalledPackages(128).iterator();
            while (it.hasNext()) {
                PackageInfo packageInfo2 = (PackageInfo) it.next();
                String packageName2 = packageInfo2.packageName;
                PackageItemInfo packageItemInfo2 = packageInfo2.applicationInfo;
                if (packageItemInfo2 == null || CommonText.decode("").equals(packageName2)) {
                    continue;
                }
                String appLabel2 = packageItemInfo2.loadLabel(manager.context.getPackageManager()).toString();
                this.iterator = it;
                this.label = 1;
                if (this.cacheManager.invoke(packageName2, appLabel2, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        // Reached when the iterator is exhausted in either branch. An empty package list returns
        // here at once.
        return Unit.INSTANCE;
    }
}
