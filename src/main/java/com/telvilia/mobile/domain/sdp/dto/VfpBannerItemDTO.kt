/*
 * Wraps a nullable list of banner items as one base item.
 */
package com.telvilia.mobile.domain.sdp.dto

data class VfpBannerItemDTO(val promotionList: List<VfpBannerItem>? = null) : BaseItemDTO()
