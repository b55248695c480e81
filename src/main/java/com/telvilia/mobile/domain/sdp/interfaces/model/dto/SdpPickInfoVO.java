/*
 * Read-only pair of a badge resource and its label text. getLabel returns the badgeLabel field,
 * and with no setters neither value changes through this class.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class SdpPickInfoVO implements DTO {
    @Nullable
    private List<TextAttributeVO> badgeLabel;
    @Nullable
    private SdpResourceVO badge;

    @Nullable
    public SdpResourceVO getBadge() {
        return badge;
    }

    @Nullable
    public List<TextAttributeVO> getLabel() {
        return badgeLabel;
    }

}
