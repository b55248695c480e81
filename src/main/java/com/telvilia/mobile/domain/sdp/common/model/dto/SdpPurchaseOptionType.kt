/*
 * Enumerates the two values an SdpPurchaseOptionItemVO type can take.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

enum class SdpPurchaseOptionType {
    WOW_HOME_FITTING,
    NORMAL_PURCHASE
}
