/*
 * Builds a TlpPageView record from a tracking map, reading eleven keys. Link code and category id
 * go through NumberUtil.parseLongOrNull and are set only as non-null Longs. The other nine are set
 * as text when non-empty; among them are page name, query, search ids, filter key, q2c id and
 * product type. Afterwards each non-empty entry in the map, typed keys included, is copied as a
 * text extra under its trackingName.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TlpPageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TlpPageViewSchemaBuilder implements SchemaBuilder<TlpPageView> {
    public static TlpPageView buildFromMap(Map map) {
        return new TlpPageViewSchemaBuilder().build(map);
    }

    @Override
    public TlpPageView build(Map map) {
        TlpPageView.Builder builder = TlpPageView.newBuilder();
        // When the check fails, the lookups are skipped and build returns a record with no fields
        // set, not null.
        if (CollectionUtil.isMapNotEmpty(map)) {
            String pageName = (String) map.get(TrackingKey.PAGE_NAME);
            String viewType = (String) map.get(TrackingKey.VIEW_TYPE);
            String linkCodeString = (String) map.get(TrackingKey.LINK_CODE);
            String categoryIdString = (String) map.get(TrackingKey.CATEGORY_ID);
            String query = (String) map.get(TrackingKey.SEARCHKEYWORD);
            String channel = (String) map.get(TrackingKey.SEARCH_CHANNEL);
            String searchId = (String) map.get(TrackingKey.SEARCH_ID);
            String searchGroupId = (String) map.get(TrackingKey.SEARCH_GROUP_ID);
            String filterKey = (String) map.get(TrackingKey.FILTER_KEY);
            String q2cId = (String) map.get(TrackingKey.TRAVEL_Q2C_ID);
            String productType = (String) map.get(TrackingKey.PRODUCT_TYPE);

            // For example, LINK_CODE "105" becomes 105L. A null parse result leaves only that
            // field unset and does not affect the text fields.
            Long linkCode = NumberUtil.parseLongOrNull(linkCodeString);
            Long categoryId = NumberUtil.parseLongOrNull(categoryIdString);

            if (StringUtil.isNotEmpty(pageName)) builder.setPageName(pageName);
            if (StringUtil.isNotEmpty(viewType)) builder.setViewType(viewType);
            if (linkCode != null) builder.setLinkCode(linkCode);
            if (categoryId != null) builder.setCategoryId(categoryId);
            if (StringUtil.isNotEmpty(query)) builder.setQuery(query);
            if (StringUtil.isNotEmpty(channel)) builder.setChannel(channel);
            if (StringUtil.isNotEmpty(searchId)) builder.setSearchId(searchId);
            if (StringUtil.isNotEmpty(searchGroupId)) builder.setSearchGroupId(searchGroupId);
            if (StringUtil.isNotEmpty(filterKey)) {
                builder.setFilterKey(filterKey);
            }
            if (StringUtil.isNotEmpty(q2cId)) builder.setQ2cId(q2cId);
            if (StringUtil.isNotEmpty(productType)) builder.setProductType(productType);

            // This cast is unchecked, so every key must be a TrackingKey and every value a String.
            // Otherwise a ClassCastException escapes build.
            Set<TrackingKey> trackingKeySet = (Set<TrackingKey>) map.keySet();
            for (TrackingKey key : trackingKeySet) {
                String keyName = key.trackingName();
                String keyValue = (String) map.get(key);
                if (StringUtil.isNotEmpty(keyValue)) {
                    builder.putExtra(keyName, keyValue);
                }
            }
        }
        return builder.build();
    }
}
