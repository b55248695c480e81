/*
 * Request body for pickup validation. Its field order differs from the save body, and the builders
 * pass arguments positionally.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.pickup

import com.telvilia.mobile.foundation.dto.VO

data class ValidateRequestBody(
    val pickupReceiverName: String? = null,
    val pickupReceiverPhone: String? = null,
    val checkoutId: String? = null,
    val customerAddressId: String? = null,
    val addressSnapshotId: String? = null
) : VO
