/*
 * Describes a checkout pay-info nudge with an optional tooltip, leading image, rich-text title and
 * value, checkbox, click info and logging data.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.rds.RdsCheckBoxVO
import com.telvilia.mobile.common.dto.widget.ClickableInfo
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property defaults to null, so PayInfoNudgeVO() is valid. The rich-text lists may be null
 * and may also hold null items, so readers must check both levels.
 */
@SubData(type = "CHECKOUT_PAYINFO_NUDGE")
data class PayInfoNudgeVO (
        val tooltip: TooltipVO? = null,
        val prefixImage: ImageVO? = null,
        val titleExpression: List<RichTextItemVO<*>?>? = null,
        val value: List<RichTextItemVO<*>?>? = null,
        val checkBox: RdsCheckBoxVO? = null,
        val clickableInfo: ClickableInfo? = null,
        val logging: LoggingVO? = null
) : CheckoutSubData(), VO
