/*
 * Adapts one pair of untyped values to three callbacks: item selection, a synchronization critical
 * section and a finished download. Each callback casts primary and secondary to different types,
 * so an instance works only for the callback matching what it was built with, and any other
 * callback throws ClassCastException.
 */
package app.dispatch2

import strings.StringDecoder
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.priratec.recovery.valuesper.R
import kotlin.Lazy as LazyDelegate
import events.ParamsFactory
import fetch.FileFetcher
import app.filesharing.LanguageItem
import nav.NavFinder
import app.recovery.list.SelectablePhotoAdapter
import rules.RuleLoader
import rules.RuleSet
import services.EventTracker

import java.io.File

class FileClickListener(val primary: Any?, val secondary: Any?) : SelectablePhotoAdapter.OnItemSelectedListener,
        SynchronizationGuard.CriticalSection<Any?>, FileFetcher.DownloadListener {
    /**
     * Logs an event with the params of a builder taken from the ParamsFactory, stores the item on
     * the fragment's view model, then navigates.
     */
    override fun onItemSelected(item: LanguageItem) {
        val fragment = primary as RecoverFileFragment
        val tracker = (fragment.trackerLazy as LazyDelegate<*>).value as EventTracker
        val eventName = StringDecoder.decode("")
        val builder = (secondary as ParamsFactory).newBuilder()
        builder.add(StringDecoder.decode(""))
        tracker.logEvent(eventName, builder.params)
        fragment.getViewModel().selectedItem = item
        NavFinder.find(fragment).navigate(R.id.om)
    }

    override fun execute(): Any? {
        // Passes primary as an Uploader and secondary as a HashMap to QSRlMAQDb and returns its
        // result as the critical section's value.
        return Uploader.QSRlMAQDb(primary as Uploader, secondary as HashMap<*, *>)
    }

    override fun onFileReady(file: File) {
        val entry = primary as RuleLoader.RuleEntry
        // The rule set and file are stored before onReady runs, so the callback sees both; a null
        // onReady leaves the entry updated and does nothing more.
        entry.ruleSet = secondary as RuleSet
        entry.file = file
        val onReady = entry.onReady
        if (onReady != null) {
            onReady.run()
        }
    }
}
