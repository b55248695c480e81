/*
 * Extends SimpleLatencyLogger with getters for API response time and response parsing time.
 */
package com.telvilia.mobile.common.tti;

public interface LoadPartialWidgetTTIInterceptor extends SimpleLatencyLogger {
    long getApiResponseTime();

    long getResponseParsingTime();
}
