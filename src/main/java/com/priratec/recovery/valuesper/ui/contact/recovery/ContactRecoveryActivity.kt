/*
 * Hosts a four-screen flow in a NavHostFragment whose graph is built in code during onCreate, not
 * from a navigation resource. onCreate turns on edge-to-edge drawing and pads the fragment
 * container for insets. It then finds the nav host under the same id that the view binding checks,
 * adds the four destinations, and installs the graph. Splash is the start destination, and each
 * screen points on to the next: file selection, then results, then the detail screen, which points
 * nowhere. A destination listener is added only when a second container holds a NavHostFragment.
 */
package com.priratec.recovery.valuesper.ui.contact.recovery

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.binding.FragmentBinding as FragmentContainerBinding
import app.edgetoedge.ToggleState
import edgetoedge.applyInsetsPadding
import edgetoedge.enableEdgeToEdge
import edgetoedge.navigateTo
import kotlin.lazy
import kotlin.LazyThreadSafetyMode
import ads.loading.DestinationListener as DestinationChangeListener
import androidx.navigation.NavGraphBuilder
import app.scope.FragmentScopeProvider
import app.permission2.FileSelectFragment
import app.permission2.PermissionViewModel
import app.permission2.ResultFragment2 as ResultDetailFragment
import app.permission2.ResultFragment
import app.permission2.SplashFragment
import strings.StringDecoder
import app.viewbinding.ViewBindingDelegates
import app.di.viewmodel.ViewModelResolver
import app.views.ViewFinder
import app.viewbinding.BindingCallbacks as LazyModes
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.ui.base.BaseActivity

open class ContactRecoveryActivity : BaseActivity(R.layout.a3) {

    lateinit var pendingResult: Any

    /**
     * Built on first access. The root view must be a FrameLayout, and a NullPointerException
     * naming the R.id.o6 resource is thrown when that container is absent.
     */
    private val binding by ViewBindingDelegates.viewBinding(this, LazyModes.emptyCallback) { activity: ComponentActivity ->
        val rootView = LazyModes.findRootView(activity)
        val fragmentContainer = ViewFinder.findChildViewById(R.id.o6, rootView) as FragmentContainerView?
            ?: throw NullPointerException(
                StringDecoder.decode("") + rootView.resources.getResourceName(R.id.o6)
            )
        FragmentContainerBinding(rootView as FrameLayout, fragmentContainer)
    }

    init {
        lazy(LazyThreadSafetyMode.NONE) {
            val activity: ComponentActivity = this
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val scope = FragmentScopeProvider.getScope(activity)
            ViewModelResolver.resolve(
                PermissionViewModel::class,
                viewModelStore,
                defaultViewModelCreationExtras,
                scope
            )
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toggleState = ToggleState.DEFAULT
        enableEdgeToEdge()
        // Reading binding here forces the container lookup, so a layout without R.id.o6 fails at
        // this line before the cast below.
        binding.fragmentContainer.applyInsetsPadding(this)

        // The cast is unchecked, so a ClassCastException is thrown if the fragment under this id
        // is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.o6) as NavHostFragment
        val navController = navHostFragment.navController

        // Graph contact recovery: bốn màn nối tiếp nhau bằng action.
        val graphBuilder = NavGraphBuilder(navController.navigatorProvider, R.id.ht, R.id.oa)
        val provider = graphBuilder.provider

        val splashDestination =
            FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), R.id.oa, SplashFragment::class)
        // The second id passed to navigateTo is the id of the next destination, so splash (oa)
        // leads to file selection (o_).
        splashDestination.navigateTo(R.id.b8, R.id.o_, null)
        graphBuilder.destination(splashDestination)

        val fileSelectDestination =
            FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), R.id.o_, FileSelectFragment::class)
        // File selection (o_) leads to results (o9).
        fileSelectDestination.navigateTo(R.id.b7, R.id.o9, null)
        graphBuilder.destination(fileSelectDestination)

        val resultDestination =
            FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), R.id.o9, ResultFragment::class)
        // Results (o9) leads to the detail screen (o5), which is added below with no onward link.
        resultDestination.navigateTo(R.id.b4, R.id.o5, null)
        graphBuilder.destination(resultDestination)

        graphBuilder.destination(
            FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), R.id.o5, ResultDetailFragment::class)
        )
        // Installing the graph only after all four destinations exist shows the start destination,
        // and null gives it no arguments.
        navController.setGraph(graphBuilder.build(), null)

        // If this id holds no fragment, or the fragment is not a NavHostFragment, the as? cast
        // yields null and no listener is added.
        val listFragment =
            supportFragmentManager.findFragmentById(R.id.og)
        (listFragment as? NavHostFragment)?.let { navHost ->
            navHost.navController.addOnDestinationChangedListener(DestinationChangeListener(this, 1))
        }
    }
}
