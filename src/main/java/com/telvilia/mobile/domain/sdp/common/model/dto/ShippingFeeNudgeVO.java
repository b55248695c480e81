/*
 * Holds a shipping-fee nudge made of a badge resource, nudge text runs and a help URL, each with a
 * plain setter and getter.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

public class ShippingFeeNudgeVO implements Serializable, DTO {
    @Nullable
    private SdpResourceVO badge;
    @Nullable
    private List<TextAttributeVO> nudgeText;
    @Nullable
    private String helpUrl;

    public void setBadge(@Nullable final SdpResourceVO badge) {
        this.badge = badge;
    }

    public void setNudgeText(@Nullable final List<TextAttributeVO> nudgeText) {
        this.nudgeText = nudgeText;
    }

    /**
     * The parameter is named infoIconUrl, but its value is stored as helpUrl and read back by
     * getHelpUrl.
     */
    public void setHelpUrl(@Nullable final String infoIconUrl) {
        this.helpUrl = infoIconUrl;
    }

    @Nullable
    public SdpResourceVO getBadge() {
        return badge;
    }

    @Nullable
    public List<TextAttributeVO> getNudgeText() {
        return nudgeText;
    }

    @Nullable
    public String getHelpUrl() {
        return helpUrl;
    }
}
