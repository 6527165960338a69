/*
 * Routes clicks from several screens through one View.OnClickListener, with `kind` choosing the
 * behaviour and `target` and `payload` cast to whatever that branch expects. Because both are
 * untyped, the code creating the handler must pair each kind with matching objects, or the click
 * throws a ClassCastException. Branches either report an event and dismiss or navigate, forward
 * the payload to an adapter or dialog callback, or open a photo in another app. Photo opening
 * first builds a content URI, falls back to a file URI, and only then starts the viewer.
 */
package app.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import com.priratec.recovery.valuesper.R
import java.io.File
import java.util.Locale
import app.attest.StringDecoder
import kotlinx.coroutines.launch
import app.dispatch2.ActionCallback
import app.dispatch2.PreviewFragment
import app.dispatch2.ReloadTask
import app.dispatch2.ResultFragment
import app.edgetoedge.NavigationActions
import app.logging.ItemGroup
import app.navigation.NavHelper
import app.braleria.ui.PhotoDetailFragment
import app.picker.FilterSelectionDialog
import app.picker.SelectionDialog
import app.recovery.gallery.PhotoAdapter
import app.recovery.model.Photo
import app.share.ShareOptionsAdapter
import share.model.ShareContent

class ClickHandler(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {
    /**
     * Any kind other than 0 through 6 falls to the else branch, which treats the target as a
     * PhotoDetailFragment and the payload as a Photo.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as OptionsDialogFragment
                // The payload must be an ArrayList; the event is reported before the dialog is
                // dismissed.
                fragment.repository.report(StringDecoder.decode(""), payload as ArrayList<*>)
                fragment.dismiss()
            }
            1 -> {
                val fragment = target as ResultFragment
                fragment.eventReporter().report(StringDecoder.decode(""), (payload as ItemGroup).items)
                // Selection mode and the selected item are cleared before navigating, so the scan
                // view model leaves selection state.
                fragment.scanViewModel().selectionMode = false
                fragment.scanViewModel().selectedItem = null
                NavHelper.findController(fragment).navigate(R.id.bj)
                val viewModel = fragment.scanViewModel()
                // The reload runs in the view model's scope, so it is tied to the view model's
                // lifetime rather than to this fragment's view.
                viewModel.viewModelScope.launch(
                    block = ReloadTask(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
            }
            2 -> {
                val fragment = target as PreviewFragment
                val reporter = fragment.reporter
                val eventName = StringDecoder.decode("")
                val list = payload as ArrayList<*>
                reporter.report(eventName, list)
                // This flag is set on both paths below, whether a pending action runs or
                // navigation is deferred.
                fragment.navigateOnResume = true
                val pendingAction = fragment.scanViewModel.pendingAction
                // A pending action takes priority and receives an ActionCallback holding the
                // fragment and the reported list; only without one is navigation to R.id.bl
                // scheduled through the fragment's lifecycle scope.
                if (pendingAction != null) {
                    pendingAction.run(fragment.requireActivity(), ActionCallback(0, fragment, list))
                } else {
                    NavigationActions.navigateLater(
                        NavHelper.findController(fragment),
                        fragment.lifecycleScope,
                        R.id.bl
                    )
                }
            }
            3 -> {
                (target as PhotoAdapter).onPhotoClick.invoke(payload as Photo)
            }
            4 -> {
                val dialog = payload as SelectionDialog
                val value = dialog.selection.value
                // The callback fires only when the dialog's value differs structurally from the
                // target list, e.g. target [a, b] against value [a, b] skips it; the dialog is
                // dismissed either way.
                if (target as List<*> != value) {
                    dialog.onSelected?.invoke(dialog.selection.value)
                }
                dialog.dismiss()
            }
            5 -> {
                val dialog = payload as FilterSelectionDialog
                val value = dialog.selection.value
                // Same rule as kind 4, applied to the filter dialog.
                if (target as List<*> != value) {
                    dialog.onSelected?.invoke(dialog.selection.value)
                }
                dialog.dismiss()
            }
            6 -> {
                (target as ShareOptionsAdapter).onOptionClick?.invoke(payload as ShareContent)
            }
            else -> {
                val photo = payload as Photo
                val fragment: Fragment = target as PhotoDetailFragment
                // Falls back to a plain file URI when the FileProvider cannot serve the path
                val uri: Uri = try {
                    FileProvider.getUriForFile(
                        fragment.requireContext(),
                        fragment.requireContext().packageName + StringDecoder.decode(""),
                        File(photo.path)
                    )
                } catch (e: Exception) {
                    // If the file URI also fails, the error toast is shown and the click ends
                    // without launching anything.
                    try {
                        Uri.fromFile(File(photo.path))
                    } catch (error: Exception) {
                        error.printStackTrace()
                        Toast.makeText(fragment.requireContext(), R.string.e3, Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                }
                // Launch failures, such as no app handling the intent, are caught and shown with
                // the same toast.
                try {
                    launchForFile(fragment, uri, photo)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(fragment.requireContext(), R.string.e3, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }
    private fun launchForFile(
        fragment: Fragment,
        uri: Uri,
        photo: Photo
    ) {
        // The MIME type comes from the lowercased extension, e.g. "/p/IMG.JPG" gives "jpg" and
        // then "image/jpeg"; an unknown or missing extension uses the decoded default instead.
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(photo.path.substringAfterLast('.', "").lowercase(Locale.getDefault()))
            ?: StringDecoder.decode("")
        // The read-URI grant lets the receiving app open a content URI, and NEW_TASK starts it as
        // a separate task.
        Intent(StringDecoder.decode(""))
            .addCategory(StringDecoder.decode(""))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(uri, mimeType).let(fragment::startActivity)
    }
}
