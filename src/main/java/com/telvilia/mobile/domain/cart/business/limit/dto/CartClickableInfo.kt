/*
 * Holds an optional link with two optional event models: one for normal logging, one for error
 * logging.
 */
package com.telvilia.mobile.domain.cart.business.limit.dto

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

data class CartClickableInfo constructor(
        val link: String? = null,
        val logging: EventModel? = null,
        val errorLogging: EventModel? = null
) : VO
