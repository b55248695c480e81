/*
 * Builds a TgpRecommendationWidgetClickElement record from a tracking parameter map. buildFromMap
 * makes a new builder instance and calls build. build copies page name, channel, link code,
 * product id and product type as strings and converts RANK to a Long. It then mirrors every
 * non-empty entry into extras under each key's trackingName.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TgpRecommendationWidgetClickElement;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TgpRecommendationWidgetClickElementSchemaBuilder implements SchemaBuilder<TgpRecommendationWidgetClickElement> {
    public static TgpRecommendationWidgetClickElement buildFromMap(final Map params) {
        return new TgpRecommendationWidgetClickElementSchemaBuilder().build(params);
    }

    /**
     * Keys must be TrackingKey and values String, or the casts throw ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public TgpRecommendationWidgetClickElement build(final Map params) {
        final TgpRecommendationWidgetClickElement.Builder builder = TgpRecommendationWidgetClickElement.newBuilder();

        // When the map check fails, the method returns a record with nothing set.
        if (CollectionUtil.isMapNotEmpty(params)) {
            final String pageName = (String) params.get(TrackingKey.PAGE_NAME);
            final String channel = (String) params.get(TrackingKey.SEARCH_CHANNEL);
            final String linkCode = (String) params.get(TrackingKey.LINK_CODE);
            final String productId = (String) params.get(TrackingKey.TRAVEL_PRODUCT_ID);
            final String productType = (String) params.get(TrackingKey.PRODUCT_TYPE);
            // RANK is read as text here and converted only when it is set below.
            final String rank = (String) params.get(TrackingKey.RANK);

            if (StringUtil.isNotEmpty(pageName)) {
                builder.setPageName(pageName);
            }
            if (StringUtil.isNotEmpty(channel)) {
                builder.setChannel(channel);
            }
            if (StringUtil.isNotEmpty(linkCode)) {
                builder.setLinkCode(linkCode);
            }
            if (StringUtil.isNotEmpty(productId)) {
                builder.setProductId(productId);
            }
            if (StringUtil.isNotEmpty(productType)) {
                builder.setProductType(productType);
            }
            // Long.valueOf turns "5" into 5L, but non-numeric text makes it throw
            // NumberFormatException and ends the build.
            if (StringUtil.isNotEmpty(rank)) {
                builder.setRank(Long.valueOf(rank));
            }

            // RANK is also kept here as raw text, e.g. "5", beside the numeric rank field.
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
