package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import android.content.Context;

import com.telvilia.mobile.domain.review.ReviewNetworkRequests;

/**
 * {@link ReviewApiInteractor} 를 활용해서 리뷰 가능한 상품 목록을 읽어오고 조건으로 검색하고 상품을 리뷰할 수 없게 조작하는 메서드 제공.
 */
public class ReviewProductApiInteractor extends ReviewApiInteractor {

    public ReviewProductApiInteractor(final Context activity) {
        super(activity);
    }

    /**
     * 리뷰 가능한 상품 목록을 읽어온다.
     */
    public void loadReviewableProducts(final int page) {
        // The page is given to the step object. The fixed second argument identifies nothing
        // beyond this call site.
        executeSteps(new ReviewNetworkRequests.ReviewableProductRequestSteps(this, page), 25);
    }

    /**
     * 조건별 상품 검색
     */
    public void searchProductsWithCondition(final int page, final String searchShopOrderId, final String searchProductName,
                                            final String productNameComparison) {

        // The page and all three search strings are forwarded unchanged. Nothing here checks them
        // for null or empty values.
        executeSteps(new ReviewNetworkRequests.ReviewProductWithConditionRequestSteps(this, page,
                searchShopOrderId, searchProductName, productNameComparison), 31);
    }

    /**
     * 리뷰 불가능한 상품으로 조작한다.
     */
    public void deleteReviewableProduct(final String deleteCompletedOrderVendorItemId) {
        // The given order vendor item id is passed as is to the steps that make the product
        // unreviewable.
        executeSteps(new ReviewNetworkRequests.DeleteReviewableProductRequestSteps(this, deleteCompletedOrderVendorItemId), 29);
    }
}
