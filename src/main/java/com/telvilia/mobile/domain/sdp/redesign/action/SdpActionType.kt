package com.telvilia.mobile.domain.sdp.redesign.action

/**
 * Appending constants keeps existing ordinal values; inserting one shifts them.
 */
enum class SdpActionType {
    SDP_COMMON_EVENT,
    SDP_FALLBACK, // TODO: if there is another appropriate action for fallback then remove this case
    SDP_GO_TO_ADULT_LOGIN, // 성인 인증 차단 시 로그인이 필요할 때
    SDP_GO_TO_ADULT_AUTH, // 성인인증 하러감.
    SDP_ADULT_ACCESS_ERROR,
}
