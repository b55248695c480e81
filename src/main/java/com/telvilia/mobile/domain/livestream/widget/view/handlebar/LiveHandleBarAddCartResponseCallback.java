/*
 * Routes an add-to-cart HTTP response to the helper's AddCartCallback. A successful response whose
 * data is a CartResponseDTO reports success, and a failure with one specific return code asks for
 * reconfirmation with the server message.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.dto.JsonAddCartVO;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

class LiveHandleBarAddCartResponseCallback extends HttpResponseCallback<JsonAddCartVO> {
    LiveHandleBarHelper.AddCartCallback addCartCallback;

    @Override
    public void onResponse(JsonAddCartVO cartResponse) {
        if (cartResponse == null) {
            return;
        }

        if (cartResponse.isSuccess() && cartResponse.getRdata() instanceof CartResponseDTO) {
            addCartCallback.onRequestAddCartSuccess((CartResponseDTO) cartResponse.getRdata());
        } else {
            final String returnCode = cartResponse.getrCode();

            // Only this return code is acted on; a null response and every other failure end
            // without any callback.
            if ("RET31416".equals(returnCode)) {
                addCartCallback.onRequestAddCartReconfirm(cartResponse.getrMessage());
            }
        }

    }
}
