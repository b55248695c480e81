/*
 * Names the SDP logging event types: handle bar, loyalty radio clicks and one-click purchase.
 */
package com.telvilia.mobile.domain.sdp.common.model.enums

/**
 *
 *  SDP 로깅 type 관리
 *
 */
enum class SdpLoggingType {
     HANDLE_BAR
    ,HANDLE_BAR_CLICK_LOYALTY_RADIO_FOR_SHIPPING_FREE
    ,HANDLE_BAR_CLICK_LOYALTY_RADIO_FOR_INSTANT_DISCOUNT
    ,DIRECT_PURCHASE_BTN_CLICK_ONE_CLICK_PURCHASE_FOR_ANDROID
}
