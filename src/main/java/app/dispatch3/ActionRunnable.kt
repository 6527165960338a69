/*
 * Bundles a target and two arguments into a Runnable and, when run, makes one of ten calls chosen
 * by id. For each call it casts type, width and height to the types that call needs. The three
 * fields stay typed as Any so one class serves every branch. Callers must pair each id with
 * matching argument types, or run fails with a ClassCastException.
 */
package app.dispatch3

import Pritatra.GeneralUtils
import app.work2.FileSelectionListener

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Rect
import android.view.View
import android.webkit.WebView

import androidx.fragment.app.a65QJSWP_2
import androidx.work.impl.WorkDatabase

import com.applovin.impl.b
import com.applovin.impl.i
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.h
import com.applovin.impl.q8
import com.applovin.impl.s8
import com.applovin.impl.sdk.network.e
import com.applovin.impl.x4
import com.applovin.impl.y1
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinPostbackListener
import com.smartdigimkt.e2.d_2
import com.smartdigimkt.i2.a
import com.thinkup.core.common.md.o.d.o
import com.thinkup.core.common.md.o.d0

class ActionRunnable(
    val type: Any,
    val id: Int,
    val width: Any,
    val height: Any
) : Runnable {

    /**
     * Takes height as the second argument and id as the third, then reorders them into the primary
     * constructor.
     */
    constructor(type: Any, height: String, id: Int, width: Any) : this(type, id, width, height)

    override fun run() {
        // Each branch reads the three fields with its own meaning. For example, branch 5 uses type
        // as the WebView, while most others use type as the receiver.
        when (id) {
            0 -> {
                val adapter = width as d_2
                val query = height as String
                (type as a).b(adapter, query)
            }

            1 -> {
                // Ensure width is an Android View
                val view = width as View
                // Ensure height is a Rect
                val lastInEpicenterRect = height as Rect
                a65QJSWP_2.kdA1R(view, lastInEpicenterRect)
            }

            2 -> {
                val maxAdapter = width as com.applovin.impl.mediation.ads.a.a_2
                // height is i
                val listener = height as i
                // type is MaxAdViewImpl
                MaxAdViewImpl.Hi(type as MaxAdViewImpl, maxAdapter, listener)
            }

            3 -> {
                val params = width as MaxAdapterResponseParameters
                val activity = height as Activity
                // type is h
                h.ADPZMsL1yqnQfSJzut(type as h, params, activity)
            }

            4 -> {
                val request = width as e
                val listener = height as AppLovinPostbackListener
                // type is q8
                q8.Hi(type as q8, request, listener)
            }

            5 -> {
                val adState = width as x4
                val webView = type as WebView
                val url = height as String
                // In this branch the receiver is not type: the WebView, the URL and the state are
                // all passed as arguments to a static call.
                s8.L(webView, url, adState)
            }

            6 -> {
                val adItem = width as b
                val adState = height as x4
                y1.L(type as y1, adItem, adState)
            }

            7 -> {
                val appInfo = width as d0
                val listener = height as d0.d_2
                o.L(type as o, appInfo, listener)
            }

            8 -> {
                val id = width as FileSelectionListener
                val tags = height as String
                val dao = type as WorkDatabase
                // Looks up the entries for the given string through the database's accessor and
                // cancels each one recursively with the listener. An empty result cancels nothing.
                for (tag in dao.GcRDs().QSRlMAQDb(tags)) {
                    GeneralUtils.cancelWorkRecursively(id, tag)
                }
            }

            else -> {
                val listener = width as SharedPreferences.OnSharedPreferenceChangeListener
                val keys = height as String
                (type as com.smartdigimkt.c4.b).a(listener, keys)
            }
        }
    }
}
