/*
 * Read-only pair of a badge resource and its label text, both nullable; with no setters, the
 * values come only from direct assignment to the fields.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class SdpCreditCardInstallmentVO implements DTO {
    @Nullable
    private SdpResourceVO badge;
    @Nullable
    private List<TextAttributeVO> badgeLabel;

    @Nullable
    public SdpResourceVO getBadge() {
        return badge;
    }

    @Nullable
    public List<TextAttributeVO> getBadgeLabel() {
        return badgeLabel;
    }
}
