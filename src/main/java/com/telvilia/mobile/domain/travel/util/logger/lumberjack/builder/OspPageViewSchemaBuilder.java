/*
 * Builds a TdpOptionHandlerPageView record from a tracking-key map, though the class is named for
 * a different page. Nine keys, including start and end dates and times, are copied as strings when
 * non-empty. Every non-empty entry is then also put into the extras under its tracking name. An
 * empty map gives an unset record, and the static create delegates to a new instance.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TdpOptionHandlerPageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class OspPageViewSchemaBuilder implements SchemaBuilder<TdpOptionHandlerPageView> {
    @Override
    public TdpOptionHandlerPageView build(Map<TrackingKey, String> param) {
        TdpOptionHandlerPageView.Builder builder = TdpOptionHandlerPageView.newBuilder();
        if (CollectionUtil.isNotEmpty(param)) {
            String productId = param.get(TrackingKey.TRAVEL_PRODUCT_ID);
            String vendorItemPackageId = param.get(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID);
            // This builder reads VENDOR_ITEM_ID, while the other product builders here read
            // TRAVEL_VENDOR_ITEM_ID, so the caller must fill this key.
            String vendorItemId = param.get(TrackingKey.VENDOR_ITEM_ID);
            // Dates and times are passed on as raw strings with no parsing or range check, so
            // their format is whatever the caller supplies.
            String startDate = param.get(TrackingKey.START_DATE);
            String endDate = param.get(TrackingKey.END_DATE);
            String startTime = param.get(TrackingKey.START_TIME);
            String endTime = param.get(TrackingKey.END_TIME);
            String productType = param.get(TrackingKey.PRODUCT_TYPE);
            String searchId = param.get(TrackingKey.SEARCH_ID);

            if (StringUtil.isNotEmpty(productId)) {
                builder.setProductId(productId);
            }
            if (StringUtil.isNotEmpty(vendorItemPackageId)) {
                builder.setVendorItemPackageId(vendorItemPackageId);
            }
            if (StringUtil.isNotEmpty(vendorItemId)) {
                builder.setVendorItemId(vendorItemId);
            }
            if (StringUtil.isNotEmpty(startDate)) {
                builder.setStartDate(startDate);
            }
            if (StringUtil.isNotEmpty(endDate)) {
                builder.setEndDate(endDate);
            }
            if (StringUtil.isNotEmpty(startTime)) {
                builder.setStartTime(startTime);
            }
            if (StringUtil.isNotEmpty(endTime)) {
                builder.setEndTime(endTime);
            }
            if (StringUtil.isNotEmpty(productType)) {
                builder.setProductType(productType);
            }
            if (StringUtil.isNotEmpty(searchId)) {
                builder.setSearchId(searchId);
            }

            // The nine named keys are repeated in the extras, along with any other non-empty entry
            // in the map.
            for (TrackingKey trackingKey : param.keySet()) {
                String valueString = param.get(trackingKey);
                if (StringUtil.isNotEmpty(valueString)) {
                    builder.putExtra(trackingKey.trackingName(), valueString);
                }
            }
        }
        return builder.build();
    }

    public static TdpOptionHandlerPageView create(Map<TrackingKey, String> param) {
        return new OspPageViewSchemaBuilder().build(param);
    }
}
