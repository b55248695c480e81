/*
 * Identifies a product, item and vendor item, with an optional quantity that can change.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class BundleVendorItemVO(

    val productId: Long,

    val itemId: Long,

    val vendorItemId: Long,

    var quantity: Int?

): VO
