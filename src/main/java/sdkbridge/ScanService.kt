package sdkbridge

import android.app.Activity
import sdk.config.ChoiceListener
import sdk.config.DialogState

/** The start's ad when the SDKs are not ready: none can be had until they have started. */
object ScanService {
    @JvmStatic
    fun attest(router: DialogState, activity: Activity, placement: String): ChoiceListener? = null
}
