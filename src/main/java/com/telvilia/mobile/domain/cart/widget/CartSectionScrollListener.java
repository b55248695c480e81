/*
 * Reports the section index reached while the cart list scrolls.
 */
package com.telvilia.mobile.domain.cart.widget;

public interface  CartSectionScrollListener {
    void onSectionScrolled(int section);
}
