/*
 * Turns a map of tracking keys to string values into a DdpAddToCart log record. The method reads a
 * fixed set of keys into typed fields, parsing rank and one package id to Long. It then copies
 * every non-empty entry into the record's extras as well. The static create wraps a fresh
 * instance, and no state is shared between calls.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.DdpAddToCart;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class DdpAddToCartSchemaBuilder implements SchemaBuilder<DdpAddToCart> {
    @Override
    public @NonNull
    DdpAddToCart build(Map<TrackingKey, String> param) {
        // A new builder is made on each call, so records from separate calls never share fields or
        // extras.
        DdpAddToCart.Builder builder = DdpAddToCart.newBuilder();
        // When CollectionUtil.isNotEmpty rejects the map, for example an empty one, nothing is set
        // and build returns a bare record.
        if (CollectionUtil.isNotEmpty(param)) {
            String coupangSrl = param.get(TrackingKey.COUPANGSRL);
            Long vendorItemPackageId = NumberUtil.toLong(param.get(TrackingKey.COUPANGSRL));
            String searchKeyword = param.get(TrackingKey.SEARCHKEYWORD);
            String searchId = param.get(TrackingKey.SEARCH_ID);
            // Rank is set only when NumberUtil.toLong gives a non-null Long. The string fields are
            // filtered by StringUtil.isNotEmpty instead.
            Long rank = NumberUtil.toLong(param.get(TrackingKey.RANK));
            String vendorItemIdList = param.get(TrackingKey.VENDOR_ITEM_ID_LIST);
            String cartItemIds = param.get(TrackingKey.CART_ITEM_IDS);

            if(vendorItemPackageId != null){
                builder.setVendorItemPackageId(vendorItemPackageId);
            }
            if (StringUtil.isNotEmpty(coupangSrl)) {
                builder.setCoupangSrl(coupangSrl);
            }
            if (StringUtil.isNotEmpty(searchKeyword)) {
                builder.setSearchKeyword(searchKeyword);
            }
            if (StringUtil.isNotEmpty(searchId)) {
                builder.setSearchId(searchId);
            }
            if (rank != null) {
                builder.setRank(rank);
            }
            if (StringUtil.isNotEmpty(vendorItemIdList)) {
                builder.setVendorItemIdList(vendorItemIdList);
            }
            if (StringUtil.isNotEmpty(cartItemIds)) {
                builder.setCartItemIds(cartItemIds);
            }

            // Typed fields are also repeated here as raw strings. For example, RANK "7" lands in
            // the rank field after parsing and again as "7" under RANK's tracking name.
            for (TrackingKey trackingKey : param.keySet()) {
                String valueString = param.get(trackingKey);
                if (StringUtil.isNotEmpty(valueString)) {
                    // the cart session id is sent under the key "sid"
                    builder.putExtra(trackingKey == TrackingKey.CART_SESSION_ID ? "sid" : trackingKey.trackingName(), valueString);
                }
            }
        }

        return builder.build();
    }

    /**
     * Shortcut that builds through a throwaway instance. The class has no fields, so caching an
     * instance gains nothing.
     */
    public static DdpAddToCart create(Map<TrackingKey, String> param) {
        return new DdpAddToCartSchemaBuilder().build(param);
    }
}
