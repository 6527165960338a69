package billing

/**
 * The user's purchase, as the screens check it ([status]): active while the billing service lists
 * an active purchase. Asked anew at each check.
 */
object BillingState {
    @JvmField
    val status = Status()

    class Status {
        /** Whether the user has an active purchase. */
        fun isActive(): Boolean = BillingService.activePurchases().isNotEmpty()
    }
}
