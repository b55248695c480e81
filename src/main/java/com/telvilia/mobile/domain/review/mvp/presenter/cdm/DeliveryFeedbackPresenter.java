/*
 * Presents delivery feedback for one entry that a caller binds with bindFeedback and
 * showDetractors. It keeps the entry, review product, chosen detractors, comment texts and
 * submitted flag in the model. submitFeedback sends them with this presenter as save callback, and
 * onSaved passes the review product to the view. Selecting a detractor whose code contains
 * "OTHERS" also shows or hides the negative-comment field. Each log method forwards one call to
 * the delivery log interactor.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.cdm;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.DetractorItemVO;
import com.telvilia.mobile.domain.review.model.dto.FeedbackInfoVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.cdm.DeliveryFeedbackApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.cdm.DeliveryFeedbackInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.cdm.DeliveryLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.cdm.DeliveryFeedbackModel;
import com.telvilia.mobile.domain.review.mvp.view.cdm.DeliveryFeedbackView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class DeliveryFeedbackPresenter extends MvpBasePresenterModel<DeliveryFeedbackView, DeliveryFeedbackModel>
        implements DeliveryFeedbackInteractor.SaveCallback {
    private final DeliveryFeedbackInteractor feedbackInteractor;
    private final DeliveryLogInteractor logInteractor;

    public DeliveryFeedbackPresenter(@NonNull DeliveryFeedbackApiInteractor feedbackApiInteractor,
                                     @NonNull DeliveryLogInteractor deliveryLogInteractor) {
        feedbackInteractor = feedbackApiInteractor;
        logInteractor = deliveryLogInteractor;
    }
    @Override
    protected DeliveryFeedbackModel createModel() {
        return new DeliveryFeedbackModel();
    }

    public void showDetractors(@NonNull List<DetractorItemVO> detractorItemList) {
        getModel().setDetractorItemList(detractorItemList);
        getView().showDetractorOptions(detractorItemList);
    }

    /**
     * Must be called before submitFeedback, which does nothing while the model has no feedback
     * info. The review product may be null.
     */
    public void bindFeedback(@NonNull FeedbackInfoVO feedbackInfoVO, @Nullable ReviewProductVO reviewProductVO) {
        getModel().setFeedbackInfo(feedbackInfoVO);
        getModel().setReviewProduct(reviewProductVO);
        getView().showFeedbackInfo(feedbackInfoVO, reviewProductVO);
    }

    public void logView()  {
        logInteractor.logAddANoteClick();
    }

    public void logImpression()  {
        logInteractor.logCloseClick();
    }

    public void logSubmit()  {
        logInteractor.logCompleteClick(getModel().getFeedbackInfo(), getModel().isSubmitted(), getModel().getDetractorItems());
    }

    public void logDetractorSelected(boolean isChecked, @NonNull DetractorItemVO detractorItemVO) {
        logInteractor.logDetractorOptionClick(isChecked, detractorItemVO);
    }

    public void logCancel()  {
        logInteractor.logGoodClick();
    }

    public void logConfirm()  {
        logInteractor.logView();
    }

    public void showResult() {
        // The result dialog receives the model's loaded flag and the review product.
        getView().showResultDialog(getModel().isLoaded(), getModel().getReviewProduct());
    }

    @Override
    public void onSaved() {
        getView().onFeedbackSubmitted(getModel().getReviewProduct());
    }

    public void setComment(boolean isAddon, String comment) {
        // An add-on comment is stored as the feedback title, any other comment as the feedback
        // text. submitFeedback later sends one of the two.
        if (isAddon) {
            getModel().setFeedbackTitle(comment);
        } else {
            getModel().setFeedbackText(comment);
        }
    }

    public void submitFeedback() {
        if (getModel().getFeedbackInfo() == null) {
            return;
        }

        // With submitted true the title is sent, otherwise the text. For example, after
        // enableSubmit and setComment(true, "x"), "x" is sent along with the selected detractors.
        feedbackInteractor.submitFeedback(getModel().getFeedbackInfo(), getModel().isSubmitted(), getModel().getDetractorItems(),
                getModel().isSubmitted() ? getModel().getFeedbackTitle() : getModel().getFeedbackText(), null, null, this);

    }

    public void toggleDetractor(boolean isChecked, DetractorItemVO detractorItemVO) {
        if (detractorItemVO == null) {
            return;
        }

        if (isChecked) {
            getModel().addDetractorItem(detractorItemVO);
        } else {
            getModel().removeDetractorItem(detractorItemVO);
        }
        // Only a non-empty code containing "OTHERS" changes the negative-comment field: it becomes
        // visible when checked and gone when unchecked. The selection update above happens for
        // every non-null item.
        if (StringUtil.isNotEmpty(detractorItemVO.getDetractorCode()) && detractorItemVO.getDetractorCode().contains("OTHERS")) {
            if (isChecked) {
                getView().setNegativeCommentVisible(View.VISIBLE);
            } else {
                getView().setNegativeCommentVisible(View.GONE);
            }
        }
    }

    public void logClose() {
        logInteractor.logBadClick();
    }

    public void disableSubmit() {
        getModel().setSubmitted(false);
    }

    public void enableSubmit() {
        getModel().setSubmitted(true);
    }
}
