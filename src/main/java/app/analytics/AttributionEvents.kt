package app.analytics

import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency

/** The attribution's purchase events (the value optimisation's reports). */
object AttributionEvents {
    @JvmStatic
    fun logPurchase(amount: BigDecimal, currency: Currency, bundle: Bundle) =
        EventLogger.logPurchaseAmount(amount, currency, bundle)
}
