/*
 * Describes a button used by checkout blocks such as CheckoutCheckbox's confirmBtn: title text,
 * click target, gravity string, expand event info, an optional rds ComponentVO and an optional
 * coupon list. The object is Serializable and its accessors are plain, with no validation or
 * derived values.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class CheckoutCommonButton implements VO, Serializable {
    private List<TextAttributeVO> title;
    private ClickableInfo clickableInfo;
    /**
     * enable and enabled are two separate fields, both starting true, each with its own getter and
     * setter; setting one leaves the other as it was, so isEnable() and isEnabled() can return
     * different values.
     */
    private boolean enable = true;
    /**
     * Stored as a free string; this class defines no allowed values.
     */
    private String gravity;
    private CheckoutExpendEventInfo expendBtnEventInfo;

    private boolean enabled = true;

    @Nullable
    private ComponentVO rdsComponent;

    /**
     * Null and an empty list are both possible and distinct, so callers must null-check before
     * iterating.
     */
    @Nullable
    private List<CouponInfo> couponInfos;

    public ClickableInfo getClickableInfo() {
        return clickableInfo;
    }

    @Nullable
    public List<CouponInfo> getCouponInfos() {
        return couponInfos;
    }

    public CheckoutExpendEventInfo getExpendBtnEventInfo() {
        return expendBtnEventInfo;
    }

    public String getGravity() {
        return gravity;
    }

    @Nullable
    public ComponentVO getRdsComponent() {
        return rdsComponent;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setClickableInfo(ClickableInfo clickableInfo) {
        this.clickableInfo = clickableInfo;
    }

    public void setCouponInfos(@Nullable List<CouponInfo> couponInfos) {
        this.couponInfos = couponInfos;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setExpendBtnEventInfo(CheckoutExpendEventInfo expendBtnEventInfo) {
        this.expendBtnEventInfo = expendBtnEventInfo;
    }

    public void setGravity(String gravity) {
        this.gravity = gravity;
    }

    public void setRdsComponent(@Nullable final ComponentVO rdsComponent) {
        this.rdsComponent = rdsComponent;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
