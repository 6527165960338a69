/*
 * Hosts a results screen whose views are bound by hand, with a tab strip over a ViewPager2 of
 * child result fragments whose count depends on the scan mode. MediaScanViewModel comes from the
 * activity's store and GalleryViewModel from this fragment's own store; both are created lazily on
 * first use. Back presses go to showPaywall, which either navigates up at once or shows
 * GalleryViewModel.selectedItem first. When that shown item closes, pendingRefresh is set and the
 * up navigation waits for the next onResume. handleDeepLinkNavigation pops the back stack and,
 * when one destination is left, rebuilds a parent task stack much like AndroidX Navigation's up
 * handling.
 */
package app.dispatch2

import android.graphics.Color
import app.di.get
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch
import app.attest.CommonText
import app.backpress.BackPressCallback
import app.binding.TabPagerBinding as ConsentBinding
import app.navigation.BundleHelper
import app.dispatch2.RecoverSelectionClick as ClickHandler
import app.dispatch2.FilterButtonClick as SelectionClickListener
import androidx.core.content.ContextCompat
import app.hash.HashUtil
import app.home.LanguageMode
import app.fragmentview.FragmentViews as CapacityEstimator
import kotlin.lazy
import kotlin.LazyThreadSafetyMode
import app.logging.LogBuffer
import app.navigation.AppStateHolder
import app.navigation.DeepLinkBuilder
import app.navigation.DestinationGraph
import app.navigation.IntentWrapper
import app.navigation.NavHostController
import splash.SplashViewHolder
import app.recovery.list.TabFragmentAdapter
import app.scope.FragmentScopeProvider
import app.tabs.TabEntry
import app.viewbinding.ViewBindingDelegates as FragmentViewBindings
import app.viewbinding.BindingCallbacks as ViewBindingCallbacks
import app.views.ViewFinder
import app.dispatch2.ActionButtonEnabler as UiActionHandler
import app.dispatch2.ResultsNativeAdObserver as FragmentEventHandler
import app.di.get
import scan.SettingsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.priratec.recovery.valuesper.R
import sdk.config.AnalyticsTracker
import sdk.config.ChoiceListener
import sdk.config.DialogResult
import sdk.config.DismissCallback
import sdk.config.SdkInitializer

open class ConsentFragment : Fragment(R.layout.dt) {
    /**
     * Looks up nine children in a fixed order and stops at the first that is absent. missingId
     * moves forward before each lookup, so the exception names the first absent view. For example,
     * if R.id.h7 is found but R.id.`is` is not, missingId is R.id.`is` when the null result
     * reaches the throw. The LinearLayout found under R.id.lk is only checked for presence and is
     * not passed to the binding.
     */
    private val viewBindingFactory = { fragment: Fragment ->
        val fragmentView = CapacityEstimator.rootViewOf(fragment, "")
        // id of the last child looked up; reported when that child is missing
        var missingId = R.id.h7
        val backView = ViewFinder.findChildViewById(R.id.h7, fragmentView) as FrameLayout?

        if (backView != null) {
            missingId = R.id.`is`
            val firstImageView = ViewFinder.findChildViewById(R.id.`is`, fragmentView) as ImageView?

            if (firstImageView != null) {
                missingId = R.id.je
                val secondImageView = ViewFinder.findChildViewById(R.id.je, fragmentView) as ImageView?

                if (secondImageView != null) {
                    missingId = R.id.jq
                    val thirdImageView = ViewFinder.findChildViewById(R.id.jq, fragmentView) as ImageView?

                    if (thirdImageView != null) {
                        missingId = R.id.lk
                        val mainScrollView = ViewFinder.findChildViewById(R.id.lk, fragmentView) as LinearLayout?

                        if (mainScrollView != null) {
                            missingId = R.id.ti
                            val webView = ViewFinder.findChildViewById(R.id.ti, fragmentView) as TabLayout?

                            if (webView != null) {
                                missingId = R.id.w3
                                val actionText = ViewFinder.findChildViewById(R.id.w3, fragmentView) as AppCompatTextView?

                                if (actionText != null) {
                                    missingId = R.id.wj
                                    val progressBar = ViewFinder.findChildViewById(R.id.wj, fragmentView) as AppCompatTextView?

                                    if (progressBar != null) {
                                        missingId = R.id.x7
                                        val titleText = ViewFinder.findChildViewById(R.id.x7, fragmentView) as ViewPager2?

                                        if (titleText != null) {
                                            // This cast checks the root type: a root that is not a
                                            // ConstraintLayout fails with ClassCastException
                                            // rather than with the NullPointerException below.
                                            fragmentView as ConstraintLayout
                                            ConsentBinding(backView, firstImageView, secondImageView, thirdImageView, webView, actionText, progressBar, titleText)
                                        } else {
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
            ?: throw NullPointerException(CommonText.AttestationHelper.decode("") + fragmentView.resources.getResourceName(missingId))
    }

    /**
     * Set only when the item shown by showPaywall closes. onResume reads it, navigates, and resets
     * it to false, so each close leads to at most one navigation.
     */
    var pendingRefresh = false

    /**
     * Built from viewBindingFactory, so a missing child surfaces as the NullPointerException built
     * there whenever the factory runs.
     */
    val binding: ConsentBinding by FragmentViewBindings.viewBinding(
        this,
        viewBindingFactory,
        ViewBindingCallbacks.EMPTY,
    )

    /**
     * Runs on each back press. A null selectedItem means up navigation happens at once. Otherwise
     * the item is shown: onTrack navigates at once, while onClosed only marks pendingRefresh and
     * leaves the navigation to onResume.
     */
    fun showPaywall(logBuffer: LogBuffer) {
        tracker.logEvent(CommonText.AttestationHelper.decode(""), logBuffer.lines)
        val glideClient = (detailViewModelDelegate.value as GalleryViewModel).selectedItem
        if (glideClient != null) {
            glideClient.show(
                activity,
                object : DismissCallback<ChoiceListener> {
                    override fun onClosed() {
                        // The progress view shown here is dismissed in onDestroyView, so it is not
                        // left behind when the view goes away.
                        progressHelper.show(requireActivity())
                        tracker.logEvent(CommonText.AttestationHelper.decode(""), logBuffer.lines)
                        // Clearing the pending request on the activity-scoped MediaScanViewModel
                        // means other fragments that share it no longer see that request.
                        viewModel.pendingDeleteRequest = null
                        pendingRefresh = true
                    }
                    override fun onTrack(
                        config: ChoiceListener?,
                        status: String,
                        event: String,
                    ) {
                        super.onTrack(config, status, event)
                        handleDeepLinkNavigation()
                    }
                    override fun onDismiss() {}
                },
            )
        } else {
            handleDeepLinkNavigation()
        }
    }

    /**
     * When popBackStack finds nothing to pop, the host activity is finished. When exactly one
     * destination remains after the pop, the method tries to start the parent screens as a new
     * task. Which branch runs depends on whether the launching intent carries a deep link id
     * array.
     */
    fun handleDeepLinkNavigation() {
        val controller = AppStateHolder.findNavController(this)

        if (!controller.popBackStack()) {
            activity?.finish()
        } else if (controller.backStackDestinationCount() == 1) {

            val hostActivity = controller.activity
            val incomingExtras = hostActivity?.intent?.extras

            // Without this id array the activity was not started with an explicit deep link stack,
            // so the up target is derived from the graph hierarchy instead.
            if (incomingExtras?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {

                // rebuild the parent stack from the current destination's graphs
                val state = controller.currentDestination()!!
                var previous = state.id

                var current: DestinationGraph? = state.parent

                // Climbs the graph chain and stops at the first graph whose start destination is
                // not the id just left. For example, destination 10 in graph 20 that starts at 10
                // sets previous to 20; if graph 30 then starts at 40, 30 is the up target.
                while (current != null) {
                    if (current.startDestinationId != previous) {
                        val args = Bundle()

                        // The original intent and its matched deep link arguments are forwarded
                        // only when that intent has a data URI.
                        if (hostActivity != null &&
                            hostActivity.intent != null &&
                            hostActivity.intent.data != null
                        ) {
                            args.putParcelable(
                                "android-support-nav:controller:deepLinkIntent",
                                hostActivity.intent
                            )

                            val match = controller.graph!!.matchDeepLink(
                                IntentWrapper(hostActivity.intent)
                            )

                            if (match?.matchingArgs != null) {
                                // addDefaultArgs combines the destination's default arguments with
                                // the arguments taken from the URI match.
                                args.putAll(match.destination.addDefaultArgs(match.matchingArgs))
                            }
                        }

                        val builder = DeepLinkBuilder(controller)
                        val targetId = current.id

                        val entries = builder.destinations
                        // Clearing first leaves the target graph as the only entry in the launched
                        // stack.
                        entries.clear()
                        entries.add(DeepLinkBuilder.Entry(targetId, null))

                        if (builder.graph != null) {
                            builder.verifyAllDestinations()
                        }

                        builder.intent.putExtra(
                            "android-support-nav:controller:deepLinkExtras",
                            args
                        )

                        // Starts the rebuilt stack and finishes the host. The return ends the loop
                        // at the first eligible ancestor.
                        builder.createTaskStackBuilder().startActivities()

                        hostActivity?.finish()

                        return
                    }

                    previous = current.id
                    current = current.parent
                }
                // Reached when every ancestor graph starts at the id below it, so there is no
                // parent stack and nothing is launched.
                return
            }

            if (controller.deepLinkHandled) {

                // relaunch the explicit stack carried by the deep link intent
                val deepLinkIntent = hostActivity!!.intent
                // These non-null assertions hold because the check above returned unless the
                // deepLinkIds array was present.
                val deepLinkExtras = deepLinkIntent.extras!!
                val deepLinkIds = deepLinkExtras.getIntArray("android-support-nav:controller:deepLinkIds")!!
                val idList = deepLinkIds.toMutableList()
                val deepLinkArgs = deepLinkExtras.getParcelableArrayList<Bundle>(
                    "android-support-nav:controller:deepLinkArgs"
                )

                // The last id is the screen the link opened. Dropping it, and the matching args
                // entry, keeps the two lists index-aligned for the loop below. For example, ids
                // [1, 5, 9] give destinationId 9 and idList [1, 5].
                var destinationId = idList.removeLast()

                if (deepLinkArgs != null) {
                    deepLinkArgs.removeLast()
                }

                // A link with a single id has no parents to relaunch.
                if (idList.isNotEmpty()) {

                    val resolvedDestination = NavHostController.findDestination(
                        controller.rootGraph(), destinationId
                    )

                    // When the last id is a graph, its start destination is the id compared with
                    // the current screen.
                    if (resolvedDestination is DestinationGraph) {
                        destinationId =
                            DestinationGraph.Lookup.findStartDestination(resolvedDestination).id
                    }

                    val lastDestination = controller.currentDestination()

                    // The stack is relaunched only while the current destination is still the
                    // screen the link opened.
                    if (lastDestination != null && destinationId == lastDestination.id) {

                        val deepLinkBuilder = DeepLinkBuilder(controller)
                        // The launch extras carry the original intent plus any extras that the
                        // earlier launch passed under the same key.
                        val deepLinkBundle = BundleHelper.bundleOf(
                            Pair(
                                "android-support-nav:controller:deepLinkIntent",
                                deepLinkIntent
                            )
                        )
                        val existingDeepLinkArgs =
                            deepLinkExtras.getBundle("android-support-nav:controller:deepLinkExtras")
                        if (existingDeepLinkArgs != null) {
                            deepLinkBundle.putAll(existingDeepLinkArgs)
                        }
                        deepLinkBuilder.intent.putExtra(
                            "android-support-nav:controller:deepLinkExtras",
                            deepLinkBundle
                        )

                        // Each remaining id becomes an entry paired with the args at the same
                        // index; a null args list gives every entry null args.
                        for ((entryIndex, destId) in idList.withIndex()) {
                            val entryArgs = deepLinkArgs?.get(entryIndex)
                            DeepLinkBuilder.Entry(destId, entryArgs).apply {
                                deepLinkBuilder.destinations.add(this)
                                if (deepLinkBuilder.graph != null) {
                                    deepLinkBuilder.verifyAllDestinations()
                                }
                            }
                        }

                        deepLinkBuilder.createTaskStackBuilder().startActivities()

                        hostActivity.finish()

                    }
                }
            }
        } else {
            controller.popBackStack()
        }
    }


    /**
     * Resolved from the activity's ViewModelStore, so fragments of the same activity that ask for
     * MediaScanViewModel get the same instance.
     */
    val viewModel: MediaScanViewModel
        get() =
            viewModelDelegate.value as MediaScanViewModel


private val activityProvider: () -> FragmentActivity = { requireActivity() }

/**
 * NONE skips locking, so the first access must come from one thread, as the lifecycle callbacks
 * here do.
 */
val viewModelDelegate =
    lazy(LazyThreadSafetyMode.NONE) {

        val viewModelStore = activityProvider().viewModelStore
        val initialState = defaultViewModelCreationExtras
        val parameters = FragmentScopeProvider.scopeOf(
            this@ConsentFragment

        )

        HashUtil.IntHasher.resolveViewModel(
            MediaScanViewModel::class,
            viewModelStore,
            initialState,
            parameters
        )
    }

    /**
     * Uses this fragment's own ViewModelStore, so the GalleryViewModel lives only as long as this
     * fragment.
     */
    val detailViewModelDelegate =
        lazy(LazyThreadSafetyMode.NONE) {

            val viewModelStore = this@ConsentFragment.viewModelStore
            val initialState = defaultViewModelCreationExtras
            val parameters = FragmentScopeProvider.scopeOf(
                this@ConsentFragment

            )

            HashUtil.IntHasher.resolveViewModel(
                GalleryViewModel::class,
                viewModelStore,
                initialState,
                parameters
            )
        }

/**
 * Resolves the AnalyticsTracker from this fragment's scope; the tracker property reads it through
 * a cast.
 */
val navControllerDelegate =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentScopeProvider
            .scopeOf(
                this,

                ).get(null, null, AnalyticsTracker::class)
    }

    /**
     * Resolves the SdkInitializer from this fragment's scope; onViewCreated is the only place that
     * reads its value.
     */
    val upsellDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentScopeProvider.scopeOf(this).get(null, null, SdkInitializer::class)
    }

    /**
     * Shown when the item from showPaywall closes and dismissed in onDestroyView.
     */
    val progressHelper = SplashViewHolder()

    val tracker: AnalyticsTracker
get() =
    navControllerDelegate.value as AnalyticsTracker


/**
 * Starts two jobs in GalleryViewModel's viewModelScope, so they keep running across view
 * recreation until that view model is cleared. It then logs one of two event names depending on
 * whether maxLive is zero, with a null value counted as zero.
 */
override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val scanMode = viewModel.scanMode

    // the trailing 3 leaves context and start at their defaults
    val shareViewModel = detailViewModelDelegate.value as GalleryViewModel
    val shareActivity = requireActivity()
    shareViewModel.viewModelScope.launch(block = ShareOptionsJob(shareViewModel, shareActivity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

    val swipeViewModel = detailViewModelDelegate.value as GalleryViewModel
    val swipeActivity = requireActivity()
    swipeViewModel.viewModelScope.launch(block = SwipeListenerJob(scanMode, swipeViewModel, swipeActivity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

    val maxLive = (viewModel.maxLive.value as Int?) ?: 0
    val eventName = if (maxLive == 0)
        CommonText.AttestationHelper.decode("") else CommonText.AttestationHelper.decode("")
    tracker.logEvent(eventName, scanMode.logBuffer().lines)
}

    /**
     * styleTab gives the selected tab 17sp bold text in R.color.w0 and every other tab 15sp normal
     * text in R.color.vz. It returns without change when the tab has no custom view or no R.id.wk
     * label.
     */
    companion object {
        @JvmStatic
        fun styleTab(fragment: ConsentFragment, tab: TabLayout.Tab, isSelected: Boolean) {
            val customTabView = tab.customView ?: return
            val tabLabel = customTabView.findViewById<TextView>(R.id.wk) ?: return
            if (isSelected) {
                tabLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.w0))
                tabLabel.textSize = 17f
                tabLabel.typeface = Typeface.DEFAULT_BOLD
            } else {
                tabLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.vz))
                tabLabel.textSize = 15f
                tabLabel.typeface = Typeface.create(CommonText.AttestationHelper.decode(""), Typeface.NORMAL)
            }
        }
    }

    /**
     * Logs one event when the dialog closes, using a new LogBuffer that holds a single line;
     * dismissal logs nothing.
     */
    class DialogCloseTracker(val fragment: ConsentFragment) : DismissCallback<DialogResult> {
        override fun onClosed() {
            val tracker = fragment.tracker
            val eventName = CommonText.AttestationHelper.decode("")
            val logBuffer = LogBuffer()
            logBuffer.append(CommonText.AttestationHelper.decode(""))
            tracker.logEvent(eventName, logBuffer.lines)
        }

        override fun onDismiss() {}
    }

/**
 * Dismisses the progress view before the view hierarchy is torn down.
 */
override fun onDestroyView() {
    progressHelper.dismiss(activity)
    super.onDestroyView()
}

/**
 * Carries out the navigation deferred by showPaywall. The flag is cleared after navigating so a
 * later resume does not repeat it.
 */
override fun onResume() {
    super.onResume()
    if (pendingRefresh) {
        handleDeepLinkNavigation()
        pendingRefresh = false
    }
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val scanMode = viewModel.scanMode
    val logBuffer = scanMode.logBuffer()
    tracker.logEvent(CommonText.AttestationHelper.decode(""), logBuffer.lines)

    // Stays disabled until maxLive is positive; a null value counts as zero.
    binding.titleText.isEnabled = ((viewModel.maxLive.value as Int?) ?: 0) > 0

    binding.secondImage.setOnClickListener(ConsentClickListener(0, this, logBuffer))
    val firstImage = binding.firstImage
    // resolves the injected SdkInitializer before the icon is shown
    upsellDelegate.value
    firstImage.visibility = View.VISIBLE
    // Registered with viewLifecycleOwner, so the callback is removed when the view is destroyed
    // and a recreated view adds a fresh one.
    val onBackCallback = object : BackPressCallback(true) {
        override fun onBackPressed() { showPaywall(logBuffer) }
    }
    (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
        viewLifecycleOwner,
        onBackCallback
    )

    binding.titleText.setOnClickListener(ClickHandler(1, this, logBuffer))
    binding.actionText.setText(scanMode.title)
    binding.thirdImage.setOnClickListener(SelectionClickListener(1, this, logBuffer))

    val fragments = mutableListOf<Fragment>()
    val tabTitles = mutableListOf<TabEntry>()

    // EXTENDED and EXTENDED_DEEP scans get three tabs and every other mode gets two. The two lists
    // are filled in parallel, so index i pairs a title with a fragment.
    when (viewModel.scanMode.code) {
        LanguageMode.EXTENDED.code, LanguageMode.EXTENDED_DEEP.code -> {
            tabTitles.add(TabEntry(getString(R.string.e7), viewModel.similarLive))
            tabTitles.add(TabEntry(getString(R.string.kv), viewModel.groupsLive))
            tabTitles.add(TabEntry(getString(R.string.a4), viewModel.duplicatesLive))
            fragments.add(RecoverMediaFragment())
            fragments.add(RecoverFileFragment())
            fragments.add(SettingsFragment())
        }
        else -> {
            tabTitles.add(TabEntry(getString(R.string.e7), viewModel.similarLive))
            tabTitles.add(TabEntry(getString(R.string.kv), viewModel.groupsLive))
            fragments.add(RecoverMediaFragment())
            fragments.add(RecoverFileFragment())
        }
    }

    // Child pages belong to childFragmentManager and follow this fragment's lifecycle.
    val adapter = TabFragmentAdapter(childFragmentManager, lifecycle).apply {
        this.fragments = fragments
    }
    binding.pager.adapter = adapter

    TabLayoutMediator(binding.tabLayout, binding.pager, ConsentFormCallbacks(this, tabTitles)).apply {
        binding.tabLayout.setTabIndicatorFullWidth(false)
        binding.tabLayout.setSelectedTabIndicator(R.drawable.ku)
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(requireContext(), R.color.tab_indicator))
        // attach() creates the tabs, so the styling pass below must run after it, or tabCount
        // would still be zero.
        attach()

        val selectedPos = binding.tabLayout.selectedTabPosition
        for (i in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)?.let { styleTab(this@ConsentFragment, it, i == selectedPos) }
        }
        // This cast requires the instance to be a RecoveryResultFragment; a plain ConsentFragment
        // throws ClassCastException here.
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(this@ConsentFragment as RecoveryResultFragment))
    }

    // Both observers are bound to viewLifecycleOwner, so they get updates only while this view
    // exists.
    viewModel.deleteQueue.state.observe(viewLifecycleOwner, UiActionHandler(this@ConsentFragment, 0))
    (detailViewModelDelegate.value as GalleryViewModel)._deferredMap.observe(viewLifecycleOwner, FragmentEventHandler(this@ConsentFragment, 0))
}
}
