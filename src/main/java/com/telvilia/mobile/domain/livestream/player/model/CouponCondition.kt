/*
 * Names the coupon condition strings and sorts a raw condition value. VENDOR_COUPON counts as a
 * condition but not as a subscription.
 */
package com.telvilia.mobile.domain.livestream.player.model

object CouponCondition {
    const val VENDOR_COUPON = "VENDOR_COUPON"
    const val VENDOR_SUBSCRIBE = "VENDOR_SUBSCRIPTION"
    const val NOTIFIED_SUBSCRIPTION = "NOTIFIED_SUBSCRIPTION"
    const val STORE_SUBSCRIPTION = "STORE_SUBSCRIPTION"
    const val CREATOR_SUBSCRIPTION = "CREATOR_SUBSCRIPTION"

    /**
     * Null, blank and NO_CONDITION all count as having no condition.
     */
    fun hasCondition(condition: String?) = !condition.isNullOrBlank() && condition != "NO_CONDITION"

    /**
     * Only the four subscription constants match. Comparison is exact and case-sensitive.
     */
    fun isSubscriptionCondition(condition: String?): Boolean {
        if (condition.isNullOrBlank()) {
            return false
        }
        return (condition == VENDOR_SUBSCRIBE
                || condition == NOTIFIED_SUBSCRIPTION
                || condition == STORE_SUBSCRIPTION
                || condition == CREATOR_SUBSCRIPTION)
    }

}
