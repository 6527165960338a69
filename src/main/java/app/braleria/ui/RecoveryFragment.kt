@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.braleria.ui

import app.attest.AttestationHelper
import app.binding.FramePlainLabelBinding
import app.viewbinding.BindingCallbacks as ViewCallbacks
import app.viewbinding.ViewBindingDelegates as BindingDelegates
import app.callbacks.ClickDispatcher
import app.detail.DispatchLambda
import app.dialog.FragmentClickListener
import app.dispatch2.FileEmptyStateObserver
import app.logging.LogBuffer
import app.navigation.NavigationHelper
import app.scan.category.PhotoCallback
import viewlookup.ViewLookup
import app.viewsupport.requireRootView
import com.priratec.recovery.valuesper.R
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import sdk.config.AnalyticsTracker
import sdk.config.DialogModel
import sdk.config.DismissCallback

class RecoveryFragment : Fragment(R.layout.e5) {
    val viewModel: ScanViewModel by activityViewModel()
    val binding: FramePlainLabelBinding by BindingDelegates.create(this, BindingInflater(), ViewCallbacks.DEFAULT)

    val controller by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AnalyticsTracker>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.checkIfUserHasPurchased(requireActivity())
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!NavigationHelper.findController(this@RecoveryFragment).navigateBack()) {
                        activity?.finish()
                    }
                }
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.logEvent(viewModel.category.eventName, null)
        binding.firstImage.setOnClickListener(ClickDispatcher(this, 15))
        binding.secondImage.setOnClickListener(FragmentClickListener(this, 9))
        viewModel.previewState.observe(viewLifecycleOwner, Observer(DispatchLambda(this, 5)))
        viewModel.resultState.observe(viewLifecycleOwner, Observer(FileEmptyStateObserver(this, 4)))
    }

    class ResultDialogCallback(private val fragment: RecoveryFragment) : DismissCallback<DialogModel> {
        override fun onDismiss(): Unit = Unit
        override fun onConfirm() {
            val type = when (fragment.viewModel.category) {
                PhotoCallback.PRIMARY -> AttestationHelper.decode("")
                else -> AttestationHelper.decode("")
            }
            fragment.controller.logEvent(AttestationHelper.decode(""), LogBuffer().apply { append(type) }.lines)
        }
    }

    class BindingInflater : (Fragment) -> FramePlainLabelBinding {
        override fun invoke(fragment: Fragment): FramePlainLabelBinding {
            val view = requireRootView(fragment, "")
            var id = R.id.h7
            val frame = ViewLookup.findChildViewById(R.id.h7, view) as FrameLayout?
            if (frame != null) {
                id = R.id.je
                val firstImage = ViewLookup.findChildViewById(R.id.je, view) as ImageView?
                if (firstImage != null) {
                    id = R.id.ju
                    val secondImage = ViewLookup.findChildViewById(R.id.ju, view) as ImageView?
                    if (secondImage != null) {
                        id = R.id.uy
                        if (ViewLookup.findChildViewById(R.id.uy, view) as AppCompatTextView? != null) {
                            id = R.id.w9
                            val label = ViewLookup.findChildViewById(R.id.w9, view) as TextView?
                            if (label != null) {
                                // The root view must be a LinearLayout.
                                view as LinearLayout
                                return FramePlainLabelBinding(frame, firstImage, secondImage, label)
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(AttestationHelper.decode("") + resourceName)
        }
    }
}
