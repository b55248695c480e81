/*
 * Carries a bundle item's layout: two optional icons plus title, price and description text lists,
 * each nullable and without a default.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class AdditionalBundleOptionLayoutVO (
    val icon: SdpResourceVO?,
    val helpIcon: SdpResourceVO?,
    val title: List<TextAttributeVO>?,
    val price: List<TextAttributeVO>?,
    val description: List<TextAttributeVO>?
) : VO
