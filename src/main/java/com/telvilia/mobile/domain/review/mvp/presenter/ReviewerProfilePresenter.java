/*
 * Shows a reviewer's profile and lets its owner change the profile image. The constructor
 * registers this presenter as the callback of the profile, file-upload and Facebook interactors,
 * so their results return here through handleResponse and the callback methods. Changing the image
 * begins in showImageOptions, which requests upload info; handleResponse stores that info under
 * code 22. A chosen image is later uploaded with that info, and the returned URL is sent with its
 * token to uploadReviewerImage. Code 23 then copies the updated image fields into the cached
 * profile. The model keeps the member id, the profile, the upload info, the last image Uri and any
 * intent result held until the profile is ready.
 */
package com.telvilia.mobile.domain.review.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.common.wrapper.FacebookWrapper;
import com.telvilia.mobile.commonui.device.CameraIntentUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.model.dto.FileUploadInfoVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.AccessTokenTrackerInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewFileUploadApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewImageUploadInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewProfileApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.FacebookProfileInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.IFacebookProfileInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewerProfileLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.ReviewerProfileModel;
import com.telvilia.mobile.domain.review.mvp.presenter.common.ReviewMvpBasePresenter;
import com.telvilia.mobile.domain.review.mvp.view.ReviewerProfileMvpView;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.File;

public class ReviewerProfilePresenter extends ReviewMvpBasePresenter<ReviewerProfileMvpView, ReviewerProfileModel>
        implements ReviewImageUploadInteractor.ReviewImageUploadCallBack,
        IFacebookProfileInteractor.FacebookProfileCallBack {

    /**
     * Supplies the localized strings for the image option items, the settings page title and the
     * data-failure message.
     */
    private ResourceWrapper resourceWrapper;

    private ReviewProfileApiInteractor profileApiInteractor;
    private ReviewFileUploadApiInteractor fileUploadInteractor;
    private ReviewImageUploadInteractor imageUploadInteractor;
    private IFacebookProfileInteractor facebookInteractor;
    private AccessTokenTrackerInteractor accessTokenInteractor;

    public ReviewerProfilePresenter(@NonNull ReviewNavigator navigator,
                                    @NonNull ResourceWrapper resourceWrapper,
                                    @NonNull ReviewProfileApiInteractor apiInteractor,
                                    @NonNull ReviewFileUploadApiInteractor fileUploadInteractor,
                                    @NonNull ReviewImageUploadInteractor imageUploadInteractor,
                                    @NonNull FacebookProfileInteractor facebookInteractor,
                                    @NonNull AccessTokenTrackerInteractor accessTokenInteractor) {
        this.resourceWrapper = resourceWrapper;
        this.navigator = navigator;
        // Profile API results come back to this presenter through this field and arrive in
        // handleResponse with codes 21, 23 and 24.
        apiInteractor.callback = this;
        this.profileApiInteractor = apiInteractor;
        // The upload-info response from this interactor also comes back here, as code 22.
        fileUploadInteractor.callback = this;
        this.fileUploadInteractor = fileUploadInteractor;
        this.imageUploadInteractor = imageUploadInteractor;

        this.facebookInteractor = facebookInteractor;
        this.accessTokenInteractor = accessTokenInteractor;
        // Facebook profile results come back through the FacebookProfileCallBack methods of this
        // class.
        facebookInteractor.setCallback(this);

        // The model is created here, so getModel() is non-null in every later call, including
        // restoreState and the callbacks.
        setModel( createModel());
    }

    public void onMyReviewClick() {
        ReviewerProfileLogInteractor.logMyReviewClick();
        navigator.openMyReviews();
    }

    public void onGalleryClick() {
        ReviewerProfileLogInteractor.logGalleryClick();
        showImageOptions();
    }

    public void onDefaultImageRequest() {
        // Only visitors get the notice. On the member's own profile this does nothing.
        if (!getModel().isMyProfile()) {
            ReviewerProfileLogInteractor.logDefaultImageClick();
            getView().showDefaultImageNotice();
        }
    }

    @Override
    public void onImageFileReady(File file) {
        // Uploads the ready file with the upload info stored under code 22, which showImageOptions
        // requested.
        imageUploadInteractor.uploadImage(getModel().getFileUploadInfo(), file, this);
    }

    protected void uploadProfileImage(String url) {
        // The URL is sent only when upload info with a non-empty URL is present; otherwise it is
        // dropped with no message. The privacy flag sent is read from the cached profile, and a
        // camera result sets it to true first.
        if (getModel().getFileUploadInfo() != null && !StringUtil.isEmpty(getModel().getFileUploadInfo().getUrl())) {
            profileApiInteractor.uploadReviewerImage(getModel().getFileUploadInfo().getToken(), url, getModel().getProfile().isDisplayImagePrivate());
        }
    }

    public void onBackClick() {
        ReviewerProfileLogInteractor.logBackClick();
        navigator.goBack();
    }

    public void onFacebookClick() {
        // If the Facebook SDK is not yet initialized, it is initialized and the view is asked to
        // log in through onProfileImageFailed. Profile tracking starts in both cases.
        if(!FacebookWrapper.isInitialized()) {
            FacebookWrapper.initialize();
            onProfileImageFailed();
        }
        facebookInteractor.startProfileTracking();
    }

    @Override
    public void onProfileImageFailed() {
        getView().loginWithFacebook();
    }

    public void loadProfile() {
        if (profileApiInteractor != null) {
            // The loaded profile comes back as code 21, which caches it and binds it to the view.
            profileApiInteractor.loadReviewerProfile(getModel().getMemberId());
        }
    }

    public void onReviewerSettingClick() {
        // Does nothing until a profile is loaded and it carries a settings URL.
        if (getModel().getProfile() != null && StringUtil.isNotEmpty(getModel().getProfile().getReviewerSettingWebUrl())) {
            ReviewerProfileLogInteractor.logSettingClick();
            navigator.openWebPage(resourceWrapper.getString(R.string.review_setting), getModel().getProfile().getReviewerSettingWebUrl(), 34);
        }
    }

    public void onProfileImageClick(String defaultProfileUrl) {
        ReviewerProfileLogInteractor.logProfileImageClick();
        // The owner gets the image options. A visitor gets the image viewer, but only when a URL
        // is given; with an empty URL the tap is only logged.
        if (getModel().isMyProfile()) {
            showImageOptions();
        } else if (StringUtil.isNotEmpty(defaultProfileUrl)) {
            navigator.openImageViewer(defaultProfileUrl);
        }
    }

    public void resetProfileImage() {
        // The image fields of the cached profile are cleared at once. The view is rebound only
        // when the reset response arrives as code 24.
        if (getModel().getProfile() != null) {
            getModel().getProfile().setDisplayImagePrivate(false);
            getModel().getProfile().setDisplayImageBlinded(false);
            getModel().getProfile().setDisplayImageOriginalPath(null);
            getModel().getProfile().setDisplayImageThumbnailPath(null);
        }

        // The server reset needs the token from the upload info, so without upload info only the
        // local fields are cleared.
        if (getModel().getFileUploadInfo() != null) {
            profileApiInteractor.resetReviewerImage(getModel().getFileUploadInfo().getToken());
        }
    }

    @Override
    public void destroy() {
        // Pending API requests are cancelled before the base teardown. Facebook and access-token
        // tracking are stopped after it.
        profileApiInteractor.cancelProcess();
        fileUploadInteractor.cancelProcess();
        super.destroy();
        facebookInteractor.stopProfileTracking();
        accessTokenInteractor.stopTracking();
    }

    public void handleActivityResult(int requestCode, Intent data) {
        if (data == null) {
            // A null result is replaced by an empty Intent so the request code can still be
            // attached and read in handleIntentResult.
            getModel().setPendingIntent(new Intent());
        } else {
            getModel().setPendingIntent(data);
        }
        getModel().getPendingIntent()
                .putExtra("requestCode", requestCode);
        handleIntentResult(getModel().getPendingIntent());
        // The result is cleared once handled, so restoreState does not replay it.
        getModel().setPendingIntent(null);
    }

    public void openCamera(Activity activity) {
        // Request code 5 is the one matched in handleIntentResult.
        CameraIntentUtil.startCamera(activity, 5);
    }

    @Override
    public void handleIntentResult(Intent data) {
        // A missing extra yields Integer.MIN_VALUE, which matches no case, so the intent is
        // ignored.
        int requestCode = data.getIntExtra("requestCode", Integer.MIN_VALUE);
        switch (requestCode) {
            // request code used by openCamera
            case 5:
                if (data.getData() == null) break;
                // Skips the result when it is the same Uri instance already stored. Code 24 clears
                // the stored Uri, so the next camera image is always taken.
                if (getModel().getImageUri() != null && getModel().getImageUri() == data.getData())
                    break;
                getModel().setImageUri(data.getData());
                if (getModel().getProfile() != null) {
                    // A new camera image is marked private before upload, and uploadProfileImage
                    // later sends this flag with the URL.
                    getModel().getProfile().setDisplayImagePrivate(true);
                }
                uploadImageFile(getModel().getImageUri());
                break;
        }
    }

    protected void uploadImageFile(Uri imageUri) {
        if (imageUri == null) {
            return;
        }
        // The view decodes the Uri into a bitmap, which is passed to the Facebook profile
        // interactor.
        facebookInteractor.handleProfileBitmap(getView().loadBitmap(imageUri));
    }

    @Override
    public FileUploadInfoVO getUploadInfo() {
        // Gives the callbacks the upload info stored under code 22. It stays null until that
        // response arrives.
        return getModel().getFileUploadInfo();
    }

    @Override
    public void onLoginError(String s) {
        getView().showMessage(s);
        L.d(getClass().getSimpleName(), s);
    }

    @Override
    public void onProfileChanged() {
        getView().showMessage(resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.msg_data_fail));
    }

    @Override
    public void onUploaded(String url) {
        // A null or empty URL ends the chain here without a server update.
        if (StringUtil.isNotEmpty(url)) {
            uploadProfileImage(url);
        }
    }

    @Override
    public void onUploadFailed(String message) {
        getView().showMessage(message);
    }

    @Override
    public void onProgressChanged(boolean inProgress) {
        if (inProgress) {
            getView().showLoading();
        } else {
            getView().hideLoading();
        }
    }

    @Override
    protected void handleResponse(Object result, int apiCallCode) {
        // Each case checks the result's type first, so a mismatched object is ignored. Code 24 has
        // no such check.
        switch (apiCallCode) {
            // profile loaded
            case 21:
                if (result instanceof ReviewerProfileVO) {
                    getModel().setProfile((ReviewerProfileVO) result);
                    showProfile(getModel().getProfile());
                }
                break;
            // upload info received
            case 22:
                if (result instanceof FileUploadInfoVO) {
                    getModel().setFileUploadInfo((FileUploadInfoVO) result);
                }
                break;
            // profile image updated
            case 23:
                if (result instanceof ReviewerProfileVO) {
                    ReviewerProfileVO profile = (ReviewerProfileVO) result;
                    // Only the four image fields are copied, so the rest of the cached profile
                    // stays as loaded. Nothing happens when no profile is cached yet.
                    if (getModel().getProfile() != null) {
                        getModel().getProfile().setDisplayImagePrivate(profile.isDisplayImagePrivate());
                        getModel().getProfile().setDisplayImageBlinded(profile.isDisplayImageBlinded());
                        getModel().getProfile().setDisplayImageOriginalPath(profile.getDisplayImageOriginalPath());
                        getModel().getProfile().setDisplayImageThumbnailPath(profile.getDisplayImageThumbnailPath());
                        showProfile(getModel().getProfile());
                    }
                }
                break;
            // profile image reset
            case 24:
                getView().showDefaultProfileImage();
                // Clearing the stored Uri means a later camera result is never skipped as a
                // repeat.
                getModel().setImageUri(null);
                showProfile(getModel().getProfile());
                break;
        }
    }

    public void restoreState( Bundle savedInstanceState) {
        // With a saved bundle, the member id is restored and ownership is recomputed from it.
        // Without one, the model keeps its current id.
        if (savedInstanceState != null) {
            getModel().setMemberId(savedInstanceState.getString("memberId"));
            getModel().setMyProfile(ReviewCommon.isCurrentMember(getModel().getMemberId()));
        }
        // With no cached profile, it loads one, and any held intent stays pending. Otherwise a
        // held result is handled now and cleared.
        if (getModel().getProfile() == null) {
            loadProfile();
        } else {
            if (getModel().getPendingIntent() != null) {
                handleIntentResult(getModel().getPendingIntent());
                getModel().setPendingIntent(null);
            }
        }
        getView().onStateRestored();
    }

    @Override
    @NonNull
    protected ReviewerProfileModel createModel() {
        return new ReviewerProfileModel();
    }

    protected void showImageOptions() {
        // Upload info is requested each time the options open. Its response, code 22, is stored
        // for the upload steps that follow.
        fileUploadInteractor.requestUploadInfo();
        // Item order is gallery, default image, then Facebook.
        String[] items = new String[]{resourceWrapper.getString(R.string.review_pick_from_gallery),
                resourceWrapper.getString(R.string.review_profile_default_image_set),
                resourceWrapper.getString(R.string.review_profile_from_facebook)};
        getView().showImageOptionDialog(items);
    }

    public void showProfile(ReviewerProfileVO profile) {
        getView().bindProfile(profile);
        // Binding a profile also hides the empty view.
        getView().setEmptyViewStatus(false, null);
    }

    @Override
    public void onInitialize() {
    }
}
