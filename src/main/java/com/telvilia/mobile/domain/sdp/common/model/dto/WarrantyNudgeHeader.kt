/*
 * Holds a warranty nudge header's icon, help icon, title and subtitle text, all nullable.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class WarrantyNudgeHeader(
    val icon: SdpResourceVO?,
    val helpIcon: SdpResourceVO?,
    val subTitle: List<TextAttributeVO>?,
    val title: List<TextAttributeVO>?
) : VO
