/*
 * Fixed set of web event names, each constant carrying the exact string that getValue returns.
 * WebEventContainer subscribes and stores pending events by name strings of this kind.
 */
package com.telvilia.mobile.common.event.webevent;

import androidx.annotation.NonNull;

public enum LoyaltyWebEventType {

    LOYALTY_REFRESH("loyalty.refresh"),
    LOYALTY_REFRESH_OPTIONAL("loyalty.refresh.optional"),
    LOYALTY_RESET_UI("loyalty.reset.ui"),
    LOYALTY_CLOSE_WITHOUT_SIGN_UP("loyalty.close.without.sign.up"),
    LOYALTY_CLOSE_WITH_ADDITIONAL_ACTION("loyalty.close.with.additional.action"),
    LOYALTY_START_WOW_TRIAL("loyalty.freeTrial.start"),
    LOYALTY_CANCEL_WOW_TRIAL("loyalty.freeTrial.cancel"),
    LOYALTY_REGISTER_SUCCESS("loyalty.register.success"),
    LOYALTY_REGISTER_FAIL("loyalty.register.fail"),
    LOYALTY_ROCKETPAY_COMPLETE("rocketpay.complete"),
    LOYALTY_ROCKETPAY_CANCEL("rocketpay.cancel"),
    LOYALTY_REFRESH_BY_STUDENT_VERIFICATION("loyalty.refresh.by.student.verification"),
    WEBVIEW_CLOSE("webview.close"),
    SDP_ACTION("sdp.action"),
    MYCOUPANG_RETURN_ORDER("returnOrder")
    ,CART_ACTION("cart.action")
    ;

    @NonNull
    private final String value;

    /**
     * The string is stored unchanged, and nothing here checks that it is unique across constants.
     * The listed values must stay distinct for name lookups to tell the constants apart.
     */
    LoyaltyWebEventType(@NonNull String value) {
        this.value = value;
    }

    @NonNull
    public String getValue() {
        return value;
    }
}
