/*
 * Defines a reviewer profile contract whose View covers binding the profile, loading, retry, the
 * follow button and empty-state display.
 */
package com.telvilia.mobile.domain.review.mvp

import com.telvilia.mobile.commonui.widget.EmptyView
import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface ReviewerProfileContract {
    interface View : MvpView{

        fun setContentVisible(isVisible: Boolean)

        fun showProfileContent()

        /**
         * The profile is nullable, so an implementation must bind even when no ReviewerProfileVO
         * is available.
         */
        fun bindProfile(reviewerProfile: ReviewerProfileVO?)

        fun showEmptyState(visible: Boolean, loadStatus: EmptyView.LoadStatus?)

        fun showProfileLoading()

        fun showFollowButton()

        fun showMessage(message: String?)

        fun showRetry()

        fun hideProfile()

        fun hideRetryButton()

        fun refreshProfile()
    }

    interface Presenter
}
