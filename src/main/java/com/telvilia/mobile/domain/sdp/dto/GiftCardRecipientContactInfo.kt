/*
 * Immutable data holder bundling a tip title made of text attributes, an action button, a
 * background colour string, a border and logging data, marked as a DTO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * All five properties are nullable and default to null, so an instance may be built with any
 * subset of them.
 */
data class GiftCardRecipientContactInfo (
        val tipTitle: List<TextAttributeVO>? = null,
        val actionTitle: TextButtonVO? = null,
        val backgroundColor: String? = null,
        val border: BorderVO? = null,
        val logging: LoggingVO? = null
) : DTO
