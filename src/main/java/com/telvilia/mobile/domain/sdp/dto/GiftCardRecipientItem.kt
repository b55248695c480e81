/*
 * Data holder describing one entry's optional flag, font size, hint text and colour, and two error
 * message lists.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * isOptional is nullable but defaults to false, so readers must handle null as well.
 */
data class GiftCardRecipientItem (
        val isOptional: Boolean? = false,
        val fontSize: Int? = null,
        val hintContent: String? = null,
        val hintColor: String? = null,
        val errorMessage: List<TextAttributeVO>? = null,
        val internationalPhoneNumberErrorMessage: List<TextAttributeVO>? = null
) : DTO
