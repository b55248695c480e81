/*
 * Pairs a promotion entity with a type string; either may be null.
 */
package com.telvilia.mobile.commonui.promotionheader.dto

import com.telvilia.mobile.foundation.dto.VO

data class PromotionDataVO constructor(
    val type: String?,
    val entity: PromotionDataEntityVO?
) : VO
