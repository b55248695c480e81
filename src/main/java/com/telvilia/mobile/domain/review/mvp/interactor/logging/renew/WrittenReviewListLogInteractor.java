/*
 * Forwards events from the written-review list to static helpers in ReviewWriteLogInteractor and
 * ReviewWrittenLogInteractor, passing ids through unchanged.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging.renew;

import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewWriteLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewWrittenLogInteractor;

public class WrittenReviewListLogInteractor {
    /**
     * The list id goes to the delete-click helper of the write logger.
     */
    public void logWriteAction(String listId) {
        ReviewWriteLogInteractor.logDeleteClick(listId);
    }

    /**
     * The list id goes to the edit-click helper.
     */
    public void logWrittenView(String listId) {
        ReviewWrittenLogInteractor.logMyReviewEditClick(listId);
    }

    /**
     * The product, item and vendor ids go unchanged to the product-click helper.
     */
    public void logWrittenAction(String productId, String itemId, String vendorId) {
        ReviewWrittenLogInteractor.logMyReviewProductClick(productId, itemId, vendorId);
    }

    /**
     * Takes no arguments, so the page-view event carries no ids.
     */
    public void logWrittenExit() {
        ReviewWrittenLogInteractor.logMyReviewPageView();
    }
}
