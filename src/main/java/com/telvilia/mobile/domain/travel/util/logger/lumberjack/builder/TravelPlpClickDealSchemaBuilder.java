/*
 * Builds the TravelPlpClickDeal schema from a tracking-key map. One string is copied into two id
 * fields, and three numeric keys are parsed into Long fields. SEARCH_ID is copied when non-empty,
 * and every non-empty entry is then added to the extras.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelPlpClickDeal;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

/**
 * PLP 상품 중 딜을 클릭하는 경우 로그 빌더
 */

public class TravelPlpClickDealSchemaBuilder implements SchemaBuilder<TravelPlpClickDeal> {

    public static TravelPlpClickDeal create(Map<TrackingKey, String> data) {
        return new TravelPlpClickDealSchemaBuilder().build(data);
    }

    @Override
    public TravelPlpClickDeal build(Map<TrackingKey, String> data) {
        final TravelPlpClickDeal.Builder builder = TravelPlpClickDeal.newBuilder();

        if (CollectionUtil.isMapNotEmpty(data)) {
            final String coupangSrl = data.get(TrackingKey.COUPANGSRL);
            // CATEGORY_ID, RANK and LINK_CODE are each set only when parseLongOrNull returns a
            // value; with a RANK of "2" the schema rank becomes 2.
            final Long categoryId = NumberUtil.parseLongOrNull(data.get(TrackingKey.CATEGORY_ID));
            final Long rank = NumberUtil.parseLongOrNull(data.get(TrackingKey.RANK));
            final Long linkCode = NumberUtil.parseLongOrNull(data.get(TrackingKey.LINK_CODE));
            final String searchId = data.get(TrackingKey.SEARCH_ID);

            // A single input string goes to two setters, so both fields are set or neither is.
            // TRAVEL_VENDOR_ITEM_PACKAGE_ID is not read here, though it would still reach the
            // extras if present.
            if(StringUtil.isNotEmpty(coupangSrl)) {
                builder.setCoupangSrl(coupangSrl);
                builder.setVendorItemPackageId(coupangSrl);
            }

            if(categoryId != null) {
                builder.setCategoryId(categoryId);
            }

            if(rank != null) {
                builder.setRank(rank);
            }

            if(linkCode != null) {
                builder.setLinkCode(linkCode);
            }

            if(StringUtil.isNotEmpty(searchId)) {
                builder.setSearchId(searchId);
            }

            // The extras mirror the whole map, so the string copied into two fields above appears
            // once more here under its own tracking name.
            for (TrackingKey trackingKey : data.keySet()) {
                final String value = data.get(trackingKey);
                if (StringUtil.isNotEmpty(value)) {
                    final String label = trackingKey.trackingName();
                    builder.putExtra(label, value);
                }
            }
        }

        return builder.build();
    }
}
