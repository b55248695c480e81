/*
 * Assembles a URL from a base URL, an optional path and key-value query parameters through chained
 * setters, producing the string only when build is called. Only the scheme and authority of the
 * base URL are kept, so any path or query already in it is dropped.
 */
package com.telvilia.mobile.domain.rocketpay.url;

import android.net.Uri;

import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class KeyValueUrlParamsBuilder {
    private String baseUrl;
    private Map<String, String> params;
    private String path;

    public KeyValueUrlParamsBuilder() {
        init();
    }

    private void init() {
        baseUrl = "";
        path = "";
        params = new HashMap<>();
    }

    /**
     * Pairs whose key or value StringUtil.isEmpty reports as empty are skipped without notice. A
     * repeated key replaces the earlier value. Because a HashMap holds the pairs, the query order
     * in the built URL is not fixed.
     */
    public KeyValueUrlParamsBuilder addParam(String key, String value) {
        if (StringUtil.isEmpty(key) || StringUtil.isEmpty(value))
            return this;

        params.put(key, value);
        return this;
    }

    public String build() {
        return buildUrl();
    }

    protected String buildUrl() {
        Uri baseUri = Uri.parse(baseUrl);
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme(baseUri.getScheme());
        uriBuilder.encodedAuthority(baseUri.getAuthority());
        if (!StringUtil.isEmpty(path)) {
            uriBuilder.path(path);
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            uriBuilder.appendQueryParameter(param.getKey(), param.getValue());
        }

        return uriBuilder.toString();
    }

    public KeyValueUrlParamsBuilder setPath(final String path) {
        this.path = path;
        return this;
    }

    public KeyValueUrlParamsBuilder setBaseUrl(final String fullUrl) {
        this.baseUrl = fullUrl;
        return this;
    }
}
