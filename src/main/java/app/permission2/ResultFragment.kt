/*
 * Shows a result screen inflated from R.layout.dj and reads counts and state from a
 * PermissionViewModel held in the activity's ViewModelStore. The binding fails fast when any
 * expected child view is missing. onViewCreated attaches click listeners, plus LiveData observers
 * scoped to the view lifecycle. onDestroyView releases the helper. Analytics and settings objects
 * are fetched lazily from the fragment's scope.
 */
package app.permission2

import android.os.Bundle
import app.di.get
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.binding.ArticleItemBinding
import app.permission2.ResultNextListener as ClickHandler4
import app.permission2.ResultFolderListener as ClickRouter
import app.permission2.ResultFolderListener as ActionClickListener
import app.permission2.ResultStateObserver as SwitchLambda
import app.permission2.ResultStateObserver as DispatchFunction
import app.viewbinding.BindingCallbacks as LazyModes
import com.priratec.recovery.valuesper.R
import app.fragmentview.FragmentViews as FragmentViewAccess
import calsaRel.LayoutHelper
import app.scope.FragmentScopeProvider
import sdk.config.AnalyticsTracker
import sdk.config.DismissCallback
import sdk.config.DialogResult
import settings.SettingsModel
import splash.SplashViewHolder as StorageAccessHelper
import strings.StringDecoder
import app.viewbinding.ViewBindingDelegates as FragmentViewBindings
import viewlookup.ViewLookup
import app.di.viewmodel.ViewModelResolver

class ResultFragment : Fragment(R.layout.dj) {

    val binding by FragmentViewBindings.viewBinding(
        this,
        { fragment: Fragment ->
            val view = FragmentViewAccess.requireView(fragment, "")
            // Holds the id being looked up so a missing view can be named in the error
            var id = R.id.d2
            // Child views are looked up one by one in a fixed order, and id is advanced before
            // each lookup. If d2 and da exist but h7 does not, id still holds h7 when the chain
            // falls through.
            val firstText = ViewLookup.findChildViewById(R.id.d2, view) as AppCompatTextView?
            if (firstText != null) {
                id = R.id.da
                val secondText = ViewLookup.findChildViewById(R.id.da, view) as AppCompatTextView?
                if (secondText != null) {
                    id = R.id.h7
                    val container = ViewLookup.findChildViewById(R.id.h7, view) as FrameLayout?
                    if (container != null) {
                        id = R.id.je
                        val image = ViewLookup.findChildViewById(R.id.je, view) as AppCompatImageView?
                        if (image != null) {
                            id = R.id.jv
                            // The jv and uy views are only checked for presence and are not passed
                            // to the binding. A missing one still aborts binding.
                            if (ViewLookup.findChildViewById(R.id.jv, view) as ImageView? != null) {
                                id = R.id.uy
                                if (ViewLookup.findChildViewById(R.id.uy, view) as AppCompatTextView? != null) {
                                    id = R.id.w7
                                    val lastText = ViewLookup.findChildViewById(R.id.w7, view) as AppCompatTextView?
                                    if (lastText != null) {
                                        // Throws ClassCastException if the layout root is not a
                                        // ConstraintLayout.
                                        view as ConstraintLayout
                                        return@viewBinding ArticleItemBinding(
                                            view,
                                            firstText,
                                            secondText,
                                            container,
                                            image,
                                            lastText
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null. The message appends the resource name
            // of that first missing id.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(StringDecoder.decode("") + resourceName)
        },
        LazyModes.DEFAULT
    )

    /**
     * Resolved against the activity's ViewModelStore, not the fragment's. NONE thread safety
     * assumes the first read happens on the main thread.
     */
    val viewModel: PermissionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val viewModelStore = requireActivity().viewModelStore
        val extras = defaultViewModelCreationExtras
        val scope = FragmentScopeProvider.scopeOf(this)
        ViewModelResolver.resolve(PermissionViewModel::class, viewModelStore, extras, scope)
    }
    val helper = StorageAccessHelper()

    val dialogViewModel: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentScopeProvider.scopeOf(this).get(null, null, AnalyticsTracker::class)
    }
    val statusViewModel: SettingsModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentScopeProvider.scopeOf(this).get(null, null, SettingsModel::class)
    }

    override fun onDestroyView() {
        // The helper receives the current activity, which is null once the fragment is detached.
        helper.release(activity)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ClickRouter and ActionClickListener are both aliases of ResultFolderListener, and
        // SwitchLambda and DispatchFunction both alias ResultStateObserver. The same classes are
        // built here with different integer arguments.
        binding.iconImage.setOnClickListener(ClickRouter(this, 12))

        // Observers bound to viewLifecycleOwner stop when the view is destroyed, so a recreated
        // view does not stack duplicates.
        viewModel.count.observe(viewLifecycleOwner, DispatchFunction(this, 6))

        // Read once per view creation. A later change to the enabled flag reaches the state
        // observer only after the view is recreated.
        val dialogMode =
            if (!statusViewModel.store.isEnabled()) LayoutHelper.DISABLED_MODE
            else LayoutHelper.ENABLED_MODE

        viewModel.state.observe(
            viewLifecycleOwner,
            SwitchLambda(5, this, dialogMode)
        )

        binding.subtitleText.setOnClickListener(ActionClickListener(this, 13))

        binding.titleText.setOnClickListener(ClickHandler4(this, 13))
    }

    inner class DialogDismissListener : DismissCallback<DialogResult> {
        override fun onConfirm() {
            // Confirming records one analytics event with a null second argument. Dismissing
            // records nothing.
            dialogViewModel.trackEvent(StringDecoder.decode(""), null)
        }

        override fun onDismiss() {}
    }
}
