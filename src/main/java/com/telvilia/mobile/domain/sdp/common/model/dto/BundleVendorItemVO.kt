package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * productId : 상품 ID
 * itemId : 아이템 ID
 * vendorItemId : 벤더 아이템 ID
 * quantity : 수량
 */
data class BundleVendorItemVO(
    val productId: Long,
    val itemId: Long,
    val vendorItemId: Long,
    var quantity: Int?
) : VO
