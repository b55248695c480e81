/*
 * Builds a TravelRentalcarPageView event from tracking-key parameters. It copies page name,
 * pick-up and drop-off date and hour, filter key and item id into typed fields, then copies every
 * non-empty value into extras under its trackingName(). It reads the same keys as the click-deal
 * builder except the vendor item list and package id. Empty values and unparsable ids leave their
 * fields unset.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelRentalcarPageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class TravelRentalcarPageViewSchemaBuilder implements SchemaBuilder<TravelRentalcarPageView> {

    public static TravelRentalcarPageView fromMap(Map<TrackingKey, String> params) {
        return new TravelRentalcarPageViewSchemaBuilder().build(params);
    }

    @Override
    public TravelRentalcarPageView build(Map<TrackingKey, String> params) {
        TravelRentalcarPageView.Builder builder = TravelRentalcarPageView.builder();

        // When this check fails, no field or extra is set and an empty event is built.
        if (CollectionUtil.isMapNotEmpty(params)) {
            final String pageName = params.get(TrackingKey.PAGE_NAME);
            final String pickupDate = params.get(TrackingKey.PICK_UP_DATE);
            final String pickupHour = params.get(TrackingKey.PICK_UP_TIME);
            final String returnDate = params.get(TrackingKey.DROP_OFF_DATE);
            final String returnHour = params.get(TrackingKey.DROP_OFF_TIME);
            final String filterKey = params.get(TrackingKey.FILTER_KEY);
            // ITEM_ID must parse as a long to reach setItemId. "12" becomes 12L, while "12a" gives
            // null and the field is skipped.
            final Long itemId = NumberUtil.parseLongOrNull(params.get(TrackingKey.ITEM_ID));

            if (StringUtil.isNotEmpty(pageName)) {
                builder.setPageName(pageName);
            }
            if (StringUtil.isNotEmpty(pickupDate)) {
                builder.setPickUpDate(pickupDate);
            }
            if (StringUtil.isNotEmpty(pickupHour)) {
                builder.setPickUpHour(pickupHour);
            }
            if (StringUtil.isNotEmpty(returnDate)) {
                builder.setDropOffDate(returnDate);
            }
            if (StringUtil.isNotEmpty(returnHour)) {
                builder.setDropOffHour(returnHour);
            }
            if (StringUtil.isNotEmpty(filterKey)) {
                builder.setFilterKey(filterKey);
            }
            if (itemId != null) {
                builder.setItemId(itemId);
            }

            // This pass repeats the typed keys in extras, so each one is stored twice: once typed
            // and once as its raw string.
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
