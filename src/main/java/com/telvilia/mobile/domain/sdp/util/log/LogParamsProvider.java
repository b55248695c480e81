/*
 * Builds the key/value maps attached to tracking logs for the detail screen. `create` does two
 * things once. It looks up the `SdpModel` for the instance id. It fills a base map from the
 * `InitParams` and three fixed resource strings. Each `buildParams` call copies that base map,
 * adds values read from the model at call time, and then adds extra keys chosen by the `LogKey`.
 * Both maps are `NonNullMap` instances, so null values are dropped, and a later put overwrites an
 * earlier one for the same key.
 */
package com.telvilia.mobile.domain.sdp.util.log;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class LogParamsProvider {
    /**
     * Looked up once at construction. `fillParams` reads its fields on every build, so logged
     * values reflect the model's state when the log is built, not when the provider was created.
     */
    private SdpModel sdpModel;
    /**
     * Base values shared by every log. Only `initParamMap` writes to it, and `buildParams` copies
     * it, so keys added for one log never reach later logs.
     */
    private NonNullMap paramMap = new NonNullMap();

    private LogParamsProvider(InitParams initParams) {
        // Must be set before any `buildParams` call, because `fillParams` dereferences `sdpModel`
        // without a null check.
        sdpModel = InstanceManager.getModel(initParams.instanceId);
        initParamMap(initParams);
    }

    public static LogParamsProvider create(InitParams initParams) {
        return new LogParamsProvider(initParams);
    }

    public Map<TrackingKey, String> buildParams(@NonNull LogKey logKey) {
        // Copying leaves `paramMap` unchanged. A key set in `fillParams`, such as `TYPE` for
        // `GIFT_CARD_PAGE`, replaces the base value only in this returned map.
        NonNullMap map = new NonNullMap(paramMap);
        fillParams(logKey, map);
        return map;
    }

    private void initParamMap(final InitParams initParams) {
        paramMap.putNonNull(TrackingKey.PRODUCT_ID, initParams.productId);
        paramMap.putNonNull(TrackingKey.SEARCHKEYWORD, initParams.searchKeyword);
        paramMap.putNonNull(TrackingKey.CATEGORY_ID, initParams.categoryId);
        paramMap.putNonNull(TrackingKey.SEARCH_ID, initParams.searchId);
        paramMap.putNonNull(TrackingKey.CAMPAIGN_ID, initParams.campaignId);
        paramMap.putNonNull(TrackingKey.ITEM_PRODUCT_ID, initParams.itemProductId);
        paramMap.putNonNull(TrackingKey.RANK, initParams.rank);
        paramMap.putNonNull(TrackingKey.FILTER_KEY, initParams.searchFilterKey);
        paramMap.putNonNull(TrackingKey.SOURCE_TYPE, initParams.sourceType);
        paramMap.putNonNull(TrackingKey.VENDOR_ITEM_PACKAGE_ID, initParams.vendorItemPackageId);
        // `contributionCode` is optional. The ternary passes null when it is absent, so
        // `putNonNull` skips the key instead of calling `getPath` on null.
        paramMap.putNonNull(TrackingKey.WISELOG_PARAM, initParams.contributionCode == null ? null : initParams.contributionCode.getPath());
        paramMap.putNonNull(TrackingKey.CDP_ENTRY_TYPE, initParams.cdpEntryType);
        // These three are fixed resource strings, the same for every log from this provider.
        paramMap.putNonNull(TrackingKey.PAGE, SdpUtil.getString(R.string.sdp));
        paramMap.putNonNull(TrackingKey.TYPE, SdpUtil.getString(R.string.brand_type));
        paramMap.putNonNull(TrackingKey.CATEGORY, SdpUtil.getString(R.string.redwood));
    }

    private void fillParams(@NonNull LogKey logKey, NonNullMap params) {
        // The view and label strings come from the `LogKey`'s resource ids, so each key decides
        // how its event is named.
        params.putNonNull(TrackingKey.VIEW, SdpUtil.getString(logKey.getViewResId()));
        params.putNonNull(TrackingKey.LOG_LABEL, SdpUtil.getString(logKey.getLabelResId()));
        params.putNonNull(TrackingKey.PDP_STYLE, sdpModel.pageStyle.getStyleName());
        params.putNonNull(TrackingKey.INVALID, sdpModel.invalid ? "true" : "false");
        // The literal `INVALID_VID` is logged as an empty string. An empty string is non-null, so
        // the key is still stored.
        params.putNonNull(TrackingKey.VENDOR_ITEM_ID, "INVALID_VID".equals(sdpModel.selectedVendorItemId) ? "" : sdpModel.selectedVendorItemId);
        params.putNonNull(TrackingKey.ITEM_ID, sdpModel.getSelectedVendorItem().getItemId());

        params.putNonNull(TrackingKey.SDP_VISIT_KEY, sdpModel.getTrackMeta().sdpVisitKey);

        // Only the listed keys add extra values. Any other `LogKey` leaves the map with just the
        // base and common entries.
        switch (logKey) {
            case SHIPPING_FEE_TOGGLE: {
                params.putNonNull(TrackingKey.IS_COLLAPSED, String.valueOf(!sdpModel.isShippingFeeCollapsed()));
                // Delivery type is optional. Without this check, `toString` would throw on null.
                if (sdpModel.getSelectedVendorItem().getDeliveryType() != null) {
                    params.putNonNull(TrackingKey.DELIVERY_TYPE, sdpModel.getSelectedVendorItem().getDeliveryType().toString());
                }
                break;
            }
            case SHIPPING_FEE: {
                if (sdpModel.getSelectedVendorItem().getDeliveryType() != null) {
                    params.putNonNull(TrackingKey.DELIVERY_TYPE, sdpModel.getSelectedVendorItem().getDeliveryType().toString());
                }
                break;
            }
            case VFP_BANNER: {
                params.putNonNull(TrackingKey.PROMOTION_IDS, sdpModel.title);
                params.putNonNull(TrackingKey.DISPLAYED_PROMOTION_IDS, sdpModel.label);
                break;
            }
            case SELLER_LINK_IMPRESSION: {
                String vendorId = sdpModel.getSelectedVendorItem().getVendorId();
                // The vendor id is added only when non-empty, so an empty string is omitted here
                // even though `putNonNull` would accept it.
                if (StringUtil.isNotEmpty(vendorId)) {
                    params.putNonNull(TrackingKey.VENDOR_ID, vendorId);
                }
                break;
            }
            case BUYBOX_WINNER_DIALOG: {
                // When non-empty, this replaces the `VENDOR_ITEM_ID` value put earlier in this
                // same call.
                String vendorItemId = sdpModel.getSelectedVendorItem().getVendorItemId();
                if (StringUtil.isNotEmpty(vendorItemId)) {
                    params.putNonNull(TrackingKey.VENDOR_ITEM_ID, vendorItemId);
                }

                // The model's own `vendorItemId` is logged under a separate key, so this log
                // carries both ids.
                String originalVendorItemId = sdpModel.vendorItemId;
                if (StringUtil.isNotEmpty(originalVendorItemId)) {
                    params.putNonNull(TrackingKey.ORIGINAL_VENDOR_ITEM_ID, originalVendorItemId);
                }
                break;
            }
            case HANDLEBAR: {
                // With no config, the method returns here. The map already holds the base and
                // common values, so the log still has them, but without `ACTION` or `SCHEME`.
                if (sdpModel.config == null) {
                    return;
                }
                params.putNonNull(TrackingKey.ACTION, sdpModel.config.getBottomButton().action);
                if (StringUtil.isNotEmpty(sdpModel.config.getBottomButton().scheme)) {
                    params.putNonNull(TrackingKey.SCHEME, Uri.parse(sdpModel.config.getBottomButton().scheme).getHost());
                }
                break;
            }
            case GIFT_CARD_PAGE: {
                // A null or empty source type is logged as `others`.
                params.putNonNull(TrackingKey.GC_SDP_VISIT_FROM, StringUtil.defaultIfEmpty(sdpModel.initParams.sourceType, "others"));
                params.putNonNull(TrackingKey.GC_VENDORITEM_ID, sdpModel.initParams.vendorItemId);
                // Replaces the base `TYPE` value for this log only.
                params.putNonNull(TrackingKey.TYPE, SdpUtil.getString(R.string.gift_card_detail));
                params.putNonNull(TrackingKey.GC_SDP_ID, sdpModel.getTrackMeta().sdpVisitKey);
                params.putNonNull(TrackingKey.SHARE_CHANNEL, sdpModel.initParams.shareChannel);
                break;
            }
            case FLEXIBLE_PRODUCT: {
                params.putNonNull(TrackingKey.CLICK_ITEM_ID, sdpModel.initParams.itemId);
                params.putNonNull(TrackingKey.CLICK_VENDOR_ITEM_ID, sdpModel.initParams.vendorItemId);
                params.putNonNull(TrackingKey.CATEGORY_ID, sdpModel.initParams.categoryId);
                params.putNonNull(TrackingKey.PROMOTION_ID, sdpModel.initParams.promotionId);
                params.putNonNull(TrackingKey.SHARE_CHANNEL, sdpModel.initParams.shareChannel);
                break;
            }
        }
    }

    /**
     * A `HashMap` that ignores null values. `put` is routed to `putNonNull`, so callers using the
     * returned map through the plain `Map` interface get the same rule.
     */
    private static class NonNullMap extends HashMap<TrackingKey, String> {

        public NonNullMap() {
            super();
        }

        public NonNullMap(@NonNull NonNullMap map) {
            super(map);
        }

        // null values are never stored
        @Override
        public String put(TrackingKey key, String value) {
            return putNonNull(key, value);
        }

        public String putNonNull(@NonNull TrackingKey key, String value) {
            // A null value leaves any existing entry for the key untouched and returns null,
            // whether or not an entry existed.
            if (value == null) {
                return null;
            }
            return super.put(key, value);
        }
    }
}
