/*
 * Builds a request URL from a base URL and query parameters set through chained setters, each
 * returning the same builder. The boolean setters always write "true" or "false". The string
 * setters skip values StringUtil rejects as empty, so an earlier value for that key stays. All
 * parameters share one HashMap, so a later call with the same key replaces the earlier value, and
 * UrlUtil.buildUrl only joins them with the base URL when buildUrl or createUrlBuilder is called.
 */
package com.telvilia.mobile.domain.fbi.common.url;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

public class FbiUrlParamsBuilder extends UrlParamsBuilder {
    @NonNull
    private String url = "";
    @NonNull
    private Map<String, String> params = new HashMap<>();

    @Override
    public String buildUrl() {
        return createUrlBuilder().toString();
    }

    /**
     * Returns the StringBuilder from UrlUtil so callers can append to it before converting to a
     * string.
     */
    public StringBuilder createUrlBuilder() {
        return UrlUtil.buildUrl(url, params);
    }

    /**
     * Copies every entry, overwriting matching keys, and ignores a null or empty map; for example
     * {isRocket=false} plus {isRocket=true, q=a} gives {isRocket=true, q=a}.
     */
    public FbiUrlParamsBuilder addParams(Map<String, String> map) {
        if(!CollectionUtil.isEmpty(map)) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public FbiUrlParamsBuilder setBaseUrl(@NonNull String baseUrl) {
        this.url = baseUrl;
        return this;
    }

    /**
     * An empty value is skipped rather than cleared, so a range set earlier is still sent.
     */
    public FbiUrlParamsBuilder setSelectedDataRange(@Nullable String v) {
        if(StringUtil.isNotEmpty(v)) {
            params.put("selectedDataRange", v);
        }
        return this;
    }

    public FbiUrlParamsBuilder setGlobal(boolean v) {
        params.put("isGlobal", String.valueOf(v));
        return this;
    }

    public FbiUrlParamsBuilder setRocket(boolean v) {
        params.put("isRocket", String.valueOf(v));
        return this;
    }

    public FbiUrlParamsBuilder setRocketFresh(boolean v) {
        params.put("isRocketFresh", String.valueOf(v));
        return this;
    }

    public FbiUrlParamsBuilder setRocketWow(boolean v) {
        params.put("isRocketWow", String.valueOf(v));
        return this;
    }

    public FbiUrlParamsBuilder setNextPageKey(@Nullable String v) {
        if(StringUtil.isNotEmpty(v)) {
            params.put("nextPageKey", v);
        }
        return this;
    }

    public FbiUrlParamsBuilder setRemoveOos(boolean v) {
        params.put("removeOos", String.valueOf(v));
        return this;
    }

    public FbiUrlParamsBuilder setSourceType(@Nullable String v) {
        if(StringUtil.isNotEmpty(v)) {
            params.put("sourceType", v);
        }
        return this;
    }

    public FbiUrlParamsBuilder setUseFreshFilter(boolean v) {
        params.put("useFreshFilter", String.valueOf(v));
        return this;
    }
}
