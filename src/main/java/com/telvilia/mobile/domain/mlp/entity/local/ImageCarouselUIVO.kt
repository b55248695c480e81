/*
 * Bundles an image carousel's main image, extra images, recommendation set and async
 * recommendation config, each null by default.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.foundation.dto.VO

data class ImageCarouselUIVO(
    val mainImage: ImageCarouselMainImageVO? = null,
    val additionalImages: List<ImageCarouselAdditionalImageVO>? = null,
    val recommendSet: ImageCarouselRecommendSetVO? = null,
    val asyncRecommendConfig: AsyncRecommendConfigVO? = null
) : VO
