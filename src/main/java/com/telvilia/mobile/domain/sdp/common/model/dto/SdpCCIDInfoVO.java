/*
 * Carries badge, installment and badge-label text, a ccidIds string and a list of detail benefits,
 * with a plain getter and setter for each.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SdpCCIDInfoVO implements VO {

    @Nullable
    private SdpResourceVO badge;
    @Nullable
    private List<TextAttributeVO> installment;
    @Nullable
    private List<TextAttributeVO> badgeLabel;
    /**
     * Neither non-null field has an initializer, so each holds only what its setter was last
     * given.
     */
    @NonNull
    private String ccidIds;
    @NonNull
    private List<SdpImagesLabelVO> detailBenefit;

    @Nullable
    public SdpResourceVO getBadge() {
        return badge;
    }

    @Nullable
    public List<TextAttributeVO> getInstallment() {
        return installment;
    }

    @Nullable
    public List<TextAttributeVO> getBadgeLabel() {
        return badgeLabel;
    }

    @NonNull
    public String getCcidIds() {
        return ccidIds;
    }

    @NonNull
    public List<SdpImagesLabelVO> getDetailBenefit() {
        return detailBenefit;
    }

    public void setBadge(@Nullable final SdpResourceVO badge) {
        this.badge = badge;
    }

    public void setInstallment(@Nullable final List<TextAttributeVO> installment) {
        this.installment = installment;
    }

    public void setBadgeLabel(@Nullable final List<TextAttributeVO> badgeLabel) {
        this.badgeLabel = badgeLabel;
    }

    public void setCcidIds(@NonNull final String ccidIds) {
        this.ccidIds = ccidIds;
    }

    /**
     * Stores the caller's list reference without copying or checking it, so getDetailBenefit
     * returns that same list.
     */
    public void setDetailBenefit(@NonNull final List<SdpImagesLabelVO> detailBenefit) {
        this.detailBenefit = detailBenefit;
    }
}
