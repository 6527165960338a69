// Stand-in for the store's billing service (Google Play Billing, which is not served on Maven
// Central; the app reaches it only through billing.BillingState). It knows of no purchase: every
// query answers that the user has bought nothing.
package billing

object BillingService {
    /** The user's active purchases (product ids): none. */
    fun activePurchases(): List<String> = emptyList()
}
