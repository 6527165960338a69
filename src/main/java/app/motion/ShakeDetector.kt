/*
 * Turns accelerometer readings into shake notifications. Each event's three axis values are
 * divided by standard gravity, their vector magnitude is computed, and the attached listener is
 * invoked when that magnitude passes a fixed threshold. Both callbacks return at once when
 * CrashReporter reports this instance, and any throwable goes to CrashReporter instead of escaping
 * into the sensor framework.
 */
package app.motion

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import app.diagnostics.CrashReporter

class ShakeDetector : SensorEventListener
{
    @JvmField
    var listener: com.applovin.impl.privacy.cmp.L_2? = null

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashReporter.isReported(this)) return
        try {
        } catch (throwable: Throwable) {
            CrashReporter.report(this, throwable)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashReporter.isReported(this)) return
        try {
            val l = listener
            if (l != null) {
                val gX = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
                val gY = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
                val gZ = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()

                // A device lying still reads about (0, 0, 1) g, so the magnitude is 1.0, well
                // under 2.3. A jolt of (2, 1, 1) g gives about 2.45 and fires.
                val gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ)

                // Shake threshold
                if (gForce > 2.3) {
                    l.L()
                }
            }
        } catch (throwable: Throwable) {
            CrashReporter.report(this, throwable)
        }
    }
}
