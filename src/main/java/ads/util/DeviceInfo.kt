/*
 * Supplies device identifiers and display data, caching the AppsFlyer ID and a hashed device ID in
 * preferences so later reads return the stored value.
 */
package ads.util

import app.analytics.Preference
import android.os.Build
import android.provider.Settings
import com.appsflyer.AppsFlyerLib
import com.priratec.recovery.valuesper.helper.AppGlobals
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 类说明: 设备信息
 */
object DeviceInfo {

    /**
     * 获取 AF_ID
     */
    val afUserId: String
        get() {
            val preference = Preference("spAfUserId", "")

            val textStyle = AppGlobals.getInstance().currentSession
            val locale = textStyle?.locale
            // The AppsFlyer ID is fetched only when the current session has a non-empty locale and
            // nothing is stored yet; otherwise the stored value, possibly empty, is returned.
            if (!locale.isNullOrEmpty()) {
                val read = preference.read("", "spAfUserId") as String
                if (read.isEmpty()) {
                    val uid =
                        AppsFlyerLib.getInstance()
                            .getAppsFlyerUID(AppGlobals.getInstance().application)
                    // A null UID is stored as an empty string, so the next read tries again.
                    preference.write(uid ?: "", "spAfUserId")
                }
            }
            return preference.read("", "spAfUserId") as String
        }

    /**
     * 获取设备的分辨率
     */
    val screenResolution: String
        get() {
            val displayMetrics =
                AppGlobals.getInstance()
                    .application.resources.displayMetrics
            // Height comes first: a 1080 by 2400 portrait display gives "2400*1080".
            return "${displayMetrics.heightPixels}*${displayMetrics.widthPixels}"
        }

    /**
     * 获取 android id
     */
    val androidId: String
        get() {
            return Settings.System.getString(
                AppGlobals.getInstance()
                    .application.contentResolver, "android_id"
            ) ?: ""
        }

    /**
     * 获取 md5 的 android id 与 brand 和 model
     */
    val hashedDeviceId: String
        get() {

            val pref = Preference("spUserId", "")

            // A stored non-empty ID is returned at once, so the hash is computed only until a
            // non-empty value is stored.
            if ((pref.read("", "spUserId") as String).isNotEmpty()) return pref.read("", "spUserId") as String

            var userId = ""
            try {
                val deviceCode = androidId + (Build.BRAND ?: "") + (Build.MODEL ?: "")
                val messageDigest = MessageDigest.getInstance("MD5")
                val byteArray = messageDigest.digest(deviceCode.toByteArray())

                val stringBuffer = StringBuffer()
                for (byteValue in byteArray) {
                    // Masking with 255 drops sign extension and single digits get a leading zero,
                    // so byte -1 gives "ff" and byte 10 gives "0a", always two lowercase hex
                    // characters per byte.
                    val tmp = Integer.toHexString(byteValue.toInt() and 255)
                    if (tmp.length < 2) {
                        stringBuffer.append("0$tmp")
                    } else {
                        stringBuffer.append(tmp)
                    }
                }

                userId = stringBuffer.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }

            pref.write(userId, "spUserId")

            return pref.read("", "spUserId") as String
        }
}
