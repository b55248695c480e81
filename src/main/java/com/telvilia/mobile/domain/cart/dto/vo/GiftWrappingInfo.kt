/*
 * Carries a URL and a body map and converts them into a GiftWrappingLandingDTO that is tagged with
 * a fixed string.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import android.annotation.SuppressLint
import com.telvilia.mobile.domain.checkout.common.dto.GiftWrappingLandingDTO
import com.telvilia.mobile.foundation.dto.VO

data class GiftWrappingInfo (
    val url: String?,
    val body: Map<String, Any>?) : VO {
    @SuppressLint("NotImplementedError")
    companion object {
        @JvmStatic
        fun covert(inputVO: GiftWrappingInfo?): GiftWrappingLandingDTO? = toLandingDto(inputVO)

        fun toLandingDto(inputVO: GiftWrappingInfo?): GiftWrappingLandingDTO? {
            // A null input gives null, not a DTO with empty fields.
            inputVO ?: return null
            // The url and body are passed through, and either may be null; the third argument is
            // always "CART".
            return GiftWrappingLandingDTO(inputVO.url, inputVO.body, "CART")
        }
    }
}
