/*
 * Runs one of several UI or database tasks, chosen by `kind`, on the captured `target` with the
 * argument `p1`. Kinds 0 and 1 bind a `ListItem` into a view container, or hide the container when
 * the item is null. Kind 3 reads the first `Conversion` row into a `Conversion` object. Kind 5
 * highlights a value inside a formatted message. Kind 4 and every kind not otherwise listed toggle
 * an item's membership in a selection collection and then refresh the views built from it.
 */
package app.detail

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import ad.bidding.store.ConversionDao
import app.config.ConfigApplier
import app.config.ConfigSpec
import app.core3.DoubleListCodec
import AlriTix.DeviceStateCallback
import ads.loading.JunkCleanFragment
import app.braleria.ui.RecoveryFragment
import app.braleria.ui.ResultsFragment
import cache.CacheEvent
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.ui.guide.GuideActivity
import conversion.Conversion
import conversion.VoSettings
import database.SqlDatabase
import scan.Photo
import sdk.config.ListItem
import calsaRel.LayoutHelper

public final class DispatchLambda(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val item = p1 as ListItem?
            val fragment = target as RecoverFileListFragment
            // A null item hides the container through `LayoutHelper`; otherwise the item is bound
            // with the item layout and a dismiss callback tied to the fragment.
            if (item != null) {
                LayoutHelper.bindLayout(
                    item,
                    fragment.viewLifecycleOwner,
                    fragment.binding.viewContainer,
                    LayoutHelper.itemLayout,
                    RecoverFileListFragment.DismissCallback(fragment),
                )
            } else {
                LayoutHelper.hide(fragment.binding.viewContainer)
            }
            Unit
        }
        1 -> {
            val rawItem = p1 as ListItem?
            val activity = target as GuideActivity
            // The layout depends on a settings flag: the grid layout when it is enabled, the
            // header layout when it is not.
            val currentMode = if (activity.helperLazy.value.settingsStore.isEnabled) {
                LayoutHelper.gridLayout
            } else {
                LayoutHelper.headerLayout
            }
            if (rawItem != null) {
                LayoutHelper.bindLayout(
                    rawItem,
                    activity,
                    activity.binding.viewContainer,
                    currentMode,
                    DeviceStateCallback(activity),
                )
            } else {
                // Unlike kind 0, this branch hides the container by setting its visibility
                // directly.
                activity.binding.viewContainer.visibility = View.GONE
            }
            Unit
        }
        2 -> {
            val config = p1 as ConfigSpec
            target as ConfigApplier
            TODO()
        }
        3 -> {
            target as ConversionDao
            // The reads below go by position, so the select list must keep its order: 0 to 3 are
            // the vo columns, 4 is id, 5 is aeo, 6 is ltv, and 7 and 8 are the two switches.
            val statement = (p1 as SqlDatabase)
                .prepare("select `vovoSwitch`, `vobaseThreshold`, `vostepThreshold`, `volastThreshold`, `Conversion`.`id` AS `id`, `Conversion`.`aeo` AS `aeo`, `Conversion`.`ltv` AS `ltv`, `Conversion`.`fbPurchaseSwitch` AS `fbPurchaseSwitch`, `Conversion`.`fbAdImpressionSwitch` AS `fbAdImpressionSwitch` from Conversion")
            try {
                // Only the first row is read; an empty table gives null.
                if (statement.step()) {
                    val id = statement.getLong(4)
                    // `ltv` is checked for NULL before its text is read and decoded, but `aeo` is
                    // read without that check.
                    val aeo = DoubleListCodec.decode(statement.getText(5))
                    val ltv = DoubleListCodec.decode(if (statement.isNull(6)) null else statement.getText(6))
                    val purchaseSwitch = statement.getLong(7)
                    val impressionSwitch = statement.getLong(8)
                    // The embedded settings exist only when at least one of their columns is set
                    val voSettings = if (!statement.isNull(0) || !statement.isNull(1) || !statement.isNull(2) || !statement.isNull(3)) {
                        VoSettings(
                            statement.getLong(0).toInt(),
                            statement.getDouble(1),
                            statement.getDouble(2),
                            statement.getDouble(3),
                        )
                    } else {
                        null
                    }
                    Conversion(id, aeo, voSettings, ltv, purchaseSwitch, impressionSwitch)
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
        4 -> {
            val photo = p1 as Photo
            val fragment = target as ResultsFragment
            // Toggle the photo's selection, then refresh the list
            val selectedItems = fragment.selectedItems
            // Selection toggles: tapping a selected photo removes it, and tapping it again adds it
            // back.
            if (selectedItems.contains(photo)) {
                selectedItems.remove(photo)
            } else {
                selectedItems.add(photo)
            }
            val adapter = fragment.adapter
            // The adapter receives a new list built by `toList`. `notifyDataSetChanged` then
            // redraws every row, and `refreshSelection` updates the fragment's own selection
            // state.
            adapter.selectedPhotos = selectedItems.toList()
            adapter.notifyDataSetChanged()
            fragment.refreshSelection()
            Unit
        }
        5 -> {
            val text = p1 as String?
            if (!text.isNullOrEmpty()) {
                val fragment = target as RecoveryFragment
                val message = fragment.getString(R.string.kh, text)
                // `indexOf` finds the first occurrence of the value, so that occurrence is the one
                // coloured if the formatted message contains it more than once.
                val start = message.indexOf(text)
                // When the value is not found, `start` is -1 and the plain message is shown.
                // Otherwise, for example, a value of length 3 found at 10 gets a colour span over
                // 10 to 13.
                if (start >= 0) {
                    // Highlight the inserted text inside the message
                    val view = fragment.binding.messageText
                    val spannable = SpannableString(message)
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.w4)),
                        start,
                        text.length + start,
                        0,
                    )
                    view.text = spannable
                } else {
                    fragment.binding.messageText.text = message
                }
            }
            Unit
        }
        else -> {
            // This branch uses the same toggle as kind 4, but on the view model's `checkedItems`,
            // after which the view model rebuilds its item list.
            val event = p1 as CacheEvent
            val viewModel = (target as JunkCleanFragment).viewModel
            val checkedItems = viewModel.checkedItems
            if (checkedItems.contains(event)) {
                checkedItems.remove(event)
            } else {
                checkedItems.add(event)
            }
            viewModel.rebuildItems()
            Unit
        }
    }
}
