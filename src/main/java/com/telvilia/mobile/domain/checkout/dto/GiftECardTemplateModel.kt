/*
 * Four optional strings describing a gift e-card template's colors, image and type. All default to
 * null, so any subset may be given.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

data class GiftECardTemplateModel(
        val backgroundColor: String? = null,
        val templateImage: String? = null,
        val templateType: String? = null,
        val fontColor: String? = null
) : VO
