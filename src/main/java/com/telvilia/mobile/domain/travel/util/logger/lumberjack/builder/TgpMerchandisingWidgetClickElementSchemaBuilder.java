/*
 * Fills a TgpMerchandisingWidgetClickElement record from a tracking parameter map. buildFromMap
 * makes a new builder instance and delegates to build. build copies page name, channel, link code,
 * banner type and banner link as strings. It converts SECTION_INDEX to a Long for the index field,
 * then mirrors every non-empty entry into extras by trackingName.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TgpMerchandisingWidgetClickElement;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TgpMerchandisingWidgetClickElementSchemaBuilder implements SchemaBuilder<TgpMerchandisingWidgetClickElement> {
    public static TgpMerchandisingWidgetClickElement buildFromMap(final Map params) {
        return new TgpMerchandisingWidgetClickElementSchemaBuilder().build(params);
    }

    /**
     * Keys must be TrackingKey and values String, or the casts throw ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public TgpMerchandisingWidgetClickElement build(final Map params) {
        final TgpMerchandisingWidgetClickElement.Builder builder = TgpMerchandisingWidgetClickElement.newBuilder();

        // Failing the map check returns a record with no fields set.
        if (CollectionUtil.isMapNotEmpty(params)) {
            final String pageName = (String) params.get(TrackingKey.PAGE_NAME);
            final String channel = (String) params.get(TrackingKey.SEARCH_CHANNEL);
            final String linkCode = (String) params.get(TrackingKey.LINK_CODE);
            final String bannerType = (String) params.get(TrackingKey.TRAVEL_BANNER_TYPE);
            final String bannerLink = (String) params.get(TrackingKey.TRAVEL_BANNER_LINK);
            // The index field is read from SECTION_INDEX and stays text until it is set below.
            final String index = (String) params.get(TrackingKey.SECTION_INDEX);

            if (StringUtil.isNotEmpty(pageName)) {
                builder.setPageName(pageName);
            }
            if (StringUtil.isNotEmpty(channel)) {
                builder.setChannel(channel);
            }
            if (StringUtil.isNotEmpty(linkCode)) {
                builder.setLinkCode(linkCode);
            }
            if (StringUtil.isNotEmpty(bannerType)) {
                builder.setBannerType(bannerType);
            }
            if (StringUtil.isNotEmpty(bannerLink)) {
                builder.setBannerLink(bannerLink);
            }
            // Long.valueOf turns "3" into 3L, but non-numeric text such as "3a" makes it throw
            // NumberFormatException and ends the build.
            if (StringUtil.isNotEmpty(index)) {
                builder.setIndex(Long.valueOf(index));
            }

            // SECTION_INDEX is also kept here as its raw text, next to the numeric index field.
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
