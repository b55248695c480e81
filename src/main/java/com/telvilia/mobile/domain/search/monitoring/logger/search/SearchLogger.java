/*
 * Turns search, listing and filter UI events into analytics schema objects, and sends each one
 * through FluentLogger's event builder. Product clicks go from logProductClick to
 * buildProductClickBuilder, which reads a DisplayItemData wrapper of the item. For
 * DEAL_AND_VITAMIN and MAP clicks it adds detail through applyDealAndVitaminInfo,
 * buildVitaminJson, getWowBenefitText and toBadgeVO. Filter methods flatten groups and filters
 * into comma-joined strings, and many attach the ReferrerStore's tracking referrer as a
 * "currentView" extra. The int codes CLICK, IMPRESSION and VIEW choose which schema a method
 * sends, and there is no mutable shared state.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.search;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.StateKey;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.product.KeywordLinkVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO;
import com.telvilia.mobile.common.dto.rds.OtherOptionMeta;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.common.dto.widget.WowMemberBenefitContentVO;
import com.telvilia.mobile.common.dto.widget.WowMemberBenefitVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.common.logger.internal.schema.SrpBrandShopBannerClick;
import com.telvilia.mobile.common.logger.internal.schema.SrpBrandShopBannerImpression;
import com.telvilia.mobile.common.logger.util.ProductVitmainLoggingExtentionKt;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.architecture.activity.marker.BrandShopProductListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.CategoryProductListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker;
import com.telvilia.mobile.commonui.filter.schema.ListDrawerFilterItemClick;
import com.telvilia.mobile.commonui.filter.schema.ListExposedFilterClick;
import com.telvilia.mobile.commonui.filter.schema.ListRocketServiceOnlyFilterClick;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.monitoring.schema.CoupangRankingDescPopupImpression;
import com.telvilia.mobile.domain.search.monitoring.schema.ListCustomFilterClick;
import com.telvilia.mobile.domain.search.monitoring.schema.ListCustomFilterImpression;
import com.telvilia.mobile.domain.search.monitoring.schema.ListDrawerFilterGroupClick;
import com.telvilia.mobile.domain.search.monitoring.schema.ListDrawerFilterGroupsImpression;
import com.telvilia.mobile.domain.search.monitoring.schema.ListRocketDeleteBoxClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpEmptyFilteredResultsImpression;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpEmptyFilteredResultsResetFilterClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpKeywordBoxClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpProductClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpRecentKeywordImpression;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpRelatedKeywordImpression;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpSearchHomeImpression;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpSearchNoResultImpression;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpWowInfoPopupImpression;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Only static members; every log method builds a schema and sends it on the same call, so callers
 * need no setup or call order.
 */
public class SearchLogger {
    /**
     * Used as both the domain and the page name in the two empty-filtered-results events.
     */
    public static final String DOMAIN_SRP = "srp";
    /**
     * Sent as the entry value of the recent-keyword impression.
     */
    public static final String SEARCH_HOME_ENTRY = "searchhome";

    /**
     * Event-type codes compared against the eventType arguments; a method that gets a code it does
     * not test for sends nothing.
     */
    public static final int CLICK = 1;
    public static final int IMPRESSION = 2;
    public static final int VIEW = 3;

    /**
     * In buildProductClickBuilder, DEAL_AND_VITAMIN and MAP add deal and vitamin details, and
     * every type except MAP records the item's rank.
     */
    public enum ClickItemType {
        DEAL_AND_VITAMIN,
        MORE_LIKE_THIS,
        SHARE,
        MAP,
        BANNER
    }

    /**
     * Sends one product-click event; the optional props map is read only for its "clickedItem"
     * key.
     */
    public static void logProductClick(@NonNull ClickItemType type, @NonNull CommonListEntity item, @NonNull String search,
                                       boolean showLabel2, @Nullable String statusCode, @NonNull String position,
                                       @Nullable String filterKey, @Nullable String campaingId,
                                       @NonNull ReferrerStore referrerStore, @NonNull CrashlyticsWrapper crashlyticsWrapper,
                                       boolean isUserLoyaltyMember, @Nullable String searchViewType, @Nullable String keywordType, @Nullable Map<String, Object> props) {
        // Items that are not ProductVitaminEntity are dropped without logging, because the builder
        // needs the product-specific fields.
        if(!(item instanceof ProductVitaminEntity)) {
            return;
        }

        ProductVitaminEntity product = (ProductVitaminEntity)item;
        SrpProductClick.Builder builder = buildProductClickBuilder(type, product, search, showLabel2, statusCode, position, filterKey, campaingId, referrerStore, crashlyticsWrapper, isUserLoyaltyMember, searchViewType, keywordType, props);

        FluentLogger.createEventBuilder().setSchema(builder.build()).send();
    }

    /**
     * Logs a drawer filter item toggle; a null item is logged as an "on" action with no filter
     * value or title.
     */
    public static void logFilterItemClick(@Nullable String keyword, @Nullable String searchId, @Nullable String domain, @NonNull FilterGroup group,
                                          @Nullable Filter item, @Nullable String service, @Nullable String categoryTypeId, @Nullable String campaignId,
                                          @NonNull ReferrerStore referrerStore, @Nullable String componentName) {
        // Guards against a null group despite the annotation, so a bad caller skips the event
        // instead of crashing on group.getValue().
        if(group == null) {
            return;
        }

        ListDrawerFilterItemClick.Builder itemClickClogBuilder = new ListDrawerFilterItemClick.Builder();
        if(group.getValue() != null) {
            itemClickClogBuilder.setFilterType(group.getValue());
        }

        if(item != null) {
            itemClickClogBuilder.setFilterValue(item.getValue());
            itemClickClogBuilder.setFilterTitle(item.getTitle());
            // Reads the item's selection state at logging time, so callers must log after the
            // toggle has been applied for "on"/"off" to match the new state.
            itemClickClogBuilder.setActionType(item.isSelected() ? "on" : "off");
            itemClickClogBuilder.setAutoSelected(item.isAutoSelected());
        } else {
            itemClickClogBuilder.setActionType("on");
        }

        // Query, search id, brand, category and campaign are only set when non-empty, while the
        // domain below is set even when null.
        if(StringUtil.isNotEmpty(keyword)) {
            itemClickClogBuilder.setQuery(keyword);
        }
        if (StringUtil.isNotEmpty(searchId)) {
            itemClickClogBuilder.setSearchId(searchId);
        }

        itemClickClogBuilder.setDomainType(domain);
        itemClickClogBuilder.putExtra("currentView", referrerStore.getTrackingReferrer());

        if(StringUtil.isNotEmpty(service)) {
            itemClickClogBuilder.setBrandName(service);
        }
        if (StringUtil.isNotEmpty(categoryTypeId)) {
            itemClickClogBuilder.setCategoryType(categoryTypeId);
        }
        // For a combined group the title goes into the combined attribute name, and the non-empty
        // check below may put the same title into the filter group too.
        if (group.isCombined()) {
            itemClickClogBuilder.setCombinedAttributeName(group.getTitle());
        }
        if(StringUtil.isNotEmpty(campaignId)) {
            itemClickClogBuilder.setCampaignId(campaignId);
        }
        if (!StringExtentionsKt.isNullOrEmpty(componentName)) {
            itemClickClogBuilder.setSectionName(componentName);
        }
        if (!StringExtentionsKt.isNullOrEmpty(group.getTitle())) {
            itemClickClogBuilder.setFilterGroup(group.getTitle());
        }

        FluentLogger.createEventBuilder().setSchema(itemClickClogBuilder.build()).send();
    }

    /**
     * Fills a click builder and an impression builder with identical fields, then sends only the
     * one that eventType selects.
     */
    public static void logCustomFilterGroupEvent(@NonNull String domain, int eventType, @Nullable String query, @Nullable String categoryId,
                                                 @Nullable List<FilterGroup> groups, @NonNull ReferrerStore referrerStore) {
        ListCustomFilterClick.Builder customFilterClickBuilder = ListCustomFilterClick.newBuilder();
        ListCustomFilterImpression.Builder customFilterImpressionBuilder = ListCustomFilterImpression.newBuilder();

        // Query and category id are copied whenever they are non-null, even if empty, but the
        // domain is copied only when non-empty.
        if(query != null) {
            customFilterClickBuilder.setQuery(query);
            customFilterImpressionBuilder.setQuery(query);
        }
        if(categoryId != null) {
            customFilterClickBuilder.setCategoryId(categoryId);
            customFilterImpressionBuilder.setCategoryId(categoryId);
        }
        if(StringUtil.isNotEmpty(domain)) {
            customFilterClickBuilder.setDomainType(domain);
            customFilterImpressionBuilder.setDomainType(domain);
        }

        // Joins one id per group, using the attribute id or the group value when that id is empty;
        // e.g. ids "A1", "" (value "brand"), "C3" give "A1,brand,C3". No list leaves the field
        // unset.
        if(CollectionUtil.isNotEmpty(groups)) {
            StringBuilder sb = new StringBuilder();
            boolean isFirst = true;
            for (FilterGroup group : groups) {
                // isFirst keeps a comma from coming before the first entry.
                if (!isFirst) {
                    sb.append(",");
                }
                if(StringUtil.isEmpty(group.getAttributeId())) {
                    sb.append(group.getValue());
                } else {
                    sb.append(group.getAttributeId());
                }
                isFirst = false;
            }
            customFilterClickBuilder.setAttributeId(sb.toString());
            customFilterImpressionBuilder.setAttributeId(sb.toString());
        }

        // Only the click event carries the currentView extra; a VIEW code or any other value sends
        // no event.
        if (eventType == CLICK) {
            customFilterClickBuilder.putExtra("currentView", referrerStore.getTrackingReferrer());
            FluentLogger.createEventBuilder().setSchema(customFilterClickBuilder.build()).send();
        } else if(eventType == IMPRESSION) {
            FluentLogger.createEventBuilder().setSchema(customFilterImpressionBuilder.build()).send();
        }
    }

    /**
     * Same flow as logCustomFilterGroupEvent but over FilterGroupVO, where the fallback for an
     * empty attribute id is the group's value type.
     */
    public static void logCustomFilterVoEvent(@NonNull String domain, int eventType, @Nullable String query, @Nullable String categoryId,
                                              @Nullable List<FilterGroupVO> groups, @NonNull ReferrerStore referrerStore) {
        ListCustomFilterClick.Builder customFilterClickBuilder = ListCustomFilterClick.newBuilder();
        ListCustomFilterImpression.Builder customFilterImpressionBuilder = ListCustomFilterImpression.newBuilder();

        if(query != null) {
            customFilterClickBuilder.setQuery(query);
            customFilterImpressionBuilder.setQuery(query);
        }
        if(categoryId != null) {
            customFilterClickBuilder.setCategoryId(categoryId);
            customFilterImpressionBuilder.setCategoryId(categoryId);
        }
        if(StringUtil.isNotEmpty(domain)) {
            customFilterClickBuilder.setDomainType(domain);
            customFilterImpressionBuilder.setDomainType(domain);
        }

        if(CollectionUtil.isNotEmpty(groups)) {
            StringBuilder sb = new StringBuilder();
            boolean isFirst = true;
            // E.g. attribute ids "X" and "" (value type "price") produce "X,price".
            for (FilterGroupVO group : groups) {
                if (!isFirst) {
                    sb.append(",");
                }
                if(StringUtil.isEmpty(group.getAttributeId())) {
                    sb.append(group.getValueType());
                } else {
                    sb.append(group.getAttributeId());
                }
                isFirst = false;
            }
            customFilterClickBuilder.setAttributeId(sb.toString());
            customFilterImpressionBuilder.setAttributeId(sb.toString());
        }

        if (eventType == CLICK) {
            customFilterClickBuilder.putExtra("currentView", referrerStore.getTrackingReferrer());
            FluentLogger.createEventBuilder().setSchema(customFilterClickBuilder.build()).send();
        } else if(eventType == IMPRESSION) {
            FluentLogger.createEventBuilder().setSchema(customFilterImpressionBuilder.build()).send();
        }
    }

    /**
     * Logs a drawer filter group tap, taking the domain type from the hosting activity rather than
     * from an argument.
     */
    public static void logFilterGroupClick(Context context, @Nullable String keyword, @Nullable String searchId,
                                           @NonNull FilterGroup group, @Nullable String service, @NonNull ReferrerStore referrerStore) {
        if(group == null) {
            return;
        }
        ListDrawerFilterGroupClick.Builder drawerFilterGroupsClickBuilder = ListDrawerFilterGroupClick.newBuilder();
        drawerFilterGroupsClickBuilder.putExtra("currentView", referrerStore.getTrackingReferrer());
        // findActivity resolves the context to its activity; when none of the three marker
        // interfaces match, the domain type is left unset.
        Context activity = ActivityUtil.findActivity(context);

        if (activity instanceof SearchRenewActivityMarker) {
            // The domain labels come from string resources, so changing those resources changes
            // the logged values.
            drawerFilterGroupsClickBuilder.setDomainType(activity.getString(R.string.impression_type_srp));
        } else if (activity instanceof CategoryProductListActivityMarker) {
            drawerFilterGroupsClickBuilder.setDomainType(activity.getString(R.string.impression_type_plp));
        } else if (activity instanceof BrandShopProductListActivityMarker) {
            drawerFilterGroupsClickBuilder.setDomainType(activity.getString(R.string.impression_type_bsp));
        }

        if(StringUtil.isNotEmpty(keyword)) {
            drawerFilterGroupsClickBuilder.setQuery(keyword);
        }

        if (StringUtil.isNotEmpty(searchId)) {
            drawerFilterGroupsClickBuilder.setSearchId(searchId);
        }

        if(group.getValue() != null) {
            drawerFilterGroupsClickBuilder.setFilterType(group.getValue());
        }

        if(StringUtil.isNotEmpty(group.getAttributeId())) {
            drawerFilterGroupsClickBuilder.setAttributeId(group.getAttributeId());
        }

        if (group.isCombined()) {
            drawerFilterGroupsClickBuilder.setCombinedAttributeName(group.getTitle());
        }

        // Joins every filter value in the group with commas, adding a separator whenever something
        // has already been written; e.g. values "10", "20" give "10,20".
        StringBuilder sb = new StringBuilder();
        if(CollectionUtil.isNotEmpty(group.getFilters())) {
            for (Filter filterVO : group.getFilters()) {
                if (0 != sb.length()) {
                    sb.append(",");
                }
                sb.append(filterVO.getValue());
            }
            drawerFilterGroupsClickBuilder.setOption(sb.toString());
        }

        if(StringUtil.isNotEmpty(service)) {
            drawerFilterGroupsClickBuilder.setBrandName(service);
        }

        FluentLogger.createEventBuilder().setSchema(drawerFilterGroupsClickBuilder.build()).send();
    }

    /**
     * Logs which filter groups were shown; the whole body sits in a try block, so any failure only
     * produces a debug log and the impression is dropped.
     */
    public static void logFilterGroupsImpression(@NonNull String rawKeyword, @Nullable String searchId, @Nullable String keyword,
                                                 @NonNull List<FilterGroup> groups, @Nullable FilterGroup group, @Nullable Filter item, @NonNull String domain) {
        try {
            // An empty or null group list sends nothing.
            if (CollectionUtil.isEmpty(groups)) {
                return;
            }

            ListDrawerFilterGroupsImpression.Builder drawerFilterGroupsImpressionBuilder = ListDrawerFilterGroupsImpression.builder();

            // FilterUtils joins the groups' service values for the service field.
            drawerFilterGroupsImpressionBuilder.setService(FilterUtils.getServiceValuesJoined(groups));

            // Attribute ids come back as a Set, so duplicates collapse to one entry and the joined
            // order follows the set's iteration order.
            Set<String> attributeIds = FilterUtils.getAttributeIds(groups);
            if (CollectionUtil.isNotEmpty(attributeIds)) {
                StringBuilder sb = new StringBuilder();
                for (String attributeId : attributeIds) {
                    if (0 != sb.length()) {
                        sb.append(",");
                    }
                    sb.append(attributeId);
                }
                drawerFilterGroupsImpressionBuilder.setAttributeId(sb.toString());
            }

            // Group values are de-duplicated and comma-joined the same way into the filter-types
            // field.
            Set<String> filterTypes = FilterUtils.getGroupValues(groups);
            if (CollectionUtil.isNotEmpty(filterTypes)) {
                StringBuilder sb = new StringBuilder();
                for (String filterType : filterTypes) {
                    if (0 != sb.length()) {
                        sb.append(",");
                    }
                    sb.append(filterType);
                }
                drawerFilterGroupsImpressionBuilder.setFilterTypes(sb.toString());
            }

            // The optional group and item narrow the event to one filter type and an "on"/"off"
            // action; a null item leaves the action unset.
            if(group != null) {
                drawerFilterGroupsImpressionBuilder.setFilterType(group.getValue());
            }

            if(item != null) {
                drawerFilterGroupsImpressionBuilder.setActionType(item.isSelected() ? "on" : "off");
            }

            // These three fields are set unconditionally, so null search id, keyword or domain
            // values pass straight to the schema.
            drawerFilterGroupsImpressionBuilder.setSearchId(searchId);
            drawerFilterGroupsImpressionBuilder.setQuery(keyword);
            drawerFilterGroupsImpressionBuilder.setDomainType(domain);

            FluentLogger.createEventBuilder().setSchema(drawerFilterGroupsImpressionBuilder.build()).send();
        } catch (Exception e) {
            L.d("impressionFilterExpose", e);
        }
    }

    /**
     * FilterGroupVO counterpart of logFilterGroupClick; it logs no query, search id, brand or
     * combined name, only domain, type, attribute id and options.
     */
    public static void logDrawerFilterGroupClick(Context context, @NonNull FilterGroupVO group, @NonNull ReferrerStore referrerStore) {
        if(group == null) {
            return;
        }
        ListDrawerFilterGroupClick.Builder drawerFilterGroupsClickBuilder = ListDrawerFilterGroupClick.newBuilder();
        drawerFilterGroupsClickBuilder.putExtra("currentView", referrerStore.getTrackingReferrer());
        Context activity = ActivityUtil.findActivity(context);

        if (activity instanceof SearchRenewActivityMarker) {
            drawerFilterGroupsClickBuilder.setDomainType(activity.getString(R.string.impression_type_srp));
        } else if (activity instanceof CategoryProductListActivityMarker) {
            drawerFilterGroupsClickBuilder.setDomainType(activity.getString(R.string.impression_type_plp));
        } else if (activity instanceof BrandShopProductListActivityMarker) {
            drawerFilterGroupsClickBuilder.setDomainType(activity.getString(R.string.impression_type_bsp));
        }

        // The group's value type fills the filter type, matching how the VO variants use
        // getValueType in place of getValue.
        if(group.getValueType() != null) {
            drawerFilterGroupsClickBuilder.setFilterType(group.getValueType());
        }

        if(StringUtil.isNotEmpty(group.getAttributeId())) {
            drawerFilterGroupsClickBuilder.setAttributeId(group.getAttributeId());
        }

        StringBuilder sb = new StringBuilder();
        if(CollectionUtil.isNotEmpty(group.getFilters())) {
            // Builds the same comma-joined option list as logFilterGroupClick, here from FilterVO
            // values.
            for (FilterVO filterVO : group.getFilters()) {
                if (0 != sb.length()) {
                    sb.append(",");
                }
                sb.append(filterVO.getValue());
            }
            drawerFilterGroupsClickBuilder.setOption(sb.toString());
        }

        FluentLogger.createEventBuilder().setSchema(drawerFilterGroupsClickBuilder.build()).send();
    }

    /**
     * FilterVO counterpart of logFilterItemClick; a null item is logged as "on" with no filter
     * value.
     */
    public static void logDrawerFilterItemClick(@Nullable String keyword, @Nullable String domain, @NonNull FilterGroupVO group, @Nullable FilterVO item, @Nullable String service, @NonNull ReferrerStore referrerStore) {
        if(group == null) {
            return;
        }
        ListDrawerFilterItemClick.Builder itemClickClogBuilder = new ListDrawerFilterItemClick.Builder();
        if(group.getValueType() != null) {
            itemClickClogBuilder.setFilterType(group.getValueType());
        }

        if(item != null) {
            itemClickClogBuilder.setFilterValue(item.getValue());
            itemClickClogBuilder.setActionType(item.isSelected() ? "on" : "off");
        } else {
            itemClickClogBuilder.setActionType("on");
        }

        if(StringUtil.isNotEmpty(keyword)) {
            itemClickClogBuilder.setQuery(keyword);
        }

        // The domain is set even when null, and the currentView extra is chained onto the same
        // builder.
        itemClickClogBuilder.setDomainType(domain).putExtra("currentView", referrerStore.getTrackingReferrer());

        if(StringUtil.isNotEmpty(service)) {
            itemClickClogBuilder.setBrandName(service);
        }
        if (!StringExtentionsKt.isNullOrEmpty(group.getTitle())) {
            itemClickClogBuilder.setFilterGroup(group.getTitle());
        }
        FluentLogger.createEventBuilder().setSchema(itemClickClogBuilder.build()).send();
    }

    /**
     * Logs a click on an exposed filter; the name is mapped onto the FilterType enum only when the
     * caller passes no builder.
     */
    public static void logExposedFilterClick(@Nullable String keyword, @Nullable String name, @NonNull String domainType, @NonNull ListExposedFilterClick.Builder builder, @NonNull ReferrerStore referrerStore) {
        ListExposedFilterClick.FilterType filterType = null;
        try {
            // valueOf throws on a null or unknown name; the exception is swallowed, leaving
            // filterType null, e.g. an unmatched name yields a builder with no type.
            filterType = ListExposedFilterClick.FilterType.valueOf(name);
        } catch (Exception e) {}
        // A builder supplied by the caller is used as it is, so its own domain and type win and
        // the mapped filterType goes unused.
        if(builder == null) {
            builder = new ListExposedFilterClick.Builder(domainType, filterType);
        }
        if(keyword != null) {
            builder.setQuery(keyword);
        }
        builder.putExtra("currentView", referrerStore.getTrackingReferrer());
        FluentLogger.createEventBuilder().setSchema(builder.build()).send();
    }

    /**
     * The page name and currentView are always set; the action type is set only when the item is a
     * FilterVO.
     */
    public static void logRocketServiceOnlyFilterClick(@Nullable String keyword, @NonNull String domain, @Nullable Object item, @NonNull ReferrerStore referrerStore) {
        ListRocketServiceOnlyFilterClick.Builder builder = ListRocketServiceOnlyFilterClick.newBuilder()
                .setPageName(domain)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
        ;

        // Any other object, including null, leaves the action type unset, because only FilterVO
        // exposes the selected state read here.
        if (item instanceof FilterVO) {
            builder.setActionType(((FilterVO) item).isSelected() ? "on" : "off");
        }

        if (StringUtil.isNotEmpty(keyword)) {
            // The search keyword is stored in the filter-key field, and only when non-empty.
            builder.setFilterKey(keyword);
        }

        FluentLogger.createEventBuilder().setSchema(builder.build()).send();
    }

    /**
     * Logs the rocket delete-box tap, adding the filter key and domain only when each is
     * non-empty.
     */
    public static void logRocketDeleteBoxClick(@Nullable String filterKey, @Nullable String domain, @NonNull ReferrerStore referrerStore) {
        ListRocketDeleteBoxClick.Builder builder = ListRocketDeleteBoxClick.builder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
        ;

        if (StringUtil.isNotEmpty(filterKey)) {
            builder.setFilterKey(filterKey);
        }

        if (StringUtil.isNotEmpty(domain)) {
            builder.setDomainType(domain);
        }

        FluentLogger.createEventBuilder().setSchema(builder.build()).send();
    }

    /**
     * The query is passed as given, so a null keyword gives an event with no query.
     */
    public static void logKeywordBoxClick(@Nullable String keyword, @NonNull ReferrerStore referrerStore) {
        SrpKeywordBoxClick schema = SrpKeywordBoxClick.newBuilder()
                .setQuery(keyword)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        FluentLogger.createEventBuilder().setSchema(schema).send();
    }

    /**
     * Same as logKeywordBoxClick but also records the search id.
     */
    public static void logKeywordBoxClickWithValue(@Nullable String keyword, @NonNull ReferrerStore referrerStore, @Nullable String searchId) {
        SrpKeywordBoxClick schema = SrpKeywordBoxClick.newBuilder()
                .setQuery(keyword)
                .setSearchId(searchId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        FluentLogger.createEventBuilder().setSchema(schema).send();
    }

    /**
     * The area type is the enum constant's name, e.g. a constant named RECENT is logged as
     * "RECENT"; the version "v2" and the entry value are fixed.
     */
    public static void logRecentKeywordImpression(@NonNull String domain, @NonNull KeywordAreaType typeKey, boolean hasVoiceSearch, boolean isAacFilter, @Nullable String keywords, @NonNull String tagNames) {
        SrpRecentKeywordImpression schema = new SrpRecentKeywordImpression.Builder()
                .setCategoryType(domain)
                .setSearchHomeVersion("v2")
                .setAreaType(typeKey.name())
                .setEmptyList(hasVoiceSearch)
                .setAacFilter(isAacFilter)
                .setRecentKeywords(keywords)
                .setImageType(tagNames)
                .setEntry(SEARCH_HOME_ENTRY)
                .build();

        FluentLogger.createEventBuilder().setSchema(schema).send();
    }

    /**
     * Domain, page name and event name are fixed, so only the keyword and the selected-filters
     * text vary between calls.
     */
    public static void logEmptyFilteredResultsImpression(@Nullable String keyword, @Nullable String filters) {
        SrpEmptyFilteredResultsImpression schema = new SrpEmptyFilteredResultsImpression.Builder()
                .setDomain(DOMAIN_SRP)
                .setPageName(DOMAIN_SRP)
                .setEventName("srp_empty_filtered_results_impression")
                .setSearchKeyword(keyword)
                .setSelectedFilters(filters)
                .build();

        FluentLogger.createEventBuilder().setSchema(schema).send();
    }

    /**
     * Mirrors the impression above for the reset-filter button, with its own fixed event name.
     */
    public static void logEmptyFilteredResultsResetFilterClick(@Nullable String keyword, @Nullable String filters) {
        SrpEmptyFilteredResultsResetFilterClick schema = new SrpEmptyFilteredResultsResetFilterClick.Builder()
                .setDomain(DOMAIN_SRP)
                .setPageName(DOMAIN_SRP)
                .setEventName("srp_empty_filtered_results_reset_filter_click")
                .setSearchKeyword(keyword)
                .setSelectedFilters(filters)
                .build();

        FluentLogger.createEventBuilder().setSchema(schema).send();
    }

    /**
     * A null filter leaves both the selected service and the theme null; the two font-scale
     * strings are passed through as given.
     */
    public static void logSearchHomeImpression(@Nullable PreSelectedFilter filter, @Nullable String autoScale, @Nullable String manualScale) {
        String service = null;
        String currentTheme = null;
        if (filter != null) {
            SearchOption searchOption = filter.getSearchOption();
            service = searchOption != null? searchOption.getSelectedService():null;
            // The theme becomes "RLUX" only when isRLUXTheme() compares equal to Boolean.TRUE;
            // otherwise it stays null.
            currentTheme = filter.isRLUXTheme() == Boolean.TRUE? "RLUX":null;
        }
        SrpSearchHomeImpression.Builder schemaBuilder = SrpSearchHomeImpression.builder()
                .setSelectedFilter(service)
                .setSearchHomeVersion("v2")
                .setSelectedTheme(currentTheme)
                .setAppliedFontScale(autoScale)
                .setSystemFontScale(manualScale);

        FluentLogger.createEventBuilder().setSchema(schemaBuilder.build()).send();
    }

    /**
     * Acts only for eventType VIEW; CLICK, IMPRESSION and other codes do nothing, not even the
     * referrer update.
     */
    public static void logSearchNoResultImpression(String query, String noResult, int eventType, String search, int size, String filterKey, String searchId, ReferrerStore referrerStore) {
        if (eventType == VIEW) {
            // Records the query in the referrer store before the event is sent, while the schema's
            // query field gets the separate noResult string.
            referrerStore.recordTracking(query);
            SrpSearchNoResultImpression schema = SrpSearchNoResultImpression.builder()
                    .setQuery(noResult)
                    .setFilterCount((long) size)
                    .setFilterKey(filterKey)
                    .setSearchId(searchId)
                    .setType(search)
                    .build();

            FluentLogger.createEventBuilder().setSchema(schema).send();
        }
    }

    /**
     * Sends a ranking-description popup impression carrying only the search id.
     */
    public static void logRankingDescPopupImpression(@Nullable String searchTrackId) {
        CoupangRankingDescPopupImpression schema = new CoupangRankingDescPopupImpression.Builder()
                .setSearchId(searchTrackId)
                .build();

        FluentLogger.createEventBuilder().setSchema(schema).send();
    }

    /**
     * Sends the info popup impression with the search id and the query in the q field.
     */
    public static void logWowInfoPopupImpression(@Nullable String searchTrackId, @Nullable String query) {
        SrpWowInfoPopupImpression schema = new SrpWowInfoPopupImpression.Builder()
                .setSearchId(searchTrackId)
                .setQ(query)
                .build();

        FluentLogger.createEventBuilder().setSchema(schema).send();
    }

    /**
     * Sends a banner click for CLICK or a banner impression for IMPRESSION with the same fields;
     * other codes send nothing.
     */
    public static void logBrandShopBannerEvent(@Nullable String searchTrackId, @Nullable String query, int rank,
                                               int eventType, @Nullable String brandName, @Nullable String premiumCategory,
                                               @Nullable Boolean isFashionTopBrand, @NonNull ReferrerStore referrerStore) {
        if (eventType == CLICK) {
            SrpBrandShopBannerClick schema = new SrpBrandShopBannerClick.Builder(SrpBrandShopBannerClick.EventName.CLICK_SEARCH_BRAND_SHOP_BANNER)
                    .setSearchId(searchTrackId)
                    .setQ(query)
                    .setRank((long) rank)
                    .setBrandName(brandName)
                    .setPremiumCategory(premiumCategory)
                    .setFashionTopBrand(isFashionTopBrand)
                    .putExtra("currentView", referrerStore.getTrackingReferrer())
                    .build();

            FluentLogger.createEventBuilder().setSchema(schema).send();
        } else if (eventType == IMPRESSION) {
            SrpBrandShopBannerImpression schema = new SrpBrandShopBannerImpression.Builder(SrpBrandShopBannerImpression.EventName.SEARCH_BRAND_SHOP_BANNER)
                    .setSearchId(searchTrackId)
                    .setQ(query)
                    .setRank((long) rank)
                    .setBrandName(brandName)
                    .setPremiumCategory(premiumCategory)
                    .setFashionTopBrand(isFashionTopBrand)
                    .build();

            FluentLogger.createEventBuilder().setSchema(schema).send();
        }
    }

    /**
     * Sends one impression listing the related keywords that have text, comma-joined; the item's
     * list is read directly.
     */
    public static void logRelatedKeywordImpression(@Nullable final KeywordLinkEntity item, @Nullable final String searchId, @Nullable final String query) {
        final List<KeywordLinkVO> list = item.getRelatedKeywordList();
        if (CollectionUtil.isEmpty(list)) {
            return;
        }

        final List<String> keywords = new ArrayList<>();
        // Null entries and empty keywords are skipped, e.g. "shoes", "", null, "socks" gives
        // "shoes,socks".
        for (KeywordLinkVO keywordLinkVO : list) {
            if (keywordLinkVO ==null || !StringUtil.isNotEmpty(keywordLinkVO.getKeyword())) {
                continue;
            }
            keywords.add(keywordLinkVO.getKeyword());
        }
        // If every entry was skipped, no event is sent.
        if (!keywords.isEmpty()) {
            SrpRelatedKeywordImpression schema =  SrpRelatedKeywordImpression.builder()
                    .setQuery(query)
                    .setSearchId(searchId)
                    .setRelatedKeywords(StringUtil.join(keywords, ","))
                    .build();
            FluentLogger.createEventBuilder().setSchema(schema).send();
        }
    }

    /**
     * Copies option attribute count and names into extras, skipping each one that is null.
     */
    private static void applyAttributeInfo(@NonNull SrpProductClick.Builder builder, @NonNull OtherOptionMeta meta) {
        UnusedChecking.logKey("MPA-4986/SearchLogger-applyAttributeInfo");
        final Integer attributeCount = meta.getAttributeCount();
        final String attributeOriginalName = meta.getAttributeOriginalName();
        final String attributeTransferName = meta.getAttributeTransferName();

        if(attributeCount != null) {
            builder.putExtra("AttributeCount", attributeCount);
        }
        if(attributeOriginalName != null) {
            builder.putExtra("AttributeOriginalName", attributeOriginalName);
        }
        if(attributeTransferName != null) {
            builder.putExtra("AttributeTransferName", attributeTransferName);
        }
    }

    /**
     * Adds deal and vitamin details for DEAL_AND_VITAMIN and MAP clicks, mapping display fields to
     * product id, item id and item product id.
     */
    private static void applyDealAndVitaminInfo(@NonNull SrpProductClick.Builder builder, @NonNull ProductVitaminEntity item, @NonNull DisplayItemData displayItemVO, @NonNull CrashlyticsWrapper crashlyticsWrapper) {
        builder.setProductId(displayItemVO.getCategoryLabel());
        builder.setItemId(displayItemVO.getStatusName());
        builder.setItemProductId(displayItemVO.getLabel2());
        builder.setDeliveryValueType(displayItemVO.getLogging().getDeliveryValueType());
        // When isFlag5 is true the invalid field is set to "OOS"; otherwise it is left unset.
        if (displayItemVO.isFlag5()) {
            builder.setInvalid("OOS");
        }

        // Sponsored is set to "true" when the separator or the category name is non-empty; it is
        // never set to "false".
        boolean sponser = StringUtil.isNotEmpty(displayItemVO.getSeparator()) || StringUtil.isNotEmpty(displayItemVO.getCategoryName());
        if (sponser) { // 광고인지
            builder.setSponsored(Boolean.TRUE.toString());
        }
        // The extra-info flag is likewise only ever set to "true", and only when the extra map has
        // entries.
        if(!displayItemVO.getExtraMap().isEmpty()) {
            builder.setHasExtraInfo(Boolean.TRUE.toString());
        }
        // 스몰히트대상상품여부 판별
        if(item.isSmallHit()) {
            builder.setSearchType("smallHit");
        }
        // Pick 노출 여부
        builder.setIsCouPick(displayItemVO.isCouPick());
        builder.setProductPickType(displayItemVO.getSourceType());
        builder.setHasFreeShipping(displayItemVO.hasFreeShipping());
        // The latest-model stamp is true when buildBackgroundTexts returns a non-empty collection.
        builder.setIslatestModelStamp(CollectionUtil.isNotEmpty(displayItemVO.buildBackgroundTexts()));
        builder.setPurposeTag(displayItemVO.getWordLabel());

        // A failure while building or serializing the vitamin JSON is sent to Crashlytics, and the
        // click is still logged without item properties.
        try {
            JsonObject jsonObject = buildVitaminJson(item, displayItemVO);
            if(jsonObject != null) {
                // Gson serializes the object into a JSON string such as {"pdd":"..."}.
                String json = new Gson().toJson(jsonObject);
                builder.setItemProperties(json);
            }
        } catch (Exception e) {
            crashlyticsWrapper.logException(e);
        }
    }

    /**
     * Joins the text of each badge-type benefit content with "|", e.g. three badges "A", "B", "C"
     * give "A|B|C"; a separator is appended after any badge that is not at the last index.
     */
    public static String getWowBenefitText(WowMemberBenefitVO wowMemberBenefitVO) {
        StringBuilder sb = new StringBuilder();
        int size = wowMemberBenefitVO.getContents().size();
        for (int i = 0; i < size; i++) {
            WowMemberBenefitContentVO wowMemberBenefitContentVO = wowMemberBenefitVO.getContents().get(i);
            BadgeVO badgeVO = toBadgeVO(wowMemberBenefitContentVO);

            // Content that toBadgeVO cannot turn into a badge adds no text.
            if(badgeVO == null) {// badgeVO 이외의 콘텐츠는 건너뜀
                continue;
            }
            // joinText flattens the badge's text parts into one string before it is appended.
            sb.append(SpannedUtil.joinText(badgeVO.getText()).toString());
            if (i != size - 1) {
                sb.append("|");
            }
        }
        return sb.toString();
    }

    /**
     * Returns the wrapped badge for the single-badge and multi-badge content types; every other
     * content type gives null.
     */
    @Nullable
    private static BadgeVO toBadgeVO(@NonNull WowMemberBenefitContentVO contentVO) {
        if(contentVO instanceof WowMemberBenefitContentVO.WowMemberBenefitContentTextBadgeVO) {
            return ((WowMemberBenefitContentVO.WowMemberBenefitContentTextBadgeVO) contentVO).getEntity();
        } else if(contentVO instanceof WowMemberBenefitContentVO.WowMemberBenefitContentMultiTextBadgeVO) {
            return ((WowMemberBenefitContentVO.WowMemberBenefitContentMultiTextBadgeVO) contentVO).getEntity();
        }
        return null;
    }

    /**
     * Returns null when there is no dynamic group list; otherwise returns an object, possibly
     * empty, with up to three properties chosen by the group types.
     */
    @Nullable
    private static JsonObject buildVitaminJson(@NonNull ProductVitaminEntity item, @NonNull DisplayItemData displayItemVO) {
        final List typeList = ProductVitmainLoggingExtentionKt.findDynamicGroupList(item);
        if (typeList == null) {
            return null;
        }

        JsonObject json = new JsonObject();
        // stock_remaining holds the banners' text joined into one string, added only when the
        // stock-remaining check passes for this item and its type list.
        if (ProductVitmainLoggingExtentionKt.isStockRemainingTop(item, typeList)) {
            CharSequence spannable = SpannedUtil.joinText(SpannedUtil.toAttributeList(displayItemVO.getBanners()));

            json.addProperty("stock_remaining", spannable.toString());
        }

        // pdd holds the joined second text attributes when the type list is a PDD group.
        if (ProductVitmainLoggingExtentionKt.isPddGroup(typeList)) {
            json.addProperty("pdd", SpannedUtil.joinText(displayItemVO.getTextAttributes2()).toString());
        }

        // wow_benefit is added only for a WOW member-benefit group that also has benefit data,
        // using getWowBenefitText.
        if (ProductVitmainLoggingExtentionKt.isWowMemberBenefitsGroup(typeList)) {
            if (displayItemVO.getWowBenefit() != null) {
                json.addProperty("wow_benefit", getWowBenefitText(displayItemVO.getWowBenefit()));
            }
        }

        return json;
    }

    /**
     * Builds the click event without sending it; logProductClick sends it. Most fields are read
     * from a DisplayItemData built around the item.
     */
    private static SrpProductClick.Builder buildProductClickBuilder(@NonNull ClickItemType type, @NonNull ProductVitaminEntity item, @NonNull String search,
                                                                    boolean showLabel2, @Nullable String statusCode, @NonNull String position,
                                                                    @Nullable String filterKey, @Nullable String campaingId,
                                                                    @NonNull ReferrerStore referrerStore, @NonNull CrashlyticsWrapper crashlyticsWrapper,
                                                                    boolean isUserLoyaltyMember, @Nullable String searchViewType, @Nullable String keywordType, @Nullable Map<String, Object> props) {

        DisplayItemData displayItemVO = new DisplayItemData(item);

        // The item's own status code wins over the argument, and a null argument becomes ""; e.g.
        // item "A1" with argument "B" gives "A1", empty item code with null gives "".
        if(StringUtil.isNotEmpty(displayItemVO.getStatusCode())) {
            statusCode = displayItemVO.getStatusCode();
        } else if(statusCode == null) {
            statusCode = "";
        }

        // When showLabel2 is set, a non-empty search string is blanked, e.g. "shoes" becomes "",
        // so the search field is logged empty.
        if(StringUtil.isNotEmpty(search) && showLabel2) {
            search = "";
        }

        // The constructor fixes the SRP domain and page name and passes "N" together with the
        // model name, status code and search string.
        SrpProductClick.Builder itemClickClogBuilder = new SrpProductClick.Builder(SrpProductClick.Domain.SRP, SrpProductClick.PageName.SRP, displayItemVO.getModelName(), statusCode, search, "N");
        itemClickClogBuilder.putExtra("currentView", referrerStore.getTrackingReferrer());
        // position must be a decimal integer string, e.g. "12" gives 12; any other text makes
        // parseLong throw NumberFormatException, which is not caught here.
        itemClickClogBuilder.setSearchCount(Long.parseLong(position));
        itemClickClogBuilder.setIsCcidEligible(displayItemVO.isFlagSet());
        itemClickClogBuilder.setDisplayCcidBadge(displayItemVO.hasLeftBadge());
        itemClickClogBuilder.setSearchViewType(searchViewType);
        itemClickClogBuilder.setKeywordType(keywordType);

        itemClickClogBuilder.setIsStockQtyImpressed(displayItemVO.isFlag6());
        itemClickClogBuilder.setSnsDiscountRate(displayItemVO.getSequence());
        itemClickClogBuilder.setWowOnlyInstantDiscountRate(displayItemVO.getUpdatedAt());
        itemClickClogBuilder.setIslatestModelStamp(CollectionUtil.isNotEmpty(displayItemVO.buildBackgroundTexts()));
        itemClickClogBuilder.setIsNewArrival(displayItemVO.isSoldOut());
        itemClickClogBuilder.setEmphasizeText(displayItemVO.getTagLabel());
        itemClickClogBuilder.setPurposeTag(displayItemVO.getWordLabel());
        itemClickClogBuilder.setIsLoyaltyMember(isUserLoyaltyMember);
        itemClickClogBuilder.setHasAsHandymanBadge(displayItemVO.getTag() != null && StringUtil.isNotEmpty(displayItemVO.getTag().getText()));
        itemClickClogBuilder.setSalePrice(displayItemVO.parsePriceValue());
        itemClickClogBuilder.setHasFirstPurchaseBadge(displayItemVO.getFirstPurchaseDiscount());
        itemClickClogBuilder.setIsRetail(displayItemVO.isTypeMatch());
        itemClickClogBuilder.setAgingItemBadgeMessage(displayItemVO.getKeyName());
        // These boolean fields are stored as strings, so they read "true" or "false".
        itemClickClogBuilder.setHasRuleBasedTitle(String.valueOf(displayItemVO.isClickable()));
        itemClickClogBuilder.setIsRuleBasedTitleEligible(String.valueOf(displayItemVO.isFlagSet2()));
        // A rating of 0 is logged as an empty string, and any other value as its text, e.g. 4.5
        // becomes "4.5".
        itemClickClogBuilder.setRating(displayItemVO.getRating() != 0 ? String.valueOf(displayItemVO.getRating()) : "");
        itemClickClogBuilder.setIsPastPurchase(displayItemVO.isVisible());
        itemClickClogBuilder.setUnitname1(displayItemVO.getPromotion());
        itemClickClogBuilder.setHasColorChip(String.valueOf(displayItemVO.isEnabled()));


        // The key must be present for clickedItem to be set; a key mapped to null is logged as the
        // text "null" because of String.valueOf.
        if (props != null && props.containsKey("clickedItem")) {
            itemClickClogBuilder.setClickedItem(String.valueOf(props.get("clickedItem")));
        }

        itemClickClogBuilder.setIsPreOrder(displayItemVO.getActive());
        itemClickClogBuilder.setIsRocketInstall(displayItemVO.getFlag3());

        if(campaingId != null) {
            itemClickClogBuilder.putExtra("campaignId", campaingId);
        }

        // Lego entities take their ad log from the root logging, and other items from the display
        // data's logging.
        LoggingItemVO adzerkLog;
        if (item instanceof LegoProductEntity) {
            adzerkLog = ((LegoProductEntity) item).getRootLogging().getAdzerkLog();
        } else {
            adzerkLog = displayItemVO.getLogging().getAdzerkLog();
        }
        // Without an ad log the event id and raw beacon stay unset.
        if (adzerkLog != null) {
            itemClickClogBuilder.setEventId(adzerkLog.getEventId());
            itemClickClogBuilder.setRawBeacon(adzerkLog.getClickLogUri());
        }
        if(StringUtil.isNotEmpty(filterKey)) {
            itemClickClogBuilder.setFilterKey(filterKey);
        }
        // Only DEAL_AND_VITAMIN and MAP clicks get the deal and vitamin fields, including the
        // item-properties JSON.
        if (type == ClickItemType.DEAL_AND_VITAMIN || type == ClickItemType.MAP) {
            applyDealAndVitaminInfo(itemClickClogBuilder, item, displayItemVO, crashlyticsWrapper);
        }

        // MAP clicks do not record the item's rank; every other type records it as a long.
        if (type != ClickItemType.MAP) {
            itemClickClogBuilder.setRank((long)item.getRank());
        }

        // Lego entities hold the promotion timer in their state map under PROMOTION_TIMER, while
        // other items reach it through the unit data chain, checked for null at each step.
        PromotionTimerInfoVO promotionTimerInfo = null;
        if (item instanceof LegoProductEntity) {
            promotionTimerInfo = (PromotionTimerInfoVO) ((LegoProductEntity)item).getState(StateKey.PROMOTION_TIMER);
        } else if(item.getProductUnitData() != null && item.getProductUnitData().getData() != null && item.getProductUnitData().getData().getDisplayItemVO() != null) {
            promotionTimerInfo = item.getProductUnitData().getData().getDisplayItemVO().getPromotionTimerInfoVO();
        }

        // Without timer info, the benefit type and urgency type stay unset.
        if(promotionTimerInfo != null) {
            itemClickClogBuilder.setBenefitType(promotionTimerInfo.getBenefitType());
            itemClickClogBuilder.setLimitedTimeUrgencyType(promotionTimerInfo.getLimitedTimeUrgencyType());
        }

        // When option metadata exists, its attribute count and names are copied as extras.
        if(displayItemVO.getOtherOption() != null && displayItemVO.getOtherOption().getOptionMeta() != null) {
            OtherOptionMeta optionMeta = displayItemVO.getOtherOption().getOptionMeta();
            applyAttributeInfo(itemClickClogBuilder, optionMeta);
        }

        // The OT link fields are always set, defaulting to FALSE and null when there is no option
        // metadata.
        Boolean isOTLinkEligible = Boolean.FALSE;
        String otLinkLabelText = null;
        if (displayItemVO.getOtherOption() != null && displayItemVO.getOtherOption().getOptionMeta() != null) {
            OtherOptionMeta optionMeta = displayItemVO.getOtherOption().getOptionMeta();
            isOTLinkEligible = optionMeta.isOTLinkEligible();
            otLinkLabelText = optionMeta.getOtLinkLabelText();
        }
        itemClickClogBuilder.setIsOTLinkEligible(isOTLinkEligible);
        itemClickClogBuilder.setOtLinkLabelText(otLinkLabelText);


        // The WOW benefit list is copied only when both the benefit and its list are present.
        if (displayItemVO.getWowBenefit() != null && displayItemVO.getWowBenefit().getWowBenefitList() != null) {
            itemClickClogBuilder.setWowBenefitList(displayItemVO.getWowBenefit().getWowBenefitList());
        }

        // both conditions are always evaluated
        boolean isCartItem = (displayItemVO.getRichTexts() != null) | DisplayItemExtractUtil.getBoolean(displayItemVO.getMapField(), "ignoreAddingIfExist", false);
        // The cart flag is true when rich texts are present or when the map field's
        // "ignoreAddingIfExist" entry is true; a missing entry counts as false.
        itemClickClogBuilder.setIsCartItem(isCartItem);

        // The builder is returned unsent so that logProductClick can build it and send it.
        return itemClickClogBuilder;
    }
}
