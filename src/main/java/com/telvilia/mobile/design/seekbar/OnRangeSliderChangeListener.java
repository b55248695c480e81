/*
 * Receives range changes that RangeSlider forwards, with the new min and max.
 */
package com.telvilia.mobile.design.seekbar;

public interface OnRangeSliderChangeListener {
    void onRangeChanged(RangeSlider rangeSlider, int selectedMin, int selectedMax);
}
