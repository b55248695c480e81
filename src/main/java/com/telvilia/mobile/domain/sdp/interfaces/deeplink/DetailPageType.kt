/*
 * Maps a product's division type string to the detail page kind that shows it, routing both
 * display items and entities through one string lookup.
 */
package com.telvilia.mobile.domain.sdp.interfaces.deeplink

import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity

enum class DetailPageType(vararg val divisionTypes: String) {
    SDP("GOODS"),
    TDP("BOOKING"),
    DDP("TRAVEL", "LOCAL", "CULTURE"),
    INVALID;

    companion object {
        @JvmStatic
        fun fromDisplayItemVO(displayItemVO: DisplayItemVO): DetailPageType {
            return fromDivisionType(displayItemVO.divisionType)
        }

        @JvmStatic
        fun fromDivisionType(divisionType: String?): DetailPageType {
            // Checks run SDP, TDP, DDP in order and are case-sensitive, so null, "goods" or an
            // unlisted type falls through to INVALID, which has no division types.
            return when {
                SDP.divisionTypes.contains(divisionType) -> SDP
                TDP.divisionTypes.contains(divisionType) -> TDP
                DDP.divisionTypes.contains(divisionType) -> DDP
                else -> INVALID
            }
        }

        @JvmStatic
        fun fromEntity(entity: ProductVitaminEntity): DetailPageType {
            return fromDivisionType(entity.getDivisionType())
        }
    }

}
