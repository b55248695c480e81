/*
 * Groups option banner entries under a title with display flags. toggle has no default, so every
 * caller must pass it, even as null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO

data class OptionBannerItemDTO (
    val optionBanners: List<OptionBannerItem>? = null,
    val titleName: List<TextAttributeVO>? = null,
    val toggle: ToggleForDeliveryFeeIncludedUnitPriceDTO?,
    val newStyle: Boolean = false,
    val showBottomDivider: Boolean = true,
    val style: StyleVO? = null
) : BaseItemDTO()
