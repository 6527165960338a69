/*
 * Performs one of three deferred actions as a Kotlin Function0, chosen by classId when invoke() is
 * called. Cases 0 and 1 log an event through the settings of a FilterViewModel or a ListViewModel,
 * passing the stored ArrayList as its parameters. Any other number treats the two stored objects
 * as a MultiCaseAction and a ConnectivityManager and removes that listener from NetworkMonitor's
 * shared callback map.
 */
package app.callbacks;

import android.net.ConnectivityManager;

import app.attest.AttestationHelper;
import app.constraints.NetworkMonitor;
import app.constraints.RouteFactory;
import app.core.CoreHolder;
import app.detail.ListViewModel;
import app.dispatch2.MultiCaseAction;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// One shared task; classId selects which action invoke() performs.
public final class InvokeTask implements Function0 {
    public final int classId;
    /**
     * Second constructor argument: the event parameter list for cases 0 and 1, and a
     * ConnectivityManager for every other case.
     */
    public final Object $runnable;
    public final Object $this;

    public InvokeTask(int i, Object obj, Object obj2) {
        this.classId = i;
        this.$this = obj;
        this.$runnable = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                FilterViewModel filterViewModel = (FilterViewModel) this.$this;
                filterViewModel.settings.logEvent(AttestationHelper.decode(""), (ArrayList) this.$runnable);
                return Unit.INSTANCE;
            case 1:
                ListViewModel listViewModel = (ListViewModel) this.$this;
                listViewModel.settings.logEvent(AttestationHelper.decode(""), (ArrayList) this.$runnable);
                return Unit.INSTANCE;
            default:
                MultiCaseAction listener = (MultiCaseAction) this.$this;
                ConnectivityManager cm = (ConnectivityManager) this.$runnable;
                // Drop this listener; the shared network callback is unregistered once none remain.
                synchronized (NetworkMonitor.lock) {
                    Map map = NetworkMonitor.callbacks;
                    map.remove(listener);
                    if (map.isEmpty()) {
                        CoreHolder coreHolder = CoreHolder.getInstance();
                        int mode = RouteFactory.mode;
                        coreHolder.getClass();
                        cm.unregisterNetworkCallback(NetworkMonitor.networkCallback);
                        // Clearing activeRequest and registered records that the shared callback
                        // is no longer registered.
                        NetworkMonitor.activeRequest = null;
                        NetworkMonitor.registered = false;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
