/*
 * Implemented by hosts that accept listeners registered through addOnBackPressedListener.
 */
package com.telvilia.mobile.domain.rocketpay.interfaces;

public interface OnBackPressedListenable {
    void addOnBackPressedListener(OnBackPressedListener listener);
}
