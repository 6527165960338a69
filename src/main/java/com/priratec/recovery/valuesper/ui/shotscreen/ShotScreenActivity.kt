/*
 * Shows the similar-photos screen on one shared FileScanViewModel. It reads a ShotType extra from
 * the launching intent and, for HOME, switches the view model to grouped photos. It then builds
 * the navigation graph in code: the results page is the start, and it leads to the photo page and
 * the post-deletion page, which the photo page can also reach. Finally it starts three loaders
 * bound to the activity's lifecycle and loads the data on first creation.
 */
package com.priratec.recovery.valuesper.ui.shotscreen

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.attest.AttestationHelper
import app.binding.FragmentViewBinding
import app.braleria.ui.FileScanViewModel
import app.braleria.ui.PhotoDetailFragment
import app.braleria.ui.RecoveryFragment
import app.braleria.ui.ResultsFragment
import app.braleria.ui.ScanActivityLoadAction
import app.braleria.ui.ShotScreenLoadAction
import app.braleria.ui.TipsLoadJob
import by.kirich1409.viewbindingdelegate.viewBinding
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.ui.base.BaseActivity
import edgetoedge.applyInsetsPadding
import edgetoedge.enableEdgeToEdge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import scanmodels.PhotoCallback
import shot.ShotType

/**
 * The similar photos: the photos of the storage in groups of look-alikes (the results page), one
 * photo's page, and the freed size after a deletion, over one [FileScanViewModel]. The home card
 * opens it with a [ShotType] extra.
 */
class ShotScreenActivity : BaseActivity(R.layout.a7) {

    private val binding by viewBinding(FragmentViewBinding::bind)

    /**
     * Koin's viewModel() scopes the instance to this activity, so the fragments and the loaders
     * below share it and it survives configuration changes.
     */
    val viewModel: FileScanViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(this)
        applyInsetsPadding(binding.fragmentContainer, this)

        // API 33 and later take the typed lookup; older releases use the deprecated untyped one,
        // where a value of another type becomes null through as? and leaves the default group
        // mode.
        val type = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(AttestationHelper.decode(""), ShotType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(AttestationHelper.decode("")) as? ShotType
        }
        // The home card's screen shows the similar photos.
        if (type == ShotType.HOME) viewModel.groupMode = PhotoCallback.GROUPED

        // The layout must hold a NavHostFragment with this id; otherwise the cast throws before
        // any page is shown.
        val navController = (supportFragmentManager.findFragmentById(R.id.og) as NavHostFragment).navController
        // Replacing the graph here makes shot_results the start page, so the first visible
        // fragment is the results list.
        navController.graph = navController.createGraph(R.id.shot_graph, R.id.shot_results) {
            fragment<ResultsFragment>(R.id.shot_results) {
                action(R.id.bn) { destinationId = R.id.shot_photo }
                action(R.id.bo) { destinationId = R.id.shot_cleaned }
            }
            fragment<PhotoDetailFragment>(R.id.shot_photo) {
                action(R.id.bp) { destinationId = R.id.shot_cleaned }
            }
            fragment<RecoveryFragment>(R.id.shot_cleaned)
        }

        // Each loader receives the view model and this activity and runs in lifecycleScope, so all
        // three are cancelled when the activity is destroyed.
        lifecycleScope.launch(block = ShotScreenLoadAction(viewModel, this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = ScanActivityLoadAction(viewModel, this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = TipsLoadJob(viewModel, this, null) as suspend CoroutineScope.() -> Unit)
        // A recreation with saved state skips the load and relies on the view model kept across
        // the configuration change.
        if (savedInstanceState == null) viewModel.load()
    }
}
