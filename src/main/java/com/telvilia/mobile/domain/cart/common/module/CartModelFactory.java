package com.telvilia.mobile.domain.cart.common.module;

/**
 * Gives access to the cart handler, error handler and the shared cart data store.
 */
public interface CartModelFactory {

    /**
     * 장바구니를 작업을 처리하는 Handler를 반환한다.
     */
    CartHandler getCartHandler();

    /**
     * 장바구니 작업의 에러를 처리하는 Handler를 반환한다.
     */
    CartErrorHandler getCartErrorHandler();

    /**
     * 장바구니 관련 작업을 위한 Data Store를 반환한다.
     */
    CartDataStore getCartDataStore();

}
