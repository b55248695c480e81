/*
 * Gathers per-item cart request data (delivery-date lookups, coupon and benefit parameters,
 * restock and substitute ids, extra item info) through add, remove and reset calls, plus order
 * totals set through setters, then turns that state into request payload objects on demand. The
 * nested payload classes are value objects with private fields and few or no getters. Several
 * payloads add the "WOW_NUDGE" section id when the caller passes exceptNudge, and two of them add
 * it only while CartWowNudgeUtil reports the nudge inactive. Totals are read when a coupon payload
 * is built, so setters must run first. The PDD, restock, substitute and coupon payloads hold this
 * object's own collections, so later edits here show up in payloads already built.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.util.CartWowNudgeUtil;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RequestPaginationParams implements VO {

    /**
     * Section id written into sectionIds or selectedSections by the payload constructors below
     * when their exceptNudge argument is true.
     */
    private static final String SECTION_SELECT_WOW_NUDGE = "WOW_NUDGE";

    /**
     * Kept in insertion order, because the in-TTI and out-of-TTI getters split this list by
     * position at pddRequestSize.
     */
    @NonNull
    private final List<PddRequestParam> plannedDeliveryDateList = new ArrayList<>();
    @NonNull
    private final List<CouponParam> cartCouponParamList = new ArrayList<>();
    @NonNull
    private final List<String> benefitIdList = new ArrayList<>();
    @NonNull
    private final List<RestockStateParam> cartRestockStateList = new ArrayList<>();
    /**
     * A set, so adding the same item id twice through addSubstituteStateParam keeps a single
     * entry.
     */
    @NonNull
    private final Set<Long> substituteItemIdSet = new HashSet<>();
    @NonNull
    private final List<AdditionalInfoParam> additionalInfoParamList = new ArrayList<>();
    /**
     * Split point for the PDD list, default 4. With 6 entries the first 4 go in the in-TTI payload
     * and the last 2 in the out-of-TTI payload. It should be zero or more, because a negative
     * value makes both split getters throw from subList.
     */
    private int pddRequestSize = 4;


    private long totalOrderPriceValue;
    private long totalShippingFeeValue;
    /**
     * Boxed, so it can stay null until setSelectedItemCoun is called; it is passed to coupon
     * payloads as it is.
     */
    private Integer selectedItemCount;
    private long totalBundleDiscount;

    private long totalWowInstantDiscount;
    private long totalNormalInstantDiscount;

    public RequestPaginationParams() {
    }

    /**
     * Only changes the split size; every list starts empty as with the no-arg constructor.
     */
    public RequestPaginationParams(int pddRequestSize) {
        this.pddRequestSize = pddRequestSize;
    }

    /**
     * Entries are not deduplicated, so the same vendorItemId can appear more than once;
     * removeAdditionalInfoParam drops every match.
     */
    public void addAdditionalInfoParam(final long cartItemId, final long vendorItemId, final int quantity) {
        additionalInfoParamList.add(new AdditionalInfoParam(cartItemId, vendorItemId, quantity));
    }

    public void addBenefitId(@NonNull final String benefitId) {
        benefitIdList.add(benefitId);
    }

    /**
     * salePrice is per unit; CouponParam stores quantity times salePrice as the line total, while
     * totalFinalPrice is stored unchanged.
     */
    public void addCouponParam(final long vendorItemId
            , final int quantity
            , final long salePrice
            , final long totalFinalPrice) {
        cartCouponParamList.add(new CouponParam(vendorItemId, quantity, salePrice, totalFinalPrice));
    }

    public void addPddParam(final long vendorItemId
            , final int quantity
            , @Nullable final String vendorId
            , @Nullable final String bundleId
            , final long cartItemId) {
        plannedDeliveryDateList.add(new PddRequestParam(vendorItemId, quantity, vendorId, bundleId, cartItemId));
    }

    public void addRestockStateParam(final long itemId, final long vendorItemId) {
        cartRestockStateList.add(new RestockStateParam(itemId, vendorItemId));
    }

    /**
     * Repeated item ids are ignored because the backing collection is a set.
     */
    public void addSubstituteStateParam(final long itemId) {
        substituteItemIdSet.add(itemId);
    }

    @NonNull
    public AdditionalInfoPayload getAdditionalInfoPayload(@Nullable final Set<Long> selectedCartItemIds) {
        return new AdditionalInfoPayload(additionalInfoParamList, selectedCartItemIds);
    }

    @NonNull
    public AdditionalInfoPayload getAdditionalInfoPayload(final long cartItemId, final long vendorItemId, final int quantity, @Nullable final Set<Long> selectedCartItemIds, boolean exceptNudge) {
        return new AdditionalInfoPayload(cartItemId, vendorItemId, quantity, selectedCartItemIds, exceptNudge);
    }

    @NonNull
    public AdditionalInfoPayload getAdditionalInfoPayloadWowNudge(@Nullable final Set<Long> selectedCartItemIds, boolean exceptNudge) {
        return new AdditionalInfoPayloadWowNudge(selectedCartItemIds, exceptNudge);
    }

    @NonNull
    public CouponRequestPayload getCouponRequestPayload(boolean exceptNudge) {
        return new CouponRequestPayload(totalOrderPriceValue
                , cartCouponParamList
                , benefitIdList
                , totalShippingFeeValue
                , selectedItemCount
                , totalBundleDiscount
                , exceptNudge);

    }

    @NonNull
    public CouponRequestPayload getCouponRequestPayload(@Nullable final Set<Long> selectedCartItemIds, boolean exceptNudge) {
        return new CouponRequestPayload(totalOrderPriceValue
                , cartCouponParamList
                , benefitIdList
                , totalShippingFeeValue
                , selectedItemCount
                , totalBundleDiscount
                , selectedCartItemIds
                , exceptNudge);
    }

    @NonNull
    public PddRequestPayload getPddRequestPayloadAll() {
        return new PddRequestPayload(plannedDeliveryDateList);
    }

    @NonNull
    public PddRequestPayload getPddRequestPayloadInTTI() {
        List<PddRequestParam> list = plannedDeliveryDateList.size() > pddRequestSize ? plannedDeliveryDateList.subList(0, pddRequestSize) : plannedDeliveryDateList;
        return new PddRequestPayload(list);
    }

    @NonNull
    public PddRequestPayload getPddRequestPayloadOutOfTTI() {
        List<PddRequestParam> list = plannedDeliveryDateList.size() > pddRequestSize ? plannedDeliveryDateList.subList(pddRequestSize, plannedDeliveryDateList.size()) : new ArrayList<>();
        return new PddRequestPayload(list);
    }

    @NonNull
    public RestockStateParam getRestockStateParam(final long itemId, final long vendorItemId) {
        return new RestockStateParam(itemId, vendorItemId);
    }

    @NonNull
    public RestockStatePayload getRestockStatePayload() {
        return new RestockStatePayload(cartRestockStateList);
    }

    @NonNull
    public SelectAllPayload getSelectAllPayload(@NonNull final Map<String, CartSection> sections, boolean exceptNudge) {
        return new SelectAllPayload(sections.keySet(), exceptNudge);
    }

    @NonNull
    public SubstituteStatePayload getSubstituteStatePayload() {
        return new SubstituteStatePayload(substituteItemIdSet);
    }

    @NonNull
    public UnselectAllPayload getUnselectAllPayload(@NonNull final Map<String, CartSection> sections, @Nullable String contextInfo) {
        return new UnselectAllPayload(sections.keySet(), contextInfo);
    }

    /**
     * Removes every entry with a matching vendorItemId, not just the first. It goes through
     * iterator.remove, because removing inside a for-each loop would throw
     * ConcurrentModificationException. Null entries are skipped.
     */
    public void removeAdditionalInfoParam(final long vendorItemId) {
        Iterator<AdditionalInfoParam> iterator = additionalInfoParamList.iterator();
        while (iterator.hasNext()) {
            AdditionalInfoParam param = iterator.next();
            if (param != null && param.vendorItemId == vendorItemId) {
                iterator.remove();
            }
        }
    }

    /**
     * Same all-matches removal as removeAdditionalInfoParam, applied to coupon params. Coupon
     * payloads built earlier share this list and lose the entries too.
     */
    public void removeCouponParam(final long vendorItemId) {
        Iterator<CouponParam> iterator = cartCouponParamList.iterator();
        while (iterator.hasNext()) {
            CouponParam param = iterator.next();
            if (param != null && param.vendorItemId == vendorItemId) {
                iterator.remove();
            }
        }
    }

    /**
     * Coupon payloads built earlier hold this same list, so they are emptied as well.
     */
    public void resetBenefitIdList() {
        benefitIdList.clear();
    }

    /**
     * Clears the shared list, so coupon payloads built earlier report size 0 afterwards.
     */
    public void resetCouponParam() {
        cartCouponParamList.clear();
    }

    /**
     * Accepts null, which then reaches coupon payloads built later.
     */
    public void setSelectedItemCoun(final Integer selectedItemCount) {
        this.selectedItemCount = selectedItemCount;
    }

    public void setTotalBundleDiscount(final long totalBundleDiscount) {
        this.totalBundleDiscount = totalBundleDiscount;
    }

    public void setTotalOrderPriceValue(final long totalOrderPriceValue) {
        this.totalOrderPriceValue = totalOrderPriceValue;
    }

    public void setTotalShippingFeeValue(final long totalShippingFeeValue) {
        this.totalShippingFeeValue = totalShippingFeeValue;
    }

    /**
     * Copies the keys into a new HashSet, so adding WOW_NUDGE never writes into the caller's map
     * keySet, which does not support add.
     */
    public static class SelectAllPayload implements VO {
        @NonNull
        private Set<String> sectionIds;

        SelectAllPayload(@NonNull final Set<String> sectionIds, boolean exceptNudge) {
            this.sectionIds = new HashSet<>(sectionIds);
            // Adds WOW_NUDGE only when exceptNudge is true and the nudge is inactive. Because
            // sectionIds is a set, a key already named WOW_NUDGE is not duplicated.
            if (!CartWowNudgeUtil.isNudgeActive() && exceptNudge) {
                this.sectionIds.add(SECTION_SELECT_WOW_NUDGE);
            }
        }
    }

    public static class UnselectAllPayload implements VO {
        @NonNull
        private Set<String> sectionIds;
        @Nullable
        private String contextInfo;

        UnselectAllPayload(@NonNull final Set<String> sectionIds, @Nullable String contextInfo) {
            // Copied, so later changes to the sections map do not change the payload.
            this.sectionIds = new HashSet<>(sectionIds);
            this.contextInfo = contextInfo;
        }
    }

    /**
     * Package-private fields with no getters; the values are only read from outside through the
     * payload that holds them.
     */
    static class PddRequestParam implements VO {
        long vendorItemId;
        int quantity;
        @Nullable
        String vendorId;
        @Nullable
        String bundleId;
        long cartItemId;

        PddRequestParam(final long vendorItemId,
                        final int quantity,
                        @Nullable final String vendorId,
                        @Nullable final String bundleId,
                        final long cartItemId) {
            this.vendorItemId = vendorItemId;
            this.quantity = quantity;
            this.vendorId = vendorId;
            this.bundleId = bundleId;
            this.cartItemId = cartItemId;
        }
    }

    static class CouponParam implements VO {
        long vendorItemId;
        int quantity;
        long totalSalePrice;  // salePrice * quantity
        long totalFinalPrice;

        CouponParam(final long vendorItemId,
                    final int quantity,
                    final long salePrice,
                    final long totalFinalPrice
        ) {
            this.vendorItemId = vendorItemId;
            this.quantity = quantity;
            // quantity is widened to long before the multiply, so the product is computed in long.
            // For example, quantity 3 and salePrice 1500 give 4500.
            this.totalSalePrice = quantity * salePrice;
            this.totalFinalPrice = totalFinalPrice;
        }
    }

    public static class CheckoutPayload implements VO {
        @NonNull
        private Set<Long> selectedCartItemIds;
        @Nullable
        private List<String> selectedSections;
        private boolean freshRecommendationShowed;

        public CheckoutPayload(@NonNull Set<Long> selectedCartItemIds, final boolean freshRecommendationShowed, boolean exceptNudge) {
            this.selectedCartItemIds = new HashSet<>(selectedCartItemIds);
            this.freshRecommendationShowed = freshRecommendationShowed;
            // Same condition as SelectAllPayload. Otherwise selectedSections stays null rather
            // than an empty list.
            if (exceptNudge && !CartWowNudgeUtil.isNudgeActive()) {
                this.selectedSections = new ArrayList<>();
                this.selectedSections.add(SECTION_SELECT_WOW_NUDGE);
            } else {
                this.selectedSections = null;
            }
        }
    }

    public static class TotalSummaryPayload implements VO {
        @NonNull
        private Set<Long> selectedCartItemIds;
        @Nullable
        private List<String> selectedSections;
        private boolean returnSelectedCartItemIds;
        private boolean totalSummaryIncludeCouponBadge;

        public TotalSummaryPayload(@NonNull final Set<Long> selectedCartItemIds, final boolean returnSelectedCartItemIds, final boolean totalSummaryIncludeCouponBadge, boolean exceptNudge) {
            this.selectedCartItemIds = new HashSet<>(selectedCartItemIds);
            this.returnSelectedCartItemIds = returnSelectedCartItemIds;
            this.totalSummaryIncludeCouponBadge = totalSummaryIncludeCouponBadge;
            // Unlike CheckoutPayload, this checks only exceptNudge and does not consult
            // CartWowNudgeUtil.
            if (exceptNudge) {
                this.selectedSections = new ArrayList<>();
                this.selectedSections.add(SECTION_SELECT_WOW_NUDGE);
            } else {
                this.selectedSections = null;
            }
        }

    }

    public static class DeleteAllPayload implements VO {
        @NonNull
        private Set<Long> selectedCartItemIds;

        public DeleteAllPayload(@NonNull Set<Long> selectedCartItemIds) {
            this.selectedCartItemIds = new HashSet<>(selectedCartItemIds);
        }
    }

    public static class MergeChangeQuantityPayload implements VO {
        @NonNull
        private Set<Long> selectedCartItemIds;
        @Nullable
        private List<String> selectedSections;

        public MergeChangeQuantityPayload(@NonNull Set<Long> selectedCartItemIds, boolean exceptNudge) {
            this.selectedCartItemIds = new HashSet<>(selectedCartItemIds);
            // Adds WOW_NUDGE on exceptNudge alone; otherwise selectedSections is null.
            if (exceptNudge) {
                this.selectedSections = new ArrayList<>();
                this.selectedSections.add(SECTION_SELECT_WOW_NUDGE);
            } else {
                this.selectedSections = null;
            }
        }
    }

    public static class SupplementPayload implements VO {
        @NonNull
        private Set<Long> selectedCartItemIds;
        @Nullable
        private List<String> selectedSections;

        public SupplementPayload(@NonNull final Set<Long> selectedCartItemIds, boolean exceptNudge) {
            this.selectedCartItemIds = new HashSet<>(selectedCartItemIds);
            // Same rule as MergeChangeQuantityPayload: a one-element WOW_NUDGE list when
            // exceptNudge is true, null otherwise.
            if (exceptNudge) {
                this.selectedSections = new ArrayList<>();
                this.selectedSections.add(SECTION_SELECT_WOW_NUDGE);
            } else {
                this.selectedSections = null;
            }
        }
    }

    public static class AdditionalSummaryPayload implements VO {
        @NonNull
        private Set<Long> selectedCartItemIds;

        public AdditionalSummaryPayload(@NonNull final Set<Long> selectedCartItemIds) {
            this.selectedCartItemIds = new HashSet<>(selectedCartItemIds);
        }
    }

    public static class BuyLaterMoveToCartPayload implements VO {
        @NonNull
        private Set<Long> selectedCartItemIds;
        private Set<Long> moveBackCartItemIds;

        public Set<Long> getMoveBackCartItemIds() {
            return moveBackCartItemIds;
        }

        /**
         * Stores the caller's set as given, while the constructor copies it, so later changes to a
         * set passed here show up in the payload.
         */
        public void setMoveBackCartItemIds(Set<Long> moveBackCartItemIds) {
            this.moveBackCartItemIds = moveBackCartItemIds;
        }

        private String groupKey;
        private int buyLaterCount;

        public BuyLaterMoveToCartPayload(@NonNull Set<Long> selectedCartItemIds, @NonNull final Set<Long> moveBackCartItemIds, final String groupKey) {
            // buyLaterCount defaults to 0 in this overload.
            this(selectedCartItemIds, moveBackCartItemIds, groupKey, 0);
        }

        public BuyLaterMoveToCartPayload(@NonNull Set<Long> selectedCartItemIds
                , @NonNull final Set<Long> moveBackCartItemIds
                , final String groupKey
                , final int buyLaterCount) {
            // Both id sets are copied, so the caller's sets can change afterwards without
            // affecting the payload.
            this.selectedCartItemIds = new HashSet<>(selectedCartItemIds);
            this.moveBackCartItemIds = new HashSet<>(moveBackCartItemIds);
            this.groupKey = groupKey;
            this.buyLaterCount = buyLaterCount;
        }
    }

    public static class RestockStatePayload implements VO {
        @NonNull
        private List<RestockStateParam> cartRestockStateList = new ArrayList<>();

        /**
         * The public constructor starts with its own empty list, which is filled through
         * addRestockStateParam.
         */
        public RestockStatePayload() {
        }

        public void addRestockStateParam(final long itemId, final long vendorItemId) {
            cartRestockStateList.add(new RestockStateParam(itemId, vendorItemId));
        }

        public int size() {
            return cartRestockStateList.size();
        }

        /**
         * Used by getRestockStatePayload; it keeps the outer object's list, so later outer
         * additions are counted by size().
         */
        RestockStatePayload(@NonNull final List<RestockStateParam> cartRestockStateList) {
            this.cartRestockStateList = cartRestockStateList;
        }
    }

    public static class SubstituteStatePayload implements VO {
        @NonNull
        private Set<Long> itemIdList = new HashSet<>();

        /**
         * Starts with its own empty set; addSubstituteStateParam ignores repeated ids.
         */
        public SubstituteStatePayload() {
        }

        public void addSubstituteStateParam(final long itemId) {
            itemIdList.add(itemId);
        }

        public int size() {
            return itemIdList.size();
        }

        /**
         * Keeps the outer substituteItemIdSet instance, so later outer additions are reflected
         * here.
         */
        SubstituteStatePayload(@NonNull final Set<Long> itemIdList) {
            this.itemIdList = itemIdList;
        }
    }

    public static class CouponRequestPayload implements VO {
        private long totalOrderPriceValue;
        @NonNull
        private List<CouponParam> cartBenefitParamList;
        @NonNull
        private List<String> benefitIdList;
        private long totalShippingFeeValue;
        private Integer selectedItemCount;
        private long totalBundleDiscountValue;
        @Nullable
        private List<String> selectedSections;
        @Nullable
        private Set<Long> selectedCartItemIds;

        CouponRequestPayload(final long totalOrderPriceValue,
                             @NonNull final List<CouponParam> cartBenefitParamList,
                             @NonNull final List<String> benefitIdList,
                             final long totalShippingFeeValue,
                             final Integer selectedItemCount,
                             final long totalBundleDiscountValue, boolean exceptNudge) {
            this.totalOrderPriceValue = totalOrderPriceValue;
            this.cartBenefitParamList = cartBenefitParamList;
            this.benefitIdList = benefitIdList;
            this.totalShippingFeeValue = totalShippingFeeValue;
            this.selectedItemCount = selectedItemCount;
            this.totalBundleDiscountValue = totalBundleDiscountValue;
            if (exceptNudge) {
                this.selectedSections = new ArrayList<>();
                this.selectedSections.add(SECTION_SELECT_WOW_NUDGE);
            } else {
                this.selectedSections = null;
            }
        }

        CouponRequestPayload(final long totalOrderPriceValue,
                             @NonNull final List<CouponParam> cartBenefitParamList,
                             @NonNull final List<String> benefitIdList,
                             final long totalShippingFeeValue,
                             final Integer selectedItemCount,
                             final long totalBundleDiscountValue,
                             @Nullable final Set<Long> selectedCartItemIds, final boolean exceptNudge) {
            this.totalOrderPriceValue = totalOrderPriceValue;
            this.cartBenefitParamList = cartBenefitParamList;
            this.benefitIdList = benefitIdList;
            this.totalShippingFeeValue = totalShippingFeeValue;
            this.selectedItemCount = selectedItemCount;
            this.totalBundleDiscountValue = totalBundleDiscountValue;
            // Copied when present, null when absent, so the caller's set stays unshared.
            this.selectedCartItemIds = (selectedCartItemIds != null) ? new HashSet<>(selectedCartItemIds) : null;
            if (exceptNudge) {
                this.selectedSections = new ArrayList<>();
                this.selectedSections.add(SECTION_SELECT_WOW_NUDGE);
            } else {
                this.selectedSections = null;
            }
        }

        /**
         * Counts coupon params only, not benefit ids.
         */
        public int size() {
            return cartBenefitParamList.size();
        }
    }

    public static class PddRequestPayload implements VO {
        @NonNull
        private List<PddRequestParam> plannedDeliveryDateList = new ArrayList<>();

        public PddRequestPayload() {
        }

        public void addPddRequestParam(final long vendorItemId,
                                       final int quantity,
                                       @Nullable final String vendorId,
                                       @Nullable final String bundleId,
                                       final long cartItemId) {
            plannedDeliveryDateList.add(new PddRequestParam(vendorItemId, quantity, vendorId, bundleId, cartItemId));
        }

        public int size() {
            return plannedDeliveryDateList.size();
        }

        /**
         * Receives either the outer list or a subList view of it, as chosen by the split getters.
         */
        PddRequestPayload(@NonNull final List<PddRequestParam> plannedDeliveryDateList) {
            this.plannedDeliveryDateList = plannedDeliveryDateList;
        }
    }

    /**
     * Fields are public and final, so an entry cannot change after construction.
     */
    public static class RestockStateParam implements VO {
        public final long itemId;
        public final long vendorItemId;

        RestockStateParam(final long itemId, final long vendorItemId) {
            this.itemId = itemId;
            this.vendorItemId = vendorItemId;
        }
    }

    public static class AdditionalInfoPayload implements VO {

        @NonNull
        private List<AdditionalInfoParam> parameters = new ArrayList<>();
        @Nullable
        private List selectedSections;
        @Nullable
        private Set<Long> selectedCartItemIds;

        /**
         * selectedSections stays null here; parameters start empty and are filled through
         * addAdditionalInfoParam.
         */
        public AdditionalInfoPayload(@Nullable final Set<Long> selectedCartItemIds) {
            this.selectedCartItemIds = (selectedCartItemIds != null) ? new HashSet<>(selectedCartItemIds) : null;
        }

        public void addAdditionalInfoParam(final long cartItemId, final long vendorItemId, final int quantity) {
            parameters.add(new AdditionalInfoParam(cartItemId, vendorItemId, quantity));
        }

        public int size() {
            return parameters.size();
        }

        AdditionalInfoPayload(@NonNull final List<AdditionalInfoParam> parameters, @Nullable final Set<Long> selectedCartItemIds) {
            // Copies the list so that removeAdditionalInfoParam on the outer object does not
            // change this payload.
            this.parameters = new ArrayList<>(parameters);
            this.selectedCartItemIds = (selectedCartItemIds != null) ? new HashSet<>(selectedCartItemIds) : null;
        }

        /**
         * Holds exactly one param, built from the arguments, and sets selectedSections by
         * exceptNudge alone.
         */
        AdditionalInfoPayload(final long cartItemId, final long vendorItemId, final int quantity, @Nullable final Set<Long> selectedCartItemIds, boolean exceptNudge) {
            this.parameters.add(new AdditionalInfoParam(cartItemId, vendorItemId, quantity));
            this.selectedCartItemIds = (selectedCartItemIds != null) ? new HashSet<>(selectedCartItemIds) : null;
            if (exceptNudge) {
                this.selectedSections = new ArrayList<>();
                this.selectedSections.add(SECTION_SELECT_WOW_NUDGE);
            } else {
                this.selectedSections = null;
            }
        }
    }

    /**
     * Always carries one param with zero ids and quantity, plus a selectedSection fixed to
     * WOW_NUDGE whatever exceptNudge is. The parent's selectedSections still depends on
     * exceptNudge.
     */
    public static class AdditionalInfoPayloadWowNudge extends AdditionalInfoPayload {
        private final String selectedSection;

        AdditionalInfoPayloadWowNudge(@Nullable final Set<Long> selectedCartItemIds, boolean exceptNudge) {
            super(0L, 0L, 0, selectedCartItemIds, exceptNudge);
            selectedSection = SECTION_SELECT_WOW_NUDGE;
        }
    }

    /**
     * Entries are matched by vendorItemId when removeAdditionalInfoParam removes them.
     */
    static class AdditionalInfoParam implements VO {
        long cartItemId;
        long vendorItemId;
        int quantity;

        AdditionalInfoParam(final long cartItemId, final long vendorItemId, final int quantity) {
            this.cartItemId = cartItemId;
            this.vendorItemId = vendorItemId;
            this.quantity = quantity;
        }
    }
}
