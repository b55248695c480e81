/*
 * Builds a TgpKeywordInputClickElement record from a tracking parameter map. buildFromMap creates
 * a new builder instance and calls build. build copies seven keys (page name, channel, link code,
 * area, feature, product type and keyword) into typed fields, each only when non-empty. It then
 * mirrors every non-empty entry into extras by trackingName.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TgpKeywordInputClickElement;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TgpKeywordInputClickElementSchemaBuilder implements SchemaBuilder<TgpKeywordInputClickElement> {
    public static TgpKeywordInputClickElement buildFromMap(final Map params) {
        return new TgpKeywordInputClickElementSchemaBuilder().build(params);
    }

    /**
     * Keys must be TrackingKey and values String, otherwise ClassCastException is thrown while
     * reading.
     */
    @SuppressWarnings("unchecked")
    @Override
    public TgpKeywordInputClickElement build(final Map params) {
        final TgpKeywordInputClickElement.Builder builder = TgpKeywordInputClickElement.newBuilder();

        // A failed map check yields a record with no fields or extras set.
        if (CollectionUtil.isMapNotEmpty(params)) {
            final String pageName = (String) params.get(TrackingKey.PAGE_NAME);
            // SEARCH_CHANNEL supplies channel, and TRAVEL_KEYWORD supplies keyword.
            final String channel = (String) params.get(TrackingKey.SEARCH_CHANNEL);
            final String linkCode = (String) params.get(TrackingKey.LINK_CODE);
            final String area = (String) params.get(TrackingKey.AREA);
            final String feature = (String) params.get(TrackingKey.FEATURE);
            final String productType = (String) params.get(TrackingKey.PRODUCT_TYPE);
            final String keyword = (String) params.get(TrackingKey.TRAVEL_KEYWORD);

            // Empty or missing values leave their fields unset rather than set to an empty string.
            if (StringUtil.isNotEmpty(pageName)) {
                builder.setPageName(pageName);
            }
            if (StringUtil.isNotEmpty(channel)) {
                builder.setChannel(channel);
            }
            if (StringUtil.isNotEmpty(linkCode)) {
                builder.setLinkCode(linkCode);
            }
            if (StringUtil.isNotEmpty(area)) {
                builder.setArea(area);
            }
            if (StringUtil.isNotEmpty(feature)) {
                builder.setFeature(feature);
            }
            if (StringUtil.isNotEmpty(productType)) {
                builder.setProductType(productType);
            }
            if (StringUtil.isNotEmpty(keyword)) {
                builder.setKeyword(keyword);
            }

            // The loop repeats typed values under their trackingName, so a TRAVEL_KEYWORD of "k"
            // is stored both as keyword and as an extra.
            for (final TrackingKey key : (Set<TrackingKey>) params.keySet()) {
                final String value = (String) params.get(key);
                if (StringUtil.isNotEmpty(value)) {
                    builder.putExtra(key.trackingName(), value);
                }
            }
        }

        return builder.build();
    }
}
