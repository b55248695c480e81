/*
 * Declares the calls the review page presenter makes on its screen: building the profile header
 * and tabs, selecting tabs and swapping their content, updating tab badge text and the profile,
 * and opening the review writer.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

public interface MyCoupangReviewMvpView extends MvpView {

    void dispatchProfile(ReviewerProfileVO reviewerProfileModel);

    void setupProfileViews();

    void selectTab(int tabPosition);

    void addCoupangAdventurerTab(String coupangAdventurerTag);

    void openReviewWrite(@NonNull ReviewProductVO data, @NonNull String eventPage);

    /**
     * tabFrmt is a format string whose single placeholder receives the capped badge text for
     * count.
     */
    void updateTabCount(String tabTag, String tabFrmt, int count);

    void refreshProfileFragment();

    void showTabContent(int position, String memberId);

    void updateProfile(ReviewerProfileVO profile);

    void applyTabTypeface();
}
