/*
 * Groups a benefit summary, a maximum-benefit text and a list of BenefitDetailVO entries, and can
 * flatten the entries' type codes into one comma-separated string.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class BenefitVO implements DTO {

    @Nullable
    private List<TextAttributeVO> summary;

    @Nullable
    private List<TextAttributeVO> maxBenefit;

    @Nullable
    private List<BenefitDetailVO> details;

    @Nullable
    public List<TextAttributeVO> getSummary() {
        return summary;
    }

    @Nullable
    public List<TextAttributeVO> getMaxBenefit() {
        return maxBenefit;
    }

    @Nullable
    public List<BenefitDetailVO> getDetails() {
        return details;
    }

    /**
     * Returns an empty string when CollectionUtil.l(details) is true. Otherwise it appends each
     * detail's type and a comma in list order, so details of types 1 and 3 give "1,3," with a
     * comma after the last code too.
     */
    @NonNull
    public String getBenefitTypes() {
        if (CollectionUtil.l(details)) {
            return "";
        }

        final StringBuilder sb = new StringBuilder();
        for (BenefitDetailVO benefit : details) {
            sb.append(benefit.getType()).append(",");
        }

        return sb.toString();
    }

    public void setDetails(@Nullable final List<BenefitDetailVO> details) {
        this.details = details;
    }

    public void setMaxBenefit(@Nullable final List<TextAttributeVO> maxBenefit) {
        this.maxBenefit = maxBenefit;
    }

    public void setSummary(@Nullable final List<TextAttributeVO> summary) {
        this.summary = summary;
    }

}
