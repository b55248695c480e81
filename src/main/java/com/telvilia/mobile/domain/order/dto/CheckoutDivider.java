/*
 * Public-field divider description: a validity flag, a height, a color string and four paddings,
 * defaulting to false, 0 or null.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class CheckoutDivider extends Data implements VO {
    public boolean valid;
    public int height;
    public String backgroundColor;
    public int topPadding;
    public int bottomPadding;
    public int leftPadding;
    public int rightPadding;
}
