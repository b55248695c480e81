/*
 * Value object holding one-click subscription and checkout state plus a next delivery date in two
 * forms, a long and a separate string; it only stores what its setters receive and does no
 * conversion between the two date fields.
 */
package com.telvilia.mobile.domain.member.login.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class SnsUserInfoVO implements VO {
    /**
     * All flags start false, so an object whose setters are never called reports no one-click
     * ability, no checkout agreement, no prior one-click use and no confirmation need.
     */
    private boolean ableToUseOneClickSubscribe = false;
    private boolean hasCheckoutAgreement = false;
    private boolean usedOneClickBefore = false;
    /**
     * Starts null rather than empty, so readers must check for null before using the text.
     */
    private String termsAndConditions = null;
    /**
     * Has no initializer and so holds 0 until setNextDeliveryDate is called; nothing here derives
     * nextDeliveryDateInKorean from it.
     */
    private long nextDeliveryDate;
    private String nextDeliveryDateInKorean;
    private boolean needOneClickConfirm = false;

    public boolean isAbleToUseOneClickSubscribe() {
        return this.ableToUseOneClickSubscribe;
    }

    public void setAbleToUseOneClickSubscribe(boolean ableToUseOneClickSubscribe) {
        this.ableToUseOneClickSubscribe = ableToUseOneClickSubscribe;
    }

    public boolean isHasCheckoutAgreement() {
        return this.hasCheckoutAgreement;
    }

    public void setHasCheckoutAgreement(boolean hasCheckoutAgreement) {
        this.hasCheckoutAgreement = hasCheckoutAgreement;
    }

    public boolean isUsedOneClickBefore() {
        return this.usedOneClickBefore;
    }

    public void setUsedOneClickBefore(boolean usedOneClickBefore) {
        this.usedOneClickBefore = usedOneClickBefore;
    }

    public String getTermsAndConditions() {
        return this.termsAndConditions;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public long getNextDeliveryDate() {
        return this.nextDeliveryDate;
    }

    public void setNextDeliveryDate(long nextDeliveryDate) {
        this.nextDeliveryDate = nextDeliveryDate;
    }

    public String getNextDeliveryDateInKorean() {
        return this.nextDeliveryDateInKorean;
    }

    public void setNextDeliveryDateInKorean(String nextDeliveryDateInKorean) {
        this.nextDeliveryDateInKorean = nextDeliveryDateInKorean;
    }

    public boolean isNeedOneClickConfirm() {
        return this.needOneClickConfirm;
    }

    public void setNeedOneClickConfirm(boolean needOneClickConfirm) {
        this.needOneClickConfirm = needOneClickConfirm;
    }
}
