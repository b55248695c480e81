/*
 * Base class for response callbacks that makes every lifecycle hook a no-op except onResponse,
 * which stays abstract, so a subclass must implement the response handler and may override only
 * the other hooks it cares about.
 */
package com.telvilia.mobile.network.core.callback;

import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.Map;

public abstract class HttpResponseCallback<T> implements ResponseCallback<T> {

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(HttpNetworkError error) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onParse(int statusCode, Map<String, String> headers, byte[] data, long networkTimeMs, HttpRequestVO requestVO) {
    }

    @Override
    public void onParseFinished(T result) {
    }

    @Override
    public void onStart(HttpRequest request) {
    }
}
