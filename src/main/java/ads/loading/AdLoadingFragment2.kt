@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ads.loading

import app.attest.CommonText
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.binding.TextViewBinding
import app.callbacks.UiActionLambda
import app.dispatch2.FragmentEventHandler
import app.dispatch2.ModuleLambda
import app.dispatch2.SwitchLambda
import app.viewbinding.ViewBindingDelegates as ViewBindingDelegate
import com.airbnb.lottie.LottieAnimationView
import com.mbridge.msdk.config.component.animation.AWoM_2
import com.priratec.recovery.valuesper.R
import fragmentviews.requireFragmentView
import kotlinx.coroutines.launch
import app.viewbinding.BindingCallbacks as LazyModes
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import sdk.config.AnalyticsTracker
import app.views.ViewFinder

class AdLoadingFragment2 : Fragment(R.layout.ds) {

    private val viewModelProperty by ViewBindingDelegate.create(this, { fragment: Fragment ->
        val view = requireFragmentView(fragment, "")
        val lottieView = ViewFinder.findChildView(R.id.lq, view) as LottieAnimationView?
        if (lottieView != null) {
            val textView = ViewFinder.findChildView(R.id.wg, view) as AppCompatTextView?
            if (textView != null) {
                view as ConstraintLayout
                TextViewBinding(textView)
            } else {
                throw NullPointerException(CommonText.AttestationHelper.decode("") + view.resources.getResourceName(R.id.wg))
            }
        } else {
            throw NullPointerException(CommonText.AttestationHelper.decode("") + view.resources.getResourceName(R.id.lq))
        }
    }, LazyModes.DEFAULT)

    private val viewModel: ScanViewModel by activityViewModel()

    private val serviceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Toast.makeText(activity, R.string.k2, Toast.LENGTH_SHORT).show()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onPause() {
        super.onPause()
        viewModel.animator?.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.animator?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        serviceLazy.value.logEvent(CommonText.AttestationHelper.decode(""), null)

        viewModel.scannedBytesSource.observe(viewLifecycleOwner, FragmentEventHandler(this, 4))
        viewModel.readySource.observe(viewLifecycleOwner, ModuleLambda(this, 4))
        viewModel.errorSource.observe(viewLifecycleOwner, UiActionLambda(this, 4))
        viewModel.navigationSource.observe(viewLifecycleOwner, SwitchLambda(this, 4))

        if (!viewModel.autoScan && !viewModel.paused) {
            val valueFinalCount = viewModel.countState.currentValue() ?: 0L
            if (valueFinalCount <= 0L) {
                viewModel.viewModelScope.launch(block = DelayCoroutine(viewModel, 0L, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            } else {
                viewModel.autoScan = true
                viewModel.scannedBytesState.update(valueFinalCount)
                // Tạo và bắt đầu ValueAnimator
                val animator = ValueAnimator.ofObject(LongEvaluator(), valueFinalCount, 0L).apply {
                    duration = 6000L // Thời gian hoạt hoạ (6 giây)
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(AWoM_2(viewModel, 1))
                    addListener(AnimationEndListener(viewModel, valueFinalCount))
                    start()
                }
                viewModel.animator = animator
            }
        }
    }

    companion object {
        @JvmField
        var adPlacement: String = "ad_loading"

        init {
            adPlacement = CommonText.AttestationHelper.decode("")
        }
    }

}
