/*
 * Immutable event payload holding two request URLs, a product ID and a style string, all non-null;
 * @Keep guards it against shrinking.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import androidx.annotation.Keep
import com.telvilia.mobile.foundation.dto.DTO

@Keep
data class OneClickPurchaseEventDto(
        val checkoutRequestUrl: String,
        val oneClickRequestUrl: String,
        val productId: String,
        val style: String
): DTO
