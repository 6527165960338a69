package app.analytics.payload

import app.core2.TextStyle

// The session config's DES key and app id under the names ReportSender reads them by
// (BaseRequestClient reads them as fontStyle and fontWeight).

val TextStyle.encryptKey: String?
    get() = fontStyle

val TextStyle.appId: String?
    get() = fontWeight

// The device identifiers under the getter names the report clients call.

fun ads.util.DeviceInfo.getHashedDeviceId(): String = hashedDeviceId

fun ads.util.DeviceInfo.getAfUserId(): String = afUserId

fun ads.util.DeviceInfo.getAndroidId(): String = androidId

fun ads.util.DeviceInfo.getScreenResolution(): String = screenResolution
