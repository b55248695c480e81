/*
 * Builds the request URL for the Eats list endpoint from a path and a map of query parameters.
 * Callers chain setPath, addQuery and withEntryPoint. getUrl then renders the path with all
 * collected parameters through UrlUtil.appendParams. The init hook does nothing, so the URL
 * depends only on these setters.
 */
package com.telvilia.mobile.domain.eats.network;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

public class EatsUrlParamsBuilder implements UrlParamsBuilder {

    private String path = "";
    private Map params = new HashMap();

    /**
     * Removes only a question mark in the first position: "?a=1&b=2" becomes "a=1&b=2", while
     * "a?b" is returned unchanged.
     */
    private String stripLeadingQuestionMark(final String query) {
        if (query.contains("?") && query.indexOf("?") == 0) {
            return query.substring(1);
        }
        return query;
    }

    public EatsUrlParamsBuilder setPath(final String path) {
        this.path = path;
        return this;
    }

    /**
     * Empty or null entry points are skipped. A non-empty one replaces any entryPoint already
     * taken from a query, so calling it after addQuery makes it win.
     */
    public EatsUrlParamsBuilder withEntryPoint(final String entryPoint) {
        if (StringUtil.isNotEmpty(entryPoint)) {
            params.put("entryPoint", entryPoint);
        }
        return this;
    }

    /**
     * Parsed pairs are merged into the map, with later keys overwriting earlier ones. An empty
     * query or a null parse result leaves the parameters untouched.
     */
    public EatsUrlParamsBuilder addQuery(final String query) {
        if (StringUtil.isNotEmpty(query)) {
            final Map queryParams = UrlUtil.parseQueryString(stripLeadingQuestionMark(query));
            if (queryParams != null) {
                params.putAll(queryParams);
            }
        }
        return this;
    }

    @Override
    public void init(final UrlParamsBuilderProvider urlParamsBuilderProvider, final StringBuilder builder, final Context context, final DeviceUser deviceUser, final CoupangNetwork coupangNetwork) {

    }

    @Override
    public StringBuilder getBuilder() {
        // Builds a new result from the current path and parameters on each call, so getUrl
        // reflects every setter called before it.
        return UrlUtil.appendParams(path, params);
    }

    @Override
    public String getUrl() {
        return getBuilder().toString();
    }
}
