/*
 * Builds a TravelClickDirectPurchase schema from a tracking-key map. build reads eighteen keys up
 * front and copies each one that is present into its matching typed field. It then mirrors every
 * non-empty entry into the extras under its tracking name. The create helper gives each call a new
 * builder, and the class holds no fields, so nothing is shared between calls.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import android.text.TextUtils;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelClickDirectPurchase;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class TravelClickDirectPurchaseSchemaBuilder implements SchemaBuilder<TravelClickDirectPurchase> {

    public static TravelClickDirectPurchase create(Map<TrackingKey, String> data) {
        return new TravelClickDirectPurchaseSchemaBuilder().build(data);
    }

    @Override
    public TravelClickDirectPurchase build(Map<TrackingKey, String> data) {
        final TravelClickDirectPurchase.Builder builder = TravelClickDirectPurchase.newBuilder();

        // Unlike the other builders, this one returns early on an empty map. The result is the
        // same as theirs: a schema with no typed fields and no extras.
        if (CollectionUtil.isMapEmpty(data)) {
            return builder.build();
        }

        // Each lookup may return null for an absent key. The string fields below are set only when
        // StringUtil.isNotEmpty accepts them, so absent and empty values both leave the field
        // unset.
        final String pageName = data.get(TrackingKey.PAGE_NAME);
        final String query = data.get(TrackingKey.SEARCHKEYWORD);
        final String searchId = data.get(TrackingKey.SEARCH_ID);
        final String searchGroupId = data.get(TrackingKey.SEARCH_GROUP_ID);
        final String coupangSrl = data.get(TrackingKey.COUPANGSRL);
        final String vendorItemPackageId = data.get(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID);
        final String trAid = data.get(TrackingKey.TR_AID);
        final String trCid = data.get(TrackingKey.TR_CID);
        final String productId = data.get(TrackingKey.TRAVEL_PRODUCT_ID);
        final String productType = data.get(TrackingKey.PRODUCT_TYPE);
        final String vendorItemId = data.get(TrackingKey.TRAVEL_VENDOR_ITEM_ID);
        final String channel = data.get(TrackingKey.SEARCH_CHANNEL);
        final String sourceType = data.get(TrackingKey.SOURCE_TYPE);
        final String subSourceType = data.get(TrackingKey.SUB_SOURCE_TYPE);
        final String omsPageId = data.get(TrackingKey.OMS_PAGE_ID);
        // QUANTITY and RANK are the only numeric fields here. They are set only when
        // parseLongOrNull gives a non-null Long; for example, a RANK of "3" becomes 3. The
        // original text still lands in the extras either way.
        final Long quantity = NumberUtil.parseLongOrNull(data.get(TrackingKey.QUANTITY));
        final Long rank = NumberUtil.parseLongOrNull(data.get(TrackingKey.RANK));
        final String itemId = data.get(TrackingKey.ITEM_ID);

        if (quantity != null) {
            builder.setQuantity(quantity);
        }

        if (rank != null) {
            builder.setRank(rank);
        }

        if (StringUtil.isNotEmpty(omsPageId)) {
            builder.setOmsPageId(omsPageId);
        }

        if (StringUtil.isNotEmpty(sourceType)) {
            builder.setSourceType(sourceType);
        }

        if (StringUtil.isNotEmpty(subSourceType)) {
            builder.setSubSourceType(subSourceType);
        }

        if (StringUtil.isNotEmpty(channel)) {
            builder.setChannel(channel);
        }

        if (StringUtil.isNotEmpty(pageName)) {
            builder.setPageName(pageName);
        }

        if (StringUtil.isNotEmpty(query)) {
            builder.setQuery(query);
        }

        if (StringUtil.isNotEmpty(searchId)) {
            builder.setSearchId(searchId);
        }

        if (StringUtil.isNotEmpty(searchGroupId)) {
            builder.setSearchGroupId(searchGroupId);
        }

        if (StringUtil.isNotEmpty(coupangSrl)) {
            builder.setCoupangSrl(coupangSrl);
        }

        if (StringUtil.isNotEmpty(productType)) {
            builder.setProductType(productType);
        }

        if (StringUtil.isNotEmpty(productId)) {
            builder.setProductId(productId);
        }

        if (StringUtil.isNotEmpty(trAid)) {
            builder.setTrAid(trAid);
        }

        if (StringUtil.isNotEmpty(trCid)) {
            builder.setTrCid(trCid);
        }

        if (StringUtil.isNotEmpty(vendorItemPackageId)) {
            builder.setVendorItemPackageId(vendorItemPackageId);
        }


        if (StringUtil.isNotEmpty(vendorItemId)) {
            builder.setVendorItemId(vendorItemId);
        }

        if (!TextUtils.isEmpty(vendorItemId)) {
            builder.setVendorItemId(vendorItemId);
        }

        // TextUtils.isEmpty is true for null or a zero-length string, so itemId is set only when
        // ITEM_ID holds at least one character. It stays a String here, unlike the Long itemId in
        // the promotion list builder.
        if (!TextUtils.isEmpty(itemId)) {
            builder.setItemId(itemId);
        }

        // Runs after the typed fields and over the whole map. Every key read above is therefore
        // also sent as an extra, along with any key this method never reads. The label comes from
        // trackingName(), not from the enum constant itself.
        for (TrackingKey trackingKey : data.keySet()) {
            final String value = data.get(trackingKey);
            if (StringUtil.isNotEmpty(value)) {
                final String label = trackingKey.trackingName();
                builder.putExtra(label, value);
            }
        }

        return builder.build();
    }
}
