/*
 * Contract for fetching carousel deals for a set of cart items. The result comes back through
 * Callback.onDealList as a non-null DealListVO.
 */
package com.telvilia.mobile.domain.cart.model.interactor;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;

import java.util.List;

public interface CartCarouselInteractor {

    interface Callback {
        void onDealList(@NonNull DealListVO dealListVO);
    }

    /**
     * widgetPath selects the endpoint, and items supply the products to send.
     */
    void requestCarousel(@NonNull String widgetPath, @NonNull List<CartProductItem> items, Callback callback);
}
