/*
 * Function callback for the scan fragment, chosen by mode: mode 0 handles a pending Long result by
 * navigating, and any other mode just refreshes the fragment's list and ignores its argument.
 */
package ads.loading;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import navhost.NavHostHelper;
import navutil.NavigationHelper;
import kotlin.reflect.KProperty;

public final class ResultHandler implements Function1 {
    public final int mode;
    public final ScanFragment fragment;

    public ResultHandler(ScanFragment scanFragment, int mode) {
        this.mode = mode;
        this.fragment = scanFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ScanFragment scanFragment = this.fragment;
        int mode = this.mode;
        Long l = (Long) obj;
        switch (mode) {
            case 0: {
                KProperty<Object>[] properties = ScanFragment.delegatedProperties;
                // A null value is ignored; clearing pendingResult before navigating means the next
                // delivery is null and stops at this check instead of navigating twice.
                if (l != null) {
                    scanFragment.getMainViewModel().pendingResult.setValue(null);
                    NavigationHelper.navigateSafely(NavHostHelper.findNavController(scanFragment),
                            LifecycleOwnerKt.getLifecycleScope(scanFragment), com.priratec.recovery.valuesper.R.id.bd);
                }
                return Unit.INSTANCE;
            }
            default: {
                KProperty<Object>[] properties = ScanFragment.delegatedProperties;
                scanFragment.refreshList();
                return Unit.INSTANCE;
            }
        }
    }
}
