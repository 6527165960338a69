/*
 * Shows a centred dialog that spans the screen width. The dialog carries a recovery mode and a
 * clean flag taken from its arguments. newInstance packs both values into a Bundle. onCreate reads
 * them back, sets the dialog style and logs an event through a tracker that is resolved lazily.
 * onStart sizes and pads the window, and onViewCreated puts click listeners on two texts and, when
 * the flag is set, swaps two strings. View references come from a cached binding whose factory
 * throws as soon as an expected view is missing.
 */
package com.priratec.recovery.valuesper.ui.home

import app.binding.TextGroupBinding
import app.di.resolve
import clicks.CardClickListener as ClickDispatcher2
import clicks.ButtonClickListener as ClickHandler4
import codec.StringDecoder
import com.priratec.recovery.valuesper.R
import delegates.CacheManager
import fragments.FragmentViews
import app.viewbinding.BindingCallbacks as LazyModes
import app.home.LanguageMode
import app.scope.FragmentScopeProvider
import sdk.config.AnalyticsTracker
import viewlookup.ChildViews
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

class RecoveryDialogFragment : DialogFragment(R.layout.ba) {

    /**
     * CacheManager builds this from the fragment's root view. Five ids are looked up in a fixed
     * order, and the first one not found ends the chain, so the error names exactly that view.
     */
    val binding: TextGroupBinding by CacheManager.bind(
        this,
        factory@{ fragment: Fragment ->
            val rootView = FragmentViews.requireView(fragment, "")
            // Holds the id being looked up so a missing view can be named in the error
            var missingId = R.id.qf
            val firstText = ChildViews.findById<AppCompatTextView>(R.id.qf, rootView)
            if (firstText != null) {
                missingId = R.id.qg
                val emailText = ChildViews.findById<AppCompatTextView>(R.id.qg, rootView)
                if (emailText != null) {
                    missingId = R.id.qh
                    val secondText = ChildViews.findById<AppCompatTextView>(R.id.qh, rootView)
                    if (secondText != null) {
                        missingId = R.id.uf
                        val defaultEmail = ChildViews.findById<AppCompatTextView>(R.id.uf, rootView)
                        if (defaultEmail != null) {
                            missingId = R.id.ui
                            val selectSubTitleEmailText = ChildViews.findById<AppCompatTextView>(R.id.ui, rootView)
                            if (selectSubTitleEmailText != null) {
                                // This cast throws ClassCastException unless the layout's root is
                                // a ConstraintLayout.
                                rootView as ConstraintLayout
                                return@factory TextGroupBinding(
                                    firstText,
                                    emailText,
                                    secondText,
                                    selectSubTitleEmailText
                                )
                            }
                        }
                    }
                }
            }
            // This is reached only after a lookup returns null, and missingId then holds that id.
            // For example, if R.id.qh is absent, the message ends with its full resource name.
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException(StringDecoder.decode("") + resourceName)
        },
        LazyModes.EMPTY
    )

    /**
     * onCreate sets this from the arguments. It stays null when there are no arguments or no value
     * under the key.
     */
    @JvmField
    var recoveryInfo: LanguageMode? = null
    /**
     * This is false unless the arguments carry true. onViewCreated reads it, and that runs after
     * onCreate in the fragment lifecycle.
     */
    var isClean = false

    /**
     * The tracker is resolved from the fragment's scope on first access, which here is the
     * logEvent call in onCreate. SYNCHRONIZED makes concurrent first reads share one instance.
     */
    val viewModel: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentScopeProvider.scopeOf(this).resolve(null, null, AnalyticsTracker::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before the dialog is created for the no-title style and theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.h6)
        recoveryInfo = arguments?.getParcelable(recoveryTypeArg)
        isClean = arguments?.getBoolean(isCleanArg, false) ?: false
        viewModel.logEvent(StringDecoder.decode(""), null)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
            // When there is no context, only the padding step is skipped, and the size and gravity
            // set above still apply.
            val fragmentContext = this@RecoveryDialogFragment.context ?: return@run
            // 31dp side inset, rounded to whole pixels
            val padding = (31.0f * fragmentContext.resources.displayMetrics.density + 0.5f).toInt()
            decorView?.setPadding(padding, 0, padding, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            firstText.setOnClickListener(ClickDispatcher2(this@RecoveryDialogFragment, 4))
            emailText.setOnClickListener(ClickHandler4(this@RecoveryDialogFragment, 5))
        }

        // Only the clean case changes these texts. Otherwise the layout's own strings stay.
        if (isClean) {
            binding.selectSubTitleEmailText.setText(R.string.b6)
            binding.secondText.setText(R.string.b5)
        }
    }

    /**
     * A single-method callback that is handed the recovery mode, which may be null. Because it is
     * a fun interface, a lambda can implement it.
     */
    fun interface OnRecoveryInfoListener {

        fun onRecoveryInfoSelected(recovery: LanguageMode?)
    }

    /** The host of the dialog under the name home implements it by. */
    fun interface Listener : OnRecoveryInfoListener

    companion object {
        /**
         * These keys are decoded once, when the companion is initialised, and onCreate reads them.
         */
        var recoveryTypeArg: String = StringDecoder.decode("")
        var isCleanArg: String = StringDecoder.decode("")

        /**
         * Returns a new fragment with both values in its arguments, so they survive when the
         * fragment manager recreates it.
         */
        fun newInstance(recovery: LanguageMode?, isClean: Boolean): RecoveryDialogFragment {
            val bundle = Bundle()
            bundle.putParcelable(StringDecoder.decode(""), recovery)
            bundle.putBoolean(StringDecoder.decode(""), isClean)
            val fragment = RecoveryDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

/** The recovery type in the dialog's arguments: the type is an enum, so it goes in as a Serializable. */
private fun Bundle.putParcelable(key: String?, value: LanguageMode?) = putSerializable(key, value)
