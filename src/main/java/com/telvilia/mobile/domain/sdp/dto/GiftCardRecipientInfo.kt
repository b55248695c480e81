/*
 * Data holder grouping a selection flag, a title, a contact block, two GiftCardRecipientItem
 * entries (person and telephone), an optional section and logging data.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Only selected is non-null, defaulting to false; every other property defaults to null when
 * omitted.
 */
data class GiftCardRecipientInfo (
        val selected: Boolean = false,
        val title: List<TextAttributeVO>? = null,
        val contact: GiftCardRecipientContactInfo? = null,
        val person: GiftCardRecipientItem? = null,
        val telephone: GiftCardRecipientItem? = null,
        val optionalSection: GiftCardOptionalSection? = null,
        val logging: LoggingVO? = null
) : DTO
