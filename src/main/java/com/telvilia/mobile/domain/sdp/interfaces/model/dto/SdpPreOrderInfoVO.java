/*
 * Nullable pre-order bundle: badge resources, badge text, date info, description, a label and a
 * status string. Each has a plain getter and setter that store and return the given reference
 * without copying or checks.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class SdpPreOrderInfoVO implements DTO {
    @Nullable
    private List<SdpResourceVO> badge;
    @Nullable
    private List<TextAttributeVO> badgeText;
    @Nullable
    private List<TextAttributeVO> dateInfo;
    @Nullable
    private List<TextAttributeVO> description;
    /**
     * Free-form string. Nothing here limits it to known values or maps it to an enum, so
     * comparisons must match the exact text.
     */
    @Nullable
    private String status;
    @Nullable
    private List<TextAttributeVO> label;

    public SdpPreOrderInfoVO() {
    }

    @Nullable
    public List<SdpResourceVO> getBadge() {
        return badge;
    }

    @Nullable
    public List<TextAttributeVO> getBadgeText() {
        return badgeText;
    }

    @Nullable
    public List<TextAttributeVO> getDateInfo() {
        return dateInfo;
    }

    @Nullable
    public List<TextAttributeVO> getDescription() {
        return description;
    }

    @Nullable
    public List<TextAttributeVO> getLabel() {
        return label;
    }

    @Nullable
    public String getStatus() {
        return status;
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

    /**
     * Stores the list in the label field despite the parameter name labelsVO; getLabel returns
     * that same list.
     */
    public void setLabel(@Nullable List<TextAttributeVO> labelsVO) {
        this.label = labelsVO;
    }

    public void setStatus(@Nullable String status) {
        this.status = status;
    }
}
