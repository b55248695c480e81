/*
 * Groups a benefit summary made of max-benefit text, summary text and a list of BenefitDetailVO
 * rows, and getBenefitTypes folds the rows' type codes into one string.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class BenefitVO implements DTO {

    @Nullable
    private List<TextAttributeVO> maxBenefit;

    @Nullable
    private List<TextAttributeVO> summary;

    @Nullable
    private List<BenefitDetailVO> details;

    public BenefitVO() {
    }


    /**
     * 혜택 type을 쉼표로 이어 붙인 문자열 ex) 1,2,4,
     */
    @NonNull
    public String getBenefitTypes(){
        // The method returns "" early when CollectionUtil.isEmpty flags details, so the loop below
        // only runs when there are rows and the result is never null.
        if(CollectionUtil.isEmpty(details)){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Each type is followed by a comma, the last one included, so rows with types 1, 2 and 4
        // give "1,2,4,". Rows keep their list order, and repeated types are written again rather
        // than merged.
        for(BenefitDetailVO detailVO : details){
            sb.append(detailVO.getType());
            sb.append(",");
        }
        return sb.toString();
    }

    @Nullable
    public List<BenefitDetailVO> getDetails() {
        return details;
    }

    @Nullable
    public List<TextAttributeVO> getMaxBenefit() {
        return maxBenefit;
    }

    @Nullable
    public List<TextAttributeVO> getSummary() {
        return summary;
    }

    public void setDetails(@Nullable List<BenefitDetailVO> details) {
        this.details = details;
    }

    public void setMaxBenefit(@Nullable List<TextAttributeVO> maxBenefit) {
        this.maxBenefit = maxBenefit;
    }

    public void setSummary(@Nullable List<TextAttributeVO> summary) {
        this.summary = summary;
    }
}
