package com.telvilia.mobile.domain.sdp.interfaces.widget.wowloading;

import org.jetbrains.annotations.NotNull;

/**
 * Wow 로딩 컴포넌트 관련 상수들
 */
public final class WowCompleteLoadingConstants {
    
    /**
     * Private constructor, so INSTANCE below is the only instance.
     */
    private WowCompleteLoadingConstants() {}

    /**
     * 웹 이벤트 파라미터의 postAction 키
     */
    @NotNull
    public static final String WEB_EVENT_PARAMS_KEY_POST_ACTION = "postAction";

    /**
     * 바로구입 postAction 값
     */
    @NotNull
    public static final String POST_ACTION_DIRECT_PURCHASE = "OPEN_DIRECT_PURCHASE";

    /**
     * 장바구니 담기 postAction 값
     */
    @NotNull
    public static final String POST_ACTION_OPEN_ADD_TO_CART = "OPEN_ADD_TO_CART";

    /**
     * Carries no state; every constant is static and read without it.
     */
    @NotNull
    public static final WowCompleteLoadingConstants INSTANCE = new WowCompleteLoadingConstants();
}
