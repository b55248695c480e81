/*
 * Holds an alternative-products widget's icon, title parts, product list and exposure logging; the
 * lists are untyped.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO

data class CartAlternativeWidgetData(
    val icon: ImageVO?,
    val title: List<*>?,
    val products: List<*>?,
    val exposureLoggingVO: LoggingVO?
)
