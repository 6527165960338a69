package app.events2

import app.core3.AppServices
import app.services.AttestationCallback

/** The ad log as the custom bidding reaches it ([syncManager]: the ad records, null before the start). */
object Analytics2 {
    @JvmField
    val instance: Analytics2 = this

    val syncManager: AttestationCallback? get() = AppServices.instance.logger
}
