/*
 * Records the click on the cart's purchase button as one large log event made of many prices,
 * counts, flags and id strings about the cart. A caller gets a Builder from newBuilder, chains
 * setters and calls build. The private constructor then copies every builder field through
 * package-level static accessors into matching outer fields. The logger reads fixed id and version
 * strings, getExtra, and getMandatory. getMandatory writes five constant keys plus one key per
 * field into a map kept by the instance and returns that same map on every call.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartPurchaseButtonClick implements SchemaModel {
    /**
     * Filled once, in the constructor, from a copy of the builder's map. getExtra hands out this
     * same object, so edits a caller makes to it remain visible to later readers.
     */
    private final Map extraParams;
    /**
     * Created empty by the constructor and only filled when getMandatory runs, so it holds no
     * entries before the first call.
     */
    private final Map mandatoryParams;
    /**
     * The outer fields match the builder's fields one for one by name and type. They are assigned
     * only in the private constructor, and no method here changes them afterwards.
     */
    private String validationResult;
    /**
     * Id collections such as vendorItemIds, cartItemIds and trueDiscountViidList are single
     * Strings, so a caller must encode any list into one text value. This class applies no format
     * and no check to that text.
     */
    private String vendorItemIds;
    private String date;
    private String sourceRefer;
    /**
     * Counts and amounts are boxed Longs rather than long, so a value that was never set stays
     * null instead of 0 and reaches the mandatory map as a null value.
     */
    private Long freshItemCount;
    private Long totalItemPrice;
    private Long totalInstantDiscountPrice;
    private String cartItemCategory;
    /**
     * Flags are boxed Booleans as well, so an unset flag is null in the map, which a reader can
     * tell apart from false.
     */
    private Boolean isLoyaltyMember;
    private Boolean hasInstantDiscount;
    private Boolean hasWowInstantDiscount;
    private Boolean hasOverThreshCoupon;
    private Boolean hasWowOverThreshCoupon;
    private Boolean hasRetail;
    private String cartId;
    private Long maximumCcidAppliedPrice;
    private Boolean hasCcidItems;
    private Boolean hasWowCcidItems;
    private String currentPage;
    /**
     * isNoDiscount, isPurchaseWithoutFresh, isFreePassItemIncluded and hasSocialProof are Strings,
     * not Booleans, so they carry whatever text the caller passes.
     */
    private String isNoDiscount;
    private Boolean isSecondarySubtotal;
    private Long orderPrice1p2p;
    private Boolean hasAnyInstantDiscount;
    private Boolean haveAnyDiscount;
    private String blackoutInterstitial;
    private String isPurchaseWithoutFresh;
    private Long trueDiscountViidCount;
    private String trueDiscountViidList;
    private String buttonLocation;
    private Long totalPrice;
    private Boolean isRlux;
    private Boolean isFarfetch;
    private String freshThreshold;
    private Boolean hasRMParentCoreItem;
    private String hasSocialProof;
    private Boolean hasRocketMarketItem;
    private Long installmentMonth;
    private Long monthlyInstallmentAmount;
    private String creditCardCompany;
    private String purchaseType;
    private String platform;
    private String cartItemIds;
    private Long freeRocketDeliveryLackPrice;
    private String cartSessionId;
    private Boolean valid;
    private Long totalCoupon;
    /**
     * hasCoupon and hasWowCoupon are Longs, not Booleans, so they carry a number; the builder
     * setters and the mandatory map keep that type.
     */
    private Long hasCoupon;
    private Long useCoupon;
    private Long totalItem;
    private Boolean isBestOffer;
    private Long couponDiscountPrice;
    private Long totalWowCoupon;
    private Long hasWowCoupon;
    private Long useWowCoupon;
    private Boolean isReminderFBI;
    private String addedItems;
    private Boolean isReminderPage;
    private String changedItems;
    private Boolean isConfirmPage;
    private String isFreePassItemIncluded;
    private Boolean isHomeFitting;
    private Boolean isFresh;

    /**
     * Holds the values while a caller fills them in. Each setter stores one field and returns this
     * builder. build passes the builder itself to the private constructor, which reads every field
     * through the static accessors below.
     */
    public static final class Builder {
        private String validationResult;
        private Long installmentMonth;
        private String vendorItemIds;
        private String date;
        private String sourceRefer;
        private Long freshItemCount;
        private Long totalItemPrice;
        private Long totalInstantDiscountPrice;
        private String cartItemCategory;
        private Boolean isLoyaltyMember;
        private Boolean hasInstantDiscount;
        private Boolean hasWowInstantDiscount;
        private Boolean hasOverThreshCoupon;
        private Boolean hasWowOverThreshCoupon;
        private Boolean hasRetail;
        private String cartId;
        private Long maximumCcidAppliedPrice;
        private Boolean hasCcidItems;
        private Boolean hasWowCcidItems;
        private String currentPage;
        private String isNoDiscount;
        private Boolean isSecondarySubtotal;
        private Long orderPrice1p2p;
        private Boolean hasAnyInstantDiscount;
        private Boolean haveAnyDiscount;
        private String blackoutInterstitial;
        private String isPurchaseWithoutFresh;
        private Long trueDiscountViidCount;
        private String trueDiscountViidList;
        private String buttonLocation;
        private Long totalPrice;
        private Boolean isRlux;
        private Boolean isFarfetch;
        private String freshThreshold;
        private Boolean hasRMParentCoreItem;
        private String hasSocialProof;
        private Boolean hasRocketMarketItem;
        private Long monthlyInstallmentAmount;
        private String creditCardCompany;
        private String purchaseType;
        private String platform;
        private String cartItemIds;
        private Long freeRocketDeliveryLackPrice;
        private String cartSessionId;
        private Boolean valid;
        private Long totalCoupon;
        private Long hasCoupon;
        private Long useCoupon;
        private Long totalItem;
        private Boolean isBestOffer;
        private Long couponDiscountPrice;
        private Long totalWowCoupon;
        private Long hasWowCoupon;
        private Long useWowCoupon;
        private Boolean isReminderFBI;
        private String addedItems;
        private Boolean isReminderPage;
        private String changedItems;
        private Boolean isConfirmPage;
        private String isFreePassItemIncluded;
        private Boolean isHomeFitting;
        private Boolean isFresh;
        /**
         * Created empty in the builder constructor. build copies its entries into the new event
         * rather than sharing the map.
         */
        private Map extraParams;

        /**
         * Only the extra map is created here. Every other field starts null until its setter is
         * called, and a field left unset reaches the log as a null value.
         */
        public Builder() {
            extraParams = new HashMap();
        }

        /**
         * The static accessors take the builder as an argument instead of acting on this. There is
         * one per builder field, in no particular order. They return the stored value unchanged,
         * including null, and the private outer constructor calls each of them once.
         */
        static Long getHasWowCoupon(Builder builder) {
            return builder.hasWowCoupon;
        }

        static Boolean getHasWowInstantDiscount(Builder builder) {
            return builder.hasWowInstantDiscount;
        }

        static Boolean getHasWowOverThreshCoupon(Builder builder) {
            return builder.hasWowOverThreshCoupon;
        }

        static Boolean getHaveAnyDiscount(Builder builder) {
            return builder.haveAnyDiscount;
        }

        static Long getInstallmentMonth(Builder builder) {
            return builder.installmentMonth;
        }

        static Boolean getIsBestOffer(Builder builder) {
            return builder.isBestOffer;
        }

        static Boolean getIsConfirmPage(Builder builder) {
            return builder.isConfirmPage;
        }

        static Boolean getIsFarfetch(Builder builder) {
            return builder.isFarfetch;
        }

        static String getIsFreePassItemIncluded(Builder builder) {
            return builder.isFreePassItemIncluded;
        }

        static Boolean getIsFresh(Builder builder) {
            return builder.isFresh;
        }

        static Boolean getIsHomeFitting(Builder builder) {
            return builder.isHomeFitting;
        }

        static Boolean getIsLoyaltyMember(Builder builder) {
            return builder.isLoyaltyMember;
        }

        static String getIsNoDiscount(Builder builder) {
            return builder.isNoDiscount;
        }

        static String getIsPurchaseWithoutFresh(Builder builder) {
            return builder.isPurchaseWithoutFresh;
        }

        static Boolean getIsReminderFBI(Builder builder) {
            return builder.isReminderFBI;
        }

        static Boolean getIsReminderPage(Builder builder) {
            return builder.isReminderPage;
        }

        static Boolean getIsRlux(Builder builder) {
            return builder.isRlux;
        }

        static Boolean getIsSecondarySubtotal(Builder builder) {
            return builder.isSecondarySubtotal;
        }

        static Long getMaximumCcidAppliedPrice(Builder builder) {
            return builder.maximumCcidAppliedPrice;
        }

        static Long getMonthlyInstallmentAmount(Builder builder) {
            return builder.monthlyInstallmentAmount;
        }

        static Long getOrderPrice1p2p(Builder builder) {
            return builder.orderPrice1p2p;
        }

        static String getPlatform(Builder builder) {
            return builder.platform;
        }

        static String getPurchaseType(Builder builder) {
            return builder.purchaseType;
        }

        static String getSourceRefer(Builder builder) {
            return builder.sourceRefer;
        }

        static Long getTotalCoupon(Builder builder) {
            return builder.totalCoupon;
        }

        static Long getTotalInstantDiscountPrice(Builder builder) {
            return builder.totalInstantDiscountPrice;
        }

        /**
         * Returns the builder's own map, not a copy; the outer constructor is what copies it,
         * using putAll.
         */
        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static Long getTotalItem(Builder builder) {
            return builder.totalItem;
        }

        static String getAddedItems(Builder builder) {
            return builder.addedItems;
        }

        static Long getTotalItemPrice(Builder builder) {
            return builder.totalItemPrice;
        }

        static String getBlackoutInterstitial(Builder builder) {
            return builder.blackoutInterstitial;
        }

        static Long getTotalPrice(Builder builder) {
            return builder.totalPrice;
        }

        static String getButtonLocation(Builder builder) {
            return builder.buttonLocation;
        }

        static Long getTotalWowCoupon(Builder builder) {
            return builder.totalWowCoupon;
        }

        static String getCartId(Builder builder) {
            return builder.cartId;
        }

        static Long getTrueDiscountViidCount(Builder builder) {
            return builder.trueDiscountViidCount;
        }

        static String getCartItemCategory(Builder builder) {
            return builder.cartItemCategory;
        }

        static String getTrueDiscountViidList(Builder builder) {
            return builder.trueDiscountViidList;
        }

        static String getCartItemIds(Builder builder) {
            return builder.cartItemIds;
        }

        static Long getUseCoupon(Builder builder) {
            return builder.useCoupon;
        }

        static String getCartSessionId(Builder builder) {
            return builder.cartSessionId;
        }

        static Long getUseWowCoupon(Builder builder) {
            return builder.useWowCoupon;
        }

        static String getChangedItems(Builder builder) {
            return builder.changedItems;
        }

        static Boolean getValid(Builder builder) {
            return builder.valid;
        }

        static Long getCouponDiscountPrice(Builder builder) {
            return builder.couponDiscountPrice;
        }

        static String getValidationResult(Builder builder) {
            return builder.validationResult;
        }

        static String getCreditCardCompany(Builder builder) {
            return builder.creditCardCompany;
        }

        static String getVendorItemIds(Builder builder) {
            return builder.vendorItemIds;
        }

        static String getCurrentPage(Builder builder) {
            return builder.currentPage;
        }

        static String getDate(Builder builder) {
            return builder.date;
        }

        static Long getFreeRocketDeliveryLackPrice(Builder builder) {
            return builder.freeRocketDeliveryLackPrice;
        }

        static Long getFreshItemCount(Builder builder) {
            return builder.freshItemCount;
        }

        static String getFreshThreshold(Builder builder) {
            return builder.freshThreshold;
        }

        static Boolean getHasAnyInstantDiscount(Builder builder) {
            return builder.hasAnyInstantDiscount;
        }

        static Boolean getHasCcidItems(Builder builder) {
            return builder.hasCcidItems;
        }

        static Long getHasCoupon(Builder builder) {
            return builder.hasCoupon;
        }

        static Boolean getHasInstantDiscount(Builder builder) {
            return builder.hasInstantDiscount;
        }

        static Boolean getHasOverThreshCoupon(Builder builder) {
            return builder.hasOverThreshCoupon;
        }

        static Boolean getHasRMParentCoreItem(Builder builder) {
            return builder.hasRMParentCoreItem;
        }

        static Boolean getHasRetail(Builder builder) {
            return builder.hasRetail;
        }

        static Boolean getHasRocketMarketItem(Builder builder) {
            return builder.hasRocketMarketItem;
        }

        static String getHasSocialProof(Builder builder) {
            return builder.hasSocialProof;
        }

        static Boolean getHasWowCcidItems(Builder builder) {
            return builder.hasWowCcidItems;
        }

        /**
         * Setters accept null, which clears a value set earlier. Each one returns this, so calls
         * can be chained in any order and repeated; the last value set before build wins.
         */
        public Builder setIsFreePassItemIncluded(String isFreePassItemIncluded) {
            this.isFreePassItemIncluded = isFreePassItemIncluded;
            return this;
        }

        public Builder setIsFresh(Boolean isFresh) {
            this.isFresh = isFresh;
            return this;
        }

        public Builder setIsPurchaseWithoutFresh(String isPurchaseWithoutFresh) {
            this.isPurchaseWithoutFresh = isPurchaseWithoutFresh;
            return this;
        }

        public Builder setIsReminderFBI(Boolean isReminderFBI) {
            this.isReminderFBI = isReminderFBI;
            return this;
        }

        public Builder setIsReminderPage(Boolean isReminderPage) {
            this.isReminderPage = isReminderPage;
            return this;
        }

        /**
         * Setters do no validation. Negative, zero or mutually inconsistent amounts, such as an
         * installment amount with no month, are stored and logged exactly as given.
         */
        public Builder setMonthlyInstallmentAmount(Long monthlyInstallmentAmount) {
            this.monthlyInstallmentAmount = monthlyInstallmentAmount;
            return this;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setPurchaseType(String purchaseType) {
            this.purchaseType = purchaseType;
            return this;
        }

        public Builder setSourceRefer(String sourceRefer) {
            this.sourceRefer = sourceRefer;
            return this;
        }

        public Builder setTotalCoupon(Long totalCoupon) {
            this.totalCoupon = totalCoupon;
            return this;
        }

        public Builder setTotalInstantDiscountPrice(Long totalInstantDiscountPrice) {
            this.totalInstantDiscountPrice = totalInstantDiscountPrice;
            return this;
        }

        public Builder setTotalItem(Long totalItem) {
            this.totalItem = totalItem;
            return this;
        }

        public Builder setTotalItemPrice(Long totalItemPrice) {
            this.totalItemPrice = totalItemPrice;
            return this;
        }

        public Builder setTotalPrice(Long totalPrice) {
            this.totalPrice = totalPrice;
            return this;
        }

        public Builder setTotalWowCoupon(Long totalWowCoupon) {
            this.totalWowCoupon = totalWowCoupon;
            return this;
        }

        public Builder setUseCoupon(Long useCoupon) {
            this.useCoupon = useCoupon;
            return this;
        }

        public Builder setUseWowCoupon(Long useWowCoupon) {
            this.useWowCoupon = useWowCoupon;
            return this;
        }

        /**
         * valid and validationResult are stored separately, and neither is derived from the other,
         * so a caller sets each one on its own.
         */
        public Builder setValid(Boolean valid) {
            this.valid = valid;
            return this;
        }

        public Builder setValidationResult(String validationResult) {
            this.validationResult = validationResult;
            return this;
        }

        public Builder setVendorItemIds(String vendorItemIds) {
            this.vendorItemIds = vendorItemIds;
            return this;
        }

        /**
         * Can be called more than once. Each call makes a new event from the builder's current
         * values. Setter calls made afterwards do not change events already built, because only
         * references to the unchanging boxed and String values are copied.
         */
        public CartPurchaseButtonClick build() {
            return new CartPurchaseButtonClick(this);
        }

        public Builder setAddedItems(String addedItems) {
            this.addedItems = addedItems;
            return this;
        }

        public Builder setCartId(String cartId) {
            this.cartId = cartId;
            return this;
        }

        public Builder setCartItemIds(String cartItemIds) {
            this.cartItemIds = cartItemIds;
            return this;
        }

        public Builder setCartSessionId(String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

        public Builder setChangedItems(String changedItems) {
            this.changedItems = changedItems;
            return this;
        }

        public Builder setCouponDiscountPrice(Long couponDiscountPrice) {
            this.couponDiscountPrice = couponDiscountPrice;
            return this;
        }

        public Builder setCreditCardCompany(String creditCardCompany) {
            this.creditCardCompany = creditCardCompany;
            return this;
        }

        public Builder setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
            return this;
        }

        public Builder setDate(String date) {
            this.date = date;
            return this;
        }

        public Builder setFreeRocketDeliveryLackPrice(Long freeRocketDeliveryLackPrice) {
            this.freeRocketDeliveryLackPrice = freeRocketDeliveryLackPrice;
            return this;
        }

        /**
         * Takes a Long, matching the field; a Boolean cannot be passed here.
         */
        public Builder setHasCoupon(Long hasCoupon) {
            this.hasCoupon = hasCoupon;
            return this;
        }

        public Builder setHasInstantDiscount(Boolean hasInstantDiscount) {
            this.hasInstantDiscount = hasInstantDiscount;
            return this;
        }

        public Builder setHasWowCoupon(Long hasWowCoupon) {
            this.hasWowCoupon = hasWowCoupon;
            return this;
        }

        public Builder setInstallmentMonth(Long installmentMonth) {
            this.installmentMonth = installmentMonth;
            return this;
        }
    }

    /**
     * Equivalent to calling the public Builder constructor directly.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Returns the instance's own map, not a copy.
     */
    @Override
    public Map getExtra() {
        return extraParams;
    }

    /**
     * Fixed schema id, the same for every instance; the logger receives it together with the
     * version string from getVersion.
     */
    @Override
    public String getId() {
        return "444";
    }

    /**
     * Writes five constant keys and then one key per field, each key spelled exactly like its
     * field, into the map kept by the instance, and returns that map. Calling it again overwrites
     * the same keys with the same values, so the map does not grow. HashMap keeps no insertion
     * order, so the order of the puts has no effect on the order in which entries come back. A
     * field left unset still gets its key, with a null value.
     */
    @Override
    public Map getMandatory() {
        // These five keys do not depend on the builder, so every instance writes the same values
        // for them.
        mandatoryParams.put("domain", "cart");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "cart");
        mandatoryParams.put("eventName", "purchase");
        // From here on, every value comes from a field copied at construction. Renaming a field
        // does not change its key, because each key is a separate string literal.
        mandatoryParams.put("totalPrice", totalPrice);
        mandatoryParams.put("vendorItemIds", vendorItemIds);
        mandatoryParams.put("cartItemIds", cartItemIds);
        mandatoryParams.put("validationResult", validationResult);
        mandatoryParams.put("platform", platform);
        mandatoryParams.put("date", date);
        mandatoryParams.put("freeRocketDeliveryLackPrice", freeRocketDeliveryLackPrice);
        mandatoryParams.put("cartSessionId", cartSessionId);
        mandatoryParams.put("valid", valid);
        mandatoryParams.put("totalCoupon", totalCoupon);
        mandatoryParams.put("hasCoupon", hasCoupon);
        mandatoryParams.put("useCoupon", useCoupon);
        mandatoryParams.put("totalItem", totalItem);
        mandatoryParams.put("isBestOffer", isBestOffer);
        mandatoryParams.put("couponDiscountPrice", couponDiscountPrice);
        mandatoryParams.put("totalWowCoupon", totalWowCoupon);
        mandatoryParams.put("hasWowCoupon", hasWowCoupon);
        mandatoryParams.put("useWowCoupon", useWowCoupon);
        mandatoryParams.put("isReminderFBI", isReminderFBI);
        mandatoryParams.put("addedItems", addedItems);
        mandatoryParams.put("isReminderPage", isReminderPage);
        mandatoryParams.put("changedItems", changedItems);
        mandatoryParams.put("isConfirmPage", isConfirmPage);
        mandatoryParams.put("isFreePassItemIncluded", isFreePassItemIncluded);
        mandatoryParams.put("isHomeFitting", isHomeFitting);
        mandatoryParams.put("isFresh", isFresh);
        mandatoryParams.put("sourceRefer", sourceRefer);
        mandatoryParams.put("freshItemCount", freshItemCount);
        mandatoryParams.put("totalItemPrice", totalItemPrice);
        mandatoryParams.put("totalInstantDiscountPrice", totalInstantDiscountPrice);
        mandatoryParams.put("cartItemCategory", cartItemCategory);
        mandatoryParams.put("isLoyaltyMember", isLoyaltyMember);
        mandatoryParams.put("hasInstantDiscount", hasInstantDiscount);
        mandatoryParams.put("hasWowInstantDiscount", hasWowInstantDiscount);
        mandatoryParams.put("hasOverThreshCoupon", hasOverThreshCoupon);
        mandatoryParams.put("hasWowOverThreshCoupon", hasWowOverThreshCoupon);
        mandatoryParams.put("hasRetail", hasRetail);
        mandatoryParams.put("cartId", cartId);
        mandatoryParams.put("maximumCcidAppliedPrice", maximumCcidAppliedPrice);
        mandatoryParams.put("hasCcidItems", hasCcidItems);
        mandatoryParams.put("hasWowCcidItems", hasWowCcidItems);
        mandatoryParams.put("currentPage", currentPage);
        mandatoryParams.put("isNoDiscount", isNoDiscount);
        mandatoryParams.put("isSecondarySubtotal", isSecondarySubtotal);
        mandatoryParams.put("orderPrice1p2p", orderPrice1p2p);
        mandatoryParams.put("hasAnyInstantDiscount", hasAnyInstantDiscount);
        mandatoryParams.put("haveAnyDiscount", haveAnyDiscount);
        mandatoryParams.put("blackoutInterstitial", blackoutInterstitial);
        mandatoryParams.put("isPurchaseWithoutFresh", isPurchaseWithoutFresh);
        mandatoryParams.put("trueDiscountViidCount", trueDiscountViidCount);
        mandatoryParams.put("trueDiscountViidList", trueDiscountViidList);
        mandatoryParams.put("buttonLocation", buttonLocation);
        mandatoryParams.put("isRlux", isRlux);
        mandatoryParams.put("isFarfetch", isFarfetch);
        mandatoryParams.put("freshThreshold", freshThreshold);
        mandatoryParams.put("hasRMParentCoreItem", hasRMParentCoreItem);
        mandatoryParams.put("hasSocialProof", hasSocialProof);
        mandatoryParams.put("hasRocketMarketItem", hasRocketMarketItem);
        mandatoryParams.put("purchaseType", purchaseType);
        mandatoryParams.put("creditCardCompany", creditCardCompany);
        mandatoryParams.put("installmentMonth", installmentMonth);
        mandatoryParams.put("monthlyInstallmentAmount", monthlyInstallmentAmount);
        // The returned object is the same map on every call, so a caller that keeps it and calls
        // again sees its contents overwritten in place.
        return mandatoryParams;
    }

    /**
     * Fixed version string, the same for every instance. It is higher than the "1" returned by the
     * other schemas in this package.
     */
    @Override
    public String getVersion() {
        return "27";
    }

    /**
     * Private, so instances come only from Builder.build. Both maps are created fresh. Each field
     * is then copied from the builder through its static accessor, in the same order as the keys
     * in getMandatory. That order has no effect, since no copy depends on another.
     */
    private CartPurchaseButtonClick(Builder builder) {
        mandatoryParams = new HashMap();
        extraParams = new HashMap();
        totalPrice = Builder.getTotalPrice(builder);
        vendorItemIds = Builder.getVendorItemIds(builder);
        cartItemIds = Builder.getCartItemIds(builder);
        validationResult = Builder.getValidationResult(builder);
        platform = Builder.getPlatform(builder);
        date = Builder.getDate(builder);
        freeRocketDeliveryLackPrice = Builder.getFreeRocketDeliveryLackPrice(builder);
        cartSessionId = Builder.getCartSessionId(builder);
        valid = Builder.getValid(builder);
        totalCoupon = Builder.getTotalCoupon(builder);
        hasCoupon = Builder.getHasCoupon(builder);
        useCoupon = Builder.getUseCoupon(builder);
        totalItem = Builder.getTotalItem(builder);
        isBestOffer = Builder.getIsBestOffer(builder);
        couponDiscountPrice = Builder.getCouponDiscountPrice(builder);
        totalWowCoupon = Builder.getTotalWowCoupon(builder);
        hasWowCoupon = Builder.getHasWowCoupon(builder);
        useWowCoupon = Builder.getUseWowCoupon(builder);
        isReminderFBI = Builder.getIsReminderFBI(builder);
        addedItems = Builder.getAddedItems(builder);
        isReminderPage = Builder.getIsReminderPage(builder);
        changedItems = Builder.getChangedItems(builder);
        isConfirmPage = Builder.getIsConfirmPage(builder);
        isFreePassItemIncluded = Builder.getIsFreePassItemIncluded(builder);
        isHomeFitting = Builder.getIsHomeFitting(builder);
        isFresh = Builder.getIsFresh(builder);
        sourceRefer = Builder.getSourceRefer(builder);
        freshItemCount = Builder.getFreshItemCount(builder);
        totalItemPrice = Builder.getTotalItemPrice(builder);
        totalInstantDiscountPrice = Builder.getTotalInstantDiscountPrice(builder);
        cartItemCategory = Builder.getCartItemCategory(builder);
        isLoyaltyMember = Builder.getIsLoyaltyMember(builder);
        hasInstantDiscount = Builder.getHasInstantDiscount(builder);
        hasWowInstantDiscount = Builder.getHasWowInstantDiscount(builder);
        hasOverThreshCoupon = Builder.getHasOverThreshCoupon(builder);
        hasWowOverThreshCoupon = Builder.getHasWowOverThreshCoupon(builder);
        hasRetail = Builder.getHasRetail(builder);
        cartId = Builder.getCartId(builder);
        maximumCcidAppliedPrice = Builder.getMaximumCcidAppliedPrice(builder);
        hasCcidItems = Builder.getHasCcidItems(builder);
        hasWowCcidItems = Builder.getHasWowCcidItems(builder);
        currentPage = Builder.getCurrentPage(builder);
        isNoDiscount = Builder.getIsNoDiscount(builder);
        isSecondarySubtotal = Builder.getIsSecondarySubtotal(builder);
        orderPrice1p2p = Builder.getOrderPrice1p2p(builder);
        hasAnyInstantDiscount = Builder.getHasAnyInstantDiscount(builder);
        haveAnyDiscount = Builder.getHaveAnyDiscount(builder);
        blackoutInterstitial = Builder.getBlackoutInterstitial(builder);
        isPurchaseWithoutFresh = Builder.getIsPurchaseWithoutFresh(builder);
        trueDiscountViidCount = Builder.getTrueDiscountViidCount(builder);
        trueDiscountViidList = Builder.getTrueDiscountViidList(builder);
        buttonLocation = Builder.getButtonLocation(builder);
        isRlux = Builder.getIsRlux(builder);
        isFarfetch = Builder.getIsFarfetch(builder);
        freshThreshold = Builder.getFreshThreshold(builder);
        hasRMParentCoreItem = Builder.getHasRMParentCoreItem(builder);
        hasSocialProof = Builder.getHasSocialProof(builder);
        hasRocketMarketItem = Builder.getHasRocketMarketItem(builder);
        purchaseType = Builder.getPurchaseType(builder);
        creditCardCompany = Builder.getCreditCardCompany(builder);
        installmentMonth = Builder.getInstallmentMonth(builder);
        monthlyInstallmentAmount = Builder.getMonthlyInstallmentAmount(builder);
        // Runs last and copies entries, so the new event owns an extra map separate from the
        // builder's map.
        extraParams.putAll(Builder.getExtraParams(builder));
    }
}
