/*
 * Builds a TdpPageView tracking record from a parameter map keyed by TrackingKey. buildFromMap
 * creates a new builder instance and calls build. build returns early on an empty map. Otherwise
 * it reads sixteen keys, copies the non-empty strings into typed fields and parses RANK into a
 * Long. Last, it mirrors all non-empty entries into extras by trackingName.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import android.text.TextUtils;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TdpPageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TdpPageViewSchemaBuilder implements SchemaBuilder<TdpPageView> {
    public static TdpPageView buildFromMap(final Map params) {
        return new TdpPageViewSchemaBuilder().build(params);
    }

    /**
     * The unchecked casts require TrackingKey keys and String values; a value of another type,
     * RANK included, throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public TdpPageView build(final Map params) {
        final TdpPageView.Builder builder = TdpPageView.newBuilder();

        // The empty case returns at once instead of wrapping the body in a check; the result is a
        // record with nothing set.
        if (CollectionUtil.isMapEmpty(params)) {
            return builder.build();
        }

        final String productId = (String) params.get(TrackingKey.TRAVEL_PRODUCT_ID);
        // The value stored as searchQuery is read from SEARCHKEYWORD; the extras loop still
        // records it under SEARCHKEYWORD's trackingName.
        final String searchQuery = (String) params.get(TrackingKey.SEARCHKEYWORD);
        // RANK arrives as text and is converted here; the rank field is set only when the parse
        // result is non-null.
        final Long rank = NumberUtil.parseLongOrNull((String) params.get(TrackingKey.RANK));
        final String searchId = (String) params.get(TrackingKey.SEARCH_ID);
        final String searchGroupId = (String) params.get(TrackingKey.SEARCH_GROUP_ID);
        final String productType = (String) params.get(TrackingKey.PRODUCT_TYPE);
        final String vendorItemPackageId = (String) params.get(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID);
        final String q2cId = (String) params.get(TrackingKey.TRAVEL_Q2C_ID);
        final String trAid = (String) params.get(TrackingKey.TR_AID);
        final String trCid = (String) params.get(TrackingKey.TR_CID);
        // SEARCH_CHANNEL supplies the channel field, and TRAVEL_VENDOR_ITEM_ID, not a plain vendor
        // item key, supplies vendorItemId.
        final String channel = (String) params.get(TrackingKey.SEARCH_CHANNEL);
        final String sourceType = (String) params.get(TrackingKey.SOURCE_TYPE);
        final String subSourceType = (String) params.get(TrackingKey.SUB_SOURCE_TYPE);
        final String omsPageId = (String) params.get(TrackingKey.OMS_PAGE_ID);
        final String vendorItemId = (String) params.get(TrackingKey.TRAVEL_VENDOR_ITEM_ID);
        final String itemId = (String) params.get(TrackingKey.ITEM_ID);

        if (StringUtil.isNotEmpty(omsPageId)) {
            builder.setOmsPageId(omsPageId);
        }
        if (StringUtil.isNotEmpty(productId)) {
            builder.setProductId(productId);
        }
        if (StringUtil.isNotEmpty(searchGroupId)) {
            builder.setSearchGroupId(searchGroupId);
        }
        if (StringUtil.isNotEmpty(searchQuery)) {
            builder.setSearchQuery(searchQuery);
        }
        if (rank != null) {
            builder.setRank(rank);
        }
        if (StringUtil.isNotEmpty(searchId)) {
            builder.setSearchId(searchId);
        }
        if (StringUtil.isNotEmpty(productType)) {
            builder.setProductType(productType);
        }
        if (StringUtil.isNotEmpty(vendorItemPackageId)) {
            builder.setVendorItemPackageId(vendorItemPackageId);
        }
        if (StringUtil.isNotEmpty(q2cId)) {
            builder.setQ2cId(q2cId);
        }
        if (StringUtil.isNotEmpty(trAid)) {
            builder.setTrAid(trAid);
        }
        if (StringUtil.isNotEmpty(trCid)) {
            builder.setTrCid(trCid);
        }
        if (StringUtil.isNotEmpty(channel)) {
            builder.setChannel(channel);
        }
        if (StringUtil.isNotEmpty(sourceType)) {
            builder.setSourceType(sourceType);
        }
        if (StringUtil.isNotEmpty(subSourceType)) {
            builder.setSubSourceType(subSourceType);
        }
        // These two fields use Android's TextUtils.isEmpty, which treats null and zero-length
        // strings as empty, so any other string is set.
        if (!TextUtils.isEmpty(vendorItemId)) {
            builder.setVendorItemId(vendorItemId);
        }
        if (!TextUtils.isEmpty(itemId)) {
            builder.setItemId(itemId);
        }

        // Every non-empty entry is copied to extras, including those already set above; RANK is
        // kept here as its original text, e.g. "3", while the rank field holds 3L.
        for (final TrackingKey key : (Set<TrackingKey>) params.keySet()) {
            final String value = (String) params.get(key);
            if (StringUtil.isNotEmpty(value)) {
                builder.putExtra(key.trackingName(), value);
            }
        }

        return builder.build();
    }
}
