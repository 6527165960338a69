/*
 * Hosts a fragment navigation graph built in code, and uses launch extras to pick both its start
 * screen and the view model's media mode. onCreate reads the extras and maps the type id to a
 * LanguageMode. It may reload the view model, then applies insets to the bound root. Last, it
 * installs a graph of eleven fragment destinations on the NavHostFragment held in container
 * R.id.ex. The companion's start builds the launch intent, and the companion sets its key fields
 * from AttestationHelper.decode when it initializes.
 */
package com.priratec.recovery.valuesper.ui.backup

import app.attest.AttestationHelper
import detail.DetailFragment
import app.detail.HomeFragment
import app.detail.ListViewModel
import app.detail.MainFragment
import app.detail.RecoverFileListFragment
import app.detail.ResultDetailFragment
import detail.ReviewFragment
import app.detail.SplashFragment
import app.edgetoedge.ToggleState as AdFactory
import edgetoedge.addAction
import edgetoedge.applyWindowInsets
import edgetoedge.enableEdgeToEdge
import app.binding.FragmentContainerBinding2
import app.viewbinding.BindingCallbacks as ViewBindingUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import app.preview.SplashFragment as HomeFragmentDetail
import app.preview.PreviewFragment
import app.preview.ResultsFragment
import app.preview.SearchResultsFragment
import app.home.LanguageMode
import app.scope.FragmentScopeProvider as ScopeProvider
import app.di.viewmodel.ViewModelResolver
import app.views.ViewFinder
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.NavHostFragment
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.ui.backup.BackupFolderActivity as BackUpEntry
import com.priratec.recovery.valuesper.ui.base.BaseActivity

class BackupFolderActivity : BaseActivity(R.layout.a2) {

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must stay on one thread; here
     * it happens in onCreate. The model comes from ViewModelResolver, given this activity's
     * ViewModelStore, its default creation extras and its scope provider.
     */
    private val viewModel: ListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val store = viewModelStore
        val extras = defaultViewModelCreationExtras
        val scope = ScopeProvider.of(this)
        ViewModelResolver.resolve(ListViewModel::class, store, extras, scope)
    }
    /**
     * Looks up the fragment container R.id.ex under the activity's root view; if it is absent, the
     * NullPointerException message ends with that id's resource name.
     */
    private val viewBinding by viewBinding(ViewBindingUtils.NO_OP_CALLBACK) { activity: ComponentActivity ->
        val view = ViewBindingUtils.findRootView(activity)
        val container = ViewFinder.findChildViewById(R.id.ex, view) as FragmentContainerView?
            ?: throw NullPointerException(
                AttestationHelper.decode("") + view.resources.getResourceName(R.id.ex)
            )
        // Throws ClassCastException when the root is not a ConstraintLayout; the cast result
        // itself is not kept.
        view as ConstraintLayout
        FragmentContainerBinding2(container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val initialIndex = AdFactory.INITIAL_INDEX
        enableEdgeToEdge()

        // Without the extra the start destination is R.id.nv, the MainFragment entry; any other id
        // is checked against the built graph before use.
        val backupResId = intent.getIntExtra(backupKey, R.id.nv)
        val recoveryTypeId = intent.getIntExtra(recoveryTypeKey, 0)
        // Only ids equal to PHOTOS, VIDEOS or AUDIO get their own mode; every other value,
        // including the default 0, becomes DOCUMENTS.
        val mode = when (recoveryTypeId) {
            LanguageMode.PHOTOS.id -> LanguageMode.PHOTOS
            LanguageMode.VIDEOS.id -> LanguageMode.VIDEOS
            LanguageMode.AUDIO.id -> LanguageMode.AUDIO
            else -> LanguageMode.DOCUMENTS
        }
        // The reload is skipped only when the id equals NONE's id, yet currentMode is assigned
        // below either way, so such a launch ends with the mode chosen by the when above and no
        // reload.
        if (recoveryTypeId != LanguageMode.NONE.id) {
            viewModel.reloadForMode(mode)
        }
        viewModel.currentMode = mode

        // This is the first read of viewBinding, so the container lookup runs here and a missing
        // R.id.ex fails at this point.
        applyWindowInsets(viewBinding.root, this)

        // Uses the same container as the binding; the cast fails if that slot holds any fragment
        // other than a NavHostFragment.
        val navHost = supportFragmentManager.findFragmentById(R.id.ex) as NavHostFragment
        val navController = navHost.navController
        val controllerProvider = navController.navigatorProvider
        // The graph has id R.id.hs and starts at backupResId; each destination below gets the
        // FragmentNavigator from this provider.
        val builder = NavGraphBuilder(controllerProvider, R.id.hs, backupResId)
        val navigatorProvider = builder.provider
        builder.destination(FragmentNavigatorDestinationBuilder(navigatorProvider.getNavigator(FragmentNavigator::class.java), R.id.nv, MainFragment::class))
        // addAction is given an action id, a target destination and a third id or null; for
        // example, action R.id.aq on the HomeFragment destination targets R.id.nv.
        builder.destination(FragmentNavigatorDestinationBuilder(navigatorProvider.getNavigator(FragmentNavigator::class.java), R.id.ns, HomeFragment::class).apply { addAction(R.id.aq, R.id.nv, R.id.nv) })
        builder.destination(FragmentNavigatorDestinationBuilder(navigatorProvider.getNavigator(FragmentNavigator::class.java), R.id.nz, SplashFragment::class).apply { addAction(R.id.bm, R.id.ny, null) })
        builder.destination(FragmentNavigatorDestinationBuilder(navigatorProvider.getNavigator(FragmentNavigator::class.java), R.id.ny, RecoverFileListFragment::class))
        builder.destination(FragmentNavigatorDestinationBuilder(navigatorProvider.getNavigator(FragmentNavigator::class.java), R.id.nt, DetailFragment::class).apply { addAction(R.id.ap, R.id.ns, R.id.ns) })
        builder.destination(FragmentNavigatorDestinationBuilder(navigatorProvider.getNavigator(FragmentNavigator::class.java), R.id.nw, ResultDetailFragment::class))
        builder.destination(FragmentNavigatorDestinationBuilder(navigatorProvider.getNavigator(FragmentNavigator::class.java), R.id.nx, ReviewFragment::class).apply { addAction(R.id.`as`, R.id.ns, R.id.ns) })
        builder.destination(FragmentNavigatorDestinationBuilder(navigatorProvider.getNavigator(FragmentNavigator::class.java), R.id.o0, ResultsFragment::class).apply { addAction(R.id.b0, R.id.nv, R.id.nv) })
        builder.destination(FragmentNavigatorDestinationBuilder(navigatorProvider.getNavigator(FragmentNavigator::class.java), R.id.o3, PreviewFragment::class).apply { addAction(R.id.b2, R.id.o2, null) })
        builder.destination(FragmentNavigatorDestinationBuilder(navigatorProvider.getNavigator(FragmentNavigator::class.java), R.id.o2, SearchResultsFragment::class).apply { addAction(R.id.b1, R.id.o1, null) })
        builder.destination(FragmentNavigatorDestinationBuilder(navigatorProvider.getNavigator(FragmentNavigator::class.java), R.id.o1, HomeFragmentDetail::class))
        // For example, if backupResId names none of the eleven destinations, findNode returns null
        // and the start falls back to R.id.nv; the graph is assigned again on every onCreate.
        navController.graph = builder.build().apply { if (findNode(startDestinationId) == null) setStartDestination(R.id.nv) }
        val model = viewModel
        // The flag is read but not handed on to the view model.
        intent.getBooleanExtra(fromBackupResultKey, false)
    }

    companion object {
        /**
         * Builds an explicit intent for this activity that carries backupId and recoveryTypeId as
         * int extras under decoded keys, then launches it from the caller.
         */
        fun start(activity: FragmentActivity, backupId: Int, recoveryTypeId: Int) {
            val intent = Intent(activity, BackUpEntry::class.java)
            intent.putExtra(
                AttestationHelper.decode(""),
                backupId
            )
            intent.putExtra(
                AttestationHelper.decode(""),
                recoveryTypeId
            )
            activity.startActivity(intent)
        }
        @JvmField
        var backupKey: String = "backup"
        @JvmField
        var fromBackupResultKey: String = "fromBackupResult"
        @JvmField
        var recoveryTypeKey: String = "backup_recoveryTypeId"

        /**
         * Initializers run in declaration order, so these assignments overwrite the literals above
         * before any other code can read the keys.
         */
        init {
            fromBackupResultKey = AttestationHelper.decode("")
            backupKey = AttestationHelper.decode("")
            recoveryTypeKey = AttestationHelper.decode("")
        }
    }
}
