/*
 * Groups many deferred actions into one Runnable: type selects the branch in run, and obj1 and
 * obj2 carry its arguments, cast when run executes. Type 0 pads a view by the system bar insets,
 * type 13 cancels work for each id from a WorkDatabase, and types 1 to 12 pass both objects to
 * static methods or callbacks of other classes. Any type outside 0 to 13 falls into the else
 * branch, which covers the window for a splash screen. A wrong object pair is caught only by a
 * failed cast at run time.
 */
package app.edgetoedge

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.work.impl.WorkDatabase
import client.ClientWrapper
import client.ServiceClient
import com.adjust.sdk.ActivityHandler
import com.adjust.sdk.OnIsEnabledListener
import com.applovin.impl.adview.a
import com.applovin.impl.f3
import com.applovin.impl.g3
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.r2
import com.applovin.impl.sdk.ad.b
import com.applovin.impl.sdk.l_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener
import com.applovin.impl.x2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFj1sSDK
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.settings.SettingsProvider
import com.priratec.recovery.valuesper.R
import com.thinkup.rewardvideo.d.o
import compat.ContextColors
import graphics.InsetValues
import splash.SplashViewHolder
import Pritatra.GeneralUtils
import work.FileSelectionListener

class TaskRunnable(val type: Int, val obj1: Any?, val obj2: Any?) :
    Runnable {

    /**
     * Type 14 has no case of its own, so this constructor always reaches the else branch.
     */
    constructor(holder: SplashViewHolder, activity: Activity?)
            : this(14, activity, holder)

    override fun run() {
        when (type) {
            0 -> {
                val activity = obj1 as Activity?
                if (activity != null) {
                    // When either the root insets or the bar insets are missing, the padding falls
                    // back to NONE's top and bottom.
                    var statusBariInset = InsetValues.NONE
                    val decorView = activity.window.decorView
                    // 7 selects the status, navigation and caption bars
                    val rootInsets = ViewCompat.he41V68FLB4ICETsPDPS_2.L(decorView)
                    if (rootInsets != null) {
                        val barInsets = rootInsets.L.PADbsg0Pbi6ss0g(7)
                        if (barInsets != null) {
                            statusBariInset = barInsets
                        }
                    }
                    val view = obj2 as View
                    // Left and right padding are kept, while top and bottom are replaced rather
                    // than added to, so running this twice gives the same padding.
                    view.setPadding(
                        view.paddingLeft,
                        statusBariInset.top,
                        view.paddingRight,
                        statusBariInset.bottom
                    )
                }
            }

            1 -> {
                val callback = obj1 as ServiceClient.Callback
                val wrapper = obj2 as ClientWrapper
                // Only callback.onResult is called here.
                callback.onResult()
            }

            2 -> {
                ActivityHandler.PADbsg0Pbi6ss0g(obj1 as ActivityHandler, obj2 as OnIsEnabledListener)
            }

            3 -> {
                a.QSRlMAQDb(obj1 as a, obj2 as AppLovinAd)
            }

            4 -> {
                MaxAdViewImpl.he41V68FLB4ICETsPDPS(obj1 as MaxAdViewImpl, obj2 as f3)
            }

            5 -> {
                val parent = obj2 as g3
                MaxFullscreenAdImpl.AWoM(obj1 as MaxFullscreenAdImpl, parent)
            }

            6 -> {
                r2.AWoM(obj1 as r2, obj2 as b)
            }

            7 -> {
                l_2.kdA1R(obj1 as l_2, obj2 as String)
            }

            8 -> {
                x2.GcRDs(obj1 as AppLovinPostbackListener, obj2 as String)
            }

            9 -> {
                x2.ZRwg00oqSMjpTiq(obj1 as AppLovinNativeAdEventListener, obj2 as AppLovinNativeAd)
            }

            10 -> {
                AFj1sSDK.L(obj1 as AFj1sSDK, obj2 as Runnable)
            }

            11 -> {
                CrashlyticsCore.ylgpq7LWQ1pi8m(obj1 as CrashlyticsCore, obj2 as SettingsProvider)
            }

            12 -> {
                o.L(obj1 as Context, obj2 as String)
            }

            13 -> {
                val db = obj1 as WorkDatabase
                // Each id returned by the database is cancelled through GeneralUtils with the
                // listener in obj2; an empty list does nothing.
                for (workSpecId in db.GcRDs().vZlouKt()) {
                    GeneralUtils.cancelWorkRecursively(obj2 as FileSelectionListener, workSpecId)
                }
            }
            else -> {
                val holder = obj2 as SplashViewHolder
                // A null activity skips the cover entirely.
                val st = obj1 as Activity?
                if (st != null) {
                    // Covers the whole window with a solid color view
                    val layout = st.window.decorView as ViewGroup
                    val view = ImageView(st.applicationContext)
                    // The background and the drawable both use the w8 color, so the cover is one
                    // solid color.
                    view.setBackgroundColor(ContextColors.getColor(st, R.color.w8))
                    view.setImageDrawable(ColorDrawable(ContextColors.getColor(st, R.color.w8)))
                    // The holder keeps a reference to the cover before it is attached.
                    holder.coverView = view
                    // addView appends the cover as the last child of the decor view, so it draws
                    // above every existing child at full size.
                    layout.addView(
                        view,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }
        }
    }
}
