/*
 * Defines the string identifiers for DCO view kinds and a values array of the recognized ones. The
 * identifiers are compile-time string constants, so matching a type against them is plain string
 * equality.
 */
package com.telvilia.mobile.ads.dco.ui.model

import androidx.annotation.Keep

@Keep
object DcoViewType {
    const val Z_STACK = "Z_STACK"
    const val H_STACK = "H_STACK"
    const val V_STACK = "V_STACK"
    const val LABEL = "LABEL"
    const val RICH_LABEL = "RICH_LABEL"
    const val IMAGE = "IMAGE"
    const val IMAGE_SLIDE = "IMAGE_SLIDE"
    const val VIDEO_PLAYER = "VIDEO_PLAYER"
    const val STAR_RATING = "STAR_RATING"
    const val PRODUCT_INFO = "PRODUCT_INFO"
    const val CHECKBOX = "CHECKBOX"
    const val BUTTON = "BUTTON"
    const val ADS_ADD_TO_CART_BUTTON = "ADS_ADD_TO_CART_BUTTON"
    const val HORIZONTAL_PROGRESS_BAR = "HORIZONTAL_PROGRESS_BAR"
    const val RDS_TABS = "RDS_TABS"
    const val RDS_IMAGE_TAB = "RDS_IMAGE_TAB"
    const val H_SCROLLABLE_STACK = "H_SCROLLABLE_STACK"
    const val REVIEW_SUMMARY = "REVIEW_SUMMARY"

    // BTC 관련
    const val BTC_RDS_CHECK_BOX = "BTC_RDS_CHECK_BOX"
    const val BTC_DELIVERY_FEE_SEC = "BTC_DELIVERY_FEE_SEC"

    /**
     * UnKnown is left out of values, so a check against values never matches it.
     */
    const val UnKnown = "UnKnown"

    /**
     * Holds every type above except VIDEO_PLAYER and UnKnown, in its own order rather than
     * declaration order.
     */
    val values: Array<String> = arrayOf(
        V_STACK,
        H_STACK,
        Z_STACK,
        BUTTON,
        LABEL,
        RICH_LABEL,
        IMAGE,
        IMAGE_SLIDE,
        STAR_RATING,
        CHECKBOX,
        ADS_ADD_TO_CART_BUTTON,
        HORIZONTAL_PROGRESS_BAR,
        RDS_TABS,
        RDS_IMAGE_TAB,
        H_SCROLLABLE_STACK,
        REVIEW_SUMMARY,
        PRODUCT_INFO,
        BTC_RDS_CHECK_BOX,
        BTC_DELIVERY_FEE_SEC
    )
}
