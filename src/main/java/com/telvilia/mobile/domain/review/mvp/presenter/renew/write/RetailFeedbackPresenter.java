/*
 * Presenter for a retail delivery feedback screen that works in two modes picked by the model's
 * isUseCurrentImages flag: the positive mode keeps its text in title and its images in
 * currentImages, and the complain mode keeps them in content and savedImages. bindFeedbackInfo
 * loads the feedback info, detractors and product and shows the detractor view, and
 * toggleDetractor then edits the selection. showCommentTemplate hands the active mode's text and
 * images to the editor, and bindEvaluation writes the editor's result back into that same mode.
 * submitFeedback sends everything through the interactor with this presenter as callback, and
 * onSaved then shows the product info.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.renew.write;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.DetractorItemVO;
import com.telvilia.mobile.domain.review.model.dto.FeedbackInfoVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewCommentTemplateVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewEvaluationWriteVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewImageVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.cdm.DeliveryFeedbackInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.cdm.DeliveryLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.renew.write.RetailFeedbackModel;
import com.telvilia.mobile.domain.review.mvp.view.renew.write.RetailFeedbackView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

/**
 * Implements SaveCallback so that submitFeedback can pass this presenter as the callback and
 * receive onSaved when the save completes.
 */
public class RetailFeedbackPresenter extends MvpBasePresenterModel<RetailFeedbackView, RetailFeedbackModel> implements DeliveryFeedbackInteractor.SaveCallback {

    @NonNull
    private final ResourceWrapper resourceWrapper;
    @NonNull
    private final DeliveryFeedbackInteractor feedbackInteractor;
    @NonNull
    private final DeliveryLogInteractor logInteractor;

    public RetailFeedbackPresenter(@NonNull final ResourceWrapper resourceWrapper,
                                   @NonNull final DeliveryFeedbackInteractor feedbackInteractor,
                                   @NonNull final DeliveryLogInteractor logInteractor) {
        this.resourceWrapper = resourceWrapper;
        this.feedbackInteractor = feedbackInteractor;
        this.logInteractor = logInteractor;
    }

    public void logFeedbackOpen() {
        logInteractor.logFeedbackOpen();
    }

    public void logFeedbackClose() {
        logInteractor.logFeedbackClose();
    }

    public void logFeedbackSubmit() {
        // Reads feedback info, mode flag and selected detractors from the model at call time, so
        // the log records whatever state the form holds at that moment.
        logInteractor.logFeedbackSubmit(model().getFeedbackInfo(), model().isUseCurrentImages(), model().getSelectedDetractors());
    }

    public void logDetractorOpen() {
        logInteractor.logDetractorOpen();
    }

    public void logDetractorClose() {
        logInteractor.logDetractorClose();
    }

    public void showFeedbackList() {
        view().setProductSelected(model().isValueSet(), model().getProduct());
    }

    public void removeImage(final Object item) {
        // The parameter is untyped, so anything other than a ReviewImageVO is ignored; only the
        // list of the active mode is touched, so an image is not removed from the other mode's
        // list.
        if (item instanceof ReviewImageVO) {
            if (model().isUseCurrentImages()) {
                model().getCurrentImages().remove(item);
            } else {
                model().getSavedImages().remove(item);
            }
        }
    }

    public void bindEvaluation(final ReviewEvaluationWriteVO evaluationWriteVO) {
        // The token is stored as the note in either mode; only the comment and images are routed
        // by the mode flag.
        model().setNote(evaluationWriteVO.getToken());
        if (model().isUseCurrentImages()) {
            model().setTitle(evaluationWriteVO.getComment());
            model().setCurrentImages(evaluationWriteVO.getImageList());
            // Re-showing the form refreshes the view with the new text and images; the complain
            // form also clears the input, the positive form does not.
            showPositiveForm();
        } else {
            model().setContent(evaluationWriteVO.getComment());
            model().setSavedImages(evaluationWriteVO.getImageList());
            showComplainForm();
        }
    }

    @Override
    public void onSaved() {
        view().showProductInfo(model().getProduct());
    }

    public void showCommentTemplate(final boolean showAttachDialog) {
        final ReviewEvaluationWriteVO evaluationWriteVO = new ReviewEvaluationWriteVO();
        // A fresh VO is built from the active mode's fields, so the editor starts from the current
        // draft of that mode only.
        evaluationWriteVO.setComment(model().isUseCurrentImages() ? model().getTitle() : model().getContent());
        evaluationWriteVO.setImageList(model().isUseCurrentImages() ? model().getCurrentImages() : model().getSavedImages());
        final ReviewCommentTemplateVO commentTemplate = new ReviewCommentTemplateVO();
        commentTemplate.setTitle(resourceWrapper.getString(R.string.seller_feedback_writing_title));
        // The hint follows the mode, while the title string is the same for both modes.
        commentTemplate.setHint(resourceWrapper.getString(model().isUseCurrentImages() ? R.string.third_party_seller_feedback_positive_hint : R.string.third_party_seller_feedback_complain_hint));
        commentTemplate.setImageAvailable(true);
        commentTemplate.setVideoAvailable(false);
        // Images only, no video, with an attachment limit of 10 passed to the editor;
        // showAttachDialog decides whether the attach picker opens right away.
        commentTemplate.setMaxAttachmentSize(10);
        commentTemplate.setShowAttachButton(true);
        commentTemplate.setOpenAttach(showAttachDialog);
        view().showEvaluationTemplate(evaluationWriteVO, commentTemplate);
    }

    public void submitFeedback() {
        // Without feedback info or with an empty product id, nothing is sent and no callback
        // fires, so onSaved is never reached.
        if (model().getFeedbackInfo() == null || StringUtil.isEmpty(model().getProductId())) {
            return;
        }
        // The text argument is the title in positive mode and the content in complain mode; images
        // are passed as JSON built by the model, and this presenter receives onSaved.
        feedbackInteractor.submitFeedback(model().getFeedbackInfo(), model().isUseCurrentImages(), model().getSelectedDetractors(), model().isUseCurrentImages() ? model().getTitle() : model().getContent(), model().getNote(), model().buildImagesJson(), this);
    }

    public void toggleDetractor(final boolean selected, final DetractorItemVO item) {
        // A null item is ignored, so the selection is unchanged.
        if (item == null) {
            return;
        }
        if (selected) {
            model().addDetractor(item);
        } else {
            model().removeDetractor(item);
        }
    }

    public void showComplainForm() {
        // The flag is set before the view call, so showFeedbackDetail always receives false here
        // and the complain strings, content and savedImages.
        model().setUseCurrentImages(false);
        view().showFeedbackDetail(model().isUseCurrentImages(), resourceWrapper.getString(R.string.third_party_seller_feedback_complain_title), resourceWrapper.getString(R.string.third_party_seller_feedback_complain_hint), model().getContent(), model().getSavedImages());
        // The input is cleared after the form is shown; showPositiveForm has no matching step.
        view().clearInput();
    }

    public void showPositiveForm() {
        model().setUseCurrentImages(true);
        view().showFeedbackDetail(model().isUseCurrentImages(), resourceWrapper.getString(R.string.third_party_seller_feedback_positive_title), resourceWrapper.getString(R.string.third_party_seller_feedback_positive_hint), model().getTitle(), model().getCurrentImages());
    }

    @Override
    protected RetailFeedbackModel createModel() {
        return new RetailFeedbackModel();
    }

    public void bindFeedbackInfo(@NonNull final FeedbackInfoVO feedbackInfoVO, @Nullable final List<DetractorItemVO> detractorItemList, final ReviewProductVO product) {
        model().setFeedbackInfo(feedbackInfoVO);
        model().setDetractors(detractorItemList);
        model().setProduct(product);
        // The view gets the detractors back from the model after setDetractors rather than the raw
        // argument, which may be null.
        view().showDetractorFeedback(feedbackInfoVO, model().getDetractors());
    }
}
