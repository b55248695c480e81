/*
 * Builds a TlpClickPlpDeal record from a tracking map. Four of the ten values read are parsed to
 * Long through NumberUtil.parseLongOrNull before being set: the serial, category id, rank and link
 * code. The other six are set as text when non-empty. After that, every non-empty entry in the map
 * is copied, still as text, into the extras under its key's trackingName.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TlpClickPlpDeal;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TlpClickPlpDealSchemaBuilder implements SchemaBuilder<TlpClickPlpDeal> {
    public static TlpClickPlpDeal buildFromMap(Map map) {
        return new TlpClickPlpDealSchemaBuilder().build(map);
    }

    @Override
    public TlpClickPlpDeal build(Map map) {
        TlpClickPlpDeal.Builder builder = TlpClickPlpDeal.newBuilder();
        // Without this check nothing is read, and build returns a record with no fields set.
        if (CollectionUtil.isMapNotEmpty(map)) {
            String viewType = (String) map.get(TrackingKey.VIEW_TYPE);
            String coupangSrlString = (String) map.get(TrackingKey.COUPANGSRL);
            String categoryIdString = (String) map.get(TrackingKey.CATEGORY_ID);
            String rankString = (String) map.get(TrackingKey.RANK);
            String linkCodeString = (String) map.get(TrackingKey.LINK_CODE);
            String searchId = (String) map.get(TrackingKey.SEARCH_ID);
            String searchGroupId = (String) map.get(TrackingKey.SEARCH_GROUP_ID);
            String channel = (String) map.get(TrackingKey.SEARCH_CHANNEL);
            String query = (String) map.get(TrackingKey.SEARCHKEYWORD);
            String filterKey = (String) map.get(TrackingKey.FILTER_KEY);

            // Each numeric field is set only when parseLongOrNull returns non-null. A null result
            // leaves just that field unset. For example, RANK "4" gives rank 4L, while a rank that
            // parses to null is skipped and the other fields are still set.
            Long coupangSrl = NumberUtil.parseLongOrNull(coupangSrlString);
            Long categoryId = NumberUtil.parseLongOrNull(categoryIdString);
            Long rank = NumberUtil.parseLongOrNull(rankString);
            Long linkCode = NumberUtil.parseLongOrNull(linkCodeString);

            if (StringUtil.isNotEmpty(viewType)) builder.setViewType(viewType);
            if (coupangSrl != null) builder.setCoupangSrl(coupangSrl);
            if (categoryId != null) builder.setCategoryId(categoryId);
            if (rank != null) builder.setRank(rank);
            if (linkCode != null) builder.setLinkCode(linkCode);
            if (StringUtil.isNotEmpty(searchId)) builder.setSearchId(searchId);
            if (StringUtil.isNotEmpty(searchGroupId)) builder.setSearchGroupId(searchGroupId);
            if (StringUtil.isNotEmpty(channel)) builder.setChannel(channel);
            if (StringUtil.isNotEmpty(query)) builder.setQuery(query);
            if (StringUtil.isNotEmpty(filterKey)) {
                builder.setFilterKey(filterKey);
            }
            // The extras keep the raw strings, so a RANK of "4" is logged as 4L in the rank field
            // and as "4" in the extras.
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
