/*
 * Serializable holder for a benefit block: a background colour string, a badge image, benefit and
 * tip entries, a style for the benefit entries, label text, a more link and a view type string.
 * Every field may be null. tipInfo is the only field this class lets callers replace.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also needs the runtime type of each non-null field to be
 * serializable.
 */
public class SdpWowBenefit implements Serializable, DTO {
    @Nullable private String backgroundColor;
    @Nullable private ImageVO badge;
    @Nullable private List<SdpImageDescription> benefitInfo;
    @Nullable private StyleVO benefitInfoStyle;
    @Nullable private List<TextAttributeVO> label;
    @Nullable private LinkUrlVO moreLink;
    @Nullable private List<SdpImageDescription> tipInfo;
    @Nullable private String viewType;

    @Nullable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Nullable
    public ImageVO getBadge() {
        return badge;
    }

    @Nullable
    public List<SdpImageDescription> getBenefitInfo() {
        return benefitInfo;
    }

    @Nullable
    public StyleVO getBenefitInfoStyle() {
        return benefitInfoStyle;
    }

    @Nullable
    public List<TextAttributeVO> getLabel() {
        return label;
    }

    @Nullable
    public LinkUrlVO getMoreLink() {
        return moreLink;
    }

    @Nullable
    public List<SdpImageDescription> getTipInfo() {
        return tipInfo;
    }

    @Nullable
    public String getViewType() {
        return viewType;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getTipInfo; passing null clears it.
     */
    public void setTipInfo(@Nullable final List<SdpImageDescription> tipInfo) {
        this.tipInfo = tipInfo;
    }
}
