package app.folders

import androidx.lifecycle.lifecycleScope
import app.preview.MinDelayRefresh
import app.preview.PreviewFragment
import app.preview.SearchResultsFragment
import calsaRel.LayoutHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sdk.config.DialogResult
import share.model.ShareContent

/** app.dispatch2.ModuleLambda's folder cases. */
class ModuleLambda(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A row of the restore list: chooses it or gives it back.
            6 -> {
                val fragment = target as SearchResultsFragment
                val id = (value as ShareContent).subject
                if (!fragment.selectedItems.remove(id)) fragment.selectedItems.add(id)
                fragment.adapter.setSelectedIds(fragment.selectedItems.mapTo(LinkedHashSet()) { it.toString() })
                fragment.updateSelectionState()
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

/** app.callbacks.UiActionLambda's folder cases. */
class UiActionLambda(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A row's first icon opens the message's conversation.
            6 -> (target as SearchResultsFragment).viewModel.requestShare(value as ShareContent)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

/** app.dispatch2.SwitchLambda's folder cases. */
class SwitchLambda(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A row's second icon shares the message.
            5 -> (target as SearchResultsFragment).viewModel.share(value as ShareContent?)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

/** app.dispatch2.UiActionHandler's folder cases. */
class UiActionHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The restore screen's load is done: after its shortest showing, on to the restore list.
            9 -> if (value as Boolean) {
                val fragment = target as PreviewFragment
                fragment.lifecycleScope.launch(block = MinDelayRefresh(fragment, null) as suspend CoroutineScope.() -> Unit)
            }
            // The backup folder's first screen's native ad (its modeFlow), or none.
            3 -> {
                val fragment = target as app.detail.MainFragment
                val container = fragment.binding.adContainer
                if (value is DialogResult) {
                    @Suppress("UNCHECKED_CAST")
                    LayoutHelper.bindLayout(value, fragment.viewLifecycleOwner, container, LayoutHelper.headerLayout,
                        fragment.DialogListener() as sdk.config.DismissCallback<DialogResult>)
                } else {
                    LayoutHelper.hide(container)
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

/** app.photo.flow.ResultCallback's folder cases (observers of a native ad result). */
class ResultCallback(private val target: Any, private val kind: Int) : androidx.lifecycle.Observer<DialogResult?> {
    override fun onChanged(value: DialogResult?) {
        when (kind) {
            // The restore list's native ad, or none.
            6 -> {
                val fragment = target as SearchResultsFragment
                val container = fragment.binding.frameLayout
                if (value != null) {
                    LayoutHelper.bindLayout(
                        value, fragment.viewLifecycleOwner, container, LayoutHelper.itemLayout,
                        SearchResultsFragment.ResultsDismissListener(fragment),
                    )
                } else {
                    LayoutHelper.hide(container)
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
