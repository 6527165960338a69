package app.detail

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import app.filesharing.LanguageItem
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The backup folder's file menu (the detail screen's more button): its first button (dg) closes it, its
 * second (fh) deletes the file (FetchAndSortSuspend: to the trash folder, then the grid again) and leaves
 * the detail.
 */
class PopupDialogFragment : DialogFragment(R.layout.bc) {

    private val viewModel: HomeViewModel by activityViewModel()

    var item: LanguageItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        androidx.core.view.ViewCompat.requireViewById<View>(view, R.id.dg).setOnClickListener { dismiss() }
        androidx.core.view.ViewCompat.requireViewById<View>(view, R.id.fh).setOnClickListener {
            val file = item ?: viewModel.selectedItem
            if (file != null) {
                viewModel.viewModelScope.launch(
                    block = FetchAndSortSuspend(viewModel, arrayListOf(file), null) as suspend CoroutineScope.() -> Unit
                )
                Toast.makeText(requireContext(), R.string.cw, Toast.LENGTH_SHORT).show()
            }
            dismiss()
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    companion object {
        fun newInstance(item: LanguageItem): PopupDialogFragment = PopupDialogFragment().also { it.item = item }
    }
}
