// Stand-in for Google Play Billing, which is not available here. Every purchase is answered as
// not paid; only a test's own setPurchase call changes the answer.
package billing

import android.app.Activity

object BillingStandIn {
    enum class Purchase { NONE, PENDING, PURCHASED }

    private var answer = Purchase.NONE

    /** For tests: the answer of the next purchase flows. */
    @JvmStatic
    fun setPurchase(purchase: Purchase) {
        answer = purchase
    }

    /** Runs the "remove ads" purchase flow from activity and answers with its state. */
    @JvmStatic
    fun purchase(activity: Activity, onResult: (Purchase) -> Unit) {
        onResult(answer)
    }
}
