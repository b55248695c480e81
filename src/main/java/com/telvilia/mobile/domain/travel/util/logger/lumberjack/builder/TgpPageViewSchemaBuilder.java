/*
 * Builds a TgpPageView record from a tracking parameter map. buildFromMap creates a new builder
 * instance and calls build. build copies page name, channel and link code into typed fields when
 * non-empty, then mirrors every non-empty entry into extras keyed by trackingName.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TgpPageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TgpPageViewSchemaBuilder implements SchemaBuilder<TgpPageView> {
    public static TgpPageView buildFromMap(final Map params) {
        return new TgpPageViewSchemaBuilder().build(params);
    }

    /**
     * The unchecked casts assume TrackingKey keys and String values; any other type throws
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public TgpPageView build(final Map params) {
        final TgpPageView.Builder builder = TgpPageView.newBuilder();

        // An empty map gives a record with no fields set.
        if (CollectionUtil.isMapNotEmpty(params)) {
            final String pageName = (String) params.get(TrackingKey.PAGE_NAME);
            final String linkCode = (String) params.get(TrackingKey.LINK_CODE);
            // The channel field comes from SEARCH_CHANNEL.
            final String channel = (String) params.get(TrackingKey.SEARCH_CHANNEL);

            if (StringUtil.isNotEmpty(pageName)) {
                builder.setPageName(pageName);
            }
            if (StringUtil.isNotEmpty(channel)) {
                builder.setChannel(channel);
            }
            if (StringUtil.isNotEmpty(linkCode)) {
                builder.setLinkCode(linkCode);
            }

            // The extras loop keeps entries with no typed field in this schema, and it repeats the
            // typed ones.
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
