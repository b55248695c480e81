/*
 * Builds a DdpPageView log record from a tracking-key map. It sets four typed fields, one of them
 * a rank parsed to Long, and then mirrors every non-empty entry into the extras keyed by its
 * tracking name. The static create delegates to a new instance.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.DdpPageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class DdpPageViewSchemaBuilder implements SchemaBuilder<DdpPageView> {
    @Override
    public DdpPageView build(Map<TrackingKey, String> param) {
        DdpPageView.Builder builder = DdpPageView.newBuilder();
        if (CollectionUtil.isNotEmpty(param)) {
            String coupangSrl = param.get(TrackingKey.COUPANGSRL);
            String searchKeyword = param.get(TrackingKey.SEARCHKEYWORD);
            // The rank field is skipped whenever NumberUtil.toLong returns null. Its raw text can
            // still reach the extras through the loop below.
            Long rank = NumberUtil.toLong(param.get(TrackingKey.RANK));
            String searchId = param.get(TrackingKey.SEARCH_ID);

            if (StringUtil.isNotEmpty(coupangSrl)) {
                builder.setCoupangSrl(coupangSrl);
            }
            if (StringUtil.isNotEmpty(searchKeyword)) {
                builder.setSearchKeyword(searchKeyword);
            }
            if (rank != null) {
                builder.setRank(rank);
            }
            if (StringUtil.isNotEmpty(searchId)) {
                builder.setSearchId(searchId);
            }

            // Extras take each entry whose value passes StringUtil.isNotEmpty, including the four
            // keys already set as fields above.
            for (TrackingKey trackingKey : param.keySet()) {
                String valueString = param.get(trackingKey);
                if (StringUtil.isNotEmpty(valueString)) {
                    builder.putExtra(trackingKey.trackingName(), valueString);
                }
            }
        }

        return builder.build();
    }

    public static DdpPageView create(Map<TrackingKey, String> param) {
        return new DdpPageViewSchemaBuilder().build(param);
    }
}
