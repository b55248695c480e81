/*
 * Single-method callback that receives a View, whose parameter carries no nullability annotation.
 */
package com.telvilia.mobile.domain.livestream.player.component.floatview.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
