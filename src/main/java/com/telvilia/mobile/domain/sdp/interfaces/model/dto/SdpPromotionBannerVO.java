/*
 * Holds a promotion banner's link, message pieces, background colour string and nudge type as
 * nullable fields, set and read through plain accessors that neither check nor default anything,
 * so every getter can return null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SdpPromotionBannerVO implements VO {
    @Nullable
    private String link;
    @Nullable
    private List<TextAttributeVO> message;
    @Nullable
    private String bgColor;
    @Nullable
    private String nudgeType;

    @Nullable
    public String getBgColor() {
        return bgColor;
    }

    @Nullable
    public String getLink() {
        return link;
    }

    @Nullable
    public List<TextAttributeVO> getMessage() {
        return message;
    }

    @Nullable
    public String getNudgeType() {
        return nudgeType;
    }

    public void setBgColor(@Nullable String bgColor) {
        this.bgColor = bgColor;
    }

    public void setLink(@Nullable String link) {
        this.link = link;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show through getMessage.
     */
    public void setMessage(@Nullable List<TextAttributeVO> message) {
        this.message = message;
    }

    public void setNudgeType(@Nullable String nudgeType) {
        this.nudgeType = nudgeType;
    }
}
