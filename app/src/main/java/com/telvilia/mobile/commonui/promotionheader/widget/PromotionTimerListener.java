/*
 * Declares a single no-argument callback, onTimerComplete, that implementers receive when a timer
 * finishes.
 */
package com.telvilia.mobile.commonui.promotionheader.widget;

public interface PromotionTimerListener {
    void onTimerComplete();
}
