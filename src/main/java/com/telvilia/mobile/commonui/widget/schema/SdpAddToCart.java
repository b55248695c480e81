/*
 * Produces the add_to_cart click record, which carries 64 caller-supplied values such as prices,
 * quantities, bundle details and tracking identifiers. A Builder gathers the values through
 * chained setters and putExtra, and build() takes a snapshot of them in a new instance.
 * getMandatory() lays them out under fixed keys next to the constant entries logCategory event,
 * logType click and eventName add_to_cart. Several output keys are spelled differently from the
 * field names, so renaming a field or a key means checking the matching put in getMandatory.
 */
package com.telvilia.mobile.commonui.widget.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpAddToCart implements SchemaModel {
   /**
    * Filled once, by the constructor, from the builder's extraMap; getExtra hands out this same
    * map.
    */
   private final Map<String, Object> extra = new HashMap();

   /**
    * Empty until getMandatory first runs. It is then refilled in place on every call rather than
    * rebuilt.
    */
   private final Map<String, Object> mandatory = new HashMap();

   private String accountType;

   private String benefitType;

   private String brandName;

   private String bundleMappingIds;

   private String bundleOptionItems;

   private String bundleOptionTypes;

   /**
    * Quantities and prices here are boxed Longs, so an unset value reaches the map as null rather
    * than zero.
    */
   private Long bundleQty;

   private String campaignId;

   private String categoryId;

   private String cdpEntryType;

   private String couponDiscountApplied;

   private String currentWidget;

   private Boolean displayCcidBadge;

   private String domain;

   private Long fbtQuantity;

   private String fbtVendorItemIds;

   private String feedId;

   private String feedsId;

   private String filterTitle;

   private Long finalPrice;

   private Boolean hasInstantDiscount;

   private Boolean hasOverThreshCoupon;

   private Boolean hasWowInstantDiscount;

   private Boolean hasWowOverThreshCoupon;

   /**
    * Despite the is prefix this is a String, so whatever text the caller stores is emitted
    * unchanged; isExpiryDiscount below works the same way.
    */
   private String isAddedOrder;

   private Boolean isBizOnly;

   private Boolean isCcidEligible;

   private String isExpiryDiscount;

   private Boolean isFresh;

   private Boolean isHomeFitting;

   private Boolean isLoser;

   private Boolean isLoyaltyMember;

   private Boolean isQuickAtc;

   private Boolean isQuickView;

   private Boolean isRocketMart;

   private Long itemId;

   private String itemProductId;

   private String layoutStyle;

   private String limitedTimeUrgencyType;

   private String manageCode;

   private Boolean needIhb;

   private String offerCondition;

   private String omsPageId;

   private String openSource;

   /**
    * Held as a Double, unlike the Long identifiers around it, so a whole-number id such as 1001 is
    * stored and printed as 1001.0.
    */
   private Double orderId;

   private String pageName;

   private String pdd;

   private Long productId;

   private Long quantity;

   private String query;

   private Long rank;

   private String searchId;

   private Long price;

   private String sdpVisitKey;

   private String sourceRefer;

   private String sourceType;

   private String subDomain;

   private String subSourceType;

   /**
    * A String, unlike the Long fbtQuantity, so this total passes through as text.
    */
   private String totalQuantity;

   private String totalVendorItemIds;

   private String trAid;

   private String trCid;

   private String uniqueOrderId;

   private Long vendorItemId;

   /**
    * Copies every builder field one to one. Fields left unset stay null and still get a key in
    * getMandatory.
    */
   private SdpAddToCart(SdpAddToCart.Builder builder) {
      this.domain = builder.domain;
      this.pageName = builder.pageName;
      this.isHomeFitting = builder.isHomeFitting;
      this.bundleMappingIds = builder.bundleMappingIds;
      this.bundleOptionTypes = builder.bundleOptionTypes;
      this.bundleQty = builder.bundleQty;
      this.campaignId = builder.campaignId;
      this.brandName = builder.brandName;
      this.bundleOptionItems = builder.bundleOptionItems;
      this.couponDiscountApplied = builder.couponDiscountApplied;
      this.finalPrice = builder.finalPrice;
      this.displayCcidBadge = builder.displayCcidBadge;
      this.isCcidEligible = builder.isCcidEligible;
      this.isQuickAtc = builder.isQuickAtc;
      this.cdpEntryType = builder.cdpEntryType;
      this.categoryId = builder.categoryId;
      this.itemProductId = builder.itemProductId;
      this.currentWidget = builder.currentWidget;
      this.trCid = builder.trCid;
      this.trAid = builder.trAid;
      this.quantity = builder.quantity;
      this.sourceType = builder.sourceType;
      this.rank = builder.rank;
      this.searchId = builder.searchId;
      this.query = builder.query;
      this.isLoser = builder.isLoser;
      this.price = builder.price;
      this.sdpVisitKey = builder.sdpVisitKey;
      this.vendorItemId = builder.vendorItemId;
      this.itemId = builder.itemId;
      this.productId = builder.productId;
      this.accountType = builder.accountType;
      this.layoutStyle = builder.layoutStyle;
      this.fbtQuantity = builder.fbtQuantity;
      this.fbtVendorItemIds = builder.fbtVendorItemIds;
      this.sourceRefer = builder.sourceRefer;
      this.totalQuantity = builder.totalQuantity;
      this.totalVendorItemIds = builder.totalVendorItemIds;
      this.subDomain = builder.subDomain;
      this.isRocketMart = builder.isRocketMart;
      this.pdd = builder.pdd;
      this.orderId = builder.orderId;
      this.uniqueOrderId = builder.uniqueOrderId;
      this.openSource = builder.openSource;
      this.isQuickView = builder.isQuickView;
      this.offerCondition = builder.offerCondition;
      this.feedId = builder.feedId;
      this.isExpiryDiscount = builder.isExpiryDiscount;
      this.manageCode = builder.manageCode;
      this.isAddedOrder = builder.isAddedOrder;
      this.needIhb = builder.needIhb;
      this.filterTitle = builder.filterTitle;
      this.feedsId = builder.feedsId;
      this.limitedTimeUrgencyType = builder.limitedTimeUrgencyType;
      this.benefitType = builder.benefitType;
      this.subSourceType = builder.subSourceType;
      this.isLoyaltyMember = builder.isLoyaltyMember;
      this.hasInstantDiscount = builder.hasInstantDiscount;
      this.hasWowInstantDiscount = builder.hasWowInstantDiscount;
      this.hasOverThreshCoupon = builder.hasOverThreshCoupon;
      this.hasWowOverThreshCoupon = builder.hasWowOverThreshCoupon;
      this.isBizOnly = builder.isBizOnly;
      this.isFresh = builder.isFresh;
      this.omsPageId = builder.omsPageId;
      // putAll copies the entries, so anything added to the builder's map after build() does not
      // reach this instance.
      this.extra.putAll(builder.extraMap);
   }

   /**
    * Starts from a builder whose fields are all null and whose extra map is empty; nothing has to
    * be set before build().
    */
   public static SdpAddToCart.Builder newBuilder() {
      return new SdpAddToCart.Builder();
   }

   @Override
   public Map<String, Object> getExtra() {
      // Returns the constructor's copy itself, so changes a caller makes to it stay on this
      // instance.
      return this.extra;
   }

   @Override
   public String getId() {
      return "10";
   }

   @Override
   public Map<String, Object> getMandatory() {
      // Rewrites all 67 keys into the shared map on each call: three constants plus one key per
      // field. Because it mutates and returns the same map, two calls give the same object with
      // the same contents. Values that are null still produce keys.
      this.mandatory.put("domain", this.domain);
      this.mandatory.put("logCategory", "event");
      this.mandatory.put("logType", "click");
      this.mandatory.put("pageName", this.pageName);
      this.mandatory.put("eventName", "add_to_cart");
      this.mandatory.put("isHomeFitting", this.isHomeFitting);
      this.mandatory.put("bundleMappingIds", this.bundleMappingIds);
      this.mandatory.put("bundleOptionTypes", this.bundleOptionTypes);
      this.mandatory.put("bundleQty", this.bundleQty);
      this.mandatory.put("campaignId", this.campaignId);
      this.mandatory.put("brandName", this.brandName);
      this.mandatory.put("bundleOptionItems", this.bundleOptionItems);
      this.mandatory.put("couponDiscountApplied", this.couponDiscountApplied);
      this.mandatory.put("finalPrice", this.finalPrice);
      this.mandatory.put("displayCcidBadge", this.displayCcidBadge);
      this.mandatory.put("isCcidEligible", this.isCcidEligible);
      // The key spelling differs from the field: isQuickAtc is written as isQuickATC.
      this.mandatory.put("isQuickATC", this.isQuickAtc);
      this.mandatory.put("cdpEntryType", this.cdpEntryType);
      this.mandatory.put("categoryId", this.categoryId);
      this.mandatory.put("itemProductId", this.itemProductId);
      this.mandatory.put("currentWidget", this.currentWidget);
      this.mandatory.put("trCid", this.trCid);
      this.mandatory.put("trAid", this.trAid);
      this.mandatory.put("quantity", this.quantity);
      this.mandatory.put("sourceType", this.sourceType);
      this.mandatory.put("rank", this.rank);
      this.mandatory.put("searchId", this.searchId);
      // The query value goes out under the key q; for example, setQuery("shoes") yields q ->
      // shoes, and no query key is written at all.
      this.mandatory.put("q", this.query);
      this.mandatory.put("isLoser", this.isLoser);
      this.mandatory.put("price", this.price);
      this.mandatory.put("sdpVisitKey", this.sdpVisitKey);
      this.mandatory.put("vendorItemId", this.vendorItemId);
      this.mandatory.put("itemId", this.itemId);
      this.mandatory.put("productId", this.productId);
      this.mandatory.put("accountType", this.accountType);
      this.mandatory.put("layoutStyle", this.layoutStyle);
      // The fbt and total entries use underscore keys such as fbt_quantity and
      // total_vendorItemIds, while the fields use camelCase.
      this.mandatory.put("fbt_quantity", this.fbtQuantity);
      this.mandatory.put("fbt_vendorItemIds", this.fbtVendorItemIds);
      this.mandatory.put("sourceRefer", this.sourceRefer);
      this.mandatory.put("total_quantity", this.totalQuantity);
      this.mandatory.put("total_vendorItemIds", this.totalVendorItemIds);
      this.mandatory.put("subDomain", this.subDomain);
      this.mandatory.put("isRocketMart", this.isRocketMart);
      this.mandatory.put("pdd", this.pdd);
      this.mandatory.put("orderId", this.orderId);
      this.mandatory.put("uniqueOrderId", this.uniqueOrderId);
      this.mandatory.put("openSource", this.openSource);
      this.mandatory.put("isQuickView", this.isQuickView);
      this.mandatory.put("offerCondition", this.offerCondition);
      this.mandatory.put("feedId", this.feedId);
      this.mandatory.put("isExpiryDiscount", this.isExpiryDiscount);
      this.mandatory.put("manageCode", this.manageCode);
      this.mandatory.put("isAddedOrder", this.isAddedOrder);
      // needIhb is written under the key needIHB.
      this.mandatory.put("needIHB", this.needIhb);
      this.mandatory.put("filterTitle", this.filterTitle);
      this.mandatory.put("feedsId", this.feedsId);
      this.mandatory.put("limitedTimeUrgencyType", this.limitedTimeUrgencyType);
      this.mandatory.put("benefitType", this.benefitType);
      this.mandatory.put("subSourceType", this.subSourceType);
      this.mandatory.put("isLoyaltyMember", this.isLoyaltyMember);
      this.mandatory.put("hasInstantDiscount", this.hasInstantDiscount);
      this.mandatory.put("hasWowInstantDiscount", this.hasWowInstantDiscount);
      this.mandatory.put("hasOverThreshCoupon", this.hasOverThreshCoupon);
      this.mandatory.put("hasWowOverThreshCoupon", this.hasWowOverThreshCoupon);
      this.mandatory.put("isBizOnly", this.isBizOnly);
      this.mandatory.put("isFresh", this.isFresh);
      this.mandatory.put("omsPageId", this.omsPageId);
      return this.mandatory;
   }

   @Override
   public String getVersion() {
      // A fixed string, the same for every instance whatever values were set.
      return "40";
   }

   /**
    * Mutable, and not reset by build(), so one builder can produce several records that share its
    * current values.
    */
   public static final class Builder {
      private String accountType;

      private String benefitType;

      private String bundleMappingIds;

      private String bundleOptionItems;

      private String bundleOptionTypes;

      private Long bundleQty;

      private String campaignId;

      private String brandName;

      private String categoryId;

      private String cdpEntryType;

      private String couponDiscountApplied;

      private String currentWidget;

      private Boolean displayCcidBadge;

      private String domain;

      private Long fbtQuantity;

      private String fbtVendorItemIds;

      private String feedId;

      private String feedsId;

      private String filterTitle;

      private Long finalPrice;

      private Boolean hasInstantDiscount;

      private Boolean hasOverThreshCoupon;

      private Boolean hasWowInstantDiscount;

      private Boolean hasWowOverThreshCoupon;

      private String isAddedOrder;

      private Boolean isBizOnly;

      private Boolean isCcidEligible;

      private String isExpiryDiscount;

      private Boolean isFresh;

      private Boolean isHomeFitting;

      private Boolean isLoser;

      private Boolean isLoyaltyMember;

      private Boolean isQuickAtc;

      private Boolean isQuickView;

      private Boolean isRocketMart;

      private String itemProductId;

      private Long itemId;

      private String layoutStyle;

      private String limitedTimeUrgencyType;

      private String manageCode;

      /**
       * Collects putExtra entries. HashMap keeps one value per key, so a repeated key replaces the
       * earlier value.
       */
      private Map<String, Object> extraMap = new HashMap();

      private Boolean needIhb;

      private Double orderId;

      private String offerCondition;

      private String omsPageId;

      private String openSource;

      private String pageName;

      private String pdd;

      private Long price;

      private Long productId;

      private String query;

      private Long quantity;

      private Long rank;

      private String sdpVisitKey;

      private String searchId;

      private String sourceRefer;

      private String sourceType;

      private String subDomain;

      private String subSourceType;

      private String totalQuantity;

      private String totalVendorItemIds;

      private String trAid;

      private String trCid;

      private String uniqueOrderId;

      private Long vendorItemId;

      /**
       * Each call creates a fresh instance from the builder's state at that moment.
       */
      public SdpAddToCart build() {
         return new SdpAddToCart(this);
      }

      /**
       * Example: putExtra("a", 1), then putExtra("a", 2), then build() gives an instance whose
       * getExtra holds a -> 2. Calling putExtra("b", 3) and build() again leaves the first
       * instance without b.
       */
      public SdpAddToCart.Builder putExtra(String key, Object value) {
         this.extraMap.put(key, value);
         return this;
      }

      public SdpAddToCart.Builder setAccountType(String accountType) {
         this.accountType = accountType;
         return this;
      }

      public SdpAddToCart.Builder setCampaignId(String campaignId) {
         this.campaignId = campaignId;
         return this;
      }

      public SdpAddToCart.Builder setCategoryId(String categoryId) {
         this.categoryId = categoryId;
         return this;
      }

      public SdpAddToCart.Builder setCurrentWidget(String currentWidget) {
         this.currentWidget = currentWidget;
         return this;
      }

      public SdpAddToCart.Builder setDomain(String domain) {
         this.domain = domain;
         return this;
      }

      public SdpAddToCart.Builder setFeedId(String feedId) {
         this.feedId = feedId;
         return this;
      }

      /**
       * A Boolean stored as given: null leaves isLoser unset in the output, while false is written
       * as false.
       */
      public SdpAddToCart.Builder setIsLoser(Boolean isLoser) {
         this.isLoser = isLoser;
         return this;
      }

      /**
       * Feeds the isQuickATC key, not a key named isQuickAtc.
       */
      public SdpAddToCart.Builder setIsQuickAtc(Boolean isQuickAtc) {
         this.isQuickAtc = isQuickAtc;
         return this;
      }

      public SdpAddToCart.Builder setIsRocketMart(Boolean isRocketMart) {
         this.isRocketMart = isRocketMart;
         return this;
      }

      public SdpAddToCart.Builder setItemId(Long itemId) {
         this.itemId = itemId;
         return this;
      }

      public SdpAddToCart.Builder setItemProductId(String itemProductId) {
         this.itemProductId = itemProductId;
         return this;
      }

      public SdpAddToCart.Builder setNeedIhb(Boolean needIhb) {
         this.needIhb = needIhb;
         return this;
      }

      /**
       * Takes a Double. Passing null clears an earlier value, as it does for every setter here.
       */
      public SdpAddToCart.Builder setOrderId(Double orderId) {
         this.orderId = orderId;
         return this;
      }

      public SdpAddToCart.Builder setPageName(String pageName) {
         this.pageName = pageName;
         return this;
      }

      public SdpAddToCart.Builder setPdd(String pdd) {
         this.pdd = pdd;
         return this;
      }

      /**
       * Stored as a Long with no check on sign or range and emitted under the price key.
       */
      public SdpAddToCart.Builder setPrice(Long price) {
         this.price = price;
         return this;
      }

      public SdpAddToCart.Builder setProductId(Long productId) {
         this.productId = productId;
         return this;
      }

      public SdpAddToCart.Builder setQuery(String query) {
         this.query = query;
         return this;
      }

      /**
       * No validation: zero or a negative count is written to the map as given.
       */
      public SdpAddToCart.Builder setQuantity(Long quantity) {
         this.quantity = quantity;
         return this;
      }

      public SdpAddToCart.Builder setSdpVisitKey(String sdpVisitKey) {
         this.sdpVisitKey = sdpVisitKey;
         return this;
      }

      public SdpAddToCart.Builder setSearchId(String searchId) {
         this.searchId = searchId;
         return this;
      }

      public SdpAddToCart.Builder setSourceType(String sourceType) {
         this.sourceType = sourceType;
         return this;
      }

      public SdpAddToCart.Builder setSubSourceType(String subSourceType) {
         this.subSourceType = subSourceType;
         return this;
      }

      public SdpAddToCart.Builder setTrAid(String trAid) {
         this.trAid = trAid;
         return this;
      }

      public SdpAddToCart.Builder setTrCid(String trCid) {
         this.trCid = trCid;
         return this;
      }

      public SdpAddToCart.Builder setUniqueOrderId(String uniqueOrderId) {
         this.uniqueOrderId = uniqueOrderId;
         return this;
      }

      public SdpAddToCart.Builder setVendorItemId(Long vendorItemId) {
         this.vendorItemId = vendorItemId;
         return this;
      }
   }
}
