/*
 * Declares one method, fling, which takes a vertical velocity as an int.
 */
package com.telvilia.mobile.commonui.promotionheader.widget;

public interface FlingView {
    void fling(int velocityY);
}
