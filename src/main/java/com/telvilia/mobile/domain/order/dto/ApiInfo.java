/*
 * Bean holding two strings, payment and totalSummaryUrl, behind plain getters and setters; both
 * stay null until set, and setters store values unchecked.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class ApiInfo implements VO {

    private String payment;

    private String totalSummaryUrl;

    public String getPayment() {
        return payment;
    }

    public String getTotalSummaryUrl() {
        return totalSummaryUrl;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setTotalSummaryUrl(String totalSummaryUrl) {
        this.totalSummaryUrl = totalSummaryUrl;
    }
}
