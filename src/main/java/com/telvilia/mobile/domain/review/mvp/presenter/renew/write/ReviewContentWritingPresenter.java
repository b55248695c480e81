/*
 * Presenter for the review text and attachment editor, covering draft restore, image selection and
 * upload, video bookkeeping and guide display. restoreFromIntent seeds the model's evaluationWrite
 * draft from intent extras. Uploads need a FileUploadInfoVO that arrives through onUploadSuccess
 * with source 22; uploadFiles then records the local files and sends them, and onData turns the
 * server response into ReviewImageVOs that are appended to the draft. Each of onData, onError and
 * onCancel ends by deleting the recorded local files. The presenter registers itself with the
 * upload interactor in the constructor, unregisterUploadCallback removes it, and onDestroy cancels
 * any running upload.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.renew.write;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.domain.review.FileUploadRequestParam;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.ReviewVideoUploadTaskManager;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentTemplateVO;
import com.telvilia.mobile.domain.review.model.dto.FileUploadInfoVO;
import com.telvilia.mobile.domain.review.model.dto.ImageUploadResultVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewImageUploadVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewCommentTemplateVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewEvaluationWriteVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewImageVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewVideoInfoVO;
import com.telvilia.mobile.domain.review.model.dto.WrittenReviewContentVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.IReviewFileUploadInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewWriteLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.renew.write.ReviewContentWritingModel;
import com.telvilia.mobile.domain.review.mvp.view.renew.write.ReviewContentWritingView;
import com.telvilia.mobile.domain.review.uploader.Uploader;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.JsonUtil;
import com.telvilia.mobile.foundation.util.L;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Two listener roles: the interactor Callback drives the upload flow, while the Uploader progress,
 * start and cancel callbacks below have empty bodies.
 */
public class ReviewContentWritingPresenter extends MvpBasePresenterModel<ReviewContentWritingView, ReviewContentWritingModel>
    implements IReviewFileUploadInteractor.Callback, Uploader.OnUploadListener {

    @NonNull
    private final ResourceWrapper resourceWrapper;
    @NonNull
    private final IReviewFileUploadInteractor fileUploadInteractor;

    public ReviewContentWritingPresenter(@NonNull final ResourceWrapper resourceWrapper, @NonNull final IReviewFileUploadInteractor fileUploadInteractor) {
        this.resourceWrapper = resourceWrapper;
        this.fileUploadInteractor = fileUploadInteractor;
        // Registration happens on construction and lasts until unregisterUploadCallback is called;
        // onDestroy cancels the upload but does not unregister.
        fileUploadInteractor.addCallback(this);
    }

    /**
     * Removes local files once an upload has ended; an empty or null list returns at once, null
     * entries are skipped, and the result of delete is not checked.
     */
    private void deleteFiles(final List<File> files) {
        if (CollectionUtil.isEmpty(files)) {
            return;
        }
        for (final File file : files) {
            if (file != null) {
                file.delete();
            }
        }
    }

    // true when videos are attached and no video upload is running for this review
    private boolean isVideoUploadPending(int videoSize) {
        // A null review id counts as pending because there is no task to look up; for example 2
        // videos with no review id give true, and 0 videos give false whatever the id.
        return videoSize > 0
            && (model().getEvaluationWrite().getReviewId() == null
            || !ReviewVideoUploadTaskManager.getInstance().isUploading(model().getEvaluationWrite().getReviewId()));
    }

    public void logWriteOpen() {
        ReviewWriteLogInteractor.logAddMediaClick();
    }

    public void logWriteStart() {
        ReviewWriteLogInteractor.logNormalAttachClick();
    }

    public void logWriteImageAdd() {
        ReviewWriteLogInteractor.logAttachClick(model().getReviewTarget());
    }

    public void logWriteImageRemove() {
        ReviewWriteLogInteractor.logCommentCancelClick(model().getReviewTarget());
    }

    public void logWriteSubmit() {
        ReviewWriteLogInteractor.logEnlargePhotoClick(model().getReviewTarget());
    }

    public void logWriteAttachOpen() {
        ReviewWriteLogInteractor.logCommentOkClick(model().getReviewTarget());
    }

    public void logWriteAttachClose() {
        ReviewWriteLogInteractor.logSmartAttachClick();
    }

    public void logWritePhotoTap() {
        ReviewWriteLogInteractor.logVideoAttachClick();
    }

    public void logWriteVideoTap() {
        ReviewWriteLogInteractor.logAttachGuideClick();
    }

    public void restoreFromIntent(final Intent intent) {
        // A null intent leaves the model untouched and shows no message.
        if (intent != null) {
            model().setReviewTarget((ReviewConstants.ReviewTarget) intent.getSerializableExtra("reviewTarget"));
            model().setCommentTemplate((ReviewCommentTemplateVO) intent.getParcelableExtra("template"));
            final WrittenReviewContentVO writtenReviewContent = (WrittenReviewContentVO) intent.getParcelableExtra("CONTENT");
            model().setEvaluationWrite((ReviewEvaluationWriteVO) intent.getParcelableExtra("review_write"));
            // After a non-null intent the draft is never null, because a missing "review_write"
            // extra is replaced by an empty VO.
            if (model().getEvaluationWrite() == null) {
                model().setEvaluationWrite(new ReviewEvaluationWriteVO());
            }
            // When a "CONTENT" extra exists, its id, product id, text, videos and images overwrite
            // those fields of the "review_write" draft.
            if (writtenReviewContent != null) {
                model().getEvaluationWrite().setReviewId(String.valueOf(writtenReviewContent.getSellerReviewId()));
                model().getEvaluationWrite().setProductId(String.valueOf(writtenReviewContent.getProductId()));
                model().getEvaluationWrite().setComment(writtenReviewContent.getContent());
                model().getEvaluationWrite().setVideoList(writtenReviewContent.getVideoAttachments());
                model().getEvaluationWrite().setImageList(writtenReviewContent.getAttachments());
            }
            // The constant is the receiver of equals, so a null target safely falls to the general
            // attachment message.
            if (ReviewConstants.ReviewTarget.SELLER.equals(model().getReviewTarget())) {
                view().showMessage(resourceWrapper.getString(R.string.seller_feedback_attachment));
            } else {
                view().showMessage(resourceWrapper.getString(R.string.file_attachment));
            }
        }
    }

    public void uploadFiles(final List<File> resultFileList) {
        // Without upload info from onUploadSuccess the call is ignored, and the files are neither
        // recorded nor deleted.
        if (model().getFileUploadInfo() == null) {
            return;
        }
        // The files are recorded so that onData, onError and onCancel can delete them after the
        // upload ends.
        model().setUploadFiles(resultFileList);
        final FileUploadRequestParam param = new FileUploadRequestParam(1, model().getFileUploadInfo().getUrl(), model().getFileUploadInfo().getParameterName());
        param.setFiles(resultFileList);
        fileUploadInteractor.uploadFile(param,this);
    }

    public void setVideoList(List<ReviewVideoInfoVO> videoListList) {
        model().getEvaluationWrite().setVideoList(videoListList);
    }

    public void unregisterUploadCallback() {
        fileUploadInteractor.removeCallback(this);
    }

    @Override
    public void onDestroy() {
        // The running upload is cancelled before the base teardown.
        fileUploadInteractor.cancel();
        super.onDestroy();
    }

    public void addSelectedImages(final List<String> selectedPathList) {
        final List<ReviewImageVO> reviewImageVOList = new ArrayList<>();
        for (int i = 0; i < selectedPathList.size(); i++) {
            // Paths already in the model's imagePaths are skipped; for example with [a] stored and
            // [a, b] selected, only b is added and shown.
            if (CollectionUtil.isEmpty(model().getImagePaths()) || !model().getImagePaths().contains(selectedPathList.get(i))) {
                model().addImagePath(selectedPathList.get(i));
                reviewImageVOList.add(new ReviewImageVO(Uri.parse(selectedPathList.get(i))));
            }
        }
        // The batch is shown only when upload info exists; otherwise showUploadedImages returns
        // silently, though the paths stay recorded.
        showUploadedImages(reviewImageVOList);
    }

    @Override
    public void onProgress(final long progress, final long currentDataSize) {
    }

    @Override
    public void onUploadStarted() {
    }

    @Override
    public void onUploadCancelled() {
    }

    @Override
    public void onError(final Exception exception) {
        view().showEmptyState();
        // Request code 6 is the same one onData uses when the response body is null.
        view().showCommentError(exception.getLocalizedMessage(), 6);
        deleteFiles(model().getUploadFiles());
    }

    @Override
    public void onCancel() {
        view().showEmptyState();
        deleteFiles(model().getUploadFiles());
    }

    @Override
    public void onUploadError(final String errorMsg, final int requestCode) {
        // Only reports the message; unlike onError it neither resets the view nor deletes files.
        view().showCommentError(errorMsg, requestCode);
    }

    @Override
    public void onData(final byte[] responseBody) {
        try {
            // A null body shows the empty state and an error with an empty message.
            if (responseBody == null) {
                view().showEmptyState();
                view().showCommentError("", 6);
            } else {
                final JsonReviewImageUploadVO jsonResult = JsonUtil
                    .fromJson(new String(responseBody), JsonReviewImageUploadVO.class);
                // If the parsed object is null, getResult throws and the catch below handles it.
                if (CollectionUtil.isEmpty(jsonResult.getResult())) {
                    view().showEmptyState();
                } else {
                    final List<ImageUploadResultVO> res = jsonResult.getResult();
                    if (CollectionUtil.isNotEmpty(res)) {
                        final List<ReviewImageVO> list = new ArrayList<>(res.size());
                        // Each server item is mapped to a ReviewImageVO with its uploaded path,
                        // image URL and original file name.
                        for (int i = 0; i < res.size(); i++) {
                            final ImageUploadResultVO item = res.get(i);
                            ReviewImageVO model = new ReviewImageVO();
                            model.setUploadedFilePath(item.getUploadedFilePath());
                            model.setImageUrl(item.getImgSrc());
                            model.setFileName(item.getOriginalFileName());
                            list.add(model);
                        }
                        // New images are appended to the draft's image list, not substituted for
                        // it.
                        model().getEvaluationWrite().addImageList(list);
                        // Clearing the recorded paths lets addSelectedImages accept the same paths
                        // again, since its duplicate check compares against this list.
                        model().setImagePaths(new ArrayList<>());
                        view().showAddedImages(list);
                    }
                }
            }
        } catch (Exception e) {
            view().showEmptyState();
            L.d(getClass().getSimpleName(), e);
        } finally {
            // Runs on every path, so the empty state may be shown twice and the uploaded local
            // files are always deleted.
            view().showEmptyState();
            deleteFiles(model().getUploadFiles());
        }
    }

    @Override
    public void onUploadSuccess(final Object result, final int source, final boolean isResume, final String filePath) {
        // Only source 22 carrying a FileUploadInfoVO is taken; other results are ignored.
        if (source == 22
            && result instanceof FileUploadInfoVO) {
            model().setFileUploadInfo((FileUploadInfoVO) result);
            // The upload info is also copied into the draft so it travels with the evaluation.
            model().getEvaluationWrite().setFileUploadInfoVO(model().getFileUploadInfo());
        }
    }

    public void refreshView() {
        // The template is shown only when one was restored, and the draft only when it is
        // non-null.
        if (model().getCommentTemplate() != null) view().showCommentTemplate(model().getCommentTemplate());
        ReviewEvaluationWriteVO evaluationWriteDTO = model().getEvaluationWrite();
        if (evaluationWriteDTO != null) {
            view().showReviewDraft(evaluationWriteDTO.getComment(), evaluationWriteDTO.getVideoList(), evaluationWriteDTO.getImageList());
        }
    }

    public void showUploadedImages(final List<ReviewImageVO> reviewImageVOList) {
        // Without upload info nothing is shown.
        if (model().getFileUploadInfo() == null) {
            return;
        }
        view().showImages(reviewImageVOList);
    }

    @Override
    protected ReviewContentWritingModel createModel() {
        return new ReviewContentWritingModel();
    }

    public void removeImage(final ReviewImageVO item) {
        // Removal uses ReviewImageVO equality; an empty or null list is left alone.
        if (CollectionUtil.isNotEmpty(model().getEvaluationWrite().getImageList())) {
            model().getEvaluationWrite().getImageList().remove(item);
        }
    }

    public void removeVideo(final ReviewVideoInfoVO item) {
        // Same rule as removeImage, applied to the draft's video list.
        if (CollectionUtil.isNotEmpty(model().getEvaluationWrite().getVideoList())) {
            model().getEvaluationWrite().getVideoList().remove(item);
        }
    }

    public void showWriteView() {
        view().showEvaluation(model().getEvaluationWrite());
    }

    public void showExampleGuide() {
        if (model().getCommentTemplate() == null) {
            return;
        }
        // When video is available the video guide URLs are shown as a list; otherwise the single
        // photo guide URL is shown as a notice.
        if (ReviewCommon.isFeatureEnabled(model().getCommentTemplate().isVideoAvailable())) {
            ArrayList<String> images = new ArrayList<>();
            images.addAll(model().getCommentTemplate().getExampleUrlsHowToVideoReview());
            ((ReviewContentWritingView) view()).showImagePaths(images);
        } else {
            view().showNotice(model().getCommentTemplate().getExampleUrlHowToAttachPhoto());
        }
    }

    public void showAttachmentCount(final int attachedSize) {
        // A positive count shows the rating; zero or less shows the completed state.
        if (attachedSize > 0) {
            view().showRating(attachedSize);
        } else {
            view().showCompleted();
        }
    }

    public void showAttachmentTemplates(final int attachedSize) {
        if (attachedSize > 0) {
            List<AttachmentTemplateVO> attachmentTemplates = new ArrayList<>();
            // The templates are copied into a new list, so a missing comment template shows an
            // empty list.
            if (model().getCommentTemplate() != null) attachmentTemplates.addAll(model().getCommentTemplate().getAttachmentTemplates());
            ((ReviewContentWritingView) view()).showAttachmentTemplates(attachmentTemplates);
        } else {
            view().showCompleted();
        }
    }

    public void updateUploadButton(final int videoListSize) {
        // A pending video upload shows the pending state; otherwise the loading state is shown.
        if (isVideoUploadPending(videoListSize)) {
            view().showVideoUploadPending();
        } else {
            view().showLoading();
        }
    }
}
