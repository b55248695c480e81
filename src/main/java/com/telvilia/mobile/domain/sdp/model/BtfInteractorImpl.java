/*
 * Posts to the cart URL with the device user's info attached and reports the parsed
 * CartResponseDTO. The item list is not part of the request built here; it is only carried through
 * to the callback.
 */
package com.telvilia.mobile.domain.sdp.model;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.cart.common.dto.CartItemDTO;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.dto.JsonAddCartVO;
import com.telvilia.mobile.domain.sdp.common.model.SdpRequest;
import com.telvilia.mobile.domain.sdp.internal.SdpInteractor;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;
import java.util.Map;

public class BtfInteractorImpl extends SdpInteractor implements BtfInteractor {

    /**
     * Asked for user info on each addToCart call, so the user current at that moment is sent.
     */
    private final DeviceUser deviceUser;

    public BtfInteractorImpl(int contextKey, DeviceUser deviceUser) {
        super(contextKey);
        this.deviceUser = deviceUser;
    }

    @Override
    public void addToCart(String postUrl, List<Map.Entry<String, String>> headers, final List<CartItemDTO> wrappedItem,
                          final Callback callback) {
        // An empty URL sends nothing, and the callback is not called.
        if (StringUtil.isEmpty(postUrl)) {
            return;
        }

        SdpRequest request = SdpRequest.Builder.create()
                .url(postUrl)
                .responseType(JsonAddCartVO.class)
                .params(headers)
                .userInfo(deviceUser.getUserInfo())
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        // Only a CartResponseDTO result reaches the callback; any other type is
                        // dropped.
                        if (object instanceof CartResponseDTO) {
                            callback.onAddedToCart((CartResponseDTO) object, wrappedItem);
                        }
                    }
                })
                .build();

        request.execute(this.networkHelper);
    }
}
