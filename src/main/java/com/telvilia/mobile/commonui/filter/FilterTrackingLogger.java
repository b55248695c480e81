/*
 * Declares the tracking calls made by filter UI: impressions and clicks for bottom sheets, the
 * drawer, shortcut bars, sort controls, tooltips and view-type switches. Each call takes the DTOs
 * or strings describing what was shown or tapped. Many calls accept a nullable FilterPageInfo, so
 * implementations must cope with a missing page context. Several names are overloaded with
 * different argument sets, so a caller can pick the variant that matches the data it already
 * holds. updateDrawerOpenEventReferrer is the only method not named log.
 */
package com.telvilia.mobile.commonui.filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.FilterPageInfo;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.FilterTooltipVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.List;
import java.util.Set;

public interface FilterTrackingLogger {
    /**
     * Bottom sheet calls mark every argument non-null, so a caller needs both the group or filter
     * and a FilterPageInfo before logging.
     */
    void logBottomSheetImpression(@NonNull FilterGroup filterGroup, @NonNull FilterPageInfo pageInfo);

    void logBottomSheetItemClick(@NonNull Filter filter, @NonNull FilterPageInfo pageInfo);

    void logBottomSheetOpenClick(@NonNull Filter filter, @NonNull FilterPageInfo pageInfo);

    /**
     * Takes a ready LoggingVO, which may be null, instead of filter DTOs.
     */
    void logByPassImpression(@Nullable LoggingVO loggingVo);

    void logClickForToggleShortBar(@Nullable FilterPageInfo pageInfo, @NonNull String referrer);

    /**
     * The custom filter click and impression share one signature with all three arguments
     * nullable.
     */
    void logCustomFilterClick(@Nullable FilterPageInfo pageInfo, @Nullable String codeId, @Nullable List<FilterGroup> filterGroups);

    void logCustomFilterImpression(@Nullable FilterPageInfo pageInfo, @Nullable String codeId, @Nullable List<FilterGroup> filterGroups);

    /**
     * The drawer clear and submit calls take a referrer with no nullability annotation, unlike the
     * annotated referrer parameters elsewhere in this interface.
     */
    void logDrawerFilterClearButtonClick(String referrer);

    void logDrawerFilterItemClick(@Nullable FilterPageInfo pageInfo, @NonNull FilterGroup filterGroup, @NonNull Filter filter);

    void logDrawerFilterSubmitButtonClick(String referrer);

    void logDrawerOpen(@Nullable FilterPageInfo pageInfo, @Nullable List<FilterGroup> filterGroups);

    void logExpandFilterGroup(@Nullable FilterPageInfo pageInfo, @NonNull FilterGroup filterGroup);

    void logExposedFilterCustomClickEvent(@NonNull LoggingVO loggingVO, @NonNull String referrer, @NonNull String location, @NonNull String loggingWord);

    void logFilterButtonClick(@Nullable FilterPageInfo pageInfo);

    void logFilterDrawerAbLogging();

    /**
     * dwcgYnValue and hasItemValue are passed as Strings rather than booleans, and the selected
     * filter count is passed as an int.
     */
    void logHorizontalFilterBarImpression(@NonNull FilterShortcutBar shortcutBar, @NonNull String logCode, @NonNull String dwcgYnValue, @NonNull String hasItemValue, @NonNull String loggingWord, int selectedFilterCount);

    void logHorizontalFilterBarResetButtonClick(@Nullable String referrer);

    void logHorizontalFilterBottomSheetApplyButtonClick(@Nullable String referrer);

    /**
     * isExpose is a primitive boolean, while the three-argument logShortcutFilterClick takes a
     * Boolean isShown that may be null.
     */
    void logHorizontalFilterBottomSheetClick(@NonNull FilterShortcut filterShortcut, @NonNull String loggingWord, boolean isExpose);

    void logHorizontalFilterBottomSheetResetButtonClick(@Nullable String referrer);

    void logHorizontalFilterGroupBottomSheetImpression(@NonNull FilterShortcut filterShortcut, @Nullable String categoryCodeId, @Nullable String referrer);

    void logHorizontalFilterGroupClick(@NonNull FilterShortcut horizontalFilterGroup);

    /**
     * addedFilters is a Set, so each Filter appears in it at most once under its equals.
     */
    void logImpressionDrawerFilterItems(@Nullable FilterPageInfo pageInfo, @Nullable List<FilterGroup> filterGroups, @NonNull Set<Filter> addedFilters);

    void logImpressionForToggleShortBar(@Nullable FilterPageInfo pageInfo);

    void logLegacyServiceShortcutFilterClick(@Nullable FilterPageInfo pageInfo, @NonNull Filter filter);

    void logLegacySubServiceShortcutFilterClick(@NonNull Filter filter);

    void logSelectedFilterOptionBarImpression(@NonNull FilterShortcutBar shortcutBar);

    void logSelectedFilterOptionBarRefreshClick(@Nullable String referrer, @NonNull List<String> groupIds, @NonNull List<String> filterIds);

    void logSelectedFilterOptionBarRemoveFilterClick(@NonNull FilterShortcut clickedFilterShortcut);

    /**
     * Six shortcut bar impression variants: this one, the srpType overload and
     * logShortcutBarImpressionWithSrpType share the bar and filters arguments and differ only in
     * whether and how srpType is passed; the FilterGroup overload takes no bar and needs a
     * non-null srpType.
     */
    void logShortcutBarImpression(@Nullable FilterPageInfo pageInfo, @NonNull FilterShortcutBar shortcutBar, @NonNull List<Filter> filters);

    void logShortcutBarImpression(@Nullable FilterPageInfo pageInfo, @NonNull FilterShortcutBar shortcutBar, @NonNull List<Filter> filters, @Nullable String srpType);

    void logShortcutBarImpression(@Nullable FilterPageInfo pageInfo, @NonNull List<FilterGroup> filterGroups, @NonNull String srpType);

    void logShortcutBarImpressionWithFilterGroups(@Nullable FilterPageInfo pageInfo, @NonNull FilterShortcutBar shortcutBar, @NonNull List<Filter> filters, @NonNull List<FilterGroup> filterGroups);

    void logShortcutBarImpressionWithFilterValue(@Nullable FilterPageInfo pageInfo, @NonNull FilterShortcutBar shortcutBar, @NonNull List<Filter> filters, @Nullable String filterValue);

    void logShortcutBarImpressionWithSrpType(@Nullable FilterPageInfo pageInfo, @NonNull FilterShortcutBar shortcutBar, @NonNull List<Filter> filters, @Nullable String srpType);

    /**
     * Four logShortcutClickForFilterList overloads: this one starts from a nullable LoggingVO with
     * explicit key and field strings, while the others start from a FilterShortcut plus either the
     * group and filter DTOs or a selected-item flag with code strings.
     */
    void logShortcutClickForFilterList(@Nullable LoggingVO loggingVo, boolean isShown, @NonNull String shortcutKey, @NonNull String fieldName, @NonNull String srpType, @Nullable String logTrigger);

    void logShortcutClickForFilterList(@NonNull FilterShortcut shortcut, @NonNull FilterGroup filterGroup, @NonNull Filter filter, @NonNull String srpType, @Nullable FilterPageInfo pageInfo);

    void logShortcutClickForFilterList(@NonNull FilterShortcut shortcut, boolean isClickForSelectedItem, String logCode, @NonNull String srpType, @Nullable String keyword);

    void logShortcutClickForFilterList(@NonNull FilterShortcut shortcut, boolean isClickForSelectedItem, @NonNull String codeId, @NonNull String shortcutFilterValue, @NonNull String srpType, @Nullable String srpKeyword);

    /**
     * The five-argument overload adds a nullable referral to this one; the three-argument form
     * needs only a FilterShortcut, a non-null referral and a nullable Boolean.
     */
    void logShortcutFilterClick(@Nullable FilterPageInfo pageInfo, @NonNull FilterShortcutBar shortcutBar, @NonNull FilterGroup filterGroup, @NonNull Filter filter);

    void logShortcutFilterClick(@Nullable FilterPageInfo pageInfo, @NonNull FilterShortcutBar shortcutBar, @NonNull FilterGroup filterGroup, @NonNull Filter filter, @Nullable String referral);

    void logShortcutFilterClick(@NonNull FilterShortcut filterShortcut, @NonNull String referral, @Nullable Boolean isShown);

    void logShortcutFilterImpression(@NonNull FilterShortcutBar.Type type, @Nullable FilterShortcutBar.ViewType viewType, @NonNull String referral);

    /**
     * impressionedTopIndex has no nullability annotation in this form, while the FilterShortcut
     * list overload marks it non-null.
     */
    void logShortcutImpressionForFilterList(@NonNull FilterShortcutBar shortcutBar, List<Integer> impressionedTopIndex, @Nullable String logTrigger);

    void logShortcutImpressionForFilterList(@NonNull List<FilterShortcut> filterShortcuts, @NonNull List<Integer> impressionedTopIndex, @Nullable String logTrigger);

    /**
     * Across the sort calls, categoryCodeId, codeId and itemIds may be null, while referral is
     * nullable only in this bottom sheet impression.
     */
    void logSortBottomSheetImpression(@Nullable String referral, @Nullable String categoryCodeId, @Nullable String itemIds);

    void logSortBottomSheetItemClick(@NonNull Filter filter, @Nullable String categoryCodeId, @Nullable String itemIds);

    void logSortButtonClick(@Nullable FilterPageInfo pageInfo);

    void logSortButtonClickForDropdown(@Nullable FilterPageInfo pageInfo);

    /**
     * Dropdown impressions count exposed items as an int, whereas chip list impressions pass both
     * exposed and total counts as longs.
     */
    void logSortDropdownListImpression(@NonNull String referral, int exposedItemCount, @Nullable String categoryCodeId, @Nullable String codeId);

    void logSortDropdownListItemClick(@NonNull Filter filter, @Nullable String categoryCodeId, @Nullable String codeId);

    void logSortFilterChipClick(@NonNull Filter filter, @Nullable String categoryCodeId, @Nullable String codeId, @Nullable String browserId);

    void logSortFilterChipListImpression(@NonNull String referral, long exposedItemCount, long totalCount, @Nullable String categoryCodeId, @Nullable String codeId);

    /**
     * The tooltip parameter carries no nullability annotation.
     */
    void logSubShortcutBarTooltipImpression(FilterTooltipVO tooltip);

    /**
     * referral and itemIds must be non-null, and pageName may be null.
     */
    void logTooltipImpression(@NonNull String referral, @NonNull String itemIds, @Nullable String pageName);

    /**
     * The change event needs a non-null CommonViewType; the grid and list impressions take only
     * the nullable page info.
     */
    void logViewTypeChange(@NonNull CommonViewType commonViewType, @Nullable FilterPageInfo pageInfo);

    void logViewTypeGridImpression(@Nullable FilterPageInfo pageInfo);

    void logViewTypeListImpression(@Nullable FilterPageInfo pageInfo);

    void logVisibleSubFilterItemClick(@NonNull FilterShortcut filter);

    /**
     * Carries the parent filter's codeId and value, the referral, a title and a total count, all
     * of them required.
     */
    void logVisibleSubFilterItemImpression(@NonNull FilterShortcut shortcut, @NonNull String parentFilterCodeId, @NonNull String parentFilterValue, @NonNull String referral, @NonNull String title, int totalCount);

    /**
     * Takes a nullable referral.
     */
    void updateDrawerOpenEventReferrer(@Nullable String referral);

}
