package com.telvilia.mobile.domain.sdp.redesign.dto

/**
 * 의전배너컴포넌트 아이템
 */
class VfpBannerEntity : BaseEntity<VfpBannerItemDTO>()
