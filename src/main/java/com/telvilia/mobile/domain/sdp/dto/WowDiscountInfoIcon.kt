/*
 * Groups an icon image, its logging data and a WowDiscountBottomSheetVO; each part is optional and
 * null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

data class WowDiscountInfoIcon constructor(
        val wowDiscountBottomSheet: WowDiscountBottomSheetVO? = null,
        val image: ProductDetailImage? = null,
        val logging: LoggingVO? = null
) : DTO
