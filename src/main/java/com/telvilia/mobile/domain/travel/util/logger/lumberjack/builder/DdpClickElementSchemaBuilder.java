/*
 * Builds a DdpClickElement log record from a tracking-key map. It copies three known keys into
 * typed string fields, then copies every non-empty entry into the extras under its tracking name.
 * The static create runs build on a new instance.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.DdpClickElement;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class DdpClickElementSchemaBuilder implements SchemaBuilder<DdpClickElement> {
    @Override
    public @NonNull
    DdpClickElement build(Map<TrackingKey, String> param) {
        DdpClickElement.Builder builder = DdpClickElement.newBuilder();
        // A map that CollectionUtil.isNotEmpty rejects yields a record with no fields or extras
        // set.
        if (CollectionUtil.isNotEmpty(param)) {
            String coupangSrl = param.get(TrackingKey.COUPANGSRL);
            String feature = param.get(TrackingKey.FEATURE);
            String area = param.get(TrackingKey.AREA);

            if (StringUtil.isNotEmpty(coupangSrl)) {
                builder.setCoupangSrl(coupangSrl);
            }
            if (StringUtil.isNotEmpty(feature)) {
                builder.setFeature(feature);
            }
            if (StringUtil.isNotEmpty(area)) {
                builder.setArea(area);
            }

            // Known keys appear twice, in their field and in the extras. For example, FEATURE "x"
            // with an empty AREA sets feature, skips area, and adds one extra.
            for (TrackingKey trackingKey : param.keySet()) {
                String valueString = param.get(trackingKey);
                if (StringUtil.isNotEmpty(valueString)) {
                    builder.putExtra(trackingKey.trackingName(), valueString);
                }
            }
        }

        return builder.build();
    }

    public static DdpClickElement create(Map<TrackingKey, String> param) {
        return new DdpClickElementSchemaBuilder().build(param);
    }
}
