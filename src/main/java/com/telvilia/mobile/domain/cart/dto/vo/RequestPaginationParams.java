/*
 * Gathers cart request state in one mutable holder and builds the request payload objects sent for
 * cart operations from it. It also declares payload types that callers construct directly. Callers
 * first record per-item data with the add, remove and reset methods and set the order totals, then
 * call a get…Payload method. That method wraps the current lists and totals in a new payload
 * object. Coupon data comes in two forms: plain Number totals, each either a long or a CurrencyVO,
 * and CouMoneyVO totals. addCouponParam picks the form for each line, and the caller picks the
 * matching request form with getCouponRequestPayload or getCouponRequestStdPayload. Coupon
 * payloads share this holder's lists, while the additional-info payloads and the id sets are
 * copied.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CouMoneyVO;
import com.telvilia.mobile.common.dto.i18n.CurrencyVO;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.foundation.dto.VO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Instances are mutable and keep their state in unsynchronized ArrayLists, so one instance should
 * be filled and read from a single thread or under outside locking.
 */
@SuppressWarnings({"checkstyle:AbbreviationAsWordInName", "checkstyle:MethodName"})
public class RequestPaginationParams implements VO {
    // Appended to by addPddParam in call order; duplicates for the same vendor item are kept.
    @NonNull
    private final List<PddRequestParam> plannedDeliveryDateList = new ArrayList<PddRequestParam>();
    // Holds both CouponParam and CouponStdParam entries side by side. The coupon payload builders
    // pass this same list object on rather than a copy.
    @NonNull
    private final List<ICouponParam> cartCouponParamList = new ArrayList<ICouponParam>();
    // Order and duplicates are preserved. resetBenefitIdList clears this list together with
    // unselectedBenefitIdList.
    @NonNull
    private final List<String> benefitIdList = new ArrayList<String>();
    @NonNull
    private final List<String> unselectedBenefitIdList = new ArrayList<String>();
    // Only grows through addRestockStateParam; nothing here removes entries.
    // getRestockStatePayload hands this list out by reference.
    @NonNull
    private final List<RestockStateParam> cartRestockStateList = new ArrayList<RestockStateParam>();
    // Entries are removed by vendor item id, not by cart item id, so every entry for that vendor
    // item goes at once.
    @NonNull
    private final List<AdditionalInfoParam> additionalInfoParamList = new ArrayList<AdditionalInfoParam>();
    // Starts as Integer 0, so a coupon payload built before the setter is called reports 0 on its
    // long path. Passing a CurrencyVO to the setter moves the payload to its CurrencyVO field
    // instead.
    @NonNull
    private Number totalOrderPriceValue = 0;
    @NonNull
    private Number totalSalePriceValue = 0;
    @NonNull
    private Number totalInstantDiscountPriceValue = 0;
    // Converted the same way as the order total when a CouponRequestPayload is built: a CurrencyVO
    // is kept as is, and any other Number becomes a long.
    @NonNull
    private Number totalBundleDiscount = 0;
    // Stays null until setSelectedItemCoun is called. It is passed unchanged into both coupon
    // payload forms, null included.
    @Nullable
    private Integer selectedItemCount;
    // Defaults to 4 unless the one-argument constructor supplies another value.
    private int pddRequestSize = 4;
    // These CouMoneyVO totals stay null until their setters run. getCouponRequestStdPayload passes
    // them through as they are, including null.
    @Nullable
    private CouMoneyVO totalOrderPriceValueStd;
    @Nullable
    private CouMoneyVO totalSalePriceValueStd;
    @Nullable
    private CouMoneyVO totalInstantDiscountPriceValueStd;
    @Nullable
    private CouMoneyVO totalBundleDiscountStd;

    public RequestPaginationParams() {
    }

    // Only overrides the stored size. All lists still start empty and all totals start at 0 or
    // null, as with the no-argument constructor.
    public RequestPaginationParams(final int pddRequestSize) {
        this.pddRequestSize = pddRequestSize;
    }

    // Appends without checking for an existing entry. Two calls with the same vendorItemId
    // therefore leave two entries, and removeAdditionalInfoParam drops both.
    public void addAdditionalInfoParam(final long cartItemId, final long vendorItemId, final int quantity) {
        final AdditionalInfoParam additionalInfoParam = new AdditionalInfoParam(cartItemId, vendorItemId, quantity);
        additionalInfoParamList.add(additionalInfoParam);
    }

    // Walks the list with an explicit Iterator and deletes through iterator.remove(). Calling
    // List.remove inside a for-each loop would throw ConcurrentModificationException. Every match
    // is removed and null entries are skipped. For example, entries with vendor item ids [7, 9, 7]
    // become [9] after removing 7.
    public void removeAdditionalInfoParam(final long vendorItemId) {
        final Iterator<AdditionalInfoParam> iterator = additionalInfoParamList.iterator();
        while (iterator.hasNext()) {
            final AdditionalInfoParam param = iterator.next();
            if (param != null && param.vendorItemId == vendorItemId) {
                iterator.remove();
            }
        }
    }

    // The payload copies the current list and the id set. Later add or remove calls here do not
    // change a payload that was already built, and a null id set stays null.
    @NonNull
    public AdditionalInfoPayload getAdditionalInfoPayload(@Nullable final Set<Long> selectedCartItemIds) {
        return new AdditionalInfoPayload(additionalInfoParamList, selectedCartItemIds);
    }

    // Appends one entry per call; quantity and ids are stored exactly as given.
    public void addPddParam(final long vendorItemId, final int quantity, @Nullable final String vendorId, @Nullable final String bundleId, final long cartItemId) {
        final PddRequestParam param = new PddRequestParam(vendorItemId, quantity, vendorId, bundleId, cartItemId);
        plannedDeliveryDateList.add(param);
    }

    public void addBenefitId(@NonNull final String benefitId) {
        benefitIdList.add(benefitId);
    }

    public void addUnselectedBenefitId(@NonNull final String unselectedBenefitId) {
        unselectedBenefitIdList.add(unselectedBenefitId);
    }

    // Picks the param form per line. When both CouMoneyVO prices are null, a CouponParam is built
    // from the Number prices. Otherwise a CouponStdParam is built and the Number prices are
    // ignored. For example, totalSalePriceStd null with totalFinalPriceStd set still yields a
    // CouponStdParam, whose sale price stays null.
    public void addCouponParam(final long vendorItemId, final int quantity, @Nullable final Number totalSalePriceValue,
                               @Nullable final Number totalFinalPriceValue, @Nullable final CouMoneyVO totalSalePriceStd,
                               @Nullable final CouMoneyVO totalFinalPriceStd) {
        if (totalSalePriceStd == null && totalFinalPriceStd == null) {
            final CouponParam param = new CouponParam(vendorItemId, quantity, totalSalePriceValue, totalFinalPriceValue);
            cartCouponParamList.add(param);
        } else {
            final CouponStdParam param = new CouponStdParam(vendorItemId, quantity, totalSalePriceStd, totalFinalPriceStd);
            cartCouponParamList.add(param);
        }
    }

    // Matches through getVendorItemId, so entries of both coupon param kinds are removed. Iterator
    // removal drops every entry with that id, not only the first one.
    public void removeCouponParam(final long vendorItemId) {
        final Iterator<ICouponParam> iterator = cartCouponParamList.iterator();
        while (iterator.hasNext()) {
            final ICouponParam param = iterator.next();
            if (param != null && param.getVendorItemId() == vendorItemId) {
                iterator.remove();
            }
        }
    }

    // Clears the list in place. Any coupon payload built earlier holds this same list object, so
    // that payload also becomes empty.
    public void resetCouponParam() {
        cartCouponParamList.clear();
    }

    public void resetBenefitIdList() {
        benefitIdList.clear();
        unselectedBenefitIdList.clear();
    }

    // The payload receives the live coupon and benefit lists, not copies, so later changes here
    // show up in it. The totals are split into long or CurrencyVO fields inside the payload
    // constructor.
    @NonNull
    public CouponRequestPayload getCouponRequestPayload(@Nullable String cachePitchId, long cachePitchIdTime, Boolean isWOWSignUpSelected) {
        return new CouponRequestPayload(totalOrderPriceValue, cartCouponParamList, benefitIdList, unselectedBenefitIdList, selectedItemCount, totalBundleDiscount, cachePitchId, cachePitchIdTime, isWOWSignUpSelected);
    }

    // Same as the overload above, plus the given cart item ids, which the payload copies into its
    // own HashSet.
    @NonNull
    public CouponRequestPayload getCouponRequestPayload(@Nullable Set<Long> cartItemIds, @Nullable String cachePitchId, long cachePitchIdTime, Boolean isWOWSignUpSelected) {
        return new CouponRequestPayload(totalOrderPriceValue, cartCouponParamList, benefitIdList, unselectedBenefitIdList, selectedItemCount, totalBundleDiscount, cartItemIds, cachePitchId, cachePitchIdTime, isWOWSignUpSelected);
    }

    // Uses only the CouMoneyVO totals and ignores the Number totals. It shares the same coupon
    // list, which may still contain CouponParam entries added through the Number path.
    @NonNull
    public CouponRequestStdPayload getCouponRequestStdPayload(@Nullable Set<Long> cartItemIds, @Nullable String cachePitchId, long cachePitchIdTime, Boolean isWOWSignUpSelected) {
        return new CouponRequestStdPayload(totalOrderPriceValueStd, cartCouponParamList, benefitIdList, unselectedBenefitIdList,
                selectedItemCount, totalBundleDiscountStd, cartItemIds, cachePitchId, cachePitchIdTime, isWOWSignUpSelected);
    }

    // Reads no holder state; the payload carries only the given code.
    @NonNull
    public RedeemCouponCodePayload getCouponCodePayload(@NonNull String couponCode) {
        return new RedeemCouponCodePayload(couponCode);
    }

    // Accepts any Number. Whether the value is an instance of CurrencyVO decides which payload
    // field it lands in later.
    public void setTotalOrderPriceValue(@NonNull final Number totalOrderPriceValue) {
        this.totalOrderPriceValue = totalOrderPriceValue;
    }

    public void setTotalOrderPriceValueStd(@Nullable final CouMoneyVO totalOrderPriceValueStd) {
        this.totalOrderPriceValueStd = totalOrderPriceValueStd;
    }

    public void setTotalBundleDiscount(@NonNull final Number totalBundleDiscount) {
        this.totalBundleDiscount = totalBundleDiscount;
    }

    public void setTotalBundleDiscountStd(@Nullable final CouMoneyVO totalBundleDiscountStd) {
        this.totalBundleDiscountStd = totalBundleDiscountStd;
    }

    // Passing null clears the count, and coupon payloads built afterwards carry null.
    public void setSelectedItemCoun(final Integer selectedItemCoun) {
        this.selectedItemCount = selectedItemCoun;
    }

    // Builds a standalone param without adding it to cartRestockStateList; addRestockStateParam is
    // the method that records one.
    @NonNull
    public RestockStateParam getRestockStateParam(final long itemId, final long vendorItemId) {
        return new RestockStateParam(itemId, vendorItemId);
    }

    public void addRestockStateParam(final long itemId, final long vendorItemId) {
        final RestockStateParam param = new RestockStateParam(itemId, vendorItemId);
        cartRestockStateList.add(param);
    }

    // RestockStatePayload keeps the list reference it is given, so params added here after this
    // call also appear in the returned payload.
    @NonNull
    public RestockStatePayload getRestockStatePayload() {
        return new RestockStatePayload(cartRestockStateList);
    }

    // Only the map's keys are used. The payload copies the key set, which is a live view of the
    // map, so later changes to the map do not alter the payload.
    public SelectAllPayload getSelectAllPayload(@NonNull final Map<String, CartSection> cartSectionMap, @Nullable String cachePitchId,
                                                long cachePitchIdTime, Boolean isWOWSignUpSelected) {
        return new SelectAllPayload(cartSectionMap.keySet(), cachePitchId, cachePitchIdTime, isWOWSignUpSelected);
    }

    // Same key-set copy as getSelectAllPayload; contextInfo is passed through unchanged and may be
    // null.
    @NonNull
    public UnselectAllPayload getUnselectAllPayload(@NonNull final Map<String, CartSection> cartSectionMap, @Nullable String contextInfo, @Nullable String cachePitchId,
                                                    long cachePitchIdTime, Boolean isWOWSignUpSelected) {
        return new UnselectAllPayload(cartSectionMap.keySet(), contextInfo, cachePitchId, cachePitchIdTime, isWOWSignUpSelected);
    }

    // Copies the current additional-info list as the one-argument overload does, and also records
    // the luxury-item flag.
    @NonNull
    public AdditionalInfoPayload getAdditionalInfoPayload(@Nullable Set<Long> selectedCartItemIds, boolean ignoreSelectedLuxuryItem) {
        return new AdditionalInfoPayload(additionalInfoParamList, selectedCartItemIds, ignoreSelectedLuxuryItem);
    }

    // Ignores the holder's list and builds a payload with a single entry. The itemId argument
    // fills that entry's cartItemId field.
    @NonNull
    public AdditionalInfoPayload getAdditionalInfoPayload(long itemId, long vendorItemId, int displayQuantity, @Nullable Set<Long> selectedCartItemIds,
                                                          @Nullable String cachePitchId, long cachePitchIdTime, Boolean isWOWSignUpSelected) {
        return new AdditionalInfoPayload(itemId, vendorItemId, displayQuantity, selectedCartItemIds, cachePitchId, cachePitchIdTime, isWOWSignUpSelected);
    }

    // Also builds a single-entry payload from the arguments. The luxury-item flag is stored, and
    // no cache id is set.
    @NonNull
    public AdditionalInfoPayload getAdditionalInfoPayload(long itemId, long vendorItemId, int displayQuantity, @Nullable Set<Long> selectedCartItemIds,
                                                          boolean ignoreSelectedLuxuryItem) {
        return new AdditionalInfoPayload(itemId, vendorItemId, displayQuantity, selectedCartItemIds, ignoreSelectedLuxuryItem);
    }

    public void setTotalSalePriceValue(@NonNull final Number totalSalePriceValue) {
        this.totalSalePriceValue = totalSalePriceValue;
    }

    public void setTotalSalePriceValueStd(@Nullable final CouMoneyVO totalSalePriceValueStd) {
        this.totalSalePriceValueStd = totalSalePriceValueStd;
    }

    public void setTotalInstantDiscountPriceValue(@NonNull final Number totalInstantDiscountPriceValue) {
        this.totalInstantDiscountPriceValue = totalInstantDiscountPriceValue;
    }

    public void setTotalInstantDiscountPriceValueStd(@Nullable final CouMoneyVO totalInstantDiscountPriceValueStd) {
        this.totalInstantDiscountPriceValueStd = totalInstantDiscountPriceValueStd;
    }

    // Plain holder with package-private fields and no accessors; its values are fixed once
    // constructed.
    static class PddRequestParam implements VO {
        long vendorItemId;
        int quantity;
        @Nullable
        String vendorId;
        @Nullable
        String bundleId;
        long cartItemId;

        PddRequestParam(final long vendorItemId, final int quantity, @Nullable final String vendorId,
                        @Nullable final String bundleId, final long cartItemId) {
            this.vendorItemId = vendorItemId;
            this.quantity = quantity;
            this.vendorId = vendorId;
            this.bundleId = bundleId;
            this.cartItemId = cartItemId;
        }
    }

    // Keeps its own list. The package-private constructor stores the given list by reference,
    // while the public one starts from an empty list.
    public static class PddRequestPayload implements VO {
        @NonNull
        private List<PddRequestParam> plannedDeliveryDateList = new ArrayList<PddRequestParam>();

        public PddRequestPayload() {
        }

        PddRequestPayload(@NonNull final List<PddRequestParam> plannedDeliveryDateList) {
            this.plannedDeliveryDateList = plannedDeliveryDateList;
        }

        /**
         * Appends one entry; entries are never merged or deduplicated.
         */
        public void addPddRequestParam(final long vendorItemId, final int quantity,
                                       @Nullable final String vendorId, @Nullable final String bundleId, final long cartItemId) {

            final PddRequestParam param = new PddRequestParam(vendorItemId, quantity, vendorId, bundleId, cartItemId);
            plannedDeliveryDateList.add(param);
        }

        /**
         * @return 현재 아이템 수
         */
        public int size() {
            return plannedDeliveryDateList.size();
        }
    }

    // Common type that lets both coupon param kinds share one list and be matched by vendor item
    // id in removeCouponParam.
    interface ICouponParam extends VO {
        long getVendorItemId();
    }

    // Each price is stored in one of two forms, and the unused form keeps its default. A plain
    // Number fills the long field and leaves the CurrencyVO field null. A CurrencyVO fills the
    // CurrencyVO field and leaves the long field at 0.
    static class CouponParam implements ICouponParam {
        long vendorItemId;
        int quantity;
        long totalSalePrice = 0;
        long totalFinalPrice = 0;

        @Nullable
        CurrencyVO i18nTotalSalePrice = null;
        @Nullable
        CurrencyVO i18nTotalFinalPrice = null;

        /**
         * Only the sale price is multiplied by quantity; the final price is stored as given. For
         * example, quantity 3 with sale price 1500 and final price 4000 stores totalSalePrice 4500
         * and totalFinalPrice 4000.
         */
        CouponParam(final long vendorItemId, final int quantity, @Nullable final Number totalSalePriceValue,
                    @Nullable final Number totalFinalPriceValue) {

            this.vendorItemId = vendorItemId;
            this.quantity = quantity;

            if (totalSalePriceValue != null) {
                // Builds a new CurrencyVO rather than changing the argument. Both the BigDecimal
                // amount and the raw amount are scaled by quantity. For example, an amount of
                // 12.50 with quantity 2 gives 25.00.
                if (totalSalePriceValue instanceof CurrencyVO) {
                    CurrencyVO i18nTotalSalePrice = new CurrencyVO();
                    i18nTotalSalePrice.setAmount(((CurrencyVO)totalSalePriceValue).getAmount().multiply(new BigDecimal(quantity)));
                    i18nTotalSalePrice.setRawAmount(((CurrencyVO)totalSalePriceValue).getRawAmount() * quantity);
                    this.i18nTotalSalePrice = i18nTotalSalePrice;
                } else {
                    // longValue drops any fraction before the multiplication. A Double of 12.7
                    // with quantity 3 gives 12 × 3 = 36. The int quantity is widened, so the
                    // product is computed as a long.
                    totalSalePrice = quantity * totalSalePriceValue.longValue();
                }
            }

            if (totalFinalPriceValue != null) {
                if (totalFinalPriceValue instanceof CurrencyVO) {
                    // Stores the caller's CurrencyVO reference as is, without scaling by quantity.
                    i18nTotalFinalPrice = (CurrencyVO) totalFinalPriceValue;
                } else {
                    totalFinalPrice = totalFinalPriceValue.longValue();
                }
            }
        }

        @Override
        public long getVendorItemId() {
            return vendorItemId;
        }
    }

    // Same shape as CouponParam but with CouMoneyVO prices. A null argument leaves the matching
    // field null.
    static class CouponStdParam implements ICouponParam {
        long vendorItemId;
        int quantity;

        @Nullable
        CouMoneyVO totalSalePriceStd;
        @Nullable
        CouMoneyVO totalFinalPriceStd;

        CouponStdParam(final long vendorItemId, final int quantity, @Nullable final CouMoneyVO totalSalePriceStd,
                       @Nullable final CouMoneyVO totalFinalPriceStd) {
            this.vendorItemId = vendorItemId;
            this.quantity = quantity;

            if (totalSalePriceStd != null) {
                // The sale price is the unit price times quantity, computed through
                // CouMoneyVO.multiply and rewrapped with CouMoneyVO.wrap. The final price is kept
                // unscaled, as in CouponParam.
                this.totalSalePriceStd = CouMoneyVO.wrap(totalSalePriceStd.multiply(quantity));
            }

            if (totalFinalPriceStd != null) {
                this.totalFinalPriceStd = totalFinalPriceStd;
            }
        }

        @Override
        public long getVendorItemId() {
            return vendorItemId;
        }
    }

    // Immutable in practice, since nothing in the shown code writes its fields after construction.
    // Payloads that copy the param list share these entry objects.
    public static class AdditionalInfoParam implements VO {
        long cartItemId;
        long vendorItemId;
        int quantity;

        public AdditionalInfoParam(final long cartItemId, final long vendorItemId, final int quantity) {
            this.cartItemId = cartItemId;
            this.vendorItemId = vendorItemId;
            this.quantity = quantity;
        }
    }

    // Keeps the list it is given by reference. A payload built with the no-argument constructor
    // starts empty and is filled through addRestockStateParam.
    public static class RestockStatePayload implements VO {
        @NonNull
        private List<RestockStateParam> cartRestockStateList = new ArrayList<RestockStateParam>();

        RestockStatePayload(@NonNull final List<RestockStateParam> cartRestockStateList) {
            this.cartRestockStateList = cartRestockStateList;
        }

        public RestockStatePayload() {
        }

        public void addRestockStateParam(final long itemId, final long vendorItemId) {
            final RestockStateParam param = new RestockStateParam(itemId, vendorItemId);
            cartRestockStateList.add(param);
        }

        /**
         * @return 현재 아이템 수
         */
        public int size() {
            return cartRestockStateList.size();
        }
    }

    // Fields are public and final, so a param cannot change after it is built.
    public static class RestockStateParam implements VO {
        public final long itemId;
        public final long vendorItemId;

        RestockStateParam(final long itemId, final long vendorItemId) {
            this.itemId = itemId;
            this.vendorItemId = vendorItemId;
        }
    }

    // Takes its own HashSet copy of the section ids. Passing a null set to the constructor throws
    // NullPointerException from the HashSet copy.
    public static class SelectAllPayload implements VO {
        @NonNull
        private Set<String> sectionIds;
        @Nullable
        private final String cachePitchId;
        private final long cachePitchIdTime;
        @Nullable
        private Boolean isWOWSignUpSelected;

        SelectAllPayload(@NonNull Set<String> sectionIds, @Nullable final String cachePitchId, long cachePitchIdTime, Boolean isWOWSignUpSelected) {
            this.sectionIds = new HashSet<>(sectionIds);
            this.cachePitchId = cachePitchId;
            this.cachePitchIdTime = cachePitchIdTime;
            this.isWOWSignUpSelected = isWOWSignUpSelected;
        }
    }

    // Built like SelectAllPayload, with an extra nullable contextInfo stored unchanged.
    public static class UnselectAllPayload implements VO {
        @NonNull
        private Set<String> sectionIds;
        @Nullable
        private final String cachePitchId;
        @Nullable
        private String contextInfo;
        private final long cachePitchIdTime;
        @Nullable
        private Boolean isWOWSignUpSelected;

        UnselectAllPayload(@NonNull Set<String> sectionIds, @Nullable final String contextInfo, @Nullable final String cachePitchId,
                           long cachePitchIdTime, Boolean isWOWSignUpSelected) {
            this.sectionIds = new HashSet<>(sectionIds);
            this.cachePitchId = cachePitchId;
            this.contextInfo = contextInfo;
            this.cachePitchIdTime = cachePitchIdTime;
            this.isWOWSignUpSelected = isWOWSignUpSelected;
        }
    }

    // The constructors differ in where the param list comes from. Some copy a given list, some add
    // a single entry, and the public ones start empty and are filled through
    // addAdditionalInfoParam. addedInRecentToggleOn stays null until its setter is called.
    public static class AdditionalInfoPayload implements VO {
        @NonNull
        private List<AdditionalInfoParam> parameters = new ArrayList<AdditionalInfoParam>();
        @Nullable
        private Set<Long> selectedCartItemIds;
        boolean ignoreSelectedLuxuryItem;
        @Nullable
        private String cachePitchId;
        private long cachePitchIdTime;
        @Nullable
        Boolean isWOWSignUpSelected;
        @Nullable
        Boolean addedInRecentToggleOn = null;

        /**
         * Copies both the list and the id set, so later edits to the caller's collections do not
         * reach this payload.
         */
        AdditionalInfoPayload(@NonNull List<AdditionalInfoParam> additionalInfoParamList, @Nullable Set<Long> selectedCartItemIds) {
            this.parameters = new ArrayList<AdditionalInfoParam>(additionalInfoParamList);
            this.selectedCartItemIds = selectedCartItemIds == null ? null : new HashSet<>(selectedCartItemIds);
        }

        AdditionalInfoPayload(@NonNull List<AdditionalInfoParam> additionalInfoParamList, @Nullable Set<Long> selectedCartItemIds, boolean ignoreSelectedLuxuryItem) {
            this.parameters = new ArrayList<AdditionalInfoParam>(additionalInfoParamList);
            this.selectedCartItemIds = selectedCartItemIds == null ? null : new HashSet<>(selectedCartItemIds);
            this.ignoreSelectedLuxuryItem = ignoreSelectedLuxuryItem;
        }

        /**
         * Starts from the field's empty list and adds one entry, with itemId stored as the entry's
         * cartItemId.
         */
        AdditionalInfoPayload(long itemId, long vendorItemId, int displayQuantity, @Nullable Set<Long> selectedCartItemIds) {

            this.parameters.add(new AdditionalInfoParam(itemId, vendorItemId, displayQuantity));
            this.selectedCartItemIds = selectedCartItemIds == null ? null : new HashSet<>(selectedCartItemIds);
        }

        AdditionalInfoPayload(long itemId, long vendorItemId, int displayQuantity, @Nullable Set<Long> selectedCartItemIds, boolean ignoreSelectedLuxuryItem) {

            this.parameters.add(new AdditionalInfoParam(itemId, vendorItemId, displayQuantity));
            this.selectedCartItemIds = selectedCartItemIds == null ? null : new HashSet<>(selectedCartItemIds);
            this.ignoreSelectedLuxuryItem = ignoreSelectedLuxuryItem;
        }

        /**
         * Builds the same single-entry list as the shorter constructors and also stores the cache
         * id, its time and the sign-up flag.
         */
        AdditionalInfoPayload(long itemId, long vendorItemId, int displayQuantity, @Nullable Set<Long> selectedCartItemIds,
                              @Nullable final String cachePitchId, long cachePitchIdTime, Boolean isWOWSignUpSelected) {

            this.parameters.add(new AdditionalInfoParam(itemId, vendorItemId, displayQuantity));
            this.selectedCartItemIds = selectedCartItemIds == null ? null : new HashSet<>(selectedCartItemIds);
            this.ignoreSelectedLuxuryItem = ignoreSelectedLuxuryItem;
            this.cachePitchId = cachePitchId;
            this.cachePitchIdTime = cachePitchIdTime;
            this.isWOWSignUpSelected = isWOWSignUpSelected;
        }

        /**
         * Starts with no params; a null id set stays null instead of becoming an empty set.
         */
        public AdditionalInfoPayload(@Nullable Set<Long> selectedCartItemIds) {
            this.selectedCartItemIds = selectedCartItemIds == null ? null : new HashSet<>(selectedCartItemIds);
        }

        public AdditionalInfoPayload(@Nullable Set<Long> selectedCartItemIds, boolean ignoreSelectedLuxuryItem) {
            this.selectedCartItemIds = selectedCartItemIds == null ? null : new HashSet<>(selectedCartItemIds);
            this.ignoreSelectedLuxuryItem = ignoreSelectedLuxuryItem;
        }

        /**
         * Appends to this payload's own list, which is separate from the holder's list after
         * construction.
         */
        public void addAdditionalInfoParam(final long cartItemId, final long vendorItemId, final int quantity) {
            final AdditionalInfoParam additionalInfoParam = new AdditionalInfoParam(cartItemId, vendorItemId, quantity);
            parameters.add(additionalInfoParam);
        }

        public void setAddedInRecentToggleOn(@Nullable Boolean addedInRecentToggleOn) {
            this.addedInRecentToggleOn = addedInRecentToggleOn;
        }

        /**
         * @return 현재 아이템 수
         */
        public int size() {
            return parameters.size();
        }
    }

    // Each amount is either a long or a CurrencyVO; the unused form stays at 0 or null. The
    // benefit lists are held by reference to the lists passed in.
    public static class CouponRequestPayload implements ICouponRequestPayload {
        private long totalOrderPriceValue = 0;
        @Nullable
        private CurrencyVO i18nTotalOrderPriceValue = null;
        private long totalBundleDiscountValue = 0;
        @Nullable
        private CurrencyVO i18nTotalBundleDiscountValue = null;
        @NonNull
        private Number totalShippingFeeValue = 0;
        @NonNull
        private List<ICouponParam> cartBenefitParamList;
        @NonNull
        private List<String> benefitIdList;
        @NonNull
        private List<String> unselectedBenefitIdList;
        private Integer selectedItemCount;
        @Nullable
        private final String cachePitchId;
        private final long cachePitchIdTime;
        @Nullable
        private Boolean isWOWSignUpSelected;
        @Nullable
        private Set<Long> selectedCartItemIds;

        CouponRequestPayload(@NonNull final Number totalOrderPriceValue,
                             @NonNull final List<ICouponParam> cartBenefitParamList,
                             @NonNull final List<String> benefitIdList,
                             @NonNull final List<String> unselectedBenefitIdList,
                             @Nullable final Integer selectedItemCount,
                             @NonNull final Number totalBundleDiscount
        , @Nullable final String cachePitchId, long cachePitchIdTime, Boolean isWOWSignUpSelected) {

            // Default totals are Integer 0, so without a setter call totalOrderPriceValue is 0 and
            // the CurrencyVO field stays null. A Double of 1999.9 is truncated to 1999 by
            // longValue.
            if (totalOrderPriceValue instanceof CurrencyVO) {
                this.i18nTotalOrderPriceValue = (CurrencyVO) totalOrderPriceValue;
            } else {
                this.totalOrderPriceValue = totalOrderPriceValue.longValue();
            }

            if (totalBundleDiscount instanceof CurrencyVO) {
                this.i18nTotalBundleDiscountValue = (CurrencyVO) totalBundleDiscount;
            } else {
                this.totalBundleDiscountValue = totalBundleDiscount.longValue();
            }

            // The lists are stored without copying. Clearing or adding to them in the holder after
            // this point changes what this payload carries.
            this.cartBenefitParamList = cartBenefitParamList;
            this.benefitIdList = benefitIdList;
            this.unselectedBenefitIdList = unselectedBenefitIdList;
            this.selectedItemCount = selectedItemCount;
            this.cachePitchId = cachePitchId;
            this.cachePitchIdTime = cachePitchIdTime;
            this.isWOWSignUpSelected = isWOWSignUpSelected;
        }

        CouponRequestPayload(@NonNull final Number totalOrderPriceValue,
                             @NonNull final List<ICouponParam> cartBenefitParamList,
                             @NonNull final List<String> benefitIdList,
                             @NonNull final List<String> unselectedBenefitIdList,
                             @Nullable final Integer selectedItemCount,
                             @NonNull final Number totalBundleDiscount
                , @Nullable Set<Long> selectedCartItemIds, @Nullable final String cachePitchId, long cachePitchIdTime, Boolean isWOWSignUpSelected) {

            if (totalOrderPriceValue instanceof CurrencyVO) {
                this.i18nTotalOrderPriceValue = (CurrencyVO) totalOrderPriceValue;
            } else {
                this.totalOrderPriceValue = totalOrderPriceValue.longValue();
            }

            if (totalBundleDiscount instanceof CurrencyVO) {
                this.i18nTotalBundleDiscountValue = (CurrencyVO) totalBundleDiscount;
            } else {
                this.totalBundleDiscountValue = totalBundleDiscount.longValue();
            }

            this.cartBenefitParamList = cartBenefitParamList;
            this.benefitIdList = benefitIdList;
            this.unselectedBenefitIdList = unselectedBenefitIdList;
            this.selectedItemCount = selectedItemCount;
            // Unlike the lists, the id set is copied; null stays null.
            this.selectedCartItemIds = selectedCartItemIds == null ? null : new HashSet<>(selectedCartItemIds);
            this.cachePitchId = cachePitchId;
            this.cachePitchIdTime = cachePitchIdTime;
            this.isWOWSignUpSelected = isWOWSignUpSelected;
        }

        /**
         * Returns true when either amount arrived as a CurrencyVO. For example, an order total of
         * Integer 0 with a CurrencyVO bundle discount still returns true.
         */
        @Override
        public boolean isI18nRequestParam() {
            if (i18nTotalBundleDiscountValue != null) {
                return true;
            }

            if (i18nTotalOrderPriceValue != null) {
                return true;
            }

            return false;
        }

        public int size() {
            return cartBenefitParamList.size();
        }
    }

    // Carries only CouMoneyVO amounts, either of which may be null. The coupon and benefit lists
    // are shared with the holder as in CouponRequestPayload.
    public static class CouponRequestStdPayload implements ICouponRequestPayload {
        @Nullable
        private CouMoneyVO totalOrderPriceValueStd;
        @Nullable
        private CouMoneyVO totalBundleDiscountValueStd;
        @Nullable
        private List<ICouponParam> cartBenefitParamList;
        @Nullable
        private List<String> benefitIdList;
        @Nullable
        private List<String> unselectedBenefitIdList;
        @Nullable
        private Integer selectedItemCount;
        @Nullable
        private Set<Long> selectedCartItemIds;
        @Nullable
        private final String cachePitchId;
        private final long cachePitchIdTime;
        @Nullable
        private Boolean isWOWSignUpSelected;

        CouponRequestStdPayload(@Nullable final CouMoneyVO totalOrderPriceValueStd,
                                @NonNull final List<ICouponParam> cartBenefitParamList,
                                @NonNull final List<String> benefitIdList,
                                @NonNull final List<String> unselectedBenefitIdList,
                                @Nullable final Integer selectedItemCount,
                                @Nullable final CouMoneyVO totalBundleDiscountValueStd
                , @Nullable Set<Long> selectedCartItemIds, @Nullable final String cachePitchId, long cachePitchIdTime, Boolean isWOWSignUpSelected) {
            this.totalOrderPriceValueStd = totalOrderPriceValueStd;
            this.totalBundleDiscountValueStd = totalBundleDiscountValueStd;

            this.cartBenefitParamList = cartBenefitParamList;
            this.benefitIdList = benefitIdList;
            this.unselectedBenefitIdList = unselectedBenefitIdList;
            this.selectedItemCount = selectedItemCount;
            this.selectedCartItemIds = selectedCartItemIds == null ? null : new HashSet<>(selectedCartItemIds);
            this.cachePitchId = cachePitchId;
            this.cachePitchIdTime = cachePitchIdTime;
            this.isWOWSignUpSelected = isWOWSignUpSelected;
        }

        @Override
        public boolean isI18nRequestParam() {
            // Always true for this form, whatever amounts it holds.
            return true;
        }

        public int size() {
            return cartBenefitParamList.size();
        }
    }

    // Lets callers check which amount form a coupon request carries without knowing the concrete
    // payload class.
    public interface ICouponRequestPayload extends VO {
        boolean isI18nRequestParam();
    }

    // Carries only the code passed in and reads no holder state.
    public static class RedeemCouponCodePayload implements VO {
        @Nullable
        String couponCode;

        public RedeemCouponCodePayload(@Nullable final String couponCode) {
            this.couponCode = couponCode;
        }
    }

    // The fields are final apart from the sign-up flag. The id set is copied, so a null set throws
    // NullPointerException in the constructor.
    public static class TotalSummaryPayload implements VO {
        @NonNull
        private final Set<Long> selectedCartItemIds;
        private final boolean returnSelectedCartItemIds;
        private final boolean totalSummaryIncludeCouponBadge;
        private final boolean fromLanding;
        @Nullable
        private final String cachePitchId;
        private final long cachePitchIdTime;
        @Nullable
        private Boolean isWOWSignUpSelected;

        public TotalSummaryPayload(@NonNull final Set<Long> selectedCartItemIds, final boolean returnSelectedCartItemIds,
                                   final boolean totalSummaryIncludeCouponBadge, final boolean fromLanding, @Nullable final String cachePitchId
                , long cachePitchIdTime, Boolean isWOWSignUpSelected) {
            this.selectedCartItemIds = new HashSet<>(selectedCartItemIds);
            this.returnSelectedCartItemIds = returnSelectedCartItemIds;
            this.totalSummaryIncludeCouponBadge = totalSummaryIncludeCouponBadge;
            this.fromLanding = fromLanding;
            this.cachePitchId = cachePitchId;
            this.cachePitchIdTime = cachePitchIdTime;
            this.isWOWSignUpSelected = isWOWSignUpSelected;
        }
    }

    // Copies the selected id set; the other arguments are stored unchanged, and sourcePage, cartId
    // and isWOWSignUpSelected may be null.
    public static class CheckoutPayload implements VO {
        @NonNull
        private Set<Long> selectedCartItemIds;
        private boolean freshRecommendationShowed;
        @Nullable
        private String sourcePage;
        private boolean giftWrappingSelected;
        @Nullable
        private String cartId;
        private boolean isDirectBuy;
        private boolean isBottomSheet;
        @Nullable
        private Boolean isWOWSignUpSelected;
        private boolean enableFreeInstallmentOption;

        public CheckoutPayload(@NonNull final Set<Long> selectedCartItemIds, final boolean freshRecommendationShowed, @Nullable final String sourcePage,
                               final boolean giftWrappingSelected, @Nullable final String cartId, final boolean isDirectBuy, final boolean isBottomSheet,
                               @Nullable Boolean isWOWSignUpSelected, final boolean enableFreeInstallmentOption) {
            this.selectedCartItemIds = new HashSet<>(selectedCartItemIds);
            this.freshRecommendationShowed = freshRecommendationShowed;
            this.sourcePage = sourcePage;
            this.giftWrappingSelected = giftWrappingSelected;
            this.cartId = cartId;
            this.isDirectBuy = isDirectBuy;
            this.isBottomSheet = isBottomSheet;
            this.isWOWSignUpSelected = isWOWSignUpSelected;
            this.enableFreeInstallmentOption = enableFreeInstallmentOption;
        }
    }

    // Holds only a copy of the selected cart item ids.
    public static class DeleteAllPayload implements VO {
        @NonNull
        private Set<Long> selectedCartItemIds;

        public DeleteAllPayload(@NonNull final Set<Long> selectedCartItemIds) {
            this.selectedCartItemIds = new HashSet<>(selectedCartItemIds);
        }
    }

    // Copies the id set; the flags and cache fields are stored as given.
    public static class MergeChangeQuantityPayload implements VO {
        @NonNull
        private Set<Long> selectedCartItemIds;
        private boolean isNeededSnackBarData;
        @Nullable
        private final String cachePitchId;
        private final long cachePitchIdTime;
        private boolean bottomSheetQuantityUpdate;
        @Nullable
        private Boolean isWOWSignUpSelected;

        public MergeChangeQuantityPayload(@NonNull final Set<Long> selectedCartItemIds, final boolean isNeededSnackBarData, @Nullable final String cachePitchId
                , long cachePitchIdTime, final boolean bottomSheetQuantityUpdate, @Nullable Boolean isWOWSignUpSelected) {
            this.selectedCartItemIds = new HashSet<>(selectedCartItemIds);
            this.isNeededSnackBarData = isNeededSnackBarData;
            this.cachePitchId = cachePitchId;
            this.cachePitchIdTime = cachePitchIdTime;
            this.bottomSheetQuantityUpdate = bottomSheetQuantityUpdate;
            this.isWOWSignUpSelected = isWOWSignUpSelected;
        }
    }

    // Both constructors copy their sets. setMoveBackCartItemIds stores the given set by reference,
    // and getMoveBackCartItemIds returns the internal set itself.
    public static class BuyLaterMoveToCartPayload implements VO {
        @NonNull
        private Set<Long> selectedCartItemIds;
        private Set<Long> moveBackCartItemIds;
        private String groupKey;
        private int buyLaterCount;

        public void setMoveBackCartItemIds(Set<Long> moveBackCartItemIds) {
            this.moveBackCartItemIds = moveBackCartItemIds;
        }

        public Set<Long> getMoveBackCartItemIds() {
            return moveBackCartItemIds;
        }

        /**
         * Delegates with a buyLaterCount of 0.
         */
        public BuyLaterMoveToCartPayload(@NonNull final Set<Long> selectedCartItemIds, @NonNull final Set<Long> moveBackCartItemIds, final String groupKey) {
            this(selectedCartItemIds, moveBackCartItemIds, groupKey, 0);
        }

        public BuyLaterMoveToCartPayload(@NonNull final Set<Long> selectedCartItemIds, @NonNull final Set<Long> moveBackCartItemIds, final String groupKey, final int buyLaterCount) {
            this.selectedCartItemIds = new HashSet<>(selectedCartItemIds);
            this.moveBackCartItemIds = new HashSet<>(moveBackCartItemIds);
            this.groupKey = groupKey;
            this.buyLaterCount = buyLaterCount;
        }
    }

    // Holds only a copy of the selected cart item ids; a null set throws NullPointerException.
    public static class SupplementPayload implements VO {
        @NonNull
        private Set<Long> selectedCartItemIds;

        public SupplementPayload(@NonNull final Set<Long> selectedCartItemIds) {
            this.selectedCartItemIds = new HashSet<>(selectedCartItemIds);
        }
    }

    // Same shape as SupplementPayload: a copied id set and nothing else.
    public static class AdditionalSummaryPayload implements VO {
        @NonNull
        private Set<Long> selectedCartItemIds;

        public AdditionalSummaryPayload(@NonNull final Set<Long> selectedCartItemIds) {
            this.selectedCartItemIds = new HashSet<>(selectedCartItemIds);
        }
    }

    // Every field is nullable. Fields not covered by the chosen constructor stay null: the
    // five-argument form leaves vendorItemId, cartItemGroupId and viewType null.
    public static class AlternativePayload implements VO {
        @Nullable
        private Long cartItemId;
        @Nullable
        private Long productId;
        @Nullable
        private Long oosVendorItemId;
        @Nullable
        private String deliveryBadgeType;
        @Nullable
        private Long itemId;
        @Nullable
        private Long vendorItemId;
        @Nullable
        private String cartItemGroupId;
        @Nullable
        private String viewType;

        public AlternativePayload(@Nullable final Long cartItemId, @Nullable final Long productId, @Nullable final Long oosVendorItemId,
                                  @Nullable final String deliveryBadgeType, @Nullable final Long itemId) {
            this.cartItemId = cartItemId;
            this.productId = productId;
            this.oosVendorItemId = oosVendorItemId;
            this.deliveryBadgeType = deliveryBadgeType;
            this.itemId = itemId;
        }

        /**
         * Runs the five-argument constructor first, then adds the vendor item id and group id
         * while viewType stays null.
         */
        public AlternativePayload(@Nullable final Long cartItemId, @Nullable final Long productId, @Nullable final Long oosVendorItemId,
                                  @Nullable final String deliveryBadgeType, @Nullable final Long itemId, @Nullable final Long vendorItemId, @Nullable final String cartItemGroupId) {
            this(cartItemId, productId, oosVendorItemId, deliveryBadgeType, itemId);
            this.vendorItemId = vendorItemId;
            this.cartItemGroupId = cartItemGroupId;
        }

        /**
         * Runs the five-argument constructor first, then sets viewType while the vendor item id
         * and group id stay null.
         */
        public AlternativePayload(@Nullable final Long cartItemId, @Nullable final Long productId, @Nullable final Long oosVendorItemId,
                                  @Nullable final String deliveryBadgeType, @Nullable final Long itemId, @Nullable final String viewType) {
            this(cartItemId, productId, oosVendorItemId, deliveryBadgeType, itemId);
            this.viewType = viewType;
        }
    }

    // Fields are public and mutable, and the constructor stores the given maps and list by
    // reference. The constructor takes unselectParam, retrieveParam, mergedNudgeTypes and then
    // mergedNudgeParams, which differs from the field declaration order.
    public static class SubmitAlmostOosPayload implements VO {
        @Nullable
        public String mergedNudgeParams;
        @Nullable
        public Map<String, Object> unselectParam;
        @Nullable
        public Map<String, Object> retrieveParam;
        @Nullable
        public List<String> mergedNudgeTypes;

        public SubmitAlmostOosPayload(@Nullable Map<String, Object> unselectParam, @Nullable Map<String, Object> retrieveParam, @Nullable List<String> mergedNudgeTypes, @Nullable String mergedNudgeParams) {
            this.retrieveParam = retrieveParam;
            this.unselectParam = unselectParam;
            this.mergedNudgeTypes = mergedNudgeTypes;
            this.mergedNudgeParams = mergedNudgeParams;
        }
    }
}
