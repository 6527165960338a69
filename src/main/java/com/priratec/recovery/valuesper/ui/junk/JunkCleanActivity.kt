/*
 * Hosts the junk-clean flow in a navigation host whose graph is built in code. onCreate makes the
 * window draw edge to edge and pads the fragment container by the system insets. It then attaches
 * a destination listener before assigning the graph. The start destination R.id.oh is
 * JunkCleanFragment, and both it and AdLoadingFragment2 get an action leading to R.id.oi,
 * AdLoadingFragment.
 */
package com.priratec.recovery.valuesper.ui.junk

import ads.loading.AdLoadingFragment
import ads.loading.AdLoadingFragment2
import ads.loading.JunkCleanFragment
import ads.loading.ScanViewModel
import ads.loading.DestinationListener as ViewStateUpdater
import android.os.Bundle
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.binding.FragmentViewBinding
import edgetoedge.navigateTo as addAction
import edgetoedge.applyInsetsPadding
import edgetoedge.enableEdgeToEdge
import by.kirich1409.viewbindingdelegate.viewBinding
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class JunkCleanActivity : BaseActivity(R.layout.a7) {

    val binding by viewBinding(FragmentViewBinding::bind)

    private val viewModel: ScanViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        binding.fragmentContainer.applyInsetsPadding(this)

        // The safe cast means a missing host only skips the listener, while the later hard cast
        // throws instead.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.og)
        val baseNavCon = (navHostFragment as? NavHostFragment)?.navController
        // Registered before the graph is set, so the first navigation to the start destination is
        // reported too.
        baseNavCon?.addOnDestinationChangedListener(ViewStateUpdater(this, 0))

        (supportFragmentManager.findFragmentById(R.id.og) as NavHostFragment).navController.apply {
            // Graph R.id.hu, starting at R.id.oh
            graph = createGraph(R.id.hu, R.id.oh) {
                fragment<JunkCleanFragment>(R.id.oh) {
                    addAction(R.id.bd, R.id.oi, null)
                }
                fragment<AdLoadingFragment2>(R.id.oj) {
                    addAction(R.id.bc, R.id.oi, null)
                }
                fragment<AdLoadingFragment>(R.id.oi)
            }
        }

    }
}
