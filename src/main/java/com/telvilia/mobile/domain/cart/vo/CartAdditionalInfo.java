/*
 * Holds coupon badge data for cart items, keyed first by item id as a decimal string and then by
 * courtesy vendor-item id, with a second table that puts a bundle id level in front of those two
 * keys. Lookups walk the levels and return null as soon as one is missing. update folds a newer
 * response into this instance, and getCartItemOnUpdatedList finds a refreshed cart item by vendor
 * item and bundle.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartAdditionalInfo implements DTO {
    @NonNull
    private Map<String, Map<String, CartAdditionalBadgeItem>> itemActivityBadgeMap = new HashMap<>();
    @NonNull
    private Map<String, Map<String, Map<String, CartAdditionalBadgeItem>>> bundleActivityBadgeMap = new HashMap<>();
    private long availableBadgeItemCount;
    private long appliedBadgeItemCount;
    @Nullable
    private String couponEligibleCouponId;
    @Nullable
    private String couponEligibleViIds;
    @Nullable
    private List<CartProductItem> updateCartItemList;

    @NonNull
    private Map<String, Map<String, CartAdditionalBadgeItem>> getItemActivityBadgeMap() {
        return itemActivityBadgeMap;
    }

    @Nullable
    public CartAdditionalBadgeItem getAdditionalBadgeItem(final long itemId, @NonNull String courtesyViId) {
        // Keys are decimal strings, so item 1234 is looked up as "1234".
        String itemIdStrKey = String.valueOf(itemId);
        Map<String, CartAdditionalBadgeItem> courtesyMap = itemActivityBadgeMap.get(itemIdStrKey);
        if (courtesyMap != null) {
            return courtesyMap.get(courtesyViId);
        }
        return null;
    }

    public long getAppliedBadgeItemCount() {
        return appliedBadgeItemCount;
    }

    public long getAvailableBadgeItemCount() {
        return availableBadgeItemCount;
    }

    @NonNull
    public Map<String, Map<String, Map<String, CartAdditionalBadgeItem>>> getBundleActivityBadgeMap() {
        return bundleActivityBadgeMap;
    }

    @Nullable
    public CartAdditionalBadgeItem getBundleAdditionalBadgeItem(final long itemId,
                                                                String bundleId,
                                                                @NonNull String courtesyViId) {
        // Bundle id picks the outer table, then the item id string, then the courtesy id: bundle
        // "B1", item 7, courtesy "V9" reads bundleActivityBadgeMap["B1"]["7"]["V9"].
        Map<String, Map<String, CartAdditionalBadgeItem>> bundleMap = bundleActivityBadgeMap.get(bundleId);
        if (bundleMap != null) {
            String itemIdStrKey = String.valueOf(itemId);
            Map<String, CartAdditionalBadgeItem> courtesyMap = bundleMap.get(itemIdStrKey);
            if (courtesyMap != null) {
                return courtesyMap.get(courtesyViId);
            }
        }
        return null;
    }

    @Nullable
    public CartProductItem getCartItemOnUpdatedList(final long vendorItemId, @Nullable String bundleId) {
        // Returns null when CollectionUtil.isEmpty reports no updated items.
        if (CollectionUtil.isEmpty(updateCartItemList)) {
            return null;
        }
        // Linear scan; the first item matching both vendor item id and bundle id, compared with
        // StringUtil.isEqual, is returned.
        for (CartProductItem updatedProductItem : updateCartItemList) {
            if (updatedProductItem.vendorItemId == vendorItemId && StringUtil.isEqual(updatedProductItem.bundleId, bundleId)) {
                return updatedProductItem;
            }
        }
        return null;
    }

    @Nullable
    public String getCouponEligibleCouponId() {
        return couponEligibleCouponId;
    }

    @Nullable
    public String getCouponEligibleViIds() {
        return couponEligibleViIds;
    }

    @Nullable
    public List<CartProductItem> getUpdateCartItemList() {
        return updateCartItemList;
    }

    public void update(@NonNull CartAdditionalInfo newCartAdditionalBadgeInfo) {
        // putAll replaces whole inner maps: if the newer info has item "7", every courtesy entry
        // this instance held for "7" is dropped, while items absent from the newer info stay.
        itemActivityBadgeMap.putAll(newCartAdditionalBadgeInfo.getItemActivityBadgeMap());
        bundleActivityBadgeMap.putAll(newCartAdditionalBadgeInfo.getBundleActivityBadgeMap());

        // Coupon fields are overwritten even when the newer values are null; the badge counts and
        // updateCartItemList keep their old values.
        couponEligibleCouponId = newCartAdditionalBadgeInfo.couponEligibleCouponId;
        couponEligibleViIds = newCartAdditionalBadgeInfo.couponEligibleViIds;
    }
}
