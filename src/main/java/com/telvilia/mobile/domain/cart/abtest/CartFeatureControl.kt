/*
 * Holds string constants in a companion object, one fixed key string per cart experiment or fix,
 * for other code to compare against; the class has no behavior of its own.
 */
package com.telvilia.mobile.domain.cart.abtest

class CartFeatureControl {
    companion object {
        const val REMOVE_MIN_HEIGHT_OF_TITLE     = "ECFS-91043"
        const val HIGHLIGHT_TOTAL_DISCOUNT_V3    = "ECFS-82320"
        const val SOCIAL_PROOF_NUDGE_V3          = "ECFS-96578"
        const val CART_SOON_TO_END_PROMOTION_BANNER     = "ECFS-80529"
        const val CART_DEPRIORITIZE_MAX_70_MESSAGE      = "ECFS-87567"
        const val CART_FILL_TAB                         = "ECFS-92726"
        const val FIX_COUPON_HEADER_IMPRESSION          = "ECFS-90540"
        const val FIX_CART_RLUX_BADGE_FLASH             = "PEQA-56830"
    }
}
