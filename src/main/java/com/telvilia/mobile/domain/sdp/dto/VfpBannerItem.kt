/*
 * Holds one promotional banner's content: images, title, description and condition text
 * attributes, and an action.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

/**
 * All properties default to null, so any subset may be supplied; a single image and an image list
 * may both be set.
 */
data class VfpBannerItem(
    val image: ProductDetailImage? = null,
    val images: List<ProductDetailImage>? = null,
    val bannerTitle: List<TextAttributeVO>? = null,
    val bannerDescription: List<TextAttributeVO>? = null,
    val condition: List<TextAttributeVO>? = null,
    val action: ActionInfo? = null
) : DTO
