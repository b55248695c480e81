/*
 * Pairs a click-action type with an optional landing URL; both may be null.
 */
package com.telvilia.mobile.commonui.promotionheader.dto

import com.telvilia.mobile.foundation.dto.VO

data class ShrunkAreaClickActionVO(
    val type: ShrunkAreaClickType?,

    val landingUrl: String?
) : VO
