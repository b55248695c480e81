package com.telvilia.mobile.design.seekbar;

/**
 * Implemented by RangeSlider, where each setter stores the value and calls invalidate. The
 * animated overloads move toward the target over 200 ms and act like the one-argument form when
 * animate is false. Thumb enabling applies to MIN or MAX only. Other values are ignored. unlimited
 * adds a "+" to the max label when the max thumb is at the end.
 */
public interface RangeSliderAttrsInterface {
    /**
     * Sets min selected value of the RangeSlider.
     * @param minValue value to set
     */
    void setSelectedMin(int minValue);

    /**
     * Sets min selected value of the RangeSlider with animation.
     *
     * @param targetValue    value to set
     * @param animate whether to animate the change in value.
     */
    void setSelectedMin(int targetValue, boolean animate);

    /**
     * Sets max selected value of the RangeSlider.
     * @param maxValue value to set
     */
    void setSelectedMax(int maxValue);

    /**
     * Sets max selected value of the RangeSlider with animation.
     *
     * @param targetValue    value to set
     * @param animate whether to animate the change in value.
     */
    void setSelectedMax(int targetValue, boolean animate);

    /**
     * Sets min value of the RangeSlider.
     * @param minValue value to set
     */
    void setMin(int minValue);

    /**
     * Sets max value of the RangeSlider.
     * @param maxValue value to set
     */
    void setMax(int maxValue);

    /**
     * Sets step of the RangeSlider.
     * @param step value to set
     */
    void setStep(int step);

    /**
     * Sets unitName of the RangeSlider.
     * @param unitName value to set
     */
    void setUnitName(String unitName);

    /**
     * Sets single thumb of the RangeSlider.
     * @param enable true if range at single
     */
    void setSingleThumb(boolean enable);

    /**
     * Enables/Disables LHS(Min) or RHS(Max) thumb
     * @param thumb LHS/RHS
     * @param enable Enables/Disables
     */
    void enableThumb(RangeSlider.Thumb thumb, boolean enable);

    /**
     * Enables unlimited if unlimited is true
     * @param unlimited unlimited
     */
    void enableUnlimitedMax(boolean unlimited);

    /**
     * Retrieves the set minimum value
     * @return Minimum value
     */
    int getSelectedMin();

    /**
     * Retrieves the set maximum value
     * @return Maximum value
     */
    int getSelectedMax();
}
