/*
 * Adapts one single-argument callback to five fragment screens. kind picks which fragment type
 * fragment is cast to and which companion helper receives the value. Each helper reacts to an
 * observed value by showing or hiding a full-screen dialog, toggling result views, pruning a photo
 * selection, or updating loading text. The fragment and the argument type must both match the
 * chosen kind, because the casts only fail when invoke runs.
 */
package app.dispatch2

import android.view.View
import androidx.fragment.app.Fragment
import app.binding.LabelFrameBinding as LoadingViewBinding
import app.detail.HomeFragment
import app.braleria.model.PhotoGroup
import calsaRel.FileSizeFormatter
import calsaRel.LayoutHelper
import sdk.config.DialogResult

class FragmentEventHandler(
  val fragment: Fragment,
  val kind: Int
) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p0: Any?): Any? = when (kind) {
    0 -> resultFragmentFeature(fragment as RecoveryResultFragment, p0 as DialogResult?)
    1 -> homeDialog(fragment as HomeFragment, p0 as Pair<DialogResult?, List<*>>)
    2 -> resultsFragmentFeature(fragment as app.recovery.files.ResultsFragment, p0 as Boolean)
    3 -> resultsFragmentEffect(fragment as app.braleria.ui.ResultsFragment, p0 as List<PhotoGroup>)
    else -> loadingFragmentLoad(fragment as app.sys.diagnostic.LoadingFragment, p0 as Long)
  }

  companion object {
    private fun resultFragmentFeature(
      fragment: RecoveryResultFragment,
      dialogResult: DialogResult?
    ): Unit {
      val array = RecoveryResultFragment.propertyReferences
      // A non-null result binds the full-screen layout over the root with a listener tied to this
      // fragment. Null hides the layout, so each new value replaces the previous state.
      if (dialogResult != null) {
        LayoutHelper.bindFullScreen(
          dialogResult,
          fragment.viewLifecycleOwner,
          fragment.binding.root,
          LayoutHelper.itemLayout,
          RecoveryResultFragment.PaywallDismissListener(fragment)
        )
      } else {
        LayoutHelper.hide(fragment.binding.root)
      }
    }

    private fun homeDialog(
      fragment: HomeFragment,
      pair: Pair<DialogResult?, List<*>>
    ): Unit {
      val modelList = HomeFragment.delegatedProperties
      val dialogResult = pair.first
      val selectedApps = pair.second
      // Follows the same pattern as resultFragmentFeature, except the listener also receives the
      // list from the second half of the pair.
      if (dialogResult != null) {
        LayoutHelper.bindFullScreen(
          dialogResult,
          fragment.viewLifecycleOwner,
          fragment.binding.root,
          LayoutHelper.itemLayout,
          HomeFragment.HomeDialogListener(fragment, selectedApps)
        )
      } else {
        LayoutHelper.hide(fragment.binding.root)
      }
    }

    private fun resultsFragmentFeature(fragment: app.recovery.files.ResultsFragment, z: Boolean): Unit {
      val array = app.recovery.files.ResultsFragment.propertyDelegates
      // true switches to the list and hides the spinner and the empty state. false does nothing
      // while pendingItems holds a value; otherwise showItems gets the current items, or an empty
      // list when none are loaded.
      if (z) {
        fragment.binding.progress.visibility = View.GONE
        fragment.binding.emptyState.root.visibility = View.GONE
        fragment.binding.resultsList.visibility = View.VISIBLE
      } else {
        val value = fragment.viewModel.pendingItems.value
        if (value == null) {
          val items = fragment.viewModel.itemsLiveData.value as List<*>?
            ?: emptyList<Any?>()
          fragment.showItems(items)
        }
      }
    }

    private fun resultsFragmentEffect(fragment: app.braleria.ui.ResultsFragment, list: List<PhotoGroup>): Unit {
      fragment.groups = list
      val selected = fragment.selectedItems
      val groupItems = HashSet<Any?>()
      for (photoGroup in list) {
        groupItems.addAll(photoGroup.photos)
      }
      // Drops selections that are no longer in any group: selected {a, b} with groups holding a
      // and c leaves {a}.
      selected.retainAll(groupItems)
      // Items are reloaded only when auto-select is on in grouped view, while updateList runs in
      // every case.
      if (fragment.viewModel.prefs.autoSelect && fragment.groupedView) {
        fragment.reloadItems()
      }
      fragment.updateList()
    }

    private fun loadingFragmentLoad(fragment: app.sys.diagnostic.LoadingFragment, l: Long): Unit {
      val delegates = app.sys.diagnostic.LoadingFragment.delegates
      // Once hasAdLoaded is true the text stays unchanged. Otherwise l is formatted by
      // FileSizeFormatter for the fragment's context and shown in the binding's text view.
      if (fragment.viewModel.hasAdLoaded.value == true) {
        return
      }
      (fragment.bindingDelegate.getValue(
        fragment,
        app.sys.diagnostic.LoadingFragment.delegates[0]
      ) as LoadingViewBinding).textView.setText(
        FileSizeFormatter.formatSize(fragment.requireContext(), l)
      )
    }
  }
}
