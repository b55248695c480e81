/*
 * Callback through which a listener receives a changed quantity as an int.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

public interface OnQuantityChangeListener {
    void onQuantityChanged(int quantity);
}
