/*
 * Runs the junk-clean screen: it binds a fixed set of views, gets a scan view model from the host
 * activity's store, and redraws the size text, caption and action button when the view model's
 * live sources change. onViewCreated builds the list adapter, registers observers tied to the view
 * lifecycle, then calls startScan, which requests permission and resets or replays the scan
 * depending on whether one ran recently. A flag set by the options dialog's settings callback
 * makes the next onResume restart the scan, but only once all-files access is granted.
 * storageAccessRequest may launch a system intent before asking for a rescan.
 */
package ads.loading

import android.content.Intent
import android.os.storage.StorageManager
import app.di.get
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionClickListener
import app.actions.ItemActionCallback
import app.binding.MainScreenBinding2 as FragmentJunkCleanBinding
import app.binding.ConstraintBinding2 as LayoutCleanedBinding
import app.events.EventClickListener
import app.events.ItemEventCallback
import app.observers.LoadingObserver
import app.options.OptionsCallback
import app.selection.SelectionObserver
import app.tasks.TaskCallback
import app.viewbinding.ViewBindingDelegates as FragmentBindings
import app.viewbinding.BindingCallbacks
import com.airbnb.lottie.LottieAnimationView
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.ui.junk.JunkCleanActivity
import settings.SettingsModel as AppConfig
import app.scope.FragmentScopeProvider as FragmentScopes
import app.di.viewmodel.ViewModelResolver
import files.FileSource
import app.fragmentview.FragmentViews
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sdk.config.AnalyticsTracker
import setup.StringDecoder
import calsaRel.FileSizeFormatter
import calsaRel.IntentLauncher
import viewlookup.ViewLookup

class JunkCleanFragment : Fragment(R.layout.dq),
    OptionsDialogFragment.Listener {

    companion object {
        @JvmField
        var adPlacementKey: String = "ad_loading"

        init {
            adPlacementKey = StringDecoder.decode("")
        }
    }

    /**
     * Views are resolved by bindJunkCleanView through the delegate, so every access here assumes
     * the fragment's view exists.
     */
    val pathLabel: FragmentJunkCleanBinding by FragmentBindings.viewBinding(
        this,
        ::bindJunkCleanView,
        BindingCallbacks.EMPTY
    )

    /**
     * Resolved against the activity's ViewModelStore rather than the fragment's own. NONE means no
     * locking, so first access must stay on the main thread.
     */
    val viewModel: ScanViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val ownerProducer = { requireActivity() }
        val viewModelStore = ownerProducer().viewModelStore
        val creationExtras = defaultViewModelCreationExtras
        val scope = FragmentScopes.scopeOf(this)
        ViewModelResolver.resolve(ScanViewModel::class, viewModelStore, creationExtras, scope)
    }

    /**
     * Looked up from the fragment's scope on first use; the synchronized lazy makes concurrent
     * first reads resolve it once.
     */
    private val analytics = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentScopes.scopeOf(this).get(null, null, AnalyticsTracker::class)
    }

    val storageHelper = IntentLauncher(this)

    private val appConfig = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentScopes.scopeOf(this).get(null, null, AppConfig::class)
    }

    /**
     * Assigned in onViewCreated before any observer is registered; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var junkAdapter: FileListAdapter
    /**
     * Set when the options dialog opens settings and consumed by the next onResume, so the scan
     * restarts after the user comes back.
     */
    var resumeCheckPending = false

    override fun onOpenSettings() {
        resumeCheckPending = true
    }

    fun getSettings(): AnalyticsTracker = analytics.value

    /**
     * Null values count as false, so the button is enabled only when both sources hold true.
     */
    fun updateActionButton() {
        val allSelected = viewModel.allSelectedSource.value ?: false
        val hasSelection = viewModel.hasSelectionSource.value ?: false
        val enabled = allSelected && hasSelection
        pathLabel.actionButton.isEnabled = enabled
    }

    /**
     * When everything is selected and loading has finished, a fixed status text replaces the size
     * and the counter and caption are hidden. Otherwise the formatted size is split into number
     * and unit: with a formatter result like "12.5 MB", the space is at index 4, giving "12.5" and
     * "MB".
     */
    fun updateSizeViews() {
        val allSelected = viewModel.allSelectedSource.value ?: false
        val isLoading = viewModel.loadingSource.value ?: false
        val sizeText = viewModel.totalSizeSource.value ?: 0L
        val titleValue = viewModel.titleSource.value ?: ""

        if (allSelected && !isLoading) {
            pathLabel.statusText.text = StringDecoder.decode("")
            pathLabel.counterText.visibility = View.GONE
            pathLabel.captionText.visibility = View.GONE
        } else {
            pathLabel.counterText.visibility = View.VISIBLE
            val sizeStr = FileSizeFormatter.formatSize(requireContext(), sizeText)
            val spaceIdx = sizeStr.indexOf(' ')
            // For "12.5MB" the first letter is at index 4, giving "12.5" and "MB".
            if (spaceIdx == -1) {
                // No space between number and unit: split at the first letter
                val unitIdx = sizeStr.indexOfFirst { it.isLetter() }
                // An index of 0 (string starts with a letter) or -1 (no letter) leaves the whole
                // string in statusText and clears the counter.
                if (unitIdx > 0) {
                    pathLabel.statusText.text = sizeStr.take(unitIdx)
                    pathLabel.counterText.text = sizeStr.substring(unitIdx)
                } else {
                    pathLabel.statusText.text = sizeStr
                    pathLabel.counterText.text = ""
                }
            } else {
                pathLabel.statusText.text = sizeStr.take(spaceIdx)
                pathLabel.counterText.text = sizeStr.substring(spaceIdx + 1)
            }

            // The caption is shown only for a non-empty title; a null title falls back to empty
            // and hides it.
            if (titleValue.isNotEmpty()) {
                pathLabel.captionText.visibility = View.VISIBLE
                pathLabel.captionText.text = titleValue
            } else {
                pathLabel.captionText.visibility = View.GONE
            }
        }
    }

    /**
     * The safe cast means the toolbar divider is hidden only when the host is JunkCleanActivity;
     * any other host just gets the content swap.
     */
    fun showCleanedState() {
        pathLabel.contentLayout.visibility = View.GONE
        pathLabel.headerInclude.root.visibility = View.VISIBLE
        (requireActivity() as? JunkCleanActivity)?.let {
            it.binding.toolbarDivider.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start and registered with this fragment as owner, so it is removed when
        // the fragment is destroyed and every back press goes to the view model meanwhile.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity()?.let {
                    viewModel.onBackPressed(it)
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the access check, so a resume without access does not keep
        // retrying on later resumes.
        if (!resumeCheckPending) return
        resumeCheckPending = false
        if (viewModel.hasAllFilesAccess()) {
            startScan()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recent scan shows the cleaned state at once; otherwise an analytics event is logged
        // instead.
        if (viewModel.wasScannedRecently()) {
            showCleanedState()
        } else {
            getSettings().logEvent(StringDecoder.decode(""), null)
        }

        junkAdapter = FileListAdapter(
            requireContext(),
            OptionsCallback(this, 5),
            ItemActionCallback(this, 10),
            ItemEventCallback(this, 6),
            TaskCallback(this, 2)
        )

        pathLabel.itemList.adapter = junkAdapter
        pathLabel.itemList.clipToPadding = false
        pathLabel.logoImage.setOnClickListener(EventClickListener(this, 9))
        pathLabel.actionButton.setOnClickListener(ActionClickListener(this, 11))

        // Observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // registered again on the next onViewCreated.
        viewModel.itemsSource.observe(viewLifecycleOwner, ListUpdateObserver(this, 1))
        viewModel.totalSizeSource.observe(viewLifecycleOwner, SizeUpdateObserver(this, 1))
        viewModel.titleSource.observe(viewLifecycleOwner, TitleUpdateObserver(this, 1))
        viewModel.allSelectedSource.observe(viewLifecycleOwner, StateUpdateObserver(this, 1))
        viewModel.loadingSource.observe(viewLifecycleOwner, LoadingObserver(this, 3))
        viewModel.hasSelectionSource.observe(viewLifecycleOwner, SelectionObserver(this, 4))
        viewModel.scanFinished.observe(viewLifecycleOwner, ListUpdateObserver(this, 0))
        viewModel.errorSource.observe(viewLifecycleOwner, SizeUpdateObserver(this, 0))
        viewModel.busySource.observe(viewLifecycleOwner, TitleUpdateObserver(this, 0))
        viewModel.navigationSource.observe(viewLifecycleOwner, StateUpdateObserver(this, 0))

        // Called last, after the adapter and observers exist, so updates produced by the scan
        // reach them.
        startScan()
    }

    fun startScan() {
        val scanViewModel = viewModel
        val activity = requireActivity()
        // With the feature enabled, permission is requested every time and only the reset depends
        // on scan recency; with it disabled, both happen only when no recent scan exists.
        if (appConfig.value.features.isEnabled()) {
            scanViewModel.requestPermission(activity)
            if (!scanViewModel.wasScannedRecently()) {
                val hasFullAccess = scanViewModel.hasAllFilesAccess()
                scanViewModel.resetScan(hasFullAccess)
            }
        } else if (!scanViewModel.wasScannedRecently()) {
            scanViewModel.requestPermission(activity)
            val hasFullAccess = scanViewModel.hasAllFilesAccess()
            scanViewModel.resetScan(hasFullAccess)
        }
        // Checked again after the reset above rather than reusing the earlier result.
        if (viewModel.wasScannedRecently()) {
            showCleanedState()
            // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed within the 2000 ms delay.
            lifecycleScope.launch {
                delay(2000)
                viewModel.requestRescan(true)
            }
        }
    }

    suspend fun storageAccessRequest() {
        val helper = storageHelper
        // True only if at least one checked item comes from FileSource.SAF and has an empty path;
        // an empty checked list gives false.
        val needsSafAccess = viewModel.checkedItems.any { item ->
            item.source == FileSource.SAF && item.file.path.isEmpty()
        }

        if (needsSafAccess) {
            // The intent is launched only on API 30 (R) and above; on older versions this step is
            // skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                helper.resultLauncher.launchForResult(Intent(StorageManager.ACTION_CLEAR_APP_CACHE))
            }
        }
        // Runs in every case, after the launch call when one was made.
        viewModel.requestRescan(false)
    }
}

/**
 * Looks views up in a fixed order and stops at the first one missing. Some views are only checked
 * for presence and not kept in the binding.
 */
private fun bindJunkCleanView(fragment: Fragment): FragmentJunkCleanBinding {
    val root = FragmentViews.requireView(fragment, "")
    // missingId is updated before each lookup, so the final throw names the first id not found.
    // For example, if the first two ids are found but R.id.it is not, the message ends with that
    // id's resource name.
    var missingId = R.id.d6
    val actionButton = ViewLookup.findById(R.id.d6, root) as AppCompatButton?
    if (actionButton != null) {
        missingId = R.id.e9
        val contentLayout = ViewLookup.findById(R.id.e9, root) as ConstraintLayout?
        if (contentLayout != null) {
            missingId = R.id.it
            val logoImage = ViewLookup.findById(R.id.it, root) as AppCompatImageView?
            if (logoImage != null) {
                missingId = R.id.kh
                if (ViewLookup.findById(R.id.kh, root) as ConstraintLayout? != null) {
                    missingId = R.id.kw
                    if (ViewLookup.findById(R.id.kw, root) as ConstraintLayout? != null) {
                        missingId = R.id.p9
                        val headerView = ViewLookup.findById(R.id.p9, root)
                        if (headerView != null) {
                            // This child is searched inside headerView, not root, and its absence
                            // throws right away with its own resource name.
                            if (ViewLookup.findById(R.id.k9, headerView) as LottieAnimationView? == null) {
                                val resourceName = headerView.resources.getResourceName(R.id.k9)
                                throw NullPointerException(StringDecoder.decode("") + resourceName)
                            }
                            // The cast throws ClassCastException if the header view is not a
                            // ConstraintLayout.
                            val headerInclude = LayoutCleanedBinding(headerView as ConstraintLayout)
                            missingId = R.id.rf
                            val itemList = ViewLookup.findById(R.id.rf, root) as RecyclerView?
                            if (itemList != null) {
                                missingId = R.id.ug
                                if (ViewLookup.findById(R.id.ug, root) as ConstraintLayout? != null) {
                                    missingId = R.id.vn
                                    val statusText = ViewLookup.findById(R.id.vn, root) as AppCompatTextView?
                                    if (statusText != null) {
                                        missingId = R.id.vo
                                        val counterText = ViewLookup.findById(R.id.vo, root) as AppCompatTextView?
                                        if (counterText != null) {
                                            missingId = R.id.vp
                                            val captionText = ViewLookup.findById(R.id.vp, root) as AppCompatTextView?
                                            if (captionText != null) {
                                                missingId = R.id.wj
                                                if (ViewLookup.findById(R.id.wj, root) as AppCompatTextView? != null) {
                                                    // the root view must be a ConstraintLayout
                                                    root as ConstraintLayout
                                                    return FragmentJunkCleanBinding(
                                                        actionButton,
                                                        contentLayout,
                                                        logoImage,
                                                        headerInclude,
                                                        itemList,
                                                        statusText,
                                                        counterText,
                                                        captionText
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // Reached only when a lookup returned null, and it reports the id recorded just before that
    // lookup.
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException(StringDecoder.decode("") + resourceName)
}
