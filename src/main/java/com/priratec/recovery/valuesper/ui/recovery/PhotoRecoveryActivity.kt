/*
 * Runs the photo recovery flow inside one activity. onCreate reads the scan mode from the intent
 * and stores it on the view model. It then turns on edge-to-edge drawing, pads the fragment
 * container by the window insets, and builds the navigation graph in code. The graph starts at a
 * loading fragment, leads through a result fragment into a nested graph of detail screens, then to
 * results and splash fragments, and has one destination that opens RestoredFolderActivity. The
 * scan mode is set before the flow is launched, so the flow sees it from the start.
 */
package com.priratec.recovery.valuesper.ui.recovery

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.viewModelScope
import androidx.navigation.activity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.ui.base.BaseActivity
import com.priratec.recovery.valuesper.ui.home.HomeActivity
import com.priratec.recovery.valuesper.ui.restored.RestoredFolderActivity
import app.binding.FragmentHostBinding2
import app.edgetoedge.ToggleState
import edgetoedge.applyInsetsPadding
import edgetoedge.enableEdgeToEdge
import app.navigation.navigateTo
import kotlinx.coroutines.launch
import app.home.LanguageMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dispatch2.LoadingFragment
import app.dispatch2.MediaScanViewModel
import app.dispatch2.PhotoDetailFragment
import app.dispatch2.RecoveryResultFragment
import app.dispatch2.ResultFragment
import app.dispatch2.ResultsFragment
import app.dispatch2.SplashFragment
import app.dispatch2.VideoPlayFragment
import strings.StringDecoder
import app.viewbinding.ViewBindingDelegates
import app.viewbinding.BindingCallbacks as LazyModes
import app.views.ViewFinder

class PhotoRecoveryActivity : BaseActivity(R.layout.aa) {
    /**
     * The Koin view model is kept across configuration changes, so the scan mode and the running
     * flow survive recreation.
     */
    private val viewModel: MediaScanViewModel by viewModel()
    // Binds the activity's root view; the layout must contain the fragment container R.id.ok.
    private val binding: FragmentHostBinding2 by ViewBindingDelegates.viewBinding(this, LazyModes.EMPTY_CALLBACK) { activity: ComponentActivity ->
        val view = LazyModes.findRootView(activity)
        val fragmentContainer: FragmentContainerView? = ViewFinder.findChildViewById(R.id.ok, view)
        if (fragmentContainer == null) {
            val resourceName = view.resources.getResourceName(R.id.ok)
            throw NullPointerException(StringDecoder.decode("") + resourceName)
        }
        // The root view must be a FrameLayout or this cast throws.
        FragmentHostBinding2(view as FrameLayout, fragmentContainer)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra key is the TAG of a newly built HomeActivity instance; a missing extra or one
        // of another type makes the cast throw.
        val scanMode = intent.getSerializableExtra(HomeActivity().TAG) as LanguageMode
        viewModel.scanMode = scanMode
        val initialIndex = ToggleState.INITIAL_INDEX
        enableEdgeToEdge(this)
        // The padding keeps fragment content out from under the system bars once edge-to-edge
        // drawing is on.
        applyInsetsPadding(binding.fragmentContainer, this)
        // The container with id R.id.ok must host a NavHostFragment, and its controller receives
        // the graph.
        val navHost = supportFragmentManager.findFragmentById(R.id.ok) as NavHostFragment
        // Graph id R.id.hw with R.id.os, the loading fragment, as the start destination.
        val nav = navHost.navController; nav.graph = nav.createGraph(R.id.hw, R.id.os) {
            fragment<LoadingFragment>(R.id.os) { navigateTo(this, R.id.bm, R.id.or, null) }
            fragment<ResultFragment>(R.id.or) { navigateTo(this, R.id.bl, R.id.hv, null) }
            // Nested graph R.id.hv starts at R.id.ol; the result fragment's block passes R.id.hv
            // as its target.
            navigation(R.id.hv, R.id.ol) {
                fragment<RecoveryResultFragment>(R.id.ol)
                fragment<PhotoDetailFragment>(R.id.om)
                fragment<VideoPlayFragment>(R.id.videoPlayFragment)
                // An action on the nested graph can be used from any of its three fragments and
                // leads to R.id.oo.
                action(R.id.bj) { destinationId = R.id.oo }
            }
            fragment<ResultsFragment>(R.id.oo) { navigateTo(this, R.id.bk, R.id.on, null) }
            fragment<SplashFragment>(R.id.on)
            // Navigating to R.id.op starts RestoredFolderActivity instead of swapping fragments in
            // the container.
            activity(R.id.op) { activityClass = RestoredFolderActivity::class }
        }
        // The view model outlives a recreated activity, and its flow is started once.
        if (savedInstanceState == null) viewModel.viewModelScope.launch { viewModel.launchLazyRecoveryFlow(scanMode, this@PhotoRecoveryActivity) }
    }
}
