/*
 * Links one request's lifecycle to a CartRequestValidator under a fixed key. onStart registers the
 * request, which cancels any unfinished one stored under that key, and onCancel or onFinish
 * removes the key again.
 */
package com.telvilia.mobile.domain.cart.data.legacy;

import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.Interceptor;

public class CartValidateInterceptor extends Interceptor<IRequest> {
    private String key;
    private CartRequestValidator validator;

    public CartValidateInterceptor(String key, CartRequestValidator validator) {
        this.key = key;
        this.validator = validator;
    }

    @Override
    public void onStart(HttpRequest request) {
        validator.putRequest(key, request);
    }

    @Override
    public void onCancel() {
        removeRequest();
    }

    @Override
    public void onFinish() {
        removeRequest();
    }

    private void removeRequest() {
        validator.removeRequest(key);
    }
}
