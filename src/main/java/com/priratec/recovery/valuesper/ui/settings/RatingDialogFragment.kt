package com.priratec.recovery.valuesper.ui.settings

import android.os.Bundle
import app.di.get
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.RatingBinding
import app.scope.FragmentScopeProvider
import app.viewbinding.ViewBindingDelegates as FragmentViewBindingDelegates
import calsaRel.DialogWindowUtil
import app.viewbinding.BindingCallbacks as ViewBindingUtils
import cipher.StringCipher
import com.priratec.recovery.valuesper.R
import display.DisplayUtils
import fragmentviews.FragmentViews
import sdk.config.AnalyticsTracker
import app.views.ViewFinder

class RatingDialogFragment : DialogFragment(R.layout.bb) {

    // Looks up each view of the layout; a missing one fails with its resource name.
    private val binding by FragmentViewBindingDelegates.fragmentBinding(this, bind@{ fragment: Fragment ->
        val view = FragmentViews.viewOf(fragment, "")
        var id = R.id.dk
        if (ViewFinder.findChildView(R.id.dk, view) as CardView? != null) {
            id = R.id.fr
            if (ViewFinder.findChildView(R.id.fr, view) as ConstraintLayout? != null) {
                id = R.id.fs
                val ratingBar = ViewFinder.findChildView(R.id.fs, view) as AppCompatRatingBar?
                if (ratingBar != null) {
                    id = R.id.ft
                    if (ViewFinder.findChildView(R.id.ft, view) as AppCompatTextView? != null) {
                        id = R.id.qt
                        val firstText = ViewFinder.findChildView(R.id.qt, view) as AppCompatTextView?
                        if (firstText != null) {
                            id = R.id.qu
                            val secondText = ViewFinder.findChildView(R.id.qu, view) as AppCompatTextView?
                            if (secondText != null) {
                                id = R.id.w2
                                if (ViewFinder.findChildView(R.id.w2, view) as AppCompatTextView? != null) {
                                    // the root view must be a ConstraintLayout
                                    view as ConstraintLayout
                                    return@bind RatingBinding(ratingBar, firstText, secondText)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringCipher.decode("") + resourceName)
    }, ViewBindingUtils.EMPTY_CALLBACK)
    private val viewModel: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentScopeProvider.scopeOf(this).get(null, null, AnalyticsTracker::class) as AnalyticsTracker
    }

    var listener: OnRatingListener? = null

    override fun onStart() {
        super.onStart()
        DialogWindowUtil.setupDialog(this, true, Gravity.CENTER, false, DisplayUtils.dpToPx(context, 31f).toInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ratingBar.rating = 5f
        var rating = binding.ratingBar.rating.toInt()
        binding.ratingBar.setOnRatingBarChangeListener { _, value, _ -> rating = value.toInt() }
        binding.firstText.setOnClickListener { dismiss() }
        binding.secondText.setOnClickListener {
            dismiss()
            listener?.onRatingChanged(rating)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        viewModel.logEvent(StringCipher.decode(""), null)
    }

    interface OnRatingListener {
        fun onRatingChanged(rating: Int)
    }
}
