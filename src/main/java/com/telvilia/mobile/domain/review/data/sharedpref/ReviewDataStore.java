package com.telvilia.mobile.domain.review.data.sharedpref;

/**
 * Review 도메인의 SharedPreference를 관리하는 인터페이스
 */
public interface ReviewDataStore {
    // Swipe 가이드 관련
    boolean isSwipeGuideShown();

    /**
     * Passing false makes the guide count as not yet shown again.
     */
    void setSwipeGuideShown(boolean shown);

    // Write Guide 관련
    boolean isWriteGuideShown();

    void setWriteGuideShown(boolean shown);

}
