/*
 * Builds the page-view schema for the keyword input page from a tracking-key map. It reads ten
 * keys: eight are strings set only when non-empty, and two, LINK_CODE and CATEGORY_ID, are parsed
 * into Long values and set only when parsing yields one. Afterwards every non-empty entry is
 * copied into the extras by tracking name, including the ten already mapped.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelKeywordInputPageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

/**
 * 검색 페이지 PageView schema builder
 */

public class TravelKeywordInputPageViewSchemaBuilder implements SchemaBuilder<TravelKeywordInputPageView> {
    public static TravelKeywordInputPageView create(Map<TrackingKey, String> data) {
        return new TravelKeywordInputPageViewSchemaBuilder().build(data);
    }

    @Override
    public TravelKeywordInputPageView build(Map<TrackingKey, String> data) {
        final TravelKeywordInputPageView.Builder builder = TravelKeywordInputPageView.newBuilder();

        // An empty map leaves the builder untouched, so the schema carries no fields and no
        // extras.
        if (CollectionUtil.isMapNotEmpty(data)) {
            final String pageName = data.get(TrackingKey.PAGE_NAME);
            final String viewType = data.get(TrackingKey.VIEW_TYPE);
            // For a LINK_CODE of "7" the schema gets linkCode 7. A value that parseLongOrNull
            // cannot turn into a Long leaves linkCode unset, but the text still appears in the
            // extras.
            final Long linkCode = NumberUtil.parseLongOrNull(data.get(TrackingKey.LINK_CODE));
            final Long categoryId = NumberUtil.parseLongOrNull(data.get(TrackingKey.CATEGORY_ID));
            // The query field comes from SEARCHKEYWORD and the channel from SEARCH_CHANNEL, so the
            // schema field names differ from the key names.
            final String query = data.get(TrackingKey.SEARCHKEYWORD);
            final String channel = data.get(TrackingKey.SEARCH_CHANNEL);
            final String searchId = data.get(TrackingKey.SEARCH_ID);
            final String searchGroupId = data.get(TrackingKey.SEARCH_GROUP_ID);
            final String q2cId = data.get(TrackingKey.TRAVEL_Q2C_ID);
            final String productType = data.get(TrackingKey.PRODUCT_TYPE);

            if (StringUtil.isNotEmpty(pageName)) {
                builder.setPageName(pageName);
            }

            if (StringUtil.isNotEmpty(viewType)) {
                builder.setViewType(viewType);
            }

            if (linkCode != null) {
                builder.setLinkCode(linkCode);
            }

            if (categoryId != null) {
                builder.setCategoryId(categoryId);
            }

            if (StringUtil.isNotEmpty(query)) {
                builder.setQuery(query);
            }

            if (StringUtil.isNotEmpty(channel)) {
                builder.setChannel(channel);
            }

            if (StringUtil.isNotEmpty(searchId)) {
                builder.setSearchId(searchId);
            }

            if (StringUtil.isNotEmpty(searchGroupId)) {
                builder.setSearchGroupId(searchGroupId);
            }

            if (StringUtil.isNotEmpty(q2cId)) {
                builder.setQ2cId(q2cId);
            }

            if (StringUtil.isNotEmpty(productType)) {
                builder.setProductType(productType);
            }

            // Runs last and over the whole map, so keys with no typed field here are still logged
            // through putExtra under their tracking name.
            for (TrackingKey trackingKey : data.keySet()) {
                final String value = data.get(trackingKey);
                if (StringUtil.isNotEmpty(value)) {
                    final String label = trackingKey.trackingName();
                    builder.putExtra(label, value);
                }
            }
        }

        return builder.build();
    }
}
