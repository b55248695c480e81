/*
 * Holds one benefit row: an int type code meant to match the constants below, an applied flag, an
 * optional info link, and three optional styled-text lists for status, a brief line and full
 * detail. All members are plain getters and setters, and nothing checks that type is one of the
 * five constants, so any int that is set is kept as is.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class BenefitDetailVO implements DTO {

    /**
     * These are the type codes read through getType, and BenefitVO.getBenefitTypes writes the same
     * numbers into its comma list, so changing a value also changes that string.
     */
    public static final int GIFT = 1;
    public static final int CASH_BACK = 2;
    public static final int CREDIT_CARD_DISCOUNT = 3;
    public static final int CREDIT_CARD = 4;
    public static final int ROCKET_PAY = 5;

    /**
     * 아이템 종류
     *   GIFT(1), CASH_BACK(2), CREDIT_CARD_DISCOUNT(3), CREDIT_CARD(4), ROCKET_PAY(5)
     */
    private int type;

    /**
     * This flag stays false until setApplied is called, since boolean fields start false.
     */
    private boolean applied;

    @Nullable
    private String infoUrl;

    /**
     * Each text list may be null rather than empty, so callers must check before iterating.
     */
    @Nullable
    private List<TextAttributeVO> statusText;

    @Nullable
    private List<TextAttributeVO> brief;

    @Nullable
    private List<TextAttributeVO> detail;

    public BenefitDetailVO() {
    }

    @Nullable
    public List<TextAttributeVO> getBrief() {
        return brief;
    }

    @Nullable
    public List<TextAttributeVO> getDetail() {
        return detail;
    }

    @Nullable
    public String getInfoUrl() {
        return infoUrl;
    }

    @Nullable
    public List<TextAttributeVO> getStatusText() {
        return statusText;
    }

    public int getType() {
        return type;
    }

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public void setBrief(@Nullable List<TextAttributeVO> brief) {
        this.brief = brief;
    }

    public void setDetail(@Nullable List<TextAttributeVO> detail) {
        this.detail = detail;
    }

    public void setInfoUrl(@Nullable String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public void setStatusText(@Nullable List<TextAttributeVO> statusText) {
        this.statusText = statusText;
    }

    public void setType(int type) {
        this.type = type;
    }
}
