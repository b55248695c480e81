/*
 * Single-method callback for a confirm-button click, usable as a lambda target.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

public interface MessageDialogCallback {
    void onClickConfirmButton();
}
