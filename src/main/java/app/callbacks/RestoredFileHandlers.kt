package app.callbacks

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.attest.AttestationHelper
import app.filesharing.FileShareUtils
import app.filesharing.LanguageItem
import app.filesharing.MediaGroup
import app.recovery.list.SelectablePhotoAdapter
import calsaRel.LayoutHelper
import com.priratec.recovery.valuesper.R
import sdk.config.DialogResult

/*
 * The restored folder's file grid and file detail handlers, under the names and kinds the screens
 * build them by. Their cases are those of the decompiled merged handlers that name these screens:
 * app.callbacks.CallbackDispatcher.onItemSelected, UiUpdateAction 0, UiActionLambda 0,
 * ItemClickListener 0, ToastDismissCallback, ClickActionHandler 1.
 */

/**
 * Kind 0 on the file grid (RecoveredFilesFragment): a file was tapped, its detail opens. Kind 0 on
 * the detail (PhotoDetailFragment, with the event lines and the file): its delete button asks in
 * the options dialog, then deletes the file.
 */
class ItemClickHandler(
    private val target: Any,
    private val kind: Int,
    private val lines: List<String>? = null,
    private val item: LanguageItem? = null,
) : SelectablePhotoAdapter.OnItemSelectedListener, View.OnClickListener {

    override fun onItemSelected(photoItem: LanguageItem) {
        val fragment = target as RecoveredFilesFragment
        fragment.analytics.logEvent(AttestationHelper.decode(""), null)
        fragment.recoverViewModel.selectedItem = photoItem
        NavHostFragment.findNavController(fragment).navigate(R.id.od)
    }

    override fun onClick(view: View?) {
        val fragment = target as PhotoDetailFragment
        fragment.hostViewModel.putList(AttestationHelper.decode(""), lines)
        val dialog = OptionsDialogFragment()
        dialog.listener = OptionsDialogCallback(fragment, arrayListOf(item!!))
        dialog.show(fragment.childFragmentManager, AttestationHelper.decode(""))
    }
}

/** The options dialog's confirmation on the file detail: the files are deleted, the detail closes. */
class OptionsDialogCallback(
    private val fragment: PhotoDetailFragment,
    private val items: ArrayList<LanguageItem>,
) : OptionsDialogFragment.OnActionListener {
    override fun onAction() {
        fragment.detailViewModel.deleteItems(items)
        android.widget.Toast.makeText(fragment.requireContext(), R.string.cw, android.widget.Toast.LENGTH_SHORT).show()
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}

/** The file detail's share button (kind 0). */
class ItemActionHandler(
    private val fragment: PhotoDetailFragment,
    private val kind: Int,
    private val lines: List<String>?,
    private val item: LanguageItem,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.hostViewModel.logEvent(AttestationHelper.decode(""), lines)
        FileShareUtils.shareFile(fragment.requireContext(), item)
    }
}

/** The file detail's picture (kind 0): opens the file in another app. */
class ItemPreviewHandler(
    private val kind: Int,
    private val fragment: PhotoDetailFragment,
    private val item: LanguageItem,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        FileShareUtils.open(fragment.requireContext(), item)
    }
}

/** The file grid's groups (kind 0): shown by the adapter; none shows the empty state. */
class ListObserver(
    private val kind: Int,
    private val adapter: SelectablePhotoAdapter,
    private val fragment: RecoveredFilesFragment,
) : (List<MediaGroup>?) -> Unit {
    override fun invoke(groups: List<MediaGroup>?) {
        val list = groups.orEmpty()
        adapter.setItems(list)
        val empty = if (list.isEmpty()) View.VISIBLE else View.GONE
        fragment.binding.emptyImage.visibility = empty
        fragment.binding.emptyText.visibility = empty
    }
}

/** The file grid's native ad (kind 0): bound into its frame, or the frame hidden. */
class StateChangeHandler(
    private val fragment: RecoveredFilesFragment,
    private val kind: Int,
) : (Pair<DialogResult?, List<String>?>?) -> Unit {
    override fun invoke(state: Pair<DialogResult?, List<String>?>?) {
        val ad = state?.first
        if (ad != null) {
            LayoutHelper.bindLayout(ad, fragment.viewLifecycleOwner, fragment.binding.contentFrame, LayoutHelper.itemLayout,
                RecoveredFilesFragment.AnalyticsCallback(fragment, state.second.orEmpty()))
        } else {
            LayoutHelper.hide(fragment.binding.contentFrame)
        }
    }
}
