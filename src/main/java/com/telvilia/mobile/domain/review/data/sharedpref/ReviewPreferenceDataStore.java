/*
 * Implements ReviewDataStore by forwarding each call to the matching static method of
 * ReviewSharedPref. It holds no state of its own, so every instance reads and writes the same
 * preference entries.
 */
package com.telvilia.mobile.domain.review.data.sharedpref;

/**
 * ReviewDataStore 구현체 - ReviewSharedPref의 static 메서드를 호출
 */
public final class ReviewPreferenceDataStore implements ReviewDataStore {

    /**
     * The swipe guide here is stored under REVIEW_SWIPE_ANIMATION_GUIDE.
     */
    @Override
    public boolean isSwipeGuideShown() {
        return ReviewSharedPref.isSwipeAnimationGuideShown();
    }

    @Override
    public void setSwipeGuideShown(boolean shown) {
        ReviewSharedPref.setSwipeAnimationGuideShown(shown);
    }

    @Override
    public boolean isWriteGuideShown() {
        return ReviewSharedPref.isWriteGuideShown();
    }

    @Override
    public void setWriteGuideShown(boolean shown) {
        ReviewSharedPref.setWriteGuideShown(shown);
    }

}
