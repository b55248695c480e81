/*
 * Carries rCode, rMessage and the promotion data in rData, all nullable.
 */
package com.telvilia.mobile.commonui.promotionheader.dto

import com.telvilia.mobile.foundation.dto.VO

data class PromotionHeaderVO constructor(
    val rCode: String?,
    val rMessage: String?,
    val rData: PromotionDataVO?
) : VO
