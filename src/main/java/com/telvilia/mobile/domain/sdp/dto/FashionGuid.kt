/*
 * Bundles a title, an ActionInfo and a SizeDetailVO into one immutable value.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.business.fashionsize.dto.SizeDetailVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

/**
 * All three default to null, and data class equality compares all three.
 */
data class FashionGuid(
        val title: List<TextAttributeVO>? = null,
        val action: ActionInfo? = null,
        val sizeDetail: SizeDetailVO? = null
) : DTO
