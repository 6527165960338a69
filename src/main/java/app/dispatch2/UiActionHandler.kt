/*
 * Routes one value to a UI update chosen by the kind code fixed at construction, serving both as a
 * plain function and as a LiveData observer. Each branch casts target and the argument to the
 * types that branch expects, so a kind paired with the wrong target throws ClassCastException.
 * Most branches return Unit; kind 10 returns a formatted string and kind 11 returns whatever Hi
 * returns. Any kind outside 0 to 11 falls through to the language-screen ad branch.
 */
package app.dispatch2

import adview.NativeAdRenderer
import cache.CacheEventKind
import CaldeVia.SettingsDialogListener
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.common.AppPreferences
import com.priratec.recovery.valuesper.ui.language.LanguageActivity
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlin.Lazy as LazyDelegate
import filelist.FileListFragment
import app.recovery.list.SelectablePhotoAdapter
import app.picker.OptionPopup
import app.picker.SortPopup
import app.preview.MinDelayRefresh
import app.preview.PreviewFragment
import results.ResultsFragment
import ads.loading.ScanViewModel
import screens.AdContainerFragment
import services.NativeAd
import settings.SettingsModel
import share.model.ShareContent
import strings.StringDecoder

class UiActionHandler(val target: Any?, val kind: Int) : (Any?) -> Any?, androidx.lifecycle.Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? =
            when (kind) {
                0 -> {
                    // The action button is enabled only while the list is non-empty.
                    val list = arg as List<*>
                    (target as ConsentFragment).getBinding().actionButton.setEnabled(!list.isEmpty())
                    Unit
                }
                1 -> {
                    val adapter = target as SelectablePhotoAdapter
                    // Refreshes every item from position 0 through the adapter's source count,
                    // passing a payload so bound views can apply a partial update.
                    adapter.notifyItemRangeChanged(0, adapter.source.count(), StringDecoder.decode(""))
                    Unit
                }
                2 -> {
                    val fragment = target as SettingsFragment2
                    // The integer argument fills the format placeholder of the title string
                    // resource.
                    fragment.getBinding().title.setText(fragment.getString(R.string.cq, arg as Int))
                    Unit
                }
                3 -> {
                    val ad = arg as NativeAd?
                    val fragment = target as AdContainerFragment
                    // A present ad is rendered with the standard layout; a null ad hides the
                    // container.
                    if (ad != null) {
                        NativeAdRenderer.show(
                                ad, fragment.viewLifecycleOwner, fragment.getBinding().adContainer,
                                NativeAdRenderer.STANDARD_LAYOUT, AdContainerFragment.AdCallback(fragment)
                        )
                    } else {
                        NativeAdRenderer.hide(fragment.getBinding().adContainer)
                    }
                    Unit
                }
                4 -> {
                    val content = arg as ShareContent?
                    val fragment = target as ResultsFragment
                    // Non-null content switches to the loading card (8 and 0 are View.GONE and
                    // View.VISIBLE) showing the title's uppercased first character, the title and
                    // the first recipient's address; a title of "report" yields "R", and an empty
                    // title or no recipients give empty text.
                    if (content != null) {
                        fragment.getBinding().emptyState.setVisibility(8)
                        fragment.getBinding().loading.root.setVisibility(0)
                        fragment.getBinding().errorState.setVisibility(8)
                        val title = content.title
                        val initial = title.firstOrNull()?.toString()?.uppercase() ?: ""
                        fragment.getBinding().loading.initial.setText(initial)
                        fragment.getBinding().loading.name.setText(title)
                        val subtitleView = fragment.getBinding().loading.subtitle
                        subtitleView.setText(content.recipients.firstOrNull()?.address ?: "")
                    } else if (fragment.getViewModel().isScanning.value != true) {
                        val items = fragment.getViewModel().items.value
                        fragment.showItems(items ?: emptyList())
                    }
                    Unit
                }
                5 -> {
                    (target as OptionPopup).selection.value = arg as List<Nothing>
                    Unit
                }
                6 -> {
                    (target as SortPopup).selection.value = arg as List<Nothing>
                    Unit
                }
                7 -> {
                    val empty = arg as Boolean
                    val fragment = target as FileListFragment
                    // The list and its empty state are always set opposite to each other before
                    // the list is updated.
                    fragment.getViewBinding().list.setVisibility(if (empty) 8 else 0)
                    fragment.getViewBinding().emptyState.setVisibility(if (empty) 0 else 8)
                    fragment.updateList()
                    Unit
                }
                8 -> {
                    val eventKind = arg as CacheEventKind
                    val viewModel = target as ScanViewModel
                    viewModel.expandedGroups.add(eventKind)
                    // For ALL the collapse check runs only when includeRoot is set; every other
                    // kind is always checked.
                    if (if (eventKind == CacheEventKind.ALL) viewModel.includeRoot else true) {
                        // Collapse the group only when no selected item belongs to it
                        if (viewModel.selectedItems.none { it.kind == eventKind }) {
                            viewModel.collapsedGroups.add(eventKind)
                        }
                    }
                    // Once the expanded count reaches the number of CacheEventKind entries the
                    // title state is republished; the items are rebuilt in every case.
                    if (viewModel.expandedGroups.size == CacheEventKind.entries.size) {
                        viewModel.titleState.publish("")
                    }
                    viewModel.rebuildItems()
                    Unit
                }
                9 -> {
                    // False does nothing; true launches MinDelayRefresh in the fragment's
                    // lifecycle scope, so it is cancelled with that lifecycle.
                    if (!(arg as Boolean)) {
                        Unit
                    } else {
                        val fragment = target as PreviewFragment
                        fragment.lifecycleScope.launch(
                                block = MinDelayRefresh(fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                        )
                        Unit
                    }
                }
                10 -> {
                    val entry = arg as Map.Entry<*, *>
                    val map = target as kotlin.collections.AbstractMap<*, *>
                    val key = entry.key
                    // Builds "key=value", writing "(this Map)" where the key or value is the map
                    // itself so formatting cannot recurse into the map; an entry of "a" to 1 gives
                    // "a=1".
                    val builder = StringBuilder()
                            .append(if (key === map) "(this Map)" else key.toString())
                            .append('=')
                    val value = entry.value
                    builder.append(if (value !== map) value.toString() else "(this Map)").toString()
                }
                11 -> {
                    (target as kotlin.text.Nns_2).Hi(arg as Int)
                }
                else -> {
                    val ad = arg as NativeAd?
                    val activity = target as LanguageActivity
                    // When the app is ad-free nothing is shown or hidden.
                    if (!AppPreferences.isAdFree()) {
                        val settings = (activity.settingsStore as LazyDelegate<*>).value as SettingsModel
                        // Disabled options select the small layout, enabled ones the large layout.
                        val layout = if (!settings.options.isEnabled()) NativeAdRenderer.SMALL_LAYOUT else NativeAdRenderer.LARGE_LAYOUT
                        if (ad != null) {
                            NativeAdRenderer.show(
                                    ad, activity, activity.getBinding().adContainer, layout,
                                    SettingsDialogListener(activity, 3)
                            )
                        } else {
                            activity.getBinding().adContainer.setVisibility(8)
                        }
                    }
                    Unit
                }
            }

    /** As an observer of a LiveData: the value goes to [invoke]. */
    override fun onChanged(value: Any?) {
        invoke(value)
    }
}
