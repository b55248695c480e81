package com.telvilia.mobile.domain.checkout.presentation.event;

/**
 * These are compile-time constants, so Java inlines their values into callers. Changing a value
 * requires recompiling every user. Values mix upper-case and camelCase and must stay exactly as
 * written.
 */
public class CheckoutLandingUpdateEvent {

    /**
     * 지정 배송 체크 박스 변경에 대한 이벤트 동기화
     */
    public static final String EVENT_DELIVERY_CHECK_BOX_CHANGE = "DELIVERYCHECKBOXCHANGE";

    /**
     * Paybox switch에 대한 동기화
     */
    public static final String EVENT_SWITCH_PAYBOX = "PAYBOXSWITCHPAYTYPE";

    /**
     * 주문내역서 펼치기
     */

    public static final String EVENT_DATA_UNFOLD = "unfold";

    /**
     * close tool tip
     */
    public static final String EVENT_DATA_TOOLTIP_CLOSED = "tooltipClosed";

    /**
     * selected box
     */
    public static final String EVENT_DATA_SELECTED_BOX = "selectedBox";

    /**
     * 와우 멤버십 신규가입 결제유도 노출 or 결제 버튼
     */
    public static final String EVENT_WOW_NUDGE_SELECTED = "wowNudgeSelect";

    /**
     * 와우카드 간편신청
     */
    public static final String EVENT_WOW_CARD_REGISTER = "wowCardRegister";

    /**
     * 반송 장려금 기부 선택
     */
    public static final String EVENT_FRESH_BAG_SELECT_DELIVERY_MATERIAL = "selectDeliveryMaterial";
}
