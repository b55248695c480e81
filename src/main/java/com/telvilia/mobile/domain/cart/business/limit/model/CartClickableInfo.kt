/*
 * Value that pairs an optional link with event models for normal and error logging, each null by
 * default.
 */
package com.telvilia.mobile.domain.cart.business.limit.model

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

data class CartClickableInfo(
    val link: String? = null,
    val logging: EventModel? = null,
    val errorLogging: EventModel? = null
) : VO
