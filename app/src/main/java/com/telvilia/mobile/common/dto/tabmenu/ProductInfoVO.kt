/*
 * Holds optional product, item and vendor item ids plus a visit key, each null by default.
 */
package com.telvilia.mobile.common.dto.tabmenu

import com.telvilia.mobile.foundation.dto.VO

data class ProductInfoVO(
    val productId : Long? = null
    , val itemId : Long? = null
    , val vendorItemId : Long? = null
    , val sdpVisitKey : String? = null
): VO
