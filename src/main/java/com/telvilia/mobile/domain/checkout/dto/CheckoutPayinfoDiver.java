/*
 * Sub-data item registered as CHECKOUT_PAYINFO_DIVER with public fields for height,
 * backgroundColor, a valid flag, and paddings that start at -1 so an unset side differs from an
 * explicit 0.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.foundation.dto.VO;

@SubData(type = "CHECKOUT_PAYINFO_DIVER")
public class CheckoutPayinfoDiver extends CheckoutSubData implements VO {

    public double height;
    public String backgroundColor;
    public boolean valid;

    public int topPadding = -1;
    public int bottomPadding = -1;
    public int leftPadding = -1;
    public int rightPadding = -1;
    public boolean removeNativeSpace = false;
}
