package com.telvilia.mobile.paybox.ui.feature.pin;

import org.jetbrains.annotations.NotNull;

/** 액션 URL 스킴 상수 (패키지 전용) */
final class ActionScheme {
    /** 팝업 표시 스킴 */
    @NotNull
    public static final String SHOW_POPUP_PREFIX = "coupangpay://showPopup";

    /** 닫기 */
    @NotNull
    public static final String CLOSE = "coupangpay://close";

    /** 열기 */
    @NotNull
    public static final String HOST_OPEN = "open";

    /** 생체인증 등록 */
    @NotNull
    public static final String HOST_ACTIVATE_BIOMETRIC = "activateBiometric";

    /**
     * SHOW_POPUP_PREFIX and CLOSE include the scheme, while the HOST_ values are bare host names
     * and must be compared with a URL's host part.
     */
    @NotNull
    public static final ActionScheme INSTANCE = new ActionScheme();

    private ActionScheme() {}
}
