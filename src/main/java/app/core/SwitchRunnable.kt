/*
 * Packs several deferred calls into one Runnable: the opcode picks a branch, and owner, firstArg
 * and secondArg are cast to the types that branch expects. Branch 0 completes a
 * CallbackToFutureAdapter completer with a computation's result unless an AtomicBoolean is already
 * set. Branches 1 to 7 forward the three values to static helpers, and every other opcode runs a
 * two-step login callback.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.auth.AuthException
import com.applovin.impl.a1
import com.applovin.impl.k4
import com.applovin.impl.mediation.h
import com.applovin.impl.sdk.ad.b
import com.applovin.impl.sdk.n
import com.applovin.impl.sdk.o
import com.applovin.impl.w0
import com.applovin.impl.x4
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function0

class SwitchRunnable(
    val owner: Any?,
    val opcode: Int,
    val firstArg: Any?,
    val secondArg: Any?

) : Runnable {

    override fun run() {
        // Each cast throws ClassCastException if the constructor arguments do not match the types
        // the opcode's branch expects.
        when (opcode) {
            0 -> {
                val mCompleter = firstArg as CallbackToFutureAdapter.Completer<Any?>
                val computation = secondArg as Function0<*>
                val flag = owner as AtomicBoolean
                // When the flag is set, the computation never runs and this branch leaves the
                // completer as it is.
                if (!flag.get()) {
                    try {
                        // Any Throwable from the computation, errors included, becomes the
                        // future's exception instead of leaving run().
                        mCompleter.set(computation.invoke())
                    } catch (e: Throwable) {
                        mCompleter.setException(e)
                    }
                }
            }
            1 -> a1.L(owner as a1, firstArg as w0, secondArg as Activity)
            2 -> k4.PADbsg0Pbi6ss0g(owner as k4, firstArg as View, secondArg as List<*>)
            3 -> h.NFEq(owner as h, firstArg as String, secondArg as Runnable)
            4 -> h.AWoM(owner as h, firstArg as MaxAdapterResponseParameters, secondArg as Activity)
            5 -> n.L(owner as n, firstArg as b, secondArg as Context)
            6 -> o.L(owner as o, firstArg as Long, secondArg)
            7 -> x4.Nns(owner as x4, firstArg as Executor, secondArg as x4.b)
            else -> {
                // Any opcode outside 0 to 7, negative ones included, lands here. If either call
                // throws AuthException, gMAa runs again with a null Bundle and the error.
                val themedInflater = owner as com.facebook.login.AWoM_2
                val request = firstArg as com.facebook.login.gMAa_2.AWoM_2
                val extras = secondArg as Bundle
                try {
                    themedInflater.ylgpq7LWQ1pi8m(request, extras)
                    themedInflater.gMAa(request, extras, null)
                } catch (error: AuthException) {
                    themedInflater.gMAa(request, null, error)
                }
            }
        }
    }
}
