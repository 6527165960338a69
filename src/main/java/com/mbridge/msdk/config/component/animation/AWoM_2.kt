/*
 * Frame listener of the scan count-down in AdLoadingFragment2 (app code under an SDK-like package
 * name): each frame puts the animated count into the view model's scanned-bytes state, which the
 * screen shows. The count-down passes kind 1; no other kind is used.
 */
package com.mbridge.msdk.config.component.animation

import ads.loading.ScanViewModel
import android.animation.ValueAnimator

class AWoM_2(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val viewModel = target as ScanViewModel
        viewModel.scannedBytesState.value = animation.animatedValue as Long
    }
}
