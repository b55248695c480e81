/*
 * Declares an asynchronous deal lookup by product id whose outcome arrives through a callback
 * covering loading, loaded, empty and error cases.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.common;

import com.telvilia.mobile.domain.review.model.dto.CoupangSrlVO;

public interface ReviewDealLoadInteractor {

    interface Callback {
        void onDealLoading();
        void onDealUrlLoaded(String productId, String dealId);
        void onDealLoaded(CoupangSrlVO coupangSrlVO);
        void onDealEmpty();
        void onDealError();
    }

    void loadDeal(String productId, Callback callback);
}
