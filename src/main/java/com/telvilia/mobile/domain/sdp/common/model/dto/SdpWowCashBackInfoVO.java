/*
 * Groups cash-back display data: a badge resource, three lists of text attributes for the badge
 * label, cash back and detail benefit, and a benefit action object. Every member is a plain getter
 * or setter with no default, so any field not assigned reads null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class SdpWowCashBackInfoVO implements DTO {

    /**
     * Typed SdpResourceVO, unlike the badges in VendorItemVO, which use ResourceInfoVO.
     */
    private SdpResourceVO badge;
    private List<TextAttributeVO> badgeLabel;
    private List<TextAttributeVO> cashBack;
    private List<TextAttributeVO> detailBenefit;
    private SdpBenefitActionVO benefitAction;

    public SdpResourceVO getBadge() {
        return badge;
    }

    public void setBadge(SdpResourceVO badge) {
        this.badge = badge;
    }

    public List<TextAttributeVO> getBadgeLabel() {
        return badgeLabel;
    }

    public void setBadgeLabel(List<TextAttributeVO> badgeLabel) {
        this.badgeLabel = badgeLabel;
    }

    public List<TextAttributeVO> getCashBack() {
        return cashBack;
    }

    public void setCashBack(List<TextAttributeVO> cashBack) {
        this.cashBack = cashBack;
    }

    public List<TextAttributeVO> getDetailBenefit() {
        return detailBenefit;
    }

    public void setDetailBenefit(List<TextAttributeVO> detailBenefit) {
        this.detailBenefit = detailBenefit;
    }

    public SdpBenefitActionVO getBenefitAction() {
        return benefitAction;
    }

    public void setBenefitAction(SdpBenefitActionVO benefitAction) {
        this.benefitAction = benefitAction;
    }
}
