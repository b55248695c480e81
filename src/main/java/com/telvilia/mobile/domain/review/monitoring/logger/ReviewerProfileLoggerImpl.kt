/*
 * Forwards reviewer-profile screen clicks to two interactors and keeps no state. The rank dialog
 * confirm goes to the review fragment interactor. The home banner, image setting, my page, profile
 * image, rank icon and setting clicks go to the reviewer profile interactor.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

class ReviewerProfileLoggerImpl(
    private val reviewFragmentLogInteractor: ReviewFragmentLogInteractor,
    private val reviewerProfileLogInteractor: ReviewerProfileLogInteractor
): ReviewerProfileLogger {

    override fun logOnClickDialogConfirm() = reviewFragmentLogInteractor.logRankDialogConfirmClick()

    override fun logOnClickHomeBanner() = reviewerProfileLogInteractor.logHomeBannerClick()

    override fun logOnClickImageSetting() = reviewerProfileLogInteractor.logProfileImageSettingClick()

    override fun logOnClickMyPage() = reviewerProfileLogInteractor.logGoToMyProfileClick()

    override fun logOnClickProfileImage() = reviewerProfileLogInteractor.logProfileImageClick()

    override fun logOnClickRankIcon() = reviewerProfileLogInteractor.logRankIconClick()

    override fun logOnClickSetting() = reviewerProfileLogInteractor.logSettingClick()
}
