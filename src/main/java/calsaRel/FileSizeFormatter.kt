/*
 * Turns byte counts into size labels in three ways: the platform formatter upper-cased,
 * whole-number bands stepping by 1024 with a decoded suffix, and a fractional scale by byteUnit
 * whose format and unit strings come from AttestationHelper.decode and are joined by
 * joinValueAndUnit. The only shared state is byteUnit, which is fixed when the object first loads.
 */
package calsaRel

import android.content.Context
import android.os.Build
import android.text.format.Formatter

import app.attest.AttestationHelper

import java.util.Locale

/** Sizes of files as the lists show them. */
object FileSizeFormatter {

@JvmStatic
fun formatSize(context: Context, size: Long): String {
    // Locale.ROOT keeps the upper-casing the same on every device locale.
    return Formatter.formatFileSize(context, size).uppercase(Locale.ROOT)
}

@JvmStatic
fun formatBytes(bytes: Long): String = when {
    // Below 1024 the bare count is returned with no suffix, and negative counts also land here.
    bytes < 1024 -> "$bytes"
    // Integer division truncates: 1536 bytes gives 1.
    bytes < 1024 * 1024 -> "${bytes / 1024}${AttestationHelper.decode("")}"
    bytes < 1024 * 1024 * 1024 -> "${bytes / (1024 * 1024)}${AttestationHelper.decode("")}"
    else -> "${bytes / (1024 * 1024 * 1024)}${AttestationHelper.decode("")}"
}

// Divisor used by formatScaled: 1024 up to API 24, 1000 above.
@JvmField
val byteUnit = if (Build.VERSION.SDK_INT <= 24) 1024 else 1000

@JvmStatic
fun formatScaled(bytes: Long): String {
    // Each nested level divides once more, so with byteUnit 1000 a count of 2,500,000 becomes
    // 2500, then 2.5, and takes the second branch.
    var remaining = bytes / byteUnit.toFloat()
    val (value, unit) = when {
        // Counts below byteUnit come here as a fraction: 500 bytes gives 0.5.
        remaining < byteUnit -> String.format(AttestationHelper.decode("") + "", remaining) to AttestationHelper.decode("")
        else -> {
            remaining /= byteUnit
            when {
                remaining < byteUnit -> String.format(AttestationHelper.decode("") + "", remaining) to AttestationHelper.decode("")
                else -> {
                    remaining /= byteUnit
                    when {
                        remaining < byteUnit -> String.format(AttestationHelper.decode("") + "", remaining) to AttestationHelper.decode("")
                        else -> {
                            // Reached at byteUnit to the fourth power bytes and above, after a
                            // fourth division.
                            String.format(AttestationHelper.decode("") + "", remaining / byteUnit) to AttestationHelper.decode("")
                        }
                    }
                }
            }
        }
    }
    return joinValueAndUnit(value, unit)
}

/** A formatted number and its unit, as one label. */
@JvmStatic
fun joinValueAndUnit(value: String, unit: String): String = value + unit
}
