/*
 * Describes a link built from text attribute runs, with an optional after-action type, optional
 * logging events and an optional style.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

data class LinkTextVO(
    val text: List<TextAttributeVO>,
    val afterAction: LinkTextActionType?,
    val loggings: List<EventModel>?,
    val style: StyleVO?
) : VO
