/*
 * Holds one item's ids, image wrapper and name text parts, each of which may be null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class ItemBasicInfoVO (
    val itemId: Long?,
    val vendorItemId: Long?,
    val itemImage: ItemImageVO?,
    val itemName: List<TextAttributeVO>?
) : VO
