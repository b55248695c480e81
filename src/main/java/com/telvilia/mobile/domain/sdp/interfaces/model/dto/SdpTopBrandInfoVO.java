/*
 * Read-only holder for a top brand badge: a badge resource, its label text attributes and a
 * tooltip string. Any of the three may be null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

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
     * Returns the badgeLabel field, even though the getter name drops the badge prefix.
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
