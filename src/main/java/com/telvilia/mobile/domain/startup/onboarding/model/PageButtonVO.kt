/*
 * Button model for an onboarding page. Every field defaults to null, so an instance can be built
 * with any of them absent.
 */
package com.telvilia.mobile.domain.startup.onboarding.model

import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class PageButtonVO(
    val component: ComponentVO? = null,

    val textExpression: List<TextAttributeVO>? = null,

    val logging: LoggingVO? = null
) : VO
