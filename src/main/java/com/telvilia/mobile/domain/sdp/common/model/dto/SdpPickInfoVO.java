/*
 * Holds one badge image resource and its styled label text; with only getters and the implicit
 * constructor, both fields start null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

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
        return this.badge;
    }

    /**
     * Returns the badgeLabel field under a shorter name.
     */
    @Nullable
    public List<TextAttributeVO> getLabel() {
        return badgeLabel;
    }
}
