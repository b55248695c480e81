/*
 * Collects additional badges for cart items, along with items that carry partial updates, and lets
 * a later instance be folded into an existing one. Badges live in two nested string-keyed maps:
 * item id to badge type to badge, and bundle id to item id to badge type to badge. Numeric item
 * ids become keys through String.valueOf. Lookups use the bundle map when a non-empty bundle id is
 * given and the item map otherwise. update brings in another instance's three maps, either merging
 * inner maps or replacing them whole, depending on that instance's mergeMap flag.
 * updateProductItem rewrites price and benefit fields of a stored item in place.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartAdditionalInfo implements DTO {
    @NonNull
    private Map<String, Map<String, CartAdditionalBadgeItem>> itemActivityBadgeMap;
    @NonNull
    private Map<String, Map<String, Map<String, CartAdditionalBadgeItem>>> bundleActivityBadgeMap;
    /**
     * Read from the incoming instance in update, not from the receiver; it defaults to false and
     * this class has no setter for it.
     */
    private boolean mergeMap = false;
    @NonNull
    private Map<String, CartProductItem> partialUpdateProductItemMap;
    /**
     * update leaves this map, both badge counts and updateCartItemList untouched; only their
     * setters change them.
     */
    @Nullable
    private Map<String, LegoPieceVO<?>> layoutMap;
    private long availableBadgeItemCount;
    private long appliedBadgeItemCount;
    @Nullable
    private List<CartProductItem> updateCartItemList;

    /**
     * All three maps start empty on a new instance, so lookups and merges can call get and put on
     * them directly.
     */
    public CartAdditionalInfo() {
        itemActivityBadgeMap = new HashMap<>();
        bundleActivityBadgeMap = new HashMap<>();
        partialUpdateProductItemMap = new HashMap<>();
    }

    /**
     * For each item id: an id missing from source receives the incoming inner map itself, so both
     * instances then share that map object. An id already present gets putAll, which overwrites
     * matching badge types and keeps the rest. Example: source {"42": {C: w}} merged with {"42":
     * {A: z}} becomes {"42": {C: w, A: z}}.
     */
    private void mergeBadgeMap(
            @NonNull Map<String, Map<String, CartAdditionalBadgeItem>> source,
            @NonNull Map<String, Map<String, CartAdditionalBadgeItem>> additionalItemActivityBadgeMap
    ) {
        for (Map.Entry<String, Map<String, CartAdditionalBadgeItem>> itemIdActivityBadgeMapEntry : additionalItemActivityBadgeMap.entrySet()) {
            String itemId = itemIdActivityBadgeMapEntry.getKey();
            Map<String, CartAdditionalBadgeItem> itemActivityBadgeMap = itemIdActivityBadgeMapEntry.getValue();
            Map<String, CartAdditionalBadgeItem> activityBadgeMap = source.get(itemId);
            if (activityBadgeMap == null) {
                source.put(itemId, itemActivityBadgeMap);
            } else {
                activityBadgeMap.putAll(itemActivityBadgeMap);
            }
        }
    }

    /**
     * Works the same way one level deeper: a new bundle id takes the incoming item map as it is,
     * and an existing one is merged item by item through mergeBadgeMap, so badges stored under
     * other items or types survive.
     */
    private void mergeBundleBadgeMap(
            @NonNull Map<String, Map<String, Map<String, CartAdditionalBadgeItem>>> source,
            @NonNull Map<String, Map<String, Map<String, CartAdditionalBadgeItem>>> additionalItemActivityBadgeMap
    ) {
        for (Map.Entry<String, Map<String, Map<String, CartAdditionalBadgeItem>>> bundleIdBundleActivityBadgeMapEntry : additionalItemActivityBadgeMap.entrySet()) {
            String bundleId = bundleIdBundleActivityBadgeMapEntry.getKey();
            Map<String, Map<String, CartAdditionalBadgeItem>> itemActivityBadgeMap = bundleIdBundleActivityBadgeMapEntry.getValue();
            Map<String, Map<String, CartAdditionalBadgeItem>> itemActivityBadgeMapExisting = source.get(bundleId);
            if (itemActivityBadgeMapExisting == null) {
                source.put(bundleId, itemActivityBadgeMap);
            } else {
                mergeBadgeMap(itemActivityBadgeMapExisting, itemActivityBadgeMap);
            }
        }
    }

    private void mergePartialUpdateProductItem(
            @NonNull Map<String, CartProductItem> source,
            @NonNull Map<String, CartProductItem> partialUpdateProductItemMap
    ) {
        // Has the same effect as putAll: an incoming entry replaces any stored item under the same
        // key, so both branches of update treat this map alike.
        for (Map.Entry<String, CartProductItem> cartProductItemEntry : partialUpdateProductItemMap.entrySet()) {
            source.put(cartProductItemEntry.getKey(), cartProductItemEntry.getValue());
        }
    }

    /**
     * A null or empty bundle id means a plain item. For example, (42, "", key) reads
     * itemActivityBadgeMap["42"][key], while (42, "b1", key) reads only
     * bundleActivityBadgeMap["b1"]["42"][key] and never falls back to the item map.
     */
    public @Nullable CartAdditionalBadgeItem getCouponBadgeItem(long itemId, @Nullable String bundleId, @NonNull String couponBadgeKey) {
        if (bundleId != null && !bundleId.isEmpty()) {
            return getBundleAdditionalBadgeItem(itemId, bundleId, couponBadgeKey);
        } else {
            return getAdditionalBadgeItem(itemId, couponBadgeKey);
        }
    }

    /**
     * Returns null when either the item id or the badge type has no entry.
     */
    public @Nullable CartAdditionalBadgeItem getAdditionalBadgeItem(long itemId, @NonNull String activityBadgeType) {
        Map<String, CartAdditionalBadgeItem> activityBadgeMap = itemActivityBadgeMap.get(String.valueOf(itemId));
        if (activityBadgeMap != null) {
            return activityBadgeMap.get(activityBadgeType);
        }

        return null;
    }

    public @Nullable CartAdditionalBadgeItem getBundleAdditionalBadgeItem(long itemId, String bundleId, @NonNull String activityBadgeType) {
        Map<String, Map<String, CartAdditionalBadgeItem>> bundleItemActivityBadgeMap = bundleActivityBadgeMap.get(bundleId);
        if (bundleItemActivityBadgeMap != null) {
            Map<String, CartAdditionalBadgeItem> activityBadgeMap = bundleItemActivityBadgeMap.get(String.valueOf(itemId));
            if (activityBadgeMap != null) {
                return activityBadgeMap.get(activityBadgeType);
            }
        }

        return null;
    }

    /**
     * With mergeMap false, incoming inner maps replace stored ones per key: a stored {"42": {C:
     * w}} and an incoming {"42": {A: z}} leave only A under "42". With mergeMap true, C survives
     * next to A.
     */
    public void update(@NonNull CartAdditionalInfo source) {
        if (source.isMergeMap()) {
            mergeBadgeMap(itemActivityBadgeMap, source.getItemActivityBadgeMap());
            mergeBundleBadgeMap(bundleActivityBadgeMap, source.getBundleActivityBadgeMap());
            mergePartialUpdateProductItem(partialUpdateProductItemMap, source.getPartialUpdateProductItemMap());
        } else {
            itemActivityBadgeMap.putAll(source.getItemActivityBadgeMap());
            bundleActivityBadgeMap.putAll(source.getBundleActivityBadgeMap());
            partialUpdateProductItemMap.putAll(source.getPartialUpdateProductItemMap());
        }
    }

    @NonNull
    @VisibleForTesting
    public Map<String, Map<String, CartAdditionalBadgeItem>> getItemActivityBadgeMap() {
        return itemActivityBadgeMap;
    }

    @NonNull
    public Map<String, Map<String, Map<String, CartAdditionalBadgeItem>>> getBundleActivityBadgeMap() {
        return bundleActivityBadgeMap;
    }

    public boolean isMergeMap() {
        return mergeMap;
    }

    @NonNull
    public Map<String, CartProductItem> getPartialUpdateProductItemMap() {
        return partialUpdateProductItemMap;
    }

    /**
     * The same map takes both vendor item ids and bundle ids as keys; here the vendor id is looked
     * up as its decimal string, e.g. 1001 as "1001".
     */
    @Nullable
    public CartProductItem getCartItemOnPartialItemList(long vendorItemId) {
        if (CollectionUtil.isMapEmpty(partialUpdateProductItemMap)) {
            return null;
        }
        return partialUpdateProductItemMap.get(String.valueOf(vendorItemId));
    }


    @Nullable
    public CartProductItem getCartBundleItemOnPartialList(@Nullable String bundleId) {
        if (CollectionUtil.isMapEmpty(partialUpdateProductItemMap)
                || bundleId == null || bundleId.isEmpty()) {
            return null;
        }
        return partialUpdateProductItemMap.get(bundleId);
    }

    /**
     * Only an item already stored under its vendor item id is touched; a null argument or an
     * unknown id does nothing. The stored object is modified rather than replaced, so every holder
     * of it sees the new prices, texts, cash-back, quantity, bundle items and benefit popup, while
     * fields not copied here keep their old values.
     */
    public void updateProductItem(@Nullable CartProductItem updatedItem) {
        if (updatedItem == null) return;
        if (partialUpdateProductItemMap.containsKey(String.valueOf(updatedItem.vendorItemId))) {
            CartProductItem existingItem = partialUpdateProductItemMap.get(String.valueOf(updatedItem.vendorItemId));
            // containsKey can be true for a key mapped to null, so the fetched value is checked
            // before use.
            if (existingItem == null) return;

            existingItem.setSalePriceWrapper(updatedItem.getSalePriceWrapper());
            existingItem.setTotalFinalPriceWrapper(updatedItem.getTotalFinalPriceWrapper());
            existingItem.setSalePriceStd(updatedItem.getSalePriceStd());
            existingItem.setTotalFinalPriceStd(updatedItem.getTotalFinalPriceStd());
            existingItem.setPrice(updatedItem.getPrice());
            existingItem.setOriginalPriceText(updatedItem.getOriginalPriceText());
            existingItem.setTotalOriginalPriceRichText(updatedItem.getTotalOriginalPriceRichText());
            existingItem.setTotalFinalPriceRichText(updatedItem.getTotalFinalPriceRichText());
            existingItem.setUnitPriceBelowPriceArea(updatedItem.getUnitPriceBelowPriceArea());
            existingItem.setPriceLabelRichText(updatedItem.getPriceLabelRichText());
            existingItem.setSduiPrice(updatedItem.getSduiPrice());
            existingItem.setCashReward(updatedItem.getCashReward());
            existingItem.setCashBackInfo(updatedItem.getCashBackInfo());
            existingItem.quantity = updatedItem.quantity;
            existingItem.setBundleItems(updatedItem.getBundleItems());
            existingItem.setCartBenefitPopupInfoVO(updatedItem.getCartBenefitPopupInfoVO());
        }
    }

    public long getAvailableBadgeItemCount() {
        return availableBadgeItemCount;
    }

    public long getAppliedBadgeItemCount() {
        return appliedBadgeItemCount;
    }

    @Nullable
    public Map<String, LegoPieceVO<?>> getLayoutMap() {
        return layoutMap;
    }

    public void setLayoutMap(@Nullable Map<String, LegoPieceVO<?>> layoutMap) {
        this.layoutMap = layoutMap;
    }

    @VisibleForTesting
    public void setAvailableBadgeItemCount(long availableBadgeItemCount) {
        this.availableBadgeItemCount = availableBadgeItemCount;
    }

    @Nullable
    public List<CartProductItem> getUpdateCartItemList() {
        return updateCartItemList;
    }

    @VisibleForTesting
    public void setUpdateCartItemList(@Nullable List<CartProductItem> updateCartItemList) {
        this.updateCartItemList = updateCartItemList;
    }
}
