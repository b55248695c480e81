/*
 * Describes a checkbox with a fixed url and a mutable rich-text label, logging data and checked
 * flag, whose null state differs from false.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class MlpCheckBoxInfoVO(
        val url: String? = null,
        var textExpression: List<RichTextItemVO<*>>? = null,
        var checked: Boolean? = null,
        var logging: LoggingVO? = null
): VO
