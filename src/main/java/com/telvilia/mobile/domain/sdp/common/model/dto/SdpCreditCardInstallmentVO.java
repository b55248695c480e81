/*
 * Holds an optional badge and badge-label text for a credit card installment display, readable
 * through two getters; the class has no setters.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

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
