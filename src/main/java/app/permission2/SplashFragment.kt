package app.permission2

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The contact recovery's first page: asks for the contacts permission when the app lacks it (and
 * closes the screen when it is refused), then reads the contacts for at least two seconds
 * ([MinDelayJob]) and goes on to the list.
 */
class SplashFragment : Fragment(R.layout.contact_splash) {

    /** The contact screens' view model, as [MinDelayJob] reads it. */
    @JvmField
    val viewModelLazy: Lazy<PermissionViewModel> = activityViewModel<PermissionViewModel>()

    private val askForContacts = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) readContacts() else activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            readContacts()
        } else {
            askForContacts.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    private fun readContacts() {
        lifecycleScope.launch(block = MinDelayJob(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
