/*
 * Drives a delivery-feedback dialog for the last entry of the feedback list. bindFeedbackData
 * stores that entry and its detractor options in the model and shows them. Toggle and
 * enable/disable calls then build up the selected detractors and the submitted flag.
 * submitFeedback sends these with the comment text and this presenter as save callback, and
 * onSaved shows the review product. Each log method forwards one call to the delivery log
 * interactor.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.cdm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.DeliveryFeedbackVO;
import com.telvilia.mobile.domain.review.model.dto.DetractorItemVO;
import com.telvilia.mobile.domain.review.model.dto.FeedbackInfoVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.cdm.DeliveryFeedbackApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.cdm.DeliveryFeedbackInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.cdm.DeliveryLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.cdm.DeliveryFeedbackModel;
import com.telvilia.mobile.domain.review.mvp.view.cdm.DeliveryFeedbackDialogView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class DeliveryFeedbackDialogPresenter extends MvpBasePresenterModel<DeliveryFeedbackDialogView, DeliveryFeedbackModel>
        implements DeliveryFeedbackInteractor.SaveCallback {
    private final DeliveryFeedbackInteractor feedbackInteractor;
    private final DeliveryLogInteractor logInteractor;

    public DeliveryFeedbackDialogPresenter(@NonNull DeliveryFeedbackApiInteractor feedbackApiInteractor,
                                           @NonNull DeliveryLogInteractor deliveryLogInteractor) {
        feedbackInteractor = feedbackApiInteractor;
        logInteractor = deliveryLogInteractor;
    }
    @Override
    protected DeliveryFeedbackModel createModel() {
        return new DeliveryFeedbackModel();
    }

    /**
     * With a null value or an empty feedback list the dialog finishes. Otherwise only the last
     * entry is bound, with no review product, so the model's product stays null.
     */
    public void bindFeedbackData(@Nullable DeliveryFeedbackVO deliveryFeedbackVO) {
        if (deliveryFeedbackVO != null && CollectionUtil.isNotEmpty(deliveryFeedbackVO.getDeliveryFeedbackInfoList())) {
            FeedbackInfoVO feedbackInfoVO = deliveryFeedbackVO.getDeliveryFeedbackInfoList().get(deliveryFeedbackVO.getDeliveryFeedbackInfoList().size() - 1);
            bindFeedback(feedbackInfoVO, null);
            // The detractor list is looked up by the bound entry's delivery agent type and stored
            // in the model before the view shows it.
            showDetractors(deliveryFeedbackVO.getDetractorItemMap(feedbackInfoVO.getDeliveryAgentType()));
            // The message is the popup info's attachment path; the popup info is read without a
            // null check.
            getView().showMessage(deliveryFeedbackVO.getDeliveryFeedbackPopupInfo().getDeliveryAttachmentPath());
        } else {
            getView().finish();
        }
    }

    private void showDetractors(@NonNull List<DetractorItemVO> detractorItemList) {
        getModel().setDetractorItemList(detractorItemList);
        getView().showDetractors(detractorItemList);
    }

    private void bindFeedback(@NonNull FeedbackInfoVO feedbackInfoVO, @Nullable ReviewProductVO reviewProductVO) {
        getModel().setFeedbackInfo(feedbackInfoVO);
        getModel().setReviewProduct(reviewProductVO);
        getView().showFeedbackInfo(feedbackInfoVO, reviewProductVO);
    }

    public void logImpression()  {
        logInteractor.logCloseClick();
    }

    public void logSubmit()  {
        // Logs the current state: the bound feedback info, the submitted flag and the selected
        // detractors.
        logInteractor.logCompleteClick(getModel().getFeedbackInfo(), getModel().isSubmitted(), getModel().getDetractorItems());
    }

    public void logDetractorSelected(boolean isChecked, @NonNull DetractorItemVO detractorItemVO) {
        logInteractor.logDetractorOptionClick(isChecked, detractorItemVO);
    }

    public void logCancel()  {
        logInteractor.logGoodClick();
    }

    public void logConfirm()  {
        logInteractor.logSkipClick();
    }

    public void logDismiss()  {
        logInteractor.logView();
    }

    public void showResultPopup() {
        // The completion view gets the model's loaded flag and the review product.
        getView().showCompletion(getModel().isLoaded(), getModel().getReviewProduct());
    }

    @Override
    public void onSaved() {
        // Called by the feedback interactor after a save, because submitFeedback passes this
        // presenter as the callback.
        getView().showProduct(getModel().getReviewProduct());
    }

    public void setComment(String comment) {
        getModel().setFeedbackText(comment);
    }

    public void submitFeedback() {
        // Nothing is sent until bindFeedbackData has stored feedback info.
        if (getModel().getFeedbackInfo() == null) {
            return;
        }

        // The submitted flag picks the text sent: the feedback title when true, otherwise the
        // comment saved by setComment. The two nulls are passed as given.
        feedbackInteractor.submitFeedback(getModel().getFeedbackInfo(), getModel().isSubmitted(), getModel().getDetractorItems(),
                getModel().isSubmitted() ? getModel().getFeedbackTitle() : getModel().getFeedbackText(), null, null, this);

    }

    public void toggleDetractor(boolean isChecked, DetractorItemVO detractorItemVO) {
        if (detractorItemVO == null) {
            return;
        }

        // Checked items are added to the model's selection and unchecked ones removed. A null item
        // is ignored.
        if (isChecked) {
            getModel().addDetractorItem(detractorItemVO);
        } else {
            getModel().removeDetractorItem(detractorItemVO);
        }
    }

    public void logClose() {
        logInteractor.logBadClick();
    }

    public void disableSubmit() {
        // The submitted flag is sent by submitFeedback, chooses title or text there, and is also
        // logged by logSubmit.
        getModel().setSubmitted(false);
    }

    public void enableSubmit() {
        getModel().setSubmitted(true);
    }
}
