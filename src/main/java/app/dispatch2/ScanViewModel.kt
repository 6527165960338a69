/*
 * Implements four callback interfaces in one class, reading first and second differently for each.
 * As a photo-group listener, first is a GroupListFragment and second a ScanType. As a future
 * resolver, first is a DeferredTask whose completion is forwarded to the completer. The two
 * remaining methods pass the pair to static functions of v0 and Uploader. An instance works only
 * for the interface its pair was built for; other calls fail their casts.
 */
package app.dispatch2

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.futures.CompletionForwarder
import app.media.PhotoGroups
import app.nav.NavFinder
import app.recovery.list.SelectablePhotoAdapter
import app.scan.ScanType
import app.tasks.DeferredTask
import app.text.TextUtil
import com.applovin.impl.v0
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.priratec.recovery.valuesper.R

/**
 * Shared callback implementation; what [first] and [second] hold depends on the interface being called.
 */
class ScanViewModel(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : SelectablePhotoAdapter.OnItemSelectedListener, v0.c, SynchronizationGuard.CriticalSection<Any?>,
    CallbackToFutureAdapter.Resolver<Any?> {
    override fun onItemSelected(result: PhotoGroups) {
        val fragment = first as GroupListFragment
        val analyticsTracker = fragment.tracker
        val eventName = TextUtil.decode("")
        val params = (second as ScanType).eventParams()
        // An extra entry is appended to the scan type's parameters before the event is logged.
        params.add(TextUtil.decode(""))
        analyticsTracker.logEvent(eventName, params.values)
        // The chosen group is stored on the fragment's view model before navigating to R.id.om.
        fragment.viewModel.selectedGroup = result
        NavFinder.find(fragment).navigate(R.id.om)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val task = first as DeferredTask
        task.onCompletion(CompletionForwarder(completer, task))
        // The resolver's return value only serves as the future's debug label.
        return second
    }

    override fun a(selectedItem: v0.b) {
        v0.he41V68FLB4ICETsPDPS(first as v0, second as v0.c, selectedItem)
    }

    override fun execute(): Any? {
        return Uploader.he41V68FLB4ICETsPDPS(first as Uploader, second as Iterable<*>)
    }
}
