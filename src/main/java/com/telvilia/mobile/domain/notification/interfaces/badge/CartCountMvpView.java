/*
 * View callback that receives a new cart count to display.
 */
package com.telvilia.mobile.domain.notification.interfaces.badge;

public interface CartCountMvpView {

    void updateCartCount(long cartCount);

}
