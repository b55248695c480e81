/*
 * Builds a TlpCategoryLinkClick record from a map of tracking keys to text. Category id, link code
 * and product type are set as text fields when non-empty. Each non-empty entry is also copied as
 * an extra named by the key's trackingName.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TlpCategoryLinkClick;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TlpCategoryLinkClickSchemaBuilder implements SchemaBuilder<TlpCategoryLinkClick> {
    public static TlpCategoryLinkClick buildFromMap(Map map) {
        return new TlpCategoryLinkClickSchemaBuilder().build(map);
    }

    @Override
    public TlpCategoryLinkClick build(Map map) {
        TlpCategoryLinkClick.Builder builder = TlpCategoryLinkClick.newBuilder();
        if (CollectionUtil.isMapNotEmpty(map)) {
            String categoryId = (String) map.get(TrackingKey.CATEGORY_ID);
            String linkCode = (String) map.get(TrackingKey.LINK_CODE);
            String productType = (String) map.get(TrackingKey.PRODUCT_TYPE);

            // Category id and link code stay as text here, whereas the PLP deal and category
            // bridge builders parse them to Long.
            if (StringUtil.isNotEmpty(categoryId)) builder.setCategoryId(categoryId);
            if (StringUtil.isNotEmpty(linkCode)) builder.setLinkCode(linkCode);
            if (StringUtil.isNotEmpty(productType)) builder.setProductType(productType);

            // Keys already set by a typed setter are still copied here. For example, LINK_CODE
            // "77" appears both as the link code field and as an extra.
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
