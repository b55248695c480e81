/*
 * Builds a TravelReservation event from tracking-key parameters. It covers search, checkout,
 * reservation, product, vendor item, traffic source and page identifiers, plus a numeric rank.
 * Unlike the other builders here it returns early on an empty map instead of wrapping the work in
 * an if block, with the same result. Every identifier except rank is passed on as a string. Every
 * non-empty value, typed or not, is also written to extras.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelReservation;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class TravelReservationSchemaBuilder implements SchemaBuilder<TravelReservation> {

    public static TravelReservation fromMap(Map<TrackingKey, String> params) {
        return new TravelReservationSchemaBuilder().build(params);
    }

    @Override
    public TravelReservation build(Map<TrackingKey, String> params) {
        TravelReservation.Builder builder = TravelReservation.builder();

        // A map that CollectionUtil.isMapEmpty accepts yields an event with no fields and no
        // extras.
        if (CollectionUtil.isMapEmpty(params)) {
            return builder.build();
        }

        final String pageName          = params.get(TrackingKey.PAGE_NAME);
        final String searchId          = params.get(TrackingKey.SEARCH_ID);
        final String searchGroupId     = params.get(TrackingKey.SEARCH_GROUP_ID);
        final String checkoutId        = params.get(TrackingKey.CHECKOUT_ID);
        final String reservationId     = params.get(TrackingKey.TRAVEL_RESERVATION_ID);
        final String productId         = params.get(TrackingKey.TRAVEL_PRODUCT_ID);
        // The vendor item package id stays a string here, whereas the rental-car click deal
        // builder parses its package id as a long.
        final String vendorItemPackId  = params.get(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID);
        final String vendorItemId      = params.get(TrackingKey.TRAVEL_VENDOR_ITEM_ID);
        final String channel           = params.get(TrackingKey.SEARCH_CHANNEL);
        final String productType       = params.get(TrackingKey.PRODUCT_TYPE);
        final String trAid             = params.get(TrackingKey.TR_AID);
        final String trCid             = params.get(TrackingKey.TR_CID);
        final String sourceType        = params.get(TrackingKey.SOURCE_TYPE);
        final String subSourceType     = params.get(TrackingKey.SUB_SOURCE_TYPE);
        final String omsPageId         = params.get(TrackingKey.OMS_PAGE_ID);
        // RANK is the only numeric field. A value such as "3" becomes 3L, while a value for which
        // parseLongOrNull returns null leaves rank unset.
        final Long   rank              = NumberUtil.parseLongOrNull(params.get(TrackingKey.RANK));

        if (rank != null) {
            builder.setRank(rank);
        }
        if (StringUtil.isNotEmpty(omsPageId)) {
            builder.setOmsPageId(omsPageId);
        }
        if (StringUtil.isNotEmpty(productType)) {
            builder.setProductType(productType);
        }
        if (StringUtil.isNotEmpty(channel)) {
            builder.setChannel(channel);
        }
        // Each string field is set only when StringUtil.isNotEmpty accepts it, so an absent or
        // empty input leaves the builder's default for that field.
        if (StringUtil.isNotEmpty(pageName)) {
            builder.setPageName(pageName);
        }
        if (StringUtil.isNotEmpty(searchId)) {
            builder.setSearchId(searchId);
        }
        if (StringUtil.isNotEmpty(searchGroupId)) {
            builder.setSearchGroupId(searchGroupId);
        }
        if (StringUtil.isNotEmpty(checkoutId)) {
            builder.setCheckoutId(checkoutId);
        }
        if (StringUtil.isNotEmpty(reservationId)) {
            builder.setReservationId(reservationId);
        }
        if (StringUtil.isNotEmpty(productId)) {
            builder.setProductId(productId);
        }
        if (StringUtil.isNotEmpty(vendorItemPackId)) {
            builder.setVendorItemPackageId(vendorItemPackId);
        }
        if (StringUtil.isNotEmpty(vendorItemId)) {
            builder.setVendorItemId(vendorItemId);
        }
        if (StringUtil.isNotEmpty(trAid)) {
            builder.setTrAid(trAid);
        }
        if (StringUtil.isNotEmpty(trCid)) {
            builder.setTrCid(trCid);
        }
        if (StringUtil.isNotEmpty(sourceType)) {
            builder.setSourceType(sourceType);
        }
        if (StringUtil.isNotEmpty(subSourceType)) {
            builder.setSubSourceType(subSourceType);
        }

        // Extras receive every non-empty input, both the sixteen keys read above and any key not
        // mapped to a typed field. A rank of "x" is dropped from rank but kept here as "x".
        for (TrackingKey trackingKey : params.keySet()) {
            final String value = params.get(trackingKey);
            if (StringUtil.isNotEmpty(value)) {
                builder.putExtra(trackingKey.trackingName(), value);
            }
        }
        return builder.build();
    }
}
