/*
 * Describes the skip button of an onboarding page as optional component data, rich-text label
 * items and a trailing image.
 */
package com.telvilia.mobile.domain.startup.onboarding.model

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Logging data is untyped here, so whoever reads it must check its type before use.
 */
data class SkipButtonVO(
    val component: ComponentVO? = null,
    val textExpression: List<RdsTextRichTextItemVO>? = null,
    val endImage: ImageVO? = null,
    val logging: Any? = null
) : VO
