/*
 * Builds a TgpGoldenTripClickElement record from a tracking parameter map. buildFromMap makes a
 * new builder instance per call and delegates to build. build sets page name, channel, link code,
 * feature and area from their keys when non-empty. It then mirrors every non-empty entry into
 * extras under each key's trackingName, so typed values appear twice in the result.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TgpGoldenTripClickElement;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TgpGoldenTripClickElementSchemaBuilder implements SchemaBuilder<TgpGoldenTripClickElement> {
    public static TgpGoldenTripClickElement buildFromMap(final Map params) {
        return new TgpGoldenTripClickElementSchemaBuilder().build(params);
    }

    /**
     * The unchecked casts assume TrackingKey keys and String values; a different type throws
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public TgpGoldenTripClickElement build(final Map params) {
        final TgpGoldenTripClickElement.Builder builder = TgpGoldenTripClickElement.newBuilder();

        // When the map check fails, all copying is skipped and a record with no fields is
        // returned.
        if (CollectionUtil.isMapNotEmpty(params)) {
            final String pageName = (String) params.get(TrackingKey.PAGE_NAME);
            // The channel field comes from SEARCH_CHANNEL.
            final String channel = (String) params.get(TrackingKey.SEARCH_CHANNEL);
            final String linkCode = (String) params.get(TrackingKey.LINK_CODE);
            final String feature = (String) params.get(TrackingKey.FEATURE);
            final String area = (String) params.get(TrackingKey.AREA);

            if (StringUtil.isNotEmpty(pageName)) {
                builder.setPageName(pageName);
            }
            if (StringUtil.isNotEmpty(channel)) {
                builder.setChannel(channel);
            }
            if (StringUtil.isNotEmpty(linkCode)) {
                builder.setLinkCode(linkCode);
            }
            if (StringUtil.isNotEmpty(feature)) {
                builder.setFeature(feature);
            }
            if (StringUtil.isNotEmpty(area)) {
                builder.setArea(area);
            }

            // Any non-empty entry is added here, including keys that have no typed field in this
            // schema.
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
