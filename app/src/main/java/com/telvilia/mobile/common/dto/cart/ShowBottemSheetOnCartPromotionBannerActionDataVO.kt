/*
 * Immutable holder of a single nullable bottom sheet URL, defaulting to null.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.mobile.foundation.dto.VO

data class ShowBottemSheetOnCartPromotionBannerActionDataVO(
    val bottomSheetUrl: String? = null
) : VO
