package app.detail

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.attest.AttestationHelper
import app.recovery.list.SelectablePhotoAdapter
import calsaRel.LayoutHelper
import com.priratec.recovery.valuesper.R
import sdk.config.DialogResult
import sdk.config.DismissCallback

/*
 * Handlers of the backup folder's screens under the names and kinds they build them by; their
 * cases are those of the decompiled merged handlers that name these screens (app.detail
 * .DispatchLambda 0, app.callbacks.ClickDispatcher 4, Belrelin.ObjectBridge's limit toast).
 */

/** The grid's native ad (kind 0), bound over its container, or the container hidden. */
class EventEffect(private val fragment: RecoverFileListFragment, private val kind: Int) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(value: Any?) {
        val ad = value as DialogResult?
        val container = fragment.binding.viewContainer
        if (ad != null) {
            LayoutHelper.bindLayout(ad, fragment.viewLifecycleOwner, container, LayoutHelper.itemLayout,
                RecoverFileListFragment.DeleteTrackCallback(fragment))
        } else {
            LayoutHelper.hide(container)
        }
    }
}


/** The first screen's third category group (kind 0; no decompiled case shows it): audio files. */
class AttributionPrefs(private val fragment: MainFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.navigator.logEvent(AttestationHelper.decode(""), null)
        fragment.handleSelectedMode(app.home.LanguageMode.AUDIO)
    }
}

/**
 * A tapped file of the grid opens its detail (nw), as the grid's listener did in the decompiled
 * app.dispatch2.ClickHandler (its default case); the file's check mark still chooses it.
 */
class PhotoClickListener(private val host: RecoverFileListFragment) : SelectablePhotoAdapter.OnItemSelectedListener {
    override fun onItemSelected(photoItem: app.filesharing.LanguageItem) {
        host.viewModel.selectedItem = photoItem
        androidx.navigation.fragment.NavHostFragment.findNavController(host).navigate(R.id.nw)
    }
}

