/*
 * Shows the reviewer's profile and lets the user change the profile image by camera, gallery, the
 * default image or Facebook, acting as the view for ReviewerProfilePresenter. The presenter is
 * built in createPresenter with a model that receives this fragment. It drives loading and calls
 * back into showProfile, showImageOptions, loadProfileBitmap and loginWithFacebook. Clicks from
 * the profile widget, the option dialog and the empty view are forwarded to the presenter.
 * Permission and activity results come back through the request codes that showImageOptions and
 * openCamera use. The Facebook callback holder is created in onCreate, so it exists before any
 * activity result is forwarded to it.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.wrapper.FacebookWrapper;
import com.telvilia.mobile.commonui.device.CameraIntentUtil;
import com.telvilia.mobile.commonui.device.permission.PermissionHelper;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.AccessTokenTrackerInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewFileUploadApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewImageUploadInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewProfileApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.FacebookProfileInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewerProfileLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.ReviewerProfileModel;
import com.telvilia.mobile.domain.review.mvp.presenter.ReviewerProfilePresenter;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewMvpFragment;
import com.telvilia.mobile.domain.review.widget.ReviewerProfileView;
import com.telvilia.mobile.foundation.util.ImageUtils;

import java.util.Arrays;

public class ReviewerProfileMvpFragment extends ReviewMvpFragment<ReviewerProfileModel, ReviewerProfileMvpView, ReviewerProfilePresenter>
        implements ReviewerProfileMvpView {
    /**
     * Lets a host receive each profile that showProfile binds; only one is held, and setCallback
     * replaces it.
     */
    public interface Callback {
        void onProfileLoaded(ReviewerProfileVO profile);
    }

    @BindView(R.id.reviewer_profile)
    protected ReviewerProfileView profileView;

    /**
     * Handed to FacebookWrapper for every RESULT_OK activity result whose request code is not 5,
     * 7, 10 or 11.
     */
    protected FacebookWrapper.CallbackManagerHolder callbackManagerHolder;

    /**
     * Holds the most recent image option dialog so dismissDialog can close it; each
     * showImageOptions call replaces it.
     */
    protected Dialog dialog;

    private Callback callback;
    /**
     * Resolved from the review module when first read; createPresenter uses it to build the
     * profile model.
     */
    @NonNull
    private final ModuleLazy<ReviewModelProvider> reviewModelProvider = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);

    public ReviewerProfileMvpFragment() {
    }

    public static ReviewerProfileMvpFragment newInstance() {
        return new ReviewerProfileMvpFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFacebookCallback();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass result is ignored and this layout is inflated instead. Binding must run
        // before initProfileView, which dereferences profileView without a null check.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_review_profile, container, false);
        ButterKnife.bind(this, view);

        initProfileView();

        return view;
    }

    @Override
    public void setupClickListeners() {
        // Tapping the empty view asks the presenter to load the profile again.
        setEmptyViewListener(this::onProfileViewClick);
    }

    private void onProfileViewClick(View view) {
        getPresenter().loadProfile();
    }

    @Override
    protected void onContentVisibilityChanged(boolean isVisible) {
        // profileView is null before binding and after unbind, so visibility changes outside that
        // window are ignored.
        if (profileView == null) {
            return;
        }
        if (isVisible) {
            profileView.setVisibility(View.VISIBLE);
        } else {
            profileView.setVisibility(View.GONE);
        }
    }

    private void initFacebookCallback() {
        // Login success needs no action here; only errors are passed on, to the presenter's
        // onLoginError.
        callbackManagerHolder = new FacebookWrapper.CallbackManagerHolder(new FacebookWrapper.LoginCallback() {
            @Override
            public void onSuccess() {
                // FB 로그인 성공시 아무처리 하지 않음.
            }

            @Override
            public void onError(final String message) {
                getPresenter().onLoginError(message);
            }
        });
    }

    /**
     * Request code 0 comes from the camera permission check in showImageOptions and 2 from the
     * storage check; any other code is ignored. When the first permission is granted, the
     * interrupted action resumes: code 0 opens the camera through openCamera, and code 2 repeats
     * the presenter's Facebook click. Denial, or an empty result as on a cancelled request, shows
     * a toast instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 0: 카메라, 2: 페이스북 이미지
        if (requestCode != 0 && requestCode != 2) {
            return;
        }

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 0) {
                openCamera();
            } else {
                getPresenter().onFacebookClick();
            }
        } else {
            showToast(getString(com.telvilia.mobile.commonui.R.string.permission_denied));
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are dropped, including any Facebook login result. Codes 5,
        // which openCamera uses, and 7, 10 and 11 go to the presenter; every other code goes to
        // the Facebook callback holder.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 5 ||
                    requestCode == 7 ||
                    requestCode == 10 ||
                    requestCode == 11) {
                getPresenter().handleActivityResult(requestCode, data);
            } else {
                FacebookWrapper.onActivityResult(callbackManagerHolder, requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter restores from the fragment arguments; newInstance sets none, so they are
        // null unless the caller adds a bundle.
        getPresenter().restoreState(getArguments());
    }

    @Override
    public void showProfile(final ReviewerProfileVO reviewerProfileVO) {
        // The callback is notified even when the view is not bound, so a host still receives the
        // profile.
        if (profileView != null) {
            profileView.bindProfile(reviewerProfileVO);
        }

        if (callback != null) {
            callback.onProfileLoaded(reviewerProfileVO);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Fades the profile view by scroll position as (scrollY + height) / height. With a height of
     * 400, scrollY 0 gives 1, -100 gives 0.75 and -400 gives 0; positive scrollY yields values
     * above 1.
     */
    public void applyScrollAlpha(int scrollY) {
        float height = getProfileViewHeight();
        float alpha = (scrollY + height) / height;
        if (profileView != null) {
            profileView.setAlpha(alpha);
        }
    }

    public int getProfileViewHeight() {
        // Returns 0 while the view is not bound.
        if (profileView == null) {
            return 0;
        }
        return profileView.getHeight();
    }

    @Override
    public ReviewerProfilePresenter createPresenter() {
        // The model receives this fragment as its view. requireContext throws if the fragment is
        // not attached, while the getContext calls pass whatever context is present, possibly
        // null.
        return new ReviewerProfilePresenter(
                reviewModelProvider.get().provideReviewerProfileModel(this),
                ModuleManager.get(CommonModule.RESOURCE_WRAPPER),
                new ReviewProfileApiInteractor(getContext()),
                new ReviewFileUploadApiInteractor(getContext()),
                new ReviewImageUploadInteractor(),
                new FacebookProfileInteractor(requireContext()),
                new AccessTokenTrackerInteractor());
    }

    @Override
    public Bitmap loadProfileBitmap(final Uri uri) {
        // Decodes the image at uri through the host activity, then passes it through
        // ImageUtils.resizeBitmap with 1024 before handing it back to the presenter.
        Bitmap bitmap = ImageUtils.getBitmapFromUri(getActivity(), uri);
        bitmap = ImageUtils.resizeBitmap(bitmap, 1024);
        return bitmap;
    }

    @Override
    public void showImageOptions(final String[] options) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.review_profile_image_setting);
        // Index 0 checks camera permission with request code 0 and opens the camera only if it is
        // already granted. Index 1 resets the profile image. Index 2 logs the click, then checks
        // storage permission with code 2 before starting the Facebook flow. Any other index just
        // closes the dialog. A missing permission is resumed in onRequestPermissionsResult.
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, final int i) {
                if (i == 0) { // 카메라 사진 가져오기
                    if (PermissionHelper.checkCameraPermission(ReviewerProfileMvpFragment.this, 0)) {
                        getPresenter().openCamera(getActivity());
                    }
                } else if (i == 1) { // 기존 이미지
                    getPresenter().resetProfileImage();
                } else if (i == 2) { // 페이스북 가져오기
                    ReviewerProfileLogInteractor.logFacebookImageClick();
                    if (!PermissionHelper.checkStoragePermission(ReviewerProfileMvpFragment.this, 2)) {
                        return;
                    }
                    getPresenter().onFacebookClick();
                } else {
                    dismissDialog();
                }
            }
        });
        dialog = builder.create();
        // Tapping outside closes the dialog without choosing an option.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    protected void initProfileView() {
        profileView.setGoToCoupangLoungeText(getString(R.string.go_to_lounge));
        profileView.setLoungeIntroBubbleText(getString(R.string.lounge_intro));
        // Each widget click is routed straight to the presenter; the fragment keeps no state for
        // them.
        profileView.setProfileClickListener(new ReviewerProfileView.OnProfileClickListener() {
            @Override
            public void onGalleryClick() {
                getPresenter().onGalleryClick();
            }

            @Override
            public void onDefaultImageClick() {
                getPresenter().onDefaultImageRequest();
            }

            @Override
            public void onMyReviewClick() {
                getPresenter().onMyReviewClick();
            }

            @Override
            public void onReviewerSettingClick() {
                getPresenter().onReviewerSettingClick();
            }

            @Override
            public void onBackClick() {
                getPresenter().onBackClick();
            }

            @Override
            public void onProfileImageClick(String myReviewsLinkUrl) {
                getPresenter().onProfileImageClick(myReviewsLinkUrl);
            }
        });
    }

    @Override
    public void dismissDialog() {
        // Does nothing when no dialog was created or it is no longer showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void loginWithFacebook() {
        // Requests only the public_profile permission; the result returns through onActivityResult
        // to the callback holder.
        FacebookWrapper.login(null, getActivity(), Arrays.asList("public_profile"));
    }

    protected void openCamera() {
        // Request code 5 is one of the codes onActivityResult passes to the presenter.
        CameraIntentUtil.startCameraActivity(getActivity(), 5);
    }

    @Override
    public void reloadData() {
        // do nothing
    }
}
