/*
 * Pairs an optional retail guarantee item with an optional authenticity claim item for a seller.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import androidx.annotation.Keep
import com.telvilia.mobile.foundation.dto.DTO

@Keep
data class GuaranteeSellerVO(
    val retailGuarantee: RetailGuaranteeItemDTO? = null,
    val authenticityClaim: AuthenticityClaimItemDTO? = null
): DTO
