package com.telvilia.mobile.domain.sdp.dto.action;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * ActionVO 중 SDP WebView 에서만 사용하는 action 의 type
 */
public enum SdpActionType {
    /* SDP 내부 토스트 등의 간단한 행동 (simple flow) */
    SDP_COMMON_EVENT,

    /* SDP 내부 flow (floating, scroll, ...) */
    SDP_COMMON_ACTION,

    /* Adult 영역 진입 로그인 */
    SDP_GO_TO_ADULT_LOGIN,

    /* 성인 여부 인증 */
    SDP_GO_TO_ADULT_AUTH,

    /* 성인 판매 기간이 아님 경우 */
    SDP_ADULT_ACCESS_ERROR,

    /* SDP Bottom Sheet로 구성된 성인 상품 로그인 여부/성인 인증을 거치는 기능 */
    SDP_POP_UP_ADULT_AUTH,

    /* 클로즈 엑션 액션 */
    SDP_COMMON_CLOSE,

    /* (정기구독) 상세 배송비 안내 팝업 */
    SDP_SHOW_DETAIL_DELIVERY_PRICE_POPUP,

    /* 가격 기준 보기 팝업 */
    SDP_PRICE_POLICY_POPUP,

    /* Wow 회원 등급별 추가 할인 Bottom Sheet */
    SDP_WOW_DISCOUNT_BOTTOM_SHEET,

    /* CVS 배송 안내 팝업 */
    SDP_CVS_DELIVERY_INFO_POPUP,

    LOGIN_BOTTOM_SHEET,

    SDP_SHOW_REVIEW_SURVEY_POPUP,

    SDP_SHOW_RETURN_BASED_POPUP,

    ;

    /**
     * Built once from values(), so the entries follow declaration order. Reordering or inserting
     * constants changes both the positions and the ordinals.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Returns the same shared list on every call.
     */
    @NotNull
    public static EnumEntries<SdpActionType> getEntries() {
        return $ENTRIES;
    }
}
