/*
 * Assembles a request URL from a base string and a map of query parameters, and getUrl hands both
 * to UrlUtil.appendParams. Each fluent setter writes one named key, and boolean flags are stored
 * as the text true or false. All state lives in the single params map, so a later write to the
 * same key overwrites an earlier one. Call order therefore matters only when a key is repeated.
 */
package com.telvilia.mobile.domain.fbi.url;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FbiUrlParamsBuilder implements UrlParamsBuilder {
    private Map params;
    private String baseUrl;

    public FbiUrlParamsBuilder() {
        baseUrl = "";
        params = new HashMap();
    }

    /**
     * Casts every key and value to String, so a map holding other types throws ClassCastException;
     * maps that CollectionUtil reports as empty are skipped.
     */
    public FbiUrlParamsBuilder addEntries(final Map map) {
        if (!CollectionUtil.isMapEmpty(map)) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                params.put((String) entry.getKey(), (String) entry.getValue());
            }
        }
        return this;
    }

    public FbiUrlParamsBuilder setBaseUrl(final String s) {
        baseUrl = s;
        return this;
    }

    /**
     * Stored unguarded, so a null argument becomes a null value under this key, unlike the guarded
     * setters such as setSelectedDataRange.
     */
    public FbiUrlParamsBuilder setCartId(final String s) {
        params.put("cartId", s);
        return this;
    }

    public FbiUrlParamsBuilder setSelectedDataRange(final String s) {
        // Empty input is skipped, so an earlier value for this key stays in place instead of being
        // cleared.
        if (StringUtil.isNotEmpty(s)) {
            params.put("selectedDataRange", s);
        }
        return this;
    }

    /**
     * Unlike addEntries, this copies entries with no type cast, and a null map is ignored;
     * incoming entries replace existing keys.
     */
    public FbiUrlParamsBuilder addParams(final Map map) {
        if (map != null) {
            params.putAll(map);
        }
        return this;
    }

    public FbiUrlParamsBuilder setFeedId(final String s) {
        params.put("feedId", s);
        return this;
    }

    public FbiUrlParamsBuilder setGlobal(final boolean b) {
        params.put("isGlobal", String.valueOf(b));
        return this;
    }

    @Override
    public StringBuilder getBuilder() {
        return UrlUtil.appendParams(baseUrl, params);
    }

    @Override
    public String getUrl() {
        return this.getBuilder().toString();
    }

    @Override
    public void init(final UrlParamsBuilderProvider urlBuilderProvider, final StringBuilder urlBuilder, final Context context, final DeviceUser user, final CoupangNetwork network) {
    }

    public FbiUrlParamsBuilder setRocket(final boolean b) {
        params.put("isRocket", String.valueOf(b));
        return this;
    }

    public FbiUrlParamsBuilder setRocketFresh(final boolean b) {
        params.put("isRocketFresh", String.valueOf(b));
        return this;
    }

    public FbiUrlParamsBuilder setRocketWow(final boolean b) {
        params.put("isRocketWow", String.valueOf(b));
        return this;
    }

    public FbiUrlParamsBuilder setLastVisitedProductType(final String s) {
        // The stored key differs from the method name; any string is stored, null included.
        params.put("lastVisitedFBIProductType", s);
        return this;
    }

    public FbiUrlParamsBuilder setNextPageKey(final String s) {
        if (StringUtil.isNotEmpty(s)) {
            params.put("nextPageKey", s);
        }
        return this;
    }

    public FbiUrlParamsBuilder setPageName(final String s) {
        if (StringUtil.isNotEmpty(s)) {
            params.put("pageName", s);
        }
        return this;
    }

    public FbiUrlParamsBuilder setPriceDropSelected(final boolean b) {
        params.put("priceDropSelected", String.valueOf(b));
        return this;
    }

    public FbiUrlParamsBuilder setQuery(final String s) {
        params.put("query", s);
        return this;
    }

    public FbiUrlParamsBuilder setRemoveOos(final boolean b) {
        params.put("removeOos", String.valueOf(b));
        return this;
    }

    /**
     * Boxed overload: String.valueOf on a null Boolean stores the four-letter text null, not an
     * absent key.
     */
    public FbiUrlParamsBuilder setRemoveOos(final Boolean b) {
        params.put("removeOos", String.valueOf(b));
        return this;
    }

    public FbiUrlParamsBuilder setSelectedCategory(final String s) {
        params.put("selectedCategory", s);
        return this;
    }

    public FbiUrlParamsBuilder setSourceType(final String s) {
        if (StringUtil.isNotEmpty(s)) {
            params.put("sourceType", s);
        }
        return this;
    }

    public FbiUrlParamsBuilder setUseFreshFilter(final boolean b) {
        params.put("useFreshFilter", String.valueOf(b));
        return this;
    }
}
