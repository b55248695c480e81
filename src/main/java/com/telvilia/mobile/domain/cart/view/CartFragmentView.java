/*
 * Lets a cart tab fragment be told to reload its content through refresh.
 */
package com.telvilia.mobile.domain.cart.view;

public interface CartFragmentView {
    void refresh();

}
