/*
 * Collects the inputs for cart requests in one mutable builder and hands out small payload objects
 * for each request. Callers add ids and parameters through the add methods and set the sort keys
 * and total order price. They then call a get or build method. Many payloads wrap this object's
 * own list or set instead of a copy, so later adds or removals also show in a payload that was
 * already built. The checked cart item set is shared by several payloads and is changed in place
 * by buildCheckItemPayload. Planned delivery date params are split at pddRequestSize into a
 * leading part and the remainder.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.cart.dto.SortKey;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RequestParams implements VO {
    public static class AddCartPayload implements VO {
        public long productId;
        public long itemId;
        public long vendorItemId;

        public AddCartPayload(long productId, long itemId, long vendorItemId) {
            this.productId = productId;
            this.itemId = itemId;
            this.vendorItemId = vendorItemId;
        }
    }

    public static class BuyLaterPopupLandingPayload implements VO {
        @NonNull public Set<Long> selectedCartItemIds;
        @Nullable public String pageContext;

        public BuyLaterPopupLandingPayload(@NonNull Set<Long> selectedCartItemIds, @Nullable String pageContext) {
            this.selectedCartItemIds = selectedCartItemIds;
            this.pageContext = pageContext;
        }
    }

    public static class DeleteCartBuyLaterPopupItemPayload implements VO {
        public String groupKey;
        public Set<Long> cartItemIds;
        public int buyLaterCount;

        public DeleteCartBuyLaterPopupItemPayload(String groupKey, Set<Long> cartItemIds, int buyLaterCount) {
            this.groupKey = groupKey;
            this.cartItemIds = cartItemIds;
            this.buyLaterCount = buyLaterCount;
        }
    }

    public static class LoadNextPagePayload implements VO {
        @Nullable String pageContext;

        public LoadNextPagePayload(@Nullable String pageContext) {
            this.pageContext = pageContext;
        }
    }

    /**
     * Pairs the total order price with the benefit list it wraps; size counts only the list
     * entries.
     */
    public static class BenefitRequestPayload implements VO {
        private long totalOrderPriceValue;
        @NonNull
        private List<BenefitParam> cartBenefitParamList;

        BenefitRequestPayload(long totalOrderPriceValue, @NonNull List<BenefitParam> cartBenefitParamList) {
            this.totalOrderPriceValue = totalOrderPriceValue;
            this.cartBenefitParamList = cartBenefitParamList;
        }

        public int size() {
            return cartBenefitParamList.size();
        }
    }

    /**
     * Keeps the given set itself, so getCartItemIdList returns the very set passed in, whether
     * that set is live or immutable.
     */
    public static class CartItemsPayload implements VO {
        @NonNull private Set<Long> cartItemIdList;

        CartItemsPayload(@NonNull Set<Long> cartItemIdList) {
            this.cartItemIdList = cartItemIdList;
        }

        @NonNull
        public Set<Long> getCartItemIdList() {
            return cartItemIdList;
        }

        public int size() {
            return cartItemIdList.size();
        }
    }

    public static class CartPagePayload implements VO {
        @Nullable private List<SortKey> sortKeys;

        CartPagePayload(@Nullable List<SortKey> sortKeys) {
            this.sortKeys = sortKeys;
        }

        /**
         * A null sort key list counts as 0, the same as an empty one.
         */
        public int size() {
            return sortKeys == null ? 0 : sortKeys.size();
        }
    }

    public static class PddRequestPayload implements VO {
        @NonNull
        private List<PddRequestParam> plannedDeliveryDateList;

        PddRequestPayload(@NonNull List<PddRequestParam> plannedDeliveryDateList) {
            this.plannedDeliveryDateList = plannedDeliveryDateList;
        }

        public int size() {
            return plannedDeliveryDateList.size();
        }
    }

    public static class RestockStatePayload implements VO {
        @NonNull
        private List<RestockStateParam> cartRestockStateList;

        RestockStatePayload(@NonNull List<RestockStateParam> cartRestockStateList) {
            this.cartRestockStateList = cartRestockStateList;
        }

        public int size() { return cartRestockStateList.size(); }
    }

    /**
     * The fields are final, so an item and vendor item id pair cannot change once it is built.
     */
    public static class RestockStateParam implements VO {
        public final long itemId;
        public final long vendorItemId;

        RestockStateParam(long itemId, long vendorItemId) {
            this.itemId = itemId;
            this.vendorItemId = vendorItemId;
        }
    }

    public static class CheckItemPayload implements VO {
        @NonNull
        private Set<Long> selectedCartItemIdList;

        CheckItemPayload(@NonNull Set<Long> selectedCartItemIdList) {
            this.selectedCartItemIdList = selectedCartItemIdList;
        }

        public int size() {
            return selectedCartItemIdList.size();
        }
    }

    public static class SubstituteStatePayload implements VO {
        @NonNull
        private Set<Long> itemIdList;

        SubstituteStatePayload(@NonNull Set<Long> itemIdList) {
            this.itemIdList = itemIdList;
        }

        public int size() {
            return itemIdList.size();
        }
    }

    /**
     * The constructor sets only the vendor item id, quantity and vendor id; cartItemId and
     * bundleId keep their defaults of 0 and null.
     */
    static class PddRequestParam implements VO {
        long vendorItemId;
        long cartItemId;
        int quantity;
        String bundleId;
        @Nullable String vendorId;

        PddRequestParam(long vendorItemId, int quantity, @Nullable String vendorId) {
            this.vendorItemId = vendorItemId;
            this.quantity = quantity;
            this.vendorId = vendorId;
        }
    }

    static class BenefitParam implements VO {
        long vendorItemId;
        int quantity;
        long totalSalePrice;
        long totalFinalPrice;

        BenefitParam(long vendorItemId, int quantity, long totalSalePrice, long totalFinalPrice) {
            this.vendorItemId = vendorItemId;
            this.quantity = quantity;
            this.totalSalePrice = totalSalePrice;
            this.totalFinalPrice = totalFinalPrice;
        }
    }

    /**
     * Split point for planned delivery date params: entries before this index go to
     * getPddRequestPayloadInTTI, and the rest go to getPddRequestPayloadOutOfTTI.
     */
    private int pddRequestSize;
    @NonNull
    private final List<PddRequestParam> plannedDeliveryDateList = new ArrayList<>();
    @NonNull
    private final List<BenefitParam> cartBenefitParamList = new ArrayList<>();
    @NonNull
    private final List<RestockStateParam> cartRestockStateList = new ArrayList<>();

    /**
     * The id sets drop duplicates, so adding an id twice has no effect, while the param lists keep
     * every add, duplicates included.
     */
    @NonNull
    private final Set<Long> substituteItemIdSet = new HashSet<>();
    @NonNull
    private final Set<Long> checkedCartItemIdSet = new HashSet<>();
    @NonNull
    private final Set<Long> checkedVendorItemIdSet = new HashSet<>();
    @NonNull
    private final Set<Long> allCartItemIdSet = new HashSet<>();
    /**
     * Stored by reference from setSortKeys and may stay null, which CartPagePayload reports as
     * size 0.
     */
    @Nullable
    private List<SortKey> sortKeys;
    private long totalOrderPriceValue;

    public RequestParams() {
        // Defaults the split point to 4, so a list of up to four planned delivery date params goes
        // wholly to the first payload.
        this.pddRequestSize = 4;
    }

    public RequestParams(int pddRequestSize) {
        this.pddRequestSize = pddRequestSize;
    }

    public void addAllCartItemIdParam(long cartItemId) {
        allCartItemIdSet.add(cartItemId);
    }

    public void addBenefitParam(long vendorItemId, int quantity, long totalSalePrice, long totalFinalPrice) {
        this.cartBenefitParamList.add(new BenefitParam(vendorItemId, quantity, totalSalePrice, totalFinalPrice));
    }

    public void addCheckedItem(long cartItemId) {
        checkedCartItemIdSet.add(cartItemId);
    }

    public void addPddParam(long vendorItemId, int quantity, @Nullable String vendorId) {
        this.plannedDeliveryDateList.add(new PddRequestParam(vendorItemId, quantity, vendorId));
    }

    public void addRestockStateParam(long itemId, long vendorItemId) {
        cartRestockStateList.add(new RestockStateParam(itemId, vendorItemId));
    }

    public void addSubstituteStateParam(long itemId) {
        substituteItemIdSet.add(itemId);
    }

    public void addVendorItemId(long vendorItemId) {
        checkedVendorItemIdSet.add(vendorItemId);
    }

    /**
     * Adds or removes one id in the shared checked set, then wraps that same set. For example,
     * with {1, 2}, calling (3, true) gives size 3. Calling (1, false) next leaves {2, 3}, and the
     * earlier payload also reports 2 because both wrap one set. Removing an absent id changes
     * nothing.
     */
    @NonNull
    public CheckItemPayload buildCheckItemPayload(long cartItemId, boolean checked) {
        if (checked) {
            checkedCartItemIdSet.add(cartItemId);
        } else {
            checkedCartItemIdSet.remove(cartItemId);
        }

        return new CheckItemPayload(checkedCartItemIdSet);
    }

    @NonNull
    public CheckItemPayload getAllCheckItemPayload(boolean isAllSelected) {
        // Leaves checkedCartItemIdSet untouched: true wraps allCartItemIdSet, and false wraps a
        // new empty set that no later call changes.
        return isAllSelected ? new CheckItemPayload(allCartItemIdSet) :
                new CheckItemPayload(new HashSet<>());
    }

    @NonNull
    public BenefitRequestPayload getBenefitRequestPayload() {
        // Sends the price last set through setTotalOrderPriceValue, or 0 if it was never set,
        // together with the live benefit list.
        return new BenefitRequestPayload(totalOrderPriceValue, cartBenefitParamList);
    }

    @NonNull
    public CartPagePayload getCartPagePayload() {
        return new CartPagePayload(sortKeys);
    }

    @NonNull
    public Set<Long> getCheckedCartItemIdSet() {
        // Returns the live set, so changes made through it also change what buildCheckItemPayload
        // and getCheckedItemsPayload send.
        return checkedCartItemIdSet;
    }

    @NonNull
    public CartItemsPayload getCheckedItemsPayload() {
        // Wraps the live checked set, the same one that buildCheckItemPayload changes.
        return new CartItemsPayload(checkedCartItemIdSet);
    }

    @NonNull
    public Set<Long> getCheckedVendorItemIdSet() {
        return checkedVendorItemIdSet;
    }

    @NonNull
    public CartItemsPayload getDeleteSingleItemsPayload(final long cartItemId) {
        // Collections.singleton gives an immutable one-element set that is separate from the
        // checked set, so deleting an item this way leaves the selection held here unchanged.
        final Set<Long> set = Collections.singleton(cartItemId);
        return new CartItemsPayload(set);
    }

    // TTI용
    @NonNull
    public PddRequestPayload getPddRequestPayloadInTTI() {
        // Takes the first pddRequestSize entries as a subList view, or the whole list when it is
        // no longer than that. For example, a size of 4 with 6 params gives indices 0 to 3, and
        // with 3 params gives all 3.
        List<PddRequestParam> pddRequestParamList = plannedDeliveryDateList.size() > pddRequestSize
                ? plannedDeliveryDateList.subList(0, pddRequestSize) : plannedDeliveryDateList;

        return new PddRequestPayload(pddRequestParamList);
    }

    @NonNull
    public PddRequestPayload getPddRequestPayloadOutOfTTI() {
        // Takes the entries from index pddRequestSize onward, or a new empty list when there are
        // no more than pddRequestSize. For example, a size of 4 with 6 params gives indices 4 and
        // 5, and with exactly 4 gives none. A subList view stays backed by
        // plannedDeliveryDateList, so adding to that list afterwards invalidates the view.
        List<PddRequestParam> pddRequestParamList = plannedDeliveryDateList.size() > pddRequestSize
                ? plannedDeliveryDateList.subList(pddRequestSize, plannedDeliveryDateList.size()) : new ArrayList<>();
        return new PddRequestPayload(pddRequestParamList);
    }

    @NonNull
    public RestockStateParam getRestockStateParam(long itemId, long vendorItemId) {
        return new RestockStateParam(itemId, vendorItemId);
    }

    @NonNull
    public RestockStatePayload getRestockStatePayload() {
        // Wraps the live restock list, so params added later also appear in this payload.
        return new RestockStatePayload(cartRestockStateList);
    }

    @NonNull
    public SubstituteStatePayload getSubstituteStatePayload() {
        // Wraps the live substitute id set, so ids added through addSubstituteStateParam after
        // this call are included.
        return new SubstituteStatePayload(substituteItemIdSet);
    }

    public void setSortKeys(@Nullable List<SortKey> sortKeys) {
        this.sortKeys = sortKeys;
    }

    public void setTotalOrderPriceValue(long totalOrderPriceValue) {
        this.totalOrderPriceValue = totalOrderPriceValue;
    }
}
