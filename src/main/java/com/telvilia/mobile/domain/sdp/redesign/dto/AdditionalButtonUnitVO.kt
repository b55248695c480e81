/*
 * Button unit made of title text attributes, an icon and an ActionInfo. All three default to null,
 * so any of them may be left out.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

data class AdditionalButtonUnitVO(
        val title: List<TextAttributeVO>? = null,
        val icon: ProductDetailImage? = null,
        val action: ActionInfo? = null
) : DTO
