/*
 * Pairs add-to-cart data with a follow-up ActionVO and a LoggingVO. Each field defaults to null,
 * so an empty instance can be built.
 */
package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.AddToCartVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class QATCAndNextVO(
    val addToCart: AddToCartVO? = null,

    val nextActionAfterAtc: ActionVO<*>? = null,

    val logging: LoggingVO? = null
) : VO
