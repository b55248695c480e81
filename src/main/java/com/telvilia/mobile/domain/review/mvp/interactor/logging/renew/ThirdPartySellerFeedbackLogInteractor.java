/*
 * Sends analytics events for the seller review writing page: page view, thumb click, done and
 * cancel. Each public method first checks the product's write info and sends nothing when it is
 * null, because the vendor id and seller type come from it. The events are built as schema objects
 * and passed to the private send helper, which hands them to FluentLogger. The done and cancel
 * events also flatten the chosen detractor items into one comma-separated string. The referrer
 * store is supplied through the constructor, and every event except the page view adds its current
 * URL as a "currentView" extra.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging.renew;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.FeedbackDetractorItem;
import com.telvilia.mobile.domain.review.schema.ReviewWriteSellerReviewCancelClick;
import com.telvilia.mobile.domain.review.schema.ReviewWriteSellerReviewDoneClick;
import com.telvilia.mobile.domain.review.schema.ReviewWriteSellerReviewPage;
import com.telvilia.mobile.domain.review.schema.ReviewWriteSellerReviewThumbClick;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.List;

public class ThirdPartySellerFeedbackLogInteractor {
    private final ResourceWrapper resources;
    private final ReferrerStore referrerStore;

    public ThirdPartySellerFeedbackLogInteractor(ResourceWrapper resources, ReferrerStore referrerStore) {
        this.resources = resources;
        this.referrerStore = referrerStore;
    }

    /**
     * Joins detractor names with commas and no spaces; for example, items named A, B and C give
     * "A,B,C". A null or empty list gives "".
     */
    private String joinDetractorNames(@Nullable List<FeedbackDetractorItem> feedbackList) {
        StringBuilder feedbackLabelString = new StringBuilder();
        if (CollectionUtil.isNotEmpty(feedbackList)) {
            // Puts a comma before every name except the first, so the string has no leading or
            // trailing comma.
            boolean isFirst = true;
            for (FeedbackDetractorItem feedbackItem : feedbackList) {
                if (isFirst) {
                     isFirst = false;
                } else {
                    feedbackLabelString.append(",");
                }
                feedbackLabelString.append(feedbackItem.getDetractorName());
            }
        }
        return feedbackLabelString.toString();
    }

    /**
     * Single exit point for every event in this class: attaches the schema to the logger and sends
     * it immediately.
     */
    private void send(SchemaModel model) {
        FluentLogger.getLogger().withSchema(model).send();
    }

    /**
     * Thumb reason and detractor list may be null here. Both stay-time values are passed through
     * as given by the caller.
     */
    public void logCancelClick(@NonNull ReviewProductVO reviewableProduct, @Nullable String thumbReason, @Nullable List<FeedbackDetractorItem> detractorList, long stayTime, long stayTimeAfterClickThumb, boolean isPqrOpend) {
        // Vendor id and seller type are read from write info, so a missing write info means no
        // event at all.
        if (reviewableProduct.getWriteInfo() == null) {
            return;
        }
        send(
                ReviewWriteSellerReviewCancelClick.builder()
                        .setProductId(String.valueOf(reviewableProduct.getProductId()))
                        .setVendorItemId(String.valueOf(reviewableProduct.getVendorItemId()))
                        .setVendorId(reviewableProduct.getWriteInfo().getVendorId())
                        .setSellerType(reviewableProduct.getWriteInfo().getSellerType())
                        .setThumbReason(thumbReason)
                        .setPqrOpened(isPqrOpend)
                        .setDetractors(joinDetractorNames(detractorList))
                        .setStayTime(stayTime)
                        .setStayTimeAfterClickThumb(stayTimeAfterClickThumb)
                        .addExtra("currentView", referrerStore.getCurrentUrl())
                        .build()
        );
    }

    /**
     * Same fields as the cancel event, but built with the done-click schema, and the thumb reason
     * is marked non-null.
     */
    public void logDoneClick(@NonNull ReviewProductVO reviewableProduct, @NonNull String thumbReason, @Nullable List<FeedbackDetractorItem> detractorList, long stayTime, long stayTimeAfterClickThumb, boolean isPqrOpend) {
        // Skips the event when write info is missing, for the same reason as the cancel event.
        if (reviewableProduct.getWriteInfo() == null) {
            return;
        }
        send(
                ReviewWriteSellerReviewDoneClick.newBuilder()
                        .setProductId(String.valueOf(reviewableProduct.getProductId()))
                        .setVendorItemId(String.valueOf(reviewableProduct.getVendorItemId()))
                        .setVendorId(reviewableProduct.getWriteInfo().getVendorId())
                        .setSellerType(reviewableProduct.getWriteInfo().getSellerType())
                        .setThumbReason(thumbReason)
                        .setPqrOpened(isPqrOpend)
                        .setDetractors(joinDetractorNames(detractorList))
                        .setStayTime(stayTime)
                        .setStayTimeAfterClickThumb(stayTimeAfterClickThumb)
                        .addExtra("currentView", referrerStore.getCurrentUrl())
                        .build()
        );
    }

    /**
     * Records the thumb state shown when clicked and whether the new choice is up.
     */
    public void logThumbClick(@NonNull ReviewProductVO reviewableProduct, @NonNull String current, boolean upValue) {
        // Skips the event when write info is missing, as the other events do.
        if (reviewableProduct.getWriteInfo() == null) {
            return;
        }
        send(
                ReviewWriteSellerReviewThumbClick.newBuilder()
                        .setProductId(String.valueOf(reviewableProduct.getProductId()))
                        .setVendorItemId(String.valueOf(reviewableProduct.getVendorItemId()))
                        .setVendorId(reviewableProduct.getWriteInfo().getVendorId())
                        .setSellerType(reviewableProduct.getWriteInfo().getSellerType())
                        .setCurrentThumb(current)
                        .setThumbUp(upValue)
                        .addExtra("currentView", referrerStore.getCurrentUrl())
                        .build()
        );
    }

    /**
     * Records whether the review section was open when the page was shown. Unlike the other
     * events, this one adds no currentView extra.
     */
    public void logPageView(@NonNull ReviewProductVO reviewableProduct, boolean isPqrOpend) {
        // Skips the event when write info is missing, as the other events do.
        if (reviewableProduct.getWriteInfo() == null) {
            return;
        }
        send(
                ReviewWriteSellerReviewPage.newBuilder()
                        .setProductId(String.valueOf(reviewableProduct.getProductId()))
                        .setVendorItemId(String.valueOf(reviewableProduct.getVendorItemId()))
                        .setVendorId(reviewableProduct.getWriteInfo().getVendorId())
                        .setSellerType(reviewableProduct.getWriteInfo().getSellerType())
                        .setVendorId(reviewableProduct.getWriteInfo().getVendorId())
                        .setPqrOpened(isPqrOpend)
                        .build()
        );
    }
}
