/*
 * Throttles repeated quick view clicks. isFastClick compares the wall-clock time since the last
 * recordClick with the interval, so a caller checks first and records only the clicks it accepts.
 */
package com.telvilia.mobile.domain.sdp.interfaces.usecase;

public final class QuickViewFastClick {
  /**
   * Starts at 0, so before the first recordClick the elapsed time is the current epoch millis.
   */
  private long lastClickTime;
  private final long intervalMillis;

  public QuickViewFastClick(long intervalMillis) {
    this.intervalMillis = intervalMillis;
  }

  public final boolean isFastClick() {
    return System.currentTimeMillis() - lastClickTime < intervalMillis;
  }

  public final void recordClick() {
    this.lastClickTime = System.currentTimeMillis();
  }
}
