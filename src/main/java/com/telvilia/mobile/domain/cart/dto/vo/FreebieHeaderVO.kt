/*
 * Holds header contents alongside logging event models, and either list may be null.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.cart.dto.HeaderContent
import com.telvilia.mobile.foundation.dto.VO

data class FreebieHeaderVO (
    val contents: List<HeaderContent>?  = null,
    val loggings: List<EventModel>? = null
): VO
