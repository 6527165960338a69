/*
 * Shows a centred two-option dialog. The view model is resolved from the activity's store, so it
 * is shared with the activity and other fragments there. The event reporter is resolved lazily
 * from the fragment's scope. When the view is created, both option texts get click handlers
 * carrying the current selection items.
 */
package app.callbacks

import android.os.Bundle
import app.di.resolve
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.attest.StringDecoder
import app.binding.TwoTextViewBinding as OptionsDialogBinding
import HashUtil.IntHasher
import app.scope.FragmentScopeProvider as ScopeProvider
import app.fragmentview.FragmentViews as ViewUtils
import sdk.config.AnalyticsTracker as EventReporter
import app.viewbinding.ViewBindingDelegates as BindingDelegates
import app.viewbinding.BindingCallbacks as ViewBindingDefaults
import app.views.ViewFinder
import app.folders.ClickHandler
import com.priratec.recovery.valuesper.R

class OptionsDialogFragment : DialogFragment(R.layout.bc) {

    var listener: OnActionListener? = null
    /**
     * The binding is built by bindOptionsView, which throws if either option view is missing.
     */
    val binding by BindingDelegates.viewBinding(this, ::bindOptionsView, ViewBindingDefaults.EMPTY_CALLBACK)
    /**
     * Unsynchronized lazy access assumes the main thread. It needs the fragment attached to an
     * activity on first use.
     */
    val viewModel: OptionsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        IntHasher.resolveViewModel(
            OptionsViewModel::class,
            requireActivity().viewModelStore,
            defaultViewModelCreationExtras,
            ScopeProvider.scopeOf(this)
        )
    }

    /**
     * Resolved on first access from the fragment's scope, with locking.
     */
    val repository: EventReporter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ScopeProvider.scopeOf(this).resolve(null, null, EventReporter::class)
    }

    interface OnActionListener {
        fun onAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.h6)
    }

    override fun onStart() {
        super.onStart()
        // There is no dialog when the fragment is not shown as one, so window setup is skipped.
        if (dialog == null){
            return
        }

        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            val fragmentContext = this@OptionsDialogFragment.context
            if (fragmentContext != null) {
                // Horizontal padding from dpToPx for 31f is applied only when the fragment still
                // has a context.
                val paddingInPixels = IntHasher.dpToPx(fragmentContext, 31f).toInt()
                decorView.setPadding(paddingInPixels, 0, paddingInPixels, 0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The items are read once, so both handlers hold this reference rather than later
        // selections.
        val points = viewModel.selection.current().items
        binding.firstText.setOnClickListener(ClickHandler(0, this, points))
        binding.secondText.setOnClickListener(SecondaryClickHandler(0, this, points))
    }
}

// Binds the dialog's root view; a missing child view fails with its resource name.
private fun bindOptionsView(fragment: Fragment): OptionsDialogBinding {
    val view = ViewUtils.requireView(fragment, "")
    // Tracks which lookup failed, so the exception names it; if dg exists but fh does not, fh is
    // reported.
    var missingId = R.id.dg
    val firstText = ViewFinder.findChildViewById(R.id.dg, view) as AppCompatTextView?
    if (firstText != null) {
        missingId = R.id.fh
        val secondText = ViewFinder.findChildViewById(R.id.fh, view) as AppCompatTextView?
        if (secondText != null) {
            // A root that is not a LinearLayout throws a ClassCastException here.
            view as LinearLayout
            return OptionsDialogBinding(firstText, secondText)
        }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException(StringDecoder.decode("") + resourceName)
}
