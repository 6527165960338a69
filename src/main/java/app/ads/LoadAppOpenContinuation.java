/*
 * Holds the suspension state of `StorageAccessFlow.openMatchingItems`: activity, lifecycle, ad
 * unit id, an iterator, an `ActionListener` loader, a source key and two counters. On resume it
 * calls `openMatchingItems` again with itself as the continuation.
 */
package app.ads;

import app.core2.FontCacheKey;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.events.ActionListener;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.priratec.recovery.valuesper.helper.ad.AdBusiness", f = "AdBusiness.kt", l={403, 407, 409}, m = "loadAppOpen")
public final class LoadAppOpenContinuation extends ContinuationImpl {

    // Instance handed back to `openMatchingItems` when resumed.
    public final StorageAccessFlow outer;
    public FragmentActivity activity;
    public Lifecycle lifecycleOwner;
    public String adUnitId;
    public Iterator adIterator;
    public ActionListener loader;
    public FontCacheKey adSource;
    public int index;
    public int attempt;
    public Object result;
    // Low bits hold the resume label; the sign bit marks a resume.
    public int labelBits;

    public LoadAppOpenContinuation(StorageAccessFlow outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Under the Kotlin coroutine convention, the set sign bit tells the callee that this frame
        // is being resumed, not started fresh.
        this.labelBits |= Integer.MIN_VALUE;
        // Nulls take the place of arguments, which the resumed callee reads from this frame's
        // fields.
        return StorageAccessFlow.openMatchingItems(this.outer, null, null, null, null, this);
    }
}
