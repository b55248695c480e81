/*
 * Contract for adding one vendor item of a product to the cart, with the cart response delivered
 * to AddCartCallback.
 */
package com.telvilia.mobile.domain.sdp.offerlist;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;

public interface OfferListInteractor {

    void addToCart(@NonNull String productId, @NonNull String vendorItemId, @NonNull AddCartCallback callback);

    interface AddCartCallback {
        void onAddCartResult(CartResponseDTO cartResponseDTO);
    }

}
