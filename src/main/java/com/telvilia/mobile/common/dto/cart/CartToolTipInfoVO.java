/*
 * Mutable holder pairing a sid string with a cart tooltip; both fields start null and the setters
 * overwrite them without checks. JsonCartToolTipVO carries it as its rData payload.
 */
package com.telvilia.mobile.common.dto.cart;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

public class CartToolTipInfoVO implements VO {

    @Nullable
    private String sid;

    @Nullable
    private CartToolTipVO tooltipInfo;

    @Nullable
    public String getSid() {
        return sid;
    }

    @Nullable
    public CartToolTipVO getTooltipInfo() {
        return tooltipInfo;
    }

    public void setSid(@Nullable String sid) {
        this.sid = sid;
    }

    public void setTooltipInfo(@Nullable CartToolTipVO tooltipInfo) {
        this.tooltipInfo = tooltipInfo;
    }
}
