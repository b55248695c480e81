/*
 * Holds a carousel widget's icon, title parts, exposure logging and an entity list that stays
 * reassignable.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO

data class CartAlternativeCarouselWidgetData(
    val icon: ImageVO?,
    val title: List<*>?,
    var entityList: List<*>?,
    val exposureLoggingVO: LoggingVO?
)
