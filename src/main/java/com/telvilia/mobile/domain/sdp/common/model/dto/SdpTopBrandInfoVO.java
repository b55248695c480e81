/*
 * Holds a top-brand badge resource, its label text runs and a tooltip text, exposed through
 * getters only.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class SdpTopBrandInfoVO implements DTO {
    @Nullable
    private SdpResourceVO badge;
    @Nullable
    private List<TextAttributeVO> badgeLabel;
    @Nullable
    private String toolTipText;

    @Nullable
    public SdpResourceVO getBadge() {
        return badge;
    }

    /**
     * Named getLabel but returns the badgeLabel field.
     */
    @Nullable
    public List<TextAttributeVO> getLabel() {
        return badgeLabel;
    }

    @Nullable
    public String getToolTipText() {
        return toolTipText;
    }
}
