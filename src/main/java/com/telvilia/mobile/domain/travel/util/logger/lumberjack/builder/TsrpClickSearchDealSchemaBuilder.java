/*
 * Builds a TsrpClickSearchDeal event from tracking-key parameters. View type, query, search id,
 * search group id, channel and filter key are filled as strings, and the COUPANGSRL value and rank
 * as longs. A field is set only for a non-empty string or a successfully parsed number. Every
 * non-empty input is then copied into extras under its trackingName().
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TsrpClickSearchDeal;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class TsrpClickSearchDealSchemaBuilder implements SchemaBuilder<TsrpClickSearchDeal> {

    public static TsrpClickSearchDeal fromMap(Map<TrackingKey, String> params) {
        return new TsrpClickSearchDealSchemaBuilder().build(params);
    }

    @Override
    public TsrpClickSearchDeal build(Map<TrackingKey, String> params) {
        TsrpClickSearchDeal.Builder builder = TsrpClickSearchDeal.builder();

        // A rejected map skips all reading and builds an empty event.
        if (CollectionUtil.isMapNotEmpty(params)) {
            final String viewType = params.get(TrackingKey.VIEW_TYPE);
            // COUPANGSRL and RANK go through parseLongOrNull. A rank of "5" becomes 5L, and a
            // value that parseLongOrNull cannot turn into a number leaves its field unset.
            final Long coupangSrl = NumberUtil.parseLongOrNull(params.get(TrackingKey.COUPANGSRL));
            final Long rank = NumberUtil.parseLongOrNull(params.get(TrackingKey.RANK));
            final String tsrpSearchId = params.get(TrackingKey.SEARCH_ID);
            final String search_group_id = params.get(TrackingKey.SEARCH_GROUP_ID);
            final String channel = params.get(TrackingKey.SEARCH_CHANNEL);
            // The query text is read from SEARCHKEYWORD, while the search id comes from SEARCH_ID.
            final String query = params.get(TrackingKey.SEARCHKEYWORD);
            final String filterKey = params.get(TrackingKey.FILTER_KEY);

            if (StringUtil.isNotEmpty(viewType)) {
                builder.setViewType(viewType);
            }
            if (StringUtil.isNotEmpty(query)) {
                builder.setQuery(query);
            }
            if (StringUtil.isNotEmpty(tsrpSearchId)) {
                builder.setSearchId(tsrpSearchId);
            }
            if (coupangSrl != null) {
                builder.setCoupangSrl(coupangSrl);
            }
            if (rank != null) {
                builder.setRank(rank);
            }
            if (StringUtil.isNotEmpty(search_group_id)) {
                builder.setSearchGroupId(search_group_id);
            }
            if (StringUtil.isNotEmpty(channel)) {
                builder.setChannel(channel);
            }
            if (StringUtil.isNotEmpty(filterKey)) {
                builder.setFilterKey(filterKey);
            }

            // Extras also receive the raw strings for the two numeric keys, so an unparsable rank
            // still appears there as text.
            for (TrackingKey trackingKey : params.keySet()) {
                final String value = params.get(trackingKey);
                if (StringUtil.isNotEmpty(value)) {
                    builder.putExtra(trackingKey.trackingName(), value);
                }
            }
        }

        return builder.build();
    }

}
