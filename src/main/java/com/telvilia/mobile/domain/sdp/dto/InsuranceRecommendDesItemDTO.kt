/*
 * Holds an icon, optional help button, and styled title and subtitle text for one insurance
 * description item.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

data class InsuranceRecommendDesItemDTO(
    val icon: ProductDetailImage?,
    val helpIcon: ImageButtonInfo?,
    val subTitle: List<TextAttributeVO>?,
    val title: List<TextAttributeVO>?
) : BaseItemDTO()
