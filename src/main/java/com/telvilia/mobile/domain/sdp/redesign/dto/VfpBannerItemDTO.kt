package com.telvilia.mobile.domain.sdp.redesign.dto

/**
 * 의전배너컴포넌트 아이템의 payload
 */
data class VfpBannerItemDTO(
        val promotionList : List<VfpBannerItem>? = null
) : BaseItemDTO()
