/*
 * Runs one of several unrelated tasks chosen by state, casting callback to the type that state
 * expects, so a mismatched pair fails with a ClassCastException. State 0 sends the recent stored
 * entries in one batch request and passes the rest to updateAll. State 1 delivers a pending
 * hover-exit event, and state 2 writes the app's profile through ProfileInstaller. States 3 to 16
 * hand the callback to a routine of its own type. Any other state loads emoji metadata from a
 * fetched font and reports the outcome to the loader's callback under its lock.
 */
package ads.util

import scan.ScanFragment
import app.analytics.payload.WinBidBatchRequest
import app.analytics3.SizedEntry
import app.core3.AppServices
import emoji.MetadataListReader
import emoji.MetadataRepo
import executors.ProfileExecutor
import typeface.TypefaceFactory
import typeface.TypefaceUtil
import android.content.Context
import android.os.Trace
import android.view.MotionEvent
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.profileinstaller.ProfileInstaller
import com.applovin.impl.adview.a
import com.applovin.impl.sdk.e
import com.applovin.impl.sdk.l_2
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFh1ySDK
import com.facebook.internal.kOJ_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.material.search.SearchView
import com.mbridge.msdk.config.component.common.network.connect.socket.c
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.smartdigimkt.sdk.basead.ui.guidetoclickv2.SwipeG2CV2View
import com.thinkup.core.common.mq.n
import com.tp.adx.sdk.ui.InnerActivity
import com.tradplus.ads.mgr.AdShareMgr
import java.nio.MappedByteBuffer
import kotlin.math.abs

/**
 * 根据 state 执行对应的任务
 */
internal class DispatchRunnable(
    val callback: Any,
    val state: Int
) : Runnable {

    override fun run() {
        when (state) {
            0 -> {
                // Nothing is done when no settings object is available.
                val repo = AppServices.sharedLock.value.settings ?: return

                val ids = ArrayList<String>()
                val recent = ArrayList<SizedEntry>()
                val stale = ArrayList<SizedEntry>()
                val configDao = repo.dao
                for (entry in configDao.all) {
                    // An entry is recent when its timestamp is within 900,000 ms of now on either
                    // side; with now at 1,000,000, a timestamp of 150,000 is recent and 50,000 is
                    // stale.
                    if (abs(System.currentTimeMillis() - entry.timestamp) <= 900_000) {
                        ids.add(entry.id)
                        recent.add(entry)
                    } else {
                        stale.add(entry)
                    }
                }
                // Stale entries are passed to updateAll whether or not a request follows.
                configDao.updateAll(stale)

                if (ids.isNotEmpty()) {
                    ids.toString()
                    // The request runs synchronously on the current thread, and state 0 needs
                    // callback to be a GoogleAdIdFetcher for its HTTP client.
                    val respRecord = WinBidBatchRequest(ids, (callback as GoogleAdIdFetcher).client).requestSync()
                    val code = respRecord.code
                    // Recent entries are passed to updateAll only after a 2xx response, so a
                    // failed request skips that update.
                    if (code in 200..299) {
                        configDao.updateAll(recent)
                    }
                    respRecord.toString()
                }
            }

            1 -> (callback as ScanFragment).let {
                // The pending flag is cleared before dispatch; a null hoverExitEvent throws here,
                // and any event other than a hover exit ends in IllegalStateException.
                it.hoverPending = false
                val event = it.hoverExitEvent!!
                when (event.actionMasked) {
                    MotionEvent.ACTION_HOVER_EXIT -> it.dispatchHoverExit(event)
                    else -> throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
            }

            2 -> {
                val needCache = ProfileExecutor()
                val diagnostics = ProfileInstaller.EMPTY_DIAGNOSTICS
                // Here callback must be a Context; the write uses a fresh ProfileExecutor and the
                // empty diagnostics object.
                ProfileInstaller.writeProfile(callback as Context, needCache, diagnostics, false)
            }

            3 -> a.kOJ(callback as a)

            4 -> e.AWoM(callback as e)

            5 -> l_2.he41V68FLB4ICETsPDPS(callback as l_2)

            6 -> AFLogger.AWoM(callback as Array<AFh1ySDK>)

            7 -> callback as kOJ_2.AWoM_2

            8 -> CarouselLayoutManager.L(callback as CarouselLayoutManager)

            9 -> (callback as MaterialBackOrchestrator)
                .startListeningForBackCallbacksWithPriorityOverlay()

            10 -> (callback as SearchView).let {
                it.requestFocusAndShowKeyboardIfNeeded()
            }

            11 -> c.L(callback as c)

            12 -> MoreOfferContainerView.AWoM(callback as MoreOfferContainerView)

            13 -> n.Hi(callback as n)

            14 -> (callback as InnerActivity).let {
                it.Pd.setImageBitmap(it.AlvaLix)
            }

            15 -> AdShareMgr.AWoM(callback as AdShareMgr)

            16 -> (callback as SwipeG2CV2View).b()

            else -> (callback as FontRequestEmojiCompatConfig.FontRequestMetadataLoader).let {
                // If the loader's callback is already null, the load is skipped altogether.
                synchronized(it.mLock) {
                    if (it.mCallback == null) {
                        return
                    }
                }
                try {
                    val fontInfo = it.retrieveFontInfo()

                    val code = fontInfo.resultCode
                    if (code == 2) {
                        synchronized(it.mLock) {}
                    }

                    // A non-zero result code becomes an exception, which the outer catch reports
                    // through onFailed.
                    if (code != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($code)")
                    }

                    val metadataRepo: MetadataRepo =
                        try {
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                            val familyResult = arrayOf(fontInfo)
                            val typeface =
                                TypefaceFactory.impl.createFromFontInfo(it.mContext, familyResult, 0)
                            val buffer: MappedByteBuffer? =
                                TypefaceUtil.mmap(it.mContext, fontInfo.uri)
                            // Both the typeface and the memory-mapped font file are needed, and if
                            // either is missing the load fails.
                            if (buffer == null || typeface == null) {
                                throw RuntimeException("Unable to open file.")
                            }
                            // Each beginSection is paired with an endSection in finally, so trace
                            // sections stay balanced even when building the repo throws.
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                                MetadataRepo(
                                    typeface,
                                    MetadataListReader.read(buffer)
                                )
                            } finally {
                                Trace.endSection()
                            }
                        } finally {
                            Trace.endSection()
                        }

                    // The callback is read again under the lock, and a null callback gets no
                    // result.
                    synchronized(it.mLock) {
                        val listener = it.mCallback
                        listener?.onLoaded(metadataRepo)
                    }
                    // cleanUp runs on both the success and the failure path.
                    it.cleanUp()
                } catch (e: Throwable) {
                    synchronized(it.mLock) {
                        val listener = it.mCallback
                        listener?.onFailed(e)
                    }
                    it.cleanUp()
                }
            }
        }
    }
}
