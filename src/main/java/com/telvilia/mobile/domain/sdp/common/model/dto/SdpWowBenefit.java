/*
 * Describes a benefit block: a badge image, label text runs, lists of benefit and tip entries as
 * SdpImageDescription, a more-info link, a style for the benefit entries, and a view type and
 * background colour as strings. All fields are read through getters, and tipInfo is the only field
 * with a setter, so it is the one part a caller can replace after creation.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

public class SdpWowBenefit implements Serializable, DTO {
    @Nullable
    private ImageVO badge;

    @Nullable
    private List<TextAttributeVO> label;

    @Nullable
    private List<SdpImageDescription> benefitInfo;

    @Nullable
    private List<SdpImageDescription> tipInfo;

    @Nullable
    private LinkUrlVO moreLink;

    @Nullable
    private StyleVO benefitInfoStyle;

    /**
     * Kept as a raw String; this class does not check it against any set of allowed values.
     */
    @Nullable
    private String viewType;

    @Nullable
    private String backgroundColor;

    @Nullable
    public ImageVO getBadge() {
        return badge;
    }

    @Nullable
    public List<TextAttributeVO> getLabel() {
        return label;
    }

    @Nullable
    public List<SdpImageDescription> getBenefitInfo() {
        return benefitInfo;
    }

    @Nullable
    public List<SdpImageDescription> getTipInfo() {
        return tipInfo;
    }

    @Nullable
    public LinkUrlVO getMoreLink() {
        return moreLink;
    }

    @Nullable
    public StyleVO getBenefitInfoStyle() {
        return benefitInfoStyle;
    }

    @Nullable
    public String getViewType() {
        return viewType;
    }

    @Nullable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Stores the list reference as given; passing null clears the tips, and getTipInfo then
     * returns null.
     */
    public void setTipInfo(@Nullable final List<SdpImageDescription> tipInfo) {
        this.tipInfo = tipInfo;
    }
}
