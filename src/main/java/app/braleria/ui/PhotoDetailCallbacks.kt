package app.braleria.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.attest.AttestationHelper
import app.popup.ConfirmDialogFragment
import app.recovery.support.ActivityFinishAction
import com.priratec.recovery.valuesper.R
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import scanmodels.Photo

/*
 * The photo page's own callbacks, by the kinds its decompiled screen names them with.
 */

/**
 * The photo page's buttons: 8 goes back (after the screen's ad), 2 shares the photo, 4 opens it in
 * another app, 7 deletes it once the user confirms.
 */
class PhotoDetailClickListener(
    private val kind: Int,
    private val fragment: PhotoDetailFragment,
    private val photo: Photo?,
) : View.OnClickListener {

    constructor(fragment: PhotoDetailFragment, kind: Int) : this(kind, fragment, null)

    override fun onClick(view: View?) {
        when (kind) {
            8 -> {
                fragment.tracker.trackEvent(fragment.viewModel.groupMode.backPressedEvent, null)
                fragment.showAdThen(ActivityFinishAction(fragment, 3))
            }
            2 -> launch(Intent(Intent.ACTION_SEND).setType(mimeType()).putExtra(Intent.EXTRA_STREAM, uri()))
            4 -> launch(Intent(Intent.ACTION_VIEW).setDataAndType(uri(), mimeType()))
            7 -> {
                val dialog = ConfirmDialogFragment()
                dialog.dismissCallback = { Clock(fragment, photo!!).invoke() }
                dialog.show(fragment.childFragmentManager, AttestationHelper.decode(""))
            }
        }
    }

    // The photo through the app's file provider, else as a file URI.
    private fun uri(): Uri {
        val file = File(photo!!.path)
        return try {
            FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().packageName + AttestationHelper.decode(""), file)
        } catch (e: Exception) {
            Uri.fromFile(file)
        }
    }

    private fun mimeType(): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(photo!!.path.substringAfterLast('.', "").lowercase(Locale.ROOT)) ?: "image/*"

    private fun launch(intent: Intent) {
        try {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            fragment.startActivity(Intent.createChooser(intent, null))
        } catch (e: Exception) {
            Toast.makeText(fragment.requireContext(), R.string.e3, Toast.LENGTH_SHORT).show()
        }
    }
}

/** The shot screen's wait for its full-screen ad (results page, photo page): true once the ad load ended. */
class AdReadyCondition(private val fragment: Any, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (fragment) {
        is ResultsFragment -> fragment.viewModel.uiState.isLoading
        else -> (fragment as PhotoDetailFragment).viewModel.uiState.isLoading
    }
}

/** Loads the shot screen's full-screen ad into the view model's `uiState` (ScanActivityLoadAction). */
suspend fun FragmentActivity.scanActivityLoadAction(viewModel: FileScanViewModel) {
    kotlinx.coroutines.coroutineScope {
        (ScanActivityLoadAction(viewModel, this@scanActivityLoadAction, null) as suspend CoroutineScope.() -> Unit)(this)
    }
}
