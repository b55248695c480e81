/*
 * Concrete, do-nothing implementation of every lifecycle hook, for subclassing and registering
 * with CallbackManager.
 */
package com.telvilia.mobile.network.core.callback;

import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.Map;

public class Interceptor<T> implements ResponseCallback<T> {

    @Override
    public void onError(HttpNetworkError error) {
    }

    @Override
    public void onResponse(Object response) {
    }

    /**
     * CallbackManager calls this two-argument form; it forwards to the one-argument onError, so a
     * subclass may override either, but an override of this one that skips super never reaches the
     * other.
     */
    public void onError(HttpNetworkError error, HttpRequestVO requestVO) {
        onError(error);
    }

    public void onResponse(T response, HttpRequestVO requestVO) {
        onResponse(response);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onParse(int statusCode, Map<String, String> headers, byte[] data, long networkTimeMs, HttpRequestVO requestVO) {
    }

    @Override
    public void onParseFinished(T result) throws InterruptedException {
    }

    @Override
    public void onStart(HttpRequest request) {
    }
}
