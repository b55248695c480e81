/*
 * Logs image gallery tab clicks through sendSchemaModel, with currentView attached, and an
 * aggregation impression directly through FluentLogger.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewImageGallaryAggregationImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewImageGalleryTabClick;

public class ReviewMediaGalleryLogInteractor extends ReviewBaseLogInteractor {

    public ReviewMediaGalleryLogInteractor(final ReferrerStore referrerStore) {
        super(referrerStore);
    }

    public void logTabClick(String itemIndex) {
        // itemIndex must parse as a long; a non-numeric string throws NumberFormatException before
        // anything is sent.
        sendSchemaModel(ReviewImageGalleryTabClick.newBuilder()
                .setItemIndex(Long.parseLong(itemIndex))
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logAggregationImpression(
            String vendorItemId,
            long numImages,
            long linkOut,
            long tabIndex,
            String numSizeImages,
            String filter,
            String sort) {
        // A null vendorItemId is passed on as null, while a non-numeric one throws from
        // Long.parseLong before anything is logged.
        ReviewImageGallaryAggregationImpression.Builder builder =
                new ReviewImageGallaryAggregationImpression.Builder()
                        .setVendorItemId(vendorItemId != null ? Long.parseLong(vendorItemId) : null)
                        .setNumImages(numImages)
                        .setLinkOut(linkOut)
                        .setTabIndex(tabIndex)
                        .setNumSizeImages(numSizeImages)
                        .setFilter(filter)
                        .setSort(sort);
        // Sent with FluentLogger's event builder rather than sendSchemaModel, and without a
        // currentView extra.
        FluentLogger.createEventBuilder().with(builder.build()).log();
    }
}
