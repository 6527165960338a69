/*
 * Holds the suspension state of `StorageAccessFlow.openWithPicker`: activity, lifecycle, ad unit
 * id, an iterator, a `SecondaryListener` loader, a source key and two counters. When resumed it
 * calls `openWithPicker` again, passing itself as the continuation.
 */
package app.ads;

import app.core2.FontCacheKey;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.events.SecondaryListener;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.priratec.recovery.valuesper.helper.ad.AdBusiness", f = "AdBusiness.kt", l = {334, 338}, m = "loadNative")
public final class LoadNativeContinuation extends ContinuationImpl {

    // Instance that `openWithPicker` receives again on resume.
    public final StorageAccessFlow outer;
    public FragmentActivity activity;
    public Lifecycle lifecycleOwner;
    public String adUnitId;
    public Iterator adIterator;
    public SecondaryListener loader;
    public FontCacheKey adSource;
    public int index;
    public int attempt;
    public Object result;
    // Low bits hold the resume label, and the sign bit is the resume flag set below.
    public int labelBits;

    public LoadNativeContinuation(StorageAccessFlow outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Following the Kotlin coroutine convention, the sign bit tells the callee that this is a
        // resume and not a fresh call.
        this.labelBits |= Integer.MIN_VALUE;
        // The nulls replace arguments, which the resumed callee reads back from this frame's
        // fields.
        return StorageAccessFlow.openWithPicker(this.outer, null, null, null, null, this);
    }
}
