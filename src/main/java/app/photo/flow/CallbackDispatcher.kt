/*
 * One callback whose behaviour is picked by kind. Kind 0 handles a boolean result in MainActivity
 * by showing the primary or secondary listener, or else opening the next screen. Kind 1 sets new
 * rules on a recent-months filter and refreshes the file list. Kinds 2, 3 and any other value run
 * a DAO adapter with the database and the extra record. Every branch returns Unit.
 */
package app.photo.flow

import ad.bidding.store.AdRecordDao
import ad.bidding.store.BiddingDao
import androidx.lifecycle.lifecycleScope
import app.attest.CommonText
import database.SqlDatabase
import app.detail.RecoverFileListFragment
import app.filter.Filter
import app.filter.RecentMonthsFilter
import app.logging.LogBuffer
import com.priratec.recovery.valuesper.MainActivity
import entities.AdConfig
import entities.PspTextDecoder
import kotlin.jvm.functions.Function1
import records.Record
import records.RecordDao

class CallbackDispatcher(private val kind: Int, private val target: Any?, private val extra: Any?) : Function1<Any?, Any?> {

	override fun invoke(value: Any?): Any? {
		when (kind) {
			0 -> {
				// A false value falls through with no action.
				if (value as Boolean) {
					val activity = target as MainActivity
					var event = ScanEvent.primary
					val primary = activity.viewModel.primary
					// Primary is preferred over secondary, and event records which one was picked
					// so the consent callback gets the matching source.
					val holder = if (primary != null) {
						MainActivity.EntryItem(primary, CommonText.decode(""))
					} else {
						val secondary = activity.viewModel.secondary
						if (secondary != null) {
							event = ScanEvent.secondary
							MainActivity.EntryItem(secondary, CommonText.decode(""))
						} else null
					}
					val listener = holder?.entry
					if (holder != null && listener != null) {
						activity.shouldNavigateOnResume = true
						val callback = MainActivityConsentCallback(activity, event, holder.tag, extra as LogBuffer, listener)
						listener.show(activity, callback)
					} else {
						// Nothing to show: continue with the normal launch route
						activity.lifecycleScope.launchWhenCreated { MainActivity.openNextScreen(activity) }
					}
				}
			}
			1 -> {
				val filter = target as RecentMonthsFilter
				filter.rules = value as List<Filter>
				val fragment = extra as RecoverFileListFragment
				val listViewModel = fragment.viewModel
				val selection = listViewModel.selection
				// A pending selection is sent to the channel before the new filter is applied.
				if (selection != null) {
					listViewModel.eventChannel.send(selection)
				}
				fragment.viewModel.applyFilter(filter)
			}
			2 -> (target as RecordDao).migration.run(value as SqlDatabase, extra as Record)
			3 -> (target as AdRecordDao).insertAdapter.run(value as SqlDatabase, extra as AdConfig)
			else -> (target as BiddingDao).biddingRuleInsertAdapter.run(value as SqlDatabase, extra as PspTextDecoder)
		}
		return Unit
	}
}
