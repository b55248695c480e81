/*
 * Mutable JSON result for a cart query, adding a sid, two item counts and an optional tooltip to
 * the JsonBase response fields. Plain setters fill the fields without checks; toString joins them
 * with the inherited rMessage and rCode.
 */
package com.telvilia.mobile.common.dto.cart;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.foundation.dto.DTO;

/**
 * Json Cart Item
 *
 */
public class JsonCartItemVO extends JsonBase implements DTO {

    /**
     * Not annotated, yet it stays null until setSid runs, just like the tooltip.
     */
    private String sid;

    /**
     * Both counts default to 0 when never set, so a 0 here cannot tell an empty cart from a value
     * that was not filled in.
     */
    private long cartItemCount;

    private long subCartItemCount;

    @Nullable
    private CartToolTipVO tooltipInfo;

    public long getCartItemCount() {
        return cartItemCount;
    }

    public String getSid() {
        return sid;
    }

    public long getSubCartItemCount() {
        return subCartItemCount;
    }

    @Nullable
    public CartToolTipVO getTooltipInfo() {
        return tooltipInfo;
    }

    public void setCartItemCount(long cartItemCount) {
        this.cartItemCount = cartItemCount;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSubCartItemCount(long subCartItemCount) {
        this.subCartItemCount = subCartItemCount;
    }

    public void setTooltipInfo(@Nullable CartToolTipVO tooltipInfo) {
        this.tooltipInfo = tooltipInfo;
    }

    @Override
    public String toString() {
        return "JsonCartItemVO [rMessage=" + getrMessage()+", rCode=" + getrCode()+", sid=" + sid + ", cartItemCount=" + cartItemCount + ", subCartItemCount=" + subCartItemCount + ", tooltipInfo=" + tooltipInfo + "]";
    }
}
