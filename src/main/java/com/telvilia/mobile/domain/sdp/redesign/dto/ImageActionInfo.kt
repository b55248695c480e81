/*
 * Groups an optional image, its description text and an action into one DTO; all three default to
 * null, so any of them may be absent.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

data class ImageActionInfo (
    val image: ProductDetailImage? = null,
    val description: List<TextAttributeVO>? = null,
    val action: ActionInfo? = null
) : DTO
