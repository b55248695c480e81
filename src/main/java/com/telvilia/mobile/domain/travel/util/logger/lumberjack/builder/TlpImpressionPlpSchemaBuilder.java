/*
 * Converts a tracking map into a TlpImpressionPlp record with four typed fields. View type, search
 * id and search group id are set as text, and rank is parsed to Long. Every non-empty map entry is
 * then also stored as a text extra keyed by the key's trackingName.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TlpImpressionPlp;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TlpImpressionPlpSchemaBuilder implements SchemaBuilder<TlpImpressionPlp> {
    public static TlpImpressionPlp buildFromMap(Map map) {
        return new TlpImpressionPlpSchemaBuilder().build(map);
    }

    @Override
    public TlpImpressionPlp build(Map map) {
        TlpImpressionPlp.Builder builder = TlpImpressionPlp.newBuilder();
        if (CollectionUtil.isMapNotEmpty(map)) {
            String viewType = (String) map.get(TrackingKey.VIEW_TYPE);
            String rankString = (String) map.get(TrackingKey.RANK);
            String searchId = (String) map.get(TrackingKey.SEARCH_ID);
            String searchGroupId = (String) map.get(TrackingKey.SEARCH_GROUP_ID);

            // Rank is the only numeric field here, and it is set only when parseLongOrNull returns
            // non-null. So "2" becomes 2L, and a null result simply leaves rank out.
            Long rank = NumberUtil.parseLongOrNull(rankString);

            if (StringUtil.isNotEmpty(viewType)) builder.setViewType(viewType);
            if (rank != null) builder.setRank(rank);
            if (StringUtil.isNotEmpty(searchId)) builder.setSearchId(searchId);
            if (StringUtil.isNotEmpty(searchGroupId)) builder.setSearchGroupId(searchGroupId);

            // This loop still copies the raw rank text into the extras.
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
