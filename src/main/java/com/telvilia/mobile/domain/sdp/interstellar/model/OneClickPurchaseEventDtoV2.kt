/*
 * Like OneClickPurchaseEventDto but without style, adding a rebuild flag, a vendor item ID and a
 * quantity. All fields are non-null, and @Keep stops code shrinking from removing it.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import androidx.annotation.Keep
import com.telvilia.mobile.foundation.dto.DTO

@Keep
data class OneClickPurchaseEventDtoV2(
        val checkoutRequestUrl: String,
        val oneClickRequestUrl: String,
        val productId: String,
        val isRebuild: Boolean,
        val vendorItemId: Long,
        val quantity: Int
): DTO
