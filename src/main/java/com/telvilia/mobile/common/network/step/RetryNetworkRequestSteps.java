/*
 * Abstract INetworkRequestSteps base whose constructor sets maxRetries to three and whose onRetry
 * has an empty body.
 */
package com.telvilia.mobile.common.network.step;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Abstract Network Fetch Handler
 */
public abstract class RetryNetworkRequestSteps implements INetworkRequestSteps {
    private int maxRetries;

    public RetryNetworkRequestSteps() {
        this.maxRetries = 3;
    }

    /**
     * Ignores context, url and message; a subclass overrides this to react to a retry.
     */
    @Override
    public void onRetry(@Nullable final Context context, final String url, final String message) {
    }
}
