/*
 * Maps tracking values into a TgpSearchWizardClickElement record. Seven keys, from page name to
 * keyword, become typed text fields when they are non-empty. Then every non-empty entry in the
 * map, those seven included, is also added as an extra under its key's trackingName. buildFromMap
 * is a static shortcut that builds through a new instance, and the class has no fields.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TgpSearchWizardClickElement;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TgpSearchWizardClickElementSchemaBuilder implements SchemaBuilder<TgpSearchWizardClickElement> {
    public static TgpSearchWizardClickElement buildFromMap(Map map) {
        return new TgpSearchWizardClickElementSchemaBuilder().build(map);
    }

    @Override
    public TgpSearchWizardClickElement build(Map map) {
        TgpSearchWizardClickElement.Builder builder = TgpSearchWizardClickElement.newBuilder();
        // An empty map skips all lookups, and the result carries no fields.
        if (CollectionUtil.isMapNotEmpty(map)) {
            String pageName = (String) map.get(TrackingKey.PAGE_NAME);
            String channel = (String) map.get(TrackingKey.SEARCH_CHANNEL);
            String linkCode = (String) map.get(TrackingKey.LINK_CODE);
            String feature = (String) map.get(TrackingKey.FEATURE);
            String area = (String) map.get(TrackingKey.AREA);
            String productType = (String) map.get(TrackingKey.PRODUCT_TYPE);
            String keyword = (String) map.get(TrackingKey.TRAVEL_KEYWORD);

            if (StringUtil.isNotEmpty(pageName)) builder.setPageName(pageName);
            if (StringUtil.isNotEmpty(channel)) builder.setChannel(channel);
            if (StringUtil.isNotEmpty(linkCode)) builder.setLinkCode(linkCode);
            if (StringUtil.isNotEmpty(feature)) builder.setFeature(feature);
            if (StringUtil.isNotEmpty(area)) builder.setArea(area);
            if (StringUtil.isNotEmpty(productType)) builder.setProductType(productType);
            if (StringUtil.isNotEmpty(keyword)) builder.setKeyword(keyword);
            // The cast to Set<TrackingKey> is unchecked, so a key of another type fails with
            // ClassCastException only when the loop assigns it. Every value must likewise be a
            // String, or the String cast below throws.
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
