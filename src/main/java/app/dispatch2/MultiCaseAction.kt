/*
 * Adapts a one-argument callback to nine behaviours picked by kind. The constructor fixes kind,
 * target and arg, and each invoke casts target, arg and the incoming p1 to the types that branch
 * expects. Kind 0 fills a photo adapter and toggles a fragment's empty and list views. Kinds 1 to
 * 8 pass p1 and arg to a DAO adapter's bind, handle, bindAll or handleAll. Every other kind
 * cancels a Job and forwards a constraint result.
 */
package app.dispatch2

import ad.bidding.store.AdRuleDao_Impl
import ad.bidding.store.BiddingDao_Impl
import ad.bidding.store.ConversionDao_Impl
import ad.bidding.store.LogEventDao_Impl
import ad.bidding.store.PendingRecordDao_Impl
import android.view.View
import app.constraints.ConstraintResult
import app.core2.MediaRecord
import app.core2.StorageLocations
import app.recovery.list.SelectablePhotoAdapter
import database.AWoM_2
import handlers.ResultHandler
import kotlinx.coroutines.Job
import localdata.CacheDao_Impl
import localdata.CacheEntry
import localdata.ConfigDao_Impl
import localdata.ConfigEntry
import localdata.SessionDao_Impl
import localdata.SessionEntry
import metrics.MetricsSnapshot

// Runs one of several actions, chosen by kind, on the two captured objects
class MultiCaseAction(
    val kind: Int,
    val target: Any,
    val arg: Any,
) : (Any?) -> Unit {
    /**
     * The type p1 must have depends on kind; nothing is checked before the casts, so a mismatched
     * kind and object fail with a ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val list = p1 as List<*>
                (target as SelectablePhotoAdapter).setItems(list)
                // An empty list shows emptyView and hides listView; with three items, say, the two
                // visibilities are swapped.
                val isEmpty = list.isEmpty()
                if (isEmpty) {
                    (arg as RecoverFileFragment2).binding.emptyView.visibility = View.VISIBLE
                    (arg as RecoverFileFragment2).binding.listView.visibility = View.GONE
                } else {
                    (arg as RecoverFileFragment2).binding.emptyView.visibility = View.GONE
                    (arg as RecoverFileFragment2).binding.listView.visibility = View.VISIBLE
                }

            }

            1 -> {
                (target as ConfigDao_Impl).insertAdapter.bind(
                    p1 as AWoM_2,
                    arg as ConfigEntry
                )
            }

            2 -> {
                (target as CacheDao_Impl).insertAdapter.bind(p1 as AWoM_2, arg as CacheEntry)
            }

            3 -> {
                (target as SessionDao_Impl).insertAdapter.bind(
                    p1 as AWoM_2,
                    arg as SessionEntry
                )
            }

            4 -> {
                (target as AdRuleDao_Impl).updateAdapter.handle(
                    p1 as AWoM_2,
                    arg as StorageLocations
                )
            }

            5 -> {
                (target as ConversionDao_Impl).insertAdapter.bind(
                    p1 as AWoM_2,
                    arg as MetricsSnapshot
                )
            }

            // Because of erasure the cast to ArrayList<Any> only checks ArrayList at runtime, so
            // the element types are not verified before bindAll receives the whole list.
            6 -> {
                (target as LogEventDao_Impl).blackLogEventInsertAdapter.bindAll(
                    p1 as AWoM_2,
                    arg as ArrayList<Any>
                )
            }

            7 -> {
                (target as BiddingDao_Impl).customWinBiddingDeleteAdapter.handleAll(
                    p1 as AWoM_2,
                    arg as ArrayList<Any>
                )
            }

            8 -> {
                (target as PendingRecordDao_Impl).insertAdapter.bind(
                    p1 as AWoM_2,
                    arg as MediaRecord
                )
            }

            else -> {
                // Any kind not matched above lands here, for example 9 or -1; the Job is cancelled
                // before the handler receives the result.
                val result = p1 as ConstraintResult
                (target as Job).cancel(null)
                (arg as ResultHandler).handle(result)
            }
        }
    }


}
