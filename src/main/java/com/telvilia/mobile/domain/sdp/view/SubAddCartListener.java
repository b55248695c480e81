/*
 * Single-method callback interface; implementers receive onSubAddCart with no arguments.
 */
package com.telvilia.mobile.domain.sdp.view;

public interface SubAddCartListener {
    void onSubAddCart();
}
