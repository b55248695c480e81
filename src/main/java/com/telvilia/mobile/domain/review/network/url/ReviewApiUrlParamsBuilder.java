/*
 * Assembles a URL string by starting from a base URL and appending key=value pairs. setBaseUrl
 * must run first, because it is the only place the buffer is created.
 */
package com.telvilia.mobile.domain.review.network.url;

import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler;
import com.telvilia.mobile.foundation.util.UrlUtil;

public class ReviewApiUrlParamsBuilder {

    private StringBuilder     buffer;
    private boolean hasParams  = false;

    public ReviewApiUrlParamsBuilder appendParam(String key, String value) {

        // The first pair opens the query with ? and later pairs join with &. Keys and values are
        // appended exactly as given. Example: pairs (page,1) then (size,30) add "?page=1&size=30"
        // after the base.
        if (hasParams) {
            buffer.append("&");
        } else {
            hasParams = true;
            buffer.append("?");
        }

        buffer.append(key).append("=").append(value);

        return this;
    }

    public StringBuilder getBuffer() {
        return buffer;
    }

    public String build() {
        return getBuffer().toString();
    }

    /**
     * 절대 URL 이 아니면 UrlParamsHandler 의 StringBuilder 로 시작하고,
     * 절대 URL 이면 빈 StringBuilder 로 시작한다.
     */
    public ReviewApiUrlParamsBuilder setBaseUrl(String baseUrl) {
        if (!UrlUtil.isAbsoluteUrl(baseUrl)) {
            buffer = UrlParamsHandler.getBaseUrlBuilder();
        } else {
            buffer  = new StringBuilder();
        }
        buffer.append(baseUrl);
        return this;
    }
}
