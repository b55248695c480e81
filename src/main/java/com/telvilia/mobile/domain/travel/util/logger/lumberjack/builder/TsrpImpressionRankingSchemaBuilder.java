/*
 * Builds a TsrpImpressionRanking event from tracking-key parameters. Source type, view type,
 * search id, search group id and product type are copied as strings, and rank is parsed as a long.
 * Each goes in only when present and valid. Every non-empty input, typed or not, is then also
 * copied into extras under its trackingName().
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TsrpImpressionRanking;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class TsrpImpressionRankingSchemaBuilder implements SchemaBuilder<TsrpImpressionRanking> {

    public static TsrpImpressionRanking fromMap(Map<TrackingKey, String> params) {
        return new TsrpImpressionRankingSchemaBuilder().build(params);
    }

    @Override
    public TsrpImpressionRanking build(Map<TrackingKey, String> params) {
        TsrpImpressionRanking.Builder builder = TsrpImpressionRanking.builder();

        // With a map this check rejects, neither typed fields nor extras are set.
        if (CollectionUtil.isMapNotEmpty(params)) {
            final String viewType = params.get(TrackingKey.VIEW_TYPE);
            // Rank reaches setRank only when parseLongOrNull returns a number, for example "7" as
            // 7L. Any other text leaves it unset.
            final Long rank = NumberUtil.parseLongOrNull(params.get(TrackingKey.RANK));
            final String searchId = params.get(TrackingKey.SEARCH_ID);
            final String searchGroupId = params.get(TrackingKey.SEARCH_GROUP_ID);
            final String productType = params.get(TrackingKey.PRODUCT_TYPE);
            final String sourceType = params.get(TrackingKey.SOURCE_TYPE);

            if (StringUtil.isNotEmpty(sourceType)) {
                builder.setSourceType(sourceType);
            }
            if (StringUtil.isNotEmpty(viewType)) {
                builder.setViewType(viewType);
            }
            if (rank != null) {
                builder.setRank(rank);
            }
            if (StringUtil.isNotEmpty(searchId)) {
                builder.setSearchId(searchId);
            }
            if (StringUtil.isNotEmpty(searchGroupId)) {
                builder.setSearchGroupId(searchGroupId);
            }
            if (StringUtil.isNotEmpty(productType)) {
                builder.setProductType(productType);
            }
            // The raw rank string is kept in extras even when it failed to parse as a long.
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
