/*
 * HttpNetworkError built with two nulls and zero, which BaseHttpResponseCallback sends to onError
 * for unsuccessful responses.
 */
package com.telvilia.mobile.common.network.response;

import com.telvilia.mobile.network.core.error.HttpNetworkError;

public final class IgnoredError extends HttpNetworkError {
    public IgnoredError() {
        super(null, null, 0);
    }
}
