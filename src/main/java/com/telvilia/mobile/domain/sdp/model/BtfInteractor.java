/*
 * Contract for adding items to the cart. The callback gets the cart response together with the
 * same item list passed in, so the caller can match the result to its request.
 */
package com.telvilia.mobile.domain.sdp.model;

import com.telvilia.mobile.domain.cart.common.dto.CartItemDTO;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;

import java.util.List;
import java.util.Map;

public interface BtfInteractor {

    interface Callback {
        void onAddedToCart(CartResponseDTO response, List<CartItemDTO> wrappedItem);
    }

    void addToCart(String url, List<Map.Entry<String, String>> headers, List<CartItemDTO> wrappedItem, Callback callback);
}
