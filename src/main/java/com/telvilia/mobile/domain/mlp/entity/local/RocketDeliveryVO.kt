/*
 * Carries a selected flag, service string, rich text, logging and click URL, every field null by
 * default.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Only selected, serviceWhenSelected and clickUrl are mutable.
 */
data class RocketDeliveryVO(
        var selected: Boolean? = null,
        var serviceWhenSelected: String? = null,
        val textExpression: List<RichTextItemVO<*>>? = null,
        val logging: LoggingVO? = null,
        var clickUrl: String? = null,
) : VO
