/*
 * Packs a target object and an integer selector into one Kotlin Function0. Depending on the
 * selector, invoke() builds a DAO around a generated database, calls a Callable, updates a
 * fragment, reads a view-model flag, or writes a stored preference. The target must be of the type
 * the selected branch casts to. Any exception from these calls, checked ones included, is rethrown
 * unchanged through the generic helper rather than wrapped.
 */
package app.work2;

import androidx.work.impl.WorkDatabase_Impl;

import com.priratec.recovery.valuesper.helper.database.SmartDatabase_Impl;

import java.util.concurrent.Callable;

import ad.bidding.store.CmsLevelDaoImpl;
import ads.loading.AdLoadingFragment2;
import ads.loading.JunkCleanFragment;
import ads.loading.OptionsDialogFragment;
import app.analytics.PrefsField;
import app.attest.AttestationHelper;
import app.attribution.AttributionStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Function0Dispatcher implements Function0 {

    public final int opcode;
    public final Object target;

    public Function0Dispatcher(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
        switch (this.opcode) {
            case 0:
                return new WorkModels.WorkSpecDaoImpl((WorkDatabase_Impl) this.target);
            case 1:
                // Returns whatever the Callable yields. An exception it throws passes unchanged
                // through the catch below.
                return ((Callable<?>) this.target).call();
            case 2:
                Delegates.PropertyRef<Object>[] vbdelegates = JunkCleanFragment.viewBindingDelegates;
                JunkCleanFragment fragment = (JunkCleanFragment) this.target;
                fragment.getSettings().put(AttestationHelper.decode(""), null);
                fragment.getSettings().put(AttestationHelper.decode(""), null);
                // The dialog is created and shown only when the child fragment manager's lookup
                // returns null.
                if (fragment.getChildFragmentManager().gRz(AttestationHelper.decode("")) == null) {
                    OptionsDialogFragment.Companion.getClass();
                    new OptionsDialogFragment().show(fragment.getChildFragmentManager(), AttestationHelper.decode(""));
                }
                // Callers get Unit here because the branch runs only for its side effects.
                return Unit.INSTANCE;
            case 3:
                Delegates.PropertyRef<Object>[] propertyRefArr = AdLoadingFragment2.delegates;
                // Yields TRUE exactly when the view model's scanning flag is false.
                return Boolean.valueOf(!((ads.loading.AdLoadingFragment2) this.target).getViewModel().scanning);
            case 4:
                return new CmsLevelDaoImpl((SmartDatabase_Impl) this.target);
            // Every selector other than 0 to 4 reaches this branch. It always stores TRUE through
            // the preference, passing the preference's own key.
            default: {
                AttributionStore store = (AttributionStore) this.target;
                store.getClass();
                Delegates.PropertyRef<Object> property = AttributionStore.properties[0];
                Boolean value = Boolean.TRUE;
                PrefsField preference = store.preference;
                preference.setValue(value, preference.key);
                return Unit.INSTANCE;
            }
        }
        } catch (Throwable th) { throw rethrow(th); }
    }

    /**
     * The unchecked cast to T lets the compiler accept throwing any Throwable without a throws
     * clause. The RuntimeException return type is never actually produced; it only lets callers
     * write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T { throw (T) th; }
}
