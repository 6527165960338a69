/*
 * Implements four callback interfaces in one class, with classId choosing what AWoM does; the
 * other overrides ignore classId and forward to fixed calls. When AWoM gets true, it runs one
 * start-up block for classId 4 and another for every other id. Each block is skipped when
 * CrashReporter.isReported is true for its class. Any Throwable a block raises goes to
 * CrashReporter.report instead of reaching the caller. The companion object holds stateless string
 * and hash helpers built on StringBuilder.
 */
package Pritatra

import telemetry.Telemetry

import android.os.Parcel
import android.text.Editable

import app.diagnostics.CrashReporter
import features.FeatureTracker
import app.notify.util.Mapper
import app.notify.StepSource
import app.remote.Outcome

import com.applovin.impl.c3
import com.applovin.impl.m5
import com.facebook.appevents.vZlouKt_2
import com.facebook.internal.ADPZMsL1yqnQfSJzut_2
import com.facebook.internal.kOJ_2
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.material.textfield.TextInputLayout

class TypedCallback(@JvmField val classId: Int) :
    ADPZMsL1yqnQfSJzut_2.L_2,
    StepSource,
    TextInputLayout.LengthCounter,
    Mapper {

    companion object {
        /**
         * Int arithmetic wraps on overflow: "ab" (hash 3105) with offset 1 and multiplier 31 gives
         * 96286.
         */
        @JvmStatic
        fun hashCombineString(value: String, offset: Int, multiplier: Int): Int {
            return (value.hashCode() + offset) * multiplier
        }

        @JvmStatic
        fun readWrapper(parcel: Parcel): IObjectWrapper? {
            val wrapper =
                IObjectWrapper.Stub.asInterface(
                    parcel.readStrongBinder(),
                )
            parcel.recycle()
            return wrapper
        }

        @JvmStatic
        fun joinWithCapacity(capacity: Int, first: String, second: String): String {
            return StringBuilder(capacity)
                .append(first)
                .append(second)
                .toString()
        }

        // Cuts startIndex characters from the front and endTrim characters from the back.
        @JvmStatic
        fun dropSuffix(
            endTrim: Int,
            startIndex: Int,
            text: String,
        ): String {
            // Throws when startIndex exceeds length minus endTrim; "abcdef" with startIndex 1 and
            // endTrim 2 gives "bcd".
            return text.substring(
                startIndex,
                text.length - endTrim,
            )
        }

        @JvmStatic
        fun appendLongChar(
            builder: StringBuilder,
            value: Long,
            suffix: Char,
        ): String {
            // Appends to the caller's builder and returns its whole contents, not just the new
            // part; appendAll below works the same way with a Boolean.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun concat3(
            capacity: Int,
            first: String,
            second: String,
            third: String,
        ): String {
            return StringBuilder(capacity)
                .append(first)
                .append(second)
                .append(third)
                .toString()
        }

        @JvmStatic
        fun hashCombineLong(
            offset: Int,
            multiplier: Int,
            value: Long,
        ): Int {
            // Long.hashCode folds the high and low 32 bits together, so 1L shl 32 and 1L both hash
            // to 1 before offset and multiplier are applied.
            return (value.hashCode() + offset) * multiplier
        }

        @JvmStatic
        fun appendAll(
            builder: StringBuilder,
            flag: Boolean,
            suffix: String,
        ): String {
            builder.append(flag)
            builder.append(suffix)
            return builder.toString()
        }
    }

    override fun AWoM(enabled: Boolean) {
        // For classId 4, Telemetry.instance is read whatever enabled is; the rest of that block
        // runs only when enabled is true.
        when (this.classId) {
            4 -> {
                // Static reads below only load the classes they touch.
                val telemetry =
                    Telemetry.instance
                if (enabled) {
                    val appEventsMarker = vZlouKt_2.L
                    if (!CrashReporter.isReported(vZlouKt_2::class.java)) {
                        try {
                            val settings =
                                kOJ_2.L
                            // Adds a new gMAa_2 to a collection held on kOJ_2 before Nns is
                            // called.
                            kOJ_2.he41V68FLB4ICETsPDPS.add(com.facebook.appevents.gMAa_2())
                            kOJ_2.Nns()
                        } catch (error: Throwable) {
                            CrashReporter.report(
                                vZlouKt_2::class.java,
                                error,
                            )
                        }
                    }
                }
            }
            else ->
                if (enabled) {
                    // Every classId other than 4 takes this branch and does nothing when enabled
                    // is false.
                    val tracker =
                        FeatureTracker.instance
                    if (!CrashReporter.isReported(FeatureTracker::class.java)) {
                        try {
                            // The flag is set before start is called, so it stays true even if
                            // start throws.
                            FeatureTracker.enabled = true
                            FeatureTracker.instance.start()
                        } catch (error: Throwable) {
                            CrashReporter.report(
                                FeatureTracker::class.java,
                                error,
                            )
                        }
                    }
                }
        }
    }


    override fun nextStep(i: Int): Outcome {
        // Grants every step, wrapping the given value unchanged.
        return Outcome.Granted(i)
    }

    override fun apply(obj: Any?): Any? {
        // The cast accepts null, but an object of any other type throws ClassCastException.
        return c3.kdA1R(obj as m5?)
    }

    override fun countLength(editable: Editable?): Int {
        return TextInputLayout.AWoM(editable)
    }
}
