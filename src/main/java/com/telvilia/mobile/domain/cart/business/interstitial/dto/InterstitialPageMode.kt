/*
 * Enumerates the interstitial page modes and maps a possibly null string to one of them, falling
 * back to NORMAL for anything unrecognized.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import kotlin.jvm.JvmStatic

/**
 * The constructor argument is not stored as a property, so the string given to each constant is
 * not kept.
 */
enum class InterstitialPageMode(interstitialPageMode: String = "checkout") {
    UNDER_THRESHOLD_CHECKOUT("UNDER_THRESHOLD_CHECKOUT"),
    UNDER_THRESHOLD_DIRECT_BUY("UNDER_THRESHOLD_DIRECT_BUY"),
    ROCKET_CHECKOUT("ROCKET_CHECKOUT"),
    OVER_THRESHOLD_ROCKET_DIRECT_BUY("OVER_THRESHOLD_ROCKET_DIRECT_BUY"),
    COMMON_INTERSTITIAL("COMMON_INTERSTITIAL"),
    NORMAL("CHECKOUT");

    companion object {
        @JvmStatic
        fun get(value: String?): InterstitialPageMode = find(value)

        /**
         * Matching is exact against constant names. "NORMAL" yields NORMAL, while "CHECKOUT",
         * "rocket_checkout" or null fall through to NORMAL, so valueOf never throws here.
         */
        fun find(value: String?): InterstitialPageMode {
            when (value) {
                "UNDER_THRESHOLD_CHECKOUT",
                "UNDER_THRESHOLD_DIRECT_BUY",
                "ROCKET_CHECKOUT",
                "OVER_THRESHOLD_ROCKET_DIRECT_BUY",
                "COMMON_INTERSTITIAL",
                "NORMAL" -> return valueOf(value)
            }
            return NORMAL
        }
    }
}
