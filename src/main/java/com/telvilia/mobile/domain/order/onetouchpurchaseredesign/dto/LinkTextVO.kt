/*
 * Pairs a non-nullable list of text segments with an optional follow-up action type and an
 * optional logging event model.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.order.dto.LinkTextActionType
import com.telvilia.mobile.foundation.dto.VO

data class LinkTextVO(
        val text: List<TextAttributeVO>,
        val afterAction: LinkTextActionType?,
        val logging: EventModel?
): VO
