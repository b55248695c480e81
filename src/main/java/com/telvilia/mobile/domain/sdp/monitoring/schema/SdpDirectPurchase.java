/*
 * Builds a flat key-value record for a click event and hands it to the logging layer through the
 * SchemaModel methods; the record is tagged with eventName direct_purchase, logCategory event and
 * logType click. Values enter only through the nested Builder: newBuilder returns an empty one,
 * the chained setters fill its fields, and build passes the builder to the private constructor.
 * That constructor copies every builder field across and copies the builder's extra entries into
 * the object's own map. getMandatory then writes every field, plus three constant entries, into
 * one map held by the instance and returns that map, while getExtra returns the second map as
 * filled at construction. Any field left unset stays null and still appears as a key with a null
 * value.
 */
package com.telvilia.mobile.domain.sdp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Instances are created only through Builder.build, because the constructor is private. No method
 * of this class changes a scalar field afterwards; only the mandatory map is rewritten, on each
 * getMandatory call.
 */
public final class SdpDirectPurchase implements SchemaModel {
    /**
     * Raw-typed map that getMandatory refills on every call and returns as is, so callers hold the
     * instance's own map rather than a snapshot; it stays empty until the first call.
     */
    private final Map mandatory = new HashMap();
    /**
     * Filled once in the constructor from the builder's extra map and never written again by this
     * class.
     */
    private final Map extra = new HashMap();

    /**
     * Each field below is assigned only in the constructor and is emitted under a key spelled like
     * the field name. Renaming a field here does not change the logged key; only the string
     * literal in getMandatory does.
     */
    private String domain;
    private String pageName;

    /**
     * Bundle and price values keep the Java type chosen here (String or Long) all the way into the
     * map; no conversion or formatting happens in this class.
     */
    private String bundleMappingIds;
    private String bundleOptionTypes;
    private Long bundleQty;
    private String brandName;
    private String bundleOptionItems;
    private String couponDiscountApplied;
    private Long finalPrice;

    /**
     * Flags use the Boolean wrapper, so an unset flag is logged as null rather than false, and
     * null and false reach the map as different values.
     */
    private Boolean isQuickDP;
    private Boolean displayCcidBadge;
    private Boolean isCcidEligible;
    private Boolean isPreOrder;
    private String cdpEntryType;
    private String categoryId;
    private String itemProductId;
    private String trCid;
    private String trAid;
    private Long quantity;
    private String sourceType;
    private Long rank;
    private String searchId;
    private String q;
    private Boolean isLoser;
    private Long price;
    private String sdpVisitKey;
    private Long vendorItemId;
    private Long itemId;
    private Long productId;
    private String accountType;
    private String layoutStyle;
    private String sourceRefer;
    /**
     * These two fields carry an underscore so they match their keys total_vendorItemIds and
     * total_quantity exactly. The builder holds the same values as totalVendorItemIds and
     * totalQuantity, and the constructor bridges the two spellings.
     */
    private String total_vendorItemIds;
    private String total_quantity;
    private String subDomain;
    private Long checkoutId;
    private String pdd;
    private Boolean isRocketMart;
    private String openSource;
    private String offerCondition;
    private String feedId;
    private String manageCode;
    /**
     * Despite the is prefix this field is a String, so whatever text the builder holds is logged
     * verbatim, not coerced to true or false.
     */
    private String isAddedOrder;
    private String filterTitle;
    private String feedsId;
    private String limitedTimeUrgencyType;
    private String benefitType;
    private String subSourceType;
    private Boolean isLoyaltyMember;
    private Boolean hasInstantDiscount;
    private Boolean hasWowInstantDiscount;
    private Boolean hasOverThreshCoupon;
    private Boolean hasWowOverThreshCoupon;
    private Boolean isBizOnly;
    private String omsPageId;
    private String clickSource;
    private String filterKey;
    private Long finalQty;
    private String omsPageUrl;
    private String pageVersion;
    private String pageId;
    private String widgetId;
    private String trafficType;
    private String trafficName;
    private String campaignId;
    private String toggleViewType;
    private String promotionId;
    /**
     * salesUnitPrice, finalUnitPrice and discountRate are Strings, while originalPrice,
     * salesPrice, price and finalPrice are Longs. The map keeps each value's type, so the two
     * groups reach the logger in different forms.
     */
    private String salesUnitPrice;
    private String finalUnitPrice;
    private String discountRate;
    private Long originalPrice;
    private Long salesPrice;
    private String rocketType;
    private Boolean isOneClickPurchase;
    private Boolean hasOptionTable;
    private String pagetype;
    private String widgetName;
    private Boolean isMiniSdp;
    private Boolean isQuickView;
    private String widgetIndex;
    private Long itemIndex;
    private String sdpAcsWidgetAcsType;
    private String purchaseHistory;
    private String keywordType;
    private Boolean isRlux;
    private Long brandId;
    private Long ratingCount;
    /**
     * The only Double field; it is stored in the map as a Double, not rounded or converted.
     */
    private Double ratingAverage;
    private Boolean isFti;
    private Boolean isFreebie;
    /**
     * Another String despite the has prefix; the same holds for hasSocialProof, isBsrBadge and
     * isTNPLApplied, which are logged as text rather than as Boolean values.
     */
    private String hasDisplayMyCcidPrice;
    private String optionPickerStyle;
    private Long searchRank;
    private String rocketWowType;
    private Long reviewId;
    private String systemLanguage;
    private String reviewAutoTranslationStatus;
    private String location;
    private String ftiType;
    private String priceDropType;
    private String priceDropTargetType;
    private String personalizedCbDirectPurchaseInfo;
    private String vendorId;
    private String vendorName;
    private String bundleOptionTypesDetail;
    private String clickedArea;
    private Long widgetPosition;
    private Boolean isFarfetch;
    private String tier;
    private Long installmentMonth;
    private String feedPlacementKey;
    private String freebieVendorItemIds;
    /**
     * freebieCounts is a Long while promotionCounts is a String, so these paired count fields do
     * not share a type in the map.
     */
    private Long freebieTotalCount;
    private Long freebieCounts;
    private Long promotionTotalCount;
    private String promotionCounts;
    private String installmentOption;
    private String officialBrandShopExposureCase;
    private String sdpType;
    private Boolean isPremiumGrocery;
    private Long shoppingAgentConversationId;
    private Long shoppingAgentId;
    private String hasSocialProof;
    private String clickArea;
    private String optionType;
    private String option;
    private Long shoppingAgentMessageId;
    private String imageSearch;
    private String wishCategoryTab;
    private Boolean isBasicCashbackEligible;
    private String rocketDeliveryType;
    private Boolean isAlmostOOS;
    private String breakpoint;
    private String isBsrBadge;
    private String extraAttributes;
    private Boolean hasDiscountTimer;
    private Boolean hasLowStockNudge;
    private Boolean hasAiTitle;
    private Boolean isTelco;
    /**
     * Logged under the key isTNPLApplied; the constructor fills it from the builder field spelled
     * isTnplApplied.
     */
    private String isTNPLApplied;

    /**
     * Returns a fresh builder on each call, with every field null and an empty extra map, so
     * builders from this method are never shared between callers.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A fixed literal with no dependence on field values, so every instance returns the same
     * string.
     */
    @Override
    public String getVersion() {
        return "62";
    }

    /**
     * Likewise a fixed literal, independent of instance state and identical for all instances.
     */
    @Override
    public String getId() {
        return "11";
    }

    /**
     * Puts every field plus three constant entries into the shared mandatory map, overwriting
     * whatever those keys held, then returns that same map. A key that a caller adds to the
     * returned map and that is not in this list survives later calls. A listed key that a caller
     * changes is reset on the next call. Example:
     * newBuilder().setPrice(1000L).setItemId(7L).build().getMandatory() maps price to 1000, itemId
     * to 7 and eventName to direct_purchase. It maps domain, pageName and every other unset key to
     * null.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", domain);
        // logCategory, logType and eventName are literals, not fields, so the builder cannot
        // change them, and a caller's edit to them in the returned map is undone on the next call.
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", pageName);
        mandatory.put("eventName", "direct_purchase");
        // HashMap ignores insertion order, so the order of these puts has no effect on the result;
        // only the key strings matter.
        mandatory.put("bundleMappingIds", bundleMappingIds);
        mandatory.put("bundleOptionTypes", bundleOptionTypes);
        mandatory.put("bundleQty", bundleQty);
        mandatory.put("brandName", brandName);
        mandatory.put("bundleOptionItems", bundleOptionItems);
        mandatory.put("couponDiscountApplied", couponDiscountApplied);
        mandatory.put("finalPrice", finalPrice);
        mandatory.put("isQuickDP", isQuickDP);
        mandatory.put("displayCcidBadge", displayCcidBadge);
        mandatory.put("isCcidEligible", isCcidEligible);
        mandatory.put("isPreOrder", isPreOrder);
        mandatory.put("cdpEntryType", cdpEntryType);
        mandatory.put("categoryId", categoryId);
        mandatory.put("itemProductId", itemProductId);
        mandatory.put("trCid", trCid);
        mandatory.put("trAid", trAid);
        mandatory.put("quantity", quantity);
        mandatory.put("sourceType", sourceType);
        mandatory.put("rank", rank);
        mandatory.put("searchId", searchId);
        mandatory.put("q", q);
        mandatory.put("isLoser", isLoser);
        mandatory.put("price", price);
        mandatory.put("sdpVisitKey", sdpVisitKey);
        mandatory.put("vendorItemId", vendorItemId);
        mandatory.put("itemId", itemId);
        mandatory.put("productId", productId);
        mandatory.put("accountType", accountType);
        mandatory.put("layoutStyle", layoutStyle);
        mandatory.put("sourceRefer", sourceRefer);
        // Underscored keys are written from the underscored fields; every other key here matches
        // its camelCase field name exactly.
        mandatory.put("total_vendorItemIds", total_vendorItemIds);
        mandatory.put("total_quantity", total_quantity);
        mandatory.put("subDomain", subDomain);
        mandatory.put("checkoutId", checkoutId);
        mandatory.put("pdd", pdd);
        mandatory.put("isRocketMart", isRocketMart);
        mandatory.put("openSource", openSource);
        mandatory.put("offerCondition", offerCondition);
        mandatory.put("feedId", feedId);
        mandatory.put("manageCode", manageCode);
        mandatory.put("isAddedOrder", isAddedOrder);
        mandatory.put("filterTitle", filterTitle);
        mandatory.put("feedsId", feedsId);
        mandatory.put("limitedTimeUrgencyType", limitedTimeUrgencyType);
        mandatory.put("benefitType", benefitType);
        mandatory.put("subSourceType", subSourceType);
        mandatory.put("isLoyaltyMember", isLoyaltyMember);
        mandatory.put("hasInstantDiscount", hasInstantDiscount);
        mandatory.put("hasWowInstantDiscount", hasWowInstantDiscount);
        mandatory.put("hasOverThreshCoupon", hasOverThreshCoupon);
        mandatory.put("hasWowOverThreshCoupon", hasWowOverThreshCoupon);
        mandatory.put("isBizOnly", isBizOnly);
        mandatory.put("omsPageId", omsPageId);
        mandatory.put("clickSource", clickSource);
        mandatory.put("filterKey", filterKey);
        mandatory.put("finalQty", finalQty);
        mandatory.put("omsPageUrl", omsPageUrl);
        mandatory.put("pageVersion", pageVersion);
        mandatory.put("pageId", pageId);
        mandatory.put("widgetId", widgetId);
        mandatory.put("trafficType", trafficType);
        mandatory.put("trafficName", trafficName);
        mandatory.put("campaignId", campaignId);
        mandatory.put("toggleViewType", toggleViewType);
        mandatory.put("promotionId", promotionId);
        mandatory.put("salesUnitPrice", salesUnitPrice);
        mandatory.put("finalUnitPrice", finalUnitPrice);
        mandatory.put("discountRate", discountRate);
        mandatory.put("originalPrice", originalPrice);
        mandatory.put("salesPrice", salesPrice);
        mandatory.put("rocketType", rocketType);
        mandatory.put("isOneClickPurchase", isOneClickPurchase);
        mandatory.put("hasOptionTable", hasOptionTable);
        mandatory.put("pagetype", pagetype);
        mandatory.put("widgetName", widgetName);
        mandatory.put("isMiniSdp", isMiniSdp);
        mandatory.put("isQuickView", isQuickView);
        mandatory.put("widgetIndex", widgetIndex);
        mandatory.put("itemIndex", itemIndex);
        mandatory.put("sdpAcsWidgetAcsType", sdpAcsWidgetAcsType);
        mandatory.put("purchaseHistory", purchaseHistory);
        mandatory.put("keywordType", keywordType);
        mandatory.put("isRlux", isRlux);
        mandatory.put("brandId", brandId);
        mandatory.put("ratingCount", ratingCount);
        // ratingAverage goes in as a Double, the only floating-point value in the map.
        mandatory.put("ratingAverage", ratingAverage);
        mandatory.put("isFti", isFti);
        mandatory.put("isFreebie", isFreebie);
        mandatory.put("hasDisplayMyCcidPrice", hasDisplayMyCcidPrice);
        mandatory.put("optionPickerStyle", optionPickerStyle);
        mandatory.put("searchRank", searchRank);
        mandatory.put("rocketWowType", rocketWowType);
        mandatory.put("reviewId", reviewId);
        mandatory.put("systemLanguage", systemLanguage);
        mandatory.put("reviewAutoTranslationStatus", reviewAutoTranslationStatus);
        mandatory.put("location", location);
        mandatory.put("ftiType", ftiType);
        mandatory.put("priceDropType", priceDropType);
        mandatory.put("priceDropTargetType", priceDropTargetType);
        mandatory.put("personalizedCbDirectPurchaseInfo", personalizedCbDirectPurchaseInfo);
        mandatory.put("vendorId", vendorId);
        mandatory.put("vendorName", vendorName);
        mandatory.put("bundleOptionTypesDetail", bundleOptionTypesDetail);
        mandatory.put("clickedArea", clickedArea);
        mandatory.put("widgetPosition", widgetPosition);
        mandatory.put("isFarfetch", isFarfetch);
        mandatory.put("tier", tier);
        mandatory.put("installmentMonth", installmentMonth);
        mandatory.put("feedPlacementKey", feedPlacementKey);
        mandatory.put("freebieVendorItemIds", freebieVendorItemIds);
        mandatory.put("freebieTotalCount", freebieTotalCount);
        mandatory.put("freebieCounts", freebieCounts);
        mandatory.put("promotionTotalCount", promotionTotalCount);
        mandatory.put("promotionCounts", promotionCounts);
        mandatory.put("installmentOption", installmentOption);
        mandatory.put("officialBrandShopExposureCase", officialBrandShopExposureCase);
        mandatory.put("sdpType", sdpType);
        mandatory.put("isPremiumGrocery", isPremiumGrocery);
        mandatory.put("shoppingAgentConversationId", shoppingAgentConversationId);
        mandatory.put("shoppingAgentId", shoppingAgentId);
        mandatory.put("hasSocialProof", hasSocialProof);
        mandatory.put("clickArea", clickArea);
        mandatory.put("optionType", optionType);
        mandatory.put("option", option);
        mandatory.put("shoppingAgentMessageId", shoppingAgentMessageId);
        mandatory.put("imageSearch", imageSearch);
        mandatory.put("wishCategoryTab", wishCategoryTab);
        mandatory.put("isBasicCashbackEligible", isBasicCashbackEligible);
        mandatory.put("rocketDeliveryType", rocketDeliveryType);
        mandatory.put("isAlmostOOS", isAlmostOOS);
        mandatory.put("breakpoint", breakpoint);
        mandatory.put("isBsrBadge", isBsrBadge);
        mandatory.put("extraAttributes", extraAttributes);
        mandatory.put("hasDiscountTimer", hasDiscountTimer);
        mandatory.put("hasLowStockNudge", hasLowStockNudge);
        mandatory.put("hasAiTitle", hasAiTitle);
        mandatory.put("isTelco", isTelco);
        mandatory.put("isTNPLApplied", isTNPLApplied);

        // No copy is made: the returned reference is the instance's own field, and repeated calls
        // return the same object.
        return mandatory;
    }

    /**
     * Returns the instance's own map, not a copy; its entries were fixed at construction by
     * copying the builder's extra map.
     */
    @Override
    public Map getExtra() {
        return extra;
    }

    /**
     * Copies each builder field into the matching field. The builder is read here but not kept, so
     * later setter calls on the same builder do not reach an object that is already built.
     */
    private SdpDirectPurchase(Builder builder) {
        domain = builder.domain;
        pageName = builder.pageName;
        // These four are assigned out of declaration order; the assignments are independent, so
        // their order has no effect.
        salesUnitPrice = builder.salesUnitPrice;
        finalUnitPrice = builder.finalUnitPrice;
        hasDisplayMyCcidPrice = builder.hasDisplayMyCcidPrice;
        freebieTotalCount = builder.freebieTotalCount;
        bundleMappingIds = builder.bundleMappingIds;
        bundleOptionTypes = builder.bundleOptionTypes;
        bundleQty = builder.bundleQty;
        brandName = builder.brandName;
        bundleOptionItems = builder.bundleOptionItems;
        couponDiscountApplied = builder.couponDiscountApplied;
        finalPrice = builder.finalPrice;
        isQuickDP = builder.isQuickDP;
        displayCcidBadge = builder.displayCcidBadge;
        isCcidEligible = builder.isCcidEligible;
        isPreOrder = builder.isPreOrder;
        cdpEntryType = builder.cdpEntryType;
        categoryId = builder.categoryId;
        itemProductId = builder.itemProductId;
        trCid = builder.trCid;
        trAid = builder.trAid;
        quantity = builder.quantity;
        sourceType = builder.sourceType;
        rank = builder.rank;
        searchId = builder.searchId;
        q = builder.q;
        isLoser = builder.isLoser;
        price = builder.price;
        sdpVisitKey = builder.sdpVisitKey;
        vendorItemId = builder.vendorItemId;
        itemId = builder.itemId;
        productId = builder.productId;
        accountType = builder.accountType;
        layoutStyle = builder.layoutStyle;
        sourceRefer = builder.sourceRefer;
        // The builder's camelCase names map here to the underscored fields, which supply the
        // total_ keys.
        total_vendorItemIds = builder.totalVendorItemIds;
        total_quantity = builder.totalQuantity;
        subDomain = builder.subDomain;
        checkoutId = builder.checkoutId;
        pdd = builder.pdd;
        isRocketMart = builder.isRocketMart;
        openSource = builder.openSource;
        offerCondition = builder.offerCondition;
        feedId = builder.feedId;
        manageCode = builder.manageCode;
        isAddedOrder = builder.isAddedOrder;
        filterTitle = builder.filterTitle;
        feedsId = builder.feedsId;
        limitedTimeUrgencyType = builder.limitedTimeUrgencyType;
        benefitType = builder.benefitType;
        subSourceType = builder.subSourceType;
        isLoyaltyMember = builder.isLoyaltyMember;
        hasInstantDiscount = builder.hasInstantDiscount;
        hasWowInstantDiscount = builder.hasWowInstantDiscount;
        hasOverThreshCoupon = builder.hasOverThreshCoupon;
        hasWowOverThreshCoupon = builder.hasWowOverThreshCoupon;
        isBizOnly = builder.isBizOnly;
        omsPageId = builder.omsPageId;
        clickSource = builder.clickSource;
        filterKey = builder.filterKey;
        finalQty = builder.finalQty;
        omsPageUrl = builder.omsPageUrl;
        pageVersion = builder.pageVersion;
        pageId = builder.pageId;
        widgetId = builder.widgetId;
        trafficType = builder.trafficType;
        trafficName = builder.trafficName;
        campaignId = builder.campaignId;
        toggleViewType = builder.toggleViewType;
        promotionId = builder.promotionId;
        discountRate = builder.discountRate;
        originalPrice = builder.originalPrice;
        salesPrice = builder.salesPrice;
        rocketType = builder.rocketType;
        isOneClickPurchase = builder.isOneClickPurchase;
        hasOptionTable = builder.hasOptionTable;
        pagetype = builder.pagetype;
        widgetName = builder.widgetName;
        isMiniSdp = builder.isMiniSdp;
        isQuickView = builder.isQuickView;
        widgetIndex = builder.widgetIndex;
        itemIndex = builder.itemIndex;
        sdpAcsWidgetAcsType = builder.sdpAcsWidgetAcsType;
        purchaseHistory = builder.purchaseHistory;
        keywordType = builder.keywordType;
        isRlux = builder.isRlux;
        brandId = builder.brandId;
        ratingCount = builder.ratingCount;
        ratingAverage = builder.ratingAverage;
        isFti = builder.isFti;
        isFreebie = builder.isFreebie;
        optionPickerStyle = builder.optionPickerStyle;
        searchRank = builder.searchRank;
        rocketWowType = builder.rocketWowType;
        reviewId = builder.reviewId;
        systemLanguage = builder.systemLanguage;
        reviewAutoTranslationStatus = builder.reviewAutoTranslationStatus;
        location = builder.location;
        ftiType = builder.ftiType;
        priceDropType = builder.priceDropType;
        priceDropTargetType = builder.priceDropTargetType;
        personalizedCbDirectPurchaseInfo = builder.personalizedCbDirectPurchaseInfo;
        vendorId = builder.vendorId;
        vendorName = builder.vendorName;
        bundleOptionTypesDetail = builder.bundleOptionTypesDetail;
        clickedArea = builder.clickedArea;
        widgetPosition = builder.widgetPosition;
        isFarfetch = builder.isFarfetch;
        tier = builder.tier;
        installmentMonth = builder.installmentMonth;
        feedPlacementKey = builder.feedPlacementKey;
        freebieVendorItemIds = builder.freebieVendorItemIds;
        freebieCounts = builder.freebieCounts;
        promotionTotalCount = builder.promotionTotalCount;
        promotionCounts = builder.promotionCounts;
        installmentOption = builder.installmentOption;
        officialBrandShopExposureCase = builder.officialBrandShopExposureCase;
        sdpType = builder.sdpType;
        isPremiumGrocery = builder.isPremiumGrocery;
        shoppingAgentConversationId = builder.shoppingAgentConversationId;
        shoppingAgentId = builder.shoppingAgentId;
        hasSocialProof = builder.hasSocialProof;
        clickArea = builder.clickArea;
        optionType = builder.optionType;
        option = builder.option;
        shoppingAgentMessageId = builder.shoppingAgentMessageId;
        imageSearch = builder.imageSearch;
        wishCategoryTab = builder.wishCategoryTab;
        isBasicCashbackEligible = builder.isBasicCashbackEligible;
        rocketDeliveryType = builder.rocketDeliveryType;
        isAlmostOOS = builder.isAlmostOOS;
        breakpoint = builder.breakpoint;
        isBsrBadge = builder.isBsrBadge;
        extraAttributes = builder.extraAttributes;
        hasDiscountTimer = builder.hasDiscountTimer;
        hasLowStockNudge = builder.hasLowStockNudge;
        hasAiTitle = builder.hasAiTitle;
        isTelco = builder.isTelco;
        // isTnplApplied in the builder feeds isTNPLApplied here, so a rename of either must update
        // this assignment too.
        isTNPLApplied = builder.isTnplApplied;

        // putAll copies the entries, so this map and the builder's are separate objects, and
        // adding to one later does not change the other, though any mutable values would be
        // shared. The builder's map is set at its declaration and no code here reassigns it, so
        // this call does not meet null.
        extra.putAll(builder.extra);
    }

    /**
     * Mutable, chainable holder for one record's values. Each setter overwrites one field and
     * returns the same builder, and build may be called any number of times.
     */
    public static final class Builder {
        /**
         * Every field starts null. Only those written by a setter below can be non-null when build
         * runs, and all others reach getMandatory as null.
         */
        private String domain;
        private String pageName;
        private String bundleMappingIds;
        private String bundleOptionTypes;
        private Long bundleQty;
        private String brandName;
        private String bundleOptionItems;
        private String couponDiscountApplied;
        private Long finalPrice;
        private Boolean isQuickDP;
        private Boolean displayCcidBadge;
        private Boolean isCcidEligible;
        private Boolean isPreOrder;
        private String cdpEntryType;
        private String categoryId;
        private String itemProductId;
        private String trCid;
        private String trAid;
        private Long quantity;
        private String sourceType;
        private Long rank;
        private String searchId;
        private String q;
        private Boolean isLoser;
        private Long price;
        private String sdpVisitKey;
        private Long vendorItemId;
        private Long itemId;
        private Long productId;
        private String accountType;
        private String layoutStyle;
        private String sourceRefer;
        /**
         * CamelCase here; the outer class stores these values as total_vendorItemIds and
         * total_quantity.
         */
        private String totalVendorItemIds;
        private String totalQuantity;
        private String subDomain;
        private Long checkoutId;
        private String pdd;
        private Boolean isRocketMart;
        private String openSource;
        private String offerCondition;
        private String feedId;
        private String manageCode;
        private String isAddedOrder;
        private String filterTitle;
        private String feedsId;
        private String limitedTimeUrgencyType;
        private String benefitType;
        private String subSourceType;
        private Boolean isLoyaltyMember;
        private Boolean hasInstantDiscount;
        private Boolean hasWowInstantDiscount;
        private Boolean hasOverThreshCoupon;
        private Boolean hasWowOverThreshCoupon;
        private Boolean isBizOnly;
        private String omsPageId;
        private String clickSource;
        private String filterKey;
        private Long finalQty;
        private String omsPageUrl;
        private String pageVersion;
        private String pageId;
        private String widgetId;
        private String trafficType;
        private String trafficName;
        private String campaignId;
        private String toggleViewType;
        private String promotionId;
        private String discountRate;
        private Long originalPrice;
        private Long salesPrice;
        private String rocketType;
        private Boolean isOneClickPurchase;
        private Boolean hasOptionTable;
        private String pagetype;
        private String widgetName;
        private Boolean isMiniSdp;
        private Boolean isQuickView;
        private String widgetIndex;
        private Long itemIndex;
        private String sdpAcsWidgetAcsType;
        private String purchaseHistory;
        private String keywordType;
        private Boolean isRlux;
        private Long brandId;
        private Long ratingCount;
        private Double ratingAverage;
        private Boolean isFti;
        private Boolean isFreebie;
        private String optionPickerStyle;
        private Long searchRank;
        private String rocketWowType;
        private Long reviewId;
        private String systemLanguage;
        private String reviewAutoTranslationStatus;
        private String location;
        private String ftiType;
        private String priceDropType;
        private String priceDropTargetType;
        private String personalizedCbDirectPurchaseInfo;
        private String vendorId;
        private String vendorName;
        private String bundleOptionTypesDetail;
        private String clickedArea;
        private Long widgetPosition;
        private Boolean isFarfetch;
        private String tier;
        private Long installmentMonth;
        private String feedPlacementKey;
        private String freebieVendorItemIds;
        private Long freebieCounts;
        private Long promotionTotalCount;
        private String promotionCounts;
        private String installmentOption;
        private String officialBrandShopExposureCase;
        private String sdpType;
        private Boolean isPremiumGrocery;
        private Long shoppingAgentConversationId;
        private Long shoppingAgentId;
        private String hasSocialProof;
        private String clickArea;
        private String optionType;
        private String option;
        private Long shoppingAgentMessageId;
        private String imageSearch;
        private String wishCategoryTab;
        private Boolean isBasicCashbackEligible;
        private String rocketDeliveryType;
        private Boolean isAlmostOOS;
        private String breakpoint;
        private String isBsrBadge;
        private String extraAttributes;
        private Boolean hasDiscountTimer;
        private Boolean hasLowStockNudge;
        /**
         * Declared last here but copied among the first fields in the constructor; declaration
         * order does not matter.
         */
        private String salesUnitPrice;
        private String finalUnitPrice;
        private String hasDisplayMyCcidPrice;
        private Long freebieTotalCount;
        private Boolean hasAiTitle;
        private Boolean isTelco;
        /**
         * Spelled isTnplApplied here but isTNPLApplied in the outer class and in its key.
         */
        private String isTnplApplied;
        /**
         * Starts empty and is the source that the constructor copies into the built object's extra
         * map.
         */
        private Map extra = new HashMap();

        /**
         * Each setter stores its argument as given, with no validation, and returns this so calls
         * can chain. A later call on the same setter replaces the earlier value, and passing null
         * clears it.
         */
        public Builder setAccountType(String accountType) {
            this.accountType = accountType;
            return this;
        }

        public Builder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setCdpEntryType(String cdpEntryType) {
            this.cdpEntryType = cdpEntryType;
            return this;
        }

        /**
         * Passing null rather than false leaves displayCcidBadge logged as null.
         */
        public Builder setDisplayCcidBadge(Boolean displayCcidBadge) {
            this.displayCcidBadge = displayCcidBadge;
            return this;
        }

        /**
         * Accepts any Long, including zero or negative, and stores it unchanged. It does not touch
         * price, salesPrice or originalPrice, which are separate fields.
         */
        public Builder setFinalPrice(Long finalPrice) {
            this.finalPrice = finalPrice;
            return this;
        }

        public Builder setIsCcidEligible(Boolean isCcidEligible) {
            this.isCcidEligible = isCcidEligible;
            return this;
        }

        /**
         * Boolean wrapper, so setIsLoser(false) logs false while never calling it logs null.
         */
        public Builder setIsLoser(Boolean isLoser) {
            this.isLoser = isLoser;
            return this;
        }

        public Builder setIsPreOrder(Boolean isPreOrder) {
            this.isPreOrder = isPreOrder;
            return this;
        }

        /**
         * Writes isTelco only; the constructor copies it to the outer field of the same name.
         */
        public Builder setIsTelco(Boolean isTelco) {
            this.isTelco = isTelco;
            return this;
        }

        /**
         * itemId is a Long, while itemProductId, set below, is a String; the two are independent
         * fields.
         */
        public Builder setItemId(Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setItemProductId(String itemProductId) {
            this.itemProductId = itemProductId;
            return this;
        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setPrice(Long price) {
            this.price = price;
            return this;
        }

        /**
         * productId is a Long and is unrelated to itemProductId, which is a String.
         */
        public Builder setProductId(Long productId) {
            this.productId = productId;
            return this;
        }

        /**
         * Stored verbatim and logged under the key q.
         */
        public Builder setQ(String q) {
            this.q = q;
            return this;
        }

        /**
         * Sets only quantity; bundleQty, finalQty and total_quantity are separate fields with
         * their own keys.
         */
        public Builder setQuantity(Long quantity) {
            this.quantity = quantity;
            return this;
        }

        /**
         * rank and searchRank are separate fields, and this setter writes rank only. Example:
         * setRank(3L).setRank(5L) leaves rank at 5.
         */
        public Builder setRank(Long rank) {
            this.rank = rank;
            return this;
        }

        public Builder setSdpVisitKey(String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        /**
         * Independent of sourceType; setting one leaves the other unchanged.
         */
        public Builder setSubSourceType(String subSourceType) {
            this.subSourceType = subSourceType;
            return this;
        }

        /**
         * trAid and trCid are plain Strings passed through unchanged to the keys of the same
         * names.
         */
        public Builder setTrAid(String trAid) {
            this.trAid = trAid;
            return this;
        }

        public Builder setTrCid(String trCid) {
            this.trCid = trCid;
            return this;
        }

        /**
         * vendorItemId is a Long, whereas the separate vendorId field is a String.
         */
        public Builder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        /**
         * Each call creates a new object with its own mandatory and extra maps, so records built
         * from one builder never share a map. The builder can be reused after a few setter calls
         * to build a second record.
         */
        public SdpDirectPurchase build() {
            return new SdpDirectPurchase(this);
        }
    }
}
