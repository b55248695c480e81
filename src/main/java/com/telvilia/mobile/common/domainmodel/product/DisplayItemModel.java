/*
 * Reads one product display item out of an untyped map and exposes its fields through typed
 * getters. Most getters make a single DisplayItemExtractUtil call for one key, passing the default
 * they want back: an empty string, null, false, -1, 0, 1, true or a list index. Some first fetch a
 * nested map, such as addToCartInfo, reviewSummary, eligibleFalcon or stockRemainingInfo, and then
 * read a key inside it. Badge getters scan the "badges" list for the first map whose
 * backgroundType or id matches, then read one string field from it. Two price getters join list
 * parts and parse the remaining digits into a Double. The wrapped map is the only state and is
 * read again on every call, so the getters need no particular call order.
 */
package com.telvilia.mobile.common.domainmodel.product;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.StarRatingVO;
import com.telvilia.mobile.common.dto.product.ThumbnailWidgetVO;
import com.telvilia.mobile.common.dto.product.displayitem.ColorOptionListVO;
import com.telvilia.mobile.common.dto.product.displayitem.FlexboxBelowImageGroupVO;
import com.telvilia.mobile.common.dto.rds.ProductKeyAttributesVO;
import com.telvilia.mobile.common.dto.widget.AddToCartInfoVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.wish.RluxAvailabilityVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.util.ThemeHelperKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides access to the fields of a display item map.
 */
public class DisplayItemModel {

    /**
     * The map passed to the constructor, kept by reference rather than copied. Anything that later
     * changes that map changes what the getters return. hasKey is the only member that checks it
     * for null itself.
     */
    private final Map data;

    /**
     * Nothing is checked here. Any map, including null, is accepted, and typing and defaults are
     * left to each getter's DisplayItemExtractUtil call.
     */
    public DisplayItemModel(final Map data) {
        this.data = data;
    }

    /**
     * Reads "title" as a string with an empty default. getTitleTexts reads the same "title" key as
     * a list of text attributes, so which getter gives a useful result depends on the shape of
     * that value in the map.
     */
    public String getTitle() {
        return DisplayItemExtractUtil.getStringValue(data, "title", "");
    }

    public List getTitleExpression() {
        return DisplayItemExtractUtil.getList(data, "titleExpression");
    }

    /**
     * Reads a top-level "ratingAverage" as a double with a 0 default. getRatingAverageText reads a
     * separate "ratingAverage" string from inside the reviewSummary map.
     */
    public double getRatingAverage() {
        return DisplayItemExtractUtil.getDouble(data, "ratingAverage", 0D);
    }

    public String getRatingCount() {
        return DisplayItemExtractUtil.getStringValue(data, "ratingCount", "");
    }

    /**
     * The snack bar fields live in the nested addToCartInfo map reached through
     * getAddToCartInfoMap, not at the top level. getSnackBarActionLabel, getSnackBarPosition,
     * getCommonPopupPage and the add-to-cart icon, style and button type getters take the same
     * route.
     */
    public String getSnackBarMessage() {
        return DisplayItemExtractUtil.getStringValue(getAddToCartInfoMap(), "snackBarMessage", "");
    }

    public boolean isSubscribable() {
        return DisplayItemExtractUtil.getBoolean(data, "subscribable", false);
    }

    /**
     * Get badges.
     *
     * @return badges
     */
    public List getBadges() {
        // Returns the same unfiltered list that findBadgeByType and findBadgeById scan, so it may
        // hold entries that those helpers skip because they are not maps.
        return DisplayItemExtractUtil.getList(data, "badges");
    }

    public String getLabelForAddToCart() {
        return DisplayItemExtractUtil.getStringValue(data, "labelForAddToCart", "");
    }

    /**
     * Returns the first badge in "badges" whose backgroundType is exactly "BENEFIT". When none
     * matches, it returns a new empty map rather than null.
     */
    public Map getBenefitBadge() {
        return findBadgeByType("BENEFIT");
    }

    public String getBenefitText() {
        // Each text, prefix, postfix, color, id or url getter runs findBadgeByType again. Reading
        // three fields of the BENEFIT badge therefore scans the badge list three times.
        return getBadgeText("BENEFIT");
    }

    public String getBenefitPrefix() {
        return getBadgePrefix("BENEFIT");
    }

    public String getBenefitPostfix() {
        return getBadgePostfix("BENEFIT");
    }

    public Map getBestsellerBadge() {
        return findBadgeByType("BESTSELLER");
    }

    public String getBestsellerText() {
        return getBadgeText("BESTSELLER");
    }

    public String getBestsellerPrefix() {
        return getBadgePrefix("BESTSELLER");
    }

    public String getBestsellerUrl() {
        // Reads the "url" field of the badge whose backgroundType is "BESTSELLER". It goes through
        // getBadgeUrl and extractBadgeField like the other badge getters.
        return getBadgeUrl("BESTSELLER");
    }

    public Map getShippingTypeBadge() {
        return findBadgeByType("SHIPPINGTYPE");
    }

    public String getShippingTypeText() {
        return getBadgeText("SHIPPINGTYPE");
    }

    public String getShippingTypePrefix() {
        return getBadgePrefix("SHIPPINGTYPE");
    }

    public String getShippingTypePostfix() {
        return getBadgePostfix("SHIPPINGTYPE");
    }

    public String getShippingTypeColor() {
        // Reads the "color" field of the SHIPPINGTYPE badge. This is the only getter that uses
        // getBadgeColor.
        return getBadgeColor("SHIPPINGTYPE");
    }

    public String getShippingTypeId() {
        return getBadgeId("SHIPPINGTYPE");
    }

    public String getShippingTypeV2Id() {
        // The match uses equals on the whole backgroundType. A badge of type "SHIPPINGTYPE" is
        // never returned here, and a "SHIPPINGTYPE_V2" badge is never returned by
        // getShippingTypeId.
        return getBadgeId("SHIPPINGTYPE_V2");
    }

    public String getShippingTypeV3Id() {
        // Same exact-match rule as the V2 id, but for backgroundType "SHIPPINGTYPE_V3".
        return getBadgeId("SHIPPINGTYPE_V3");
    }

    public String getPurchasedBadgeIconUrl() {
        // getPurchasedInfo can give null when "purchasedInfo" is absent. That result is handed
        // straight to getStringValue with an empty-string default.
        return DisplayItemExtractUtil.getStringValue(getPurchasedInfo(), "badgeIconUrl", "");
    }

    public List getPurchasedBadgeText() {
        return DisplayItemExtractUtil.getList(getPurchasedInfo(), "badgeText");
    }

    public String getTopBrandBadgeIconUrl() {
        // Reads from the nested "topBrand" map via getTopBrand. getTopBrandBadgeText reads the
        // "badgeText" list from the same map.
        return DisplayItemExtractUtil.getStringValue(getTopBrand(), "badgeIconUrl", "");
    }

    public List getTopBrandBadgeText() {
        return DisplayItemExtractUtil.getList(getTopBrand(), "badgeText");
    }

    public String getSalesStatusText() {
        // Compares against backgroundType "SALESTATUS" exactly as spelled. A badge tagged with any
        // other string falls through to the empty-map result of findBadgeByType.
        return getBadgeText("SALESTATUS");
    }

    public String getSalesStatusPrefix() {
        return getBadgePrefix("SALESTATUS");
    }

    public String getSalesStatusPostfix() {
        return getBadgePostfix("SALESTATUS");
    }

    public String getThumbnailScaleType() {
        return DisplayItemExtractUtil.getStringValue(data, "thumbnailScaleType", "");
    }

    public int getSdpMvp() {
        // Passes -1 as the default, so a caller can tell an absent sdpMvp from a stored 0.
        return DisplayItemExtractUtil.getInt(data, "sdpMvp", -1);
    }

    public boolean isFontScale() {
        return DisplayItemExtractUtil.getBoolean(data, "isFontScale", false);
    }

    public String getSdpNavigationType() {
        return DisplayItemExtractUtil.getStringValue(data, "sdpNavigationType", "");
    }

    int getWowOnlyInstantDiscountRate() {
        // Package-private, so only classes in this package can call it. It uses the same -1
        // default as getSdpMvp and getSnsDiscountRate.
        return DisplayItemExtractUtil.getInt(data, "wowOnlyInstantDiscountRate", -1);
    }

    public Object getLocation() {
        // Returns the stored value with no conversion. The caller decides what type "location"
        // holds.
        return DisplayItemExtractUtil.getValue(data, "location");
    }

    public Map getWowMemberBenefit() {
        // Uses getMapOrNull, so an absent key comes back as null rather than as the empty map the
        // badge lookups return.
        return DisplayItemExtractUtil.getMapOrNull(data, "wowMemberBenefit");
    }

    public String getImageModes() {
        return DisplayItemExtractUtil.getStringValue(data, "imageModes", "");
    }

    public String getProductPickType() {
        return DisplayItemExtractUtil.getStringValue(data, "productPickType", "");
    }

    public RluxAvailabilityVO getRLuxAvailability() {
        // The sub-map lookup for "rLuxAvailability" runs first, and its result, null when the key
        // is missing, goes directly into toRluxAvailability.
        return DisplayItemExtractUtil.toRluxAvailability(DisplayItemExtractUtil.getMapOrNull(data, "rLuxAvailability"));
    }

    public boolean isRuleBasedTitleEligible() {
        return DisplayItemExtractUtil.getBoolean(data, "isRuleBasedTitleEligible", false);
    }

    public Map getAsHandymanBadge() {
        return DisplayItemExtractUtil.getMapOrNull(data, "asHandymanBadge");
    }

    public Map getDisableBottomButton() {
        return DisplayItemExtractUtil.getMapOrNull(data, "disableBottomButton");
    }

    public List getBtmBadges() {
        return DisplayItemExtractUtil.getList(data, "btmBadges");
    }

    public Map getBrandAuthenticityDetailInfo() {
        return DisplayItemExtractUtil.getMapOrNull(data, "brandAuthenticityDetailInfo");
    }

    public Map getAuthenticityBadge() {
        // Two-level lookup: brandAuthenticityDetailInfo, then authenticityBadge inside it. The
        // outer result, possibly null, is passed straight in as the map to search; getBrandLogo
        // takes the same route.
        return DisplayItemExtractUtil.getMapOrNull(getBrandAuthenticityDetailInfo(), "authenticityBadge");
    }

    public Map getBrandLogo() {
        return DisplayItemExtractUtil.getMapOrNull(getBrandAuthenticityDetailInfo(), "brandLogo");
    }

    public ImageVO getPremiumBadgeIcon() {
        // Fetches the "premiumBadgeIcon" sub-map and converts it with toImage. getSponsoredIcon,
        // getThumbnailSquareInfo, getProductThumbnail and getThumbnailBackground follow the same
        // pattern with their own keys.
        return DisplayItemExtractUtil.toImage(DisplayItemExtractUtil.getMapOrNull(data, "premiumBadgeIcon"));
    }

    public Boolean getNeedMoveAdMarkToBottom() {
        // Uses getBooleanOrNull, so the caller gets three states: true, false, or null when the
        // flag is not set.
        return DisplayItemExtractUtil.getBooleanOrNull(data, "needMoveAdMarkToBottom");
    }

    public List getBasePriceExpression() {
        return DisplayItemExtractUtil.getList(data, "basePriceExpression");
    }

    public List getSalePriceExpression() {
        return DisplayItemExtractUtil.getList(data, "salePriceExpression");
    }

    public List getSalesPricePrefixExpression() {
        return DisplayItemExtractUtil.getList(data, "salesPricePrefixExpression");
    }

    public RdsTextViewVO getRdsTextView() {
        // Hands the whole item map, not a single key, to toFirstPurchaseDiscountView. Which keys
        // feed the resulting text view is decided there.
        return DisplayItemExtractUtil.toFirstPurchaseDiscountView(data);
    }

    public List getDiscountAndPromotionList() {
        return DisplayItemExtractUtil.getList(data, "discountAndPromotionList");
    }

    public String getItemId() {
        return DisplayItemExtractUtil.getStringValue(data, "itemId", "");
    }

    public String getLandingCustomScheme() {
        // The default is null here, unlike getLink's empty string, so callers need a null check
        // before using the scheme.
        return DisplayItemExtractUtil.getStringValue(data, "landingCustomScheme", null);
    }

    public String getLink() {
        return DisplayItemExtractUtil.getStringValue(data, "link", "");
    }

    public boolean isNewArrival() {
        return DisplayItemExtractUtil.getBoolean(data, "newArrival", false);
    }

    public String getProductPurpose() {
        return DisplayItemExtractUtil.getStringValue(data, "productPurpose", "");
    }

    public String getCouponBadgeIconUrl() {
        // Reads "badgeIconUrl" from the "couponInfo" sub-map. getCouponInfo returns that same key
        // untyped, and getCouponType and getCouponBadgeText read other fields of it.
        return DisplayItemExtractUtil.getStringValue(DisplayItemExtractUtil.getMapOrNull(data, "couponInfo"), "badgeIconUrl", "");
    }

    public Object getReviewTitle() {
        // Reads "title" from the reviewSummary map, not the item's own "title" key.
        return DisplayItemExtractUtil.getValue(getReviewSummary(), "title");
    }

    public Object getSoldOutDetail() {
        return DisplayItemExtractUtil.getValue(data, "soldOutDetail");
    }

    public Map getBrandInfo() {
        return DisplayItemExtractUtil.getMapOrNull(data, "brandInfo");
    }

    public Map getRankBadge() {
        return DisplayItemExtractUtil.getMapOrNull(data, "rankBadge");
    }

    public boolean hasStockRemainingInfo() {
        // Tests that getValue yields something non-null, not that the key exists. hasKey uses
        // containsKey instead, so the two can disagree for a key stored with a null value.
        return DisplayItemExtractUtil.getValue(data, "stockRemainingInfo") != null;
    }

    public String getRatingAverageText() {
        return DisplayItemExtractUtil.getStringValue(getReviewSummary(), "ratingAverage", "");
    }

    public String getStockRemainingIconUrl() {
        // Reads "iconUrl" from the stockRemainingInfo sub-map. getDescriptions and
        // getStockRemainingPosition read other fields of the same map.
        return DisplayItemExtractUtil.getStringValue(getStockRemainingInfo(), "iconUrl", "");
    }

    public String getExternalCategoryId() {
        return DisplayItemExtractUtil.getStringValue(data, "externalCategoryId", "");
    }

    public String getRank() {
        return DisplayItemExtractUtil.getStringValue(data, "rank", "");
    }

    public boolean isSoldOut() {
        return DisplayItemExtractUtil.getBoolean(data, "soldOut", false);
    }

    public List getSalePriceLabel() {
        return DisplayItemExtractUtil.getList(data, "salePriceLabel");
    }

    public String getPickIconUrl() {
        return DisplayItemExtractUtil.getStringValue(data, "pickIconUrl", "");
    }

    public String getSnackBarActionLabel() {
        return DisplayItemExtractUtil.getStringValue(getAddToCartInfoMap(), "snackBarActionLabel", "");
    }

    public Map getAddToCartInfoOf(Map map) {
        // Reads "addToCartInfo" from whatever map the caller supplies, so the lookup also works on
        // maps other than this item's. getAddToCartInfoMap calls it with the wrapped data.
        return DisplayItemExtractUtil.getMapOrNull(map, "addToCartInfo");
    }

    public String getBrandName() {
        return DisplayItemExtractUtil.getStringValue(data, "brandName", "");
    }

    public Map getAddToCartInfoMap() {
        return getAddToCartInfoOf(data);
    }

    public Object getBargainPreviewInfo() {
        return DisplayItemExtractUtil.getValue(data, "bargainPreviewInfo");
    }

    public AddToCartInfoVO getAddToCartInfoVO() {
        // Builds the value object through toAddToCartInfo, which is given the whole map and the
        // key. It does not reuse getAddToCartInfoMap.
        return DisplayItemExtractUtil.toAddToCartInfo(data, "addToCartInfo");
    }

    public List getSalesPricePrefixRichText() {
        return DisplayItemExtractUtil.getList(data, "salesPricePrefixRichText");
    }

    public Theme getRatingTheme() {
        // The theme string is read with a null default. When "ratingTheme" is missing, null is
        // handed to parseThemeSafely.
        return ThemeHelperKt.parseThemeSafely(DisplayItemExtractUtil.getStringValue(data, "ratingTheme", null));
    }

    public String getRecentKeywordImage() {
        return DisplayItemExtractUtil.getStringValue(data, "recentKeywordImage", null);
    }

    public String getCategoryId() {
        return DisplayItemExtractUtil.getStringValue(data, "categoryId", "");
    }

    public String getAddToCartIconUrl() {
        return DisplayItemExtractUtil.getStringValue(getAddToCartInfoMap(), "iconUrl", "");
    }

    public List getBottomDiscountTags() {
        // Reads the list under the singular key "bottomDiscountTag" and converts its elements with
        // toTextAttributeList.
        return DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.getList(data, "bottomDiscountTag"));
    }

    public List getPricingRichText() {
        return DisplayItemExtractUtil.getList(data, "pricingRichText");
    }

    public List getTitleTexts() {
        // Reads the same "title" key as getTitle, but as a list converted to text attributes.
        return DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.getList(data, "title"));
    }

    public Map getQuickView() {
        return DisplayItemExtractUtil.getMapOrNull(data, "quickView");
    }

    int getSnsDiscountRate() {
        // Package-private, with the same -1 default as the other rate and sdpMvp getters.
        return DisplayItemExtractUtil.getInt(data, "snsDiscountRate", -1);
    }

    public String getDivisionType() {
        return DisplayItemExtractUtil.getStringValue(data, "divisionType", "");
    }

    public boolean isPastPurchase() {
        return DisplayItemExtractUtil.getBoolean(data, "isPastPurchase", false);
    }

    public Boolean isPreOrder() {
        // Returns a Boolean from getBooleanOrNull, so null means "isPreOrder" was not set at all.
        return DisplayItemExtractUtil.getBooleanOrNull(data, "isPreOrder");
    }

    public Map getEligibleFalcon() {
        return DisplayItemExtractUtil.getMapOrNull(data, "eligibleFalcon");
    }

    public String getUnitPrice() {
        return DisplayItemExtractUtil.getStringValue(data, "unitPrice", "");
    }

    public StarRatingVO getStarRating() {
        // Converts the "starRating" entry into a StarRatingVO. The key is passed to toStarRating,
        // which does the lookup itself.
        return DisplayItemExtractUtil.toStarRating(data, "starRating");
    }

    // Falls back to "keyword" when "searchKeyword" is empty.
    public String getSearchKeyword() {
        String searchKeyword = DisplayItemExtractUtil.getStringValue(data, "searchKeyword", "");
        // Example: with {"searchKeyword": "", "keyword": "shoes"}, the first read gives "",
        // isEmpty is true and "shoes" is returned. With {"searchKeyword": "bags"}, "keyword" is
        // never read.
        if (searchKeyword.isEmpty()) {
            searchKeyword = DisplayItemExtractUtil.getStringValue(data, "keyword", "");
        }

        return searchKeyword;
    }

    public List getFalconPddTips() {
        // Reads "falconPddTips" from the eligibleFalcon sub-map. getEligibleFalconBadge and the
        // delivery badge getters below it go one level deeper into that map.
        return DisplayItemExtractUtil.getList(getEligibleFalcon(), "falconPddTips");
    }

    public List<TextAttributeVO> getAttributedTitles() {
        // Converts the "attributedTitle" list with toTextAttributeList, the same conversion
        // getTitleTexts and getModelNumbers apply to their keys.
        return DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.getList(data, "attributedTitle"));
    }

    public List getUsedProductInfo() {
        return DisplayItemExtractUtil.getList(data, "usedProductInfo");
    }

    public List getDescriptions() {
        // The "description" list comes from inside stockRemainingInfo, not from the item's top
        // level.
        return DisplayItemExtractUtil.getList(getStockRemainingInfo(), "description");
    }

    public String getVendorItemId() {
        return DisplayItemExtractUtil.getStringValue(data, "vendorItemId", "");
    }

    public List getKeyProductTitles() {
        // Reads "productTitle" from the "keyProductSpec" sub-map. A missing spec map is passed on
        // to getList as the map to search.
        return DisplayItemExtractUtil.getList(DisplayItemExtractUtil.getMapOrNull(data, "keyProductSpec"), "productTitle");
    }

    public List getPriceTags() {
        return DisplayItemExtractUtil.getList(data, "priceTag");
    }

    public Object getCcidInfo() {
        return DisplayItemExtractUtil.getValue(data, "ccidInfo");
    }

    public String getSearchId() {
        return DisplayItemExtractUtil.getStringValue(data, "searchId", "");
    }

    public Map getPromiseDeliveryDateImage() {
        return DisplayItemExtractUtil.getMapOrNull(data, "promiseDeliveryDateImage");
    }

    public boolean hasColorChip() {
        return DisplayItemExtractUtil.getBoolean(data, "hasColorChip", false);
    }

    public String getPolicyFirst() {
        // Takes index 0 of the "policy" list, with "" as the default passed to getStringFromList.
        return DisplayItemExtractUtil.getStringFromList(DisplayItemExtractUtil.getList(data, "policy"), 0, "");
    }

    public int getTitleMaxLines() {
        // Defaults to 1 when "titleMaxLines" is absent, not to 0.
        return DisplayItemExtractUtil.getInt(data, "titleMaxLines", 1);
    }

    public FlexboxBelowImageGroupVO getFlexboxBelowImageGroup() {
        // Passes the whole map to toFlexboxBelowImageGroup, so the keys used are chosen there.
        // getThumbnailWidget, getContainerButton and getColorOptionList work the same way.
        return DisplayItemExtractUtil.toFlexboxBelowImageGroup(data);
    }

    public Map getBottomContainerButton() {
        return DisplayItemExtractUtil.getMapOrNull(data, "bottomContainerButton");
    }

    public List getBadgeListByKey(String key) {
        // Reads a list under any caller-supplied key. Despite the name, nothing here checks that
        // the list holds badges.
        return DisplayItemExtractUtil.getList(data, key);
    }

    public String getDeliveryBadgeIconUrl() {
        return DisplayItemExtractUtil.getStringValue(data, "deliveryBadgeIconUrl", "");
    }

    public Map getLogging() {
        return DisplayItemExtractUtil.getMapOrNull(data, "logging");
    }

    public Map getMapByKey(String key) {
        // Reads a map under any caller-supplied key, with the same null-when-absent behavior as
        // the named map getters.
        return DisplayItemExtractUtil.getMapOrNull(data, key);
    }

    public String getAlsoViewedLink() {
        return DisplayItemExtractUtil.getStringValue(data, "alsoViewedLink", "");
    }

    public Integer getSalesPriceNumber() {
        // Reads with getInt and a 0 default, and the result is returned as an Integer.
        return DisplayItemExtractUtil.getInt(data, "salesPriceNumber", 0);
    }

    public String getOmsPageId() {
        return DisplayItemExtractUtil.getStringValue(data, "omsPageId", null);
    }

    public String getVendorId() {
        return DisplayItemExtractUtil.getStringValue(data, "vendorId", "");
    }

    public Boolean hasKey(String key) {
        // A null map makes this return false. Otherwise it returns containsKey, so a key stored
        // with a null value still counts as present.
        if (data != null) {
            return data.containsKey(key);
        }
        return false;
    }

    public List getPromiseDeliveryDateNextLine() {
        return DisplayItemExtractUtil.getList(data, "promiseDeliveryDateNextLine");
    }

    public List getProfileTags() {
        return DisplayItemExtractUtil.getList(data, "profileTags");
    }

    public List getPromiseDeliveryDate() {
        return DisplayItemExtractUtil.getList(data, "promiseDeliveryDate");
    }

    public boolean isFullThumbnailTarget() {
        return DisplayItemExtractUtil.getBoolean(data, "fullThumbnailTarget", false);
    }

    public List getVisibleFields() {
        return DisplayItemExtractUtil.getList(data, "visibleFields");
    }

    public String getThumbnailOverlayColor() {
        return DisplayItemExtractUtil.getStringValue(data, "thumbnailOverlayColor", "");
    }

    public Map getOtherOptionInfo() {
        return DisplayItemExtractUtil.getMapOrNull(data, "otherOptionInfo");
    }

    public String getOriginalPriceFirst() {
        // Index 0 of the "originalPrice" list. getOriginalPriceSecond asks for index 1 of the same
        // list, and getOriginalPrice returns the whole list.
        return DisplayItemExtractUtil.getStringFromList(DisplayItemExtractUtil.getList(data, "originalPrice"), 0, "");
    }

    public Map getEligibleFalconBadge() {
        // Reads "badge" inside eligibleFalcon. getEligibleFalconDeliveryBadgeIconUrl and
        // getEligibleFalconDeliveryBadgeIcon read fields of this result.
        return DisplayItemExtractUtil.getMapOrNull(getEligibleFalcon(), "badge");
    }

    public List getOriginalPrice() {
        return DisplayItemExtractUtil.getList(data, "originalPrice");
    }

    public Map getRegionInfo() {
        return DisplayItemExtractUtil.getMapOrNull(data, "regionInfo");
    }

    public String getEmphasizeBrandCatchphrase() {
        return DisplayItemExtractUtil.getStringValue(data, "emphasizeBrandCatchphrase", "");
    }

    public String getNonWowListViewImageType() {
        return DisplayItemExtractUtil.getStringValue(data, "nonWowListViewImageType", null);
    }

    public List getNonMemberAttractingBenefits() {
        return DisplayItemExtractUtil.getList(data, "nonMemberAttractingBenefits");
    }

    public Map getBottomButton() {
        return DisplayItemExtractUtil.getMapOrNull(data, "bottomButton");
    }

    public String getOriginalPriceSecond() {
        // Index 1 of "originalPrice", with "" passed as the default for a list that is too short
        // or missing.
        return DisplayItemExtractUtil.getStringFromList(DisplayItemExtractUtil.getList(data, "originalPrice"), 1, "");
    }

    public String getFloatingTitleBackground() {
        // Reads "background" from the floatingTitle sub-map. getProductOrder reads "productOrder"
        // from the same map with a 0 default.
        return DisplayItemExtractUtil.getStringValue(getFloatingTitle(), "background", "");
    }

    public String getMobileFlexDeliveryType() {
        return DisplayItemExtractUtil.getStringValue(data, "mobileFlexDeliveryType", null);
    }

    public int getProductOrder() {
        return DisplayItemExtractUtil.getInt(getFloatingTitle(), "productOrder", 0);
    }

    public List getHighlightBadges() {
        return DisplayItemExtractUtil.getList(data, "highlightBadges");
    }

    public String getUnitInfo() {
        return DisplayItemExtractUtil.getStringValue(data, "unitInfo", "");
    }

    public String getBestPriceIconUrl() {
        return DisplayItemExtractUtil.getStringValue(data, "bestPriceIconUrl", "");
    }

    public String getBrandNameExtraAttribute() {
        return DisplayItemExtractUtil.getStringValue(data, "brandNameExtraAttribute", "");
    }

    public String getSubscribeDiscountRateSecond() {
        return DisplayItemExtractUtil.getStringFromList(DisplayItemExtractUtil.getList(data, "subscribeDiscountRate"), 1, "");
    }

    public Map getSubscriptionBadge() {
        return DisplayItemExtractUtil.getMapOrNull(data, "subscriptionBadge");
    }

    public String getFeedId() {
        return DisplayItemExtractUtil.getStringValue(data, "feedId", null);
    }

    public List getSubscribeSalesPrice() {
        return DisplayItemExtractUtil.getList(data, "subscribeSalesPrice");
    }

    public Boolean getAlignInOneRow() {
        // Returns a Boolean built from getBoolean with a false default. isPreOrder and the other
        // OrNull flags instead return null for an absent flag.
        return DisplayItemExtractUtil.getBoolean(data, "alignInOneRow", false);
    }

    public Map getInventoryOptionPicker() {
        return DisplayItemExtractUtil.getMapOrNull(data, "inventoryOptionPicker");
    }

    public Map getDeliveryInfo() {
        return DisplayItemExtractUtil.getMapOrNull(data, "deliveryInfo");
    }

    public Integer getDividerHeight() {
        // Uses getInteger with a null default, so an absent "dividerHeight" yields null, unlike
        // getInt callers that pass a number as the default.
        return DisplayItemExtractUtil.getInteger(data, "dividerHeight", null);
    }

    public boolean isFamilyAndFriends() {
        return DisplayItemExtractUtil.getBoolean(data, "familyAndFriends", false);
    }

    public Map getFreebiesTag() {
        return DisplayItemExtractUtil.getMapOrNull(data, "freebiesTag");
    }

    public Map getPddFlexBoxWithCondition() {
        return DisplayItemExtractUtil.getMapOrNull(data, "pddFlexBoxWithCondition");
    }

    public Object getDiscountDetail() {
        return DisplayItemExtractUtil.getValue(data, "discountDetail");
    }

    public Map getDeliveryBadgeIcon() {
        return DisplayItemExtractUtil.getMapOrNull(data, "deliveryBadgeIcon");
    }

    public List getMoreThumbnails() {
        // Reads "moreThumbnailsList" and passes it through toStringList.
        return DisplayItemExtractUtil.toStringList(DisplayItemExtractUtil.getList(data, "moreThumbnailsList"));
    }

    public Object getWidgetLogging() {
        return DisplayItemExtractUtil.getValue(data, "widgetLogging");
    }

    public List getPromotionTextExpressions() {
        Map promotionBadges = DisplayItemExtractUtil.getMapOrNull(data, "promotionBadges");
        // Two steps: first the "promotionBadges" map, possibly null, then its "textExpressions"
        // list.
        return DisplayItemExtractUtil.getList(promotionBadges, "textExpressions");
    }

    public List getCartReminderTexts() {
        // Reads "textExpression" (singular) from "cartReminderInfo". getTopPastPurchaseTexts uses
        // the same field name in a different parent map.
        return DisplayItemExtractUtil.getList(DisplayItemExtractUtil.getMapOrNull(data, "cartReminderInfo"), "textExpression");
    }

    public boolean isRetail() {
        return DisplayItemExtractUtil.getBoolean(data, "retail", false);
    }

    public String getRankIndex() {
        return DisplayItemExtractUtil.getStringValue(data, "rankIndex", "");
    }

    public Integer getProductInfoTopMargin() {
        return DisplayItemExtractUtil.getInteger(data, "productInfoTopMargin", null);
    }

    public Object getAdditionalInfo() {
        return DisplayItemExtractUtil.getValue(data, "additionalInfo");
    }

    public String getBasePriceDescription() {
        return DisplayItemExtractUtil.getStringValue(data, "basePriceDescription", "");
    }

    public List getDeliveryTypeExpression() {
        return DisplayItemExtractUtil.getList(data, "deliveryTypeExpression");
    }

    public String getSubscribeDiscountRateFirst() {
        // Indexes 0, 1 and 2 of "subscribeDiscountRate" are exposed as First, Second and Third.
        // getSubscribeDiscountRates returns the whole list.
        return DisplayItemExtractUtil.getStringFromList(DisplayItemExtractUtil.getList(data, "subscribeDiscountRate"), 0, "");
    }

    public String getUnitName() {
        // Reads the key "unitname1" exactly as spelled, with a null default.
        return DisplayItemExtractUtil.getStringValue(data, "unitname1", null);
    }

    public ImageVO getSponsoredIcon() {
        return DisplayItemExtractUtil.toImage(DisplayItemExtractUtil.getMapOrNull(data, "sponsoredIcon"));
    }

    public Object getPromotionTimer() {
        return DisplayItemExtractUtil.getValue(data, "promotionTimer");
    }

    public List getCarrierBadges() {
        return DisplayItemExtractUtil.getList(data, "carrierBadges");
    }

    public ThumbnailWidgetVO getThumbnailWidget() {
        return DisplayItemExtractUtil.toThumbnailWidget(data);
    }

    public Object getPricingUnitFlexbox() {
        return DisplayItemExtractUtil.getValue(data, "pricingUnitFlexbox");
    }

    public boolean isEgiftPromotion() {
        return DisplayItemExtractUtil.getBoolean(data, "egiftPromotion", false);
    }

    public String getSubscribeDiscountRateThird() {
        return DisplayItemExtractUtil.getStringFromList(DisplayItemExtractUtil.getList(data, "subscribeDiscountRate"), 2, "");
    }

    public Map getAgingBadge() {
        return DisplayItemExtractUtil.getMapOrNull(data, "agingBadge");
    }

    public List<TextAttributeVO> getModelNumbers() {
        return DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.getList(data, "modelNumber"));
    }

    public Object getCouponInfo() {
        return DisplayItemExtractUtil.getValue(data, "couponInfo");
    }

    public String getTargetUrl() {
        return DisplayItemExtractUtil.getStringValue(data, "targetUrl", "");
    }

    public Map getPricingUnitMargin() {
        return DisplayItemExtractUtil.getMapOrNull(data, "pricingUnitMargin");
    }

    public Boolean isHideOriginalProductSpace() {
        // Wraps a getBoolean call with a false default in a Boolean return type, like
        // isHideDeliveryBadge.
        return DisplayItemExtractUtil.getBoolean(data, "hideOriginalProductSpace", false);
    }

    public String getEligibleFalconDeliveryBadgeIconUrl() {
        return DisplayItemExtractUtil.getStringValue(getEligibleFalconBadge(), "deliveryBadgeIconUrl", "");
    }

    public String getCcidBadgeIconUrl() {
        return DisplayItemExtractUtil.getStringValue(DisplayItemExtractUtil.getMapOrNull(data, "ccidInfo"), "badgeIconUrl", "");
    }

    public Object getWish() {
        return DisplayItemExtractUtil.getValue(data, "wish");
    }

    public Map getRankBadgeInfo() {
        // Reads the same "rankBadge" key as getRankBadge.
        return DisplayItemExtractUtil.getMapOrNull(data, "rankBadge");
    }

    public String getAgingItemBadgeMessage() {
        return DisplayItemExtractUtil.getStringValue(data, "agingItemBadgeMessage", null);
    }

    public List getOriginalPriceExpression() {
        return DisplayItemExtractUtil.getList(data, "originalPriceExpression");
    }

    public List getCashRewards() {
        return DisplayItemExtractUtil.getList(DisplayItemExtractUtil.getMapOrNull(data, "cashBackInfo"), "cashReward");
    }

    public String getId() {
        return DisplayItemExtractUtil.getStringValue(data, "id", "");
    }

    private String getBadgeId(String badgeType) {
        // Reads the "id" field of the badge matched by backgroundType. findBadgeById does the
        // reverse and matches on the id itself.
        return extractBadgeField("id", badgeType);
    }

    public Map getEligibleFalconDeliveryBadgeIcon() {
        return DisplayItemExtractUtil.getMapOrNull(getEligibleFalconBadge(), "deliveryBadgeIcon");
    }

    public FlexBoxVO getDeliveryBadgeFlexbox() {
        // Reads the key "deliveryBadgeFlexbox". getDeliveryBadgeIconFlexBox uses the differently
        // cased "deliveryBadgeIconFlexBox", so the two keys are distinct.
        return DisplayItemExtractUtil.toFlexBox(data, "deliveryBadgeFlexbox");
    }

    public List getSubscribeDiscountRates() {
        return DisplayItemExtractUtil.getList(data, "subscribeDiscountRate");
    }

    public String getSnackBarPosition() {
        return DisplayItemExtractUtil.getStringValue(getAddToCartInfoMap(), "snackBarPosition", "");
    }

    public List getConditionalLowestPriceDescription() {
        return DisplayItemExtractUtil.getList(data, "conditionalLowestPriceDescription");
    }

    public ContainerButtonVO getContainerButton() {
        return DisplayItemExtractUtil.toContainerButton(data);
    }

    public boolean isTitleNoPaddingTopWhenInFirst() {
        return DisplayItemExtractUtil.getBoolean(data, "titleNoPaddingTopWhenInFirst", false);
    }

    public List getFreshnessGuaranteeBadgeText() {
        return DisplayItemExtractUtil.getList(getFreshnessGuarantee(), "badgeText");
    }

    public List getWishSimilarImages() {
        return DisplayItemExtractUtil.getList(data, "wishSimilarImages");
    }

    public Map getCurrentProductBadge() {
        return DisplayItemExtractUtil.getMapOrNull(data, "currentProductBadge");
    }

    public Integer getWidgetPosition() {
        return DisplayItemExtractUtil.getInteger(data, "widgetPosition", null);
    }

    public List getTitleTagInfo() {
        return DisplayItemExtractUtil.getList(data, "titleTagInfo");
    }

    public ColorOptionListVO getColorOptionList() {
        return DisplayItemExtractUtil.toColorOptionList(data);
    }

    public Map getRdsBenefitAreaInfo() {
        return DisplayItemExtractUtil.getMapOrNull(data, "rdsBenefitAreaInfo");
    }

    public List getCcidBadgeTexts() {
        return DisplayItemExtractUtil.getList(DisplayItemExtractUtil.getMapOrNull(data, "ccidInfo"), "badgeText");
    }

    public String getSponsoredText() {
        return DisplayItemExtractUtil.getStringValue(data, "sponsoredText", "");
    }

    public Map getRatingSize() {
        return DisplayItemExtractUtil.getMapOrNull(data, "ratingSize");
    }

    public String getSellerPromotionPickIconUrl() {
        return DisplayItemExtractUtil.getStringValue(data, "sellerPromotionPickIconUrl", "");
    }

    public String getSourceType() {
        return DisplayItemExtractUtil.getStringValue(data, "sourceType", "");
    }

    public Map getSelectedBottomButton() {
        return DisplayItemExtractUtil.getMapOrNull(data, "selectedBottomButton");
    }

    public String getHasDiscount() {
        return DisplayItemExtractUtil.getStringValue(data, "hasDiscount", "");
    }

    public List getBenefitTags() {
        return DisplayItemExtractUtil.getList(data, "benefitTags");
    }

    public String getPickType() {
        return DisplayItemExtractUtil.getStringValue(data, "pickType", "");
    }

    public Map getDeliveryBadgeInfo() {
        return DisplayItemExtractUtil.getMapOrNull(data, "deliveryBadgeInfo");
    }

    public List getCouponBadgeText() {
        return DisplayItemExtractUtil.getList(DisplayItemExtractUtil.getMapOrNull(data, "couponInfo"), "badgeText");
    }

    public String getExtraEllipsis() {
        return DisplayItemExtractUtil.getStringValue(getReviewSummary(), "extraEllipsis", "");
    }

    public List getSalesPrices() {
        return DisplayItemExtractUtil.getList(data, "salesPrice");
    }

    public String getSalesPriceColor() {
        return DisplayItemExtractUtil.getStringValue(data, "salesPriceColor", "");
    }

    public boolean isCcidEligible() {
        return DisplayItemExtractUtil.getBoolean(data, "ccidEligible", false);
    }

    public List getSalePrice() {
        // Reads "salePriceExpression", the same key as getSalePriceExpression. getSalePriceValue
        // builds its number from this list.
        return DisplayItemExtractUtil.getList(data, "salePriceExpression");
    }

    public String getDiscountRate() {
        return DisplayItemExtractUtil.getStringValue(data, "discountRate", "");
    }

    public Map getFreshPremiumBadge() {
        // Matches on the badge "id" being "FRESH_PREMIUM", not on backgroundType. When nothing
        // matches, getFreshPremiumImage and getFreshPremiumLogging search the returned empty map.
        return findBadgeById("FRESH_PREMIUM");
    }

    public String getSubscriptionTextImageUrl() {
        return DisplayItemExtractUtil.getStringValue(getSubscriptionBadge(), "subscriptionTextImageUrl", "");
    }

    public String getThumbnailLogo() {
        return DisplayItemExtractUtil.getStringValue(data, "thumbnailLogo", null);
    }

    public List getUsedProductPrice() {
        return DisplayItemExtractUtil.getList(data, "usedProductPrice");
    }

    public List getPreOrderBadgeText() {
        return DisplayItemExtractUtil.getList(getPreOrderInfo(), "badgeText");
    }

    private String getBadgeUrl(String badgeType) {
        return extractBadgeField("url", badgeType);
    }

    public String getSubSourceType() {
        return DisplayItemExtractUtil.getStringValue(data, "subSourceType", null);
    }

    public Map getAlsoViewedButton() {
        return DisplayItemExtractUtil.getMapOrNull(data, "alsoViewedButton");
    }

    Object getBrandInfoObject() {
        // Package-private raw read of "brandInfo" with no conversion. getBrandInfo reads the same
        // key through getMapOrNull.
        return DisplayItemExtractUtil.getValue(data, "brandInfo");
    }

    public boolean isHighlightReview() {
        return DisplayItemExtractUtil.getBoolean(data, "highlightReview", false);
    }

    public String getSubscriptionPromotion() {
        return DisplayItemExtractUtil.getStringValue(data, "subscriptionPromotion", "");
    }

    public Map getPromotionTimerInfo() {
        return DisplayItemExtractUtil.getMapOrNull(data, "promotionTimerInfo");
    }

    public Object getCallToAction() {
        return DisplayItemExtractUtil.getValue(data, "callToAction");
    }

    public Object getPricingDiscountBadgeInfo() {
        return DisplayItemExtractUtil.getValue(data, "pricingDiscountBadgeInfo");
    }

    public String getSponsoredDescription() {
        return DisplayItemExtractUtil.getStringValue(data, "sponsoredDescription", "");
    }

    public Boolean isHideDeliveryBadge() {
        return DisplayItemExtractUtil.getBoolean(data, "hideDeliveryBadge", false);
    }

    public boolean isHideDeliveryBadgeInHorizontalPricing() {
        return DisplayItemExtractUtil.getBoolean(data, "hideDeliveryBadgeInHorizontalPricing", false);
    }

    public String getCommonPopupPage() {
        return DisplayItemExtractUtil.getStringValue(getAddToCartInfoMap(), "commonPopupPage", "");
    }

    public Map getReviewSummary() {
        return DisplayItemExtractUtil.getMapOrNull(data, "reviewSummary");
    }

    public Boolean isPremiumItem() {
        return DisplayItemExtractUtil.getBooleanOrNull(data, "premiumItem");
    }

    public Map getStockRemainingInfo() {
        return DisplayItemExtractUtil.getMapOrNull(data, "stockRemainingInfo");
    }

    public FlexBoxVO getDeliveryBadgeIconFlexBox() {
        return DisplayItemExtractUtil.toFlexBox(data, "deliveryBadgeIconFlexBox");
    }

    public List getTopPastPurchaseTexts() {
        Map topPastPurchasedInfo = DisplayItemExtractUtil.getMapOrNull(data, "topPastPurchasedInfo");
        return DisplayItemExtractUtil.getList(topPastPurchasedInfo, "textExpression");
    }

    public List getRichTextMap() {
        // Despite returning a List, this reads the key "discountRateRichTextExpression".
        // getDiscountRateRichText reads the separate key "discountRateRichText".
        return DisplayItemExtractUtil.getList(data, "discountRateRichTextExpression");
    }

    public List getDiscountRateRichText() {
        return DisplayItemExtractUtil.getList(data, "discountRateRichText");
    }

    public boolean isSeparatedUnitPrice() {
        return DisplayItemExtractUtil.getBoolean(data, "separatedUnitPrice", false);
    }

    public Map getMargin() {
        return DisplayItemExtractUtil.getMapOrNull(data, "margin");
    }

    public Map getMyShopInfo() {
        return DisplayItemExtractUtil.getMapOrNull(data, "myShopInfo");
    }

    public Object getCashBackInfo() {
        return DisplayItemExtractUtil.getValue(data, "cashBackInfo");
    }

    public String getRocketDeliveryType() {
        return DisplayItemExtractUtil.getStringValue(data, "rocketDeliveryType", null);
    }

    public List getDiscountInfo() {
        return DisplayItemExtractUtil.getList(data, "discountInfo");
    }

    public Map getVodTagBadge() {
        return DisplayItemExtractUtil.getMapOrNull(data, "vodTagBadge");
    }

    public String getThumbnailSquare() {
        return DisplayItemExtractUtil.getStringValue(data, "thumbnailSquare", "");
    }

    public String getSalesPricePrefix() {
        return DisplayItemExtractUtil.getStringValue(data, "salesPricePrefix", "");
    }

    public String getDisplayAttribute() {
        return DisplayItemExtractUtil.getStringValue(data, "displayAttribute", "");
    }

    public Map getFloatingTitle() {
        return DisplayItemExtractUtil.getMapOrNull(data, "floatingTitle");
    }

    public Map getWholesaleBadge() {
        return DisplayItemExtractUtil.getMapOrNull(data, "wholesaleBadge");
    }

    public String getItemProductId() {
        return DisplayItemExtractUtil.getStringValue(data, "itemProductId", "");
    }

    public boolean isRatingHighLightStyle() {
        return DisplayItemExtractUtil.getBoolean(data, "isRatingHighLightStyle", false);
    }

    public String getCouponType() {
        return DisplayItemExtractUtil.getStringValue(DisplayItemExtractUtil.getMapOrNull(data, "couponInfo"), "type", "");
    }

    public String getSubscribeSalesPricePrefix() {
        return DisplayItemExtractUtil.getStringValue(data, "subscribeSalesPricePrefix", "");
    }

    public List getTopBadges() {
        return DisplayItemExtractUtil.getList(data, "topBadges");
    }

    public ImageVO getThumbnailSquareInfo() {
        return DisplayItemExtractUtil.toImage(DisplayItemExtractUtil.getMapOrNull(data, "thumbnailSquareInfo"));
    }

    public Map getPurchasedInfo() {
        return DisplayItemExtractUtil.getMapOrNull(data, "purchasedInfo");
    }

    public boolean isShowDiscountBottomBadge() {
        // Passes true as the default, so the discount bottom badge is shown unless
        // "showDiscountBottomBadge" says otherwise. It is the only flag in this class that
        // defaults to true.
        return DisplayItemExtractUtil.getBoolean(data, "showDiscountBottomBadge", true);
    }

    public String getRocketType() {
        return DisplayItemExtractUtil.getStringValue(data, "rocketType", null);
    }

    public ImageVO getProductThumbnail() {
        return DisplayItemExtractUtil.toImage(DisplayItemExtractUtil.getMapOrNull(data, "productThumbnail"));
    }

    public String getSalesCountText() {
        return DisplayItemExtractUtil.getStringValue(data, "salesCountText", "");
    }

    public String getDiscountRateColor() {
        return DisplayItemExtractUtil.getStringValue(data, "discountRateColor", null);
    }

    public String getRocketWowType() {
        return DisplayItemExtractUtil.getStringValue(data, "rocketWowType", null);
    }

    public String getCashBackIconUrl() {
        return DisplayItemExtractUtil.getStringValue(DisplayItemExtractUtil.getMapOrNull(data, "cashBackInfo"), "iconUrl", "");
    }

    public boolean isHiddenTopFreeShippingBadge() {
        // Reads the flag from inside the rdsBenefitAreaInfo sub-map, not from the item's top
        // level.
        return DisplayItemExtractUtil.getBoolean(getRdsBenefitAreaInfo(), "hiddenTopFreeShippingBadge", false);
    }

    public List getSubscribeDiscountRateAttributeTexts() {
        return DisplayItemExtractUtil.getList(data, "subscribeDiscountRateAttributeText");
    }

    private String extractBadgeField(String field, String badgeType) {
        // Common route for every badge field getter: find the badge by backgroundType, then read
        // the field with an empty-string default. findBadgeByType never returns null, so
        // getStringValue is always given a map here.
        return DisplayItemExtractUtil.getStringValue(findBadgeByType(badgeType), field, "");
    }

    private String getBadgePostfix(String badgeType) {
        return extractBadgeField("postfix", badgeType);
    }

    private String getBadgeColor(String badgeType) {
        return extractBadgeField("color", badgeType);
    }

    private String getBadgePrefix(String badgeType) {
        return extractBadgeField("prefix", badgeType);
    }

    private String getBadgeText(String badgeType) {
        return extractBadgeField("text", badgeType);
    }

    // Returns the first badge whose backgroundType matches, or an empty map.
    private Map findBadgeByType(String badgeType) {
        // Walks the list in order and returns on the first match, so when several badges share a
        // backgroundType, the earliest one wins.
        for (Object badge : DisplayItemExtractUtil.getList(data, "badges")) {
            // Skips entries that are not maps, including null entries, because instanceof is false
            // for null.
            if (!(badge instanceof Map)) {
                continue;
            }
            Map badgeMap = (Map) badge;
            // badgeType is the receiver of equals. Every caller passes a string literal, so it is
            // never null. A badge with no backgroundType is compared against the "" default, so it
            // cannot match any of those non-empty literals.
            if (badgeType.equals(DisplayItemExtractUtil.getStringValue(badgeMap, "backgroundType", ""))) {
                // The matched badge is the live map from the item data, not a copy. Changing it
                // changes the item as seen by every other getter.
                return badgeMap;
            }
        }
        // A fresh empty map is created on every miss, so changes made to it do not reach the item
        // data or other callers.
        return new HashMap<>();
    }

    // Returns the first badge whose id matches, or an empty map.
    private Map findBadgeById(String badgeId) {
        for (Object badge : DisplayItemExtractUtil.getList(data, "badges")) {
            if (!(badge instanceof Map)) {
                continue;
            }
            Map badgeMap = (Map) badge;
            // Uses StringUtil.isEqual with the requested id first and the badge's id, defaulting
            // to "", second.
            if (StringUtil.isEqual(badgeId, DisplayItemExtractUtil.getStringValue(badgeMap, "id", ""))) {
                return badgeMap;
            }
        }
        return new HashMap<>();
    }

    public List getItemViewed() {
        return DisplayItemExtractUtil.getList(data, "itemViewed");
    }

    public String getSeeSimilarItemBtnText() {
        return DisplayItemExtractUtil.getStringValue(data, "seeSimilarItemBtnText", null);
    }

    public String getThumbnailPanorama() {
        return DisplayItemExtractUtil.getStringValue(data, "thumbnailPanorama", "");
    }

    public Boolean getShowPriceDropBadge() {
        return DisplayItemExtractUtil.getBooleanOrNull(data, "showPriceDropBadge");
    }

    public Map getItemViewedTopTag() {
        return DisplayItemExtractUtil.getMapOrNull(data, "itemViewedTopTag");
    }

    public Map getSellThrough() {
        return DisplayItemExtractUtil.getMapOrNull(data, "sellThrough");
    }

    // Returns null when the attributes map is empty.
    public Map getProductKeyAttributesMap() {
        Map productKeyAttributes = DisplayItemExtractUtil.getMapOrNull(data, "productKeyAttributes");
        // Treats an empty attributes map like a missing one. For example, {"productKeyAttributes":
        // {}} yields null rather than an empty map.
        return CollectionUtil.isEmpty(productKeyAttributes) ? null : productKeyAttributes;
    }

    public List getPromiseDeliveryDateRichText() {
        return DisplayItemExtractUtil.getList(data, "promiseDeliveryDateRichText");
    }

    public Map getDiscountBottomBadge() {
        return DisplayItemExtractUtil.getMapOrNull(data, "discountBottomBadge");
    }

    public ProductKeyAttributesVO getProductKeyAttributes() {
        Map productKeyAttributes = getProductKeyAttributesMap();
        // Relies on getProductKeyAttributesMap having already turned an empty map into null, so
        // toProductKeyAttributes only ever receives a map with at least one entry.
        if (productKeyAttributes == null) {
            return null;
        }
        return DisplayItemExtractUtil.toProductKeyAttributes(productKeyAttributes);
    }

    public String getPromotionId() {
        return DisplayItemExtractUtil.getStringValue(data, "promotionId", "");
    }

    public String getDiscountNudge() {
        return DisplayItemExtractUtil.getStringValue(data, "discountNudge", null);
    }

    public Map getLatestModelBadge() {
        return DisplayItemExtractUtil.getMapOrNull(data, "latestModelBadge");
    }

    public RdsTextViewVO getTitleTextView() {
        return DisplayItemExtractUtil.toTitleTextView(data);
    }

    public List getDiscountRateExpression() {
        return DisplayItemExtractUtil.getList(data, "discountRateExpression");
    }

    public Map getBizBadge() {
        return DisplayItemExtractUtil.getMapOrNull(data, "bizBadge");
    }

    public Map getDiscountRateNudge() {
        return DisplayItemExtractUtil.getMapOrNull(data, "discountRateNudge");
    }

    public Map getTopBrand() {
        return DisplayItemExtractUtil.getMapOrNull(data, "topBrand");
    }

    public Map getSimilarProductLink() {
        return DisplayItemExtractUtil.getMapOrNull(data, "similarProductLink");
    }

    public List getTopLabelText() {
        return DisplayItemExtractUtil.getList(data, "topLabelText");
    }

    public String getDisplayAttributeValue() {
        // Reads the same "displayAttribute" key, with the same empty default, as
        // getDisplayAttribute.
        return DisplayItemExtractUtil.getStringValue(data, "displayAttribute", "");
    }

    public Object getNewSeasonInfo() {
        return DisplayItemExtractUtil.getValue(data, "newSeasonInfo");
    }

    public String getSoldOutText() {
        return DisplayItemExtractUtil.getStringValue(data, "soldOutText", "");
    }

    public Object getBrandInfoFlexBox() {
        return DisplayItemExtractUtil.getValue(data, "brandInfoFlexBox");
    }

    public String getSourceRefer() {
        return DisplayItemExtractUtil.getStringValue(data, "sourceRefer", "");
    }

    public Map getNumberRankBadge() {
        return DisplayItemExtractUtil.getMapOrNull(data, "numberRankBadge");
    }

    public List getSpecificationExpression() {
        return DisplayItemExtractUtil.getList(data, "specificationExpression");
    }

    public Map getReviewRatingSummary() {
        return DisplayItemExtractUtil.getMapOrNull(data, "reviewRatingSummary");
    }

    public String getSponsoredIconUrl() {
        return DisplayItemExtractUtil.getStringValue(data, "sponsoredIconUrl", "");
    }

    // Joins the "text" parts of the sale price expression and parses the digits; null if unparsable.
    public Double getSalePriceValue() {
        List salePriceExpression = getSalePrice();
        StringBuilder builder = new StringBuilder();
        // Only Map parts contribute, and only through their "text" entry. Other part types and
        // parts with no text are skipped, and a non-string text value is appended through
        // StringBuilder.append(Object).
        for (Object part : salePriceExpression) {
            if (part instanceof Map) {
                Object text = ((Map) part).get("text");
                if (text != null) {
                    builder.append(text);
                }
            }
        }
        // Stays null when the parse below throws, which is how an empty or unparsable price
        // reaches the caller as null.
        Double value = null;
        try {
            // Every character except digits and dots is stripped before parsing. For example,
            // parts [{"text":"$1,290"},{"text":".50"}] join to "$1,290.50", strip to "1290.50" and
            // parse to 1290.5. An empty list leaves "", and Double.valueOf throws on it.
            value = Double.valueOf(builder.toString().replaceAll("[^0-9.]", ""));
        } catch (Throwable ignored) {}
        return value;
    }

    // Joins the string parts of the sales price and parses the digits; null if unparsable.
    public Double getSalesPriceValue() {
        List salesPrices = getSalesPrices();
        StringBuilder builder = new StringBuilder();
        // Only String elements of the "salesPrice" list are joined. Maps, numbers and nulls in the
        // list are skipped.
        for (Object part : salesPrices) {
            if (part instanceof String) {
                builder.append((String) part);
            }
        }
        Double value = null;
        try {
            // Same strip-and-parse as getSalePriceValue. For example, ["$", "1,290"] joins to
            // "$1,290", strips to "1290" and gives 1290.0. A result such as "1.2.3" throws and
            // leaves the value null.
            value = Double.valueOf(builder.toString().replaceAll("[^0-9.]", ""));
        } catch (Throwable ignored) {}
        return value;
    }

    public String getCartStatusText() {
        return DisplayItemExtractUtil.getStringValue(data, "cartStatusText", "");
    }

    public Map getFreshPremiumImage() {
        // Reads the "image" sub-map of the FRESH_PREMIUM badge found by id. getFreshPremiumLogging
        // reads "logging" from the same badge.
        return DisplayItemExtractUtil.getMapOrNull(getFreshPremiumBadge(), "image");
    }

    public Map getFreshPremiumLogging() {
        return DisplayItemExtractUtil.getMapOrNull(getFreshPremiumBadge(), "logging");
    }

    public Map getPbiInfo() {
        return DisplayItemExtractUtil.getMapOrNull(data, "pbiInfo");
    }

    public String getReviewRatingCount() {
        return DisplayItemExtractUtil.getStringValue(getReviewSummary(), "ratingCount", "");
    }

    public String getStockRemainingPosition() {
        return DisplayItemExtractUtil.getStringValue(getStockRemainingInfo(), "position", "");
    }

    public String getAddToCartButtonType() {
        return DisplayItemExtractUtil.getStringValue(getAddToCartInfoMap(), "buttonType", "");
    }

    public List getPersonalizedBenefits() {
        return DisplayItemExtractUtil.getList(data, "personalizedBenefits");
    }

    public Map getRocketFreeShippingBadge() {
        return DisplayItemExtractUtil.getMapOrNull(data, "rocketFreeShippingBadge");
    }

    public Map getAddToCartLogging() {
        // Reads "logging" from the addToCartInfo sub-map. getAddToCartActionLogging reads
        // "actionLogging" from the same map.
        return DisplayItemExtractUtil.getMapOrNull(getAddToCartInfoMap(), "logging");
    }

    public Map getAddToCartActionLogging() {
        return DisplayItemExtractUtil.getMapOrNull(getAddToCartInfoMap(), "actionLogging");
    }

    public String getFreshPromoImage() {
        // Reads "freshPromoImage" from cashBackInfo, the same parent map that getCashRewards and
        // getCashBackIconUrl read from.
        return DisplayItemExtractUtil.getStringValue(DisplayItemExtractUtil.getMapOrNull(data, "cashBackInfo"), "freshPromoImage", "");
    }

    public boolean hasRuleBasedTitle() {
        return DisplayItemExtractUtil.getBoolean(data, "hasRuleBasedTitle", false);
    }

    public Map getFreshnessGuarantee() {
        return DisplayItemExtractUtil.getMapOrNull(data, "freshnessGuarantee");
    }

    public Map getPreOrderInfo() {
        return DisplayItemExtractUtil.getMapOrNull(data, "preOrderInfo");
    }

    public String getAddToCartStyle() {
        return DisplayItemExtractUtil.getStringValue(getAddToCartInfoMap(), "style", "");
    }

    public List getConditionalLowestPrice() {
        return DisplayItemExtractUtil.getList(data, "conditionalLowestPrice");
    }

    public String getSubscribeSalesPriceFirst() {
        return DisplayItemExtractUtil.getStringFromList(DisplayItemExtractUtil.getList(data, "subscribeSalesPrice"), 0, "");
    }

    public Object getCouponAutoAppliedIcon() {
        // Looks the value up through getMapOrNull, but the return type is Object, so callers must
        // cast to use it as a map.
        return DisplayItemExtractUtil.getMapOrNull(data, "couponAutoAppliedIcon");
    }

    public String getSubscribeSalesPriceSecond() {
        return DisplayItemExtractUtil.getStringFromList(DisplayItemExtractUtil.getList(data, "subscribeSalesPrice"), 1, "");
    }

    public List getCouponAutoAppliedMessages() {
        return DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.getList(data, "couponAutoAppliedMessage"));
    }

    public String getSubscriptionIconTextUrl() {
        // Reads "subscriptionBadge" directly rather than through getSubscriptionBadge, though both
        // look up the same key.
        return DisplayItemExtractUtil.getStringValue(DisplayItemExtractUtil.getMapOrNull(data, "subscriptionBadge"), "subscriptionIconTextUrl",
                "");
    }

    public Map getPricingUnitFlexboxWithCondition() {
        return DisplayItemExtractUtil.getMapOrNull(data, "pricingUnitFlexboxWithCondition");
    }

    public String getSubscriptionIconUrl() {
        return DisplayItemExtractUtil.getStringValue(DisplayItemExtractUtil.getMapOrNull(data, "subscriptionBadge"), "subscriptionIconUrl", "");
    }

    public String getSalesPriceFirst() {
        return DisplayItemExtractUtil.getStringFromList(DisplayItemExtractUtil.getList(data, "salesPrice"), 0, "");
    }

    public boolean hasPremiumFlag() {
        // Checks only that "isPremium" has a non-null value. isPremium reads the flag itself with
        // a false default, so together they separate "absent" from "false".
        return DisplayItemExtractUtil.getValue(data, "isPremium") != null;
    }

    public boolean isPremium() {
        return DisplayItemExtractUtil.getBoolean(data, "isPremium", false);
    }

    public Map getDeleteLogging() {
        return DisplayItemExtractUtil.getMapOrNull(data, "deleteLogging");
    }

    public String getSalesPriceSecond() {
        return DisplayItemExtractUtil.getStringFromList(DisplayItemExtractUtil.getList(data, "salesPrice"), 1, "");
    }

    public boolean isInvisiblePrice() {
        return DisplayItemExtractUtil.getBoolean(data, "invisiblePrice", false);
    }

    public RdsTextViewVO getProductTextView() {
        // Converts the whole item map through toProductTextView, as getTitleTextView does with
        // toTitleTextView.
        return DisplayItemExtractUtil.toProductTextView(data);
    }

    public ImageVO getThumbnailBackground() {
        return DisplayItemExtractUtil.toImage(DisplayItemExtractUtil.getMapOrNull(data, "thumbnailBackground"));
    }

    public Boolean isRocketInstall() {
        // Returns a Boolean from getBooleanOrNull, so null means "isRocketInstall" was not set.
        return DisplayItemExtractUtil.getBooleanOrNull(data, "isRocketInstall");
    }

    public List getProfileBadges() {
        return DisplayItemExtractUtil.getList(data, "profileBadges");
    }
}
