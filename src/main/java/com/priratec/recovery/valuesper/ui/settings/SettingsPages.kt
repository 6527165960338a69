package com.priratec.recovery.valuesper.ui.settings

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.FileUriExposedException
import android.provider.Settings
import androidx.core.content.FileProvider
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.common.AppPreferences
import java.io.File
import java.io.IOException

/*
 * The settings screen's list pages (the rows of BaseActionActivity) and what their rows open.
 */

/** "Report a problem": every row opens the feedback screen. */
fun Context.phrases(): List<ActionItem> = listOf(
    ActionItem(1, getString(R.string.issue_scan)),
    ActionItem(2, getString(R.string.issue_recover)),
    ActionItem(3, getString(R.string.issue_other)),
)

/** "How to use": one guide per kind of file; AppPreferences.fileMap names each one's PDF. */
fun Context.guides(): List<ActionItem> = listOf(
    ActionItem(1, getString(R.string.guide_photos)),
    ActionItem(2, getString(R.string.guide_videos)),
    ActionItem(3, getString(R.string.guide_audio)),
    ActionItem(4, getString(R.string.guide_documents)),
)

/** "Other apps": the maker's apps by package; the first two open when installed. */
fun Context.apps(): List<ActionItem> = listOf(
    ActionItem(1, getString(R.string.other_app_1), getString(R.string.other_app_package_1)),
    ActionItem(2, getString(R.string.other_app_2), getString(R.string.other_app_package_2)),
    ActionItem(3, getString(R.string.other_app_3), getString(R.string.other_app_package_3)),
)

/** "Preferences": the app's system settings (1), the language (2) and the legal pages (11 to 13). */
fun Context.preferences(): List<ActionItem> = listOf(
    ActionItem(1, getString(R.string.preference_app_details)),
    ActionItem(2, getString(R.string.preference_language)),
    ActionItem(11, getString(R.string.agreement_usr)),
    ActionItem(12, getString(R.string.agreement_pry)),
    ActionItem(13, getString(R.string.agreement_bbr)),
)

/** "Rate us": its one row asks for a rating. */
fun Context.rate(): List<ActionItem> = listOf(ActionItem(1, getString(R.string.rate_us)))

/** Shows the guide PDF [file] (an asset, copied to the cache) in the phone's PDF viewer. */
fun Activity.openPdf(file: String) {
    val target = File(cacheDir, file)
    try {
        if (!target.exists()) {
            assets.open(file).use { input -> target.outputStream().use { input.copyTo(it) } }
        }
    } catch (e: IOException) {
        target.delete()
        return
    }
    // Falls back to a plain file URI when the FileProvider cannot serve the path
    val uri = try {
        FileProvider.getUriForFile(this, packageName, target)
    } catch (e: IllegalArgumentException) {
        Uri.fromFile(target)
    }
    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    } catch (e: FileUriExposedException) {
    }
}

/** Opens this package's page in the Play Store app, or on the web without it. */
fun String.openInGooglePlay(context: Context) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$this")))
    } catch (e: ActivityNotFoundException) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$this")))
    }
}

/** The system's settings page of this app. */
fun Activity.openApplicationDetailSettings() {
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}

/** The app's language picker (ui.language.LanguageActivity, named until its class is in the build). */
fun Activity.openLanguageSettings() {
    startActivity(Intent().setClassName(this, "com.priratec.recovery.valuesper.ui.language.LanguageActivity"))
}

/** The guides' PDFs (assets) by the guide's id. */
val AppPreferences.fileMap: Map<Long, String>
    get() = mapOf(1L to "guide_photos.pdf", 2L to "guide_videos.pdf", 3L to "guide_audio.pdf", 4L to "guide_documents.pdf")
