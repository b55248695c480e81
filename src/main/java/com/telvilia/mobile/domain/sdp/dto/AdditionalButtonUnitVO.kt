/*
 * Groups an additional button's title, given as a list of TextAttributeVO, with its
 * ProductDetailImage icon and ActionInfo; every field is nullable and defaults to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

data class AdditionalButtonUnitVO(
        val title: List<TextAttributeVO>? = null,
        val icon: ProductDetailImage? = null,
        val action: ActionInfo? = null
) : DTO
