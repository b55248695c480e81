/*
 * Contract for a cart fragment that can reset its UI or reset itself fully.
 */
package com.telvilia.mobile.domain.cart.common.widget;

public interface CartFragmentView {
    void resetUi();
    void resetFragment();
}
