/*
 * Shows a progress dialog for a scan. onStart styles the window through DialogWindowUtil.
 * onViewCreated starts ScanProgressTask in the fragment's lifecycleScope and makes the status text
 * clickable. View references come from a cached binding built from the root view, and three
 * services are resolved lazily from the fragment's scope.
 */
package com.priratec.recovery.valuesper.ui.home

import app.binding.TextFrameBinding
import app.di.resolve
import clicks.ButtonClickListener as ClickHandler4
import codec.StringDecoder
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.launch
import delegates.CacheManager
import calsaRel.DialogWindowUtil
import fragments.FragmentViews
import app.viewbinding.BindingCallbacks as LazyModes
import models.ScanProgressTask
import app.scope.FragmentScopeProvider
import settings.SettingsModel
import sdk.config.AnalyticsTracker
import sdk.config.DialogState
import viewlookup.ChildViews
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

class ScanProgressFragment : DialogFragment(R.layout.b7) {

    /**
     * Three views are looked up in order, and the factory throws as soon as one is not found,
     * naming that id. The binding holds the cancel frame and the status text.
     */
    val binding: TextFrameBinding by CacheManager.bind(
        this,
        factory@{ fragment: Fragment ->
            val rootView = FragmentViews.requireView(fragment, "")
            // Holds the id being looked up so a missing view can be named in the error
            var missingId = R.id.h7
            val imgButtonCancel = ChildViews.findById<FrameLayout>(R.id.h7, rootView)
            if (imgButtonCancel != null) {
                missingId = R.id.uy
                val tvProgressTitle = ChildViews.findById<AppCompatTextView>(R.id.uy, rootView)
                if (tvProgressTitle != null) {
                    missingId = R.id.vd
                    val tvStatus = ChildViews.findById<AppCompatTextView>(R.id.vd, rootView)
                    if (tvStatus != null) {
                        // This cast throws ClassCastException unless the root view is a
                        // LinearLayout.
                        rootView as LinearLayout
                        return@factory TextFrameBinding(
                            imgButtonCancel,
                            tvStatus,
                        )
                    }
                }
            }
            // This is reached only after a failed lookup, so missingId is the id that was absent.
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException(StringDecoder.decode("") + resourceName)
        },
        LazyModes.EMPTY
    )

    /**
     * Each of these services is resolved from the fragment's scope on its first read and then
     * reused. SYNCHRONIZED keeps two concurrent first reads from creating two instances.
     */
    val scanViewModel: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentScopeProvider.scopeOf(this).resolve(null, null, AnalyticsTracker::class)
    }
    val dataViewModel: SettingsModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentScopeProvider.scopeOf(this).resolve(null, null, SettingsModel::class)
    }
    val statsViewModel: DialogState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentScopeProvider.scopeOf(this).resolve(null, null, DialogState::class)
    }

    override fun onStart() {
        super.onStart()
        DialogWindowUtil.applyWindowStyle(this, true, 0, true, 10)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lifecycleScope follows the fragment rather than its view, so the task is cancelled when
        // the fragment is destroyed.
        lifecycleScope.launch(block = ScanProgressTask(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        binding.tvStatus.setOnClickListener(ClickHandler4(this, 3))
    }

    /**
     * A callback with no arguments and no result. Because it is a fun interface, a lambda can
     * implement it.
     */
    fun interface OnScanFinishedListener {

        fun onScanFinished()
    }

    /** The host of the dialog under the names home and the decompiled handlers use. */
    fun interface Listener : OnScanFinishedListener
}
