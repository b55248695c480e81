/*
 * Callback invoked on a back press, returning a boolean for the caller.
 */
package com.telvilia.mobile.domain.rocketpay.interfaces;

public interface OnBackPressedListener {
    boolean onBackPressed();
}
