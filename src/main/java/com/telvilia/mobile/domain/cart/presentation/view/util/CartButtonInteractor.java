package com.telvilia.mobile.domain.cart.presentation.view.util;

/**
 * Cart 페이지에서 UI element상 버튼 클릭에 대한 Contract
 */

public interface CartButtonInteractor {
    /**
     * Widget이나 UI상 버튼의 클릭에 대한 Contract
     */
    void onClick();
}
