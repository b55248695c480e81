/*
 * Hooks for the events of one HTTP request: start, parsing of the raw response and its result,
 * response, error, cancel and finish. onResponse may receive null, and onParseFinished may throw
 * InterruptedException.
 */
package com.telvilia.mobile.network.core.callback;

import androidx.annotation.Nullable;

import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.Map;

public interface ResponseCallback<T> {

    void onCancel();

    void onError(HttpNetworkError error);

    void onFinish();

    void onParse(int statusCode, Map<String, String> headers, byte[] data, long networkTimeMs, HttpRequestVO requestVO);

    void onParseFinished(T result) throws InterruptedException;

    void onResponse(@Nullable T response);

    void onStart(HttpRequest<T> request);
}
