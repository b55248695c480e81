/*
 * Callback added through PromotionTimerInterface.addSubscriber to receive the promotion timer's
 * ticks.
 */
package com.telvilia.mobile.common.event.time;

public interface PromotionTimerSubscriber {
    void onTick(long totalSec, long hour);
}
