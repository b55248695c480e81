/*
 * Touch-up callback, registered on RangeSlider's touch handler, receiving the selected min and
 * max.
 */
package com.telvilia.mobile.design.seekbar;

public interface OnThumbTouchUpEventListener {
    void onTouchUpEvent(RangeSlider rangeSlider, int selectedMin, int selectedMax);
}
