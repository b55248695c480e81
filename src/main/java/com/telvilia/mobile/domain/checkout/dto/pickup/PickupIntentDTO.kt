/*
 * Holds nullable pickup contact and address fields for one checkout, and can be written with Java
 * serialization.
 */
package com.telvilia.mobile.domain.checkout.dto.pickup

import com.telvilia.mobile.foundation.dto.DTO
import java.io.Serializable

/**
 * Only addressSnapshotId has a default, so callers must pass the other five.
 */
data class PickupIntentDTO(val checkoutId: String?,
                           var name: String?,
                           var phone: String?,
                           var customerAddressId: String?,
                           val checkoutResetCvsFlow: Boolean?,
                           var addressSnapshotId: String? = null) : DTO, Serializable
