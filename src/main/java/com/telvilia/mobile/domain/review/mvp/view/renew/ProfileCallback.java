/*
 * Callback a profile fragment calls after binding a profile, which may be null.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew;

import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO;

public interface ProfileCallback {
    void onProfileLoaded(ReviewerProfileVO reviewerProfileVO);
}
