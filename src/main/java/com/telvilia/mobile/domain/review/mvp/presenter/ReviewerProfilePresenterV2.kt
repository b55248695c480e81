/*
 * Runs a reviewer profile screen: it loads the profile for an upload key, binds it to the view and
 * handles changes to the profile image. Both API interactors report to onResponseReceived, which
 * filters out failures and passes the result to handleResponse; that method routes by request
 * code, stores the data in the model and rebinds the view. A new image arrives from the Facebook
 * profile interactor as a resized file, is sent by the image upload interactor using the stored
 * upload info, and is then confirmed with uploadReviewerImage and the upload token. Uploads and
 * resets need model.fileUploadInfo, which refreshProfile requests, and detachView cancels all
 * pending work.
 */
package com.telvilia.mobile.domain.review.mvp.presenter

import android.graphics.Bitmap
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.common.wrapper.FacebookWrapper
import com.telvilia.mobile.commonui.widget.EmptyView
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.ReviewCommon
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.model.dto.FileUploadInfoVO
import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO
import com.telvilia.mobile.domain.review.mvp.ReviewerProfileContract
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.AccessTokenTrackerInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewApiInteractorCallback
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewFileUploadApiInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewImageUploadInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewProfileApiInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.FacebookProfileInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.IFacebookProfileInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewFragmentLogInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewerProfileLogInteractor
import com.telvilia.mobile.domain.review.mvp.model.ReviewerProfileModel
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.network.HttpRequestVO
import java.io.File

class ReviewerProfilePresenterV2(
    private val deviceUser: DeviceUser,
    private val navigator: ReviewNavigator,
    private val resourceWrapper: ResourceWrapper,
    private val reviewProfileApiInteractor: ReviewProfileApiInteractor,
    private val reviewFileUploadApiInteractor: ReviewFileUploadApiInteractor,
    private val reviewImageUploadInteractor: ReviewImageUploadInteractor,
    private val facebookProfileInteractor: FacebookProfileInteractor,
    private val accessTokenTrackerInteractor: AccessTokenTrackerInteractor
) : MvpBasePresenterModel<ReviewerProfileContract.View, ReviewerProfileModel>(),
    ReviewerProfileContract.Presenter,
    ReviewImageUploadInteractor.ReviewImageUploadCallBack,
    ReviewApiInteractorCallback,
    IFacebookProfileInteractor.FacebookProfileCallBack {

    /**
     * Points both API interactors at this presenter so their results reach onResponseReceived, and
     * creates the model before any other method reads it. The Facebook callback is set later, in
     * attachView.
     */
    init {
        reviewProfileApiInteractor.callback = this
        reviewFileUploadApiInteractor.callback = this
        model = createModel()
    }

    fun loadProfile() {
        // The upload key is set by initMemberId, so that method must run first; the result comes
        // back through the callback set in init.
        reviewProfileApiInteractor.loadReviewerProfile(model.uploadKey)
    }

    fun deleteProfileImage() {
        // The image fields are cleared locally even when no upload info exists, so the bound
        // profile no longer points at the old image. The server reset is sent only when an upload
        // token is available.
        val profileData = model.profile
        if (profileData != null) {
            profileData.isDisplayImagePrivate = false
            profileData.isDisplayImageBlinded = false
            profileData.displayImageOriginalPath = null
            profileData.displayImageThumbnailPath = null
        }
        if (model.fileUploadInfo != null) {
            reviewProfileApiInteractor.resetReviewerImage(model.fileUploadInfo!!.token)
        }
    }

    fun uploadProfileImage(uploadFilePath: String?) {
        val fileUploadInfo = model.fileUploadInfo
        // The safe call covers both missing upload info and an empty url: with fileUploadInfo
        // null, the expression is null and the method returns.
        if (fileUploadInfo?.url.isNullOrEmpty()) {
            return
        }
        // Sends the current privacy flag, which uploadProfileBitmap sets to true. model.profile!!
        // throws if no profile has been loaded.
        reviewProfileApiInteractor.uploadReviewerImage(
            model.fileUploadInfo!!.token,
            uploadFilePath,
            model.profile!!.isDisplayImagePrivate
        )
    }

    fun onCloseClick() {
        ReviewerProfileLogInteractor.logGoToMyProfileClick()
        navigator.openMyReview()
    }

    fun openSettingWebPage() {
        if (!model.profile?.reviewerSettingWebUrl.isNullOrEmpty()) {
            ReviewerProfileLogInteractor.logSettingClick()
            navigator.openWebView(
                resourceWrapper.getString(R.string.review_setting),
                model.profile!!.reviewerSettingWebUrl,
                34
            )
        }
    }

    fun onProfileImageClick(imageUrl: String?) {
        ReviewerProfileLogInteractor.logProfileImageClick()
        // The isModified flag comes from initMemberId and is true for the user's own profile. In
        // that case a click requests fresh upload info instead of opening the viewer; otherwise
        // the viewer opens only for a non-empty url.
        if (model.isModified) {
            refreshProfile()
        } else if (StringUtil.isNotEmpty(imageUrl)) {
            navigator.openImageViewer(imageUrl)
        }
    }

    fun onRefreshClick() {
        ReviewerProfileLogInteractor.logProfileImageSettingClick()
        refreshProfile()
    }

    fun onAddImageClick() {
        if (!model.isModified) {
            ReviewerProfileLogInteractor.logRankIconClick()
            mvpView.hideRetryButton()
        }
    }

    fun onInfoClick() {
        ReviewerProfileLogInteractor.logHomeBannerClick()
        navigator.openReviewerInfo()
    }

    fun onWriteReviewClick() {
        // isLoggedIn is only updated by applyCurrentUser, so that method must run before this
        // check is meaningful.
        if (!model.isLoggedIn) {
            navigator.openMyReviewTab(USER_ORDERS)
        } else {
            navigator.openMyReview()
            ReviewFragmentLogInteractor.logReviewerProfileRankDialogConfirmClick()
        }
    }

    fun refreshProfile() {
        // The reply is stored as model.fileUploadInfo in the UPLOAD_INFO branch of handleResponse.
        // Until it arrives, uploadProfileImage returns early and deleteProfileImage skips the
        // server reset.
        reviewFileUploadApiInteractor.requestUploadInfo()
        mvpView.showRetry()
    }

    fun finishView() {
        mvpView.refreshProfile()
    }

    fun uploadProfileBitmap(bitmap: Bitmap) {
        val profileData = model.profile
        // Marks the image private before handing off the bitmap, so a later uploadProfileImage
        // sends true. The interactor answers through onProfileImageFile or onProfileImageFailed.
        if (profileData != null) {
            profileData.isDisplayImagePrivate = true
        }
        facebookProfileInteractor.handleProfileBitmap(bitmap)
    }

    fun initMemberId(memberId: String) {
        model.uploadKey = memberId
        // Sets the key first, because isOwnReview reads it. A cached profile is not reloaded; on a
        // second call with a profile present, the view hides the profile instead.
        model.isModified = ReviewCommon.isOwnReview(model.uploadKey)
        if (model.profile == null) {
            loadProfile()
        } else {
            mvpView.hideProfile()
        }
    }

    fun connectFacebook() {
        // Initializes the SDK only once, then starts tracking. Tracking results reach this
        // presenter only after attachView has set the callback.
        if (!FacebookWrapper.isInitialized()) {
            FacebookWrapper.initialize()
            mvpView.showFollowButton()
        }
        facebookProfileInteractor.startProfileTracking()
    }

    override fun attachView(view: ReviewerProfileContract.View) {
        super.attachView(view)
        facebookProfileInteractor.setCallback(this)
    }

    /**
     * Cancels in-flight requests and stops both trackers so their callbacks do not arrive after
     * the view is gone.
     */
    override fun detachView() {
        super.detachView()
        reviewProfileApiInteractor.cancelProcess()
        reviewFileUploadApiInteractor.cancelProcess()
        facebookProfileInteractor.stopProfileTracking()
        accessTokenTrackerInteractor.stopTracking()
    }

    override fun createModel(): ReviewerProfileModel = ReviewerProfileModel()

    /**
     * A typed branch ignores a response of any other type. CONFIRM_UPLOAD copies only the four
     * image fields into the profile already loaded, keeping the rest of it, and shows nothing if
     * no profile is loaded. RESET_IMAGE ignores the response content.
     */
    fun handleResponse(response: Any?, requestCode: Int) {
        when (requestCode) {
            PROFILE -> if (response is ReviewerProfileVO) {
                model.profile = response
                showProfile(model.profile)
            }
            CONFIRM_UPLOAD -> if (response is ReviewerProfileVO) {
                val responseData = model.profile
                if (responseData != null) {
                    responseData.isDisplayImagePrivate = response.isDisplayImagePrivate
                    responseData.isDisplayImageBlinded = response.isDisplayImageBlinded
                    responseData.displayImageOriginalPath = response.displayImageOriginalPath
                    responseData.displayImageThumbnailPath = response.displayImageThumbnailPath
                    showProfile(responseData)
                }
            }
            RESET_IMAGE -> {
                mvpView.showProfileLoading()
                model.imageUri = null
                showProfile(model.profile)
            }
            UPLOAD_INFO -> if (response is FileUploadInfoVO) {
                model.fileUploadInfo = response
            }
        }
    }

    fun showProfile(reviewerProfileVO: ReviewerProfileVO?) {
        mvpView.bindProfile(reviewerProfileVO)
        mvpView.showEmptyState(false, null)
    }

    fun applyCurrentUser() {
        model.isLoggedIn = deviceUser.isLoggedIn
    }

    /**
     * Passes this presenter as the callback, so the result arrives in onUploaded or
     * onUploadFailed.
     */
    override fun onProfileImageFile(resizedFile: File) {
        reviewImageUploadInteractor.upload(model.fileUploadInfo, resizedFile, this)
    }

    override fun onProfileImageFailed() {
        mvpView.showFollowButton()
    }

    override fun onProfileChanged() {
        finishView()
    }

    override fun getUploadInfo(): FileUploadInfoVO? = model.fileUploadInfo

    override fun onUploaded(uploadFilePath: String?) {
        // An empty path is dropped; a non-empty one is confirmed through uploadProfileImage.
        if (uploadFilePath != null && !uploadFilePath.isEmpty()) {
            uploadProfileImage(uploadFilePath)
        }
    }

    override fun onUploadFailed(errorMessage: String) {
        mvpView.showMessage2(errorMessage)
    }

    override fun onRequestStarted(onProgress: Boolean) {}

    override fun onProgressChanged(progress: Boolean) {
        mvpView.setContentVisible(progress)
    }

    override fun onResponseReceived(
        result: Any?, vo: HttpRequestVO?,
        requestCode: Int,
        hasError: Boolean,
        errorMessage: String?
    ) {
        // Checks run in this order: a null result shows the failed empty state even when hasError
        // is set; a non-null result with an error only shows the message; anything else goes to
        // handleResponse.
        mvpView.setContentVisible(false)
        if (result == null) {
            mvpView.showEmptyState(true, EmptyView.LoadStatus.FAIL)
            return
        }
        if (hasError) {
            mvpView.showMessage2(errorMessage)
            return
        }
        handleResponse(result, requestCode)
    }

    override fun onNetworkError(requestCode: Int) {
        mvpView.setContentVisible(false)
        mvpView.showEmptyState(true, EmptyView.LoadStatus.FAIL)
    }

    override fun onLoginError(errorMessage: String?) {
        mvpView.showMessage2(errorMessage)
        L.d(ReviewerProfilePresenterV2::class.java.simpleName, errorMessage)
    }

    override fun onApiError(errorMessage: String?, requestCode: Int) {
        mvpView.setContentVisible(false)
        mvpView.showProfileContent()
    }

    companion object {
        /**
         * Request codes compared with requestCode in handleResponse. USER_ORDERS is the tab key
         * used when a logged-out user opens my reviews.
         */
        private const val PROFILE = 21
        private const val UPLOAD_INFO = 22
        private const val CONFIRM_UPLOAD = 23
        private const val RESET_IMAGE = 24
        private const val USER_ORDERS = "reviewableProduct"
    }
}
