/*
 * Sends an add-to-cart request through the SDP network helper and reports the outcome to a
 * callback together with the product entity the request was made for. request builds an SdpRequest
 * keyed by the URL and expecting JsonAddCartVO, then routes success and error to the static notify
 * helpers. cancel cancels all requests on the helper this interactor was given.
 */
package com.telvilia.mobile.domain.fbi.model;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.dto.JsonAddCartVO;
import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor;
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpNetworkHelper;
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpRequest;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

/**
 *
 * FBI 장바구니 담기 API interactor
 *
 */
public class FbiAddCartInteractorImpl implements AddCartInteractor {

    private SdpNetworkHelper sdpNetworkHelper;

    public FbiAddCartInteractorImpl(SdpNetworkHelper sdpNetworkHelper) {
        this.sdpNetworkHelper = sdpNetworkHelper;
    }

    /**
     * The callback's success method is only called when the response is a CartResponseDTO; any
     * other object ends here without a call.
     */
    private static void notifySuccess(Callback callback, ProductVitaminEntity entity, Object response) {
        if (response instanceof CartResponseDTO) {
            callback.onAddCartRequestSuccess(entity, (CartResponseDTO) response);
        }
    }

    private static void notifyError(
            Callback callback,
            ProductVitaminEntity entity,
            String returnCode,
            String returnMessage,
            SdpNetworkHelper.NetworkErrorType networkErrorType) {
        // The return code only feeds the last argument, which is true exactly when it equals
        // "RET31416"; a null code gives false.
        callback.onAddCartRequestError(entity, returnMessage, "RET31416".equals(returnCode));
    }

    @Override
    public void cancel() {
        sdpNetworkHelper.cancelAll();
    }

    @Override
    public void request(
            final String url,
            final List extraParamList,
            final ProductVitaminEntity productVitaminEntity,
            final Callback callback) {
        // A null or empty URL returns before any request is made, and the callback gets neither
        // success nor error.
        if (StringUtil.isEmpty(url)) {
            return;
        }

        // The URL serves as the request key as well as the target.
        SdpRequest.Builder.newBuilder()
                .setKey(url)
                .setResponseType(JsonAddCartVO.class)
                .addExtraParams(extraParamList)
                .setSuccessCallback(response -> notifySuccess(callback, productVitaminEntity, response))
                .setErrorCallback((returnCode, returnMessage, networkErrorType) ->
                        notifyError(callback, productVitaminEntity, returnCode, returnMessage, networkErrorType))
                .build()
                .execute(sdpNetworkHelper);
    }
}
