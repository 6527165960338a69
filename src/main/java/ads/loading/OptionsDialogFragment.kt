package ads.loading

import android.os.Bundle
import app.di.get
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import attest.CommonText
import app.binding.LabelPairBinding
import callbacks.ClickHandler
import com.priratec.recovery.valuesper.R
import sdk.config.AnalyticsTracker
import app.detail.ClickDispatcher
import dimens.dpToPx
import app.viewbinding.BindingCallbacks as LazyModes
import app.input.pointer.CapacityEstimator
import app.scope.FragmentScopeProvider
import app.viewbinding.ViewBindingDelegates as ViewBindingFactory
import app.views.ViewFinder

class OptionsDialogFragment : DialogFragment(R.layout.b9) {

    val viewModel: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentScopeProvider.getScope(this).get(null, null, AnalyticsTracker::class)
    }

    interface Listener {
        fun onConfirm()
    }

    val binding by ViewBindingFactory.create(
        this,
        { fragment: Fragment ->
            val rootView = CapacityEstimator.getRootView(fragment, "")
            // a missing child view is reported by its resource name
            val primaryText = ViewFinder.findChildViewById(R.id.d8, rootView) as AppCompatTextView?
                ?: throw NullPointerException(CommonText.decode("") + rootView.resources.getResourceName(R.id.d8))
            val secondaryText = ViewFinder.findChildViewById(R.id.db, rootView) as AppCompatTextView?
                ?: throw NullPointerException(CommonText.decode("") + rootView.resources.getResourceName(R.id.db))
            rootView as LinearLayout
            LabelPairBinding(primaryText, secondaryText)
        },
        LazyModes.LAZY_BINDING,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.h6)
    }

    override fun onStart() {
        super.onStart()
        getDialog()?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            val horizontalInset = dpToPx(this@OptionsDialogFragment.context, 24f).toInt()
            decorView.setPadding(horizontalInset, 0, horizontalInset, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.primaryText.setOnClickListener(ClickDispatcher(this, 10))
        binding.secondaryText.setOnClickListener(ClickHandler(this, 12))
    }

    companion object
}
