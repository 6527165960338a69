/*
 * Shows a result screen that reports how many items the shared view model holds. When the view is
 * created, it logs an analytics event, colours the count inside the formatted message and attaches
 * a click handler to the first text. It then starts the view model's dialog job in a coroutine
 * tied to the view. Back presses are absorbed for as long as the fragment is started.
 */
package app.permission2

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import splash.SplashViewHolder
import app.binding.TwoTextBinding
import app.permission2.DoneClickListener as ClickHandler4
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.viewBinding
import com.priratec.recovery.valuesper.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import sdk.config.AnalyticsTracker

class ResultFragment2 : Fragment(R.layout.dm) {
    companion object {
        @JvmField
        var loadingTag: String = app.attest.AttestationHelper.decode("")
    }

    private val binding by viewBinding(TwoTextBinding::bind)
    /**
     * Scoped to the activity, so the items and log parameters come from state shared with other
     * screens of the same activity.
     */
    val viewModel by activityViewModel<PermissionViewModel>()
    val adManager: AnalyticsTracker by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    @JvmField val adHelper = SplashViewHolder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle and created enabled, so it only
        // absorbs back presses while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressCallback(true))
    }

    override fun onDestroyView() {
        adHelper.release(activity)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adManager.logEvent(app.attest.AttestationHelper.decode(""), viewModel.logBuilder.params)

        // A null list counts as zero items, so the message still renders.
        val count = viewModel.items.value?.size ?: 0
        val content = getString(R.string.co, count)
        // For example, a count of 12 in "Found 12 files" gives index 6, so characters 6 to 7 are
        // coloured; if the digits are absent, plain text is used.
        val firstNumberIndex = content.indexOf(count.toString())

        with(binding.secondText) {
            if (firstNumberIndex >= 0) {
                text = SpannableString(content).apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.c3
                            )
                        ),
                        firstNumberIndex,
                        firstNumberIndex + count.toString().length,
                        0
                    )
                }
            } else {
                text = content
            }
        }

        binding.firstText.setOnClickListener(ClickHandler4(this, 14))
        // Read before launching so the coroutine receives the activity that is attached now.
        val dialogActivity = requireActivity()
        // The view lifecycle scope cancels the dialog job when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showDialogJob(dialogActivity)
        }
    }

    class BackPressCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            // Back presses are swallowed while this screen is shown.
        }
    }
}
