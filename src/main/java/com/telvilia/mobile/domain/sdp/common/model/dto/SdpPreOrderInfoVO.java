/*
 * Holds pre-order display data: badge image resources, badge text, a status string, date info, a
 * label and a description. All six fields are nullable and start null from the empty constructor.
 * The accessors pass references through without copying.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class SdpPreOrderInfoVO implements DTO {
    /**
     * badge is a list of resources, unlike SdpPickInfoVO, which holds a single one.
     */
    @Nullable
    private List<SdpResourceVO> badge;
    @Nullable
    private List<TextAttributeVO> badgeText;
    /**
     * Status is a free string, not an enum, so any value given is kept as is, and comparisons must
     * match its exact text.
     */
    @Nullable
    private String status;
    @Nullable
    private List<TextAttributeVO> dateInfo;
    @Nullable
    private List<TextAttributeVO> label;
    @Nullable
    private List<TextAttributeVO> description;

    public SdpPreOrderInfoVO() {
    }

    @Nullable
    public List<SdpResourceVO> getBadge() {
        return this.badge;
    }

    @Nullable
    public List<TextAttributeVO> getBadgeText() {
        return this.badgeText;
    }

    @Nullable
    public List<TextAttributeVO> getDateInfo() {
        return this.dateInfo;
    }

    @Nullable
    public List<TextAttributeVO> getDescription() {
        return this.description;
    }

    @Nullable
    public List<TextAttributeVO> getLabel() {
        return this.label;
    }

    @Nullable
    public String getStatus() {
        return this.status;
    }

    public void setBadge(@Nullable List<SdpResourceVO> badge) {
        this.badge = badge;
    }

    public void setBadgeText(@Nullable List<TextAttributeVO> badgeText) {
        this.badgeText = badgeText;
    }

    public void setDateInfo(@Nullable List<TextAttributeVO> dateInfo) {
        this.dateInfo = dateInfo;
    }

    public void setDescription(@Nullable List<TextAttributeVO> description) {
        this.description = description;
    }

    public void setLabel(@Nullable List<TextAttributeVO> label) {
        this.label = label;
    }

    public void setStatus(@Nullable String status) {
        this.status = status;
    }
}
