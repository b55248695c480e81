/*
 * Mutable, serializable holder for a shipping fee nudge: a badge resource, a help URL string and
 * styled nudge text. Each is nullable and has its own setter.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

public class ShippingFeeNudgeVO implements Serializable, DTO {
    @Nullable
    private SdpResourceVO badge;

    @Nullable
    private String helpUrl;

    @Nullable
    private List<TextAttributeVO> nudgeText;

    @Nullable
    public SdpResourceVO getBadge() {
        return badge;
    }

    @Nullable
    public String getHelpUrl() {
        return helpUrl;
    }

    @Nullable
    public List<TextAttributeVO> getNudgeText() {
        return nudgeText;
    }

    public void setBadge(@Nullable final SdpResourceVO badge) {
        this.badge = badge;
    }

    public void setHelpUrl(@Nullable final String helpUrl) {
        this.helpUrl = helpUrl;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so the caller and this object share
     * one list.
     */
    public void setNudgeText(@Nullable final List<TextAttributeVO> nudgeText) {
        this.nudgeText = nudgeText;
    }
}
