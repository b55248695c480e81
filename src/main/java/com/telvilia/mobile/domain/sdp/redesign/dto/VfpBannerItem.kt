package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

/**
 * 의전배너 내부 아이템
 */
data class VfpBannerItem(
        val image : ProductDetailImage? = null,
        val bannerTitle : List<TextAttributeVO>? = null,
        val bannerDescription : List<TextAttributeVO>? = null,
        val condition : List<TextAttributeVO>? = null,
        val action : ActionInfo? = null) : DTO
