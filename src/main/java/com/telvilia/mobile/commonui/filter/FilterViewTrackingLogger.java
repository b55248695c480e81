/*
 * Turns filter, sort, shortcut-bar, tooltip and view-type UI events into analytics events. Most
 * methods read page context from a nullable FilterPageInfo through small null-safe accessors, fill
 * a schema builder and send the result through FluentLogger. Others hand the values to
 * ViewInteractorGlue or ComponentLogFacade, or fill in and send EventModel objects that arrive
 * inside the shortcut data's logging objects. The page domain, called the impression type, comes
 * from FilterPageInfo when it has one, and otherwise from the marker interface that the hosting
 * Activity implements. The only mutable field is drawerOpenReferrer, so
 * updateDrawerOpenEventReferrer must run before logDrawerOpen for the drawer impression to carry a
 * referrer.
 */
package com.telvilia.mobile.commonui.filter;

import android.app.Activity;
import android.content.Context;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.domainmodel.search.FilterPageInfo;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.FilterTooltipVO;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.schema.FilterImpressionLog;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.activity.marker.BrandShopProductListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.CategoryProductListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.CoupangListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.ImageSearchActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.SellerStoreActivityMarker;
import com.telvilia.mobile.commonui.filter.schema.FilterShortcutImpression;
import com.telvilia.mobile.commonui.filter.schema.FilterShortcutItemClick;
import com.telvilia.mobile.commonui.filter.schema.ListDrawerFilterImpression;
import com.telvilia.mobile.commonui.filter.schema.ListExposedFilterClick;
import com.telvilia.mobile.commonui.filter.schema.ListRocketServiceOnlyFilterClick;
import com.telvilia.mobile.commonui.filter.schema.ListViewTypeFullClick;
import com.telvilia.mobile.commonui.filter.schema.ListViewTypeGridClick;
import com.telvilia.mobile.commonui.filter.schema.ListViewTypeGridImpression;
import com.telvilia.mobile.commonui.filter.schema.ListViewTypeListClick;
import com.telvilia.mobile.commonui.filter.schema.ListViewTypeListImpression;
import com.telvilia.mobile.commonui.filter.schema.ResultFilterBottomSheetImpression;
import com.telvilia.mobile.commonui.filter.schema.ResultFilterBottomSheetItemClick;
import com.telvilia.mobile.commonui.filter.schema.ResultFilterBottomSheetOpenClick;
import com.telvilia.mobile.commonui.filter.schema.SrpTooltipImpression;
import com.telvilia.mobile.commonui.filter.schema.SrpWowExclusiveDiscountToggleClick;
import com.telvilia.mobile.commonui.filter.schema.SrpWowExclusiveDiscountToggleImpression;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The constructor stores its three collaborators as given. Every page-type decision goes through
 * ActivityUtil.findActivity(context), followed by instanceof checks against the activity marker
 * interfaces. The logger therefore reports the screen its context belongs to, not any state held
 * here.
 */
public class FilterViewTrackingLogger implements FilterTrackingLogger {

    /**
     * Receives the events that this class does not build itself: custom-filter click and
     * impression, drawer item click, group expand, and the ListExposedFilterClick builders for the
     * filter and sort buttons.
     */
    private final ViewInteractorGlue viewInteractorGlue;
    /**
     * Used both for string resources and for the Activity lookup. isSrpImpressionType checks it
     * for null before it reads resources.
     */
    private final Context context;
    /**
     * Supplies the "currentView" extra only for logLegacySubServiceShortcutFilterClick.
     * logViewTypeChange fetches its own ReferrerStore from ModuleManager instead.
     */
    private final ReferrerStore referrerStore;

    public FilterViewTrackingLogger(Context context, ReferrerStore referrerStore, ViewInteractorGlue viewInteractorGlue) {
        this.context = context;
        this.referrerStore = referrerStore;
        this.viewInteractorGlue = viewInteractorGlue;
    }

    // =================================================================================================================
    // Private helpers
    private void collectFilters(FilterGroup filterGroup, List<Filter> filters, Set<String> groupIds) {
        // Appends every filter of the group to filters, null entries included, and adds each
        // non-empty group id to groupIds. A null group, or one with no filters, adds nothing.
        // Because groupIds is a set, two filters that share group "g1" contribute "g1" once.
        // Callers reuse the same list and set across groups so that the results build up.
        if (filterGroup == null || filterGroup.getFilters().isEmpty()) {
            return;
        }
        final List<Filter> filterList = filterGroup.getFilters();
        for (Filter filter : filterList) {
            if (filter != null && StringUtil.isNotEmpty(filter.getGroupId())) {
                groupIds.add(filter.getGroupId());
            }
        }
        filters.addAll(filterList);
    }

    /**
     * Each getPage* accessor below reads one field of a nullable FilterPageInfo and returns null
     * when the page info is absent, so callers can pass a missing page straight into builder
     * setters. This one yields the brand id as a boxed Long.
     */
    private Long getPageId(final FilterPageInfo pageInfo) {
        if (pageInfo != null) {
            return pageInfo.getBrandId();
        }
        return null;
    }

    /**
     * Returns the page's brand name. Callers send it as the brand name, and the drawer impression
     * also sends it as the event referrer.
     */
    private String getPageQuery(final FilterPageInfo pageInfo) {
        if (pageInfo != null) {
            return pageInfo.getBrandName();
        }
        return null;
    }

    /**
     * Returns the campaign id. Most click and impression schemas here send it as their campaign id
     * field, and the drawer impression sends it as the service name.
     */
    private String getPageCategory(final FilterPageInfo pageInfo) {
        if (pageInfo != null) {
            return pageInfo.getCampaignId();
        }
        return null;
    }

    /**
     * Category id with no fallback. It is the same as getPageValueOrDefault(pageInfo, null).
     */
    private String getPageValue(final FilterPageInfo pageInfo) {
        return getPageValueOrDefault(pageInfo, null);
    }

    /**
     * The fallback applies both when pageInfo is null and when its category id is null. For
     * example, a page with categoryId null and defaultValue "" yields "", while a page with
     * categoryId "123" yields "123" whatever the default is. An empty category id is returned as
     * is, not replaced.
     */
    private String getPageValueOrDefault(final FilterPageInfo pageInfo, String defaultValue) {
        String pageValue = null;
        if (pageInfo != null) {
            pageValue = pageInfo.getCategoryId();
        }
        if (pageValue == null) {
            return defaultValue;
        }
        return pageValue;
    }

    /**
     * Returns the page's category type, sent as the category type field of shortcut clicks and
     * impressions and passed to the drawer item click.
     */
    private String getPageSortKey(final FilterPageInfo pageInfo) {
        if (pageInfo != null) {
            return pageInfo.getCategoryType();
        }
        return null;
    }

    /**
     * Maps the hosting Activity to an impression-type string resource. The checks run in order and
     * the first match wins, so an Activity that implements two markers is reported as the earlier
     * one. An Activity with none of these markers, MainActivityMarker included, gives the literal
     * "UNKNOWN".
     */
    private String getImpressionType(Context context) {
        String impressionType = "UNKNOWN";
        // The parameter is reassigned to the Activity found, which shadows the field inside this
        // method. The instanceof checks need the Activity itself, not a wrapper context.
        context = ActivityUtil.findActivity(context);
        if (context instanceof SearchRenewActivityMarker) {
            impressionType = context.getResources().getString(R.string.impression_type_srp);
        } else  if (context instanceof CoupangListActivityMarker || context instanceof CategoryProductListActivityMarker) {
            impressionType = context.getResources().getString(R.string.impression_type_plp);
        } else if (context instanceof BrandShopProductListActivityMarker) {
            impressionType = context.getResources().getString(R.string.impression_type_brand_shop);
        } else if (context instanceof SellerStoreActivityMarker) {
            impressionType = context.getResources().getString(R.string.impression_type_seller_store);
        } else if (context instanceof ImageSearchActivityMarker) {
            impressionType = context.getResources().getString(R.string.impression_visual_search_page);
        }
        return impressionType;
    }

    /**
     * Returns the search query. It is sent as "query" or "q" in most schemas and is the first
     * argument to the ViewInteractorGlue calls.
     */
    private String getPageFilterKey(final FilterPageInfo pageInfo) {
        if (pageInfo != null) {
            return pageInfo.getQuery();
        }
        return null;
    }

    /**
     * An impression type set on the page info takes precedence. Only a null one, or a null page,
     * falls back to the Activity lookup, so an empty string from the page is kept as is.
     */
    private String getImpressionTypeOrDefault(Context context, FilterPageInfo pageInfo) {
        String impressionType = null;
        if (pageInfo != null) {
            impressionType = pageInfo.getImpressionType();
        }
        if (impressionType == null) {
            impressionType = getImpressionType(context);
        }
        return impressionType;
    }

    /**
     * Returns the query category, which is used only by the view-type list and grid click logs.
     */
    private String getPageTypeKey(final FilterPageInfo pageInfo) {
        if (pageInfo != null) {
            return pageInfo.getQueryCategory();
        }
        return null;
    }

    /**
     * Returns the search id, the field sent by almost every event in this class.
     */
    private String getPageSubKey(final FilterPageInfo pageInfo) {
        if (pageInfo != null) {
            return pageInfo.getSearchId();
        }
        return null;
    }

    /**
     * Returns the section name, which goes to the drawer impression and the drawer item click.
     */
    private String getPageRelated(final FilterPageInfo pageInfo) {
        if (pageInfo != null) {
            return pageInfo.getSectionName();
        }
        return null;
    }

    /**
     * FilterUtils finds the SERVICE-type group in the given list, and then its selected filters
     * are joined by value. For example, selected values "a" and "b" give "a,b", and no selection
     * gives "". The separator is added before every item except the first, so there is no trailing
     * comma.
     */
    private String joinServiceFilterValues(final List<Filter> filters) {
        final FilterGroup filterGroup = FilterUtils.findGroupByType(filters, FilterValueType.SERVICE);
        final List<Filter> selectedFilters = FilterUtils.getSelectedFilters(filterGroup, false);
        final StringBuilder builder = new StringBuilder();

        for (Filter filter : selectedFilters) {
            if (builder.length() != 0) {
                builder.append(",");
            }
            builder.append(filter.getValue());
        }
        return builder.toString();
    }

    /**
     * Returns the source type, sent by the filter-button click and the view-type list and grid
     * clicks.
     */
    private String getPageTrackingSource(final FilterPageInfo pageInfo) {
        if (pageInfo != null) {
            return pageInfo.getSourceType();
        }
        return null;
    }

    /**
     * Joins the titles of every filter in the group, selected or not. Peeking with hasNext() puts
     * a comma only between items, so titles A, B and C give "A,B,C". A null title is appended as
     * the text "null", following StringBuilder's rules.
     */
    private static String joinFilterTitles(final FilterGroup filterGroup) {
        final StringBuilder builder = new StringBuilder();
        final Iterator<Filter> iterator = filterGroup.getFilters().iterator();

        while (iterator.hasNext()) {
            builder.append(iterator.next().getTitle());

            if (iterator.hasNext()) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * This flag and the two below return a boxed Boolean, so an absent page gives null rather than
     * false. Builders receive that null as is.
     */
    private Boolean getFirstBooleanFlag(final FilterPageInfo pageInfo) {
        if (pageInfo != null) {
            return pageInfo.isFarfetch();
        }
        return null;
    }

    /**
     * The second page flag. Shortcut clicks, shortcut-bar impressions and every view-type event
     * send it.
     */
    private Boolean getSecondBooleanFlag(final FilterPageInfo pageInfo) {
        if (pageInfo != null) {
            return pageInfo.isRlux();
        }
        return null;
    }

    /**
     * True only when the Activity is a MainActivityMarker or a CategoryProductListActivityMarker
     * and at least one flag is Boolean.TRUE. A null flag counts as false. Because the flags are
     * joined with OR, their order does not matter. For example, flags (null, true) on a category
     * list page give true, and the same flags on a search page give false.
     */
    private boolean isTrueOnListPage(Boolean pageInfoFlag1, Boolean pageInfoFlag2) {
        final Activity activity = ActivityUtil.findActivity(context);
        return (activity instanceof MainActivityMarker || activity instanceof CategoryProductListActivityMarker)
                && (Boolean.TRUE.equals(pageInfoFlag1) || Boolean.TRUE.equals(pageInfoFlag2));
    }

    /**
     * The third page flag, sent only by the shortcut-bar impressions.
     */
    private Boolean getThirdBooleanFlag(final FilterPageInfo pageInfo) {
        if (pageInfo != null) {
            return pageInfo.isRluxInTop20();
        }
        return null;
    }

    /**
     * Compares the value with the SRP impression-type string resource. It returns false when
     * context or its resources are null, and also for a null impressionType, since equals(null) is
     * false.
     */
    private boolean isSrpImpressionType(final String impressionType) {
        if (context != null && context.getResources() != null) {
            return context.getResources().getString(R.string.impression_type_srp).equals(impressionType);
        }
        return false;
    }

    /**
     * Joins the values of all non-null filters, selected or not. The first flag puts commas only
     * between written items, so [a, null, b] gives "a,b". An empty list, or one holding only
     * nulls, gives "".
     */
    private String joinFilterValues(final List<Filter> filters) {
        final StringBuilder builder = new StringBuilder();
        boolean first = true;

        for (Filter filter: filters) {
            if (filter == null) {
                continue;
            }
            if (first) {
                first = false;
            } else {
                builder.append(",");
            }
            builder.append(filter.getValue());
        }

        return builder.toString();
    }

    /**
     * Joins the values of the selected non-null filters. For example, with a selected, b
     * unselected and c selected, the result is "a,c".
     */
    private String joinSelectedFilterValues(final List<Filter> filters) {
        final StringBuilder builder = new StringBuilder();
        boolean first = true;

        for (Filter filter: filters) {
            if (filter != null && filter.isSelected()) {
                if (first) {
                    first = false;
                } else {
                    builder.append(",");
                }
                builder.append(filter.getValue());
            }
        }
        return builder.toString();
    }

    /**
     * Builds the same selection as joinSelectedFilterValues, but writes titles instead of values.
     */
    private String joinSelectedFilterTitles(final List<Filter> filters) {
        final StringBuilder builder = new StringBuilder();
        boolean first = true;

        for (Filter filter: filters) {
            if (filter != null && filter.isSelected()) {
                if (first) {
                    first = false;
                } else {
                    builder.append(",");
                }
                builder.append(filter.getTitle());
            }
        }
        return builder.toString();
    }

    /**
     * Joins the titles of all non-null filters, ignoring selection. It pairs with
     * joinFilterValues, so both describe the same filters in the same order.
     */
    private String joinAllFilterTitles(final List<Filter> filters) {
        final StringBuilder builder = new StringBuilder();
        boolean first = true;

        for (Filter filter: filters) {
            if (filter == null) {
                continue;
            }
            if (first) {
                first = false;
            } else {
                builder.append(",");
            }
            builder.append(filter.getTitle());
        }
        return builder.toString();
    }

    /**
     * 단축 버튼 바의 impression 로그를 전송합니다.
     *
     * @param pageInfo : page info
     * @param filterShortcutBar : 단축 버튼의 정보를 담고 있는 객체
     * @param selectedFilters : 필터 리스트
     * @param filterGroups : 해당 단축 버튼이 포함하고 있는 필터 그룹
     * @param tcType : 단축 버튼 바 이름 (null 이면 단축 버튼 바의 타입을 사용)
     * @param categoryId : page info 에 카테고리 값이 없을 때 사용할 값
     * @param srpType : search type 지정 파라미터
     */
    private void sendShortcutBarImpression(final FilterPageInfo pageInfo,
                                           final FilterShortcutBar filterShortcutBar,
                                           final List<Filter> selectedFilters,
                                           final List<FilterGroup> filterGroups,
                                           final String tcType,
                                           final String categoryId,
                                           final String srpType) {
        // The group ids come from the selected filters themselves, not from filterGroups. HashSet
        // iteration order is unspecified, so the order of the ids in the output string can vary
        // between runs.
        final Set<String> groupIdSet = new HashSet<>();
        for (Filter filter : selectedFilters) {
            if (filter != null && StringUtil.isNotEmpty(filter.getGroupId())) {
                groupIdSet.add(filter.getGroupId());
            }
        }
        // The trailing comma is removed only inside the non-empty guard. On an empty builder,
        // deleteCharAt(-1) would throw StringIndexOutOfBoundsException. For example, ids g1 and g2
        // give "g1,g2," and then "g1,g2".
        final StringBuilder groupIdJoinRawString = new StringBuilder();
        if (CollectionUtil.isNotEmpty(groupIdSet)) {
            for (String groupId : groupIdSet) {
                groupIdJoinRawString.append(groupId);
                groupIdJoinRawString.append(",");
            }
            groupIdJoinRawString.deleteCharAt(groupIdJoinRawString.length() - 1);
        }

        // A null filterGroups sends an empty group-title field. Otherwise the distinct non-empty
        // titles are joined. Null groups and blank titles are skipped, and duplicates collapse
        // through the set.
        final String groupNameValues;
        if (filterGroups != null) {
            Set<String> groupTitleSet = new HashSet<>();
            for (FilterGroup filterGroup : filterGroups) {
                if (filterGroup != null) {
                    if (StringUtil.isNotEmpty(filterGroup.getTitle())) {
                        groupTitleSet.add(filterGroup.getTitle());
                    }
                }
            }
            groupNameValues = StringUtil.join(groupTitleSet, ",");
        } else {
            groupNameValues = "";
        }

        // This is the only place filterShortcutBar is read. When tcType is non-null, the bar
        // object is never touched.
        String shortcutBarName = tcType == null ? filterShortcutBar.getTypeOrEmptyString() : tcType;

        // The category id uses the page's value and falls back to the categoryId argument only
        // when that value is null. This builder sets all three page flags and the srpType, while
        // the list-based logShortcutBarImpression sets only the third flag. The selected and
        // all-filter fields are computed over the same selectedFilters list.
        final FilterShortcutImpression.Builder builder =
            new FilterShortcutImpression.Builder(shortcutBarName,
                                                 joinFilterValues(selectedFilters),
                                                 getImpressionTypeOrDefault(context, pageInfo))
                .setFilterGroupValue(groupIdJoinRawString.toString())
                .setFilterGroupTitle(groupNameValues)
                .setFilterTitles(joinAllFilterTitles(selectedFilters))
                .setQuery(getPageFilterKey(pageInfo))
                .setBrandName(getPageQuery(pageInfo))
                .setSearchId(getPageSubKey(pageInfo))
                .setCategoryId(getPageValueOrDefault(pageInfo, categoryId))
                .setCampaignId(getPageCategory(pageInfo))
                .setCategoryType(getPageSortKey(pageInfo))
                .setSelectedFilters(joinSelectedFilterTitles(selectedFilters))
                .setSelectedFilterValues(joinSelectedFilterValues(selectedFilters))
                .setRluxInTop20(getThirdBooleanFlag(pageInfo))
                .setRlux(getSecondBooleanFlag(pageInfo))
                .setFarfetch(getFirstBooleanFlag(pageInfo))
                .setSrpType(srpType);

        // Each call sends exactly one event. There is no deduplication here, so repeated calls
        // produce repeated impressions.
        FluentLogger.createEventBuilder().setEvent(builder.build()).send();
    }

    /**
     * Returns the unbuilt builder, so a caller can add fields before build(). logDrawerOpen builds
     * it unchanged. The domain type comes only from the Activity lookup and ignores the page's own
     * impression type. The referrer value is whatever updateDrawerOpenEventReferrer stored last,
     * or null if it was never called.
     */
    protected ListDrawerFilterImpression.Builder createDrawerFilterImpressionBuilder(final FilterPageInfo pageInfo, final List<Filter> selectedFilters) {
        String domainType = getImpressionType(context);
        String query = getPageFilterKey(pageInfo);
        String searchId = getPageSubKey(pageInfo);
        String selected = FilterUtils.getServiceValuesJoined(selectedFilters);
        String eventReferrer = getPageQuery(pageInfo);
        String serviceName = getPageCategory(pageInfo);
        String sectionName = getPageRelated(pageInfo);
        String joinedServiceFilterValues = joinServiceFilterValues(selectedFilters);
        ListDrawerFilterImpression.Builder builder =
            ListDrawerFilterImpression.newBuilder()
                                      .setEventReferrerValue(drawerOpenReferrer)
                                      .setSelectedValue(joinedServiceFilterValues)
                                      .setDomainType(domainType)
                                      .setQuery(query)
                                      .setSearchId(searchId)
                                      .setService(selected)
                                      .setEventReferrer(eventReferrer)
                                      .setServiceName(serviceName)
                                      .setSectionName(sectionName);

        return builder;
    }

    // ################################################################################################################
    // Implementation of FilterTray
    // ================================================================================================================
    @Override
    public void logBottomSheetImpression(final FilterGroup filterGroup, final FilterPageInfo pageInfo) {
        // filterGroup is dereferenced here and in joinFilterTitles, so it must be non-null, while
        // pageInfo may be null. The value list contains every filter title in the group, not just
        // the selected ones.
        final String campaignId  = getPageCategory(pageInfo);
        final String filterType = filterGroup.getValue();
        final String filterValues = joinFilterTitles(filterGroup);
        final ResultFilterBottomSheetImpression log = new ResultFilterBottomSheetImpression.Builder().setCampaignId(campaignId)
                                                                                                     .setFilterType(filterType)
                                                                                                     .setFilterValueList(filterValues)
                                                                                                     .build();
        // When the A/B flag is off, the raw schema is sent. When it is on, the schema is wrapped
        // in an EventModel, and on SRP pages its mandatory map gets "pageName" and "domain" set to
        // "srp" before sending. On other pages the wrapped model is sent without those keys.
        if (!CommonABTestMap.isFixConsolidatedFilterV4TC()) {
            FluentLogger.createEventBuilder().setEvent(log).send();
        } else {
            EventModel eventModel = new EventModel(log);
            String impressionType = getImpressionTypeOrDefault(context, pageInfo);
            if (isSrpImpressionType(impressionType)) {
                eventModel.getMandatory().put("pageName", "srp");
                eventModel.getMandatory().put("domain", "srp");
            }
            FluentLogger.createEventBuilder().setEvent(eventModel).send();
        }
    }

    /**
     * Has no A/B branch and always sends the raw schema. The filter's value type becomes the
     * filter type, and its title becomes the selected value. filter must be non-null.
     */
    @Override
    public void logBottomSheetItemClick(final Filter filter, final FilterPageInfo pageInfo) {
        final String campaignId  = getPageCategory(pageInfo);
        final String filterValue = filter.getTitle();
        final String filterType = filter.getValueType();
        final ResultFilterBottomSheetItemClick log = new ResultFilterBottomSheetItemClick.Builder().setCampaignId(campaignId)
                                                                                                   .setFilterType(filterType)
                                                                                                   .setSelectedFilterValue(filterValue)
                                                                                                   .build();

        FluentLogger.createEventBuilder().setEvent(log).send();
    }

    @Override
    public void logBottomSheetOpenClick(final Filter filter, final FilterPageInfo pageInfo) {
        final String campaignId  = getPageCategory(pageInfo);
        final String currentFilterValue = filter.getTitle();
        final String filterType = filter.getValueType();

        // Unlike the campaign-id accessor, getSourceType() and getBrandId() are called on pageInfo
        // directly, so this method needs a non-null pageInfo.
        final ResultFilterBottomSheetOpenClick log = new ResultFilterBottomSheetOpenClick.Builder()
                                                                .setCampaignId(campaignId)
                                                                .setFilterType(filterType)
                                                                .setCurrentFilterValue(currentFilterValue)
                                                                .setSourceType(pageInfo.getSourceType())
                                                                .setBrandId(pageInfo.getBrandId())
                                                                .build();

        // Uses the same A/B split as logBottomSheetImpression. With the flag on, SRP pages get
        // "pageName" and "domain" set to "srp" on the wrapped event.
        if (!CommonABTestMap.isFixConsolidatedFilterV4TC()) {
            FluentLogger.createEventBuilder().setEvent(log).send();
        } else {
            EventModel eventModel = new EventModel(log);
            String impressionType = getImpressionTypeOrDefault(context, pageInfo);
            if (isSrpImpressionType(impressionType)) {
                eventModel.getMandatory().put("pageName", "srp");
                eventModel.getMandatory().put("domain", "srp");
            }
            FluentLogger.createEventBuilder().setEvent(eventModel).send();
        }
    }

    @Override
    public void logByPassImpression(LoggingVO loggingVO) {
        // Forwards the logging object unchanged to the shared exposure-log path.
        ComponentLogFacade.sendExposureLogs(loggingVO);
    }

    @Override
    public void logClickForToggleShortBar(FilterPageInfo pageInfo, String value) {
        // The value argument is sent verbatim as the toggle action, with the page's query and
        // search id.
        final String q = getPageFilterKey(pageInfo);
        final String searchId = getPageSubKey(pageInfo);
        SrpWowExclusiveDiscountToggleClick srpWowExclusiveDiscountToggleClick = new SrpWowExclusiveDiscountToggleClick.Builder()
            .setQ(q)
            .setSearchId(searchId)
            .setAction(value)
            .build();

        FluentLogger.createEventBuilder().setEvent(srpWowExclusiveDiscountToggleClick).send();
    }

    @Override
    public void logCustomFilterClick(final FilterPageInfo pageInfo, final String filterValueLegacy, final List<Filter> selectedFilters) {
        // Only the Activity-derived impression type is used here. A type set on FilterPageInfo is
        // not consulted, unlike the drawer and shortcut methods.
        final String impressionType = getImpressionType(context);
        viewInteractorGlue.logCustomFilterNewClicked(impressionType, getPageFilterKey(pageInfo), getPageSubKey(pageInfo), selectedFilters);
    }

    @Override
    public void logCustomFilterImpression(final FilterPageInfo pageInfo, final String filterValueLegacy, final List<Filter> selectedFilters) {
        // Uses the same inputs as logCustomFilterClick but goes to the glue's impressed variant.
        final String impressionType = getImpressionType(context);
        viewInteractorGlue.logCustomFilterNewImpressed(impressionType, getPageFilterKey(pageInfo), getPageSubKey(pageInfo), selectedFilters);
    }

    @Override
    public void logDrawerFilterItemClick(final FilterPageInfo pageInfo, final FilterGroup filterGroup, final Filter filter) {
        // The argument order matters to the glue: query, search id, impression type, group,
        // filter, brand name, category type, campaign id, section name. The impression type
        // prefers the page's own value here.
        viewInteractorGlue.logDrawerFilterItemNewClicked(getPageFilterKey(pageInfo), getPageSubKey(pageInfo), getImpressionTypeOrDefault(context, pageInfo),
                                                         filterGroup, filter, getPageQuery(pageInfo), getPageSortKey(pageInfo), getPageCategory(pageInfo), getPageRelated(pageInfo));
    }

    @Override
    public void logDrawerOpen(final FilterPageInfo pageInfo, final List<Filter> selectedFilters) {
        // The referrer inside this event comes from drawerOpenReferrer, so any update must happen
        // before this call.
        ListDrawerFilterImpression drawerFilterImpression = createDrawerFilterImpressionBuilder(pageInfo, selectedFilters).build();
        FluentLogger.createEventBuilder().setEvent(drawerFilterImpression).send();
    }

    @Override
    public void logExpandFilterGroup(final FilterPageInfo pageInfo, final FilterGroup filterGroup) {
        // Passes the raw context rather than a resolved impression type, along with query, search
        // id, the group and the brand name.
        viewInteractorGlue.logFilterGroupNewExpand(context, getPageFilterKey(pageInfo), getPageSubKey(pageInfo), filterGroup, getPageQuery(pageInfo));
    }

    // ================================================================================================================
    // Filter button click (filter tray) for PLP and SRP
    @Override
    public void logFilterButtonClick(FilterPageInfo pageInfo) {
        // Marks the click as FilterType.ALL. getImpressionTypeOrDefault is evaluated twice, once
        // for the builder and once for the glue call, and both give the same value. The builder is
        // handed over unbuilt.
        final ListExposedFilterClick.Builder arg = new ListExposedFilterClick.Builder(getImpressionTypeOrDefault(context, pageInfo),
                                                                                      ListExposedFilterClick.FilterType.ALL)
            .setBrandName(getPageQuery(pageInfo))
            .setSearchId(getPageSubKey(pageInfo))
            .setCategoryId(getPageValue(pageInfo))
            .setCampaignId(getPageCategory(pageInfo))
            .setBrandId(getPageId(pageInfo))
            .setSourceType(getPageTrackingSource(pageInfo));

        viewInteractorGlue.logFilterExposed(getPageFilterKey(pageInfo), FilterValueType.ALL.getValueType(),
                                            getImpressionTypeOrDefault(context, pageInfo), arg);
    }

    // ================================================================================================================
    // Implementation of SelectedFilterOptionBar (filter option bar)

    @Override
    public void logSelectedFilterOptionBarImpression(final FilterShortcutBar filterShortcutBar) {

    }

    @Override
    public void logSelectedFilterOptionBarRemoveFilterClick(final FilterShortcut filterShortcut) {

    }

    @Override
    public void logSelectedFilterOptionBarRefreshClick(final String shortcutBarName, final List<Filter> selectedFilters, final List<FilterGroup> filterGroups) {

    }

    // ================================================================================================================
    // Implementation of HorizontalFilterBar (shortcut bar)

    @Override
    public void logHorizontalFilterBarImpression(final FilterShortcutBar filterShortcutBar,
                                                 final String visibleFilterGroups,
                                                 final String visibleFilters,
                                                 final String visibleFilterIds,
                                                 final String shortcutBarName,
                                                 final int scrollPos) {
        // Sends at most once per logging object. It requires logging data, an unsent flag, bypass
        // data and an exposure schema, and sets logSent to true after sending, so later calls with
        // the same bar do nothing. The four visibility values are written into the schema's
        // mandatory map in place, and that map belongs to the bar's logging data.
        if (filterShortcutBar.getLogging() != null
            && !filterShortcutBar.getLogging().isLogSent()
            && filterShortcutBar.getLogging().getLoggingBypass() != null
            && filterShortcutBar.getLogging().getLoggingBypass().getExposureSchema() != null) {

            EventModel eventModel = filterShortcutBar.getLogging().getLoggingBypass().getExposureSchema();
            Map<String, Object> eventValue = eventModel.getMandatory();
            // scrollPos is autoboxed to Integer when it is put into the Object-valued map.
            eventValue.put("scrollPos", scrollPos);
            eventValue.put("visibleFilterGroups", visibleFilterGroups);
            eventValue.put("visibleFilters", visibleFilters);
            eventValue.put("visibleFilterIds", visibleFilterIds);
            FluentLogger.createEventBuilder().setEvent(eventModel).send();
            filterShortcutBar.getLogging().setLogSent(true);
        }
    }

    @Override
    public void logHorizontalFilterBarResetButtonClick(String shortcutBarName) {
    }

    @Override
    public void logHorizontalFilterBottomSheetResetButtonClick(String shortcutBarName) {
    }

    @Override
    public void logHorizontalFilterBottomSheetApplyButtonClick(String shortcutBarName) {
    }

    /**
     * 바텀시트의 필터 클릭 로그를 전송한다
     * @param filterShortcut
     * @param selectedFilters
     * @param isSelecting
     */
    @Override
    public void logHorizontalFilterBottomSheetClick(final FilterShortcut filterShortcut, final String selectedFilters, final boolean isSelecting) {
        // Needs the logging object, its bypass data and a click-schema list, and uses only the
        // first schema. An empty list, or a null first entry, sends nothing. There is no sent
        // flag, so every click sends, and each time it overwrites "selectedFilters" and
        // "isSelecting" in the same shared map.
        if (filterShortcut.getLoggingVO() != null && filterShortcut.getLoggingVO().getLoggingBypass() != null &&
                filterShortcut.getLoggingVO().getLoggingBypass().getClickSchemas() != null) {

            List<EventModel> clickEventModelList = filterShortcut.getLoggingVO().getLoggingBypass().getClickSchemas();

            if (!clickEventModelList.isEmpty()) {
                EventModel eventModel = clickEventModelList.get(0);
                if (eventModel != null) {
                    Map<String, Object> eventValue = eventModel.getMandatory();
                    eventValue.put("selectedFilters", selectedFilters);
                    eventValue.put("isSelecting", isSelecting);
                    FluentLogger.createEventBuilder().setEvent(eventModel).send();
                }
            }
        }
    }

    @Override
    public void logHorizontalFilterGroupClick(FilterShortcut filterShortcut) {
        // Forwards the shortcut's logging object to the shared click-log path, including when it
        // is null.
        ComponentLogFacade.sendClickLogs(filterShortcut.getLoggingVO());
    }

    @Override
    public void logHorizontalFilterGroupBottomSheetImpression(final FilterShortcut subFilterShortcut, final String selectedFilters, final String sortRank) {
        // The selectedFilters argument is stored under "visibleFilterGroups" and sortRank under
        // "visibleFilters". A null argument is stored as "". There is no sent flag, so each call
        // sends the exposure schema again with the same map updated.
        if (subFilterShortcut.getLoggingVO() != null && subFilterShortcut.getLoggingVO().getLoggingBypass() != null && subFilterShortcut.getLoggingVO().getLoggingBypass().getExposureSchema() != null) {
            EventModel eventModel = subFilterShortcut.getLoggingVO().getLoggingBypass().getExposureSchema();
            Map<String, Object> eventValue = eventModel.getMandatory();
            eventValue.put("visibleFilterGroups", selectedFilters == null ? "" : selectedFilters);
            eventValue.put("visibleFilters", sortRank == null ? "" : sortRank);
            FluentLogger.createEventBuilder().setEvent(eventModel).send();
        }
    }

    // ================================================================================================================
    // Implementation of ShortcutBar

    @Override
    public void logShortcutFilterClick(FilterShortcut filterShortcut, String shortcutBarName, Boolean isSelected) {
    }

    /**
     * 단축 버튼 클릭 수행시에 적용되는 로깅
     * @param pageInfo : page 정보
     * @param filterShortcutBar : 단축버튼 객체
     * @param clickedFilter : 선택한 버튼
     * @param filterGroup : 단축 버튼이 포함하고 있는 필터 그룹
     */
    @Override
    public void logShortcutFilterClick(final FilterPageInfo pageInfo, final FilterShortcutBar filterShortcutBar, final FilterGroup filterGroup, final Filter clickedFilter) {
        // Passing a null tcType makes the five-argument overload use the bar's own type as the bar
        // name.
        this.logShortcutFilterClick(pageInfo, filterShortcutBar, filterGroup, clickedFilter, null);
    }

    @Override
    public void logShortcutFilterClick(FilterPageInfo pageInfo, FilterShortcutBar filterShortcutBar, FilterGroup filterGroup, Filter clickedFilter, String tcType) {
        FilterShortcutItemClick.Builder builder;

        // A non-null tcType, even "", replaces the bar's type. clickedFilter and filterGroup are
        // dereferenced and must be non-null. A null filter value or group value becomes "" before
        // it reaches the builder, and the selected state is read at the time of the call.
        String shortcutBarName = tcType == null ? filterShortcutBar.getTypeOrEmptyString() : tcType;
        builder = new FilterShortcutItemClick.Builder(shortcutBarName,
                                                      clickedFilter.getValue() != null ? clickedFilter.getValue() : "",
                                                      getImpressionTypeOrDefault(context, pageInfo),
                                                      filterGroup.getValue() != null ? filterGroup.getValue() : "",
                                                      clickedFilter.isSelected());

        // Sets the first two page flags but not the third, and no selected-filter lists. The
        // legacy logShortcutClickForFilterList adds those lists but no flags.
        final FilterShortcutItemClick log = builder.setFilterGroupTitle(filterGroup.getTitle())
                                                   .setFilterTitle(clickedFilter.getTitle())
                                                   .setQuery(getPageFilterKey(pageInfo))
                                                   .setBrandName(getPageQuery(pageInfo))
                                                   .setSearchId(getPageSubKey(pageInfo))
                                                   .setCategoryId(getPageValue(pageInfo))
                                                   .setCampaignId(getPageCategory(pageInfo))
                                                   .setCategoryType(getPageSortKey(pageInfo))
                                                   .setAutoSelected(clickedFilter.isAutoSelected())
                                                   .setRlux(getSecondBooleanFlag(pageInfo))
                                                   .setFarfetch(getFirstBooleanFlag(pageInfo))
                                                   .build();

        FluentLogger.createEventBuilder().setEvent(log).send();
    }

    @Override
    public void logShortcutFilterImpression(FilterShortcutBar.Type type, FilterShortcutBar.ViewType viewType, String shortcutBarName) {
        // The view type is sent only when the A/B switch is on and viewType is non-null; otherwise
        // it is "". type is dereferenced and must be non-null. The impression type comes only from
        // the Activity lookup.
        final FilterImpressionLog log = new FilterImpressionLog.Builder(shortcutBarName, getImpressionType(context), "filter_impression_logging")
            .setShortcutBarType(type.getValue())
            .setViewType(CommonABTest.isShortcutBarViewTypeEnabled() && viewType != null ? viewType.getValue() : "")
            .build();

        FluentLogger.createEventBuilder().setEvent(log).send();
    }

    /**
     * 필터 그룹 리스트를 기준으로 단축 버튼 impression 로깅을 발송한다.
     * @param pageInfo : page 정보
     * @param filterGroups : 단축 버튼이 포함하고 있는 필터 그룹 리스트
     * @param tcType : 단축 버튼 바 이름
     */
    @Override
    public void logShortcutBarImpression(final FilterPageInfo pageInfo, final List<FilterGroup> filterGroups, final String tcType) {
        // Flattens every group's filters into one list, so the value, title and selected fields
        // cover all filters, with selection decided by each filter's isSelected(). filterGroups
        // itself must be non-null, while null entries are skipped. tcType is used directly as the
        // bar name, with no fallback.
        final ArrayList<Filter> filters = new ArrayList<>();


        final Set<String> groupIdSet = new HashSet<>();
        for (FilterGroup filterGroup : filterGroups) {
            collectFilters(filterGroup, filters, groupIdSet);
        }

        StringBuilder groupIdJoinRawString = new StringBuilder();

        // Removes the trailing comma only when at least one id was collected, the same guard used
        // in sendShortcutBarImpression. For example, "g1,g2," becomes "g1,g2".
        if (CollectionUtil.isNotEmpty(groupIdSet)) {
            for (String groupId : groupIdSet) {
                groupIdJoinRawString.append(groupId);
                groupIdJoinRawString.append(",");
            }
            groupIdJoinRawString.deleteCharAt(groupIdJoinRawString.length() - 1);
        }

        // Null groups and empty titles are skipped, and the set keeps only distinct titles. Their
        // joined order follows HashSet iteration.
        Set<String> groupTitleSet = new HashSet<>();
        for (FilterGroup filterGroup : filterGroups) {
            if (filterGroup != null) {
                if (StringUtil.isNotEmpty(filterGroup.getTitle())) {
                    groupTitleSet.add(filterGroup.getTitle());
                }
            }
        }

        final String groupNameValues = StringUtil.join(groupTitleSet, ",");

        // The category id falls back to "" rather than null when the page has none. Only the third
        // page flag is set, unlike sendShortcutBarImpression, which sets all three.
        final FilterShortcutImpression impression =
            new FilterShortcutImpression.Builder(tcType,
                                                 joinFilterValues(filters),
                                                 getImpressionTypeOrDefault(context, pageInfo))
                .setFilterGroupValue(groupIdJoinRawString.toString())
                .setFilterGroupTitle(groupNameValues)
                .setFilterTitles(joinAllFilterTitles(filters))
                .setQuery(getPageFilterKey(pageInfo))
                .setBrandName(getPageQuery(pageInfo))
                .setSearchId(getPageSubKey(pageInfo))
                .setCategoryId(getPageValueOrDefault(pageInfo, ""))
                .setCampaignId(getPageCategory(pageInfo))
                .setCategoryType(getPageSortKey(pageInfo))
                .setSelectedFilters(joinSelectedFilterTitles(filters))
                .setSelectedFilterValues(joinSelectedFilterValues(filters))
                .setRluxInTop20(getThirdBooleanFlag(pageInfo))
                .build();

        FluentLogger.createEventBuilder().setEvent(impression).send();
    }

    @Override
    public void logShortcutBarImpression(FilterPageInfo pageInfo, FilterShortcutBar filterShortcutBar, List<Filter> selectedFilters) {
        // Fills no optional value. The null tcType leads sendShortcutBarImpression to use the
        // bar's type.
        this.logShortcutBarImpression(pageInfo, filterShortcutBar, selectedFilters, null);
    }

    @Override
    public void logShortcutBarImpression(FilterPageInfo pageInfo, FilterShortcutBar filterShortcutBar, List<Filter> selectedFilters, String tcType) {
        // Each of the four public overloads that delegate to sendShortcutBarImpression fills
        // exactly one optional value, filterGroups, tcType, categoryId or srpType, and passes null
        // for the rest.
        this.sendShortcutBarImpression(pageInfo, filterShortcutBar, selectedFilters, null, tcType, null, null);
    }

    @Override
    public void logShortcutBarImpressionWithFilterGroups(FilterPageInfo pageInfo, FilterShortcutBar filterShortcutBar,
                                                         List<Filter> selectedFilters, List<FilterGroup> filterGroups) {
        this.sendShortcutBarImpression(pageInfo, filterShortcutBar, selectedFilters, filterGroups, null, null, null);
    }

    @Override
    public void logShortcutBarImpressionWithFilterValue(FilterPageInfo pageInfo, FilterShortcutBar filterShortcutBar,
                                                        List<Filter> selectedFilters, String categoryId) {
        this.sendShortcutBarImpression(pageInfo, filterShortcutBar, selectedFilters, null, null, categoryId, null);
    }

    @Override
    public void logShortcutBarImpressionWithSrpType(FilterPageInfo pageInfo, FilterShortcutBar filterShortcutBar,
                                                    List<Filter> selectedFilters, String srpType) {

        this.sendShortcutBarImpression(pageInfo, filterShortcutBar, selectedFilters, null, null, null, srpType);
    }

    // ================================================================================================================
    // Implementation of 'sub shortcut'

    @Override
    public void logVisibleSubFilterItemClick(final FilterShortcut subFilterShortcut) {
    }

    @Override
    public void logVisibleSubFilterItemImpression(final FilterShortcut subFilterShortcut, final String visibleFilterGroups, final String visibleFilters,
                                                  final String visibleFilterIds, final String shortcuBarName, final int scrollPos) {
    }

    @Override
    public void logSubShortcutBarTooltipImpression(final FilterTooltipVO filterTooltipVO) {
        // A null tooltip sends nothing. Otherwise its logging object goes to the exposure-log
        // path.
        if (null == filterTooltipVO) {
            return;
        }
        ComponentLogFacade.sendExposureLogs(filterTooltipVO.getLogging());
    }

    @Override
    public void logShortcutClickForFilterList(LoggingVO loggingVO, boolean isRemoved, String requestFilterValue, String selectedFilterValue, String selectedFilterValueType, String shortcutBarName) {
    }

    @Override
    public void logShortcutClickForFilterList(FilterShortcut filterShortcut, boolean isRemoved, String requestFilterValue, String selectedFilterValue, String selectedFilterValueType) {
    }

    @Override
    public void logShortcutClickForFilterList(FilterShortcut filterShortcut, boolean isRemoved, String requestFilterValue, String selectedFilterValue, String selectedFilterValueType, String shortcutBarName) {
    }

    @Override
    public void logTooltipImpression(String q, String searchId, String tcType) {
        // The default event name applies when no enum value matches tcType, for example when
        // tcType is null or unknown.
        SrpTooltipImpression.EventName eventName = SrpTooltipImpression.EventName.SRP_TOOLTIP_IMPRESSION;
        // A linear scan over the enum picks the first constant whose string value equals tcType,
        // then stops.
        for (SrpTooltipImpression.EventName acceptableName : SrpTooltipImpression.EventName.values()) {
            if (acceptableName.getValue().equals(tcType)) {
                eventName = acceptableName;
                break;
            }
        }

        SrpTooltipImpression srpTooltipImpression = new SrpTooltipImpression.Builder(eventName, q, searchId).build();

        FluentLogger.createEventBuilder().setEvent(srpTooltipImpression).send();
    }

    // ================================================================================================================
    // Prior version of ShortcutBar, List views

    /**
     * 필터 리스트의 단축 버튼 클릭 로깅
     * @param filterShortcut : 단축 버튼 정보
     * @param filterGroup : 클릭한 필터가 속한 필터 그룹
     * @param clickedFilter : 클릭한 필터
     * @param shortcutBarName : 단축 버튼 바 이름
     * @param pageInfo : page 정보
     */
    @Override
    public void logShortcutClickForFilterList(FilterShortcut filterShortcut,
                                              FilterGroup filterGroup,
                                              Filter clickedFilter,
                                              String shortcutBarName,
                                              FilterPageInfo pageInfo) {
        FilterShortcutItemClick.Builder builder;

        // Unlike logShortcutFilterClick, the bar name is taken verbatim here, with no fallback to
        // a bar type. clickedFilter and filterGroup must be non-null, and a null filter value or
        // group value becomes "".
        builder = new FilterShortcutItemClick.Builder(shortcutBarName,
                                                      clickedFilter.getValue() != null ? clickedFilter.getValue() : "",
                                                      getImpressionTypeOrDefault(context, pageInfo),
                                                      filterGroup.getValue() != null ? filterGroup.getValue() : "",
                                                      clickedFilter.isSelected());

        // The selected titles and values are computed from the clicked group's own filters, so
        // only that group's current selection is reported. This log sets no page flags.
        final List<Filter> groupFilters = filterGroup.getFilters();
        final FilterShortcutItemClick log = builder.setFilterGroupTitle(filterGroup.getTitle())
                                                   .setFilterTitle(clickedFilter.getTitle())
                                                   .setQuery(getPageFilterKey(pageInfo))
                                                   .setBrandName(getPageQuery(pageInfo))
                                                   .setSearchId(getPageSubKey(pageInfo))
                                                   .setCategoryId(getPageValue(pageInfo))
                                                   .setCampaignId(getPageCategory(pageInfo))
                                                   .setCategoryType(getPageSortKey(pageInfo))
                                                   .setAutoSelected(clickedFilter.isAutoSelected())
                                                   .setSelectedFilters(joinSelectedFilterTitles(groupFilters))
                                                   .setSelectedFilterValues(joinSelectedFilterValues(groupFilters))
                                                   .build();

        FluentLogger.createEventBuilder().setEvent(log).send();
    }

    @Override
    public void logLegacyServiceShortcutFilterClick(FilterPageInfo pageInfo, Filter filterServiceParam) {
        // 서비스 필터 클릭에 의한 이벤트 로깅
        final ListExposedFilterClick.Builder arg = new ListExposedFilterClick.Builder(getImpressionTypeOrDefault(context, pageInfo),
                                                                                      ListExposedFilterClick.FilterType.SERVICE);
        // The action is "on" when the filter reports selected and "off" otherwise, and the same
        // state is also sent as a boolean. The type is FilterType.SERVICE. The glue receives the
        // builder unbuilt.
        arg
            .setAction(filterServiceParam.isSelected() ? "on" : "off")
            .setBrandName(getPageQuery(pageInfo))
            .setSearchId(getPageSubKey(pageInfo))
            .setCategoryId(getPageValue(pageInfo))
            .setFilterTitle(filterServiceParam.getTitle())
            .setFilterValue(filterServiceParam.getValue())
            .setSelected(filterServiceParam.isSelected());

        viewInteractorGlue.logFilterExposed(getPageFilterKey(pageInfo), FilterValueType.SERVICE.getValueType(),
                                            getImpressionTypeOrDefault(context, pageInfo), arg);
    }

    @Override
    public void logLegacySubServiceShortcutFilterClick(Filter shortcutFilter) {
        // The page name follows the Activity marker, checked in order. Any other Activity,
        // including one with MainActivityMarker, keeps the default "list".
        Activity findActivity = ActivityUtil.findActivity(context);
        String currentPageName = "list";

        if (findActivity instanceof SearchRenewActivityMarker) {
            currentPageName = "srp";
        } else if (findActivity instanceof CategoryProductListActivityMarker) {
            currentPageName = "categories";
        } else if (findActivity instanceof BrandShopProductListActivityMarker) {
            currentPageName = "brand_shop";
        } else if (findActivity instanceof ImageSearchActivityMarker) {
            currentPageName = "visual_search_page";
        }

        // currentView is read from the constructor's ReferrerStore at the moment of sending.
        ListRocketServiceOnlyFilterClick eventBuilder = ListRocketServiceOnlyFilterClick.newBuilder()
            .setPageName(currentPageName)
            .setAction(shortcutFilter.isSelected() ? "on" : "off")
            .setFilterValue(shortcutFilter.getValue())
            .addExtra("currentView", referrerStore.getTrackingReferrer())
            .build();

        FluentLogger.createEventBuilder().setEvent(eventBuilder).send();
    }

    // ================================================================================================================
    // Implementation of CategoryFilterBar (category filter bar)
    @Override
    public void logExposedFilterCustomClickEvent(LoggingVO loggingVO, String domainType, String searchId, String selectedFilterValue) {
    }

    // ================================================================================================================
    // Implementation of DrawerFilter (filter drawer)
    @Override
    public void logDrawerFilterClearButtonClick(String shortcutBarName) {
    }

    @Override
    public void logDrawerFilterSubmitButtonClick(String shortcutBarName) {
    }

    @Override
    public void logImpressionDrawerFilterItems(FilterPageInfo pageInfo, final List<Filter> filters, final Set<String> containsShortcutValues) {
    }

    // ================================================================================================================
    // Implementation of SortButton (sort button)

    @Override
    public void logSortFilterChipClick(Filter sortFilterChip, String shortcutBarName, String requestId, String campaignId) {
        // The request id is sent as the search id, and the glue gets a null query because this
        // method has no page info. Only the Activity decides the impression type.
        String impressionType = getImpressionType(context);
        final ListExposedFilterClick.Builder arg = new ListExposedFilterClick.Builder(
                impressionType,
                ListExposedFilterClick.FilterType.SORT_KEY)
                .setSearchId(requestId)
                .setFilterValue(sortFilterChip.getValue())
                .setCampaignId(campaignId);

        viewInteractorGlue.logFilterExposed(null, FilterValueType.SORT_KEY.getValueType(), impressionType, arg);
    }

    @Override
    public void logSortButtonClickForDropdown(FilterPageInfo pageInfo) {
        // Passing null as the default makes this lookup the same as getPageValue. This sends the
        // sort type with search id, brand name and category id.
        String impressionType = getImpressionType(context);
        final ListExposedFilterClick.Builder arg = new ListExposedFilterClick.Builder(
                impressionType,
                ListExposedFilterClick.FilterType.SORT_KEY)
                .setSearchId(getPageSubKey(pageInfo))
                .setBrandName(getPageQuery(pageInfo))
                .setCategoryId(getPageValueOrDefault(pageInfo, null));

        viewInteractorGlue.logFilterExposed(null, FilterValueType.SORT_KEY.getValueType(), impressionType, arg);
    }

    @Override
    public void logSortButtonClick(FilterPageInfo pageInfo) {
        // The plainest sort event: the sort type and the search id only, with a null query to the
        // glue.
        String impressionType = getImpressionType(context);
        final ListExposedFilterClick.Builder arg = new ListExposedFilterClick.Builder(impressionType, ListExposedFilterClick.FilterType.SORT_KEY)
            .setSearchId(getPageSubKey(pageInfo));

        viewInteractorGlue.logFilterExposed(null, FilterValueType.SORT_KEY.getValueType(), impressionType, arg);
    }

    @Override
    public void logSortDropdownListImpression(String domain, int queryType, String requestId, String campaignId) {

    }

    @Override
    public void logSortDropdownListItemClick(Filter sortFilterChip, String shortcutBarName, String requestId) {

    }

    @Override
    public void logSortBottomSheetImpression(String domain, String campaignId, String responseId) {

    }

    @Override
    public void logSortBottomSheetItemClick(Filter sortFilterChip, String filterShortcutBarName, String value) {

    }

    @Override
    public void logSortFilterChipListImpression(String domain, long queryId, long campaignId, String resId, String value4) {

    }

    // ================================================================================================================
    // Implementation of ViewTypeChanger (view type changer)
    @Override
    public void logViewTypeChange(CommonViewType currentType, FilterPageInfo pageInfo) {
        final String domain = getImpressionType(context);
        // Fetches the referrer store from ModuleManager instead of using the injected field. Every
        // branch reads currentView from this instance.
        final ReferrerStore referrerStorage = (ReferrerStore) ModuleManager.requireModule(CommonModule.REFERRER_STORE);
        final String q = getPageFilterKey(pageInfo);
        final String searchId = getPageSubKey(pageInfo);
        final String queryCategory = getPageTypeKey(pageInfo);
        final String sourceType = getPageTrackingSource(pageInfo);
        final Long brandId = getPageId(pageInfo);
        final Boolean rlux = getSecondBooleanFlag(pageInfo);
        final Boolean farfetch = getFirstBooleanFlag(pageInfo);

        // Each view type gets its own branch. The list and grid branches send a click and then an
        // impression for the other type, the full branch sends only its click, and an unmatched
        // type sends nothing.
        if (CommonViewType.isDefaultType(currentType)) {

            ListViewTypeListClick.EventName eventName;
            // The event name depends on isTrueOnListPage. For example, on a category list page
            // with the second flag TRUE, it is CLICK_VIEW_TYPE_LIST; the same flags on a search
            // page give CLICK_SEARCH_VIEW_TYPE_LIST.
            if (isTrueOnListPage(rlux, farfetch)) {
                eventName = ListViewTypeListClick.EventName.CLICK_VIEW_TYPE_LIST;
            } else {
                eventName = ListViewTypeListClick.EventName.CLICK_SEARCH_VIEW_TYPE_LIST;
            }
            // The page's keyword type goes to the keyword-type field here and in the full branch,
            // but to the section-name field in the two grid branches.
            final String sectionName = pageInfo != null ? pageInfo.getKeywordType() : null;

            final ListViewTypeListClick log = new ListViewTypeListClick.Builder(eventName)
                .setDomainType(domain)
                .setQuery(q)
                .setKeywordType(sectionName)
                .setSearchId(searchId)
                .setQueryCategory(queryCategory)
                .setSourceType(sourceType)
                .setBrandId(brandId)
                .setSearchViewType("LIST")
                .setCategoryId(getPageValue(pageInfo))
                .setIsRlux(rlux)
                .setIsFarfetch(farfetch)
                .putExtra("currentView", referrerStorage.getTrackingReferrer())
                .build();

            FluentLogger.createEventBuilder().setEvent(log).send();

            // After the list click, a grid impression follows, built from the same page info.
            logViewTypeGridImpression(pageInfo);
        } else if (CommonViewType.isGridType(currentType)) {
            ListViewTypeGridClick.EventName eventName;

            // Uses the same on-list-page test as the list branch, now choosing between the two
            // grid click names.
            if (isTrueOnListPage(rlux, farfetch)) {
                eventName = ListViewTypeGridClick.EventName.CLICK_VIEW_TYPE_GRID;
            } else {
                eventName = ListViewTypeGridClick.EventName.CLICK_SEARCH_VIEW_TYPE_GRID;
            }
            final String sectionName = pageInfo != null ? pageInfo.getKeywordType() : null;

            final ListViewTypeGridClick log = new ListViewTypeGridClick.Builder(eventName)
                .setDomainType(domain)
                .setQuery(q)
                .setSectionName(sectionName)
                .setSearchId(searchId)
                .setQueryCategory(queryCategory)
                .setSourceType(sourceType)
                .setBrandId(brandId)
                .setCategoryId(getPageValue(pageInfo))
                .setRlux(getSecondBooleanFlag(pageInfo))
                .setFarfetch(getFirstBooleanFlag(pageInfo))
                .setSearchViewType("GRID_2")
                .addExtra("currentView", referrerStorage.getTrackingReferrer())
                .build();

            FluentLogger.createEventBuilder().setEvent(log).send();

            // After the grid click, a list impression follows.
            logViewTypeListImpression(pageInfo);
        } else if (CommonViewType.isFullType(currentType)) {
            final String sectionName = pageInfo != null ? pageInfo.getKeywordType() : null;

            // Sends no page flags, brand id, source type or category id, and no follow-up
            // impression. The view type string comes from CommonViewType.FULL.
            final ListViewTypeFullClick logFull = new ListViewTypeFullClick.Builder()
                .setDomainType(domain)
                .setQuery(q)
                .setSearchViewType(CommonViewType.FULL.value())
                .setKeywordType(sectionName)
                .setSearchId(searchId)
                .addExtra("currentView", referrerStorage.getTrackingReferrer())
                .build();

            FluentLogger.createEventBuilder().setEvent(logFull).send();
        } else if (CommonViewType.isTripleGridType(currentType)) {
            ListViewTypeGridClick.EventName eventName;

            // The triple grid reuses the grid click schema and event names. It differs only in
            // sending "GRID_3" and no query category.
            if (isTrueOnListPage(rlux, farfetch)) {
                eventName = ListViewTypeGridClick.EventName.CLICK_VIEW_TYPE_GRID;
            } else {
                eventName = ListViewTypeGridClick.EventName.CLICK_SEARCH_VIEW_TYPE_GRID;
            }

            final String sectionName = pageInfo != null ? pageInfo.getKeywordType() : null;

            final ListViewTypeGridClick log = new ListViewTypeGridClick.Builder(eventName)
                .setDomainType(domain)
                .setQuery(q)
                .setSectionName(sectionName)
                .setSearchId(searchId)
                .setSearchViewType("GRID_3")
                .setSourceType(sourceType)
                .setBrandId(brandId)
                .setCategoryId(getPageValue(pageInfo))
                .setRlux(getSecondBooleanFlag(pageInfo))
                .setFarfetch(getFirstBooleanFlag(pageInfo))
                .addExtra("currentView", referrerStorage.getTrackingReferrer())
                .build();

            FluentLogger.createEventBuilder().setEvent(log).send();

            // A list impression follows here too, as in the two-column grid branch.
            logViewTypeListImpression(pageInfo);
        }
    }

    @Override
    public void logViewTypeGridImpression(FilterPageInfo pageInfo) {
        // Carries only the category id, the search id and the first two page flags. All four are
        // null when pageInfo is null.
        ListViewTypeGridImpression log = new ListViewTypeGridImpression.Builder()
            .setCategoryId(getPageValue(pageInfo))
            .setSearchId(getPageSubKey(pageInfo))
            .setFarfetch(getFirstBooleanFlag(pageInfo))
            .setRlux(getSecondBooleanFlag(pageInfo))
            .build();

        FluentLogger.createEventBuilder().setEvent(log).send();
    }

    @Override
    public void logViewTypeListImpression(FilterPageInfo pageInfo) {
        // Mirrors logViewTypeGridImpression with the list schema and its setter names.
        ListViewTypeListImpression log = new ListViewTypeListImpression.Builder()
            .setCategoryId(getPageValue(pageInfo))
            .setSearchId(getPageSubKey(pageInfo))
            .setIsFarfetch(getFirstBooleanFlag(pageInfo))
            .setIsRlux(getSecondBooleanFlag(pageInfo))
            .build();

        FluentLogger.createEventBuilder().setEvent(log).send();
    }

    @Override
    public void logImpressionForToggleShortBar(FilterPageInfo pageInfo) {
        // Sends the toggle impression with only the page's query and search id. The matching click
        // is sent by logClickForToggleShortBar.
        final String q = getPageFilterKey(pageInfo);
        final String searchId = getPageSubKey(pageInfo);
        SrpWowExclusiveDiscountToggleImpression srpWowExclusiveDiscountToggleImpression = new SrpWowExclusiveDiscountToggleImpression.Builder()
            .setQ(q)
            .setSearchId(searchId)
            .build();

        FluentLogger.createEventBuilder().setEvent(srpWowExclusiveDiscountToggleImpression).send();
    }

    // ================================================================================================================
    // Implementation of Shortcut RecyclerView

    @Override
    public void logShortcutImpressionForFilterList(final FilterShortcutBar filterShortcutBar, final List<Filter> categorySingleTypeFilter, final String value) {

    }

    @Override
    public void logShortcutImpressionForFilterList(final List filterGroups, final List filters, final String value) {

    }

    /**
     * Written only by updateDrawerOpenEventReferrer and read only in
     * createDrawerFilterImpressionBuilder. It stays null until the first update, and each update
     * replaces the previous value for later drawer impressions.
     */
    private String drawerOpenReferrer;

    /**
     * 필터 드로어 오픈 impression 로그에 함께 보낼 referrer 를 저장한다.
     */
    @Override
    public void updateDrawerOpenEventReferrer(String reference) {
        drawerOpenReferrer = reference;
    }

    @Override
    public void logFilterDrawerAbLogging() {
        // nop
    }
}
