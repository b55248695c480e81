/*
 * Builds a TravelRentalcarClickDeal event from tracking-key parameters. It reads a fixed set of
 * keys into typed fields, then copies every non-empty value into extras under its trackingName(),
 * including the keys it already read. A value that fails StringUtil.isNotEmpty leaves its field
 * unset rather than writing an empty value. The numeric keys go through
 * NumberUtil.parseLongOrNull. Each fromMap call uses its own builder instance.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelRentalcarClickDeal;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class TravelRentalcarClickDealSchemaBuilder implements SchemaBuilder<TravelRentalcarClickDeal> {

    public static TravelRentalcarClickDeal fromMap(Map<TrackingKey, String> params) {
        return new TravelRentalcarClickDealSchemaBuilder().build(params);
    }

    @Override
    public TravelRentalcarClickDeal build(Map<TrackingKey, String> params) {
        TravelRentalcarClickDeal.Builder builder = TravelRentalcarClickDeal.builder();

        // A map that isMapNotEmpty rejects yields an event with nothing set, not an exception.
        if (CollectionUtil.isMapNotEmpty(params)) {
            final String pageName = params.get(TrackingKey.PAGE_NAME);
            final String pickupDate = params.get(TrackingKey.PICK_UP_DATE);
            final String pickupHour = params.get(TrackingKey.PICK_UP_TIME);
            // The DROP_OFF keys are held in return-named locals but written through the drop-off
            // setters.
            final String returnDate = params.get(TrackingKey.DROP_OFF_DATE);
            final String returnHour = params.get(TrackingKey.DROP_OFF_TIME);
            final String filterKey = params.get(TrackingKey.FILTER_KEY);
            final String vendorItemIdList = params.get(TrackingKey.VENDOR_ITEM_ID_LIST);
            // COUPANGSRL is parsed as a long and stored as the vendor item package id. Text that
            // parseLongOrNull maps to null, such as "abc", leaves that field unset.
            final Long packageId = NumberUtil.parseLongOrNull(params.get(TrackingKey.COUPANGSRL));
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
            if (StringUtil.isNotEmpty(vendorItemIdList)) {
                builder.setVendorItemIds(vendorItemIdList);
            }
            if (packageId != null) {
                builder.setVendorItemPackageId(packageId);
            }
            if (itemId != null) {
                builder.setItemId(itemId);
            }

            // Raw strings go into extras even when parsing failed. With COUPANGSRL "abc", the
            // typed package id stays empty but "abc" still appears under that key's tracking name.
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
