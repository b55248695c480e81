/*
 * Fills a TgpCategoryClickElement record from a tracking parameter map. buildFromMap makes a new
 * builder instance and calls build. build copies page name, channel, link code and target link
 * code into typed fields when non-empty. It then repeats every non-empty entry as an extra keyed
 * by trackingName.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TgpCategoryClickElement;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TgpCategoryClickElementSchemaBuilder implements SchemaBuilder<TgpCategoryClickElement> {
    public static TgpCategoryClickElement buildFromMap(final Map params) {
        return new TgpCategoryClickElementSchemaBuilder().build(params);
    }

    /**
     * Keys must be TrackingKey and values String, else a cast throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public TgpCategoryClickElement build(final Map params) {
        final TgpCategoryClickElement.Builder builder = TgpCategoryClickElement.newBuilder();

        // An empty map is not an error: the record is built with no fields set.
        if (CollectionUtil.isMapNotEmpty(params)) {
            final String pageName = (String) params.get(TrackingKey.PAGE_NAME);
            // SEARCH_CHANNEL supplies channel, and TRAVEL_TARGET_LINK_CODE supplies targetLinkCode
            // beside the plain LINK_CODE.
            final String channel = (String) params.get(TrackingKey.SEARCH_CHANNEL);
            final String linkCode = (String) params.get(TrackingKey.LINK_CODE);
            final String targetLinkCode = (String) params.get(TrackingKey.TRAVEL_TARGET_LINK_CODE);

            if (StringUtil.isNotEmpty(pageName)) {
                builder.setPageName(pageName);
            }
            if (StringUtil.isNotEmpty(channel)) {
                builder.setChannel(channel);
            }
            if (StringUtil.isNotEmpty(linkCode)) {
                builder.setLinkCode(linkCode);
            }
            if (StringUtil.isNotEmpty(targetLinkCode)) {
                builder.setTargetLinkCode(targetLinkCode);
            }

            // Typed fields are duplicated here as well, keyed by each TrackingKey's trackingName
            // rather than by the schema field name.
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
