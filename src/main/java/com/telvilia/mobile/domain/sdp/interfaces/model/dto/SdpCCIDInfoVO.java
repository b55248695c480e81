/*
 * Holds installment text, a badge resource with its label, an id string and a list of benefit
 * image-label entries, as plain fields with getters and setters and no defaulting. It implements
 * VO, where the neighbouring classes implement DTO.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SdpCCIDInfoVO implements VO {
    @Nullable
    private List<TextAttributeVO> installment;
    @Nullable
    private List<TextAttributeVO> badgeLabel;
    @Nullable
    private SdpResourceVO badge;
    /**
     * The NonNull annotations on this field and detailBenefit are static hints only: the getters
     * return the fields as stored, so callers depend on setCcidIds and setDetailBenefit having
     * been called with values first.
     */
    @NonNull
    private String ccidIds;
    @NonNull
    private List<SdpImagesLabelVO> detailBenefit;

    @Nullable
    public List<TextAttributeVO> getInstallment() {
        return installment;
    }

    public void setInstallment(@Nullable List<TextAttributeVO> installment) {
        this.installment = installment;
    }

    @Nullable
    public List<TextAttributeVO> getBadgeLabel() {
        return badgeLabel;
    }

    public void setBadgeLabel(@Nullable List<TextAttributeVO> badgeLabel) {
        this.badgeLabel = badgeLabel;
    }

    @Nullable
    public SdpResourceVO getBadge() {
        return badge;
    }

    public void setBadge(@Nullable SdpResourceVO badge) {
        this.badge = badge;
    }

    @NonNull
    public String getCcidIds() {
        return ccidIds;
    }

    public void setCcidIds(@NonNull String ccidIds) {
        this.ccidIds = ccidIds;
    }

    @NonNull
    public List<SdpImagesLabelVO> getDetailBenefit() {
        return detailBenefit;
    }

    public void setDetailBenefit(@NonNull List<SdpImagesLabelVO> detailBenefit) {
        this.detailBenefit = detailBenefit;
    }
}
