/*
 * Carries what a cart delivery-benefit nudge shows: tooltip, leading image, rich-text title and
 * value, click target, checkbox and toggle controls, logging, gradient background and style. Every
 * property defaults to null, so the payload may leave out any subset.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.LinearGradientBackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.rds.RdsCheckBoxVO
import com.telvilia.mobile.common.dto.rds.RdsToggleVO
import com.telvilia.mobile.common.dto.widget.ClickableInfo
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * The star projection on RichTextItemVO lets title and value mix rich-text items with different
 * type arguments in one list.
 */
data class CartDeliveryBenefitNudgeVO(
    val tooltip: TooltipVO? = null,
    val prefixImage: ImageVO? = null,
    val title: List<RichTextItemVO<*>>? = null,
    val clickableInfo: ClickableInfo? = null,
    val value: List<RichTextItemVO<*>>? = null,
    val checkBox: RdsCheckBoxVO? = null,
    val toggle: RdsToggleVO? = null,
    val logging: LoggingVO? = null,
    val linearGradientBackground: LinearGradientBackgroundVO? = null,
    val style: StyleVO? = null
) : VO
