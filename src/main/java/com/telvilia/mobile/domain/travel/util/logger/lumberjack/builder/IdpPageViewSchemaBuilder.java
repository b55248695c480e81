/*
 * Builds an IdpPageView log record, the widest schema here, from a tracking-key map. Fifteen keys
 * are read: rank is parsed to Long, and the other fourteen are copied as strings only when
 * non-empty. Every non-empty entry is then also written into the extras by tracking name. An empty
 * map returns early with an unset record, and the static create runs build on a fresh instance.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.IdpPageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class IdpPageViewSchemaBuilder implements SchemaBuilder<IdpPageView> {
    @Override
    public @NonNull
    IdpPageView build(Map<TrackingKey, String> param) {
        IdpPageView.Builder builder = IdpPageView.newBuilder();
        // The early return gives the same bare record as the guarded blocks in the sibling
        // builders. It only avoids nesting the rest of the method.
        if (CollectionUtil.isEmpty(param)) {
            return builder.build();
        }
        String productId = param.get(TrackingKey.TRAVEL_PRODUCT_ID);
        String vendorItemId = param.get(TrackingKey.TRAVEL_VENDOR_ITEM_ID);
        String rateCategoryId = param.get(TrackingKey.TRAVEL_RATE_CATEGORY_ID);
        String searchKeyword = param.get(TrackingKey.SEARCHKEYWORD);
        String searchId = param.get(TrackingKey.SEARCH_ID);
        String searchGroupId = param.get(TrackingKey.SEARCH_GROUP_ID);
        String productType = param.get(TrackingKey.PRODUCT_TYPE);
        String vendorItemPackageId = param.get(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID);
        String searchChannel = param.get(TrackingKey.SEARCH_CHANNEL);
        String trAid = param.get(TrackingKey.TR_AID);
        String trCid = param.get(TrackingKey.TR_CID);
        String sourceType = param.get(TrackingKey.SOURCE_TYPE);
        String subSourceType = param.get(TrackingKey.SUB_SOURCE_TYPE);
        String omsPageid = param.get(TrackingKey.OMS_PAGE_ID);
        // A RANK value that NumberUtil.toLong turns into null leaves rank unset. Its text still
        // goes to the extras below if it is non-empty.
        Long rank = NumberUtil.toLong(param.get(TrackingKey.RANK));

        if (rank != null) {
            builder.setRank(rank);
        }
        if (StringUtil.isNotEmpty(omsPageid)) {
            builder.setOmsPageId(omsPageid);
        }
        if (StringUtil.isNotEmpty(searchChannel)) {
            builder.setSearchChannel(searchChannel);
        }
        if (StringUtil.isNotEmpty(searchGroupId)) {
            builder.setSearchGroupId(searchGroupId);
        }
        if (StringUtil.isNotEmpty(productId)) {
            builder.setProductId(productId);
        }
        if (StringUtil.isNotEmpty(vendorItemId)) {
            builder.setVendorItemId(vendorItemId);
        }
        if (StringUtil.isNotEmpty(rateCategoryId)) {
            builder.setRateCategoryId(rateCategoryId);
        }
        if (StringUtil.isNotEmpty(searchKeyword)) {
            builder.setSearchKeyword(searchKeyword);
        }
        if (StringUtil.isNotEmpty(searchId)) {
            builder.setSearchId(searchId);
        }
        if (StringUtil.isNotEmpty(productType)) {
            builder.setProductType(productType);
        }
        if (StringUtil.isNotEmpty(vendorItemPackageId)) {
            builder.setVendorItemPackageId(vendorItemPackageId);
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

        // Both the fifteen named keys and any other key go into the extras. A key with an empty
        // value is left out of the fields and the extras alike.
        for (TrackingKey trackingKey : param.keySet()) {
            String valueString = param.get(trackingKey);
            if (StringUtil.isNotEmpty(valueString)) {
                builder.putExtra(trackingKey.trackingName(), valueString);
            }
        }

        return builder.build();
    }

    /**
     * Shortcut that builds through a throwaway instance, which holds no state.
     */
    public static IdpPageView create(Map<TrackingKey, String> param) {
        return new IdpPageViewSchemaBuilder().build(param);
    }
}
