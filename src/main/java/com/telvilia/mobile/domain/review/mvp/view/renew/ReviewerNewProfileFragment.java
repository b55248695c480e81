/*
 * Shows a reviewer's profile in a ReviewerProfileView and forwards its clicks, dialog choices,
 * permission results and OK activity results to ReviewerProfileMvpPresenter, which calls back view
 * methods such as showProfile, setLoadStatus and showRefreshing. onCreate gets a navigator from
 * the review model provider, and alerts, toasts, loading and empty-state display go through it.
 * onCreateView binds the profile view and builds the progress dialog, toast manager, empty view
 * and rank dialog. Each resume asks the presenter to load the member id. The image flow starts in
 * showRefreshing's three-choice dialog and ends in loadProfileBitmap, which decodes, resizes and
 * uploads the picked image. Each loaded profile is also passed to an optional ProfileCallback.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.wrapper.FacebookWrapper;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.device.CameraIntentUtil;
import com.telvilia.mobile.commonui.device.permission.PermissionHelper;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.dialog.CoupangProgressDialog;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.AccessTokenTrackerInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewImageUploadInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.FacebookProfileInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.ReviewFileUploadInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.ReviewProfileInteractor;
import com.telvilia.mobile.domain.review.mvp.presenter.renew.ReviewerProfileMvpPresenter;
import com.telvilia.mobile.domain.review.mvp.view.ReviewerProfileMvpRenewalView;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.domain.review.widget.ReviewerProfileView;
import com.telvilia.mobile.domain.review.widget.popup.MessageWithTitleAlertDialog;
import com.telvilia.mobile.domain.review.widget.popup.ReviewerRankInfoDialog;
import com.telvilia.mobile.foundation.util.ImageUtils;

import java.util.Arrays;

public class ReviewerNewProfileFragment extends BaseMvpFragment<ReviewerProfileMvpRenewalView, ReviewerProfileMvpPresenter> implements ReviewerProfileMvpRenewalView {
    /**
     * Assigned by ButterKnife.bind in onCreateView just before initView, which needs it to be set.
     */
    @BindView(2131429071)
    ReviewerProfileView profileView;
    private ToastManager toastManager;
    /**
     * Created in initView; showProgressDialog ignores calls made before that or while the activity
     * is finishing.
     */
    private CoupangProgressDialog progressDialog;
    private EmptyView emptyView;
    private ReviewerRankInfoDialog rankInfoDialog;
    /**
     * Optional; set from outside through setProfileCallback and checked for null before each use.
     */
    private ProfileCallback profileCallback;
    /**
     * Assigned in onCreate; showAlert, showLoading, showToast, showEmptyState and showMessage
     * dereference it, so they must run after onCreate.
     */
    private ReviewNavigator navigator;
    /**
     * Holds the latest dialog built by showRefreshing; dismissDialog closes it only if it is still
     * showing.
     */
    private Dialog imageSettingDialog;
    @NonNull
    private final ModuleLazy<ReviewModelProvider> reviewModelProvider = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);

    /**
     * true shows the dialog and false dismisses it; hideLoading passes true and onLoginSuccess
     * passes false.
     */
    private void showProgressDialog(boolean visible) {
        if (this.progressDialog == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (visible) {
            this.progressDialog.show();
        } else {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Looks up review_parent_layout in the activity's hierarchy, not the fragment's; if it is
     * absent the empty view stays referenced but is never attached.
     */
    private void addEmptyView(@NonNull EmptyView emptyView) {
        ViewGroup reviewParentLayoutView = (ViewGroup) getActivity().findViewById(R.id.review_parent_layout);
        if (reviewParentLayoutView != null) {
            reviewParentLayoutView.addView(emptyView);
        }
    }

    private void startImagePicker() {
        // 5 is the request code the picked image result must carry when it comes back through
        // onActivityResult to the presenter.
        CameraIntentUtil.pickImage(getActivity(), 5);
    }

    /**
     * The inflater argument is unused; the empty view is built in code against the activity.
     */
    private View createEmptyView(LayoutInflater inflater) {
        return new EmptyView(getActivity());
    }

    private EmptyView newEmptyView() {
        this.emptyView = (EmptyView) createEmptyView(getActivity().getLayoutInflater());
        return this.emptyView;
    }

    /**
     * Creates and attaches an empty view only the first time; a later onCreateView reuses the
     * stored instance and does not add it again.
     */
    private void initEmptyView() {
        this.emptyView = getEmptyView();
        if (this.emptyView == null) {
            this.emptyView = newEmptyView();
            addEmptyView(this.emptyView);
        }
    }

    private EmptyView getEmptyView() {
        return this.emptyView;
    }

    private void initView() {
        this.progressDialog = new CoupangProgressDialog(getContext());
        this.progressDialog.setMessage(getString(com.telvilia.mobile.commonui.R.string.str_loading));
        this.progressDialog.setProgressStyle(0);
        // The dialog cannot be cancelled by the user, so it closes only through
        // showProgressDialog(false).
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setCancelable(false);
        this.toastManager = new ToastManager(getContext());
        initEmptyView();
        this.emptyView.setOnEmptyViewListener(new EmptyView.OnEmptyViewListener() {
            @Override
            public void onEmptyViewClick(View view) {
                ReviewerNewProfileFragment.this.getPresenter().retryLoad();
            }
        });
        this.rankInfoDialog = new ReviewerRankInfoDialog(getActivity());
        // The positive button runs the presenter's reviewable check; the negative button does
        // nothing.
        this.rankInfoDialog.setListener(new MessageWithTitleAlertDialog.OnDialogListener() {
            @Override
            public void onPositiveClick() {
                ReviewerNewProfileFragment.this.getPresenter().onReviewableCheck();
            }

            @Override
            public void onNegativeClick() {
            }
        });
        this.profileView.setLoungeIntroBubbleText(getString(R.string.lounge_intro_new));
        this.profileView.setProfileClickListener(new ReviewerProfileView.OnProfileClickListener() {
            @Override
            public void onEditClick() {
                ReviewerNewProfileFragment.this.getPresenter().onEditClick();
            }

            @Override
            public void onCompleteClick() {
                ReviewerNewProfileFragment.this.getPresenter().onCompleteClick();
            }

            @Override
            public void onReviewerSettingClick() {
                ReviewerNewProfileFragment.this.getPresenter().onReviewerSettingClick();
            }

            @Override
            public void onReloadClick() {
                ReviewerNewProfileFragment.this.getPresenter().logAndReload();
            }

            @Override
            public void onHelpClick() {
                ReviewerNewProfileFragment.this.getPresenter().onHelpClick();
            }

            @Override
            public void onNameInput(String name) {
                ReviewerNewProfileFragment.this.getPresenter().onNameInput(name);
            }
        });
    }

    private void initNavigator() {
        this.navigator = this.reviewModelProvider.get().getNavigator(this);
    }

    public static ReviewerNewProfileFragment newInstance() {
        return new ReviewerNewProfileFragment();
    }

    @Override
    public void showAlert(String title, String message, int which) {
        this.navigator.showAlert(title, message, which);
    }

    @Override
    public void dismissDialog() {
        if (this.imageSettingDialog != null && this.imageSettingDialog.isShowing()) {
            this.imageSettingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        this.navigator.showLoading();
    }

    @Override
    public void hideLoading() {
        showProgressDialog(true);
    }

    @Override
    public void loginWithFacebook() {
        // Starts a social login that requests only the public_profile permission.
        FacebookWrapper.login(null, getActivity(), Arrays.asList(new String[]{"public_profile"}));
    }

    @Override
    public void showToast(String msg) {
        this.navigator.showToast(msg);
    }

    @Override
    @NonNull
    public ReviewerProfileMvpPresenter createPresenter() {
        // The same network and device user instances are shared by the profile interactor, the
        // upload interactor and the presenter.
        CoupangNetwork network = ModuleManager.get(CommonModule.NETWORK);
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        return new ReviewerProfileMvpPresenter(ModuleManager.get(CommonModule.RESOURCE_WRAPPER), new ReviewProfileInteractor(network, deviceUser), new ReviewFileUploadInteractor(network, deviceUser), new ReviewImageUploadInteractor(), new FacebookProfileInteractor(requireContext()), new AccessTokenTrackerInteractor(), deviceUser);
    }

    @Override
    public void showError(String errorMessage) {
        if (this.toastManager != null) {
            this.toastManager.show(errorMessage);
        }
    }

    @Override
    public void showEmptyState() {
        this.navigator.showEmptyState();
    }

    @Override
    public void showRetry() {
        // The null check covers calls made before initView; hideRetry has no such check and must
        // run after initView.
        if (this.rankInfoDialog != null) {
            this.rankInfoDialog.showDialog();
        }
    }

    @Override
    public void hideRetry() {
        this.rankInfoDialog.dismissIfShowing();
    }

    /**
     * Builds a new dialog on each call. Item order sets the index: 0 picks from the gallery, 1
     * resets to the default image, 2 imports from the social account. The gallery and social
     * choices request permission with codes equal to their index, 0 and 2. If permission is not
     * yet granted, the action resumes in onRequestPermissionsResult. That resumed gallery path
     * opens the picker without the onLogClick log.
     */
    @Override
    public void showRefreshing() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.review_profile_image_setting).setItems(new String[]{getString(R.string.review_pick_from_gallery), getString(R.string.review_profile_default_image_set), getString(R.string.review_profile_from_facebook)}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                boolean pass;
                switch (which) {
                    case 0:
                        pass = PermissionHelper.checkAndRequest(ReviewerNewProfileFragment.this, 0);
                        if (pass) {
                            ReviewerNewProfileFragment.this.getPresenter().onLogClick();
                            ReviewerNewProfileFragment.this.startImagePicker();
                        }
                        return;
                    case 1:
                        ReviewerNewProfileFragment.this.getPresenter().removeProfileImage();
                        return;
                    case 2:
                        pass = PermissionHelper.checkAndRequest(ReviewerNewProfileFragment.this, 2);
                        if (pass) {
                            ReviewerNewProfileFragment.this.getPresenter().onFacebookConnect();
                        }
                        return;
                    default:
                        ReviewerNewProfileFragment.this.dismissDialog();
                        return;
                }
            }
        });
        this.imageSettingDialog = builder.create();
        this.imageSettingDialog.setCanceledOnTouchOutside(true);
        this.imageSettingDialog.show();
    }

    @Override
    public void loadProfileBitmap(Uri profileImageUri) {
        // Decodes the image at the given URI into a bitmap, resizes it with a limit of 1024, and
        // hands the result to the presenter to upload.
        getPresenter().uploadBitmap(ImageUtils.resizeBitmap(ImageUtils.decodeBitmap(getActivity(), profileImageUri), 1024));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores presenter state from the fragment arguments; newInstance sets none, so this
        // receives whatever arguments the caller attached, possibly none.
        getPresenter().restoreState(getArguments());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK (-1) reaches the presenter; cancelled or failed results are dropped here.
        if (resultCode == -1) {
            getPresenter().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNavigator();
        ReviewBaseLogInteractor.logPageUsage("ReviewerNewProfileFragment");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_review_new_profile, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0:
            case 2:
                // Only the first grant result is checked, and 0 is
                // PackageManager.PERMISSION_GRANTED; an empty array counts as denied and shows the
                // denial message.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    if (requestCode == 0) {
                        startImagePicker();
                    } else {
                        getPresenter().onFacebookConnect();
                    }
                } else {
                    showError(getString(com.telvilia.mobile.commonui.R.string.permission_denied));
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen reloads from the member id.
        getPresenter().loadMemberId();
    }

    @Override
    public void showProfile(ReviewerProfileVO reviewerProfileVO) {
        this.profileView.bindProfile(reviewerProfileVO);
        // Called after the view is bound, so the host's title bar update follows the displayed
        // profile.
        if (this.profileCallback != null) {
            this.profileCallback.onProfileLoaded(reviewerProfileVO);
        }
    }

    @Override
    public void onLoginSuccess() {
        showProgressDialog(false);
    }

    public void refreshProfile() {
        getPresenter().requestProfile();
    }

    @Override
    public void setLoadStatus(boolean show, EmptyView.LoadStatus status) {
        // 0 is VISIBLE and 8 is GONE; the empty view and the profile view always swap visibility.
        if (show) {
            this.emptyView.setVisibility(0);
            this.emptyView.setEmptyView(status);
            this.profileView.setVisibility(8);
        } else {
            this.emptyView.setVisibility(8);
            this.profileView.setVisibility(0);
        }
        // A FAIL status closes the hosting activity whatever show is.
        if (EmptyView.LoadStatus.FAIL.equals(status) && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showMessage(String message) {
        this.navigator.showMessage(message);
    }

    public void setProfileCallback(ProfileCallback profileCallback) {
        this.profileCallback = profileCallback;
    }

    /**
     * Fades the profile as the header scrolls: alpha = (scrollY + height) / height, so with height
     * 200 a scrollY of -50 gives 0.75, and -200 gives 0.
     */
    public void updateProfileAlpha(int headerScrollY) {
        if (this.profileView != null) {
            float height = this.profileView.getHeight();
            this.profileView.setAlpha((headerScrollY + height) / height);
        }
    }
}
