/*
 * Builds a query string holding a single filter parameter for seller requests. buildUrl and
 * buildQuery both return the text from buildFilterQuery. That method joins four key:value pairs
 * with | and ends with an @VENDOR marker. Callers set vendorId and outboundShippingPlaceId before
 * building.
 */
package com.telvilia.mobile.domain.seller.url;

import com.telvilia.mobile.common.network.url.UrlUtils;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ScpUrlParamsBuilder extends UrlParamsBuilder {
    private String filterKey;
    private String sortKey;
    private String vendorId;
    private String outboundShippingPlaceId;

    @Override
    public String buildUrl() {
        return buildQuery().toString();
    }

    @Override
    public StringBuilder buildQuery() {
        StringBuilder query = new StringBuilder();
        query.append(buildFilterQuery());
        return query;
    }

    public void setOutboundShippingPlaceId(String outboundShippingPlaceId) {
        this.outboundShippingPlaceId = outboundShippingPlaceId;
    }

    private String buildFilterQuery() {
        // Each value is URL-encoded, and a null result becomes empty, so unset fields still keep
        // their keys. With only vendorId 77 set, and assuming encoding leaves 77 as is, the text
        // is ?filter=FILTER_KEY:|SORT_KEY:|VENDOR_ID:77|OUTBOUND_SHIPPING_PLACE_ID:|@VENDOR.
        return "?filter=FILTER_KEY:" + StringUtil.nullToEmpty(UrlUtils.encode(filterKey))
                + "|SORT_KEY:" + StringUtil.nullToEmpty(UrlUtils.encode(sortKey))
                + "|VENDOR_ID:" + StringUtil.nullToEmpty(UrlUtils.encode(vendorId))
                + "|OUTBOUND_SHIPPING_PLACE_ID:" + StringUtil.nullToEmpty(UrlUtils.encode(outboundShippingPlaceId))
                + "|@VENDOR";
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }


}
