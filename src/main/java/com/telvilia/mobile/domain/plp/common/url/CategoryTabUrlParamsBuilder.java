/*
 * Builds a URL from a category id and a parameter map through UrlUtil.buildUrl. Both fields start
 * non-null, as an empty id and an empty HashMap.
 */
package com.telvilia.mobile.domain.plp.common.url;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

public class CategoryTabUrlParamsBuilder extends UrlParamsBuilder {
    @NonNull
    private String categoryId = "";
    @NonNull
    private Map<String, String> params = new HashMap<>();

    public StringBuilder buildUrlBuilder() {
        return UrlUtil.buildUrl(categoryId, params);
    }

    @Override
    public String build() {
        // Returns the text of the builder from buildUrlBuilder, so callers who need to append more
        // can call buildUrlBuilder directly.
        return buildUrlBuilder().toString();
    }
}
