/*
 * Adapts HttpResponseCallback for responses that wrap a payload, so subclasses only implement
 * handleResult and receive exactly one Result per callback. A successful response that carries a
 * payload becomes a success holding that payload. Every other outcome becomes a failure: a
 * rejected response passes on its code and message, and a network error is turned into a Result
 * from the throwable.
 */
package com.telvilia.mobile.domain.livestream.internal;

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

/**
 * Turns an HTTP response or network error into a {@link Result} and passes it to {@link #handleResult}.
 */
public abstract class ResultHttpCallback<T extends NestedJsonResponse<RAW>, RAW> extends HttpResponseCallback<T> {
    public abstract void handleResult(Result<RAW> result);

    @Override
    public void onResponse(T response) {
        Result<RAW> result;
        if (response != null && response.isSuccess()) {
            RAW raw = response.getRdata();
            // A successful response with no payload still counts as a failure, with neither code
            // nor message.
            if (raw != null) {
                result = Result.Companion.success(raw);
                if (result == null) {
                    result = Result.Companion.failure(null, null);
                }
            } else {
                result = Result.Companion.failure(null, null);
            }
        } else {
            // A null response also lands here and yields a failure whose code and message are both
            // null.
            result = Result.Companion.createFailure(response != null ? response.getCode() : null, response != null ? response.getMessage() : null);
        }
        handleResult(result);
    }

    @Override
    public void onError(HttpNetworkError error) {
        Result<RAW> result = error != null ? Result.Companion.fromThrowable(error, null) : null;
        // Covers a null error, or a null from fromThrowable, so handleResult never receives null.
        if (result == null) {
            result = Result.Companion.failure(null, null);
        }
        handleResult(result);
    }
}
