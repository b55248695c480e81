/*
 * Wraps a nullable list of OptionBannerItem entries for one banner block.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

data class OptionBannerItemDTO(
    val optionBanners: List<OptionBannerItem>? = null
) : BaseItemDTO()
