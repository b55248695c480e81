/*
 * Contract for shared cart state: a session id, a changed-items flag, a read-only extra-data fetch
 * flag and a signup-nudge toggle.
 */
package com.telvilia.mobile.domain.cart.common.module;

/**
 * 장바구니 데이터 저장소 인터페이스
 */
public interface CartDataStore {
    String getSid();

    void setSid(String sid);

    boolean getCartItemChanged();

    void setCartItemChanged(boolean cartItemChanged);

    boolean getShouldFetchAdditionalData();

    boolean isSignupNudgeDisabled();

    void setSignupNudgeDisabled(boolean disabled);
}
