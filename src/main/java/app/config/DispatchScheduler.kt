/*
 * Holds the shared daemon Timer for periodic dispatch checks.
 */
package app.config

import app.attest.CommonText
import java.util.Timer

class DispatchScheduler(@JvmField val logger: ErrorLogger) {
    val timer = Timer(CommonText.decode(""), true)
}
