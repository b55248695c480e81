/*
 * Groups a countdown value with rich-text prefix and suffix titles, timer text, style and logging
 * data.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * countDownMillis alone has no default, so callers must pass it even when null; only
 * localTimeTextItem can be reassigned after construction.
 */
data class MlpPromotionTimerVO(
        val countDownMillis: Long?,
        val prefixTitle: List<RichTextItemVO<*>>? = null,
        val suffixTitle: List<RichTextItemVO<*>>? = null,
        val timerText: List<TextAttributeVO>? = null,
        val timerStyle: MlpPromotionTimerStyleVO? = null,
        val logging: LoggingVO? = null,
        var localTimeTextItem: RdsTextRichTextItemVO? = null
): VO
