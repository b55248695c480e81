/*
 * Holds a reviewer profile, a loading flag and a review count for one screen.
 */
package com.telvilia.mobile.domain.review.mvp.model.renew;

import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO;

public class MyCoupangReviewFragmentModel {
    private boolean loading;
    private ReviewerProfileVO reviewerProfile;
    private int reviewCount = 0;

    public ReviewerProfileVO getReviewerProfile() {
        return reviewerProfile;
    }

    /**
     * Clamps negative stored counts to zero, so a stored -3 reads back as 0 while 5 reads back as
     * 5. The field itself keeps the raw value.
     */
    public int getReviewCount() {
        if (reviewCount < 0) {
            return 0;
        }
        return reviewCount;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setReviewerProfile(ReviewerProfileVO reviewerProfile) {
        this.reviewerProfile = reviewerProfile;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }
}
