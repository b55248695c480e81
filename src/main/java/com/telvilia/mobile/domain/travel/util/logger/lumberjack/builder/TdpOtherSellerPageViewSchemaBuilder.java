/*
 * Maps a tracking parameter map onto a TdpOtherSellerPageView record. buildFromMap makes a new
 * builder instance per call and delegates to build. build reads eight known keys (package, vendor
 * item, start and end date and time, product type and search id) into typed fields as plain
 * strings. It then mirrors every non-empty entry into extras by trackingName. Date and time values
 * pass through as given; no format is checked or converted here.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TdpOtherSellerPageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TdpOtherSellerPageViewSchemaBuilder implements SchemaBuilder<TdpOtherSellerPageView> {
    public static TdpOtherSellerPageView buildFromMap(final Map params) {
        return new TdpOtherSellerPageViewSchemaBuilder().build(params);
    }

    /**
     * Every key must be a TrackingKey and every value a String, otherwise the casts throw
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public TdpOtherSellerPageView build(final Map params) {
        final TdpOtherSellerPageView.Builder builder = TdpOtherSellerPageView.newBuilder();

        // Failing the map check skips all copying, so the result carries no fields and no extras.
        if (CollectionUtil.isMapNotEmpty(params)) {
            final String vendorItemPackageId = (String) params.get(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID);
            final String vendorItemId = (String) params.get(TrackingKey.VENDOR_ITEM_ID);
            final String startDate = (String) params.get(TrackingKey.START_DATE);
            final String endDate = (String) params.get(TrackingKey.END_DATE);
            final String startTime = (String) params.get(TrackingKey.START_TIME);
            final String endTime = (String) params.get(TrackingKey.END_TIME);
            final String productType = (String) params.get(TrackingKey.PRODUCT_TYPE);
            final String searchId = (String) params.get(TrackingKey.SEARCH_ID);

            // Each setter runs only when its value passes the non-empty check, leaving missing
            // keys unset in the schema.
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

            // This loop also repeats the typed fields into extras; for example a START_DATE of "x"
            // appears both in startDate and in extras under START_DATE's trackingName.
            for (final TrackingKey key : (Set<TrackingKey>) params.keySet()) {
                final String value = (String) params.get(key);
                if (StringUtil.isNotEmpty(value)) {
                    builder.putExtra(key.trackingName(), value);
                }
            }
        }

        return builder.build();
    }
}
