/*
 * Holds shared compile-time constants: string keys such as productId, rank and title, fixed values
 * such as COLD_START and COUPON_V2, three numeric schema ID strings and one int. Each field is
 * public static final with a literal, so javac copies the value into every caller, and a changed
 * value takes effect only where callers are recompiled. Java names and stored strings often
 * differ, and the strings mix camelCase, PascalCase and UPPER_SNAKE, so match on the value, not on
 * the name.
 */
package com.telvilia.mobile.commonui.logger;

import org.jetbrains.annotations.NotNull;

public final class ProductUnitImpressionConstantsKt {
    @NotNull
    public static final String AD_ICON = "adIcon";
    @NotNull
    public static final String AGING_BADGE = "agingBadge";
    @NotNull
    public static final String ATTRIBUTED_TITLE = "attributedTitle";
    @NotNull
    public static final String BADGES = "badges";
    @NotNull
    public static final String BIZ_BADGE = "bizBadge";
    @NotNull
    public static final String BRAND_AUTHENTICITY = "brandAuthenticityBadge";
    @NotNull
    public static final String BRAND_LINK = "brandLink";
    @NotNull
    public static final String BRAND_NAME_EXPRESSION = "brandNameExpression";
    /**
     * The value is plural, carrierBadges, though the constant name is singular.
     */
    @NotNull
    public static final String CARRIER_BADGE = "carrierBadges";
    /**
     * This value is uppercase, like COLD_START, FREE_SHIPPING, COU_PICK and REWARD_CASH, unlike
     * the camelCase keys. String comparison is case-sensitive, so cashAmassment would not match.
     */
    @NotNull
    public static final String CASH_AMASSMENT = "CASH_AMASSMENT";
    @NotNull
    public static final String CCID = "CCID";
    /**
     * This value is camelCase, while FRESH_PREMIUM holds an uppercase value, so the two premium
     * constants do not share a format.
     */
    @NotNull
    public static final String CHANNEL_PREMIUM = "channelPremium";
    @NotNull
    public static final String CLICKED_RELATED_KEYWORDS = "clickedRelatedKeywords";
    @NotNull
    public static final String COLD_START = "COLD_START";
    /**
     * The COLOR_OPTION_ prefix exists only in the Java names: the values colorHexList,
     * colorTextValue and numberColorChipsVisible lack it, while colorOptionLogging keeps part of
     * it.
     */
    @NotNull
    public static final String COLOR_OPTION_COLOR_HEX_LIST = "colorHexList";
    @NotNull
    public static final String COLOR_OPTION_COLOR_TEXT_VALUE = "colorTextValue";
    @NotNull
    public static final String COLOR_OPTION_LOGGING_KEY = "colorOptionLogging";
    @NotNull
    public static final String COLOR_OPTION_NUM_COLOR_CHIPS_VISIBLE = "numberColorChipsVisible";
    @NotNull
    public static final String COMMON_VIEW_TYPE = "commonViewType";
    /**
     * The stored value adds a V2 suffix that the constant name lacks.
     */
    @NotNull
    public static final String COUPON = "COUPON_V2";
    @NotNull
    public static final String COUPON_NUDGE = "couponNudge";
    @NotNull
    public static final String COU_PICK = "COU_PICK";
    @NotNull
    public static final String CTA_GROUP = "ctaGroup";
    @NotNull
    public static final String DELIVERY_BADGE = "deliveryBadge";
    @NotNull
    public static final String DELIVERY_LOGO = "deliveryLogo";
    @NotNull
    public static final String DEVICE_FONT_SCALE = "deviceFontScale";
    /**
     * Holds the two-letter code DP, not a spelled-out name.
     */
    @NotNull
    public static final String DIRECT_PURCHASE = "DP";
    @NotNull
    public static final String DISCOUNT_NUDGE = "discountNudge";
    @NotNull
    public static final String DISCOUNT_RATE = "discountRate";
    @NotNull
    public static final String DISCOUNT_RATE_LIST = "discountRateList";
    @NotNull
    public static final String DISCOUNT_TIMER = "discountTimer";
    @NotNull
    public static final String DOMAIN = "domain";
    /**
     * This is a PascalCase value whose wording differs from the name: the name says
     * DOWNLOAD_LOADABLE, while the value says Downloadable.
     */
    @NotNull
    public static final String DOWNLOAD_LOADABLE_DISCOUNT_COUPON = "DownloadableDiscountCoupon";
    @NotNull
    public static final String DPI = "dpi";
    @NotNull
    public static final String EVENT_NAME = "eventName";
    /**
     * The value writes Timestamp as one word, exposureTimestamp.
     */
    @NotNull
    public static final String EXPOSURE_TIME_STAMP = "exposureTimestamp";
    @NotNull
    public static final String FILTER_KEY = "filterKey";
    @NotNull
    public static final String FILTER_KEYS = "filterKeys";
    @NotNull
    public static final String FREE_SHIPPING = "FREE_SHIPPING";
    @NotNull
    public static final String FRESHNESS_GUARANTEE = "freshnessGuarantee";
    @NotNull
    public static final String FRESH_PREMIUM = "FRESH_PREMIUM";
    @NotNull
    public static final String HANDYMAN_BADGE = "handymanBadge";
    @NotNull
    public static final String HAS_DELIVERY_FEE = "hasDeliveryFee";
    /**
     * A separate key from DISCOUNT_NUDGE: hasDiscountNudge versus discountNudge.
     */
    @NotNull
    public static final String HAS_DISCOUNT_NUDGE = "hasDiscountNudge";
    @NotNull
    public static final String HAS_RULE_BASED_TITLE = "hasRuleBasedTitle";
    @NotNull
    public static final String HIGHLIGHT_BADGES = "highlightBadges";
    @NotNull
    public static final String HIGHLIGHT_BADGES_TYPE2 = "\uc778\uae30\ud310\ub9e4";
    @NotNull
    public static final String HIGHLIGHT_BADGE_TYPE1 = "\ucd5c\uc2e0\ubaa8\ub378";
    @NotNull
    public static final String IMAGE_COUNT = "imageCount";
    @NotNull
    public static final String IS_CART_ITEM = "isCartItem";
    @NotNull
    public static final String IS_CART_ITEM_LIST = "isCartItemList";
    @NotNull
    public static final String IS_RULE_BASED_TITLE_ELIGIBLE = "isRuleBasedTitleEligible";
    @NotNull
    public static final String IS_TITLE_TRUNCATED = "isTitleTruncated";
    @NotNull
    public static final String IS_TITLE_VISIBLE = "isTitleVisible";
    /**
     * Like several keys here, itemId has a separate List-suffixed sibling, itemIdList. Both are
     * plain constants, so neither is derived from the other at runtime.
     */
    @NotNull
    public static final String ITEM_ID = "itemId";
    @NotNull
    public static final String ITEM_ID_LIST = "itemIdList";
    @NotNull
    public static final String IXID = "ixid";
    @NotNull
    public static final String KEY_ATTRIBUTES = "keyAttributes";
    /**
     * The value uses the singular Attribute, keyAttributeTags, unlike the plural in the name.
     */
    @NotNull
    public static final String KEY_ATTRIBUTES_TAGS = "keyAttributeTags";
    @NotNull
    public static final String LATEST_MODEL = "latestModelBadge";
    @NotNull
    public static final String LATEST_MODEL_BADGE_TEXT = "\uc2e0\uaddc\ucd9c\uc2dc";
    @NotNull
    public static final String LENGTH_OF_ACTUAL_TITLE = "lengthOfActualTitle";
    @NotNull
    public static final String LENGTH_OF_VISIBLE_TITLE = "lengthOfVisibleTitle";
    @NotNull
    public static final String LOG_CATEGORY = "logCategory";
    @NotNull
    public static final String LOG_TYPE = "logType";
    /**
     * A third filter key alongside filterKey and filterKeys, and all three are distinct strings.
     */
    @NotNull
    public static final String MID_FILTER_KEYS = "midFilterKeys";
    @NotNull
    public static final String MODEL_NUMBER = "modelNumber";
    /**
     * Holds the same string as NUM_OF_ATTRIBUTE_SHOWN, so either constant writes the one key
     * numAttributeShown.
     */
    @NotNull
    public static final String NUM_ATTRIBUTES_SHOWN = "numAttributeShown";
    @NotNull
    public static final String NUM_OF_ATTRIBUTE_SHOWN = "numAttributeShown";
    /**
     * Lowercase oos, with oosList as its separate List-suffixed sibling.
     */
    @NotNull
    public static final String OOS = "oos";
    @NotNull
    public static final String OOS_LIST = "oosList";
    @NotNull
    public static final String OPTION_PICKER = "optionPicker";
    @NotNull
    public static final String ORIGINAL_PRICE = "originalPrice";
    @NotNull
    public static final String ORIGINAL_PRICE_LIST = "originalPriceList";
    @NotNull
    public static final String OT_LINK_ATTR_NAME = "otLinkAttrName";
    @NotNull
    public static final String OT_LINK_BUTTON_STYLE = "otLinkButtonStyle";
    @NotNull
    public static final String OT_LINK_LABEL_TEXT = "otLinkLabelText";
    @NotNull
    public static final String OT_LINK_NUM_OPTIONS = "otLinkNumOptions";
    @NotNull
    public static final String PAGE_NAME = "pageName";
    @NotNull
    public static final String PARENT_VIEW_TYPE = "parentViewType";
    /**
     * The value is pastPurchasedMonth, in the past tense, not pastPurchaseMonth.
     */
    @NotNull
    public static final String PAST_PURCHASE_MONTH = "pastPurchasedMonth";
    /**
     * pdd sits alongside pddList and WOW_PDD's wowPdd, and all three are separate keys.
     */
    @NotNull
    public static final String PDD = "pdd";
    @NotNull
    public static final String PDD_LIST = "pddList";
    @NotNull
    public static final String POSITION = "position";
    /**
     * The value is preOrderInfo, which carries an Info suffix the constant name lacks.
     */
    @NotNull
    public static final String PRE_ORDER = "preOrderInfo";
    @NotNull
    public static final String PRODUCT_BENEFIT_GROUP = "productBenefitGroup";
    @NotNull
    public static final String PRODUCT_DELIVERY_BENEFIT_GROUP = "productDeliveryBenefitGroup";
    @NotNull
    public static final String PRODUCT_ID = "productId";
    @NotNull
    public static final String PRODUCT_ITEM = "productItem";
    @NotNull
    public static final String PRODUCT_ITEM_LIST = "productItemList";
    @NotNull
    public static final String PRODUCT_OFFER = "productOffer";
    @NotNull
    public static final String PRODUCT_OFFER_LIST = "productOfferList";
    @NotNull
    public static final String PRODUCT_REGION_MARK = "productRegionMark";
    @NotNull
    public static final String PRODUCT_REVIEW_SURVEY = "productReviewSurvey";
    @NotNull
    public static final String PRODUCT_UNIT_HEIGHT = "productUnitHeight";
    /**
     * The only non-String field: as a compile-time int, it is inlined into callers the same way
     * the strings are.
     */
    public static final int PRODUCT_UNIT_IMPRESSION_COLLECTION_DELAY_SMALL = 300;
    @NotNull
    public static final String PROMOTION_BADGES = "promotionBadges";
    /**
     * QATC and QATC_RP are distinct values, and a prefix check on QATC would match both.
     */
    @NotNull
    public static final String QATC = "QATC";
    @NotNull
    public static final String QATC_RP = "QATC_RP";
    @NotNull
    public static final String QUALITY_SELLER = "qualitySeller";
    @NotNull
    public static final String QUERY = "query";
    @NotNull
    public static final String RANK = "rank";
    @NotNull
    public static final String RANK_LIST = "rankList";
    @NotNull
    public static final String REVIEW_RATING = "reviewRating";
    @NotNull
    public static final String REWARD_CASH = "REWARD_CASH";
    @NotNull
    public static final String ROCKET_CASH_REWARD = "RocketCashReward";
    @NotNull
    public static final String SALES_PRICE = "salesPrice";
    @NotNull
    public static final String SALES_PRICE_LIST = "salesPriceList";
    @NotNull
    public static final String SALES_PRICE_PREFIX = "salesPricePrefix";
    /**
     * Schema IDs are stored as numeric strings, so equals compares text: "10" matches
     * SCHEMA_ID_ADD_TO_CART but "010" does not, and numeric use needs parsing first.
     */
    @NotNull
    public static final String SCHEMA_ID_ADD_TO_CART = "10";
    @NotNull
    public static final String SCHEMA_ID_DIRECT_BUY = "11";
    @NotNull
    public static final String SCHEMA_ID_WISH_INFO = "170";
    @NotNull
    public static final String SEARCH_ID = "searchId";
    @NotNull
    public static final String SEARCH_RANK = "searchRank";
    @NotNull
    public static final String SELECTED_THEME = "selectedTheme";
    /**
     * The value is sellerPromotionPickIconUrl, not the picker key the name suggests.
     */
    @NotNull
    public static final String SELLER_PROMOTION_PICKER = "sellerPromotionPickIconUrl";
    @NotNull
    public static final String SOURCE = "source";
    @NotNull
    public static final String SOURCE_TYPE = "sourceType";
    @NotNull
    public static final String SRP_THUMBNAIL_IMAGE_CONTAINER_SIZE = "srpThumbnailImageContainerSize";
    @NotNull
    public static final String SRP_THUMBNAIL_IMAGE_CONTENT_SIZE = "srpThumbnailImageContentSize";
    @NotNull
    public static final String SRP_THUMBNAIL_IMAGE_SIZE = "srpThumbnailImageSize";
    @NotNull
    public static final String STAR_RATING = "starRating";
    @NotNull
    public static final String STOCK_REMAINING_INFO = "stockRemainingInfo";
    /**
     * The value is all lowercase, subtitle, with no capital T.
     */
    @NotNull
    public static final String SUB_TITLE = "subtitle";
    @NotNull
    public static final String TITLE = "title";
    @NotNull
    public static final String TITLE_LINE_COUNT = "titleLineCount";
    @NotNull
    public static final String TITLE_LIST = "titleList";
    /**
     * The value spells out titleMaxNumberOfLines where the name abbreviates it.
     */
    @NotNull
    public static final String TITLE_MAX_NO_OF_LINES = "titleMaxNumberOfLines";
    @NotNull
    public static final String TOP_BRAND = "topBrand";
    @NotNull
    public static final String TOP_BRAND_TOOLTIP = "topBrandTooltip";
    @NotNull
    public static final String UNIQUE_KEY = "uniqueKey";
    @NotNull
    public static final String UNIT_PRICE = "unitPrice";
    @NotNull
    public static final String UNIT_PRICE_LIST = "unitPriceList";
    @NotNull
    public static final String USED_PRODUCT_INFO = "usedProductInfo";
    @NotNull
    public static final String USED_PRODUCT_INFO_LIST = "usedProductInfoList";
    @NotNull
    public static final String VENDOR_ITEM_ID = "vendorItemId";
    @NotNull
    public static final String VENDOR_ITEM_ID_LIST = "vendorItemIdList";
    @NotNull
    public static final String VIEW_TYPE = "viewType";
    /**
     * Like LATEST_MODEL and BRAND_AUTHENTICITY, the value adds a Badge suffix absent from the
     * name: vodTagBadge.
     */
    @NotNull
    public static final String VOD_TAG = "vodTagBadge";
    @NotNull
    public static final String WHOLE_SALE_BADGE = "wholesaleBadge";
    /**
     * PascalCase value, WishList, like ROCKET_CASH_REWARD's RocketCashReward.
     */
    @NotNull
    public static final String WISH_LIST = "WishList";
    @NotNull
    public static final String WOW_BENEFIT_LIST = "wowBenefitList";
    @NotNull
    public static final String WOW_PDD = "wowPdd";
}
