/*
 * Groups the icons, help icon, title, price and description text attribute lists used to lay out a
 * bundle option item.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class AdditionalBundleOptionLayoutVO(
    val icon: SdpResourceVO?,
    val helpIcon: SdpResourceVO?,
    val title: List<TextAttributeVO>?,
    val price: List<TextAttributeVO>?,
    val description: List<TextAttributeVO>?
) : VO
