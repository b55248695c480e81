/*
 * Builds analytics events for search results and filters with each event schema's builder, and
 * sends them through the shared FluentLogger instance. Each public method is static and keeps no
 * state between calls. It copies its arguments into a builder, skipping fields whose source is
 * null or empty, and then logs at most once. Many events carry a currentView extra read from the
 * referrer store, and saveReferrer and the no-result view pass URLs into that same store. The int
 * codes CLICK, IMPRESSION and VIEW choose what the switch-based methods log, and a code they don't
 * handle logs nothing. Three filter events have two entry points each, one for
 * FilterGroupVO/FilterVO inputs and one for FilterGroup/Filter inputs.
 */
package com.telvilia.mobile.domain.search.log;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.product.ColorOptionVO;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.activity.marker.BrandShopProductListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.CategoryProductListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker;
import com.telvilia.mobile.commonui.filter.schema.ListDrawerFilterItemClick;
import com.telvilia.mobile.commonui.filter.schema.ListExposedFilterClick;
import com.telvilia.mobile.domain.search.schema.ListCustomFilterClick;
import com.telvilia.mobile.domain.search.schema.ListCustomFilterImpression;
import com.telvilia.mobile.domain.search.schema.ListDrawerFilterGroupClick;
import com.telvilia.mobile.domain.search.schema.ListDrawerFilterGroupsImpression;
import com.telvilia.mobile.domain.search.schema.SrpBrandShopBannerClick;
import com.telvilia.mobile.domain.search.schema.SrpBrandShopBannerImpression;
import com.telvilia.mobile.domain.search.schema.SrpDealClick;
import com.telvilia.mobile.domain.search.schema.SrpKeywordBoxClick;
import com.telvilia.mobile.domain.search.schema.SrpProductClick;
import com.telvilia.mobile.domain.search.schema.SrpRecentKeywordImpression;
import com.telvilia.mobile.domain.search.schema.SrpSearchHomeImpression;
import com.telvilia.mobile.domain.search.schema.SrpSearchNoResultImpression;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SearchLogger {

    /**
     * Event-type codes compared in the switch statements below. CLICK and IMPRESSION pick between
     * a click schema and an impression schema, and VIEW is the only code
     * logSearchNoResultImpression acts on.
     */
    public static final int CLICK = 1;
    public static final int IMPRESSION = 2;
    public static final int VIEW = 3;
    public static final String DOMAIN_SRP = "srp";
    public static final String PAGE_NAME_RECOMMENDATION = "recommendation";
    public static final String TAB_NAME_SEARCH_HOME = "search_home";
    public static final String TAB_NAME_RECOMMENDATIONS = "recommendations";

    /**
     * True only when an option exists and its chip list is non-empty, so a null option yields
     * false instead of failing.
     */
    private static boolean hasColorChips(@Nullable ColorOptionVO productOption) {
        return productOption != null && CollectionUtil.isNotEmpty(productOption.getColorChipInfos());
    }

    // Fills the product click fields that only apply to a ProductVitaminEntity
    private static void fillVitaminClickFields(SrpProductClick.Builder clickLog, ProductVitaminEntity item, DisplayItemData displayItemData) {
        clickLog.setBadgeType(displayItemData.getBadgeType())
                .setDiscountRate(displayItemData.getDiscountRate())
                .setDiscountPrice(displayItemData.getDiscountPrice())
                .setUnitPrice(displayItemData.getUnitPrice())
                .setDeliveryType(displayItemData.getLoggingInfo().getDeliveryValueType());
        // Stock status is written only for out-of-stock items; an item in stock leaves the field
        // unset rather than writing a positive value.
        if (displayItemData.isOutOfStock()) {
            clickLog.setStockStatus("OOS");
        }
        // Either a coupon text or a coupon price is enough to flag a coupon. The flag is the
        // string "true" from Boolean.TRUE.toString(), not a boolean.
        if (StringUtil.isNotEmpty(displayItemData.getCouponText()) || StringUtil.isNotEmpty(displayItemData.getCouponPrice())) {
            clickLog.setHasCoupon(Boolean.TRUE.toString());
        }
        // isEmpty is called directly on the benefit badges, so that getter must not return null
        // here, unlike promotion badges, which go through CollectionUtil.isNotEmpty.
        if (!displayItemData.getBenefitBadges().isEmpty()) {
            clickLog.setHasBenefitBadge(Boolean.TRUE.toString());
        }
        if(item.isSmallHit()) {
            clickLog.setItemStyle("smallHit");
        }
        clickLog.setDeliveryBadge(displayItemData.getDeliveryBadge());
        clickLog.setReviewCount(displayItemData.getReviewCount());
        clickLog.setRating(displayItemData.getRating());
        clickLog.setHasPromotionBadge(CollectionUtil.isNotEmpty(displayItemData.getPromotionBadges()));
        clickLog.setMembershipBadge(displayItemData.getMembershipBadge());
    }
    /**
     * Recent-keyword and search-home impressions are tagged with schema version "v2" and carry no
     * currentView extra.
     */
    public static void logRecentKeywordImpression(String keyword) {
        final SrpRecentKeywordImpression schema = SrpRecentKeywordImpression.newBuilder()
                .setKeyword(keyword)
                .setVersion("v2")
                .build();
        FluentLogger.getInstance().withData(schema).log();
    }
    public static void logSearchHomeImpression() {
        SrpSearchHomeImpression log = SrpSearchHomeImpression.newBuilder()
                .setVersion("v2")
                .build();
        FluentLogger.getInstance().withData(log).log();
    }
    /**
     * defaultValue becomes the brand name on both schemas. Only the click also records the
     * referrer store's current URL, and an eventType other than CLICK or IMPRESSION logs nothing.
     */
    public static void logBrandShopBanner(String keyword, int position, int eventType, @Nullable String defaultValue) {
        switch (eventType) {
            case SearchLogger.CLICK:
                SrpBrandShopBannerClick srpBrandShopBannerClick = SrpBrandShopBannerClick.newBuilder()
                        .setKeyword(keyword)
                        .setPosition((long) position)
                        .setBrandName(defaultValue)
                        .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                        .build();
                FluentLogger.getInstance().withData(srpBrandShopBannerClick).log();
                break;
            case SearchLogger.IMPRESSION:
                SrpBrandShopBannerImpression srpBrandShopBannerImpression = SrpBrandShopBannerImpression.newBuilder()
                        .setKeyword(keyword)
                        .setPosition((long) position)
                        .setBrandName(defaultValue)
                        .build();
                FluentLogger.getInstance().withData(srpBrandShopBannerImpression).log();
                break;
        }
    }

    /**
     * Returns without logging when the group is null. A null filterVO is still logged, with state
     * "on" and no filter value; otherwise the state mirrors the filter's selection, so a
     * deselected filter logs "off". The keyword field takes the behavior argument, and the
     * behavior source id takes selectedKeyword.
     */
    public static void logDrawerFilterItemClick(String selectedKeyword, String behavior, FilterGroupVO filterGroupVO, FilterVO filterVO, String excludeAttribute) {
        if (filterGroupVO == null) {
            return;
        }
            ListDrawerFilterItemClick.Builder builder = ListDrawerFilterItemClick.newBuilder();
            if(filterGroupVO.getValueType() != null) {
                builder.setGroupValue(filterGroupVO.getValueType());
            }
            if(filterVO != null) {
                builder.setFilterValue(filterVO.getValue());
                builder.setFilterState(filterVO.isSelected() ? "on" : "off");
            } else {
                builder.setFilterState("on");
            }
            if(StringUtil.isNotEmpty(selectedKeyword)) {
                builder.setBehaviorSourceId(selectedKeyword);
            }
            builder.setKeyword(behavior)
                   .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl());

            // excludeAttribute fills the attribution id, and only when it is non-empty.
            if(StringUtil.isNotEmpty(excludeAttribute)) {
                builder.setAttributionId(excludeAttribute);
            }
            FluentLogger.getInstance().withData(builder.build()).log();
    }

    /**
     * Fills the click and impression builders in parallel with the same optional fields, then
     * builds and logs only the one eventType selects; any other code discards both.
     */
    public static void logCustomFilterFromVOs(String keyword, String excludeSellables, int eventType, String feedbackTemplateId, String feedbackFilterId, List<FilterGroupVO> filterGroupVOList) {
        final ListCustomFilterClick.Builder listCustomFilterClick = ListCustomFilterClick.newBuilder();
        final ListCustomFilterImpression.Builder listCustomFilterImpression = ListCustomFilterImpression.newBuilder();
        if(feedbackTemplateId != null){
            listCustomFilterClick.setFeedbackTemplateId(feedbackTemplateId);
            listCustomFilterImpression.setFeedbackTemplateId(feedbackTemplateId);
        }
        if(feedbackFilterId != null){
            listCustomFilterClick.setFeedbackFilterId(feedbackFilterId);
            listCustomFilterImpression.setFeedbackFilterId(feedbackFilterId);
        }

        if(StringUtil.isNotEmpty(excludeSellables)) {
            listCustomFilterClick.setExcludeSellables(excludeSellables);
            listCustomFilterImpression.setExcludeSellables(excludeSellables);
        }

        // Group identifiers are joined with commas, preferring the attribute id and falling back
        // to the value type when it is empty. For example, a group with attribute id "12" and one
        // with an empty id and value type "X" give "12,X". An empty list leaves the field unset.
        if(CollectionUtil.isNotEmpty(filterGroupVOList)) {
            boolean isFirst = true;
            StringBuilder sb = new StringBuilder();
            for(FilterGroupVO groupItem : filterGroupVOList) {
                // The isFirst flag puts a comma before every entry except the first, so the string
                // has no leading or trailing separator.
                if(!isFirst) {
                    sb.append(",");
                } else {
                    isFirst = false;
                }
                if(StringUtil.isEmpty(groupItem.getAttributeId())) {
                    sb.append(groupItem.getValueType());
                } else {
                    sb.append(groupItem.getAttributeId());
                }
            }

            listCustomFilterClick.setFilterGroups(sb.toString());
            listCustomFilterImpression.setFilterGroups(sb.toString());
        }

        switch (eventType) {
            case SearchLogger.CLICK:
                // Only the click carries the currentView extra; the impression is logged without
                // it.
                listCustomFilterClick.putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl());
                FluentLogger.getInstance().withData(listCustomFilterClick.build()).log();
                break;
            case SearchLogger.IMPRESSION:
                FluentLogger.getInstance().withData(listCustomFilterImpression.build()).log();
                break;
        }
    }

    /**
     * Returns without logging for a null group. The page type comes from the marker interface the
     * context implements, checked in the order search, category list, brand shop. A context that
     * implements none leaves the page type unset.
     */
    public static void logDrawerFilterGroupClick(Context context, FilterGroupVO filterGroupVO) {
        if (filterGroupVO == null) {
            return;
        }
        ListDrawerFilterGroupClick.Builder builder = ListDrawerFilterGroupClick.newBuilder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl());
        if(context instanceof SearchRenewActivityMarker) {
            builder.setPageType(context.getString(R.string.impression_type_srp));
        } else if(context instanceof CategoryProductListActivityMarker) {
            builder.setPageType(context.getString(R.string.impression_type_plp));
        } else if(context instanceof BrandShopProductListActivityMarker) {
            builder.setPageType(context.getString(R.string.impression_type_bsp));
        }

        if(filterGroupVO.getValueType() != null) {
            builder.setGroupValue(filterGroupVO.getValueType());
        }

        if(StringUtil.isNotEmpty(filterGroupVO.getAttributeId())) {
            builder.setAttributeId(filterGroupVO.getAttributeId());
        }

        // The group's filter values are joined with commas, so values "a" and "b" give "a,b". A
        // group without filters leaves the field unset.
        StringBuilder sb = new StringBuilder();
        if(CollectionUtil.isNotEmpty(filterGroupVO.getFilters())) {
            for(FilterVO filterVO : filterGroupVO.getFilters()) {
                if(sb.length() != 0) {
                    sb.append(",");
                }
                sb.append(filterVO.getValue());
            }

            builder.setFilterValues(sb.toString());
        }

        FluentLogger.getInstance().withData(builder.build()).log();
    }

    /**
     * When a builder is passed in, the caller's own instance is filled and built, so its earlier
     * fields are kept and the caller sees the changes. Null starts from a new builder. The keyword
     * is skipped when null, while the tab info and seller key are set as given.
     */
    public static void logExposedFilterClick(String selectedKeyword, String selectedSearchRenewFilterTabInfo, String selectedSellerFilterKey, ListExposedFilterClick.Builder value) {
        ListExposedFilterClick.Builder builder = value;

        if(value == null) {
            builder = ListExposedFilterClick.newBuilder();
        }

        if(selectedKeyword != null) {
            builder.setKeyword(selectedKeyword);
        }

        builder.setFilterTabInfo(selectedSearchRenewFilterTabInfo)
               .setSellerFilterKey(selectedSellerFilterKey)
               .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl());

        FluentLogger.getInstance().withData(builder.build()).log();
    }

    /**
     * Only DEAL_AND_VITAMIN and MAP change what logItemClickDetailed records: both add item detail
     * fields, and MAP alone leaves the rank out. The other values get the common fields plus rank.
     */
    public enum ClickItemType {
        DEAL_AND_VITAMIN,
        MORE_LIKE_THIS,
        SHARE,
        MAP,
        BANNER,
    }

    /**
     * Shortcut for logItemClickDetailed with no preload id and no campaign id.
     */
    public static void logItemClick(ClickItemType srp, String channel,
                                    CommonListEntity entity,
                                    String itemIndex,
                                    boolean reinforcedItem,
                                    String searchId,
                                    String searchPageCount) {
        logItemClickDetailed(srp, channel, entity, itemIndex, reinforcedItem, searchId, searchPageCount, null, null);
    }

    /**
     * Prepares two builders side by side, SrpProductClick for ProductVitaminEntity items and
     * SrpDealClick for ProductEntity items. At the end only the one matching the entity's type is
     * logged, and for any other entity both are filled and neither is logged.
     */
    public static void logItemClickDetailed(ClickItemType clickItemType, String channel,
                                    CommonListEntity commonListEntity,
                                    String itemIndex,
                                    boolean reinforcedItem,
                                    String searchId,
                                    String searchPageCount, String preloadId, @Nullable String ad2cCampaignId) {
        ProductBaseEntity entity = null;

        if (commonListEntity instanceof ProductBaseEntity) {
            entity = (ProductBaseEntity) commonListEntity;
        }

        // Entities that aren't products still get a DisplayItemData, backed by an empty map, so
        // the getter calls below run for every input.
        DisplayItemData displayItemData = entity != null? new DisplayItemData(entity): new DisplayItemData(new HashMap<>());
        SrpDealClick.Builder dealClickLog = SrpDealClick.newBuilder();
        dealClickLog.putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl());
        final SrpProductClick.Builder clickLog = SrpProductClick.newBuilder();
        clickLog.putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl());
        // searchPageCount must be a decimal long string. Null, or text such as "2a", makes
        // Long.parseLong throw NumberFormatException, and nothing is logged.
        dealClickLog.setSearchPageCount(Long.parseLong(searchPageCount));
        clickLog.setSearchPageCount(Long.parseLong(searchPageCount))
                .setSellerType(displayItemData.getSellerType())
                .setDeliveryPromise(displayItemData.getDeliveryPromise())
                .setAdItem(displayItemData.isAdItem())
                .setSponsorType(displayItemData.getSponsorType())
                .setVendorItemId(displayItemData.getVendorItemId())
                .setHasPromotionBadge(CollectionUtil.isNotEmpty(displayItemData.getPromotionBadges()))
                .setHasColorChip(hasColorChips(displayItemData.getColorOption()))
                .setHasSizeOption(!displayItemData.getSizeOptions().isEmpty())
                .setMembershipBadge(displayItemData.getMembershipBadge());
        // The label flag is sent only when the A/B switch is on and the item has labels; otherwise
        // it stays unset rather than being "N".
        if (CommonABTest.isLabelLogEnabled() && !displayItemData.getLabels().isEmpty()) {
            clickLog.setLabelExposed("Y");
        }

        // The campaign id goes only into the product click as an extra; the deal click never
        // carries it.
        if (ad2cCampaignId != null) {
            clickLog.putExtra("campaignId", ad2cCampaignId);
        }

        // The event id and click log URI come from the item's logging info and are skipped when it
        // has none.
        final LoggingItemVO loggingItemVO = displayItemData.getLoggingInfo().getAdzerkLog();
        if(loggingItemVO != null) {
            clickLog.setEventId(loggingItemVO.getEventId());
            clickLog.setClickLogUri(loggingItemVO.getClickLogUri());
        }

        // The item's own search id wins over the searchId argument, which is only a fallback when
        // the item carries none.
        if(StringUtil.isNotEmpty(displayItemData.getSearchId())) {
            dealClickLog.setSearchId(displayItemData.getSearchId());
            clickLog.setSearchId(displayItemData.getSearchId());
        } else {
            dealClickLog.setSearchId(searchId);
            clickLog.setSearchId(searchId);
        }

        // A reinforced item keeps the index field but blanks it, so index "5" logs "" when
        // reinforcedItem is true. An empty itemIndex leaves the field unset either way.
        if (StringUtil.isNotEmpty(itemIndex)) {
            if (reinforcedItem) {
                dealClickLog.setItemIndex("");
                clickLog.setItemIndex("");
            } else {
                dealClickLog.setItemIndex(itemIndex);
                clickLog.setItemIndex(itemIndex);
            }
        }

        if(StringUtil.isNotEmpty(preloadId)) {
            dealClickLog.setPreloadId(preloadId);
            clickLog.setPreloadId(preloadId);
        }

        if(clickItemType == ClickItemType.DEAL_AND_VITAMIN || clickItemType == ClickItemType.MAP) {
            // The vitamin check comes first, so an entity of both types takes the vitamin path and
            // its fields land only on the product click.
            if (commonListEntity instanceof ProductVitaminEntity) {
                fillVitaminClickFields(clickLog, (ProductVitaminEntity) commonListEntity, displayItemData);
            } else if (commonListEntity instanceof ProductEntity) {
                final ProductEntity item = (ProductEntity) commonListEntity;
                // ProductEntity details go onto the deal click, which is the builder logged for
                // this type at the end.
                dealClickLog.setBadgeType(displayItemData.getBadgeType());
                if(item.isSmallHit()) {
                    dealClickLog.setItemStyle("smallHit");
                }
                if (!displayItemData.getBenefitBadges().isEmpty()) {
                    dealClickLog.setHasBenefitBadge(Boolean.TRUE.toString());
                }
                // Unlike the string flags above, cashback is a real boolean, true when the item
                // has cashback text.
                dealClickLog.setHasCashback(StringUtil.isNotEmpty(displayItemData.getCashbackText()));
            }
        }

        // The rank is the entity's int rank widened to Long. For any other entity type it stays
        // null and is set as null on both builders.
        if(clickItemType != ClickItemType.MAP) {
            Long position = null;

            if (commonListEntity instanceof ProductVitaminEntity) {
                position = (long) ((ProductVitaminEntity) commonListEntity).getRank();
            } else if (commonListEntity instanceof ProductEntity) {
                position = (long) ((ProductEntity) commonListEntity).getRank();
            }

            dealClickLog.setRank(position);
            clickLog.setRank(position);
        }

        // The same vitamin-first order as above decides which builder is sent, so the fields
        // filled for a type always reach the log of that type.
        if (commonListEntity instanceof ProductVitaminEntity)
                FluentLogger.getInstance().withData(clickLog.build()).log();
        else if(commonListEntity instanceof ProductEntity)
            FluentLogger.getInstance().withData(dealClickLog.build()).log();

    }

    public static void logKeywordBoxClick(String keyword) {
        final SrpKeywordBoxClick log = SrpKeywordBoxClick.newBuilder()
                .setKeyword(keyword)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build();
        FluentLogger.getInstance().withData(log).log();
    }

    /**
     * Handles a null group and the filter state the same way as logDrawerFilterItemClick. Behavior
     * source id, exclude behavior, attribution id and exclude attribute are each set only when
     * non-empty, and a combined group also sends its title.
     */
    public static void logDrawerFilterItemClickWithGroup(String behaviorSourceId, @Nullable String excludeBehavior, String currentKeyword, FilterGroup filterGroup, Filter filter, String attributionId, String excludeAttribute) {
        if (filterGroup == null) {
            return;
        }
        ListDrawerFilterItemClick.Builder builder = ListDrawerFilterItemClick.newBuilder();
        if(filterGroup.getValue() != null) {
            builder.setGroupValue(filterGroup.getValue());
        }
        if(filter != null) {
            builder.setFilterValue(filter.getValue());
            builder.setFilterState(filter.isSelected() ? "on" : "off");
        } else {
            builder.setFilterState("on");
        }
        if(StringUtil.isNotEmpty(behaviorSourceId)) {
            builder.setBehaviorSourceId(behaviorSourceId);
        }

        if(StringUtil.isNotEmpty(excludeBehavior)) {
            builder.setExcludeBehavior(excludeBehavior);
        }

        builder.setKeyword(currentKeyword)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl());

        if(StringUtil.isNotEmpty(attributionId)) {
            builder.setAttributionId(attributionId);
        }

        if(StringUtil.isNotEmpty(excludeAttribute)) {
            builder.setExcludeAttribute(excludeAttribute);
        }

        if (filterGroup.isCombined()) {
            builder.setCombinedTitle(filterGroup.getTitle());
        }

        FluentLogger.getInstance().withData(builder.build()).log();
    }

    /**
     * Mirrors logCustomFilterFromVOs for FilterGroup inputs, using getValue as the fallback when a
     * group has no attribute id.
     */
    public static void logCustomFilterFromGroups(String keyword, String excludeSellables, int eventType, String feedbackTemplateId, String feedbackFilterId, List<FilterGroup> filterGroups) {
        final ListCustomFilterClick.Builder listCustomFilterClick = ListCustomFilterClick.newBuilder();
        final ListCustomFilterImpression.Builder listCustomFilterImpression = ListCustomFilterImpression.newBuilder();
        if(feedbackTemplateId != null){
            listCustomFilterClick.setFeedbackTemplateId(feedbackTemplateId);
            listCustomFilterImpression.setFeedbackTemplateId(feedbackTemplateId);
        }
        if(feedbackFilterId != null){
            listCustomFilterClick.setFeedbackFilterId(feedbackFilterId);
            listCustomFilterImpression.setFeedbackFilterId(feedbackFilterId);
        }

        if(StringUtil.isNotEmpty(excludeSellables)) {
            listCustomFilterClick.setExcludeSellables(excludeSellables);
            listCustomFilterImpression.setExcludeSellables(excludeSellables);
        }

        if(CollectionUtil.isNotEmpty(filterGroups)) {
            boolean isFirst = true;
            StringBuilder sb = new StringBuilder();
            for(FilterGroup groupItem : filterGroups) {
                if(!isFirst) {
                    sb.append(",");
                } else {
                    isFirst = false;
                }
                if(StringUtil.isEmpty(groupItem.getAttributeId())) {
                    sb.append(groupItem.getValue());
                } else {
                    sb.append(groupItem.getAttributeId());
                }
            }

            listCustomFilterClick.setFilterGroups(sb.toString());
            listCustomFilterImpression.setFilterGroups(sb.toString());
        }

        switch (eventType) {
            case SearchLogger.CLICK:
                listCustomFilterClick.putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl());
                FluentLogger.getInstance().withData(listCustomFilterClick.build()).log();
                break;
            case SearchLogger.IMPRESSION:
                FluentLogger.getInstance().withData(listCustomFilterImpression.build()).log();
                break;
        }
    }

    /**
     * Returns without logging for a null group. The page type follows the same marker-interface
     * order as logDrawerFilterGroupClick. Keyword, behavior source id, attribute id and
     * attribution id are each skipped when empty, and a combined group adds its title.
     */
    public static void logDrawerFilterGroupClickWithGroup(Context context, @Nullable String behaviorSourceId, @Nullable String currentKeyword, FilterGroup filterGroup, String attributionId) {
        if (filterGroup == null) {
            return;
        }

        ListDrawerFilterGroupClick.Builder builder = ListDrawerFilterGroupClick.newBuilder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl());

        if(context instanceof SearchRenewActivityMarker) {
            builder.setPageType(context.getString(R.string.impression_type_srp));
        } else if(context instanceof CategoryProductListActivityMarker) {
            builder.setPageType(context.getString(R.string.impression_type_plp));
        } else if(context instanceof BrandShopProductListActivityMarker) {
            builder.setPageType(context.getString(R.string.impression_type_bsp));
        }

        if(StringUtil.isNotEmpty(behaviorSourceId)) {
            builder.setBehaviorSourceId(behaviorSourceId);
        }

        if(StringUtil.isNotEmpty(currentKeyword)) {
            builder.setKeyword(currentKeyword);
        }

        if(filterGroup.getValue() != null) {
            builder.setGroupValue(filterGroup.getValue());
        }

        if(StringUtil.isNotEmpty(filterGroup.getAttributeId())) {
            builder.setAttributeId(filterGroup.getAttributeId());
        }

        if (filterGroup.isCombined()) {
            builder.setCombinedTitle(filterGroup.getTitle());
        }

        // The filter values are comma-joined exactly as in logDrawerFilterGroupClick, and the
        // field is left unset when the group has no filters.
        StringBuilder sb = new StringBuilder();
        if(CollectionUtil.isNotEmpty(filterGroup.getFilters())) {
            for(Filter filter : filterGroup.getFilters()) {
                if(sb.length() != 0) {
                    sb.append(",");
                }
                sb.append(filter.getValue());
            }

            builder.setFilterValues(sb.toString());
        }

        if (StringUtil.isNotEmpty(attributionId)) {
            builder.setAttributionId(attributionId);
        }

        FluentLogger.getInstance().withData(builder.build()).log();
    }

    /**
     * Everything runs inside a try block: any exception while collecting or logging is passed to
     * L.d and swallowed, so the caller never sees it and the impression is dropped. An empty group
     * list returns before any work.
     */
    public static void logFilterGroupsImpression(String behaviorSourceId, String currentKeyword, String excludeAttribute, List<FilterGroup> groups, FilterGroup selectedSellerFilter, Filter selectedOOSFilter) {
        try {
            if (CollectionUtil.isEmpty(groups)) {
                return;
            }

            // Service filter values come only from the group found by the SERVICE value type. With
            // no such group, or one without filters, the field stays unset.
            FilterGroup serviceGroup = FilterUtils.findGroupByValueType(groups, FilterValueType.SERVICE);
            ListDrawerFilterGroupsImpression.Builder impressionLog = ListDrawerFilterGroupsImpression.newBuilder();
            StringBuilder sb = new StringBuilder();

            if (serviceGroup != null && CollectionUtil.isNotEmpty(serviceGroup.getFilters())) {
                for (Filter serviceFilter : serviceGroup.getFilters()) {
                    if (sb.length() != 0) {
                        sb.append(",");
                    }

                    sb.append(serviceFilter.getValue());
                }

                impressionLog.setServiceFilters(sb.toString());
            }

            // One StringBuilder serves all three joins, so it is replaced before each new one;
            // without that, attribute ids would be appended after the service filters.
            Set<String> impressionAttributeIds = FilterUtils.collectAttributeIds(groups);
            if (CollectionUtil.isNotEmpty(impressionAttributeIds)) {
                sb = new StringBuilder();

                for (String impressionAttributeId : impressionAttributeIds) {
                    if (sb.length() != 0) {
                        sb.append(",");
                    }

                    sb.append(impressionAttributeId);
                }

                impressionLog.setAttributeIds(sb.toString());
            }

            // Filter values are joined in the iteration order of the set FilterUtils returns.
            Set<String> impressionValues = FilterUtils.collectFilterValues(groups);
            if (CollectionUtil.isNotEmpty(impressionValues)) {
                sb = new StringBuilder();

                for (String impressionValue : impressionValues) {
                    if (sb.length() != 0) {
                        sb.append(",");
                    }
                    sb.append(impressionValue);
                }

                impressionLog.setFilterValues(sb.toString());
            }

            if (selectedSellerFilter != null) {
                impressionLog.setSellerFilter(selectedSellerFilter.getValue());
            }

            // The out-of-stock state is "on" or "off" from the filter's selection, and is absent
            // when no filter is passed.
            if (selectedOOSFilter != null) {
                impressionLog.setOutOfStockFilterState(selectedOOSFilter.isSelected() ? "on" : "off");
            }

            // Keyword and exclude attribute are set with no emptiness check, unlike the optional
            // fields above.
            impressionLog.setKeyword(currentKeyword)
                         .setExcludeAttribute(excludeAttribute);

            FluentLogger.getInstance().withData(impressionLog.build()).log();
        } catch (Exception e) {
            L.d("impressionFilterExpose", e);
        }
    }

    /**
     * Acts only on VIEW, and CLICK or IMPRESSION do nothing. It first hands url to the referrer
     * store and then logs the no-result event, so the URL is recorded even if building the event
     * throws.
     */
    public static void logSearchNoResultImpression(String url, String currentKeyword, int eventType, String pageType, int itemCount, String feedbackFeedId, String feedbackFilterId) {
        switch (eventType){
            case SearchLogger.VIEW:
                ModuleManager.get(CommonModule.REFERRER_STORE).onUrlChanged(url);
                final SrpSearchNoResultImpression log = SrpSearchNoResultImpression.newBuilder()
                        .setKeyword(currentKeyword)
                        .setItemCount((long) itemCount)
                        .setFeedbackFeedId(feedbackFeedId)
                        .setFeedbackFilterId(feedbackFilterId)
                        .setPageType(pageType)
                        .build();
                FluentLogger.getInstance().withData(log).log();
                break;
        }
    }

    /**
     * Hands url to the same referrer store that the currentView extras in this class read from,
     * without logging an event.
     */
    public static void saveReferrer(String url) {
        ModuleManager.get(CommonModule.REFERRER_STORE).onUrlChanged(url);
    }
}
