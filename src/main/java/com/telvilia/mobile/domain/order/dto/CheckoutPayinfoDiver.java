/*
 * Holds public fields for a CheckoutSubData entry: a background colour, a height, a validity flag
 * and four paddings that start at -1, while height starts at 0.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class CheckoutPayinfoDiver extends CheckoutSubData implements VO {
    public String backgroundColor;
    public int bottomPadding = -1;
    public double height;
    public int leftPadding = -1;
    public int rightPadding = -1;
    public int topPadding = -1;
    public boolean valid;
}
