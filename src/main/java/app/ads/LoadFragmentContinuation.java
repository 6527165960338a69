/*
 * Carries openWithFragmentCallback's local values (activity, lifecycle, unit id, the iterator over
 * ad sources with its index and attempt count) between suspensions. On resumption, invokeSuspend
 * records the delivered value and calls back into the same static function, passing this object.
 */
package app.ads;

import app.core2.FontCacheKey;
import app.events.ActionListener;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The state of the app-open waterfall (StorageAccessFlow.openWithFragmentCallback) between its suspensions. */
public final class LoadFragmentContinuation extends ContinuationImpl {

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
    public int labelBits;

    public LoadFragmentContinuation(StorageAccessFlow outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // The sign bit marks a resumption, so the re-entered function reads its state from these
        // fields and ignores the null arguments.
        this.labelBits |= Integer.MIN_VALUE;
        return StorageAccessFlow.openWithFragmentCallback(this.outer, null, null, null, null, this);
    }
}
