/*
 * Declares scroll hooks: slide progress with ratio and offset, and return to top.
 */
package com.telvilia.mobile.commonui.gnb;

public interface IGnbManager {
    void onSlideScrollEvent(float ratio, int offset);

    void goToTop();
}
