/*
 * Drives the reviewer profile screen. Profile requests go through IReviewerProfileInteractor, and
 * the profile, upload info and picked image URI are kept in ReviewerProfileModel and pushed to
 * ReviewerProfileMvpRenewalView. Responses from the profile interactor (onLoadSuccess) and from
 * uploads (onUploadSuccess) both pass through handleResponse, then applyResult, which branches on
 * the response code. uploadBitmap hands a bitmap to facebookProfileInteractor. onProfileImageFile
 * receives a File and uploads it with the stored upload info, and the key reported to onUploaded
 * is sent back as a profile update. onDestroy cancels the profile and upload interactors and stops
 * Facebook profile and token tracking.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.renew;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.common.wrapper.FacebookWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.model.dto.FileUploadInfoVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.AccessTokenTrackerInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewImageUploadInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.FacebookProfileInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.IFacebookProfileInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.IReviewFileUploadInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.IReviewerProfileInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewFragmentLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewerProfileLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.ReviewerProfileModel;
import com.telvilia.mobile.domain.review.mvp.view.ReviewerProfileMvpRenewalView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.File;

public class ReviewerProfileMvpPresenter extends MvpBasePresenterModel<ReviewerProfileMvpRenewalView, ReviewerProfileModel>
        implements IReviewerProfileInteractor.Callback,
        IReviewFileUploadInteractor.Callback,
        ReviewImageUploadInteractor.ReviewImageUploadCallBack,
        IFacebookProfileInteractor.FacebookProfileCallBack {

    /**
     * Registered with addCallback in the constructor and unregistered by cancelUpload; after that,
     * its results no longer reach this presenter.
     */
    private IReviewFileUploadInteractor fileUploadInteractor;
    private IFacebookProfileInteractor facebookProfileInteractor;
    private IReviewerProfileInteractor reviewerProfileInteractor;
    /**
     * Receives the stored FileUploadInfoVO and the image file in onProfileImageFile, with this
     * presenter passed as its callback.
     */
    private ReviewImageUploadInteractor imageUploadInteractor;
    private AccessTokenTrackerInteractor accessTokenTrackerInteractor;
    /**
     * Read only by loadMemberId, which copies the login state into the model's active flag.
     */
    private DeviceUser deviceUser;
    private ResourceWrapper resourceWrapper;

    public ReviewerProfileMvpPresenter(@NonNull ResourceWrapper resourceWrapper,
                                       @NonNull IReviewerProfileInteractor reviewerProfileInteractor,
                                       @NonNull IReviewFileUploadInteractor fileUploadInteractor,
                                       @NonNull ReviewImageUploadInteractor imageUploadInteractor,
                                       @NonNull FacebookProfileInteractor facebookProfileInteractor,
                                       @NonNull AccessTokenTrackerInteractor accessTokenTrackerInteractor,
                                       @NonNull DeviceUser deviceUser) {
        this.resourceWrapper = resourceWrapper;
        this.reviewerProfileInteractor = reviewerProfileInteractor;
        this.fileUploadInteractor = fileUploadInteractor;
        this.imageUploadInteractor = imageUploadInteractor;
        this.facebookProfileInteractor = facebookProfileInteractor;
        this.accessTokenTrackerInteractor = accessTokenTrackerInteractor;
        this.deviceUser = deviceUser;
        // Callbacks are wired before any request is made, so responses to requestProfile and to
        // uploads reach this presenter. The file upload interactor takes an added callback, which
        // cancelUpload later removes.
        this.reviewerProfileInteractor.setCallback(this);
        this.fileUploadInteractor.addCallback(this);
        this.facebookProfileInteractor.setCallback(this);

        loadMemberId();
        setModel(createModel());
    }

    @Override
    protected ReviewerProfileModel createModel() {
        return new ReviewerProfileModel();
    }

    /**
     * Sends the uploaded image key as the new profile image, together with the upload token and
     * the current private flag. Nothing is sent unless the upload info from response 22 carries a
     * non-empty URL. The profile must already be loaded, because its private flag is read.
     */
    private void updateProfile(String profileImageUrl) {
        if (getModel().getFileUploadInfo() == null || StringUtil.isEmpty(getModel().getFileUploadInfo().getUrl())) {
            return;
        }
        reviewerProfileInteractor.updateReviewerProfile(getModel().getFileUploadInfo().getToken(), profileImageUrl, getModel().getProfile().isDisplayImagePrivate());
    }

    /**
     * Unregisters this presenter from upload results and shows the refreshing state. Nothing in
     * this class adds the callback again, so later results from fileUploadInteractor are not
     * handled here.
     */
    private void cancelUpload() {
        this.fileUploadInteractor.removeCallback(this);
        getView().showRefreshing();
    }

    /**
     * Passing false to setLoadStatus replaces any FAIL state set earlier by showLoadError or
     * handleResponse.
     */
    private void showProfile(ReviewerProfileVO profileVO) {
        getView().showProfile(profileVO);
        getView().setLoadStatus(false, null);
    }

    /**
     * Reads the request code that onActivityResult stored as an extra, or MIN_VALUE when it is
     * missing. Only code 5 changes anything; 7, 10 and 11, which onActivityResult also forwards,
     * fall through the switch.
     */
    private void handleImageResult(Intent data) {
        int requestCode = data.getIntExtra("requestCode", Integer.MIN_VALUE);
        switch (requestCode) {
            case 5:
                // A result without a URI is ignored, including the empty Intent built for null
                // data.
                if (data.getData() == null) {
                    return;
                }

                // The reference comparison skips a URI object that is already held, so replaying
                // the same result does not reload the bitmap. Response 24 clears the stored URI.
                if (getModel().getImageUri() != null && getModel().getImageUri() == data.getData()) {
                    return;
                }

                getModel().setImageUri(data.getData());

                // A newly picked image marks the loaded profile's display image as private;
                // updateProfile later sends this flag.
                if (getModel().getProfile() != null) {
                    getModel().getProfile().setDisplayImagePrivate(true);
                }


                if (getModel().getImageUri() != null) {
                    getView().loadProfileBitmap(getModel().getImageUri());
                }
                break;
        }
    }

    /**
     * Runs only for non-null, non-error responses. For 21 to 23, data of another type is ignored;
     * 24 does not look at the data at all.
     */
    private void applyResult(Object data, int responseCode) {
        switch (responseCode) {
            // 21 replaces the whole profile and shows it.
            case 21:
                if (data instanceof ReviewerProfileVO) {
                    getModel().setProfile((ReviewerProfileVO) data);
                    showProfile(getModel().getProfile());
                }

                break;
            // 22 stores the upload info whose token and URL are used by updateProfile,
            // removeProfileImage and onProfileImageFile.
            case 22:
                if (data instanceof FileUploadInfoVO) {
                    getModel().setFileUploadInfo((FileUploadInfoVO) data);
                }
                break;

            // 23 merges only the four display-image fields into the loaded profile and keeps its
            // other fields. With no profile loaded, the update is dropped.
            case 23:
                if (data instanceof ReviewerProfileVO) {
                    ReviewerProfileVO updateProfile = (ReviewerProfileVO) data;
                    if (getModel().getProfile() != null) {
                        getModel().getProfile().setDisplayImagePrivate(updateProfile.isDisplayImagePrivate());
                        getModel().getProfile().setDisplayImageBlinded(updateProfile.isDisplayImageBlinded());
                        getModel().getProfile().setDisplayImageOriginalPath(updateProfile.getDisplayImageOriginalPath());
                        getModel().getProfile().setDisplayImageThumbnailPath(updateProfile.getDisplayImageThumbnailPath());
                        showProfile(getModel().getProfile());
                    }
                }
                break;
            // 24 closes the dialog and forgets the picked URI, so the same URI is not skipped by
            // handleImageResult next time. It then redraws the current profile.
            case 24:
                getView().dismissDialog();
                getModel().setImageUri(null);
                showProfile(getModel().getProfile());
                break;

            default:
                break;
        }
    }

    /**
     * The TAG argument carries the interactor's error message, which is only logged; the user sees
     * the generic temporary_load_fail text. An exception from the view is logged and swallowed.
     * The finally block sets the FAIL load status in every case.
     */
    private void showLoadError(String TAG, int loadType) {

        try {
            getView().onLoginSuccess();
            getView().showError(ReviewCommon.getAppString(R.string.temporary_load_fail));
            L.d(this.getClass().getSimpleName(), TAG);
        } catch (Exception e) {
            L.d(this.getClass().getSimpleName(), e);
        } finally {
            getView().setLoadStatus(true, EmptyView.LoadStatus.FAIL);
        }
    }

    /**
     * 리뷰 데이터 로딩/업로드 응답 콜백
     */
    private void handleResponse(Object data, int responseCode,
                                boolean isError, String message) {
        getView().onLoginSuccess();

        // A null payload counts as a load failure before isError is checked, so an error message
        // that arrives with null data is never shown.
        if (data == null) {
            getView().setLoadStatus(true, EmptyView.LoadStatus.FAIL);
            return;
        }

        // On error the message is shown and the model is left untouched.
        if (isError) {
            getView().showError(message);
            return;
        }
        applyResult(data, responseCode);

    }

    /**
     * When the model's modified flag is set (restoreState sets it for the user's own review), this
     * cancels the upload and stops. Otherwise a non-empty name is shown as a message, and an empty
     * one does nothing.
     */
    public void onNameInput(String profileName) {
        ReviewerProfileLogInteractor.logProfileImageClick();

        if (getModel().isModified()) {
            cancelUpload();
            return;
        }

        if (StringUtil.isNotEmpty(profileName)) {
            getView().showMessage(profileName);
            return;
        }
    }

    /**
     * Acts only while the modified flag is false.
     */
    public void onEditClick() {
        if (!getModel().isModified()) {
            ReviewerProfileLogInteractor.logRankIconClick();
            getView().showRetry();
        }
    }

    public void onHelpClick() {
        ReviewerProfileLogInteractor.logHomeBannerClick();
        getView().showLoading();
    }

    public void logAndReload() {
        ReviewerProfileLogInteractor.logProfileImageSettingClick();
        cancelUpload();
    }

    /**
     * With an active FacebookWrapper session this starts profile tracking. Otherwise it logs out
     * and, through onProfileImageFailed, asks the view to log in with Facebook.
     */
    public void onFacebookConnect() {
        if (FacebookWrapper.isLoggedIn()) {
            ReviewerProfileLogInteractor.logFacebookImageClick();
            this.facebookProfileInteractor.startProfileTracking();

        } else {
            FacebookWrapper.logout();
            onProfileImageFailed();

        }

    }

    public void onCompleteClick() {
        ReviewerProfileLogInteractor.logGoToMyProfileClick();
        getView().showEmptyState();
    }

    public void onLogClick() {

        ReviewerProfileLogInteractor.logPhotoLibraryClick();
    }

    /**
     * Uploads with the upload info that response 22 stored in the model.
     */
    @Override
    public void onProfileImageFile(File file) {
        this.imageUploadInteractor.upload(getModel().getFileUploadInfo(), file, this);
    }

    @Override
    public void onProfileImageFailed() {
        getView().loginWithFacebook();
    }

    /**
     * Calls blockReviewer with the upload key that restoreState read from the bundle's memberId.
     * restoreState calls this when no profile is held, and retryLoad calls it directly.
     */
    public void requestProfile() {
        reviewerProfileInteractor.blockReviewer(getModel().getUploadKey());
    }

    /**
     * 리뷰어 설정 URL이 있으면 설정 화면을 연다
     */
    public void onReviewerSettingClick() {
        // Needs both a loaded profile and a non-empty setting URL. The URL and 34 are passed to
        // showAlert unchanged.
        if (getModel().getProfile() != null && StringUtil.isNotEmpty(getModel().getProfile().getReviewerSettingWebUrl())) {
            ReviewerProfileLogInteractor.logSettingClick();
            getView().showAlert(this.resourceWrapper.getString(com.telvilia.mobile.domain.review.R.string.review_setting_new),
                    getModel().getProfile().getReviewerSettingWebUrl(),
                    34);
        }
    }

    /**
     * 프로필 사진 정보 초기화 후 서버에 반영 요청
     */
    public void removeProfileImage() {
        // The local image fields are cleared even when no request follows. The request is sent
        // only when upload info exists, and it uses that info's token.
        if (getModel().getProfile() != null) {
            getModel().getProfile().setDisplayImagePrivate(false);
            getModel().getProfile().setDisplayImageBlinded(false);
            getModel().getProfile().setDisplayImageOriginalPath(null);
            getModel().getProfile().setDisplayImageThumbnailPath(null);
        }

        if (getModel().getFileUploadInfo() != null) {
            ReviewerProfileLogInteractor.logDefaultImageClick();
            reviewerProfileInteractor.loadReviewerInfo(getModel().getFileUploadInfo().getToken());
        }
    }

    /**
     * 리뷰어 프로필 상태 복원
     * <p>1) 본인 프로필 여부 세팅
     */
    public void restoreState(Bundle bundle) {
        // A null bundle keeps the current upload key and modified flag.
        if (bundle != null) {
            getModel().setUploadKey(bundle.getString("memberId"));
            // modified becomes true when the restored member id belongs to the user's own review,
            // which gates onNameInput and onEditClick.
            getModel().setModified(ReviewCommon.isOwnReview(getModel().getUploadKey()));
        }
        // With no profile this requests one. With a profile it replays a stored intent once and
        // then clears it, so the same image result is not handled twice.
        if (getModel().getProfile() == null) {
            requestProfile();
        } else if (getModel().getIntent() != null) {
            handleImageResult(getModel().getIntent());
            getModel().setIntent(null);
        }
    }

    /**
     * Copies only the login state into the model's active flag, which onReviewableCheck reads.
     */
    public void loadMemberId() {
        getModel().setActive(deviceUser.isLoggedIn());
    }

    public void uploadBitmap(Bitmap bitmap) {

        facebookProfileInteractor.handleProfileBitmap(bitmap);
    }

    /**
     * Image request codes are routed through the model's intent so handleImageResult can read the
     * code from an extra. A null result gets an empty Intent so putExtra has a target, and the
     * intent is cleared after handling. Every other code goes to facebookProfileInteractor.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 5:
            case 7:
            case 10:
            case 11:
                if (data == null) {
                    getModel().setIntent(new Intent());
                } else {
                    getModel().setIntent(data);
                }
                getModel().getIntent().putExtra("requestCode", requestCode);
                handleImageResult(getModel().getIntent());
                getModel().setIntent(null);

                break;
            default:
                this.facebookProfileInteractor.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * 화면 종료 이벤트
     * <p>1) 프로필 인터랙터 종료
     * <p>2) 파일 업로드 인터랙터 종료
     * <p>3) 페이스북 프로파일 인터랙터 종료
     * <p>4) 페이스북 토큰 트래킹 종료
     */
    @Override
    public void onDestroy() {
        this.reviewerProfileInteractor.cancel();
        this.fileUploadInteractor.cancel();
        super.onDestroy();
        facebookProfileInteractor.stopProfileTracking();
        accessTokenTrackerInteractor.stopTracking();
    }

    /**
     * 리뷰어 프로필 정보 응답 UI 처리
     */
    @Override
    public void onLoadSuccess(Object data, int responseCode, boolean isError, String message) {
        // Profile responses share handleResponse with upload responses from onUploadSuccess; the
        // response code decides what changes.
        getView().onLoginSuccess();
        handleResponse(data, responseCode, isError, message);
    }

    /**
     * 리뷰어 프로필 로딩 실패에 대한 UI 처리
     */
    @Override
    public void onLoadError(String errorMessage, int errorCode) {
        getView().onLoginSuccess();
        showLoadError(errorMessage, errorCode);
    }

    /**
     * 로딩/업로드 진행 상태 UI 처리
     */
    @Override
    public void onProgressChanged(boolean loading) {
        if (loading) {
            getView().hideLoading();
        } else {
            getView().onLoginSuccess();
        }
    }

    @Override
    public void onRequestCancelled() {
        getView().onLoginSuccess();
    }

    /*
     * 프로필 정보 재요청
     */
    public void retryLoad() {
        requestProfile();
    }

    public void onReviewableCheck() {
        // The active flag comes from loadMemberId at construction. A logged-out user gets the
        // reviewableProduct toast; a logged-in user gets the empty state and a log event. Both
        // hide the retry view.
        if (!getModel().isActive()) {
            getView().showToast("reviewableProduct");
            getView().hideRetry();
        } else {

            getView().showEmptyState();
            getView().hideRetry();
            ReviewFragmentLogInteractor.logReviewerProfileRankDialogConfirmClick();
        }
    }

    @Override
    public void onLoginError(String errorMessage) {
        getView().showError(errorMessage);
        L.d(this.getClass().getSimpleName(), errorMessage);
    }

    @Override
    public void onUploadError(String errorMessage, int errorCode) {
        // Upload errors take the same generic failure path as load errors.
        showLoadError(errorMessage, errorCode);
    }

    @Override
    public void onUploadFailed(String errorMessage) {
        getView().showError(errorMessage);
    }

    /**
     * 파일 업로드(이미지) 완료 콜백 처리
     * <p>업로드 키가 있으면 리뷰어 프로필 갱신 요청
     */
    @Override
    public void onUploaded(String uploadKey) {
        // An empty key is ignored; a non-empty one is sent by updateProfile as the profile image.
        if (StringUtil.isNotEmpty(uploadKey)) {
            updateProfile(uploadKey);
        }
    }

    @Override
    public void onProfileChanged() {
        getView().showError(this.resourceWrapper.getString(R.string.msg_data_fail));
    }

    @Override
    public FileUploadInfoVO getUploadInfo() {
        // Returns the upload info stored by response 22.
        return getModel().getFileUploadInfo();
    }

    @Override
    public void onUploadSuccess(Object data, int responseCode, boolean isError, String message) {

        handleResponse(data, responseCode, isError, message);
    }

    @Override
    public void onUploadStarted() {
    }

    /**
     * 이미지 업로드 진행 표시 UI 처리
     */
    @Override
    public void onRequestStarted() {
        getView().hideLoading();
    }

    @Override
    public void onUploadCancelled() {

    }
}
