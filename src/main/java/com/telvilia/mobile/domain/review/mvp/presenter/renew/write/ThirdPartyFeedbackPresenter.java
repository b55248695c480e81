/*
 * Drives a feedback form for a third-party seller that works in two modes, positive (thumb "up")
 * and complain (thumb "down"), chosen by the model's useCurrentImages flag. Each mode keeps its
 * own text and image list: memo with current images in positive mode, title with saved images in
 * complain mode. Comment length, image count, the write screen, applyEvaluation and the save
 * request all pick that pair by the flag. bindFeedbackInfo stores the feedback info and pulls
 * question ids and answer codes from the first two questions; submitFeedback does nothing until
 * that info is set. On a successful save, the save interactor calls back into onSaveSuccess.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.renew.write;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewCommentTemplateVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewEvaluationWriteVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewImageVO;
import com.telvilia.mobile.domain.review.model.dto.ThirdPartyFeedbackInfoVO;
import com.telvilia.mobile.domain.review.model.dto.ThirdPartyQuestionItemVO;
import com.telvilia.mobile.domain.review.model.dto.ThirdPartyQuestionVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.ThirdPartyFeedbackInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.renew.ThirdPartySellerFeedbackLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.renew.write.ThirdPartyFeedbackModel;
import com.telvilia.mobile.domain.review.mvp.view.renew.write.ThirdPartyFeedbackView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ThirdPartyFeedbackPresenter extends MvpBasePresenterModel<ThirdPartyFeedbackView, ThirdPartyFeedbackModel> implements ThirdPartyFeedbackInteractor.SaveCallback {

    private final ThirdPartyFeedbackInteractor saveInteractor;
    private final ResourceWrapper resourceWrapper;
    private final ThirdPartySellerFeedbackLogInteractor logInteractor;

    public ThirdPartyFeedbackPresenter(@NonNull ResourceWrapper resourceWrapper, @NonNull ThirdPartyFeedbackInteractor saveInteractor, @NonNull ThirdPartySellerFeedbackLogInteractor logInteractor) {
        this.resourceWrapper = resourceWrapper;
        this.saveInteractor = saveInteractor;
        this.logInteractor = logInteractor;
    }

    /**
     * Fills the detractor question from the second question. The items are copied into a new
     * ArrayList, so later changes to the model's choice list do not touch the question object's
     * list. A null item list throws NullPointerException in the ArrayList constructor.
     */
    private void bindQuestion(ThirdPartyQuestionVO questionVo) {
        getModel().setExtraText(questionVo.getQuestion());
        getModel().setDetractorQuestionId(questionVo.getQuestionId());
        final List<ThirdPartyQuestionItemVO> detractorChoiceList = new ArrayList<>(questionVo.getItems());
        getModel().setDetractorChoices(detractorChoiceList);
    }

    /**
     * Fills the rating question from the first question. Answer codes are set only when there are
     * at least two items: item 0's detractor code becomes the comment answer and item 1's becomes
     * the choice answer. With fewer items, both codes keep whatever the model already held.
     */
    private void bindQuestionWithCodes(@NonNull ThirdPartyQuestionVO questionVo) {
        getModel().setRating(questionVo.getQuestion());
        getModel().setRatingQuestionId(questionVo.getQuestionId());
        if (CollectionUtil.isNotEmpty(questionVo.getItems()) && questionVo.getItems().size() > 1) {
            getModel().setCommentAnswer(questionVo.getItems().get(0).getDetractorCode());
            getModel().setChoiceAnswer(questionVo.getItems().get(1).getDetractorCode());
        }
    }

    /**
     * Returns the text length for the active mode: memo in positive mode, title in complain mode.
     * For example, a memo of "Great" gives 5. When StringUtil reports the text empty, the result
     * is 0.
     */
    private long getCommentLength() {
        if (getModel().isUseCurrentImages()) {
            if (StringUtil.isNotEmpty(getModel().getMemo())) {
                return getModel().getMemo().length();
            } else {
                return 0;
            }
        } else {
            if (StringUtil.isNotEmpty(getModel().getTitle())) {
                return getModel().getTitle().length();
            } else {
                return 0;
            }
        }
    }

    /**
     * Counts the images of the active mode, falling back to 0 when CollectionUtil reports the list
     * empty. For example, complain mode with three saved images gives 3.
     */
    private long getImageCount() {
        List<ReviewImageVO> images = getModel().isUseCurrentImages() ? getModel().getCurrentImages() : getModel().getSavedImages();
        return CollectionUtil.isNotEmpty(images) ? (long)images.size() : 0;
    }

    /**
     * The mode label is sent only when the model reports a value set; otherwise it is null.
     * Detractors are sent only in complain mode.
     */
    public void logSubmitClick() {
        logInteractor.logCancelClick(getModel().getProduct(),
                getModel().isValueSet() ? getModel().isUseCurrentImages() ? "up" : "down" : null,
                !getModel().isUseCurrentImages() ? getModel().getSelectedDetractors() : null,
                getCommentLength(),
                getImageCount(),
                true);
    }

    /**
     * Skipped when no product is set. Unlike logSubmitClick, it always sends a mode label, and it
     * sends detractors only in complain mode.
     */
    public void logSaveClick() {
        if (getModel().getProduct() != null) {
            logInteractor.logDoneClick(getModel().getProduct(),
                    getModel().isUseCurrentImages() ? "up" : "down",
                    getModel().isUseCurrentImages() ? null : getModel().getSelectedDetractors(),
                    getCommentLength(),
                    getImageCount(),
                    true);
        }
    }

    /**
     * Like logThumbDownClick, it sends a fixed label and is skipped when no product is set.
     */
    public void logThumbUpClick() {
        if (getModel().getProduct() != null) {
            logInteractor.logThumbClick(getModel().getProduct(), "up", true);
        }
    }

    public void logThumbDownClick() {
        if (getModel().getProduct() != null) {
            logInteractor.logThumbClick(getModel().getProduct(), "down", true);
        }
    }

    public void logCancelClick() {
        if (getModel().getProduct() != null) {
            logInteractor.logPageView(getModel().getProduct(), true);
        }
    }

    public void onEditClick() {
        getView().showProductStatus(getModel().isValueSet(), getModel().getProduct());
    }

    /**
     * Ignores anything that is not a ReviewImageVO and removes the item from the active mode's
     * list only. List.remove(Object) matches by equals and leaves the list unchanged when no
     * element matches.
     */
    public void removeImage(Object item) {
        if (item instanceof ReviewImageVO) {
            if (getModel().isUseCurrentImages()) {
                getModel().getCurrentImages().remove(item);
            } else {
                getModel().getSavedImages().remove(item);
            }
        }
    }

    /**
     * Takes back a written evaluation. The token is stored as the comment in either mode, while
     * the text and images go into the active mode's slots, the same ones openWriteScreen read
     * from. The view is then redrawn for that same mode.
     */
    public void applyEvaluation(ReviewEvaluationWriteVO item) {
        getModel().setComment(item.getToken());
        if (getModel().isUseCurrentImages()) {
            getModel().setMemo(item.getComment());
            getModel().setCurrentImages(item.getImageList());
            showPositiveMode();
        } else {
            getModel().setTitle(item.getComment());
            getModel().setSavedImages(item.getImageList());
            showComplainMode();
        }
    }

    public void setProduct(ReviewProductVO item) {
        getModel().setProduct(item);
    }

    /**
     * Called by the save interactor after saveFeedback succeeds, because submitFeedback passes
     * this presenter as the callback.
     */
    @Override
    public void onSaveSuccess() {
        getView().showProductInfo(getModel().getProduct());
    }

    /**
     * Builds the writing request from the active mode's text and images. The hint string follows
     * the mode. The template allows images but not video, with 10 as its maximum attachment size.
     * openAttach is passed through unchanged.
     */
    public void openWriteScreen(boolean openAttach) {
        ReviewEvaluationWriteVO evaluationVO = new ReviewEvaluationWriteVO();
        evaluationVO.setComment(getModel().isUseCurrentImages() ? getModel().getMemo() : getModel().getTitle());
        evaluationVO.setImageList(getModel().isUseCurrentImages() ? getModel().getCurrentImages() : getModel().getSavedImages());

        ReviewCommentTemplateVO reviewCommentTemplateVO = new ReviewCommentTemplateVO();
        reviewCommentTemplateVO.setTitle(resourceWrapper.getString(R.string.seller_feedback_writing_title));
        reviewCommentTemplateVO.setHint(resourceWrapper.getString(getModel().isUseCurrentImages() ?
                R.string.third_party_seller_feedback_positive_hint : R.string.third_party_seller_feedback_complain_hint));
        reviewCommentTemplateVO.setImageAvailable(true);
        reviewCommentTemplateVO.setVideoAvailable(false);
        reviewCommentTemplateVO.setMaxAttachmentSize(10);
        reviewCommentTemplateVO.setShowAttachButton(true);
        reviewCommentTemplateVO.setOpenAttach(openAttach);

        getView().showCommentTemplate(evaluationVO, reviewCommentTemplateVO);
    }

    /**
     * Returns silently when there is no feedback info or the product id is empty. Otherwise it
     * sends the mode flag, the answers JSON built by the model, the active mode's text, the
     * comment token and the images JSON.
     */
    public void submitFeedback() {
        if (getModel().getFeedbackInfo() != null && !StringUtil.isEmpty(getModel().getProductId())) {
            saveInteractor.saveFeedback(getModel().getFeedbackInfo(),
                    getModel().getProductId(),
                    getModel().isUseCurrentImages(),
                    getModel().buildAnswersJson(),
                    getModel().isUseCurrentImages() ? getModel().getMemo() : getModel().getTitle(),
                    getModel().getComment(),
                    getModel().buildImagesJson(),
                    this);
        }
    }

    /**
     * A null item is ignored. Checking an item adds it to the selected detractors and unchecking
     * removes it.
     */
    public void updateSelectedItem(boolean isChecked, ThirdPartyQuestionItemVO item) {
        if (item == null) return;
        if (isChecked) {
            getModel().addSelectedDetractor(item);
        } else {
            getModel().removeSelectedDetractor(item);
        }
    }

    /**
     * The flag is set before the view call, so the view receives false along with the complain
     * title, hint, title text and saved images. This mode also hides the loading indicator.
     */
    public void showComplainMode() {
        getModel().setUseCurrentImages(false);
        getView().showReviewImages(
                getModel().isUseCurrentImages(),
                resourceWrapper.getString(R.string.third_party_seller_feedback_complain_title),
                resourceWrapper.getString(R.string.third_party_seller_feedback_complain_hint),
                getModel().getTitle(),
                getModel().getSavedImages()
        );
        getView().hideLoading();
    }

    /**
     * The positive counterpart: it sets the flag to true and shows the positive title and hint
     * with the memo and current images.
     */
    public void showPositiveMode() {
        getModel().setUseCurrentImages(true);
        getView().showReviewImages(
                getModel().isUseCurrentImages(),
                resourceWrapper.getString(R.string.third_party_seller_feedback_positive_title),
                resourceWrapper.getString(R.string.third_party_seller_feedback_positive_hint),
                getModel().getMemo(),
                getModel().getCurrentImages()
        );
    }

    @Override
    protected ThirdPartyFeedbackModel createModel() {
        return new ThirdPartyFeedbackModel();
    }

    /**
     * Rating data is bound only when the list has at least two questions; with zero or one
     * question, none of the question fields are touched.
     */
    public void bindFeedbackInfo(@NonNull ThirdPartyFeedbackInfoVO feedbackInfoVO) {
        getModel().setFeedbackInfo(feedbackInfoVO);
        // The first question carries the rating answers, the second one the detractor choices
        if (CollectionUtil.isNotEmpty(feedbackInfoVO.getQuestionList()) && feedbackInfoVO.getQuestionList().size() > 1) {
            bindQuestionWithCodes(feedbackInfoVO.getQuestionList().get(0));
            bindQuestion(feedbackInfoVO.getQuestionList().get(1));
        }
        // All four values must be non-empty to show the form. For example, a first question with a
        // single item sets no answer codes, so unless the model already held codes, this check
        // fails and the failure branch runs.
        if (StringUtil.isNotEmpty(getModel().getRating())
                && StringUtil.isNotEmpty(getModel().getRatingQuestionId())
                && StringUtil.isNotEmpty(getModel().getChoiceAnswer())
                && StringUtil.isNotEmpty(getModel().getCommentAnswer())) {
            getView().showFeedbackInfo(feedbackInfoVO, getModel().getRating(), getModel().getDetractorChoices());
        } else {
            // Shows the shared data-failure message from the common UI resources.
            getView().showMessage(resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.msg_data_fail));
            getView().showProgress();
        }
    }

}
