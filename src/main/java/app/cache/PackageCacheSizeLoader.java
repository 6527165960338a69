/*
 * Reports the cache size of one app. invoke takes a package name and a label, copies the callbacks
 * and managers into a new instance, and runs it immediately. The body first notifies onStart with
 * the package name. It then asks StorageStatsManager for the current user's stats on the default
 * storage volume and chooses the cache counter by API level. Only a positive size leads to a START
 * CacheEvent sent to onResult; a size of zero or a failed query emits nothing.
 */
package app.cache;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.os.Build;
import android.os.Process;
import android.os.UserHandle;
import android.os.storage.StorageManager;

import kotlin.Unit;

import app.cache.model.CacheEvent;
import app.cache.model.CacheEventKind;
import app.cache.model.CacheInfo;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.photo.flow.ResultCallback;
import app.recovery.files.PackageCallback;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class PackageCacheSizeLoader extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final PackageCallback onStart;
    /**
     * packageName and appLabel are set by invoke on the new instance before invokeSuspend reads
     * them.
     */
    public String packageName;
    public String appLabel;
    public final MediaFileScanner cacheManager;
    public final ResultCallback onResult;
    public final StorageStatsManager storageStatsManager;

    public PackageCacheSizeLoader(PackageCallback onStart, MediaFileScanner manager2, StorageStatsManager userStatsManager, ResultCallback onResult2, Continuation continuation) {
        super(3, continuation);
        this.onStart = onStart;
        this.cacheManager = manager2;
        this.storageStatsManager = userStatsManager;
        this.onResult = onResult2;
    }

    /**
     * Arguments arrive as package name, app label and continuation. ScanInstalledPackages passes
     * itself as the continuation.
     */
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        String str2 = (String) obj2;
        Continuation continuation = (Continuation) obj3;
        StorageStatsManager statsManager = this.storageStatsManager;
        PackageCallback onStart = this.onStart;
        ResultCallback onResult2 = this.onResult;
        PackageCacheSizeLoader loader = new PackageCacheSizeLoader(onStart, this.cacheManager, statsManager, onResult2, continuation);
        loader.packageName = str;
        loader.appLabel = str2;
        return loader.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        String str = this.packageName;
        String str2 = this.appLabel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // onStart fires for every package, before the size is known, even if no result event
        // follows.
        onStart.invoke(str);
        StorageStatsManager sm = this.storageStatsManager;
        // getClass throws NullPointerException here if the scanner is null. The scanner is not
        // used otherwise.
        cacheManager.getClass();
        long j = 0;
        // An exception from the query, for example for a package that cannot be found, is
        // swallowed and leaves j at 0.
        try {
            UserHandle myUserHandle = Process.myUserHandle();
            StorageStats stats = sm.queryStatsForPackage(StorageManager.UUID_DEFAULT, str, myUserHandle);
            // On API 31 (S) and later, the external cache byte count is read. Older releases use
            // getCacheBytes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                j = stats.getExternalCacheBytes();
            } else {
                j = stats.getCacheBytes();
            }
        } catch (Exception unused) {
        }
        // For example, 4096 bytes yields CacheInfo(label, "", "", package, 4096, 0) wrapped in a
        // START event. With 0 bytes nothing is sent.
        if (j > 0) {
            CacheInfo info = new CacheInfo(str2, "", "", str, j, 0L);
            CacheEvent event = new CacheEvent(CacheEventKind.START, info);
            this.onResult.invoke(event);
        }
        return Unit.INSTANCE;
    }
}
