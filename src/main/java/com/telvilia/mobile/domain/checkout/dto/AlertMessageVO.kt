/*
 * Carries an alert message as an optional icon, a list of text attributes and logging event
 * models.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so any of them may be left out.
 */
data class AlertMessageVO(
        val icon: ImageVO? = null,
        val text: List<TextAttributeVO>? = null,
        val loggings: List<EventModel>? = null,
) : VO
