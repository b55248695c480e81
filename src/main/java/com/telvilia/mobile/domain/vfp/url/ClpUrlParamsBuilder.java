/*
 * Builds the query-string part of a request URL by packing three optional keys into one
 * pipe-delimited filter parameter. The setters only store values. buildUrlString and
 * buildParamsBuilder build the text again on every call, so the setters can run in any order
 * before them.
 */
package com.telvilia.mobile.domain.vfp.url;

import com.telvilia.mobile.common.network.url.UrlUtils;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ClpUrlParamsBuilder extends UrlParamsBuilder {
    private String filterKey;
    private String sortKey;
    private String vendorId;

    public String buildUrlString() {
        return buildParamsBuilder().toString();
    }

    public StringBuilder buildParamsBuilder() {
        StringBuilder sb = new StringBuilder();

        sb.append(buildQueryParams());

        return sb;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    private String buildQueryParams() {
        // Each value is URL-encoded, and a null result becomes empty, so every key label is always
        // present. If filterKey encodes to x and the other two give null, the result is
        // ?filter=FILTER_KEY:x|SORT_KEY:|VENDOR_ID:|@SEARCH.
        String query = "?"
                + "filter=FILTER_KEY:" + StringUtil.nullToEmpty(UrlUtils.encodedValue(filterKey)) + "|"
                + "SORT_KEY:" + StringUtil.nullToEmpty(UrlUtils.encodedValue(sortKey)) + "|"
                + "VENDOR_ID:" + StringUtil.nullToEmpty(UrlUtils.encodedValue(vendorId)) + "|"
                + "@SEARCH";
        return query;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }
}
