package com.telvilia.mobile.domain.sdp.redesign.dto

/**
 * Section item that wraps an optional list of BenefitItemInfo entries, which may be null or empty.
 */
data class BenefitItemDTO(val benefitList: List<BenefitItemInfo>? = null) : BaseItemDTO()
