/*
 * Wraps one target object and implements several unrelated callback interfaces, each by casting
 * target to the type that override expects and passing the call on. Which interface is used
 * therefore decides what target must be: a RecoverFileListFragment, a BaseATActivity, a Context, a
 * String, a Long, a CurveParameters, the receiving J4GIKLq_2 view or an AnalyticsDeferredProxy. A
 * mismatched target is not caught when the object is built, only when the override runs and its
 * cast throws. No state is kept apart from target.
 */
package Belrelin

import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.appcompat.widget.J4GIKLq_2
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import colorspace.CurveFunction
import colorspace.CurveParameters
import com.applovin.impl.w3
import com.applovin.impl.y3
import com.facebook.internal.ADPZMsL1yqnQfSJzut_2
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.priratec.recovery.valuesper.R
import com.smartdigimkt.q.f
import com.smartdigimkt.r1.a
import com.smartdigimkt.sdk.basead.ui.BaseATActivity
import errorreport.ErrorReport
import framework.FrameworkDatabaseHelper
import instrument.ReportFiles
import app.detail.RecoverFileListFragment
import selection.SelectionLimiter
import db.helper.DatabaseHelper

class ObjectBridge(val target: Any) : a, SelectionLimiter.OnLimitReachedListener, ADPZMsL1yqnQfSJzut_2.L_2,
    DatabaseHelper.OpenFactory, CurveFunction, w3.b, BreadcrumbSource {
    override fun onLimitReached() {
        val fragment = target as RecoverFileListFragment
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // limit fires, so the toast is shown only from an attached fragment.
        Toast.makeText(fragment.requireContext(), R.string.jg, Toast.LENGTH_SHORT).show()
    }

    override fun a(message: String, report: f): Boolean {
        val activity = target as BaseATActivity
        return activity.b(message, report)
    }

    override fun create(configuration: DatabaseHelper.OpenConfig): DatabaseHelper {
        val context = target as Context
        // A missing callback fails fast with IllegalArgumentException before any helper is built.
        val callback = configuration.callback
            ?: throw IllegalArgumentException(
                "Must set a callback to create the configuration."
            )
        val name = configuration.name
        // Both a null name and an empty name are rejected the same way.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that"
                        + " uses the no backup directory."
            )
        }
        DatabaseHelper.OpenConfig(context, name, callback, true, true)
        // The returned helper is built from the target context and the checked name and callback,
        // with both boolean arguments set to true.
        return FrameworkDatabaseHelper(context, name, callback, true, true)
    }

    override fun AWoM(limit: Boolean) {
        // Here target is the raw report text; nothing happens unless limit is true.
        val message = target as String
        if (limit) {
            try {
                val result = ErrorReport(message)
                // The report is written to ReportFiles under its own fileName only when both
                // errorMessage and timestamp were parsed as non-null; any exception from parsing
                // or writing is caught, so a failure leaves no file and throws nothing.
                if (((result.errorMessage != null) && result.timestamp != null)) {
                    ReportFiles.write(result.fileName, result.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun a(x: Any?): Any? {
        // Both target and x must be Longs; a null or non-Long x fails the cast before y3.AWoM is
        // reached.
        return y3.AWoM(target as Long, x as Long)
    }

    // Linear below d * c, power curve above
    override fun evaluate(x: Double): Double {
        val spline = target as CurveParameters
        val a = spline.a
        val d = spline.d
        val c = spline.c
        // Worked example with a=1, b=0, c=0.5, d=0.2, e=0, f=0 and gamma=2: the split is at 0.1,
        // so x=0.04 gives 0.04/0.5=0.08, and x=0.25 gives sqrt(0.25)=0.5; x exactly at d*c takes
        // the power branch.
        return if (x >= d * c) {
            (Math.pow(x - spline.e, 1.0 / spline.gamma) - spline.b) / a
        } else {
            (x - spline.f) / c
        }
    }

    fun snp(inputContentInfo: CommittedContent, flags: Int, opts: Bundle?): Boolean {
        var opts = opts
        val sdkInt = Build.VERSION.SDK_INT
        // Flag 1 asks for a read permission grant on the content URI
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfo.impl.requestPermission()
            } catch (e: Exception) {
                return false // return false if failed
            }
            val inputContentInfoProvider = inputContentInfo.impl.getInputContentInfo() as Parcelable
            // The caller's bundle is copied, not modified, and a null bundle becomes a new empty
            // one, so the added extra never leaks back to the caller.
            opts = if (opts == null) Bundle() else Bundle(opts)
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoProvider)
        }
        val impl = inputContentInfo.impl
        val clip = ClipData(
            inputContentInfo.impl.getDescription(),
            ClipData.Item(impl.getContentUri())
        )
        // Source 2: the content comes from the input method
        val builder: ContentInfoCompat.AWoM_2
        // Both branches give the same clip and source; API 31 and up uses the platform-backed
        // builder, while older releases fill the compat builder's fields directly.
        if (sdkInt >= 31) {
            builder = ContentInfoCompat.L_2(clip, 2)
        } else {
            val compatBuilder = ContentInfoCompat.Hi_3()
            builder = compatBuilder
            compatBuilder.L = clip
            compatBuilder.AWoM = 2
        }
        builder.L(impl.getLinkUri())
        builder.setExtras(opts)
        // performReceiveContent returns the part of the content that was not consumed, so true
        // means the target view took all of it.
        return ViewCompat.performReceiveContent(target as J4GIKLq_2, builder.build()) == null
    }

    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        // The handler, possibly null, is passed with the target proxy to the static Hi.
        AnalyticsDeferredProxy.Hi(target as AnalyticsDeferredProxy, handler)
    }
}
