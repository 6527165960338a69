/*
 * Shows a placeholder screen for two seconds and then returns navigation to destination o0. Back
 * presses are ignored in the meantime, so the timer is the only way this screen leaves.
 */
package app.preview

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.priratec.recovery.valuesper.R
import app.binding.EmptyPlaceholderBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : Fragment(R.layout.df) {
    private val binding by viewBinding(EmptyPlaceholderBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses are swallowed on this screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) { override fun handleOnBackPressed() { } }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lifecycleScope follows the fragment rather than its view, so the pop is dropped only if
        // the fragment is destroyed before the 2000 ms delay ends.
        lifecycleScope.launch {
            delay(2000)
            // With inclusive false, o0 stays on the stack as the current destination, and every
            // entry above it is removed.
            findNavController().popBackStack(R.id.o0, false)
        }
    }
}
