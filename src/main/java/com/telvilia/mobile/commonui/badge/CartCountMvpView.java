/*
 * View contract that receives a cart count to display, as CartCountObserver delivers it.
 */
package com.telvilia.mobile.commonui.badge;

public interface CartCountMvpView {
    void showCartCount(long cartCount);
}
