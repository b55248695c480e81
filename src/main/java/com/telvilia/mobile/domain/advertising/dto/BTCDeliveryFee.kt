/*
 * Carries delivery fees for a left item, a right item and both together, with text views keyed by
 * string; every field is nullable and defaults to null.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.foundation.dto.DTO

data class BTCDeliveryFee(
    val vendorId: String? = null,
    val vendorItemIdLeft: String? = null,
    val vendorItemIdRight: String? = null,
    val deliveryFeeLeft: Int? = null,
    val deliveryFeeRight: Int? = null,
    val deliveryFeeBoth: Int? = null,
    val deliveryFeeDesc: Map<String, RdsTextViewVO>? = null
) : DTO
