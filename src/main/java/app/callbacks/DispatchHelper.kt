/*
 * Implements several callback interfaces from the app and from third-party SDKs in one class.
 * `kind` matters only in `a` and `apply`, where it picks which SDK routine handles the input. The
 * other interface methods ignore it. The companion holds @JvmStatic helpers for Java callers:
 * string builders, SDK object factories, and map helpers.
 */
package app.callbacks

import android.view.View
import androidx.fragment.app.Fragment
import com.applovin.impl.c3
import com.applovin.impl.m5
import com.applovin.impl.o3
import com.google.android.datatransport.Transformer
import com.google.android.gms.internal.ads.zzeh
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.mbridge.msdk.config.component.log.LogCpt
import com.mbridge.msdk.foundation.controller.c
import com.mbridge.msdk.foundation.same.image.b
import com.mbridge.msdk.tracker.e
import com.mbridge.msdk.tracker.f
import com.thinkup.core.common.inner.ui.thirdparty.ThirdPartyBannerTUView
import com.thinkup.core.common.no.mo
import com.tradplus.ads.base.common.TPError
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics
import app.analytics.SdkConfig
import app.diagnostics.CrashGuard
import app.events.EventFilter
import app.filesharing.SharedItem
import app.notify.util.Mapper
import app.permission.SelectionRules
import app.remote.ResultListener

class DispatchHelper(val kind: Int) :
    SelectionRules.SelectionPredicate, ResultListener,
    Mapper, com.facebook.internal.ADPZMsL1yqnQfSJzut_2.L_2, Transformer<Any?, Any?>, f {

    /**
     * Does nothing when disabled. Each step is wrapped in a CrashGuard check, so a failure is
     * recorded instead of thrown. The filter can be switched on here but is never switched off.
     */
    override fun AWoM(enabled: Boolean) {
        if (enabled) {
            if (!CrashGuard.isObjectCrashing(EventFilter::class.java)) {
                try {
                    val filter = EventFilter.INSTANCE
                    if (!CrashGuard.isObjectCrashing(filter)) {
                        try {
                            // Takes the filtered event names from the fetched app settings
                            val settings = com.facebook.internal.kOJ_2.QSRlMAQDb(SdkConfig.getAppId(), false)
                            if (settings != null) {
                                // Fetched event names replace the stored ones only when the
                                // settings and the parsed result are both non-null.
                                val fetchedEvents = com.facebook.internal.jzJJpEk_2.PADbsg0Pbi6ss0g(settings.gMAa)
                                if (fetchedEvents != null) {
                                    EventFilter.events = fetchedEvents
                                }
                            }
                        } catch (error: Throwable) {
                            // Errors from the fetch are attributed to the filter instance, while
                            // the outer handler attributes errors to the class.
                            CrashGuard.handleThrowable(filter, error)
                        }
                    }
                    // This runs even if the fetch failed, so previously stored events can still
                    // enable the filter.
                    val events = EventFilter.events
                    if (events != null && !events.isEmpty()) {
                        EventFilter.enabled = true
                    }
                } catch (error: Throwable) {
                    CrashGuard.handleThrowable(EventFilter::class.java, error)
                }
            }
        }
    }
    override fun onResult(
        name: String?,
        items: List<String>?
    ) {
        items?.toTypedArray().contentToString()
    }
    /**
     * Two items match on key alone, even if their other fields differ; a non-SharedItem element
     * throws a ClassCastException.
     */
    override fun matches(element: Any?, reference: SharedItem): Boolean {
        element as SharedItem
        return element.key == reference.key
    }
    companion object {
        @JvmStatic
        fun joinWithFragment(s: String, fragment: Fragment, s1: String): String {
            // The fragment is appended through its string form.
            return StringBuilder(s).append(fragment).append(s1).toString()
        }
        @JvmStatic
        fun appendAll(builder: StringBuilder, s: String, s1: String, s2: String): String {
            builder.append(s)
            builder.append(s1)
            builder.append(s2)
            return builder.toString()
        }
        @JvmStatic
        fun logEvent(
            i: Int,
            i1: Int,
            s: String,
            s1: String
        ) {
            // `i` is the builder's initial capacity, not text, e.g. i=16, i1=3, s="n=" yields
            // "n=3" as the message.
            zzeh.zzc(
                s1,
                StringBuilder(i).append(s).append(i1).toString()
            )
        }
        @JvmStatic
        fun findViewByName(
            view: ThirdPartyBannerTUView,
            s: String,
            s1: String
        ): View? {
            // Looks up the view whose id mo.d returns for the view's context and both strings;
            // returns null when no child has that id.
            return view.findViewById(
                mo.d(
                    view.context,
                    s,
                    s1
                )
            )
        }
        @JvmStatic
        fun createError(
            s: String,
            s1: String,
            s2: String
        ): TPError {
            // Builds the error from `s`, then sets its code and message.
            val e1 = TPError(s)
            e1.setErrorCode(s1)
            e1.setErrorMessage(s2)
            return e1
        }
        @JvmStatic
        fun concatObject(
            o: Any?,
            s: String
        ): String {
            return StringBuilder(s).append(o).toString()
        }
        @JvmStatic
        fun formatArgs(
            os: Array<Any?>,
            i: Int,
            s: String,
            s1: String
        ): String {
            // Only the first `i` arguments are used; copyOf pads with nulls when `i` exceeds the
            // array size. For example, [1, 2, 3] with i=2 and "%d-%d" gives "1-2". `s1` is the
            // null-check message.
            val s2 = String.format(s, *Arrays.copyOf(os, i))
            Intrinsics.checkNotNullExpressionValue(s2, s1)
            return s2
        }
        @JvmStatic
        fun appendPair(
            i: Int,
            i1: Int,
            s: String,
            s1: String,
            builder: StringBuilder
        ) {
            // Output order is s, i, s1, i1; (3, 4, "w=", ",h=") appends "w=3,h=4". The result is
            // read from the builder.
            builder.append(s)
            builder.append(i)
            builder.append(s1)
            builder.append(i1)
        }
        @JvmStatic
        fun getImageCache(): b {
            return b.a(
                c.n().d()
            )
        }
        @JvmStatic
        fun newSyncMap(): MutableMap<Any?, Any?> {
            // Each single call locks the map, but iterating or compound operations need the caller
            // to hold the map's lock.
            return Collections.synchronizedMap(HashMap())
        }
        @JvmStatic
        fun concatAlternating(
            i: Int,
            i1: Int,
            s: String,
            s1: String
        ): String {
            // Same order as appendPair, but uses a fresh builder and returns the text.
            return StringBuilder(s).append(i).append(s1).append(i1).toString()
        }
        @JvmStatic
        fun appendThree(
            builder: StringBuilder,
            s: String,
            s1: String,
            s2: String
        ) {
            // Like appendAll, but returns nothing.
            builder.append(s)
            builder.append(s1)
            builder.append(s2)
        }
        @JvmStatic
        fun getMappedValue(
            s: String,
            map: Map<*, *>
        ): String {
            // The lookup key is `c.c(s)`; a missing key yields the text "null", because toString
            // is called on a nullable value.
            return map[com.mbridge.msdk.config.component.common.util.c.c(s)].toString()
        }
    }
    override fun a(event: e): Boolean {
        return when (kind) {
            // Kind 17 has its own handler; every other kind goes to LogCpt.
            17 -> com.mbridge.msdk.config.component.common.metrics.a.L(event)
            else -> LogCpt.L(event)
        }
    }
    override fun apply(input: Any?): Any? {
        return when (kind) {
            // Kinds 8 to 10 expect an m5 input; any other kind casts the input to a
            // CrashlyticsReport.
            8 -> c3.PADbsg0Pbi6ss0g(input as m5)
            9 -> o3.L(input as m5)
            10 -> com.applovin.impl.sdk.ad.b.QniROf2ySZOTkN3qn8BD(input as m5)
            else -> DataTransportCrashlyticsReportSender.L(input as CrashlyticsReport)
        }
    }
}
