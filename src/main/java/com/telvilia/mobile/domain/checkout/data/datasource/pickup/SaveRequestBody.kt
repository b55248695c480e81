/*
 * Request body for saving pickup info. addressSnapshotId stays null unless the snapshot experiment
 * is on.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.pickup

import com.telvilia.mobile.foundation.dto.VO

data class SaveRequestBody(
    val pickupReceiverName: String? = null,
    val pickupReceiverPhone: String? = null,
    val customerAddressId: String? = null,
    val checkoutId: String? = null,
    val addressSnapshotId: String? = null
) : VO
