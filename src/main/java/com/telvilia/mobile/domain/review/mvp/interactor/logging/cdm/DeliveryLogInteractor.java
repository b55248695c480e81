/*
 * Records analytics events for the delivery feedback flow: the view, good and bad rating taps,
 * detractor option toggles, note, skip, close and completion. Unlike the static review
 * interactors, it is an instance holding a ReferrerStore given to its constructor, and each click
 * event reads that store's current URL into the "currentView" extra. Every method builds one
 * schema model and hands it to send, which delivers it through FluentLogger. Completion is the
 * only event that carries order data, a satisfaction score and, for bad ratings, the chosen
 * detractor codes.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging.cdm;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.model.dto.DetractorItemVO;
import com.telvilia.mobile.domain.review.model.dto.FeedbackInfoVO;
import com.telvilia.mobile.domain.review.schema.CdmDeliveryFeedbackAddANoteClick;
import com.telvilia.mobile.domain.review.schema.CdmDeliveryFeedbackBadClick;
import com.telvilia.mobile.domain.review.schema.CdmDeliveryFeedbackCloseClick;
import com.telvilia.mobile.domain.review.schema.CdmDeliveryFeedbackCompleteClick;
import com.telvilia.mobile.domain.review.schema.CdmDeliveryFeedbackDetractorOptionClick;
import com.telvilia.mobile.domain.review.schema.CdmDeliveryFeedbackGoodClick;
import com.telvilia.mobile.domain.review.schema.CdmDeliveryFeedbackSkipClick;
import com.telvilia.mobile.domain.review.schema.CdmDeliveryFeedbackView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.List;

public class DeliveryLogInteractor {
    /**
     * Supplied by the caller and read on every click event, so the logged URL is whatever the
     * store holds at that moment.
     */
    private final ReferrerStore referrerStore;

    public DeliveryLogInteractor(ReferrerStore referrerStore) {
        this.referrerStore = referrerStore;
    }

    /**
     * Joins detractor codes with commas and no trailing separator: codes A, B, C give "A,B,C", one
     * code gives "A", and an empty list gives an empty string.
     */
    private String joinDetractorCodes(List<DetractorItemVO> detractorItemVOList) {
        StringBuilder sb = new StringBuilder();
        boolean isFirst = true;
        for (DetractorItemVO detractorItemVO : detractorItemVOList) {
            // The isFirst flag skips the comma only before the first element.
            if (isFirst) {
                isFirst = false;
            } else {
                sb.append(",");
            }
            sb.append(detractorItemVO.getDetractorCode());
        }
        return sb.toString();
    }

    private static void send(SchemaModel schemaModel) {
        FluentLogger.getLogger().withSchema(schemaModel).send();
    }

    public void logAddANoteClick() {
        send(CdmDeliveryFeedbackAddANoteClick.builder()
                .addExtra("currentView", referrerStore.getCurrentUrl())
                .build());
    }

    public void logBadClick() {
        send(CdmDeliveryFeedbackBadClick.builder()
                .addExtra("currentView", referrerStore.getCurrentUrl())
                .build());
    }

    public void logCloseClick() {
        send(CdmDeliveryFeedbackCloseClick.builder()
                .addExtra("currentView", referrerStore.getCurrentUrl())
                .build());
    }

    public void logCompleteClick(@NonNull FeedbackInfoVO feedbackInfoVO, boolean isGoodSatisfaction, List<DetractorItemVO> detractorItemVOList) {
        send(CdmDeliveryFeedbackCompleteClick.builder()
                .setOrderId(feedbackInfoVO.getOrderId())
                .setInvoiceNumber(feedbackInfoVO.getInvoiceNumber())
                .setShipmentBoxId(feedbackInfoVO.getShipmentBoxId())
                .setMemberId(feedbackInfoVO.getMemberId())
                .setSatisfaction(isGoodSatisfaction ? "5" : "1")
                .setDetractorCodes(!isGoodSatisfaction && CollectionUtil.isNotEmpty(detractorItemVOList) ? joinDetractorCodes(detractorItemVOList) : null)
                .addExtra("currentView", referrerStore.getCurrentUrl())
                .build());
    }

    public void logDetractorOptionClick(boolean isSelected, @NonNull DetractorItemVO detractorItemVO) {
        send(CdmDeliveryFeedbackDetractorOptionClick.builder()
                .setDetractorCode(detractorItemVO.getDetractorCode())
                .setSelectionState(isSelected ? "on" : "off")
                .addExtra("currentView", referrerStore.getCurrentUrl())
                .build());
    }

    public void logGoodClick() {
        send(CdmDeliveryFeedbackGoodClick.builder()
                .addExtra("currentView", referrerStore.getCurrentUrl())
                .build());
    }

    public void logSkipClick() {
        send(CdmDeliveryFeedbackSkipClick.builder()
                .addExtra("currentView", referrerStore.getCurrentUrl())
                .build());
    }

    /**
     * The view event carries no currentView extra.
     */
    public void logView() {
        send(CdmDeliveryFeedbackView.builder().build());
    }
}
