/*
 * Runs a step-by-step review editor: it reads product, review and mode extras from the host
 * activity's intent, requests a write template, then stacks rating, content, image/video, survey
 * and headline components in a container and walks the user through them one at a time. The field
 * currentComponent is the shared cursor: selectComponent folds earlier components, expands the
 * chosen one and hides later ones, and the footer and add-image button follow its position. Server
 * replies arrive in onDataReceived and screen results in onReviewResult, both switched on request
 * codes. Picked images are compressed, uploaded and merged into the image component, while a video
 * upload starts only after a save returns a review id. Submitting gathers every component's data
 * into the single writeVO, saves it, sets the activity result and finishes.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.device.permission.RuntimePermissionDialog;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.dialog.CoupangProgressDialog;
import com.telvilia.mobile.domain.review.FileUploadRequestParam;
import com.telvilia.mobile.domain.review.OnAttachMenuItemClickListener;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.ReviewVideoUploadTaskManager;
import com.telvilia.mobile.domain.review.ReviewVideoUploader;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentTemplateVO;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewWriteInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.WriteTemplateVO;
import com.telvilia.mobile.domain.review.model.RationalState;
import com.telvilia.mobile.domain.review.model.dto.CompletedOrderVendorItemVO;
import com.telvilia.mobile.domain.review.model.dto.FileUploadInfoVO;
import com.telvilia.mobile.domain.review.model.dto.ImageUploadResultVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewImageUploadVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewVideoUploadVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewSaveResultVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewWriteVO;
import com.telvilia.mobile.domain.review.model.dto.WriteTemplateBodyVO;
import com.telvilia.mobile.domain.review.model.preference.ReviewSharedPref;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewEditorApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewFileUploadApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewManipulateApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewWritableFilterApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewWriteLogInteractor;
import com.telvilia.mobile.domain.review.uploader.Uploader;
import com.telvilia.mobile.domain.review.util.ReviewImageUtils;
import com.telvilia.mobile.domain.review.widget.ProgressNotificationManager;
import com.telvilia.mobile.domain.review.widget.ReviewCaptionImageSlideView;
import com.telvilia.mobile.domain.review.widget.ReviewExpandableView;
import com.telvilia.mobile.domain.review.widget.ReviewWriteComponentView;
import com.telvilia.mobile.domain.review.widget.ReviewWriteContentComponent;
import com.telvilia.mobile.domain.review.widget.ReviewWriteImageComponent;
import com.telvilia.mobile.domain.review.widget.ReviewWriteRatingComponent;
import com.telvilia.mobile.domain.review.widget.ReviewWriteSurveyComponent;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ImageUtils;
import com.telvilia.mobile.foundation.util.JsonUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.permission.RuntimePermissions2;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReviewWriteFragment extends ReviewNetworkFragment implements TitleBarFragment.Callback {
    /**
     * Chooses the cancel dialog's message and button handling in showCancelDialog: TEMP_SAVE comes
     * from the CANCEL fragment event and offers to save, CANCEL comes from a back press that
     * cannot step back to an earlier component.
     */
    private enum CANCEL_TYPE {
        CANCEL,
        TEMP_SAVE
    }

    private String productId;
    private String vendorItemId;
    private String reviewId;
    private String tab;
    /**
     * writeMode is the mode requested by the intent and is what gets sent in writeVO and template
     * requests; currentWriteMode is the mode the screen presents and logs, forced to MODE_NEW when
     * the boolean entry flag from the intent is set, so the two can differ.
     */
    private ReviewConstants.ReviewWriteMode writeMode = ReviewConstants.ReviewWriteMode.MODE_NEW;
    private ReviewConstants.ReviewWriteMode currentWriteMode = ReviewConstants.ReviewWriteMode.MODE_NEW;
    private final ReviewVideoUploader.ReviewVideoUploadProgressListener videoUploadProgressListener = new ReviewVideoUploader.ReviewVideoUploadProgressListener() {
        @Override
        public void onProgress(int progress, File file) {
            imageComponent.setImageFile(progress, file);
        }

    };

    /**
     * Set true only at the end of applyTemplate; it stops onActivityCreated from requesting the
     * template and logging the page view again, and the empty-view retry resets it before
     * re-requesting.
     */
    private boolean templateLoaded = false;
    private boolean isFromMyCoupang = false;
    private boolean isVideoAvailable = false;

    /**
     * Taken in onActivityCreated and passed to the completion and cancel logs, which receive it
     * together with the rest of the write state.
     */
    private long startTime = 0L;

    /**
     * Given to smartImageDialog in bindViews; each menu action except the guide returns early when
     * imageComponent is null, because that component only exists when the template allows images.
     */
    private final OnAttachMenuItemClickListener attachMenuListener = new OnAttachMenuItemClickListener() {
        @Override
        public void onCameraClicked() {
            if (template != null) {
                if (ReviewCommon.isVideoReviewEnabled(isVideoAvailable)) {
                    Bundle data = new Bundle();
                    ArrayList<String> imageUrlList = new ArrayList<>();
                    imageUrlList.addAll(template.getExampleUrlsHowToVideoReview());
                    data.putStringArrayList("imageUrlList", imageUrlList);
                    ModuleManager.get(CommonModule.DIALOG_WRAPPER).showDialog(getChildFragmentManager(), ImagePagerDialogFragment.newInstance(data));
                } else {
                    Bundle data = new Bundle();
                    data.putString("imageUrl", template.getExampleUrlHowToAttachPhoto());
                    ModuleManager.get(CommonModule.DIALOG_WRAPPER).showDialog(getChildFragmentManager(), ImageDialogFragment.newInstance(data));
                }
            }
            ReviewWriteLogInteractor.logGuideClick();
        }

        @Override
        public void onAlbumClicked() {
            if (imageComponent == null) {
                return;
            }

            // The request object is kept in the field so onRequestPermissionsResult can forward
            // results to it. Granted opens the normal picker; a rationale shows an explanation and
            // marks ASKING; a plain denial marks DENIED; never-ask-again may open the settings
            // dialog.
            runtimePermissions = RuntimePermissions2.with(ReviewWriteFragment.this)
                    .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    .onGranted(() -> pickNormalImages())
                    .onShowRationale(() -> showPermissionRationaleDialog())
                    .onDenied(() -> setPermissionDenied())
                    .onNeverAskAgain(() -> showPermissionDeniedDialog())
                    .request(0);
        }

        @Override
        public void onVideoClicked() {
            if (imageComponent == null) {
                return;
            }

            // Order of checks: the video limit or a running upload blocks first; then, off Wi-Fi
            // and while the reminder preference is still on, an alert with attach and settings
            // options is shown; otherwise the default video request starts directly.
            if (!canAddVideo()) {
                showMaxVideoWarning();
            } else if (!isWifiConnected() && ReviewSharedPref.isVideoUpload3gLteReminder()) {
                ReviewVideoAlertFragment fragment = new ReviewVideoAlertFragment();
                fragment.setOnAlertItemClickListener(new ReviewVideoAlertFragment.OnAlertItemClickListener() {
                    @Override
                    public void onAttachVideoClick() {
                        ReviewWriteLogInteractor.logVideoAlertAttachClick();
                        requestVideoDefault();
                    }

                    @Override
                    public void onChangeSettingClick() {
                        ReviewWriteLogInteractor.logVideoAlertSettingClick();
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                });
                ModuleManager.get(CommonModule.DIALOG_WRAPPER).showDialog(getChildFragmentManager(), fragment);

                // Turned off right after the alert is first shown, so later taps on mobile data go
                // straight to requestVideoDefault without the alert.
                ReviewSharedPref.setVideoUpload3gLteReminder(false);
            } else {
                requestVideoDefault();
            }
            ReviewWriteLogInteractor.logVideoMenuClick();
        }

        @Override
        public void onOtherClicked() {
            if (imageComponent == null) {
                return;
            }

            // Same permission flow as the album menu, but a grant opens the smart image picker
            // instead of the normal one.
            runtimePermissions = RuntimePermissions2.with(ReviewWriteFragment.this)
                    .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    .onGranted(() -> pickSmartImages())
                    .onShowRationale(() -> showPermissionRationaleDialog())
                    .onDenied(() -> setPermissionDenied())
                    .onNeverAskAgain(() -> showPermissionDeniedDialog())
                    .request(0);
        }

        // The picker is told how many slots remain, for example 3 attached images leave 10 - 3 =
        // 7; with none left only the warning toast appears. The click is logged either way.
        private void pickNormalImages() {
            if (remainingImageCount() > 0) {
                startReviewWriteWithRequest(remainingImageCount());
            } else {
                showMaxImageWarning();
            }

            ReviewWriteLogInteractor.logNormalImageClick();
        }

        private void pickSmartImages() {
            if (remainingImageCount() > 0) {
                // A copy is made so that removing already used templates in updateAttachments does
                // not change the list held by the template.
                List<AttachmentTemplateVO> copyAttachmentList = new ArrayList<>();
                if (template != null) {
                    copyAttachmentList.addAll(template.getAttachmentTemplates());
                }
                updateAttachments(copyAttachmentList, imageComponent.getReviewCaptionImageSet());
            } else {
                showMaxImageWarning();
            }

            ReviewWriteLogInteractor.logSmartImageClick();
        }

        private void setPermissionDenied() {
            rationalState = RationalState.DENIED_STATE;
        }

        // Drops every attachment template whose id matches an attached caption image with a
        // positive id, then opens the smart picker with what is left. remove() matches through
        // AttachmentTemplateVO.equals, so the removal depends on what that equals compares.
        private void updateAttachments(List<AttachmentTemplateVO> copyAttachmentList, Set<ReviewCaptionImageVO> reviewCaptionImageSet) {
            if (CollectionUtil.isNotEmpty(reviewCaptionImageSet)) {
                for (ReviewCaptionImageVO item : reviewCaptionImageSet) {
                    if (item.getId() > 0) {
                        copyAttachmentList.remove(new AttachmentTemplateVO(item.getId()));
                    }
                }
            }

            navigator.startSmartImagePicker(copyAttachmentList, remainingImageCount());
        }

        // If the rationale dialog was just shown (state ASKING), no settings dialog is stacked on
        // top of it; either way the state ends as DENIED, so a later never-ask-again result does
        // open the settings dialog.
        private void showPermissionDeniedDialog() {
            boolean isAsking = RationalState.ASKING_STATE == rationalState;
            rationalState = RationalState.DENIED_STATE;
            if (!isAsking) {
                permissionDialog = RuntimePermissionDialog.createSettingsDialog(getContext(), runtimePermissions);
                permissionDialog.show();
            }
        }

        /**
         * 권한 요청 설명 팝업 노출
         */
        private void showPermissionRationaleDialog() {
            // Marking ASKING here is what lets showPermissionDeniedDialog skip its settings dialog
            // when the denial follows this rationale.
            rationalState = RationalState.ASKING_STATE;
            permissionDialog = RuntimePermissionDialog.createRationaleDialog(getContext(), runtimePermissions);
            permissionDialog.show();
        }
    };

    /**
     * One instance lives for the whole screen and is filled by collectReviewData and saveRating.
     * Fields set by an earlier attempt stay unless overwritten; for example the caption set is
     * only replaced when the current set is non-empty.
     */
    private final ReviewWriteVO writeVO = new ReviewWriteVO();
    /**
     * Maps a compressed file's name to the id of an already saved attachment.
     * compressCaptionImages fills it, uploadImageFiles looks up the server's original file name in
     * it to carry the id over, and onItemRemoved drops the entry when the image is removed.
     */
    private final Map<String, Long> captionImageIds = new HashMap<>();

    private WriteTemplateVO template;
    private ReviewWriteInfoVO writeInfo;
    private FileUploadInfoVO uploadInfo;

    private ReviewProductVO reviewProduct;
    private String productImagePath;
    /**
     * Chosen from the template's completed order items in setOrderItemId and sent with the review
     * in collectReviewData.
     */
    private long completedOrderVendorItemId;

    private ScrollView scrollView;
    private ViewGroup componentContainer;
    private ViewGroup footerLayout;
    private ViewGroup skipButton;
    private Button confirmButton;
    private AppCompatImageButton addImageButton;

    private ReviewWriteComponentView currentComponent;
    private ReviewWriteRatingComponent ratingComponent;
    private ReviewWriteContentComponent contentComponent;
    private ReviewWriteSurveyComponent surveyComponent;
    private ReviewWriteImageComponent imageComponent;
    private ReviewWriteContentComponent headlineComponent;

    private CoupangProgressDialog progressDialog2;
    private ReviewSmartImageDialogFragment smartImageDialog;

    private ReviewEditorApiInteractor editorApiInteractor;
    private ReviewManipulateApiInteractor manipulateApiInteractor;
    private ReviewWritableFilterApiInteractor writableFilterApiInteractor;
    private ReviewFileUploadApiInteractor fileUploadApiInteractor;
    private RuntimePermissions2 runtimePermissions;
    private Dialog permissionDialog;

    /**
     * Tracks the permission rationale flow: ASKING after the rationale dialog, DENIED after a
     * denial, so a never-ask-again callback can tell whether a dialog is already up.
     */
    private RationalState rationalState = RationalState.INITIAL_STATE;

    /**
     * Holds only the latest image compression subscription; onDestroy disposes it if it is still
     * running, so no further results reach the fragment after it is destroyed.
     */
    private Disposable disposable;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Intent intent = getActivity().getIntent();
        if (intent != null) {
            productId = intent.getStringExtra("productId");
            reviewId = intent.getStringExtra("reviewId");
            writeMode = (ReviewConstants.ReviewWriteMode) intent.getSerializableExtra("writeMode");
            tab = intent.getStringExtra("tab");
            productImagePath = intent.getStringExtra("productImagePath");
            isFromMyCoupang = intent.getBooleanExtra("isFromMyCoupang", false);
            vendorItemId = intent.getStringExtra("vendorItemId");
            reviewProduct = (ReviewProductVO) intent.getSerializableExtra("reviewProduct");

            // A reviewProduct extra overrides the separate extras: product and vendor item ids are
            // always replaced, the image path only when non-empty, the review id only when
            // positive, and writeInfo comes only from here.
            if (reviewProduct != null) {
                productId = String.valueOf(reviewProduct.getProductId());
                vendorItemId = String.valueOf(reviewProduct.getVendorItemId());
                if (StringUtil.isNotEmpty(reviewProduct.getItemImagePath())) {
                    productImagePath = reviewProduct.getItemImagePath();
                }
                if (reviewProduct.getReviewId() > 0) {
                    reviewId = String.valueOf(reviewProduct.getReviewId());
                }
                writeInfo = reviewProduct.getWriteInfo();
            }

            if (StringUtil.isNotEmpty(tab) && ReviewConstants.ReviewWriteMode.MODE_NEW.equals(writeMode)) {
                ReviewWriteLogInteractor.logWriteEntryFromTab(productId);
            }

            // Sets RESULT_OK up front so the caller sees OK even if the user leaves without
            // saving; later setResult calls with a result intent replace it.
            if (isFromMyCoupang) {
                getActivity().setResult(Activity.RESULT_OK);
            }
        }

        // Modifying needs a review id to load and save, so a modify launch without one closes the
        // screen.
        if (StringUtil.isEmpty(reviewId) && ReviewConstants.ReviewWriteMode.MODE_MODIFY.equals(writeMode)) {
            finishActivity();
            return;
        }

        startTime = System.currentTimeMillis();

        if (isFromMyCoupang || ReviewConstants.ReviewWriteMode.MODE_NEW.equals(writeMode)) {
            currentWriteMode = ReviewConstants.ReviewWriteMode.MODE_NEW;
        } else {
            currentWriteMode = writeMode;
        }

        if (ReviewConstants.ReviewWriteMode.MODE_NEW.equals(currentWriteMode)) {
            // Uses confirmButton, so the views must already be bound by the time this runs.
            confirmButton.setText(getString(R.string.review_write_complete));
        } else {
            confirmButton.setText(getString(R.string.review_modify_complete));
        }

        setEmptyViewListener(new EmptyView.OnEmptyViewListener() {
            @Override
            public void onRetryClick(View view) {
                // Clearing the container matters because setupTemplate appends components; without
                // it a retried template would add a second set of rating, content and other
                // components.
                templateLoaded = false;
                componentContainer.removeAllViews();
                editorApiInteractor.requestTemplate(writeMode, productId, reviewId);
            }
        });

        if (!templateLoaded) {
            editorApiInteractor.requestTemplate(writeMode, productId, reviewId);
            ReviewWriteLogInteractor.logPageView(vendorItemId, productId, currentWriteMode);
            ReviewWriteLogInteractor.logWriteStart(vendorItemId, productId, currentWriteMode, writeInfo, reviewProduct);
        }

        // A result intent held in the inherited activityResultIntent is handled once through
        // onReviewResult and then cleared so it is not handled again.
        if (activityResultIntent != null) {
            onReviewResult(activityResultIntent);
            activityResultIntent = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Interactors are created here so they exist before onActivityCreated requests the
        // template and before onDestroy cancels them.
        initApiInteractors();
    }

    @Override
    public void onDestroy() {
        // Pending API calls are cancelled and the compression stream disposed before the base
        // class tears down, so their callbacks do not reach released views.
        cancelInteractors();

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards only to the most recent request built by the album or other menu; before either
        // has been tapped the field is null and the result is ignored.
        if (runtimePermissions != null) {
            runtimePermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ReviewWriteLogInteractor.logPageResume(productId);
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, View contentView) {
        // Swaps the shared stub's layout for the review editor layout, which bindViews then looks
        // up.
        ViewStub contentViewStub = contentView.findViewById(com.telvilia.mobile.commonui.R.id.content_view_multi_fragment);
        contentViewStub.setLayoutResource(R.layout.fragment_review_advanced_write);
        contentViewStub.inflate();
    }

    @Override
    protected void bindViews(LayoutInflater inflater, View contentView) {
        // The dialog is created once and reused; its dismiss listener restores the add-image
        // button that openImageDialog hid while it was open.
        smartImageDialog = new ReviewSmartImageDialogFragment();
        smartImageDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                updateAddImageButton();
            }
        });
        smartImageDialog.setMenuItemClickListener2(attachMenuListener);

        scrollView = contentView.findViewById(R.id.review_write_scrollable_layout);
        componentContainer = (LinearLayout) contentView.findViewById(R.id.review_write_component_container);
        footerLayout = (LinearLayout) contentView.findViewById(R.id.footer_layout);
        skipButton = (LinearLayout) contentView.findViewById(R.id.skip_button);
        confirmButton = contentView.findViewById(R.id.confirm_button);
        addImageButton = contentView.findViewById(R.id.add_image_btn);
        addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageDialog();
                ReviewWriteLogInteractor.logAddImageClick();
            }
        });

        // One spinner dialog is shared by compression and image upload; it cannot be cancelled, so
        // each path that ends an upload dismisses it itself.
        progressDialog2 = new CoupangProgressDialog(getActivity());
        progressDialog2.setTitle(getString(R.string.image_upload));
        progressDialog2.setMessage(getString(R.string.str_image_uploading));
        progressDialog2.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        progressDialog2.setCancelable(false);
        keepProgressDialog = true;

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Skipping advances the cursor without reading the current component's data; the
                // data is still gathered later by collectReviewData.
                moveToNextComponent();
                ReviewWriteLogInteractor.logSkipClick();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submitReview may stop on a missing rating; the click is logged only when a
                // review id is known, that is when modifying or after an earlier save.
                submitReview();
                if (StringUtil.isNotEmpty(reviewId)) {
                    ReviewWriteLogInteractor.logConfirmClick(reviewId);
                }
            }
        });
    }

    @Override
    protected void onDataReceived(Object data, int requestCode) {
        try {
            switch (requestCode) {
                case 22:
                    // Code 22 carries the upload info whose URL, parameter name and token are used
                    // by image upload, video upload and the saved review.
                    uploadInfo = (FileUploadInfoVO) data;
                    break;

                case 30:
                    // Code 30 builds the editor when a template body arrives; any other payload
                    // shows the failed empty state so the retry listener can request again.
                    if (data instanceof WriteTemplateBodyVO) {
                        WriteTemplateBodyVO templateBodyVO = (WriteTemplateBodyVO) data;
                        applyTemplate(templateBodyVO);
                    } else {
                        showEmptyState(true, EmptyView.LoadStatus.FAIL);
                    }
                    break;

                case 1:
                    // Code 1 is the save reply. The progress is hidden first; a null reply goes
                    // through the error path and re-enables the confirm button that submitReview
                    // disabled.
                    toggleProgressDialog(false);
                    if (data == null) {
                        onErrorStatus(requestCode);
                        confirmButton.setClickable(true);
                        return;
                    }

                    ReviewSaveResultVO resultVO = (ReviewSaveResultVO) data;
                    // Only a positive id is treated as saved: a new review triggers the
                    // writable-filter request and the registration log, a modification logs
                    // instead, and any attached video starts uploading against that id.
                    if (resultVO.getReviewId() > 0) {
                        reviewId = String.valueOf(resultVO.getReviewId());
                        if (ReviewConstants.ReviewWriteMode.MODE_NEW.equals(currentWriteMode)) {
                            writableFilterApiInteractor.requestWritableFilter(productId);
                            ReviewWriteLogInteractor.logReviewRegistered(reviewId);
                        } else {
                            ReviewWriteLogInteractor.logReviewModified(reviewId);
                        }
                        if (imageComponent != null) {
                            uploadReviewVideos(reviewId, imageComponent.getReviewVideoSet());
                        }
                    }

                    setSaveResult(resultVO);
                    ReviewWriteLogInteractor.logRating(vendorItemId, productId, writeVO, currentWriteMode);
                    ReviewWriteLogInteractor.logWriteComplete(vendorItemId, productId, writeVO, currentWriteMode, writeInfo, reviewProduct, startTime);

                    // This toast and the completion log below test writeMode, not
                    // currentWriteMode, so a launch with the entry flag set and MODE_MODIFY still
                    // shows the score text.
                    if (StringUtil.isNotEmpty(resultVO.getGainedScoreText()) && writeMode.equals(ReviewConstants.ReviewWriteMode.MODE_MODIFY)) {
                        toastManager.show(resultVO.getGainedScoreText());
                    }

                    if (writeMode.equals(ReviewConstants.ReviewWriteMode.MODE_NEW)) {
                        ReviewWriteLogInteractor.logNewReviewComplete();
                    }

                    // After a new review, or with the entry flag set, a positive vendor item id
                    // shows a completion toast and opens the review tab at index 1 before the
                    // screen finishes.
                    if ((isFromMyCoupang || writeMode.equals(ReviewConstants.ReviewWriteMode.MODE_NEW)) && resultVO.getVendorItemId() > 0) {
                        toastManager.show(getString(R.string.review_product_write_complete));
                        navigator.moveToReviewTab(1);
                    }

                    finishActivity();
                    break;

                case 33:
                    // Code 33 is the delete reply; the caller gets a deleted result carrying the
                    // review id before the screen finishes.
                    Intent deleteIntent = new Intent();
                    deleteIntent.putExtra("resultType", ReviewActivityResult.REVIEW_DELETED);
                    deleteIntent.putExtra("reviewId", reviewId);
                    getActivity().setResult(Activity.RESULT_OK, deleteIntent);
                    finishActivity();
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }

    @Override
    protected void onReviewResult(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        try {
            int requestCode = intent.getIntExtra("requestCode", Integer.MIN_VALUE);
            switch (requestCode) {
                case 43:
                    // 리뷰 작성
                    if (contentComponent == null) {
                        return;
                    }

                    // The returned text replaces the content; the cursor only advances when the
                    // content step is current and the text is non-empty, so an empty return keeps
                    // the user on that step.
                    String contentText = intent.getStringExtra("CONTENT");
                    contentComponent.setContentText(contentText);
                    if (currentComponent == contentComponent && StringUtil.isNotEmpty(contentText)) {
                        moveToNextComponent();
                    }
                    break;

                case 44:
                    ArrayList<ReviewCaptionImageVO> captionImageVOList = intent.getParcelableArrayListExtra("captionImageList");
                    if (CollectionUtil.isEmpty(captionImageVOList) || imageComponent == null) {
                        return;
                    }

                    // The edited caption list replaces the items, with the current videos placed
                    // first, so videos survive while caption edits, reorders and removals come
                    // from the returned list.
                    List checkedImageVOList = new ArrayList<>();
                    checkedImageVOList.addAll(imageComponent.getReviewVideoSet());
                    checkedImageVOList.addAll(captionImageVOList);
                    imageComponent.setItems(checkedImageVOList);
                    break;

                case 45:
                    // Caption images returned by the smart picker are compressed and uploaded; an
                    // empty list or no image component only logs an error.
                    captionImageVOList = intent.getParcelableArrayListExtra("captionImageList");
                    if (CollectionUtil.isEmpty(captionImageVOList) || imageComponent == null) {
                        ReviewWriteLogInteractor.logError("Not call upload api - imageComponent:" + imageComponent + ", captionImageDataList empty:" + CollectionUtil.isEmpty(captionImageVOList));
                        return;
                    }

                    compressCaptionImages(captionImageVOList);
                    break;

                case 1001:
                    ArrayList<String> imageUriList = intent.getStringArrayListExtra("imageUriList");
                    if (imageComponent == null || CollectionUtil.isEmpty(imageUriList)) {
                        ReviewWriteLogInteractor.logError("Not call upload api - imageComponent:" + imageComponent + ", captionImageDataList empty:" + CollectionUtil.isEmpty(imageUriList));
                        return;
                    }

                    // Each URI string becomes a new caption image without an id, so none of these
                    // are mapped in captionImageIds.
                    List<ReviewCaptionImageVO> imageList = new ArrayList<>(imageUriList.size());
                    for (int i = 0; i < imageUriList.size(); i++) {
                        imageList.add(new ReviewCaptionImageVO(Uri.parse(imageUriList.get(i))));
                    }
                    compressCaptionImages(imageList);
                    break;

                case 1002:
                    onImagePicked(intent);
                    break;

                case 50:
                    handleVideoRecorded(intent);
                    break;

                case 51:
                    handleEditedVideo(intent);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }

    private void handleVideoRecorded(@NonNull Intent intent) {
        // Only acts when an original path is present; missing trim bounds read as -1. The recorded
        // file becomes a NEW video and is added through addVideo, which also moves the cursor.
        if (StringUtil.isNotEmpty(intent.getStringExtra("originVideoPath"))) {
            String originVideoPath = intent.getStringExtra("originVideoPath");
            long startTimeUs = intent.getLongExtra("startTimeUs", -1);
            long endTimeUs = intent.getLongExtra("endTimeUs", -1);

            File file = new File(originVideoPath);
            ReviewVideoVO videoVO = ReviewVideoVO.newInstance(ReviewVideoVO.ReviewVideoStatus.NEW);
            videoVO.setLocalFile(file);
            videoVO.setStartTimeUs(startTimeUs);
            videoVO.setEndTimeUs(endTimeUs);

            addVideo(videoVO);
        }
    }

    private void openImageDialog() {
        // The button is hidden while the dialog is open; the dialog's dismiss listener brings it
        // back through updateAddImageButton.
        addImageButton.setVisibility(View.GONE);
        ModuleManager.get(CommonModule.DIALOG_WRAPPER).showDialog(getChildFragmentManager(), smartImageDialog);
    }

    private void handleEditedVideo(@NonNull Intent intent) {
        // The old video with this path is removed from the image component and the file it returns
        // is reused as the local file of a new NEW video with the new trim bounds.
        if (StringUtil.isNotEmpty(intent.getStringExtra("originVideoPath"))) {
            String originVideoPath = intent.getStringExtra("originVideoPath");
            long startTimeUs = intent.getLongExtra("startTimeUs", -1);
            long endTimeUs = intent.getLongExtra("endTimeUs", -1);

            ReviewVideoVO videoVO = ReviewVideoVO.newInstance(ReviewVideoVO.ReviewVideoStatus.NEW);
            videoVO.setLocalFile(imageComponent.removeVideoByPath(originVideoPath));
            videoVO.setStartTimeUs(startTimeUs);
            videoVO.setEndTimeUs(endTimeUs);

            addVideo(videoVO);
        }
    }

    private void onImagePicked(@NonNull Intent intent) {
        // Only the first returned URI is used; its real path is decoded and, if that file exists,
        // opened in the image editor, whose result comes back through onReviewResult.
        if (imageComponent == null || !CollectionUtil.isNotEmpty(intent.getStringArrayListExtra("imageUriList"))) {
            return;
        }

        ArrayList<String> imageUriList = new ArrayList<>();
        imageUriList.addAll(intent.getStringArrayListExtra("imageUriList"));

        String filePath = Uri.decode(ImageUtils.getRealPath(getContext(), Uri.parse(imageUriList.get(0))));
        File originFile = new File(filePath);
        if (!originFile.exists()) {
            return;
        }

        navigator.startImageEditor(getActivity(), filePath);
    }

    /**
     * A null template shows the no-data state and a non-review category closes the screen.
     * Components are appended in a fixed order, rating, content, image, survey, headline, each
     * only when the template allows it, and that order is the step order.
     */
    private void setupTemplate(WriteTemplateVO template) {
        if (template == null) {
            showEmptyState(true, EmptyView.LoadStatus.NODATA);
            return;
        }

        if (!template.isReviewCategory()) {
            finishActivity();
            return;
        }

        // 상품 만족도
        if (template.isRatingAvailable()) {
            addRatingComponent();
        }

        // 리뷰 내용
        if (template.isReviewAvailable()) {
            addContentComponent();
        }

        // 첨부 사진
        if (template.isImageAvailable()) {
            // Upload info is requested only when images are allowed, so otherwise uploadInfo stays
            // null, image uploads are skipped and the saved review carries a null token.
            fileUploadApiInteractor.requestUploadInfo();
            imageComponent = new ReviewWriteImageComponent(getContext(), isVideoAvailable);
            imageComponent.setCaptionImageClickListener(new ReviewCaptionImageSlideView.OnCaptionImageClickListener() {
                @Override
                public void onCaptionImageClick() {
                    openImageDialog();
                }
            });

            // Tapping a thumbnail opens the viewer at that position with every caption image
            // converted to attachment info in set order; with no caption images nothing opens.
            imageComponent.setImageComponentItemClickListener(new ReviewWriteImageComponent.OnImageComponentItemClickListener() {
                @Override
                public void onPositionClick(int i) {
                    if (imageComponent == null || !CollectionUtil.isNotEmpty(imageComponent.getReviewCaptionImageSet())) {
                        return;
                    }

                    List<ReviewAttachmentInfoVO> imgSrcInfoList = new ArrayList<>();
                    for (ReviewCaptionImageVO reviewCaptionImageVO : imageComponent.getReviewCaptionImageSet()) {
                        ReviewAttachmentInfoVO reviewAttachmentInfoVO = new ReviewAttachmentInfoVO();
                        reviewAttachmentInfoVO.setCaption(reviewCaptionImageVO.getCaption());
                        reviewAttachmentInfoVO.setUploadedFilePath(reviewCaptionImageVO.getUploadedFilePath());
                        reviewAttachmentInfoVO.setImgSrcOrigin(reviewCaptionImageVO.getImageUrl());
                        imgSrcInfoList.add(reviewAttachmentInfoVO);
                    }
                    navigator.startImageViewer(i, imgSrcInfoList);
                }

                @Override
                public void onCaptionImagesClick(Set<ReviewCaptionImageVO> reviewCaptionImageSet) {
                    navigator.startCaptionImageEditor(new ArrayList<>(reviewCaptionImageSet));
                }
            });

            imageComponent.setCallback(new ReviewWriteImageComponent.Callback() {
                @Override
                public void onItemsEmpty() {
                    updateAddImageButton();
                }

                // When a caption image is removed its name-to-id mapping goes too, so a later
                // upload with the same file name does not pick up a stale attachment id.
                @Override
                public void onItemRemoved(Object item) {
                    if (item instanceof ReviewCaptionImageVO) {
                        ReviewCaptionImageVO caption = (ReviewCaptionImageVO)item;
                        captionImageIds.remove(caption.getFileName());
                    }
                }
            });
            if (ReviewCommon.isVideoReviewEnabled(isVideoAvailable)) {
                imageComponent.setTitle(getResources().getString(R.string.attach_product_video_image));
            } else {
                imageComponent.setTitle(template.getAttachmentHint());
            }

            // A non-positive template maximum falls back to 10, for example 0 gives 10 and 5 gives
            // 5.
            imageComponent.setMaxImageCount(template.getMaxAttachmentSize() > 0 ? template.getMaxAttachmentSize() : 10);
            addComponent(imageComponent);
        }

        // 설문형 답변
        if (template.isSurveyAvailable()) {
            surveyComponent = new ReviewWriteSurveyComponent(getContext());
            addComponent(surveyComponent);
        }

        if (template.isReviewAvailable()) {
            // 한줄평
            headlineComponent = new ReviewWriteContentComponent(getContext(), ReviewWriteContentComponent.TYPE.HEADLINE);
            headlineComponent.setCallback(new ReviewWriteContentComponent.Callback() {
                @Override
                public void onContentClick(String title, String hint) {
                    // After 280 ms the view scrolls to the bottom: y is container height minus
                    // scroll view height, for example 2400 - 1600 = 800.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.scrollTo(0, componentContainer.getHeight() - scrollView.getHeight());
                        }
                    }, 280L);

                }
            });
            addComponent(headlineComponent);
        }

        // Every component child gets a listener so tapping it makes it the current step through
        // selectComponent.
        for (int i = 0; i < componentContainer.getChildCount(); i++) {
            final View child = componentContainer.getChildAt(i);
            if (child instanceof ReviewWriteComponentView) {
                ((ReviewWriteComponentView)child).setOnComponentItemClickListener(new ReviewWriteComponentView.OnComponentItemClickListener() {
                    @Override
                    public void onItemClick() {
                        selectComponent(child);
                    }
                });
            }
        }
    }

    private void applyTemplate(@NonNull WriteTemplateBodyVO bodyVO) {
        // The three hint texts from the server template are overwritten with local strings before
        // any component reads them.
        template = bodyVO.getTemplate();
        template.setContentHint(getString(R.string.review_write_content_title_hint));
        template.setContent(getString(R.string.review_write_content_title_hint) + "\n" + getString(R.string.review_write_content_warning_hint));
        template.setContentPlaceholder(getString(R.string.review_write_content_warning_hint_bold));

        // Video availability is set before setupTemplate because the image component is built with
        // it and picks its title from it. setOrderItemId may call finishActivity, but the code
        // below still runs.
        applyVideoAvailability(bodyVO);
        setOrderItemId(bodyVO);

        setupTemplate(template);
        bindTemplateBody(bodyVO);

        // The cursor starts at the rating component; modify mode steps once past it, new mode
        // opens the rating step. The empty state is then hidden and templateLoaded set.
        currentComponent = ratingComponent;
        if (writeMode == ReviewConstants.ReviewWriteMode.MODE_MODIFY) {
            moveToNextComponent();
        } else {
            selectComponent(ratingComponent);
        }

        showEmptyState(false, null);
        templateLoaded = true;
    }

    private void applyVideoAvailability(WriteTemplateBodyVO bodyVO) {
        // Without a template the flag keeps its current value; the smart image dialog, when
        // present, learns the same flag so its menu matches.
        if (bodyVO == null || bodyVO.getTemplate() == null) {
            return;
        }

        isVideoAvailable = bodyVO.getTemplate().isVideoAvailable();

        if (smartImageDialog != null) {
            smartImageDialog.setVideoReview(isVideoAvailable);
        }
    }

    private void setOrderItemId(WriteTemplateBodyVO bodyVO) {
        if (bodyVO == null) {
            return;
        }

        // A template without completed order items closes the screen; otherwise the chosen item's
        // id is kept for saving.
        List<CompletedOrderVendorItemVO> list = bodyVO.getCompletedOrderVendorItems();
        if (CollectionUtil.isEmpty(list)) {
            finishActivity();
            return;
        }

        CompletedOrderVendorItemVO firstItem = findCompletedOrderItem(list);
        completedOrderVendorItemId = firstItem.getCompletedOrderVendorItemId();
    }

    /**
     * Defaults to the first item; with more than one item and a known vendor item id, the first
     * whose id matches as a string wins. For example items 111 and 222 with vendorItemId "222"
     * give the second.
     */
    private CompletedOrderVendorItemVO findCompletedOrderItem(List<CompletedOrderVendorItemVO> completedOrderItems) {
        CompletedOrderVendorItemVO firstItem = completedOrderItems.get(0);

        if (completedOrderItems.size() > 1 && vendorItemId != null) {
            for (CompletedOrderVendorItemVO item : completedOrderItems) {
                if (String.valueOf(item.getVendorItemId()).equals(vendorItemId)) {
                    firstItem = item;
                    break;
                }
            }
        }

        return firstItem;
    }


    private void bindTemplateBody(@NonNull WriteTemplateBodyVO bodyVO) {
        ReviewContentVO contentVO;
        // Without saved content a new one is built from the launch image path and the matching
        // order item's name; the order item's image path wins when non-empty.
        if (bodyVO.getContent() == null) {
            contentVO = new ReviewContentVO();
            contentVO.setItemImagePath(productImagePath);

            CompletedOrderVendorItemVO orderItem = findCompletedOrderItem(bodyVO.getCompletedOrderVendorItems());
            if (orderItem != null) {
                contentVO.setItemName(orderItem.getItemName());
                if (StringUtil.isNotEmpty(orderItem.getItemImagePath())) {
                    contentVO.setItemImagePath(orderItem.getItemImagePath());
                }
            }
        } else {
            contentVO = bodyVO.getContent();
        }

        // Each component present receives its data; the rating takes the content object, the other
        // text and survey components take the whole body.
        if (ratingComponent != null && contentVO != null) {
            ratingComponent.setUiData(contentVO);
        }
        if (contentComponent != null) {
            contentComponent.setUiData(bodyVO);
        }
        if (surveyComponent != null) {
            surveyComponent.setUiData(bodyVO);
        }
        if (headlineComponent != null) {
            headlineComponent.setUiData(bodyVO);
        }

        // 작성 중이던 첨부사진 목록 복구
        if (imageComponent != null && contentVO != null) {
            restoreAttachments(contentVO);
        }
    }

    /**
     * Rebuilds saved caption images in server order, then, when video reviews are on, saved videos
     * and any upload still running for this review, so a reopened editor shows all of them.
     */
    private void restoreAttachments(@NonNull ReviewContentVO contentVO) {
        if (CollectionUtil.isNotEmpty(contentVO.getAttachments())) {
            Set<ReviewCaptionImageVO> imageVOSet = new LinkedHashSet<>();
            for (int i = 0; i < contentVO.getAttachments().size(); i++) {
                ReviewAttachmentInfoVO item = contentVO.getAttachments().get(i);
                ReviewCaptionImageVO data = new ReviewCaptionImageVO();
                data.setImageUrl(item.getImgSrcOrigin());
                data.setUploadedFilePath(item.getUploadedFilePath());
                data.setCaption(item.getCaption());

                imageVOSet.add(data);
            }

            imageComponent.addCaptionImages(imageVOSet);
        }

        // 작성 중이던 동영상 목록 복구
        if (ReviewCommon.isVideoReviewEnabled(isVideoAvailable)
                && CollectionUtil.isNotEmpty(contentVO.getVideoAttachments())) {
            for (ReviewVideoAttachmentInfoVO videoAttachmentInfoVO : contentVO.getVideoAttachments()) {
                // Video entries without a status are skipped because the video object is created
                // from that status.
                ReviewVideoVO.ReviewVideoStatus videoStatus = videoAttachmentInfoVO.getReviewVideoStatus();
                if (videoStatus == null) {
                    continue;
                }

                ReviewVideoVO videoVO = ReviewVideoVO.newInstance(videoStatus);
                videoVO.setThumbnailUrl(videoAttachmentInfoVO.getVideoSmallThumbnailUrl());
                videoVO.setReviewId(reviewId);
                videoVO.setVideoUrl(videoAttachmentInfoVO.getVideoUrl());
                videoVO.setAttachmentId(videoAttachmentInfoVO.getId());

                imageComponent.addVideo(videoVO);
            }
        }

        // A video still uploading for this review is looked up in the shared task manager and
        // shown again in the component.
        if (ReviewCommon.isVideoReviewEnabled(isVideoAvailable)
                && reviewId != null
                && ReviewVideoUploadTaskManager.getInstance().getUploadingVideo(reviewId) != null) {
            imageComponent.addVideo(ReviewVideoUploadTaskManager.getInstance().getUploadingVideo(reviewId));
        }
    }

    /**
     * Component Container 에 Component 를 추가
     *
     * @param componentView 추가할 Component
     */
    private void addComponent(ReviewWriteComponentView componentView) {
        componentContainer.addView(componentView);
    }

    /**
     * Example with five children and index 2 chosen: children 0 and 1 fold and stay visible, child
     * 2 becomes current and expands, children 3 and 4 are hidden. A view not in the container
     * changes no children, but footer and button are still refreshed.
     */
    private void selectComponent(@NonNull View view) {
        int selectedComponentIndex = componentContainer.indexOfChild(view);

        if (selectedComponentIndex >= 0) {
            for (int i = 0; i < componentContainer.getChildCount(); i++) {
                View childView = componentContainer.getChildAt(i);
                if (!(childView instanceof ReviewWriteComponentView)) {
                    continue;
                }

                if (i < selectedComponentIndex) {
                    ((ReviewWriteComponentView)childView).fold();
                    childView.setVisibility(View.VISIBLE);
                } else if (childView == view) {
                    currentComponent = (ReviewWriteComponentView)view;
                    currentComponent.setVisibility(View.VISIBLE);
                    currentComponent.expand();
                } else {
                    childView.setVisibility(View.GONE);
                }
            }
        }

        updateFooterVisibility();
        updateAddImageButton();
    }

    private void addRatingComponent() {
        ratingComponent = new ReviewWriteRatingComponent(getContext());
        // A chosen score is stored at once and the cursor advances, so picking a rating moves
        // straight to the next step.
        ratingComponent.setCallback(new ReviewWriteComponentView.Callback() {
            @Override
            public void onData(Object data) {
                if (data instanceof Integer) {
                    Integer score = (Integer) data;
                    writeVO.setRating(score);
                    moveToNextComponent();
                }
            }
        });

        addComponent(ratingComponent);
    }

    private void addContentComponent() {
        contentComponent = new ReviewWriteContentComponent(getContext());
        contentComponent.setCallback(new ReviewWriteContentComponent.Callback() {
            @Override
            public void onContentClick(String title, String hint) {
                ReviewWriteLogInteractor.logContentClick();
                navigator.startContentWriter(title, template);
            }
        });

        addComponent(contentComponent);
    }

    private boolean isWifiConnected() {
        // True only when an active network exists and its type is Wi-Fi; no active network gives
        // false.
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();

        return ni != null && ni.getType() == ConnectivityManager.TYPE_WIFI ? true : false;
    }

    /**
     * Adds uploaded caption images to the component, then repositions the image step and advances.
     */
    private void addCaptionImages(Set<ReviewCaptionImageVO> captionImageVOSet) {
        if (CollectionUtil.isEmpty(captionImageVOSet) || imageComponent == null) {
            return;
        }

        imageComponent.addCaptionImages(captionImageVOSet);

        refreshVideoComponent();
    }

    /**
     * Example with rating, content, image, survey, headline and content current: the image is
     * removed, reinserted at content's index 1, made current, and the cursor moves on to content.
     * If the image step is current it simply advances; if it sits at index 0 or is missing nothing
     * moves.
     */
    private void refreshVideoComponent() {
        // 이미지 컴포넌트를 현재 컴포넌트 위치로 옮긴 뒤 다음 컴포넌트로 이동
        if (currentComponent != imageComponent) {
            int imageIndex = componentContainer.indexOfChild(imageComponent);
            if (imageIndex > 0) {
                componentContainer.removeViewAt(imageIndex);
                componentContainer.addView(imageComponent, componentContainer.indexOfChild(currentComponent));
                currentComponent = imageComponent;
                moveToNextComponent();
            }
        } else {
            moveToNextComponent();
        }
    }

    /**
     * A null video is ignored; otherwise it is added and the image step is repositioned as for
     * caption images.
     */
    private void addVideo(ReviewVideoVO videoVO) {
        if (videoVO == null) {
            return;
        }

        imageComponent.addVideo(videoVO);

        refreshVideoComponent();
    }

    /**
     * Past the last component the cursor stays on it; it is only folded and the footer recomputed,
     * which then shows the final confirm style.
     */
    private void moveToNextComponent() {
        if (currentComponent == null) {
            return;
        }

        int selectedComponentIndex = componentContainer.indexOfChild(currentComponent);
        if (selectedComponentIndex < componentContainer.getChildCount() - 1) {
            selectComponent(componentContainer.getChildAt(selectedComponentIndex + 1));
        } else {
            currentComponent.fold();
            updateFooterVisibility();
        }
    }

    /**
     * Returns false at the first component or when nothing is current, which lets a back press
     * fall through to the cancel dialog.
     */
    private boolean moveToPreviousComponent() {
        if (currentComponent == null) {
            return false;
        }

        int selectedComponentIndex = componentContainer.indexOfChild(currentComponent);
        if (selectedComponentIndex <= 0) {
            return false;
        }

        currentComponent.fold();

        View previousComponent = componentContainer.getChildAt(selectedComponentIndex - 1);
        if (previousComponent instanceof ReviewWriteComponentView) {
            selectComponent(previousComponent);
            return true;
        }

        return false;
    }

    /**
     * Only the rating is validated: a non-positive score reselects the rating step and returns
     * false. Other values are copied only when present, so empty image or video sets leave earlier
     * values in writeVO.
     */
    private boolean collectReviewData() {
        if (ratingComponent != null && ratingComponent.getReturnData() instanceof Integer) {
            int rating = (Integer) ratingComponent.getReturnData();
            if (rating <= 0) {
                selectComponent(ratingComponent);
                return false;
            }
            writeVO.setRating((Integer) ratingComponent.getReturnData());
        }
        if (contentComponent != null && contentComponent.getReturnData() instanceof String) {
            writeVO.setContent((String) contentComponent.getReturnData());
        }
        if (surveyComponent != null) {
            writeVO.setSurveyQuestionAnswers(surveyComponent.getSurveyQuestionAnswers());
        }
        if (imageComponent != null && CollectionUtil.isNotEmpty(imageComponent.getReviewCaptionImageSet())) {
            writeVO.setCaptionImageSet(imageComponent.getReviewCaptionImageSet());
        }
        if (imageComponent != null && CollectionUtil.isNotEmpty(imageComponent.getReviewVideoSet())) {
            writeVO.setReviewVideoVOSet(imageComponent.getReviewVideoSet());
        }
        if (headlineComponent != null && headlineComponent.getReturnData() instanceof String) {
            writeVO.setTitle((String) headlineComponent.getReturnData());
        }

        writeVO.setWriteMode(writeMode);
        writeVO.setProductId(productId);
        writeVO.setReviewId(reviewId);
        // Mode, ids and token are set on every call; without upload info the token is null.
        writeVO.setCompletedOrderVendorItemId(completedOrderVendorItemId);
        writeVO.setToken(uploadInfo == null ? null : uploadInfo.getToken());
        return true;
    }

    /**
     * The confirm button stays unclickable until the save reply, an error or a cached response
     * re-enables it, which stops duplicate saves.
     */
    private void submitReview() {
        if (!collectReviewData()) {
            toastManager.show(getString(R.string.review_write_warning_score));
            return;
        }

        toggleProgressDialog(true);
        confirmButton.setClickable(false);
        manipulateApiInteractor.saveReview(writeVO);
    }

    /**
     * The result type follows writeMode: MODE_MODIFY reports modified, every other mode reports
     * registered.
     */
    private void setSaveResult(ReviewSaveResultVO resultVO) {
        Intent resultIntent = new Intent();
        if (ReviewConstants.ReviewWriteMode.MODE_MODIFY.equals(writeMode)) {
            resultIntent.putExtra("resultType", ReviewActivityResult.REVIEW_MODIFIED);
        } else {
            resultIntent.putExtra("resultType", ReviewActivityResult.REVIEW_REGISTERED);
        }
        resultIntent.putExtra("tab", tab);
        resultIntent.putExtra("productId", productId);
        resultIntent.putExtra("reviewId", reviewId);
        resultIntent.putExtra("reviewSaveResult", resultVO);
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
    }

    @Override
    public void onFragmentEvent(MultiFragmentEvent event, Object data) {
        switch (event) {
            case DELETE:
                showDeleteDialog();
                break;

            case CANCEL:
                showCancelDialog(CANCEL_TYPE.TEMP_SAVE);
                break;

            // A back press first hides the keyboard and tries to step back one component; only at
            // the first component does the cancel dialog appear.
            case BACK_PRESSED:
                hideKeyboard(contentComponent);
                if (moveToPreviousComponent()) {
                    break;
                }
                showCancelDialog(CANCEL_TYPE.CANCEL);
                break;
            default:
                break;
        }
    }

    /**
     * With TEMP_SAVE, yes saves the review and no keeps the rating for logging and closes the
     * screen. With CANCEL, yes keeps the rating, logs and closes, and no leaves the user on the
     * screen.
     */
    private void showCancelDialog(CANCEL_TYPE cancelType) {
        String message;
        switch (cancelType) {
            case TEMP_SAVE:
                message = getString(R.string.review_temp_save_message);
                break;
            default:
                message = getString(R.string.review_write_cancel_question);
                break;
        }

        String title =  ReviewConstants.ReviewWriteMode.MODE_NEW.equals(currentWriteMode) ?
                getString(R.string.review_write_title) : getString(R.string.review_modify_title);
        CommonDialog.showConfirm(getActivity(),
                title,
                message,
                getString(R.string.review_yes),
                getString(R.string.review_no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                if (cancelType == CANCEL_TYPE.TEMP_SAVE) {
                                    ReviewWriteLogInteractor.logTempSave(productId);
                                    submitReview();
                                } else {
                                    saveRating();
                                    ReviewWriteLogInteractor.logWriteCancelConfirm(productId);
                                    ReviewWriteLogInteractor.logWriteCancel(vendorItemId, productId, writeVO, currentWriteMode, writeInfo, startTime);
                                    finishActivity();
                                }
                                break;

                            default:
                                if (cancelType == CANCEL_TYPE.TEMP_SAVE) {
                                    saveRating();
                                    ReviewWriteLogInteractor.logTempSave(productId);
                                    ReviewWriteLogInteractor.logWriteCancel(vendorItemId, productId, writeVO, currentWriteMode, writeInfo, startTime);
                                    finishActivity();
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Copies only a positive rating into writeVO so the rating and cancel logs see it; nothing is
     * sent to the server here.
     */
    private void saveRating() {
        if (ratingComponent != null &&  ratingComponent.getReturnData() instanceof Integer) {
            int rating = (Integer) ratingComponent.getReturnData();
            if (rating > 0) {
                writeVO.setRating(rating);
                ReviewWriteLogInteractor.logRating(vendorItemId, productId, writeVO, currentWriteMode);
            }
        }
    }

    /**
     * Deletion needs a known review id; without one the yes button does nothing. The server reply
     * is handled by request code 33 in onDataReceived.
     */
    private void showDeleteDialog() {
        CommonDialog.showConfirm(getActivity(),
                getTitleText(currentWriteMode),
                getString(R.string.review_delete_question),
                getString(R.string.review_yes),
                getString(R.string.review_no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                if (StringUtil.isNotEmpty(reviewId)) {
                                    ReviewWriteLogInteractor.logDeleteConfirm(productId);
                                    manipulateApiInteractor.deleteReview(reviewId);
                                }
                                break;

                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onLoadingChanged3(boolean isLoading) {
        if (isLoading) {
            updateFooterVisibility();
        } else {
            footerLayout.setVisibility(View.GONE);
        }

        WidgetUtil.setVisible(componentContainer, isLoading);
    }

    /**
     * Before the last step the skip button shows, confirm uses the border style and is hidden on
     * the rating and content steps, and the whole footer is hidden on rating. On the last step
     * confirm uses the filled style and the footer shows unless the rating component is expanded.
     */
    private void updateFooterVisibility() {
        if (componentContainer.indexOfChild(currentComponent) < componentContainer.getChildCount() - 1) {
            skipButton.setVisibility(View.VISIBLE);
            confirmButton.setBackgroundResource(R.drawable.selector_review_blue_border_button);
            confirmButton.setTextColor(getResources().getColorStateList(R.color.selector_review_blue_border_button_text));
            WidgetUtil.setVisible(confirmButton, currentComponent != null && !currentComponent.equals(contentComponent) && !currentComponent.equals(ratingComponent));
            WidgetUtil.setVisible(footerLayout, currentComponent != null && !currentComponent.equals(ratingComponent));
        } else {
            skipButton.setVisibility(View.GONE);
            confirmButton.setBackgroundResource(R.drawable.selector_review_blue_background_button);
            confirmButton.setTextColor(getResources().getColorStateList(R.color.selector_review_blue_background_button_text));
            if (ratingComponent == null || ratingComponent.getViewState() != ReviewExpandableView.STATE.EXPAND) {
                confirmButton.setVisibility(View.VISIBLE);
                footerLayout.setVisibility(View.VISIBLE);
            } else {
                footerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shown on the content step, or on the image step while it has neither caption images nor
     * videos; && binds tighter than ||, so the counts only apply to the image step.
     */
    private void updateAddImageButton() {
        if (addImageButton == null) {
            return;
        }

        addImageButton.setVisibility(View.GONE);
        // 리뷰 내용 단계이거나, 첨부가 없는 이미지 단계에서만 노출
        if (currentComponent != null
                && (currentComponent.equals(contentComponent)
                || currentComponent.equals(imageComponent) && imageComponent.getCaptionImageCount() <= 0 && imageComponent.getVideoCount() <= 0)) {
            addImageButton.setVisibility(View.VISIBLE);
        }
    }

    private String getTitleText(ReviewConstants.ReviewWriteMode mode) {
        return ReviewConstants.ReviewWriteMode.MODE_NEW.equals(mode) ?
                getString(R.string.review_write_title) : getString(R.string.review_modify_title);
    }

    @Override
    protected void showErrorInfo(JsonReviewErrorInfoVO.ReviewErrorInfo errorInfo) {
        if (toastManager != null) {
            toastManager.show(errorInfo.getErrorMessage());

            // An INVALID_FORM error keeps the screen open so the form can be corrected; any other
            // error code closes it after the toast.
            if (!"INVALID_FORM".equals(errorInfo.getErrorCode())) {
                finishActivity();
            }
        }
    }

    @Override
    protected void onResponse(Object response, int statusCode, boolean isCacheData, String requestUrl) {
        // A cached response re-enables the confirm button before the base class handles the
        // response.
        if (isCacheData && toastManager != null) {
            confirmButton.setClickable(true);
        }

        super.onResponse(response, statusCode, isCacheData, requestUrl);
    }

    private void initApiInteractors() {
        // Each interactor is registered through bindInteractor and also kept in a field so
        // onDestroy can cancel it.
        editorApiInteractor = bindInteractor(new ReviewEditorApiInteractor(getContext()));
        manipulateApiInteractor = bindInteractor(new ReviewManipulateApiInteractor(getContext()));
        writableFilterApiInteractor = bindInteractor(new ReviewWritableFilterApiInteractor(getContext()));
        fileUploadApiInteractor = bindInteractor(new ReviewFileUploadApiInteractor(getContext()));
    }

    private void cancelInteractors() {
        editorApiInteractor.cancelProcess();
        manipulateApiInteractor.cancelProcess();
        writableFilterApiInteractor.cancelProcess();
        fileUploadApiInteractor.cancelProcess();
    }

    @Override
    protected void onErrorStatus(int requestCode) {
        try {
            switch (requestCode) {
                case 30:
                    showEmptyState(true, EmptyView.LoadStatus.FAIL);
                    break;

                default:
                    toastManager.show(getString(com.telvilia.mobile.commonui.R.string.msg_data_fail));
                    break;
            }

            toggleProgressDialog(false);
            confirmButton.setClickable(true);
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }

        ReviewWriteLogInteractor.logError("ReviewWriteFragment handleNetworkRequestFailed - requestCode:" + requestCode);
    }

    private void showMaxImageWarning() {
        if (imageComponent == null) {
            return;
        }

        // The warning shows the component's configured maximum, which can differ from the fixed 10
        // used by remainingImageCount.
        toastManager.show(String.format(getString(R.string.attached_max_image_intro), String.valueOf(imageComponent.getMaxImageCount())));
    }

    private void showMaxVideoWarning() {
        if (imageComponent == null) {
            return;
        }

        toastManager.show(String.format(getString(R.string.attached_max_video_intro), String.valueOf(imageComponent.getMaxVideoCount())));
    }

    /**
     * Counts from a fixed 10 minus attached caption images, for example 4 attached leave 6; videos
     * are not counted. Without an image component it is 0.
     */
    private int remainingImageCount() {
        if (imageComponent == null) {
            return 0;
        }

        return 10 - imageComponent.getCaptionImageCount();
    }

    /**
     * Allows one video: 1 minus the current video count, and 0 without an image component.
     */
    private int remainingVideoCount() {
        if (imageComponent == null) {
            return 0;
        }

        return 1 - imageComponent.getVideoCount();
    }

    /**
     * Besides the count, a video upload still running for this review blocks a new video.
     */
    private boolean canAddVideo() {
        if (remainingVideoCount() <= 0) {
            return false;
        }

        if (reviewId != null && ReviewVideoUploadTaskManager.getInstance().isUploading(reviewId)) {
            return false;
        }

        return true;
    }

    private void compressCaptionImages(final List<ReviewCaptionImageVO> captionImageVos) {
        if (CollectionUtil.isEmpty(captionImageVos)) {
            return;
        }

        // The spinner stays up through compression and upload; it is dismissed on a compression
        // error, or in uploadImageFiles on every outcome.
        progressDialog2.show();

        disposable = ReviewImageUtils.compressImages(getContext(), captionImageVos, 1024)
                .u0(Schedulers.b())
                .Z(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<File>() {
                    // index advances only on non-null files, so the nth non-null file is paired
                    // with the nth input. Example: inputs A with id 7 and B with id 0 give files a
                    // and b, and only a's name maps to 7.
                    int index;
                    final List<File> files = new ArrayList<>();

                    @Override
                    public void onNext(File file) {
                        if (file != null) {
                            files.add(file);
                            // 복원 중인 사진입니다.
                            if (captionImageVos.get(index).getId() > 0) {
                                captionImageIds.put(file.getName(), captionImageVos.get(index).getId());
                            }
                            index++;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog2.dismiss();
                        L.d(getClass().getSimpleName(), e);
                    }

                    @Override
                    public void onComplete() {
                        // All compressed files are uploaded together once compression finishes.
                        uploadImageFiles(files);
                    }
                });
    }

    private void uploadImageFiles(final List<File> files) {
        // No files or no upload info ends the flow: the spinner is dismissed and nothing is
        // uploaded.
        if (CollectionUtil.isEmpty(files) || uploadInfo == null) {
            progressDialog2.dismiss();
            return;
        }

        FileUploadRequestParam param = new FileUploadRequestParam(1, uploadInfo.getUrl(), uploadInfo.getParameterName());
        param.setFiles(files);
        fileUploadApiInteractor.upload(param, new Uploader.OnUploadListener() {
            @Override
            public void onProgress(long uploadedBytes, long totalBytes) {
                // 현재 프로그래스 상태 지원 없음
            }
            @Override
            public void onData(byte[] response) {
                try {
                    if (response == null) {
                        showUploadFailure();
                        return;
                    }

                    // The raw bytes are parsed as JSON; a reply with no result entries counts as a
                    // failure.
                    JsonReviewImageUploadVO uploadVO = JsonUtil.fromJson(new String(response), JsonReviewImageUploadVO.class);
                    if (CollectionUtil.isEmpty(uploadVO.getResult())) {
                        showUploadFailure();
                        return;
                    }

                    List<ImageUploadResultVO> imageFileList = uploadVO.getResult();
                    if (CollectionUtil.isNotEmpty(imageFileList)) {
                        Set<ReviewCaptionImageVO> reviewCaptionImageSet = new LinkedHashSet<>(imageFileList.size());
                        for (int i= 0; i < imageFileList.size(); i++) {
                            ImageUploadResultVO imageInfo = imageFileList.get(i);
                            ReviewCaptionImageVO data = new ReviewCaptionImageVO();
                            data.setUploadedFilePath(imageInfo.getUploadedFilePath());
                            data.setImageUrl(imageInfo.getImgSrc());

                            // The server echoes the original file name, which is the compressed
                            // file's name, so the id saved in compressCaptionImages is restored
                            // here.
                            String fileName = imageInfo.getOriginalFileName();
                            data.setFileName(fileName);
                            if (captionImageIds.containsKey(fileName)) {
                               data.setId(captionImageIds.get(fileName));
                            }

                            reviewCaptionImageSet.add(data);
                        }

                        addCaptionImages(reviewCaptionImageSet);
                    }
                } catch (Exception e) {
                    showUploadFailure();
                    L.d(getClass().getSimpleName(), e);
                } finally {
                    // Runs on success and failure alike: the spinner closes and the compressed
                    // temporary files are deleted.
                    progressDialog2.dismiss();
                    deleteFiles(files);
                }
            }

            @Override
            public void onError(Exception e) {
                // An upload error shows the failure toast, which also dismisses the spinner, and
                // deletes the compressed files.
                L.error(getActivity(), e.getMessage(), e);
                showUploadFailure();
                deleteFiles(files);

                ReviewWriteLogInteractor.logError("ReviewWriteFragment uploadImageFile error - " + e.getLocalizedMessage());
            }

            @Override
            public void onCancel() {
                progressDialog2.dismiss();
                deleteFiles(files);
            }

            private void deleteFiles(List<File> files) {
                if (CollectionUtil.isEmpty(files)) {
                    return;
                }

                for (File file : files) {
                    if (file != null) {
                        file.delete();
                    }
                }
            }
        });
    }

    private void showUploadFailure() {
        toastManager.show(String.format(getString(R.string.fail_to_upload_file), ""));
        progressDialog2.dismiss();
    }

    /**
     * Only the first video of the set is uploaded, stamped with the saved review id and the
     * current upload info, through the shared task manager.
     */
    private void uploadReviewVideos(String reviewId, Set<ReviewVideoVO> videoVOSet) {
        if (StringUtil.isEmpty(reviewId) || CollectionUtil.isEmpty(videoVOSet)) {
            return;
        }

        ReviewVideoVO reviewVideoVO = videoVOSet.iterator().next();
        reviewVideoVO.setReviewId(reviewId);
        ReviewVideoUploadTaskManager.getInstance().startUpload(getContext(), reviewVideoVO, new ReviewVideoUploadObservable(), uploadInfo);
    }

    /**
     * Created fresh for each video upload; it keeps that upload's notification id from onStart so
     * progress, success, failure and cancel update the same notification.
     */
    private class ReviewVideoUploadObservable implements ReviewVideoUploader.ReviewVideoUploaderCallback {
        /**
         * Remembers progress values already shown, so a repeated value does not update the
         * notification again.
         */
        private Set<Integer> reportedProgress = new HashSet<>();

        private int notificationId;

        @Override
        public void onStart(List<File> files) {
            ReviewWriteLogInteractor.logVideoUploadStart(String.valueOf(reviewId), String.valueOf(NetworkUtil.getNetworkStatus()));
            notificationId = ProgressNotificationManager.getInstance().showProgressNotification(files.get(0).getName());
        }

        @Override
        public void onProgress(int progress, File file) {
            // 중복 호출 방지
            if (reportedProgress.contains(progress)) {
                return;
            }

            ProgressNotificationManager.getInstance().updateProgress(notificationId, progress);
            reportedProgress.add(progress);
        }

        @Override
        public void onSuccess(byte[] response, File file) {
            ReviewWriteLogInteractor.logVideoUploadSuccess(reviewId, String.valueOf(NetworkUtil.getNetworkStatus()));
            ProgressNotificationManager.getInstance().cancelNotification(notificationId);

            if (response == null) {
                onVideoUploadFailed(file);
                return;
            }

            String json = new String(response);
            if (StringUtil.isEmpty(json)) {
                onVideoUploadFailed(file);
                return;
            }

            JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
            String status = jsonObject.get("status").getAsString();
            String result = jsonObject.get("result").toString();
            if (!"SUCCESS".equalsIgnoreCase(status)) {
                onVideoUploadFailed(file);
                return;
            }

            JsonReviewVideoUploadVO videoUploadVO = JsonUtil.fromJson(json, JsonReviewVideoUploadVO.class);
            if (videoUploadVO == null || CollectionUtil.isEmpty(videoUploadVO.getResult())) {
                onVideoUploadFailed(file);
                return;
            }

            editorApiInteractor.requestVideoAttach(reviewId, (uploadInfo != null ? uploadInfo.getToken() : ""), result);

            ProgressNotificationManager.getInstance().showUploadSuccessNotification();
            showVideoUploadSuccess();
        }

        @Override
        public void onError(Exception e) {
            ReviewWriteLogInteractor.logVideoUploadFail(reviewId, String.valueOf(NetworkUtil.getNetworkStatus()));
            Toast.makeText(ModuleManager.get(CommonModule.APPLICATION_CONTEXT), "video upload failed", Toast.LENGTH_LONG).show();
            ProgressNotificationManager.getInstance().cancelNotification(notificationId);
            ProgressNotificationManager.getInstance().showUploadFailNotification();
        }

        @Override
        public void onCancel() {
            ProgressNotificationManager.getInstance().cancelNotification(notificationId);
        }
    }

    private void showVideoUploadSuccess() {
        toastManager.showWithDuration(ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getString(R.string.review_video_upload_success_toast_message), Toast.LENGTH_LONG);
    }

    /**
     * The failed video is removed from the component when one exists, then the failure
     * notification is shown.
     */
    private void onVideoUploadFailed(File file) {
        if (imageComponent != null) {
            imageComponent.removeVideoByFile(file);
        }

        ProgressNotificationManager.getInstance().showUploadFailNotification();
    }
}
