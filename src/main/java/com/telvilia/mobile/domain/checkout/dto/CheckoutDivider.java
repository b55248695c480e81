/*
 * Divider block tagged "CHECKOUT_DIVIDER" with public fields read and written directly: a valid
 * flag, four paddings, a height and a background color string, whose units this class does not
 * state.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.foundation.dto.VO;

@SubData(type = "CHECKOUT_DIVIDER")
public class CheckoutDivider extends Data implements VO
{
    public boolean valid;
    public int leftPadding;
    public int topPadding;
    public int rightPadding;
    public int bottomPadding;
    public int height;
    public String backgroundColor;
}
