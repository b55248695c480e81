/*
 * Sends analytics events for the list of products awaiting a review: four steps of the delete
 * dialog, product clicks, per-item demand impressions and the page view. Click and impression
 * events carry the referrer store's current tracking referrer under "currentView". The page view
 * has no such extra and fills only the fields whose string arguments are non-null, converting ids
 * to numbers. All events go out through the inherited sendSchemaModel.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewAddReviewListProductClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewAddReviewListProductDeleteCancelClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewAddReviewListProductDeleteClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewAddReviewListProductDeleteCloseClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewAddReviewListProductDeleteOkClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewHomeReviewableitemlistSranItemImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewProductListPageView;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;

import java.util.HashMap;
import java.util.List;

public class ReviewableProductLogInteractor extends ReviewBaseLogInteractor {

    public ReviewableProductLogInteractor(final ReferrerStore referrerStore) {
        super(referrerStore);
    }

    /**
     * The four delete-dialog methods differ only in event type, and each carries the product id
     * and the current referrer.
     */
    public void logDeleteClick(final String productId) {
        sendSchemaModel(ReviewAddReviewListProductDeleteClick.newBuilder().setProductId(productId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }


    public void logDeleteCloseClick(final String productId) {
        sendSchemaModel(ReviewAddReviewListProductDeleteCloseClick.newBuilder().setProductId(productId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }


    public void logDeleteCancelClick(final String productId) {
        sendSchemaModel(ReviewAddReviewListProductDeleteCancelClick.newBuilder().setProductId(productId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }


    public void logDeleteOkClick(final String productId) {
        sendSchemaModel(ReviewAddReviewListProductDeleteOkClick.newBuilder().setProductId(productId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    /**
     * 리뷰 작성 목록 상품 클릭 시
     *
     * @param productId
     * @param isRocketFresh
     * @param vendorItemId
     * @param labelType
     */
    public void logProductClick(final String productId, final boolean isRocketFresh, final long vendorItemId,
                                final String labelType) {

        // The page name is fixed to MY_REVIEWER_PAGE. The constructor also receives a fresh empty
        // HashMap and null as its last two arguments.
        sendSchemaModel(new ReviewAddReviewListProductClick.Builder(ReviewAddReviewListProductClick.PageName.MY_REVIEWER_PAGE,
                productId, isRocketFresh, vendorItemId, labelType, new HashMap<>(), null)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build()
        );
    }

    /**
     * Takes a raw List and casts it unchecked to List<ReviewProductVO>. An element of another type
     * throws ClassCastException when the loop reaches it, after earlier elements have already been
     * sent. One impression is sent per element, so an empty list sends nothing.
     */
    public void logDemandImpressions(final List data) {
        for (ReviewProductVO reviewableProduct : (List<ReviewProductVO>) data) {
            sendSchemaModel(ReviewHomeReviewableitemlistSranItemImpression.newBuilder()
                    .setProductId(reviewableProduct.getProductId())
                    .setVendorItemId(reviewableProduct.getVendorItemId())
                    .setDemandType(reviewableProduct.getDemand() != null ? reviewableProduct.getDemand().getType() : "")
                    .setTimeGap(DateUtil.getDaysSinceWeekCycle(reviewableProduct.getOrderDate()))
                    .putExtra("currentView", referrerStore.getTrackingReferrer())
                    .build());
        }
    }

    public void logPageView(String orderId, String vendorItemId, String sdpVisitKey, String cmgcTrackings) {
        final ReviewReviewProductListPageView.Builder builder = new ReviewReviewProductListPageView.Builder();
        // A null argument leaves its field unset. Non-null ids are parsed with NumberUtil: orderId
        // to a double and vendorItemId to a long.
        if (orderId != null) {
            builder.setOrderId(NumberUtil.parseDoubleOrNull(orderId));
        }
        if (vendorItemId != null) {
            builder.setVendorItemId(NumberUtil.parseLongOrNull(vendorItemId));
        }
        if (sdpVisitKey != null) {
            builder.setSdpVisitKey(sdpVisitKey);
        }
        if (cmgcTrackings != null) {
            // The cmgcTrackings value goes into the source field.
            builder.setSource(cmgcTrackings);
        }

        sendSchemaModel(builder.build());
    }
}
