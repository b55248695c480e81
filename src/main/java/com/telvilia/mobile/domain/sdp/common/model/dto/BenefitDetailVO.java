/*
 * Describes one benefit entry: a numeric type code, whether it is applied, an optional info URL
 * and three optional text-attribute lists for brief, detail and status text. Every field is set
 * and read through plain accessors with no checks, so nulls pass straight through.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class BenefitDetailVO implements DTO {
    /**
     * Meant to hold one of the codes declared below; a new instance holds 0, which matches none of
     * them, and setType accepts any int.
     */
    private int type;
    private boolean applied;

    @Nullable
    private String infoUrl;

    @Nullable
    private List<TextAttributeVO> brief;

    @Nullable
    private List<TextAttributeVO> detail;

    @Nullable
    private List<TextAttributeVO> statusText;

    /**
     * Named type codes 1 to 5; nothing in this class checks the type field against them.
     */
    public static final int GIFT = 1;
    public static final int CASH_BACK = 2;
    public static final int CREDIT_CARD_DISCOUNT = 3;
    public static final int CREDIT_CARD = 4;
    public static final int ROCKET_PAY = 5;

    public int getType() {
        return type;
    }

    public boolean isApplied() {
        return applied;
    }

    @Nullable
    public String getInfoUrl() {
        return infoUrl;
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
    public List<TextAttributeVO> getStatusText() {
        return statusText;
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
