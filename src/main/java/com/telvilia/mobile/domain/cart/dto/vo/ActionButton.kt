/*
 * Holds the data behind one cart action button: the button row to show, the post data and landing
 * URL it uses, its logging, a click-purchase logging flag, recommendation info and a margin.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.cart.dto.CartButtonRow
import com.telvilia.mobile.foundation.dto.VO

/**
 * Only button is a var, so it can be swapped after construction. Every field has a null or false
 * default, so an instance with no arguments is valid.
 */
data class ActionButton(
        var button: CartButtonRow? = null,
        val postData: Map<String?, Any?>? = null,
        val landingUrl: String? = null,
        val logging: LoggingVO? = null,
        val needClickPurchaseLogging: Boolean = false,
        val recommendationInfo: InterstitialLandingInfo? = null,
        val margin: MarginVO? = null
) : VO
