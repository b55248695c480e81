/*
 * Holds one bundle entry's identifiers, type strings and quantity; every field is nullable, and
 * only quantity can be reassigned after construction.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class BundlePrimaryVO(
        val bundleId: String?,
        val bundleItemType: String?,
        val bundleType: String?,
        val itemId: Long?,
        val productId: Long?,
        var quantity: Int?,
        val vendorItemId: Long?
) : VO, Serializable
