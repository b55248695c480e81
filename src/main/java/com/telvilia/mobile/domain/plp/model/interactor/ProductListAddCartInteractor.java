/*
 * Sends an add-to-cart request for a product list and reports the outcome through the
 * AddCartInteractor callback. Only one request can be in flight at a time, and the latest request
 * is kept so it can be checked or cancelled. HttpCallback turns the response code into either
 * success with the cart data or failure with a message and a login flag.
 */
package com.telvilia.mobile.domain.plp.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.dto.JsonAddCartVO;
import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.List;
import java.util.Map;

public class ProductListAddCartInteractor implements AddCartInteractor {
    private IRequest<JsonAddCartVO> request;

    @Override
    public void addCart(@Nullable String url, @NonNull List<Map.Entry<String, String>> params, @NonNull ProductVitaminEntity addCartVitaminEntity, @NonNull Callback callback) {
        // An empty URL returns without invoking the callback at all.
        if (StringUtil.isEmpty(url)) {
            return;
        }

        // a request still in flight blocks a new one
        if (request != null && !request.isDone()) {
            // The ignored call also gets no callback, so the caller hears only about the first
            // request.
            return;
        }

        // Kept in the field so the next addCart can test isDone and so cancel can reach it.
        request = createRequest(url, params);
        request.execute(new HttpCallback(callback, addCartVitaminEntity));
    }

    /**
     * Public, and builds the request with the default network options and the given form
     * parameters.
     */
    public IRequest<JsonAddCartVO> createRequest(String url, List<Map.Entry<String, String>> params) {
        return Network.newRequest(url, JsonAddCartVO.class)
                .setOptions(NetworkUtil.getDefaultOptions())
                .setParams(params)
                .setEnabled(true)
                .build();
    }

    @Override
    public void cancel() {
        if (null != request) {
            request.cancel();
        }
    }

    /**
     * Static, so it holds no reference to the interactor; it carries the product so each outcome
     * names the product that was added.
     */
    static class HttpCallback extends HttpResponseCallback<JsonAddCartVO> {
        private Callback callback;
        private ProductVitaminEntity product;

        public HttpCallback(Callback callback, ProductVitaminEntity product) {
            this.callback = callback;
            this.product = product;
        }

        @Override
        public void onError(HttpNetworkError networkError) {
            super.onError(networkError);
            // A transport error is reported as a failure with no message and no login requirement.
            callback.onAddCartFailed(product, null, false);
        }

        @Override
        public void onResponse(JsonAddCartVO jsonAddCartVO) {
            CartResponseDTO dto = null;
            // Success needs all three: a non-null body, code "RET0000" and a CartResponseDTO
            // payload. Anything else falls through to failure.
            if (jsonAddCartVO != null && "RET0000".equals(jsonAddCartVO.getrCode()) && jsonAddCartVO.getRdata() instanceof CartResponseDTO) {
                dto = (CartResponseDTO) jsonAddCartVO.getRdata();
                if (callback != null) {
                    callback.onAddCartSuccess(product, dto);
                }
            } else {
                boolean isLoginNeed = false;
                // Only code "RET31416" flags that login is needed; for every failure with a body,
                // the server message is passed through as is.
                if (jsonAddCartVO != null && "RET31416".equals(jsonAddCartVO.getrCode())) {
                    isLoginNeed = true;
                }
                String message = null;
                if (null != jsonAddCartVO) {
                    message = jsonAddCartVO.getrMessage();
                }
                callback.onAddCartFailed(product, message, isLoginNeed);
            }
        }
    }
}
