/*
 * Shows a loading screen while the activity-scoped view model runs one scan, chosen by the current
 * scan mode, and then navigates onward. The scan, the wait and the navigation run in
 * lifecycleScope, so they are cancelled if the fragment is destroyed. Back presses are swallowed,
 * so the user cannot leave during a scan.
 */
package app.dispatch2

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.attest.AttestationHelper
import app.binding.LabelFrameBinding
import app.home.LanguageMode
import app.navigation.navLives
import app.navigation.AppStates
import settings.SettingsModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.priratec.recovery.valuesper.R
import sdk.config.AnalyticsTracker
import sdk.config.DialogState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LoadingFragment : Fragment(R.layout.e2) {

    /**
     * Scoped to the activity, so scan results stay available to screens shown after navigation.
     */
    private val viewModel by activityViewModel<MediaScanViewModel>()
    private val binding: LabelFrameBinding by viewBinding(LabelFrameBinding::bind)
    val adService: AnalyticsTracker by inject()
    private val settings: SettingsModel by inject()
    private val adManager: DialogState by inject()


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        viewModel.countLive.observe(this) { count ->

        }
        // Tied to this fragment's lifecycle, so back presses are ignored only while this fragment
        // is active.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(true))
    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)


        val scanType = viewModel.scanMode
        adService.track(AttestationHelper.decode(""), scanType.current().tag)

        lifecycleScope.launch {
            val startTime = System.currentTimeMillis()


            // If the code matches none of the four modes, no scan runs, but the screen still waits
            // and navigates.
            when (scanType.code) {
                LanguageMode.BY_DATE.code -> viewModel.scanByDate(this)
                LanguageMode.BY_TYPE.code -> viewModel.scanByType(this)
                LanguageMode.BY_SIZE.code -> viewModel.scanBySize(this)
                LanguageMode.DUPLICATES.code -> viewModel.scanDuplicates(this)
            }


            // Keep the loading screen up for at least six seconds
            val elapsed = System.currentTimeMillis() - startTime
            // For example, a 2000 ms scan waits 4000 ms more, while a scan longer than 6000 ms
            // navigates at once.
            if (elapsed < 6000) delay(6000 - elapsed)
            AppStates.AppStateHolder.stateOf(this@LoadingFragment)
                .navLives(lifecycleScope, R.id.bm)
        }

        lifecycleScope.launch {
        }
    }


    private class BackPressedCallback(enable: Boolean) : OnBackPressedCallback(enable) {
        override fun handleOnBackPressed() {}
    }

}
