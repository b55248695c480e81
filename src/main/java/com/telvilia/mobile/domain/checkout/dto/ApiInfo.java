/*
 * Serializable value object carrying two nullable strings, payment and totalSummaryUrl, read and
 * written through plain getters and setters that do no validation.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class ApiInfo implements VO, Serializable {
    @Nullable
    private String payment;
    @Nullable
    private String totalSummaryUrl;

    public String getPayment() {
        return payment;
    }

    public String getTotalSummaryUrl() {
        return totalSummaryUrl;
    }

    public void setPayment(@Nullable String payment) {
        this.payment = payment;
    }

    public void setTotalSummaryUrl(@Nullable String totalSummaryUrl) {
        this.totalSummaryUrl = totalSummaryUrl;
    }
}
