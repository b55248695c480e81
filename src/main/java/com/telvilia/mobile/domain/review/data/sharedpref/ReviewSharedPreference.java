package com.telvilia.mobile.domain.review.data.sharedpref;

import org.jetbrains.annotations.NotNull;

public interface ReviewSharedPreference {

    void setBottomSheetFirstViewTime(long value);
    long getBottomSheetFirstViewTime();

    /**
     * 상품별 리뷰 미디어 전체화면 뷰어 스와이프 가이드가 본적있는 상품아이디 캐싱
     */
    void setReviewMediaViewerGuideProductIds(@NotNull String productId);
    /**
     * Never null; all seen product ids come back as one string.
     */
    @NotNull
    String getReviewMediaViewerGuideProductIds();

}
