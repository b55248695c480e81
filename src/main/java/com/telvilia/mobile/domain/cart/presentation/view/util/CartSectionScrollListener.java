/*
 * Callback interface with a single method that receives an integer scroll delta.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

public interface CartSectionScrollListener {
    void onScrolled(int xDelta);
}
