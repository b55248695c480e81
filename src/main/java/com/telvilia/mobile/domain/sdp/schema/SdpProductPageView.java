/*
 * Packages the sdp product page view as the largest SchemaModel event in this package, carrying
 * deal flags, discount rates, entry tracking, search context and seller information. A Builder
 * collects values through chained setters and through putExtra, which alone fills the extra map.
 * build() hands the builder to the private constructor, which copies each builder field and the
 * extras into the new instance. getMandatory then lays those fields out next to four constant
 * strings in one instance-held map, and getExtra returns the extras.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * SDP 진입 스키마
 */
public final class SdpProductPageView implements SchemaModel{
  
  @Nullable
  private String eventName;
  @Nullable
  private Boolean isWarehouseItem;
  @Nullable
  private Boolean isCoupangEatsDeal;
  @Nullable
  private Boolean isPremium;
  @Nullable
  private Boolean canEGift;
  @Nullable
  private Boolean fromGiftStore;
  @Nullable
  private String brandName;
  @Nullable
  private String filterKey;
  /**
   * Held as a String, while the instant and sns discount rates below are Long, so callers format
   * this one themselves and the others go out as numbers.
   */
  @Nullable
  private String discountRate;
  @Nullable
  private String usableDiscountType;
  @Nullable
  private Boolean isOrganic;
  @Nullable
  private Long normalInstantDiscountRate;
  /**
   * Required, and typed as a String rather than a Boolean, so it carries whatever text the caller
   * passes.
   */
  @NonNull
  private String withBundleOption;
  @Nullable
  private Long wowOnlyInstantDiscountRate;
  @Nullable
  private Long snsDiscountRate;
  @Nullable
  private Boolean displayCcidBadge;
  @Nullable
  private Boolean isCcidEligible;
  @Nullable
  private String campaignId;
  @Nullable
  private String cdpEntryType;
  @Nullable
  private Boolean isLoyaltyMember;
  /**
   * Required Boolean; leaving it unset gives null, not false, because it is an object type.
   */
  @NonNull
  private Boolean isLanding;
  @Nullable
  private Boolean isCoupick;
  @Nullable
  private String style;
  @Nullable
  private String shareChannel;
  @Nullable
  private String promotionId;
  @Nullable
  private String categoryId;
  @Nullable
  private String trCid;
  @Nullable
  private String trAid;
  /**
   * Required Boolean with the same null-when-unset behaviour as isLanding.
   */
  @NonNull
  private Boolean invalid;
  @Nullable
  private String sourceType;
  /**
   * Nullable Long, so an absent rank is logged as null rather than 0.
   */
  @Nullable
  private Long rank;
  @Nullable
  private String searchId;
  /**
   * Sent under the key q, not searchQuery, in getMandatory.
   */
  @Nullable
  private String searchQuery;
  @Nullable
  private String sdpVisitKey;
  /**
   * The three ids below are required Long values, and an unset one stays null because the Builder
   * fields are object types.
   */
  @NonNull
  private Long vendorItemId;
  @NonNull
  private Long itemId;
  @NonNull
  private Long productId;
  @Nullable
  private String accountType;
  @Nullable
  private String layoutStyle;
  @Nullable
  private String topSeller;
  @Nullable
  private String authorizedSeller;
  
  /**
   * Runs after the field initializers, so extraParams exists for putAll. The copy happens once, so
   * later putExtra or setter calls on the same Builder do not affect this instance, but a Builder
   * reused for a second build() carries its earlier values into that second event.
   */
  private SdpProductPageView(Builder builder) {
    this.eventName = builder.eventName;
    this.isWarehouseItem = builder.isWarehouseItem;
    this.isCoupangEatsDeal = builder.isCoupangEatsDeal;
    this.isPremium = builder.isPremium;
    this.canEGift = builder.canEGift;
    this.fromGiftStore = builder.fromGiftStore;
    this.brandName = builder.brandName;
    this.filterKey = builder.filterKey;
    this.discountRate = builder.discountRate;
    this.usableDiscountType = builder.usableDiscountType;
    this.isOrganic = builder.isOrganic;
    this.normalInstantDiscountRate = builder.normalInstantDiscountRate;
    this.withBundleOption = builder.withBundleOption;
    this.wowOnlyInstantDiscountRate = builder.wowOnlyInstantDiscountRate;
    this.snsDiscountRate = builder.snsDiscountRate;
    this.displayCcidBadge = builder.displayCcidBadge;
    this.isCcidEligible = builder.isCcidEligible;
    this.campaignId = builder.campaignId;
    this.cdpEntryType = builder.cdpEntryType;
    this.isLoyaltyMember = builder.isLoyaltyMember;
    this.isLanding = builder.isLanding;
    this.isCoupick = builder.isCoupick;
    this.style = builder.style;
    this.shareChannel = builder.shareChannel;
    this.promotionId = builder.promotionId;
    this.categoryId = builder.categoryId;
    this.trCid = builder.trCid;
    this.trAid = builder.trAid;
    this.invalid = builder.invalid;
    this.sourceType = builder.sourceType;
    this.rank = builder.rank;
    this.searchId = builder.searchId;
    this.searchQuery = builder.searchQuery;
    this.sdpVisitKey = builder.sdpVisitKey;
    this.vendorItemId = builder.vendorItemId;
    this.itemId = builder.itemId;
    this.productId = builder.productId;
    this.accountType = builder.accountType;
    this.layoutStyle = builder.layoutStyle;
    this.topSeller = builder.topSeller;
    this.authorizedSeller = builder.authorizedSeller;

    this.extraParams.putAll(builder.extraParams);
  }

  public static final class Builder {
    private String eventName;
    private Boolean isWarehouseItem;
    private Boolean isCoupangEatsDeal;
    private Boolean isPremium;
    private Boolean canEGift;
    private Boolean fromGiftStore;
    private String brandName;
    private String filterKey;
    private String discountRate;
    private String usableDiscountType;
    private Boolean isOrganic;
    private Long normalInstantDiscountRate;
    private String withBundleOption;
    private Long wowOnlyInstantDiscountRate;
    private Long snsDiscountRate;
    private Boolean displayCcidBadge;
    private Boolean isCcidEligible;
    private String campaignId;
    private String cdpEntryType;
    private Boolean isLoyaltyMember;
    private Boolean isLanding;
    private Boolean isCoupick;
    private String style;
    private String shareChannel;
    private String promotionId;
    private String categoryId;
    private String trCid;
    private String trAid;
    private Boolean invalid;
    private String sourceType;
    private Long rank;
    private String searchId;
    private String searchQuery;
    private String sdpVisitKey;
    private Long vendorItemId;
    private Long itemId;
    private Long productId;
    private String accountType;
    private String layoutStyle;
    private String topSeller;
    private String authorizedSeller;

    /**
     * Only putExtra writes to this map, and the constructor copies it into the built instance.
     */
    private Map<String, Object> extraParams = new HashMap<>();

    /**
     * @param isCoupangEatsDeal (nullable)
     */
    public Builder setIsCoupangEatsDeal(@Nullable Boolean isCoupangEatsDeal) {
      this.isCoupangEatsDeal = isCoupangEatsDeal;
      return this;
    }
    /**
     * @param canEGift (nullable)
     */
    public Builder setCanEGift(@Nullable Boolean canEGift) {
      this.canEGift = canEGift;
      return this;
    }
    /**
     * @param fromGiftStore (nullable)
     */
    public Builder setFromGiftStore(@Nullable Boolean fromGiftStore) {
      this.fromGiftStore = fromGiftStore;
      return this;
    }
    /**
     * @param brandName (nullable)
     */
    public Builder setBrandName(@Nullable String brandName) {
      this.brandName = brandName;
      return this;
    }
    /**
     * @param filterKey (nullable)
     */
    public Builder setFilterKey(@Nullable String filterKey) {
      this.filterKey = filterKey;
      return this;
    }
    /**
     * @param discountRate (nullable)
     */
    public Builder setDiscountRate(@Nullable String discountRate) {
      this.discountRate = discountRate;
      return this;
    }
    /**
     * @param usableDiscountType (nullable)
     */
    public Builder setUsableDiscountType(@Nullable String usableDiscountType) {
      this.usableDiscountType = usableDiscountType;
      return this;
    }
    /**
     * @param normalInstantDiscountRate (nullable)
     */
    public Builder setNormalInstantDiscountRate(@Nullable Long normalInstantDiscountRate) {
      this.normalInstantDiscountRate = normalInstantDiscountRate;
      return this;
    }
    /**
     * @param withBundleOption (required)
     */
    public Builder setWithBundleOption(@NonNull String withBundleOption) {
      // Accepts any String, and build() does not check it, so skipping this call sends a null
      // withBundleOption.
      this.withBundleOption = withBundleOption;
      return this;
    }
    /**
     * @param wowOnlyInstantDiscountRate (nullable)
     */
    public Builder setWowOnlyInstantDiscountRate(@Nullable Long wowOnlyInstantDiscountRate) {
      this.wowOnlyInstantDiscountRate = wowOnlyInstantDiscountRate;
      return this;
    }
    /**
     * @param snsDiscountRate (nullable)
     */
    public Builder setSnsDiscountRate(@Nullable Long snsDiscountRate) {
      this.snsDiscountRate = snsDiscountRate;
      return this;
    }
    /**
     * @param displayCcidBadge (nullable)
     */
    public Builder setDisplayCcidBadge(@Nullable Boolean displayCcidBadge) {
      this.displayCcidBadge = displayCcidBadge;
      return this;
    }
    /**
     * @param isCcidEligible (nullable)
     */
    public Builder setIsCcidEligible(@Nullable Boolean isCcidEligible) {
      this.isCcidEligible = isCcidEligible;
      return this;
    }
    /**
     * @param campaignId (nullable)
     */
    public Builder setCampaignId(@Nullable String campaignId) {
      this.campaignId = campaignId;
      return this;
    }
    /**
     * @param cdpEntryType (nullable)
     */
    public Builder setCdpEntryType(@Nullable String cdpEntryType) {
      this.cdpEntryType = cdpEntryType;
      return this;
    }
    /**
     * @param isLoyaltyMember (nullable)
     */
    public Builder setIsLoyaltyMember(@Nullable Boolean isLoyaltyMember) {
      this.isLoyaltyMember = isLoyaltyMember;
      return this;
    }
    /**
     * @param isLanding (required)
     */
    public Builder setIsLanding(@NonNull Boolean isLanding) {
      this.isLanding = isLanding;
      return this;
    }
    /**
     * @param isCoupick (nullable)
     */
    public Builder setIsCoupick(@Nullable Boolean isCoupick) {
      this.isCoupick = isCoupick;
      return this;
    }
    /**
     * @param style (nullable)
     */
    public Builder setStyle(@Nullable String style) {
      this.style = style;
      return this;
    }
    /**
     * @param shareChannel (nullable)
     */
    public Builder setShareChannel(@Nullable String shareChannel) {
      this.shareChannel = shareChannel;
      return this;
    }
    /**
     * @param promotionId (nullable)
     */
    public Builder setPromotionId(@Nullable String promotionId) {
      this.promotionId = promotionId;
      return this;
    }
    /**
     * @param categoryId (nullable)
     */
    public Builder setCategoryId(@Nullable String categoryId) {
      this.categoryId = categoryId;
      return this;
    }
    /**
     * @param trCid (nullable)
     */
    public Builder setTrCid(@Nullable String trCid) {
      this.trCid = trCid;
      return this;
    }
    /**
     * @param trAid (nullable)
     */
    public Builder setTrAid(@Nullable String trAid) {
      this.trAid = trAid;
      return this;
    }
    /**
     * @param invalid (required)
     */
    public Builder setInvalid(@NonNull Boolean invalid) {
      this.invalid = invalid;
      return this;
    }
    /**
     * @param sourceType (nullable)
     */
    public Builder setSourceType(@Nullable String sourceType) {
      this.sourceType = sourceType;
      return this;
    }
    /**
     * @param rank (nullable)
     */
    public Builder setRank(@Nullable Long rank) {
      this.rank = rank;
      return this;
    }
    /**
     * @param searchId (nullable)
     */
    public Builder setSearchId(@Nullable String searchId) {
      this.searchId = searchId;
      return this;
    }
    /**
     * @param searchQuery (nullable)
     */
    public Builder setSearchQuery(@Nullable String searchQuery) {
      this.searchQuery = searchQuery;
      return this;
    }
    /**
     * @param sdpVisitKey (nullable)
     */
    public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
      this.sdpVisitKey = sdpVisitKey;
      return this;
    }
    /**
     * @param vendorItemId (required)
     */
    public Builder setVendorItemId(@NonNull Long vendorItemId) {
      this.vendorItemId = vendorItemId;
      return this;
    }
    /**
     * @param itemId (required)
     */
    public Builder setItemId(@NonNull Long itemId) {
      this.itemId = itemId;
      return this;
    }
    /**
     * @param productId (required)
     */
    public Builder setProductId(@NonNull Long productId) {
      this.productId = productId;
      return this;
    }
    /**
     * @param accountType (nullable)
     */
    public Builder setAccountType(@Nullable String accountType) {
      this.accountType = accountType;
      return this;
    }
    /**
     * @param topSeller (nullable)
     */
    public Builder setTopSeller(@Nullable String topSeller) {
      this.topSeller = topSeller;
      return this;
    }
    /**
     * @param authorizedSeller (nullable)
     */
    public Builder setAuthorizedSeller(@Nullable String authorizedSeller) {
      this.authorizedSeller = authorizedSeller;
      return this;
    }

    /**
     * No required-field check happens; fields whose setters were not called are null in the built
     * event and in its mandatory map.
     */
    public SdpProductPageView build() {
      return new SdpProductPageView(this);
    }

    /**
     * Adds or replaces one extra entry and returns the builder for chaining. For example,
     * putExtra("a", 1).putExtra("a", 2) leaves one entry, a=2. HashMap accepts a null key or
     * value.
     */
    public Builder putExtra(String key, Object obj) {
      this.extraParams.put(key, obj);
      return this;
    }
  }

  private final Map<String, Object> mandatoryParams = new HashMap<>();
  private final Map<String, Object> extraParams = new HashMap<>();

  @Override
  public String getId() {
    return "7";
  }

  @Override
  public String getVersion() {
    return "35";
  }

  /**
   * Returns the instance's copy of the builder extras itself, not a further copy, so caller edits
   * persist.
   */
  @Override
  public Map<String, Object> getExtra() {
    return this.extraParams;
  }

  /**
   * Writes 45 entries into the same map on every call, and put replaces earlier values, so
   * repeated calls do not grow the map. Every null field becomes a null-valued entry. The extras
   * stay in their own map and are not merged in here.
   */
  @Override
  public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain", "sdp");
    mandatoryParams.put("logCategory", "view");
    mandatoryParams.put("logType", "page");
    mandatoryParams.put("pageName", "sdp");
    mandatoryParams.put("eventName", this.eventName);
    mandatoryParams.put("isWarehouseItem", this.isWarehouseItem);
    mandatoryParams.put("isCoupangEatsDeal", this.isCoupangEatsDeal);
    mandatoryParams.put("isPremium", this.isPremium);
    mandatoryParams.put("canEGift", this.canEGift);
    mandatoryParams.put("fromGiftStore", this.fromGiftStore);
    mandatoryParams.put("brandName", this.brandName);
    mandatoryParams.put("filterKey", this.filterKey);
    mandatoryParams.put("discountRate", this.discountRate);
    mandatoryParams.put("usableDiscountType", this.usableDiscountType);
    mandatoryParams.put("isOrganic", this.isOrganic);
    mandatoryParams.put("normalInstantDiscountRate", this.normalInstantDiscountRate);
    mandatoryParams.put("withBundleOption", this.withBundleOption);
    mandatoryParams.put("wowOnlyInstantDiscountRate", this.wowOnlyInstantDiscountRate);
    mandatoryParams.put("snsDiscountRate", this.snsDiscountRate);
    mandatoryParams.put("displayCcidBadge", this.displayCcidBadge);
    mandatoryParams.put("isCcidEligible", this.isCcidEligible);
    mandatoryParams.put("campaignId", this.campaignId);
    mandatoryParams.put("cdpEntryType", this.cdpEntryType);
    mandatoryParams.put("isLoyaltyMember", this.isLoyaltyMember);
    mandatoryParams.put("isLanding", this.isLanding);
    mandatoryParams.put("isCoupick", this.isCoupick);
    mandatoryParams.put("style", this.style);
    mandatoryParams.put("shareChannel", this.shareChannel);
    mandatoryParams.put("promotionId", this.promotionId);
    mandatoryParams.put("categoryId", this.categoryId);
    mandatoryParams.put("trCid", this.trCid);
    mandatoryParams.put("trAid", this.trAid);
    mandatoryParams.put("invalid", this.invalid);
    mandatoryParams.put("sourceType", this.sourceType);
    mandatoryParams.put("rank", this.rank);
    mandatoryParams.put("searchId", this.searchId);
    mandatoryParams.put("q", this.searchQuery);
    mandatoryParams.put("sdpVisitKey", this.sdpVisitKey);
    mandatoryParams.put("vendorItemId", this.vendorItemId);
    mandatoryParams.put("itemId", this.itemId);
    mandatoryParams.put("productId", this.productId);
    mandatoryParams.put("accountType", this.accountType);
    mandatoryParams.put("layoutStyle", this.layoutStyle);
    mandatoryParams.put("topSeller", this.topSeller);
    mandatoryParams.put("authorizedSeller", this.authorizedSeller);
    return mandatoryParams;
  }

  public static Builder builder() {
    return new Builder();
  }

}
