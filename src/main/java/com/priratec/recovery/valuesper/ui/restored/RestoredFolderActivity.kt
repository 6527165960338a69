/*
 * Hosts a navigation graph built in code, whose start destination comes from the launching intent.
 * onCreate turns on edge-to-edge layout, builds the graph, sets the view model's loading flag from
 * another intent extra and attaches a destination listener that receives the same FilterViewModel.
 * onPostCreate then loads restored folders and starts item loading in a coroutine tied to the
 * activity's lifecycle.
 */
package com.priratec.recovery.valuesper.ui.restored

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.binding.FrameFragmentBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.callbacks.FilterViewModel
import app.callbacks.loadItems
import app.folders.RestoredTypeListener
import app.folders.restoredTypeActions
import app.callbacks.HomeFragment
import app.callbacks.PhotoDetailFragment
import app.callbacks.RecoveredFilesFragment
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.ui.base.BaseActivity
import edgetoedge.applyInsetsPadding
import edgetoedge.enableEdgeToEdge
import edgetoedge.navigateTo
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.recovery.files.ResultsFragment
import strings.StringDecoder

open class RestoredFolderActivity : BaseActivity(R.layout.ab) {

    private val viewModel by viewModel<FilterViewModel>()

    private val binding by viewBinding(FrameFragmentBinding::bind)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        applyInsetsPadding(binding.fragmentContainer, this)

        // Without this extra the graph starts at R.id.oq, the HomeFragment destination.
        val navId = intent.getIntExtra(navIdKey, R.id.oq)

        // The cast throws unless the layout puts a NavHostFragment in this container.
        val hostFragment = supportFragmentManager.findFragmentById(R.id.ey)
                as NavHostFragment
        val navController = hostFragment.navController

        // The graph starts at the destination passed in the intent.
        navController.graph = navController.createGraph(R.id.hx, navId) {
            fragment<HomeFragment>(R.id.oq) { restoredTypeActions() }
            fragment<RecoveredFilesFragment>(R.id.oc)
            fragment<PhotoDetailFragment>(R.id.od)
            fragment<ResultsFragment>(R.id.o8) {
                navigateTo(R.id.b5, R.id.oq, R.id.oq)
            }
        }

        // The flag is set before the listener is added, so the listener's first callback already
        // sees the value from the intent; a missing extra means false.
        viewModel.isLoading = intent.getBooleanExtra(fromRecoveryResultKey, false)
        navController.addOnDestinationChangedListener(RestoredTypeListener(viewModel))
    }

    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Runs only after onCreate has finished setting up the graph and the listener.
        viewModel.loadRestoredFolders(this)

        // The coroutine is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.loadItems()
        }
    }

    companion object {
        @JvmField
        var navIdKey: String = "navId"

        @JvmField
        var fromRecoveryResultKey: String = "fromRecoveryResult"

        /**
         * Both keys are overwritten when the companion is first initialised, so code that builds
         * intents must read these fields rather than use the literal strings.
         */
        init {
            fromRecoveryResultKey = StringDecoder.decode("")
            navIdKey = StringDecoder.decode("")
        }
    }
}
