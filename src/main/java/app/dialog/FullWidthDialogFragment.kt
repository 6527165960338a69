/*
 * Shows a centered dialog that fills the screen width and wires its two text views to click
 * handlers. The view binding is created the first time it is read, here in onViewCreated. It
 * checks five child views in order and throws, naming the first one that is absent. onStart
 * restyles the window each time the dialog starts: centered, a fixed background color, no cancel
 * on outside touch, full width and 31 dp side padding. The tracker is resolved once from the
 * fragment's scope, and dismissing with state loss sets a preference flag first.
 */
package app.dialog

import android.graphics.drawable.ColorDrawable
import app.di.resolve
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import app.binding.TextPairBinding2
import app.dialog.FullWidthDialogClicks as ClickDispatcher
import app.dialog.FullWidthDialogClicks as FragmentClickListener
import theme.ColorHelper as ColorConverter
import theme.ScanViewModel
import sdk.config.AnalyticsTracker as CacheManager
import app.scope.FragmentScopeProvider
import app.fragmentview.FragmentViews
import app.viewbinding.BindingCallbacks as LazyModes
import app.strings.StringResolver
import display.DisplayUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import viewlookup.ViewLookup

import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.common.AppPreferences

class FullWidthDialogFragment : DialogFragment(R.layout.b_) {
    /**
     * Resolved from the fragment's scope only on first access; the synchronized lazy keeps it to
     * one instance even if several threads read it.
     */
    private val viewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        FragmentScopeProvider.scopeOf(this).resolve(
            null, null, CacheManager::class
        )
    }

    // Binds the layout's views, failing with the resource name of the first missing one
    private val binding by viewBinding({ fragment: Fragment ->
        val view = FragmentViews.requireView(fragment, "")
        // missingId is moved forward before each lookup, so when a lookup returns null it already
        // holds that view's id. For example, if R.id.uf is absent, the error names uf.
        var missingId = R.id.qg
        val firstText = ViewLookup.findChildViewById(R.id.qg, view) as AppCompatTextView?
        if (firstText != null) {
            missingId = R.id.qh
            if ((ViewLookup.findChildViewById(R.id.qh, view) as AppCompatTextView?) != null) {
                missingId = R.id.uf
                if ((ViewLookup.findChildViewById(R.id.uf, view) as AppCompatTextView?) != null) {
                    missingId = R.id.ui
                    // The middle three views are only checked for presence; just the first and the
                    // last go into the binding.
                    if ((ViewLookup.findChildViewById(R.id.ui, view) as AppCompatTextView?) != null) {
                        missingId = R.id.wf
                        val secondText = ViewLookup.findChildViewById(R.id.wf, view) as AppCompatTextView?
                        if (secondText != null) {
                            // A root that is not a ConstraintLayout fails here with a
                            // ClassCastException.
                            view as ConstraintLayout
                            return@viewBinding TextPairBinding2(firstText, secondText)
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message is the text from StringResolver followed
        // by the missing view's full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringResolver.resolve("").concat(resourceName))
    }, LazyModes.DEFAULT)


    override fun dismissAllowingStateLoss() {
        // The flag is written before super runs, so it is set even though the dismissal may not be
        // saved with state.
        AppPreferences.flagFour = true
        super.dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Dialog and window may be null, and the safe calls then skip the window styling.
        // requireDialog below still throws in that case.
        val dialog = dialog
        val window = dialog?.window
        // 31 dp is converted to pixels and truncated to Int. On a screen with density 2.0 this
        // gives 62 px of left and right padding.
        val defaultPadding = DisplayUtils.dpToPx(context, 31f).toInt()

        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(
            ColorDrawable(ColorConverter.toArgb(ScanViewModel.BACKGROUND))
        )
        // Disable dismiss on outside touch
        requireDialog().setCanceledOnTouchOutside(false)
        val dialogWindow = window?.apply {
            // Reassigning attributes after changing width is what makes the window take the
            // full-width layout.
            attributes = attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
        dialogWindow?.decorView
            ?.setPadding(
                defaultPadding,
                0,
                defaultPadding,
                0
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        // Both listeners share one click class and are told apart by the code passed with the
        // fragment, 2 for the first text and 0 for the second.
        binding.firstText.setOnClickListener(ClickDispatcher(this,2))
        binding.secondText.setOnClickListener(FragmentClickListener(this,0))
    }

    interface DialogActionListener{
        fun onAction()
    }

    /** The tracker the dialog's buttons report to. */
    val tracker: CacheManager get() = viewModel

    companion object {
        /** The dialog's delegated properties, in their order (viewModel, binding). */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val propertyRefs: Array<kotlin.reflect.KProperty<Any?>> =
            arrayOf(FullWidthDialogFragment::viewModel, FullWidthDialogFragment::binding) as Array<kotlin.reflect.KProperty<Any?>>
    }
}

/**
 * Plain string joining, used only to build the missing-view error message.
 */
private fun String.concat(other: String): String = this + other
