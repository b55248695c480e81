/*
 * Network interceptor that reacts to failed requests: when the error is an AuthorizationError it
 * calls LoginHelper.onAuthorizationError, and any other HttpNetworkError passes through with no
 * action here.
 */
package com.telvilia.mobile.domain.member.login.common;

import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.AuthorizationError;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public class InvalidTokenHandler extends Interceptor {
    @Override
    public void onError(HttpNetworkError httpNetworkError) {
        if (httpNetworkError instanceof AuthorizationError) {
            LoginHelper.onAuthorizationError();
        }
    }
}
