/*
 * Sends an add-to-cart request for one item. It builds the path from the item id, collects
 * non-empty header pairs including the stored sid, and executes an SdpRequest with the device
 * user's interceptor. On a CartResponseDTO response it saves the new sid, the cart count badge and
 * the updated flag, then calls the callback. Any other response object ends the success handler
 * with no effect.
 */
package com.telvilia.mobile.domain.sdp.offerlist;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.dto.JsonAddCartVO;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.notification.common.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper;
import com.telvilia.mobile.domain.sdp.common.model.SdpRequest;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OfferListRemoteInteractor implements OfferListInteractor {

    @NonNull
    private final DeviceUser deviceUser;
    @NonNull
    private final CartDataStore cartDataStore;
    @NonNull
    protected final SdpNetworkHelper networkHelper = new SdpNetworkHelper();

    public OfferListRemoteInteractor(@NonNull DeviceUser deviceUser, @NonNull CartDataStore cartDataStore) {
        this.deviceUser = deviceUser;
        this.cartDataStore = cartDataStore;
    }

    /**
     * Append key-value pairs to the params, skipping pairs whose value is empty.
     *
     * @param params The param list.
     * @param tokens The vararg params, this will be appended in this order; key, value
     */
    private void addParams(@NonNull List<Map.Entry<String, String>> params, @NonNull String... tokens) {
        // Steps two tokens per pass, reading the key at i and the value at ++i, so an odd number
        // of tokens makes the last read throw ArrayIndexOutOfBoundsException. Keys are not
        // checked. For example, ("sid", "", "type", "PRODUCT") adds only the type pair.
        for (int i = 0; i < tokens.length; i++) {
            String key = tokens[i];
            String value = tokens[++i];

            if (StringUtil.isNotEmpty(value)) {
                params.add(new AbstractMap.SimpleEntry<>(key, value));
            }
        }
    }

    @Override
    public void addToCart(@NonNull String itemId, @NonNull String vendorItemId, @NonNull AddCartCallback callback) {
        // Item id 123 gives /v3/cart/products/123/add.
        final String path = String.format("/v3/cart/products/%s/add", itemId);
        final List<Map.Entry<String, String>> headers = new ArrayList<>();
        // Vendor item id 456 gives "456:1".
        final String options = String.format("%s:%s", vendorItemId, "1");
        // These pairs are sent as headers, and sid is dropped whenever the store's sid is empty.
        addParams(headers,
                "sid", cartDataStore.getSid(),
                "coupangSrl", itemId,
                "type", "PRODUCT",
                "options", options);
        SdpRequest.Builder.create()
                .setUrl(path)
                .setResponseType(JsonAddCartVO.class)
                .addHeaders(headers)
                .addInterceptor(deviceUser.getInterceptor())
                .setSuccessCallback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(@NonNull Object response) {
                        if (!(response instanceof CartResponseDTO)) {
                            return;
                        }
                        final CartResponseDTO cartResponseDTO = (CartResponseDTO) response;
                        // The store, badge count and updated flag are written before the callback,
                        // so the presenter runs only after local state reflects the response.
                        cartDataStore.setSid(cartResponseDTO.getSid());
                        BadgeSharedPref.setCartCount(cartResponseDTO.getCartItemCount());
                        cartDataStore.setCartUpdated(true);
                        callback.onAddCartResult(cartResponseDTO);
                    }
                })
                .build()
                .execute(networkHelper);
    }
}
