/*
 * Declares the seller-review report contract: report data access and reset, login state, a report
 * URL that may be null, and the member serial.
 */
package com.telvilia.mobile.domain.review.data.sharedpref;

import com.telvilia.mobile.domain.review.presentation.model.SellerReviewReportData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SellerReviewDataStore {

    @NotNull
    SellerReviewReportData getReportData();
    void clearReportData();
    boolean isLogin();
    @Nullable
    String makeSellerReviewReportUrl();
    @NotNull String getMemberSerial();
}
