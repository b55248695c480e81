/*
 * Hosts the review text and media attachment screen: an 800-character comment box, an attachment
 * strip of images and videos, and a title bar whose confirm button hands control to the presenter.
 * onCreate has the presenter restore its state from the launching intent, builds the views, then
 * asks the presenter to refresh, and the presenter fills the screen through the view interface
 * methods. Picker screens report back through onActivityResult, where their results become image
 * or video items. The album, other and video menu actions share one storage-permission flow whose
 * rationale state and dialog live in fields. The written comment goes back to the caller as the
 * CONTENT extra in showEvaluation.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.write;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.device.permission.RuntimePermissionDialog;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.dialog.CoupangProgressDialog;
import com.telvilia.mobile.domain.review.OnAttachMenuItemClickListener;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentTemplateVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.fragment.ImageDialogFragment;
import com.telvilia.mobile.domain.review.fragment.ImagePagerDialogFragment;
import com.telvilia.mobile.domain.review.fragment.ReviewSmartImageDialogFragment;
import com.telvilia.mobile.domain.review.fragment.ReviewVideoAlertFragment;
import com.telvilia.mobile.domain.review.landing.ReviewIntentHandler;
import com.telvilia.mobile.domain.review.model.RationalState;
import com.telvilia.mobile.domain.review.model.dto.ReviewCommentTemplateVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewEvaluationWriteVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewImageVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewVideoInfoVO;
import com.telvilia.mobile.domain.review.model.preference.ReviewSharedPref;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.ReviewFileUploadInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewWriteLogInteractor;
import com.telvilia.mobile.domain.review.mvp.presenter.renew.write.ReviewContentWritingPresenter;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.ReviewImageAttachView;
import com.telvilia.mobile.domain.review.util.ReviewImageUtils;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ImageUtils;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.telvilia.mobile.foundation.util.permission.RuntimePermissions2;
import com.telvilia.mobile.foundation.util.view.Dp;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Serves as the MVP view for ReviewContentWritingPresenter, as the menu click listener for the
 * smart image dialog and as the title bar callback.
 */
public final class ReviewContentWritingActivity extends CommonActivity<ReviewContentWritingView, ReviewContentWritingPresenter>
        implements ReviewContentWritingView, OnAttachMenuItemClickListener, TitleBarFragment.Callback {

    /**
     * Bound by ButterKnife in onContentViewSet and null before that, which is why focusCommentEdit
     * checks it.
     */
    @BindView(R2.id.comment_edit)
    EditText commentEdit;

    /**
     * Shows the live count as length/max, written by the watcher installed in limitCommentLength.
     */
    @BindView(R2.id.comment_count)
    TextView commentCount;

    /**
     * Holds the attached images and videos and supplies the remaining and maximum counts used by
     * the permission callbacks and toasts.
     */
    @BindView(R2.id.image_attach_view)
    ReviewImageAttachView imageAttachView;

    @BindView(R2.id.title_bar_layout)
    ViewGroup titleBarLayout;

    /**
     * Subscription of the latest resize run in showImages; each run overwrites it, and onDestroy
     * disposes only the latest one.
     */
    private Disposable uploadDisposable;
    /**
     * Latest permission request; each attachment menu action replaces it, so
     * onRequestPermissionsResult forwards results only to the most recent request.
     */
    private RuntimePermissions2 permissions;
    /**
     * Rationale or settings dialog currently shown for storage permission; dismissed and cleared
     * in onStop.
     */
    private Dialog permissionDialog;
    /**
     * Created in initViews; showProgress ignores calls made before that.
     */
    private CoupangProgressDialog progressDialog;
    /**
     * Stays null if the builder returns none, so every use checks it.
     */
    private BaseTitleBar titleBar;
    /**
     * Single instance created in initViews and reused each time the attachment menu opens;
     * showCommentTemplate configures it, so it must exist before the presenter delivers a
     * template.
     */
    private ReviewSmartImageDialogFragment smartImageDialog;

    /**
     * Resolved from the module registry on first get; supplies the attachment handler used to open
     * images and show templates.
     */
    @NonNull
    private final ModuleLazy<ReviewModelProvider> modelProviderLazy = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);

    /**
     * Tracks the permission dialog flow: INITIAL until a rationale is shown (ASKING), DENIED after
     * a denial or never-ask-again; showPermissionDialog reads it to decide on the settings dialog.
     * Nothing in this class resets it to INITIAL.
     */
    RationalState rationalState = RationalState.INITIAL_STATE;

    @Override
    protected int getLayoutResId() {
        return com.telvilia.mobile.domain.review.R.layout.activity_review_comment_writing;
    }

    @Override
    protected void onContentViewSet() {
        super.onContentViewSet();
        // Binding must follow super so the layout exists; the @BindView fields are null until this
        // runs.
        ButterKnife.bind(this);
    }

    @NonNull
    @Override
    public ReviewContentWritingPresenter createPresenter() {
        // Dependencies come from the shared module registry; the upload interactor is built from
        // the network and device-user modules.
        CoupangNetwork network = ModuleManager.get(CommonModule.NETWORK);
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);
        return new ReviewContentWritingPresenter(resourceWrapper, new ReviewFileUploadInteractor(network, deviceUser));
    }

    @Override
    protected void initLayout() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the presenter restores its state from the intent, initViews then creates
        // the progress dialog, title bar and smart image dialog that the view callbacks use, and
        // only then refreshView runs; showCommentTemplate, for one, calls smartImageDialog
        // directly.
        getPresenter().restoreFromIntent(getIntent());
        initViews();
        getPresenter().refreshView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground refocuses the comment box and asks for the keyboard after
        // a 300 ms delay.
        focusCommentEdit(300L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen leaves the foreground, for example when a
        // picker takes over.
        SoftKeyboardUtil.hideKeyboard(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Dismissing here means no permission dialog stays up after the activity stops; clearing
        // the field makes the next request build a fresh one.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the resize stream so its observer no longer calls the presenter or
        // touches views after destruction.
        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Logs, then finishes without setResult, so the caller receives RESULT_CANCELED and
        // nothing written is returned.
        getPresenter().logWriteImageRemove();
        supportFinishAfterTransition();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go to the latest request object; before any request they are ignored.
        if (this.permissions != null) {
            this.permissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onFragmentEvent(final MultiFragmentEvent event, final Object extra) {
        switch (event) {
            // Fragment-driven back behaves like the hardware back and the title bar close: log,
            // then finish.
            case BACK_PRESSED:
                getPresenter().logWriteImageRemove();
                supportFinishAfterTransition();
                break;
            // DONE does the same as the title bar confirm button in onConfirmClick.
            case DONE:
                getPresenter().showWriteView();
                getPresenter().logWriteAttachOpen();
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, including a cancelled picker, is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Every branch runs inside one catch, so a null data intent or a failing conversion is
        // logged and dropped instead of crashing.
        try {
            switch (requestCode) {
                case 45:
                    // Branch 45 rebuilds image items from caption items, carrying over only id,
                    // URL, URI and file name; an empty or missing list leaves the view unchanged.
                    List<ReviewCaptionImageVO> captionImageVOList = data.getParcelableArrayListExtra("captionImageList");
                    if (CollectionUtil.isEmpty(captionImageVOList)) {
                        break;
                    }
                    List<ReviewImageVO> imageVOList = new ArrayList<>();
                    for (ReviewCaptionImageVO captionImageVO : captionImageVOList) {
                        ReviewImageVO imageVO = new ReviewImageVO();
                        imageVO.setId(captionImageVO.getId());
                        imageVO.setImageUrl(captionImageVO.getImageUrl());
                        imageVO.setImageUri(captionImageVO.getImageUri());
                        imageVO.setFileName(captionImageVO.getFileName());
                        imageVOList.add(imageVO);
                    }
                    getPresenter().showUploadedImages(imageVOList);
                    break;
                case 1001:
                    // Branch 1001 hands the selected URI strings to the presenter unchanged;
                    // nothing happens for an empty or missing list.
                    if (CollectionUtil.isNotEmpty(data.getStringArrayListExtra("imageUriList"))) {
                        getPresenter().addSelectedImages(data.getStringArrayListExtra("imageUriList"));
                    }
                    break;
                case 50:
                    if (StringUtil.isNotEmpty(data.getStringExtra("originVideoPath"))) {
                        String path = data.getStringExtra("originVideoPath");
                        // Branch 50 creates a new video item from the picked path with status NEW;
                        // missing start or end extras default to -1.
                        long startUs = data.getLongExtra("startTimeUs", -1);
                        long endUs = data.getLongExtra("endTimeUs", -1);
                        File videoFile = new File(path);
                        ReviewVideoInfoVO videoInfoVO = new ReviewVideoInfoVO();
                        videoInfoVO.setStatus("NEW");
                        videoInfoVO.setLocalFile(videoFile);
                        videoInfoVO.setStartTimeUs(startUs);
                        videoInfoVO.setEndTimeUs(endUs);
                        addVideo(videoInfoVO);
                    }
                    break;
                case 51:
                    if (StringUtil.isNotEmpty(data.getStringExtra("originVideoPath"))) {
                        String path = data.getStringExtra("originVideoPath");
                        long startUs = data.getLongExtra("startTimeUs", -1);
                        long endUs = data.getLongExtra("endTimeUs", -1);
                        ReviewVideoInfoVO videoElement = new ReviewVideoInfoVO();
                        // Branch 51 replaces an existing video: the item with the same path is
                        // removed from the attachment view, and the file it returns becomes the
                        // new item's local file with the new trim times.
                        File file = imageAttachView.removeVideoByPath(path);
                        videoElement.setStatus("NEW");
                        videoElement.setLocalFile(file);
                        videoElement.setStartTimeUs(startUs);
                        videoElement.setEndTimeUs(endUs);
                        addVideo(videoElement);
                    }
                    break;
                case 1002:
                    if (!CollectionUtil.isNotEmpty(data.getStringArrayListExtra("imageUriList"))) {
                        break;
                    }
                    // Branch 1002 uses only the first URI, resolves it to a file path and
                    // percent-decodes it; the image is opened through the attachment handler only
                    // if that file exists.
                    String fullPath = data.getStringArrayListExtra("imageUriList").get(0);
                    String path = ImageUtils.getRealPath(this, Uri.parse(fullPath));
                    path = Uri.decode(path);
                    if (new File(path).exists()) {
                        modelProviderLazy.get().getAttachmentHandler(this).openImage(this, path);
                    }
                    break;
                default:
            }
        } catch (Exception e) {
            L.d(ReviewContentWritingActivity.class.getSimpleName(), e);
        }
    }

    /**
     * Null is ignored. The item is wrapped in a one-element list that goes both to the view and to
     * setVideoList, so the presenter receives only this new video; focus then returns to the
     * comment box.
     */
    private void addVideo(final ReviewVideoInfoVO videoItem) {
        if (videoItem == null) {
            return;
        }
        List<ReviewVideoInfoVO> videoInfoVOList = new ArrayList<>();
        videoInfoVOList.add(videoItem);
        imageAttachView.addItems(videoInfoVOList);
        getPresenter().setVideoList(videoInfoVOList);
        focusCommentEdit(300);
    }

    @Override
    public void showCommentTemplate(final ReviewCommentTemplateVO template) {
        // A null template leaves the screen unchanged.
        if (template == null) {
            return;
        }

        if (titleBar != null) {
            titleBar.setTitle(template.getTitle());
        }
        // Relies on initViews having already created smartImageDialog.
        smartImageDialog.setVideoReview(template.isVideoAvailable());
        commentEdit.setHint(template.getHint());
        imageAttachView.setMaxImageCount(template.getMaxAttachmentSize());
        // The listener is replaced on every call and captures this template, so the attach button
        // opens the menu configured by the latest template.
        imageAttachView.setImageComponentItemClickListener(new ReviewImageAttachView.OnImageComponentItemClickListener() {
            @Override
            public void onAttachClick() {
                showAttachmentMenu(template);
                getPresenter().logWriteImageAdd();
            }

            @Override
            public void onCaptionClick2() {
            }

            @Override
            public void onItemDelete(Object imageComponentVO) {
                if (imageComponentVO instanceof ReviewImageVO) {
                    getPresenter().removeImage((ReviewImageVO)imageComponentVO);
                } else if (imageComponentVO instanceof ReviewVideoInfoVO) {
                    getPresenter().removeVideo((ReviewVideoInfoVO)imageComponentVO);
                }
            }

            @Override
            public void onItemClick(Object imageComponentVO) {
                // Tapping an attached item only logs; it opens nothing.
                getPresenter().logWriteSubmit();
            }
        });
        getPresenter().logWritePhotoTap();

        if (template.isShowAttachButton()) {
            imageAttachView.setVisibility(View.VISIBLE);
        } else {
            imageAttachView.setVisibility(View.GONE);
        }

        // When the template asks for it the menu opens at once; otherwise the comment box gets
        // focus and the keyboard after 300 ms.
        if (template.isOpenAttach()) {
            showAttachmentMenu(template);
        } else {
            focusCommentEdit(300);
        }
    }

    @Override
    public void showRating(int destinationReviewPreference) {
        // Opens the image gallery, passing 3 and the preference value through unchanged.
        ReviewIntentHandler.openImageGallery(this, 3, destinationReviewPreference);
    }

    public void openVideoGallery(int maxCount) {
        // Opens the media gallery limited to videos, with the count supplied by the caller.
        ReviewIntentHandler.openMediaGallery(this, MediaType.VIDEO, 3, maxCount);
    }

    @Override
    public void showVideoGallery() {
        // The alert appears only off Wi-Fi while the preference allows it, and turns the
        // preference off right after showing, so later calls go straight to the gallery. If
        // connectivity cannot be read, isWifiConnected returns false and this path is taken.
        if (!isWifiConnected() && ReviewSharedPref.isVideoAlertEnabled()) {
            ReviewVideoAlertFragment alertFragment = new ReviewVideoAlertFragment();
            alertFragment.setOnAlertItemClickListener(new ReviewVideoAlertFragment.OnAlertItemClickListener() {
                @Override
                public void onContinueClick() {
                    ReviewWriteLogInteractor.logVideoAlertContinue();
                    openVideoGallery(imageAttachView.getMaxVideoCount());
                }

                @Override
                public void onWifiSettingClick() {
                    ReviewWriteLogInteractor.logVideoAlertWifiSetting();
                    // Uses the platform Wi-Fi settings action; the gallery is not opened on this
                    // path.
                    startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                }
            });
            ModuleManager.get(CommonModule.DIALOG_WRAPPER).show(getSupportFragmentManager(), alertFragment);
            ReviewSharedPref.setVideoAlertEnabled(false);
        } else {
            openVideoGallery(imageAttachView.getMaxVideoCount());
        }
    }

    @Override
    public void showAddedImages(List<ReviewImageVO> imageList) {
        // Null or empty lists are ignored; otherwise items are appended and the keyboard returns
        // after 300 ms.
        if (CollectionUtil.isEmpty(imageList)) {
            return;
        }

        imageAttachView.addItems(imageList);
        focusCommentEdit(300);
    }

    @Override
    public void showEmptyState() {
        // Only hides the progress dialog; text and attachments stay as they are.
        showProgress(false);
    }

    @Override
    public void showAttachmentTemplates(List<AttachmentTemplateVO> attachmentTemplateList) {
        // Drops templates already attached as images with a positive id. List.remove relies on
        // AttachmentTemplateVO.equals matching the id-only instance, removes at most one entry per
        // id and changes the caller's list. The handler then gets the filtered list and the
        // remaining image slots.
        if (CollectionUtil.isNotEmpty(imageAttachView.getReviewContentImageSet())) {
            for (ReviewImageVO reviewImageVO: imageAttachView.getReviewContentImageSet()) {
                if (reviewImageVO.getId() > 0) {
                    attachmentTemplateList.remove(new AttachmentTemplateVO(reviewImageVO.getId()));
                }
            }
        }
        modelProviderLazy.get().getAttachmentHandler(this).showAttachmentTemplates(attachmentTemplateList,
                imageAttachView.getRestImageCount());
    }

    @Override
    public void showMessage(String message) {
        // Messages are shown in the attachment view's edit state, not as a toast.
        imageAttachView.updateEditState(true, message);
    }

    @Override
    public void showNotice(String noticeLink) {
        Bundle bundle = new Bundle();
        // The dialog reads the link under the imageUrl key.
        bundle.putString("imageUrl", noticeLink);
        ModuleManager.get(CommonModule.DIALOG_WRAPPER).show(getSupportFragmentManager(), ImageDialogFragment.newInstance(bundle));
    }

    @Override
    public void showCommentError(String errorMessage, int destinationReviewPreference) {
        // The connectivity check comes first, so offline the generic network message replaces the
        // given one; online, an empty message shows no toast. The progress dialog is hidden in
        // every case.
        if (!NetworkInfoUtil.isNetworkConnected(ModuleManager.get(CommonModule.APPLICATION_CONTEXT))) {
            Toast.makeText(ReviewContentWritingActivity.this, getString(R.string.msg_network_status_error), Toast.LENGTH_SHORT)
                    .show();
        } else if (StringUtil.isNotEmpty(errorMessage)) {
            Toast.makeText(ReviewContentWritingActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
        }
        showEmptyState();
    }

    @Override
    public void showEvaluation(ReviewEvaluationWriteVO evaluationWriteVO) {
        // The comment is read from the edit box at return time and set on the presenter's object,
        // then returned as the CONTENT extra with RESULT_OK before finishing.
        SoftKeyboardUtil.hideKeyboard(this);
        // add all content from comment edittext
        evaluationWriteVO.setComment(commentEdit.getText().toString());
        Intent intent = new Intent();
        intent.putExtra("CONTENT", evaluationWriteVO);
        setResult(RESULT_OK, intent);
        supportFinishAfterTransition();
    }

    @Override
    public void showCompleted() {
        // Toast text is the max-image string formatted with the attachment view's maximum image
        // count.
        Toast.makeText(this,
                String.format(getString(com.telvilia.mobile.domain.review.R.string.attached_max_image_intro),
                        String.valueOf(imageAttachView.getMaxImageCount())),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Same pattern with the maximum video count.
        Toast.makeText(this,
                String.format(getString(com.telvilia.mobile.domain.review.R.string.attached_max_video_intro_new),
                        String.valueOf(imageAttachView.getMaxVideoCount())),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showImages(List<ReviewImageVO> imageList) {
        // Empty input shows no progress and starts no upload.
        if (CollectionUtil.isEmpty(imageList)) {
            return;
        }

        showUploadProgress();

        // Resizing is requested with 1024 for the given images; the observer gathers resized files
        // and hands them to the presenter only once the stream completes.
        ReviewImageUtils.resizeReviewImages(this, imageList, 1024)
                .u0(Schedulers.b())
                .Z(AndroidSchedulers.mainThread())
                .d(new Observer<File>() {
                    // Belongs to this subscription, so each call collects its own batch.
                    final List<File> files = new ArrayList<>();

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so onDestroy can cancel the run.
                        uploadDisposable = d;
                    }

                    @Override
                    public void onNext(File resizedImage) {
                        // Null results are skipped, so the upload list may be shorter than
                        // imageList.
                        if (resizedImage == null) {
                            return;
                        }

                        files.add(resizedImage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure nothing is uploaded and only the progress dialog is hidden.
                        showEmptyState();
                    }

                    @Override
                    public void onComplete() {
                        // The progress dialog is not hidden here; in this class only
                        // showEmptyState and showCommentError hide it.
                        getPresenter().uploadFiles(files);
                    }
                });
    }

    public void showUploadProgress() {
        showProgress(true);
    }

    private void setDenied() {
        // Used both as the denied callback and by showPermissionDialog.
        rationalState = RationalState.DENIED_STATE;
    }

    private void showKeyboard() {
        try {
            // Places the cursor at the end after showing the keyboard; any failure when the
            // delayed call runs is logged and ignored.
            SoftKeyboardManager.showKeyboard(this, commentEdit);
            commentEdit.setSelection(commentEdit.getText().length());
        } catch (Exception e) {
            L.d(ReviewContentWritingActivity.class.getSimpleName(), e);
        }
    }

    private void focusCommentEdit(long delayed) {
        if (commentEdit != null) {
            // Focus is taken immediately while the keyboard request is posted to the view and runs
            // after the given delay; nothing happens before the view is bound.
            commentEdit.requestFocus();
            commentEdit.postDelayed(() -> showKeyboard(), delayed);
        }
    }

    private void limitCommentLength(EditText editText, final int maxLength) {
        // setFilters replaces any existing filters with a hard length cap; TextView applies
        // filters in setText too, so a longer draft set in showReviewDraft is cut to maxLength.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The counter updates only after a text change, e.g. typing 12 characters with
                // maxLength 800 shows 12/800; before the first change it keeps its layout text.
                commentCount.setText(String.valueOf(s.length()) + "/" + maxLength);
            }
        });
    }

    private void showProgress(boolean show) {
        // Calls before initViews or while the activity is finishing are ignored.
        if (progressDialog != null && !isFinishing()) {
            if (show) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        }
    }

    private void onConfirmClick(View view) {
        // Confirm leaves result creation to the presenter; this class returns data only in
        // showEvaluation.
        getPresenter().showWriteView();
        getPresenter().logWriteAttachOpen();
    }

    private void onCloseClick() {
        getPresenter().logWriteImageRemove();
        supportFinishAfterTransition();
    }

    @Override
    public void showReviewDraft(String content, Collection images, Collection videos) {
        // Text is set first, then images and videos are added to the attachment view in that
        // order.
        commentEdit.setText(content);
        imageAttachView.addItems(images);
        imageAttachView.addItems(videos);
    }

    @Override
    public void showImagePaths(ArrayList<String> imagePahtList) {
        Bundle bundle = new Bundle();
        // The pager dialog reads the list under the imageUrlList key.
        bundle.putStringArrayList("imageUrlList", imagePahtList);
        ModuleManager.get(CommonModule.DIALOG_WRAPPER).show(getSupportFragmentManager(), ImagePagerDialogFragment.newInstance(bundle));
    }

    private void showAttachmentMenu(ReviewCommentTemplateVO template) {
        // The keyboard is hidden before any menu or permission dialog appears.
        SoftKeyboardUtil.hideKeyboard(this);

        // Without template support the smart dialog is skipped and the album permission flow
        // starts directly.
        if (template.isSupportAttachmentTemplate()) {
            ModuleManager.get(CommonModule.DIALOG_WRAPPER).show(getSupportFragmentManager(), smartImageDialog);
            getPresenter().logWriteOpen();
        } else {
            onAlbumClicked();
        }
    }

    private boolean isWifiConnected() {
        // A missing service or no active network counts as not Wi-Fi; only an active network of
        // type WIFI returns true.
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager == null) {
            return false;
        }

        NetworkInfo info = connManager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void initViews() {
        // When the builder returns null all title setup is skipped, while the status bar color is
        // still applied.
        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).create(this, TitleBarStyle.WHITE_GNB_BACK_TITLE_CONFIRM_TEXT);
        NewGnbUtils.setStatusBarColor(this, R.color.gray_fafafa);

        if (titleBar != null) {
            titleBarLayout.addView(titleBar);
            titleBar.getLayoutBase().setBackgroundColor(getResources().getColor(R.color.gray_fafafa));
            titleBar.getDelimiterLine().setVisibility(View.VISIBLE);
            // Close in the title bar logs and finishes like back.
            titleBar.setCloseCallback(this::onCloseClick);

            // Present only in styles with confirm text; it is relabeled as save and wired to
            // onConfirmClick.
            if (titleBar.getButtonConfirmText() != null) {
                TextView titleBarConfirmText = titleBar.getButtonConfirmText();
                titleBarConfirmText.setText(getString(R.string.str_save));
                titleBarConfirmText.setBackgroundResource(R.drawable.selector_item_click_effect);
                titleBarConfirmText.setOnClickListener(this::onConfirmClick);
            }
        }

        // The dialog cannot be cancelled by back or an outside touch, so it closes only through
        // showProgress(false).
        progressDialog = new CoupangProgressDialog(this);
        progressDialog.setMessage(getString(com.telvilia.mobile.domain.review.R.string.str_image_uploading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        smartImageDialog = new ReviewSmartImageDialogFragment();
        // This activity receives the dialog's camera, album, other and video clicks.
        smartImageDialog.setMenuItemClickListener2(this);
        // 800 is both the input cap and the counter's denominator.
        limitCommentLength(commentEdit, 800);
        // 16 dp converted to pixels for the view's density, applied on all four sides.
        int padding = Dp.dpToPx(imageAttachView, 16);
        imageAttachView.setAttachPadding(padding, padding, padding, padding);
    }

    @Override
    public void onCameraClicked() {
        // Camera only asks the presenter for the example guide and logs; no permission is
        // requested.
        getPresenter().showExampleGuide();
        getPresenter().logWriteVideoTap();
    }

    @Override
    public void onAlbumClicked() {
        // The album, other and video actions request the same two storage permissions with request
        // code 0 and share rationale, denial and never-ask-again handling; only the granted
        // callback differs. Replacing the field routes later results to this request.
        permissions = RuntimePermissions2.with(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(this::notifyImageCount)
                .onShowRationale(this::showPermissionRationale)
                .onDenied(this::setDenied)
                .onNeverAskAgain(this::showPermissionDialog)
                .request(0);
        // Logging happens right after the request is issued, whatever the user answers.
        getPresenter().logWriteStart();
    }

    @Override
    public void onOtherClicked() {
        // Granting leads to notifyAttachmentTemplates.
        permissions = RuntimePermissions2.with(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(this::notifyAttachmentTemplates)
                .onShowRationale(this::showPermissionRationale)
                .onDenied(this::setDenied)
                .onNeverAskAgain(this::showPermissionDialog)
                .request(0);
        getPresenter().logWriteAttachClose();
    }

    @Override
    public void onVideoClicked() {
        // Granting leads to notifyVideoCount.
        permissions = RuntimePermissions2.with(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(this::notifyVideoCount)
                .onShowRationale(this::showPermissionRationale)
                .onDenied(this::setDenied)
                .onNeverAskAgain(this::showPermissionDialog)
                .request(0);
        getPresenter().logWriteVideoClick();
    }

    private void notifyImageCount() {
        // Each granted callback reads the attachment view's remaining count at grant time and
        // passes it to the presenter.
        getPresenter().showAttachmentCount(imageAttachView.getRestImageCount());
    }

    private void notifyAttachmentTemplates() {
        getPresenter().showAttachmentTemplates(imageAttachView.getRestImageCount());
    }

    private void notifyVideoCount() {
        // Passes the remaining video slots.
        getPresenter().updateUploadButton(imageAttachView.getRestVideoCount());
    }

    private void showPermissionRationale() {
        // Marking ASKING makes a later never-ask-again skip the settings dialog instead of
        // stacking it on this rationale.
        rationalState = RationalState.ASKING_STATE;
        permissionDialog = RuntimePermissionDialog.createRationaleDialog(this, permissions);
        permissionDialog.show();
    }

    private void showPermissionDialog() {
        // The state is read before setDenied overwrites it. If a rationale was being shown, only
        // the state changes; from INITIAL or DENIED the settings dialog is created and shown.
        boolean isDialogShowState = RationalState.ASKING_STATE == rationalState;
        setDenied();
        if (!isDialogShowState) {
            permissionDialog = RuntimePermissionDialog.createSettingsDialog(this, permissions);
            permissionDialog.show();
        }
    }
}
