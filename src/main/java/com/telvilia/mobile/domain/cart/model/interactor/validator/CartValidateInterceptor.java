/*
 * Forwards one request's lifecycle to a shared CartRequestValidator under a fixed key.
 * onRequestCreated registers the request, which cancels any earlier live request under that key,
 * while onCancel and onComplete drop the key's entry.
 */
package com.telvilia.mobile.domain.cart.model.interactor.validator;

import androidx.annotation.NonNull;

import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.Interceptor;

/**
 * 요청의 생성과 종료를 CartRequestValidator 에 전달
 */
public class CartValidateInterceptor extends Interceptor<IRequest> {
    @NonNull
    private String requestKey;
    @NonNull
    private CartRequestValidator validator;

    public CartValidateInterceptor(@NonNull String requestKey, @NonNull CartRequestValidator validator) {
        this.requestKey = requestKey;
        this.validator = validator;
    }

    @Override
    public void onCancel() {
        // Removal goes by key alone, not by which request instance finished.
        validator.removeRequest(requestKey);
    }

    @Override
    public void onComplete() {
        validator.removeRequest(requestKey);
    }

    @Override
    public void onRequestCreated(HttpRequest request) {
        validator.putRequest(requestKey, request);
    }
}
