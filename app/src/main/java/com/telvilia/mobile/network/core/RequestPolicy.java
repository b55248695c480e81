/*
 * Immutable holder for one request's timeout in milliseconds, retry count and backoff multiplier.
 * All three are set once in the constructor and read back through getters.
 */
package com.telvilia.mobile.network.core;

/**
 * Timeout and retry settings of one request; VolleyNetworkParts turns them into Volley's
 * DefaultRetryPolicy.
 */
public class RequestPolicy {

    private final int timeoutMs;
    private final int maxRetries;
    private final float backoffMultiplier;

    /**
     * Values are stored as given, with no range check on zero or negative input.
     */
    public RequestPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public float getBackoffMultiplier() {
        return backoffMultiplier;
    }
}
