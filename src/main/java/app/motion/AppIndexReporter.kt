/*
 * Handles ScanViewModel's onIndexed callback by passing an APP_EVENTS message, tagged with
 * AttributionPrefs' tag, to an external logging helper.
 */
package app.motion

import common.LogCategory
import common.FileEmptyStateObserver
import common.ScanViewModel

import com.facebook.internal.iO7YrbIOSe3B_2

class AppIndexReporter : ScanViewModel.Callback {
    override fun onIndexed(it: FileEmptyStateObserver) {
        iO7YrbIOSe3B_2.L_2.L(LogCategory.APP_EVENTS, AttributionPrefs.getTag(), "App index sent to FB!")
    }
}
