/*
 * Pairs a nullable type string with a nullable banner entity as one VO.
 */
package com.telvilia.mobile.commonui.promotionheader.dto

import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.foundation.dto.VO

data class ExpandedAreaVO(
    val type: String?,
    val entity: BannerEntity?
): VO
