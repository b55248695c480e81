/*
 * Builds a URL from a base text plus a key-value map. addParam collects non-empty pairs,
 * initBaseUrl sets the base, and getBuilder merges the two through UrlUtil.appendQueryParams.
 * Parameters stay apart from the base until they are read, so initBaseUrl must be called before
 * getBuilder or getUrl, and adding a key again replaces its earlier value.
 */
package com.telvilia.mobile.common.network.url;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

public class SimpleUrlParamsBuilder implements UrlParamsBuilder {
    /**
     * A HashMap keeps one value per key with no defined order, so the order of parameters in the
     * output is not fixed.
     */
    private final Map<String, String> params = new HashMap<>();
    private StringBuilder urlBuilder;
    private CoupangNetwork network;

    public SimpleUrlParamsBuilder(CoupangNetwork network) {
        this.network = network;
    }

    public SimpleUrlParamsBuilder addParam(String key, String value) {
        if (StringUtil.isEmpty(key)) {
            return this;
        }

        // Empty values are dropped, so a pair that has been set cannot be overwritten with an
        // empty value.
        if (StringUtil.isEmpty(value)) {
            return this;
        }
        params.put(key, value);
        return this;
    }

    public SimpleUrlParamsBuilder initBaseUrl(String url) {
        if (!UrlUtil.isAbsoluteUrl(url)) {
            urlBuilder = UrlParamsHandler.createBaseUrlBuilder(network);
        } else {
            urlBuilder = new StringBuilder();
        }
        urlBuilder.append(url);
        return this;
    }

    @Override
    public void init(UrlParamsBuilderProvider urlParamsBuilderProvider, StringBuilder existUrl, Context context, DeviceUser user, CoupangNetwork network) {
    }

    @Override
    public StringBuilder getBuilder() {
        // Builds a new StringBuilder on each call from the current base text and the map;
        // urlBuilder itself is not changed.
        return UrlUtil.appendQueryParams(urlBuilder.toString(), params);
    }

    @Override
    public String getUrl() {
        return getBuilder().toString();
    }
}
