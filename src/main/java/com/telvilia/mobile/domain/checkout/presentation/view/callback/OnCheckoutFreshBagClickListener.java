/*
 * Listener notified of a click, with no arguments passed.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.callback;

public interface OnCheckoutFreshBagClickListener {
    void onClick();
}
