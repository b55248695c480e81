/*
 * Reads and changes the selection state of search filters, which form trees of Filter nodes under
 * each FilterGroup. Query methods walk the children recursively and pick selected nodes by the
 * group's view type. HIERARCHY follows the first selected path down to its deepest selected node.
 * CHECKBOX collects the selected leaves of every branch. RADIO collects every selected node and
 * can skip default ones. The mutators select, clear or restore defaults across siblings, children
 * and ancestors, using the parent links and the id map that buildFilterData sets up through
 * linkFilterHierarchy; isSelectable and applyDeselectFilters use that map, and rebuildFilterData
 * uses it to carry selection timestamps over by id.
 */
package com.telvilia.mobile.common.domainmodel.search;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.PreSelectedFilterType;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.FilterLayout;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static members. The mutators change the passed Filter objects in place, so any other
 * holder of the same nodes sees the new selection at once.
 */
public class FilterUtils {
    @NonNull
    public static final String SORT_KEY_HIGHEST_DISCOUNT_RATE = "SORT_KEY-HIGHEST_DISCOUNT_RATE";

    /**
     * The two price sort keys, exposed only as a read-only view through getPriceSortTypes.
     */
    private static final List priceSortTypes = Arrays.asList(new String[]{"HIGH_PRICE", "LOW_PRICE"});

    /**
     * Follows the first selected child at each level downward and returns the lowest one reached.
     * It returns null when the parent has no children or none of them is selected, and callers
     * then fall back to the parent itself. Example: A(selected) -> B(selected) -> C(unselected)
     * returns B. Later selected siblings at any level are never visited.
     */
    private static Filter findDeepestSelectedChild(final Filter parent) {
        if (CollectionUtil.isEmpty(parent.getChildren())) {
            return null;
        }

        for (final Filter child : parent.getChildren()) {
            if (child.isSelected()) {
                final Filter deepest = findDeepestSelectedChild(child);
                // A selected child with no selected descendants is itself the deepest node.
                return deepest != null ? deepest : child;
            }
        }
        return null;
    }

    /**
     * Appends every selected node depth-first, each parent before its children. With
     * findSdpDefault true, a selected node flagged as default is left out, but its children are
     * still visited. Example: A(selected, default) -> B(selected) gives [B] with the flag and [A,
     * B] without it.
     */
    private static void collectSelectedFilters(final List<Filter> list, final List<Filter> childsList, final boolean findSdpDefault) {
        if (CollectionUtil.isEmpty(childsList)) {
            return;
        }
        for (final Filter child : childsList) {
            if (child.isSelected() && !(findSdpDefault && child.isDefault())) {
                list.add(child);
            }

            // Children are searched whether or not this node is selected, so a selected node under
            // an unselected parent is still collected.
            final List<Filter> subChilds = child.getChildren();
            if (CollectionUtil.isNotEmpty(subChilds)) {
                collectSelectedFilters(list, subChilds, findSdpDefault);
            }
        }
    }

    /**
     * Starts at the first selected top-level filter and descends through findDeepestSelectedChild.
     * It returns that deepest node, or the top-level filter itself when nothing below it is
     * selected. It returns null for a null or empty list or when no top-level filter is selected.
     */
    public static Filter findSelectedLeafFilter(@Nullable final List<Filter> filters) {
        if (CollectionUtil.isEmpty(filters)) {
            return null;
        }

        for (final Filter filter : filters) {
            if (filter.isSelected()) {
                final Filter deepest = findDeepestSelectedChild(filter);
                return deepest != null ? deepest : filter;
            }
        }
        return null;
    }

    /**
     * Builds a new list of selected filters chosen by the group's view type. It returns an empty
     * list, never null, for a null group, a missing view type, no filters, or any view type other
     * than the three handled here.
     */
    public static List<Filter> getSelectedFilters2(final FilterGroup filterGroup, final boolean findSdpDefault) {
        final List<Filter> filters = new ArrayList<>();
        if (filterGroup == null || filterGroup.getViewType() == null || CollectionUtil.isEmpty(filterGroup.getFilters())) {
            return filters;
        }

        final FilterGroup.ViewType viewType = filterGroup.getViewType();
        // HIERARCHY contributes at most one filter.
        if (FilterGroup.ViewType.HIERARCHY == viewType) {
            final Filter selectedLeaf = FilterUtils.findSelectedLeafFilter(filterGroup.getFilters());
            if (selectedLeaf != null) {
                filters.add(selectedLeaf);
            }
        } else if (FilterGroup.ViewType.CHECKBOX == viewType) {
            // CHECKBOX contributes the lowest selected node of each selected branch;
            // collectSelectedLeafFilters returns null only for empty input, which this guard
            // absorbs.
            final List<Filter> selectedLeafList = collectSelectedLeafFilters(filterGroup.getFilters());
            if (selectedLeafList != null) {
                filters.addAll(selectedLeafList);
            }
        } else if (FilterGroup.ViewType.RADIO == viewType) {
            // RADIO contributes every selected node at any depth, leaving out default ones when
            // findSdpDefault is true.
            collectSelectedFilters(filters, filterGroup.getFilters(), findSdpDefault);
        }

        return filters;
    }

    /**
     * excludeGroup 에 해당하는 그룹을 제외한 그룹들의 선택된 필터 반환
     */
    public static List<Filter> collectSelectedFiltersExcluding(@Nullable final List<FilterGroup> filterGroups, @Nullable final FilterValueType excludeGroup) {
        // Every group is read with findSdpDefault set to true, so selected default RADIO options
        // are not collected. A null excludeGroup collects from all groups.
        final List<Filter> collected = new ArrayList<>();
        if (CollectionUtil.isEmpty(filterGroups)) {
            return collected;
        }

        for (final FilterGroup group : filterGroups) {
            // The excluded type's string is the receiver of equals, so a group with a null value
            // just fails to match.
            if (excludeGroup != null && excludeGroup.getValueType().equals(group.getValue())) {
                continue;
            }

            final List<Filter> selectedFilterList = getSelectedFilters2(group, true);
            if (CollectionUtil.isNotEmpty(selectedFilterList)) {
                collected.addAll(selectedFilterList);
            }
        }

        return collected;
    }

    public static Map<String, List<Filter>> groupSelectedFilters(@Nullable final List<FilterGroup> filterGroups, final boolean findSdpDefault) {
        // Returns null, not an empty map, for null or empty input.
        if (CollectionUtil.isEmpty(filterGroups)) {
            return null;
        }
        final Map<String, List<Filter>> filtersMap = new HashMap<>();

        for (final FilterGroup filterGroup : filterGroups) {
            // The list is created only the first time a value is seen, so a later group with the
            // same value appends to the earlier group's list instead of replacing it.
            if (!filtersMap.containsKey(filterGroup.getValue())) {
                filtersMap.put(filterGroup.getValue(), new ArrayList<Filter>());
            }

            final List<Filter> filterList = filtersMap.get(filterGroup.getValue());
            // Category groups shown as HIERARCHY add at most one filter: the deepest selected node
            // under the first selected top-level filter. Every other group goes through
            // getSelectedFilters2.
            if (FilterValueType.CATEGORY.getValueType().equals(filterGroup.getValue())
                    && filterGroup.getViewType() != null && FilterGroup.ViewType.HIERARCHY.equals(filterGroup.getViewType())) {

                addSelectedCategoryFilter(filterGroup, filterList);
            } else {
                filterList.addAll(getSelectedFilters2(filterGroup, findSdpDefault));
            }
        }
        return filtersMap;
    }

    public static String joinSelectedTitles(@Nullable final List<Filter> filters) {
        // Uses a comma followed by a space as the delimiter.
        return joinSelectedTitlesWith(filters, ", ");
    }

    /**
     * Joins the titles of selected filters only, in list order, placing the delimiter between
     * entries but not before the first or after the last. A null list gives an empty string.
     */
    public static String joinSelectedTitlesWith(@Nullable final List<Filter> filters, @NonNull final String delimiter) {
        final StringBuilder lastLabelText = new StringBuilder();
        if (filters != null) {
            boolean isFirst = true;
            for (final Filter filter : filters) {
                if (filter.isSelected()) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        lastLabelText.append(delimiter);
                    }
                    // A selected filter whose title StringUtil.isNotEmpty rejects still takes a
                    // slot. Example: titles "Red", "", "Blue", all selected, join to "Red, ,
                    // Blue".
                    lastLabelText.append(StringUtil.isNotEmpty(filter.getTitle()) ? filter.getTitle() : "");
                }
            }
        }
        return lastLabelText.toString();
    }

    /**
     * For each selected node, returns that node's selected leaves if it has any, otherwise the
     * node itself. Unselected nodes and their subtrees are ignored. Example: A(selected) ->
     * [B(selected), C(selected) -> D(unselected)] gives [B, C]. Returns null for null or empty
     * input and an empty list when nothing is selected.
     */
    private static List<Filter> collectSelectedLeafFilters(final List<Filter> filters) {
        if (CollectionUtil.isEmpty(filters)) {
            return null;
        }

        List<Filter> selectedFilters = new ArrayList<>();

        for (final Filter filter : filters) {
            if (filter.isSelected()) {
                final List<Filter> childList = collectSelectedLeafFilters(filter.getChildren());
                if (CollectionUtil.isEmpty(childList)) {
                    selectedFilters.add(filter);
                } else {
                    selectedFilters.addAll(childList);
                }
            }
        }
        return selectedFilters;
    }

    /**
     * Gathers the sdp bypass param strings of this filter if it is selected, plus those of all its
     * selected descendants. The set drops repeated strings.
     */
    private static Set<String> collectSelectedParams(final Filter filter) {
        final Set<String> collectedParams = new HashSet<>();
        if (filter.isSelected()) {
            if (filter.getSdpBypassParam() != null
                    && filter.getSdpBypassParam().getSelectedFilters() != null) {
                collectedParams.addAll(filter.getSdpBypassParam().getSelectedFilters());
            }
        }
        // Children are visited even when this filter is unselected, so a selected child under an
        // unselected parent still contributes.
        if (filter.getChildren() != null) {
            for (final Filter childFilter : filter.getChildren()) {
                collectedParams.addAll(collectSelectedParams(childFilter));
            }
        }
        return collectedParams;
    }

    /**
     * Returns the unique param strings joined with commas, or null for null input or when no param
     * is found. The strings come from a HashSet, so their order in the output is not fixed.
     */
    public static String getSelectedParamsString(@Nullable final Collection<Filter> filters) {
        if (filters == null) {
            return null;
        }
        // These log calls only record how far the method got and do not affect the result.
        UnusedChecking.logKeyValue("MPA_3281", "getSelectedParamsString - has filter data");
        final Set<String> params = new HashSet<>();
        for (final Filter filter : filters) {
            params.addAll(collectSelectedParams(filter));
        }
        if (params.isEmpty()) {
            return null;
        }
        UnusedChecking.logKeyValue("MPA_3281", "getSelectedParamsString - has selected filter data");
        return StringUtil.join(params,",");
    }

    /**
     * 선택된 shortcut 이 있으면 shortcut id 의 list 로 구성된 string 리턴.
     * 선택된 shortcut 이 없으면 null 을 리턴
     */
    public static String getSelectedShortcutIds(@Nullable final List<FilterShortcutBar> filterBars, final FilterGroup filterGroup) {
        // Works in two passes: it first gathers candidate shortcuts from the bars, then keeps the
        // ids of those that match a selected filter in the group. The ids are joined in candidate
        // order, and a shortcut that appears twice contributes its id twice.
        if (CollectionUtils.isEmpty(filterBars) || filterGroup == null) {
            return null;
        }
        final List<String> ids = new ArrayList<>();

        final List<FilterShortcut> shortcuts = new ArrayList<>();
        for (final FilterShortcutBar shortcutBar : filterBars) {
            if (shortcutBar == null || shortcutBar.getShortcuts() == null) {
                continue;
            }

            // SERVICE and SUB_SERVICE bars contribute all of their shortcuts.
            // HORIZONTAL_EXPOSED_FILTER bars contribute only shortcuts whose layout type is
            // SERVICE_FILTER or SUB_SERVICE_FILTER. Other bar types contribute none.
            if (shortcutBar.getType() == FilterShortcutBar.Type.SERVICE || shortcutBar.getType() == FilterShortcutBar.Type.SUB_SERVICE) {
                shortcuts.addAll(shortcutBar.getShortcuts());
            } else if (shortcutBar.getType() == FilterShortcutBar.Type.HORIZONTAL_EXPOSED_FILTER) {
                if (shortcutBar.getShortcuts() != null) {
                    for (final FilterShortcut filterShortcut : shortcutBar.getShortcuts()) {
                        // A shortcut with no layout, or a layout with no type, cannot be
                        // classified and is skipped.
                        if (filterShortcut.getLayout() == null || filterShortcut.getLayout().getType() == null) {
                            continue;
                        }

                        if (filterShortcut.getLayout().getType() == FilterLayout.Type.SERVICE_FILTER
                                || filterShortcut.getLayout().getType() == FilterLayout.Type.SUB_SERVICE_FILTER) {
                            shortcuts.add(filterShortcut);
                        }
                    }
                }
            }
        }


        for (final FilterShortcut shortcut : shortcuts) {
            // Whole shortcut lists copied from service bars can hold null entries, which are
            // skipped here.
            if (shortcut == null) {
                continue;
            }

            if (containsSelectedShortcut(shortcut, filterGroup.getFilters())) {
                final String id = shortcut.getId();
                if (id != null) {
                    ids.add(id);
                }
            }
        }

        // Returns null rather than an empty string when nothing matched.
        if (ids.isEmpty()) {
            return null;
        }

        return StringUtil.join(ids,",");
    }

    /**
     * 그룹 리스트 중에서 필터 value 에 정적값을 적용
     */
    public static void applyStaticValues(final List<FilterGroup> filterGroups, final Map<String, String> urlParams) {
        // Puts each group's non-empty static value into urlParams under the group's value as the
        // key, overwriting any existing entry. When two groups share a value, the later one wins.
        // filterGroups must not be null.
        for (final FilterGroup filterGroup : filterGroups) {
            if (StringUtil.isNotEmpty(filterGroup.getStaticValue())) {
                final String staticValueString = filterGroup.getStaticValue();
                urlParams.put(filterGroup.getValue(), staticValueString);
            }
        }
    }

    /**
     * 메인화면에 표시되는 필터 목록 반환
     */
    public static List<Filter> getMainViewFilters(final List<Filter> filters) {
        // Keeps only the top-level filters flagged for the main view, in order; children are not
        // examined. The result is empty for null or empty input.
        final List<Filter> mainViewFilters = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(filters)) {
            for (final Filter filter : filters) {
                if (filter.isDisplayOnMainView()) {
                    mainViewFilters.add(filter);
                }
            }
        }

        return mainViewFilters;
    }

    /**
     * Looks only at the group's top-level filters. A selected top-level filter counts even when
     * nothing below it is selected.
     */
    private static boolean hasSelectedFilter(final FilterGroup group){
        if (CollectionUtil.isEmpty(group.getFilters())) {
            return false;
        }

        for (final Filter filter : group.getFilters()) {
            if (filter.isSelected()) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasSelectedInGroup(@Nullable final FilterGroup group, final boolean findSdpDefault) {
        // Boolean form of getSelectedFilters2: for the same arguments it returns true exactly when
        // that method would return a non-empty list, but it stops at the first hit instead of
        // building the list.
        if (group == null || group.getViewType() == null || CollectionUtil.isEmpty(group.getFilters())) {
            return false;
        }

        final FilterGroup.ViewType viewType = group.getViewType();
        if (FilterGroup.ViewType.HIERARCHY == viewType) {
            return FilterUtils.findSelectedLeafFilter(group.getFilters()) != null;
        } else if (FilterGroup.ViewType.CHECKBOX == viewType) {
            final List<Filter> selectedLeafList = collectSelectedLeafFilters(group.getFilters());
            return CollectionUtil.isNotEmpty(selectedLeafList);
        } else if (FilterGroup.ViewType.RADIO == viewType) {
            return hasNonDefaultSelected(group.getFilters(), findSdpDefault);
        }

        return false;
    }

    public static boolean hasSelectedInGroups(@Nullable final List<FilterGroup> filterGroups, final boolean findSdpDefault) {
        // Returns on the first group that has a selection. Category HIERARCHY groups need only a
        // selected top-level filter and ignore findSdpDefault. Every other group goes through
        // hasSelectedInGroup.
        if (CollectionUtil.isEmpty(filterGroups)) {
            return false;
        }

        for (final FilterGroup group : filterGroups) {
            if (FilterValueType.CATEGORY.getValueType().equals(group.getValue())
                    && group.getViewType() != null && FilterGroup.ViewType.HIERARCHY.equals(group.getViewType())) {

                if (hasSelectedFilter(group)) {
                    return true;
                }
            } else if (hasSelectedInGroup(group, findSdpDefault)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same depth-first order and default rule as collectSelectedFilters, but it stops at the first
     * qualifying node. Children of unselected nodes, and of skipped default nodes, are still
     * searched.
     */
    private static boolean hasNonDefaultSelected(final List<Filter> filters, final boolean findSdpDefault){
        if (CollectionUtil.isEmpty(filters)) {
            return false;
        }

        for (final Filter filter : filters) {
            if (filter.isSelected() && !(findSdpDefault && filter.isDefault())) {
                return true;
            }

            final List<Filter> childList = filter.getChildren();
            if(CollectionUtil.isNotEmpty(childList)){
                if (hasNonDefaultSelected(childList, findSdpDefault)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Looks only at the second filter of each pair. It returns true when some second filter is
     * selected and has at least one child. The second filter's children list must be non-null,
     * because its emptiness is checked before its selection.
     */
    public static boolean hasSelectedWithChildren(@Nullable final Set<Pair<Filter, Filter>> filtersPair) {

        if (filtersPair == null || filtersPair.isEmpty()) {
            return false;
        }

        for (final Pair<Filter, Filter> pair : filtersPair) {
            if (pair.second != null && !pair.second.getChildren().isEmpty() && pair.second.isSelected()) {
                return true;
            }
        }

        return false;
    }

    /**
     * 필터가 비활성 상태가 아니고, disableFilters 에 해당하는 필터가 선택되어 있지 않으면 true
     */
    public static boolean isSelectable(final Map<String, Filter> filterMap,
                                       final Filter filter) {

        // A null or disabled filter is never selectable, whatever the map holds.
        if (filter == null || filter.isDisabled()) {
            return false;
        }

        // filterMap is expected to be keyed by filter id, as buildFilterData builds it. Example:
        // disableFilters ["12"] with map entry "12" selected returns false. Ids missing from the
        // map are ignored.
        final List<String> disableIds = filter.getDisableFilters();
        if (disableIds == null) {
            return true;
        }

        for (final String attributeId : disableIds) {
            final Filter targetFilter = filterMap.get(attributeId);
            if (targetFilter != null && targetFilter.isSelected()) {
                return false;
            }
        }

        return true;
    }

    public static boolean isDeselectedBy(final Filter filter, final String value) {
        // Exact List.contains match of value against the filter's deselect list. A null or empty
        // list, or a null value, gives false.
        final List<String> deselectValues = filter.getDeselectFilters();
        if (CollectionUtil.isEmpty(deselectValues)) {
            return false;
        }
        if (value == null) {
            return false;
        }
        return deselectValues.contains(value);
    }

    /**
     * Searches only along selected paths. The subtree of an unselected filter is skipped, and so
     * is the subtree of a selected filter with an empty id. Example: shortcut id "s1" and tree
     * A(selected, "a") -> B(selected, "s1") give true, but the same tree with A unselected gives
     * false.
     */
    private static boolean containsSelectedShortcut(final FilterShortcut shortcut, final List<Filter> filters) {
        if (CollectionUtil.isEmpty(filters)) {
            return false;
        }

        for (final Filter filter : filters) {
            if (filter.isSelected() && !TextUtils.isEmpty(filter.getId())) {
                if (filter.getId().equals(shortcut.getId())) {
                    return true;
                }
                if (containsSelectedShortcut(shortcut, filter.getChildren())) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean containsEquivalentFilter(@NonNull List<Filter> filters, @NonNull Filter target) {
        // Checks top-level filters only, requiring both the value and the campaign id to match
        // through StringUtil.isEqual. Once the result is true it stays true.
        boolean hasEquivalent = false;
        for (Filter filter : filters) {
            if (StringUtil.isEqual(filter.getValue(), target.getValue())
                    && StringUtil.isEqual(filter.getCampaignId(), target.getCampaignId())) {
                hasEquivalent = true;
            }
        }
        return hasEquivalent;
    }

    /**
     * value, title 로 Filter 객체 생성
     */
    public static Filter createFilterByValue(final String value, final String title) {
        return FilterBaseUtil.createFilter(value, title);
    }

    /**
     * value, title, campaignId 로 Filter 객체 생성
     */
    public static Filter createFilterWithCampaign(final String value, final String title, final String campaignId) {
        return FilterBaseUtil.createGroupedFilter(value, title, campaignId);
    }

    private static void addSelectedCategoryFilter(final FilterGroup filterGroup, final List<Filter> filterList) {
        // Adds at most one filter. The first selected top-level filter ends the loop, adding
        // either its deepest selected descendant or the filter itself. The group's filter list
        // must be non-null.
        if (filterList == null) {
            return;
        }

        for (final Filter parent : filterGroup.getFilters()) {
            if (!parent.isSelected()) {
                continue;
            }

            final Filter selectedFilter = FilterUtils.findDeepestSelectedChild(parent);
            if (selectedFilter != null) {
                filterList.add(selectedFilter);
                break;
            }

            filterList.add(parent);
            break;
        }
    }

    /**
     * FilterGroup 리스트로부터 FilterData 를 구성.
     */
    public static FilterData buildFilterData(final List<FilterGroup> filterGroups) {
        // Indexes groups by id, and filters of every depth by id through linkFilterHierarchy,
        // which also sets each filter's parent, group id and value type. With a duplicate id, the
        // later put replaces the earlier entry in either map. filterGroups must not be null.
        final Map<String, FilterGroup> filterGroupsMap = new HashMap<>();
        final HashMap<String, Filter> filterMap = new HashMap<>();
        for (final FilterGroup filterGroup : filterGroups) {
            filterGroupsMap.put(filterGroup.getId(), filterGroup);
            final List<Filter> filters = filterGroup.getFilters();
            if (CollectionUtil.isNotEmpty(filters)) {
                // Top-level filters are linked with a null parent.
                FilterUtils.linkFilterHierarchy(filterGroup, filterMap, filters, null);
            }
        }
        return new FilterData(filterGroups, filterGroupsMap, filterMap);
    }

    /**
     * 기존 FilterData 의 filterMap selectionTimestamp 를 복사하여 새로운 FilterData 반환
     */
    public static FilterData rebuildFilterData(final List<FilterGroup> filterGroups, final FilterData oldFilterData) {
        // Only selection timestamps are copied, and only for filter ids present in both maps.
        // Selection flags and everything else come from the new groups unchanged.
        final FilterData newFilterData = buildFilterData(filterGroups);
        if (oldFilterData != null) {
            copySelectionTimestamps(newFilterData, oldFilterData);
        }
        return newFilterData;
    }

    /**
     * 콤마로 구분된 문자열(serviceValue)을 파싱하여 Set에 추가
     */
    private static void addCommaSeparatedValues(final Set<String> set, final String serviceValue) {
        // Splits at commas, trims each part and drops empty parts; the set removes repeats.
        // Example: " a, ,b ,a" adds "a" and "b". A null string adds nothing.
        if (serviceValue == null) {
            return;
        }
        for (String part : serviceValue.split(",")) {
            part = part.trim();
            if (!part.isEmpty()) {
                set.add(part);
            }
        }
    }

    public static void selectFilterByValue(@Nullable final FilterGroup filterGroup, @Nullable final String value) {
        // Selects the first filter whose value matches, in depth-first pre-order. It does not
        // clear any other filter, so earlier selections remain. A null or empty value matches
        // nothing.
        if ((filterGroup == null) || (CollectionUtil.isEmpty(filterGroup.getFilters()))) {
            return;
        }
        final Filter filter = findFilterByValue(filterGroup.getFilters(), value);
        if (filter != null) {
            filter.setSelected(true);
        }
    }

    public static void resetGroups(final List<FilterGroup> groups) {
        // Each group is reset through resetGroup: RADIO groups return to their defaults, and any
        // other group is cleared.
        if (CollectionUtil.isEmpty(groups)) {
            return;
        }

        for (final FilterGroup filterGroup : groups) {
            resetGroup(filterGroup);
        }
    }

    /**
     * 필터 선택/해제
     * 선택 시 형제 필터 모두 해제 후 현재 필터만 선택, 해제 시 형제 필터들을 기본값으로 초기화
     */
    public static void setFilterSelection(@NonNull final FilterGroup filterGroup,
                                          @Nullable final Filter filter,
                                          final boolean isChecked) {
        if (filter == null) {
            return;
        }

        // Nested filters find their siblings through the parent link, so they must already have
        // been linked by linkFilterHierarchy. A filter with no parent uses the group's top-level
        // list.
        final Filter parentFilter = filter.getParent();
        final List<Filter> sameLevelFilters = (parentFilter != null)
                ? parentFilter.getChildren()
                : filterGroup.getFilters();

        // Checking clears every sibling, including this filter, and then selects it; the siblings'
        // children are left as they were. Unchecking restores the whole level and all its
        // descendants to their default flags, so this filter may end up selected again if it is a
        // default.
        if (isChecked) {
            for (Filter f : sameLevelFilters) {
                f.setSelected(false);
            }
            filter.setSelected(true);
        } else {
            resetToDefaults(sameLevelFilters);
        }
    }

    /**
     * targetGroup 제외한 모든 그룹 초기화
     */
    public static void resetGroupsExcept(final List<FilterGroup> filterGroups, final FilterValueType targetType) {
        // A group matches the target through the target's value type string. A null targetType
        // resets every group.
        if (CollectionUtil.isEmpty(filterGroups)) {
            return;
        }
        for (final FilterGroup filterGroup : filterGroups) {
            if (targetType != null && targetType.getValueType().equals(filterGroup.getValue())) {
                continue;
            }
            resetGroup(filterGroup);
        }
    }

    /**
     * 자식 필터들의 선택을 해제하고, 선택한 필터와 조상 필터들을 선택 상태로 설정
     */
    public static void setFilterAndAncestorsSelected(@Nullable final Filter filter, final boolean isChecked) {
        // Order matters: the whole subtree below the filter is cleared first. Then the filter gets
        // isChecked, and every ancestor is set to true regardless of that flag. Example:
        // unchecking C under B under A leaves C false and B and A true.
        if (filter == null) {
            return;
        }

        // deselect all the children, then set current node and all its parents
        clearSelection(filter.getChildren());
        setAncestorsSelected(filter, isChecked);
    }

    /**
     * 그룹 선택 상태 초기화 (RADIO 는 기본값으로, 그 외는 전체 해제)
     */
    public static void resetGroup(@NonNull final FilterGroup filterGroup) {
        // RADIO restores each node's default flag at every depth. Any other view type, including a
        // null one, clears the whole tree.
        if (filterGroup == null) {
            return;
        }

        List<Filter> filters = filterGroup.getFilters();
        final FilterGroup.ViewType viewStyle = filterGroup.getViewType();

        if (FilterGroup.ViewType.RADIO == viewStyle) {
            resetToDefaults(filters);
        } else {
            clearSelection(filters);
        }
    }

    /**
     * 모든 자식 필터들의 선택을 해제하고 필터의 선택 상태를 설정
     */
    public static void setFilterAndChildrenSelected(@Nullable final Filter parent, final boolean isChecked) {
        // Clears the entire subtree below parent and then sets parent alone; ancestors are not
        // touched, unlike in setFilterAndAncestorsSelected.
        if (parent == null) {
            return;
        }

        // deselect children
        clearSelection(parent.getChildren());
        parent.setSelected(isChecked);
    }

    /**
     * 모든 필터를 기본값으로 초기화
     */
    private static void resetToDefaults(final List<Filter> filters) {
        // Each node's selected flag becomes its default flag at every depth, so a non-default
        // child under a default parent ends up unselected.
        if (CollectionUtil.isEmpty(filters)) {
            return;
        }

        for (final Filter f : filters) {
            f.setSelected(f.isDefault());
            if (CollectionUtil.isNotEmpty(f.getChildren())) {
                resetToDefaults(f.getChildren());
            }
        }
    }

    /**
     * The group is always reset first. With reset false, nothing new is selected. With reset true,
     * the path is found by selectedFilter's value, not by identity, and every node from the match
     * up to the top level is selected; filterGroup must then be non-null.
     */
    public static void selectFilterPath(@Nullable final FilterGroup filterGroup, @Nullable final Filter selectedFilter, final boolean reset) {
        if (selectedFilter == null) {
            return;
        }

        resetGroup(filterGroup);

        if (reset) {
            ArrayList<Filter> filterArray = new ArrayList<>();
            findFilterPath(filterGroup.getFilters(), selectedFilter.getValue(), filterArray);
            for (final Filter f : filterArray) {
                f.setSelected(true);
            }
        }
    }

    /**
     * Unselects every node in the list and in all their subtrees.
     */
    public static void clearSelection(final List<Filter> filters) {
        if (CollectionUtil.isEmpty(filters)) {
            return;
        }

        for (final Filter f : filters) {
            f.setSelected(false);
            if (CollectionUtil.isNotEmpty(f.getChildren())) {
                clearSelection(f.getChildren());
            }
        }
    }

    /**
     * Order: the filter's children are restored to defaults first, then its siblings are cleared
     * without touching their children, then the filter is selected. The group is read only when
     * the filter has no parent.
     */
    public static void selectSingleFilter(final FilterGroup filterGroup, final Filter filter) {
        if (filter == null) {
            return;
        }

        // reset child filters to their defaults
        resetToDefaults(filter.getChildren());

        final Filter parent = filter.getParent();
        final List<Filter> siblings = parent != null ?
                parent.getChildren() : filterGroup.getFilters();

        for (final Filter f : siblings) {
            f.setSelected(false);
        }

        filter.setSelected(true);
    }

    /**
     * Walks the tree recursively. Each filter gets its parent link, the group's id and value type,
     * and an entry in filterMap under its id. A later filter with the same id overwrites the
     * earlier map entry.
     */
    public static void linkFilterHierarchy(@NonNull final FilterGroup parentFilterGroup,
                                           @NonNull final Map<String, Filter> filterMap,
                                           @NonNull final List<Filter> filters,
                                           @Nullable final Filter parentFilter) {
        for (final Filter filter : filters) {
            filter.setParent(parentFilter);
            filter.setGroupId(parentFilterGroup.getId());
            filter.setValueType(parentFilterGroup.getValue());
            filterMap.put(filter.getId(), filter);

            final List<Filter> childList = filter.getChildren();
            if (CollectionUtil.isNotEmpty(childList)) {
                FilterUtils.linkFilterHierarchy(parentFilterGroup, filterMap, childList, filter);
            }
        }
    }

    /**
     * Only the starting filter receives isChecked; every ancestor up the parent chain is forced to
     * true.
     */
    private static void setAncestorsSelected(final Filter filter, final boolean isChecked) {
        if (filter == null) {
            return;
        }

        filter.setSelected(isChecked);
        Filter parent  = filter.getParent();
        if (parent != null) {
            setAncestorsSelected(parent, true);
        }
    }

    /**
     * SERVICE 그룹의 필터 및 자식 필터 값을 중복 제거하여 콤마로 구분된 문자열 반환
     */
    public static String getServiceValuesJoined(final List<FilterGroup> filterGroups) {
        // Reads only the first SERVICE group, its top-level filters and their direct children;
        // grandchildren are not read. Each value is split at commas and the set keeps first-seen
        // order without repeats. Example: parent "a,b" and child "b, c" give "a,b,c". It returns
        // an empty string when there is no SERVICE group.
        final FilterGroup serviceGroup = FilterUtils.findGroupByType(filterGroups, FilterValueType.SERVICE);
        final LinkedHashSet<String> serviceValuesSet = new LinkedHashSet<>();
        if (serviceGroup != null && CollectionUtil.isNotEmpty(serviceGroup.getFilters())) {
            for (final Filter f : serviceGroup.getFilters()) {
                // 부모 값 "," 분리 후 Set에 추가
                addCommaSeparatedValues(serviceValuesSet, f.getValue());
                if (CollectionUtil.isNotEmpty(f.getChildren())) {
                    for (final Filter child : f.getChildren()) {
                        addCommaSeparatedValues(serviceValuesSet, child.getValue());
                    }
                }
            }
        }
        return String.join(",", serviceValuesSet);
    }

    private static void copySelectionTimestamps(final FilterData newFilterData, final FilterData oldFilterData) {
        // Matching is by filter id; old ids missing from the new map are ignored.
        final Map<String, Filter> newFilterMap = newFilterData.getFilterMap();
        for (Map.Entry<String, Filter> oldEntry : oldFilterData.getFilterMap().entrySet()) {
            if (newFilterMap.containsKey(oldEntry.getKey())) {
                Filter newFilter = newFilterMap.get(oldEntry.getKey());
                Filter oldFilter = oldEntry.getValue();
                newFilter.setSelectionTimestamp(oldFilter.getSelectionTimestamp());
            }
        }
    }

    public static void applyDeselectFilters(final Map<String, Filter> filterMap, final Filter filter) {

        final List<String> deselectFilterValue = filter.getDeselectFilters();
        if (deselectFilterValue == null) {
            return;
        }

        for (final String id : deselectFilterValue) {
            Filter targetFilter = filterMap.get(id);
            if (targetFilter != null) {
                targetFilter.setSelected(false);
            }
        }
    }

    /**
     * attribute 필터 리스트로부터 AttributeId의 set 반환
     */
    public static Set<Integer> getAttributeIds(final List<FilterGroup> filterGroups) {
        // Collects the non-null attribute ids of all ATTRIBUTE groups, with repeats collapsed. It
        // always returns a set, empty when there is no such group.
        final List<FilterGroup> attributeFilterGroups = getGroupsByValue(filterGroups, FilterValueType.ATTRIBUTE.getValueType());
        if (CollectionUtil.isEmpty(attributeFilterGroups)) {
            return new HashSet<>();
        }

        final Set<Integer> attributeIds = new HashSet<>();
        for (FilterGroup group : attributeFilterGroups) {
            if (group.getAttributeId() != null) {
                attributeIds.add(group.getAttributeId());
            }
        }
        return attributeIds;
    }

    /**
     * Depth-first pre-order: each node is checked before its children, and an earlier sibling's
     * whole subtree is searched before later siblings. A null or empty id returns null.
     */
    public static Filter findFilterById(final List<Filter> list, final String targetId) {
        if (CollectionUtil.isEmpty(list) || StringUtil.isEmpty(targetId)) {
            return null;
        }
        Filter match;

        for (final Filter filter : list) {
            if (StringUtil.isEqual(targetId, filter.getId())) {
                return filter;
            }

            if (CollectionUtil.isNotEmpty(filter.getChildren())) {
                match = findFilterById(filter.getChildren(), targetId);
                if (match != null) {
                    return match;
                }
            }
        }

        return null;
    }

    /**
     * Same pre-order search as findFilterById, but it compares values, so the first filter with a
     * matching value is returned.
     */
    public static Filter findFilterByValue(final List<Filter> list, final String targetValue) {
        if (CollectionUtil.isEmpty(list) || StringUtil.isEmpty(targetValue)) {
            return null;
        }
        Filter match;

        for (final Filter filter : list) {
            if (StringUtil.isEqual(targetValue, filter.getValue())) {
                return filter;
            }

            if (CollectionUtil.isNotEmpty(filter.getChildren())) {
                match = findFilterByValue(filter.getChildren(), targetValue);
                if (match != null) {
                    return match;
                }
            }
        }

        return null;
    }

    /**
     * Returns the first group whose value equals the type's value string. groupType must not be
     * null.
     */
    public static FilterGroup findGroupByType(final List<FilterGroup> groups, final FilterValueType groupType) {
        if (CollectionUtil.isEmpty(groups)) {
            return null;
        }

        for (final FilterGroup filterGroup : groups) {
            if (groupType.getValueType().equals(filterGroup.getValue())) {
                return filterGroup;
            }
        }

        return null;
    }

    /**
     * Returns all groups with the given value, in their original order; the list is empty for
     * empty input or an empty value.
     */
    public static List<FilterGroup> getGroupsByValue(final List<FilterGroup> groups, final String groupValue) {
        if (CollectionUtil.isEmpty(groups) || StringUtil.isEmpty(groupValue)) {
            return new ArrayList<>();
        }

        List<FilterGroup> resultList = new ArrayList<>();
        for (final FilterGroup filterGroup : groups) {
            if (groupValue.equals(filterGroup.getValue())) {
                resultList.add(filterGroup);
            }
        }

        return resultList;
    }

    /**
     * On success, container is filled from the match upward: the matched node first, then each
     * ancestor, with the top-level filter last. Example: A -> B -> C with C's value gives [C, B,
     * A] and returns C. When nothing matches, container is not touched.
     */
    public static Filter findFilterPath(final List<Filter> list, final String targetValue, final ArrayList<Filter> container) {
        if (CollectionUtil.isEmpty(list) || StringUtil.isEmpty(targetValue)) {
            return null;
        }
        Filter match;

        for (final Filter filter : list) {
            // A node whose value matches is returned without searching its children.
            if (StringUtil.isEqual(targetValue, filter.getValue())) {
                container.add(filter);
                return filter;
            } else if (CollectionUtil.isNotEmpty(filter.getChildren())) {
                match = findFilterPath(filter.getChildren(), targetValue, container);
                if (match != null) {
                    container.add(filter);
                    return match;
                }
            }
        }

        return null;
    }

    public static Set<String> getGroupValues(final List<FilterGroup> filterGroups) {
        // Collects the distinct non-null group values; the set's iteration order is not fixed.
        if (CollectionUtil.isEmpty(filterGroups)) {
            return new HashSet<>();
        }

        final Set<String> filterGroupValues = new HashSet<>();
        for (FilterGroup group : filterGroups) {
            if (group.getValue() != null) {
                filterGroupValues.add(group.getValue());
            }
        }
        return filterGroupValues;
    }

    public static List<FilterGroup> getAsyncGroups(final List<FilterGroup> filterGroups) {
        // Returns the async groups in their original order; filterGroups must not be null.
        List<FilterGroup> resultList = new ArrayList<>();
        for (final FilterGroup filterGroup : filterGroups) {
            if (filterGroup.isAsync()) {
                resultList.add(filterGroup);
            }
        }

        return resultList;
    }

    public static List<Filter> getFiltersByType(final List<FilterGroup> filterGroups, final FilterValueType groupType) {
        // Returns the filter list of the first group of the given type, which may itself be null.
        // It also returns null for empty input, a null type or no match.
        if (CollectionUtil.isEmpty(filterGroups) || groupType == null) {
            return null;
        }

        for (final FilterGroup filterGroup : filterGroups) {
            if (groupType.getValueType().equals(filterGroup.getValue())) {
                return filterGroup.getFilters();
            }
        }
        return null;
    }

    public static List getPriceSortTypes() {
        // The returned view rejects changes.
        return Collections.unmodifiableList(priceSortTypes);
    }

    public static int indexOfGroup(final List<FilterGroup> groups, final FilterGroup group) {
        // Matches by group id through StringUtil.isEqual, not by identity. It returns -1 for an
        // empty list, a null group or no match.
        if (CollectionUtil.isEmpty(groups) || group == null) {
            return -1;
        }

        for (int i = 0; i < groups.size(); i++) {
            if (StringUtil.isEqual(groups.get(i).getId(), group.getId())) {
                return i;
            }
        }

        return -1;
    }



    /**
     * preselected filter를 위한 객체 설정
     */
    public static List<PreSelectedFilter> createPreSelectedFilters(final FilterGroup filterGroup) {
        // findSdpDefault is false here, so selected default RADIO options are included. Each
        // selected filter becomes a ROCKET PreSelectedFilter whose value type is the SERVICE
        // constant's name. Returns null, not an empty list, when nothing is selected.
        List<Filter> selectedFilters = getSelectedFilters2(filterGroup, false);

        if (CollectionUtil.isEmpty(selectedFilters)) {
            return null;
        }

        List<PreSelectedFilter> preSelectedFilters = ListUtil.newArrayList();

        for (final Filter selectedFilter : selectedFilters) {
            PreSelectedFilter preSelected = new PreSelectedFilter(PreSelectedFilterType.ROCKET);
            preSelected.setValueType(FilterValueType.SERVICE.name());
            preSelected.setNewFilter(selectedFilter);

            preSelectedFilters.add(preSelected);
        }

        return preSelectedFilters;
    }

    /**
     * 최초로 선택된 필터의 가장 깊은 선택된 자식 필터를 반환
     * 선택된 자식 필터가 없으면 해당 필터를 반환
     * 
     * @param filters 필터 목록
     * @return 선택된 필터 또는 null
     */
    public static Filter findFirstSelectedFilter(@Nullable final List<Filter> filters) {
        // Only the first selected top-level filter is considered; any later selected top-level
        // filter is ignored.
        if (CollectionUtil.isEmpty(filters)) {
            return null;
        }

        for (final Filter filter : filters) {
            if (filter.isSelected()) {
                final Filter deepest = findDeepestSelectedChild(filter);
                return deepest != null ? deepest : filter;
            }
        }
        return null;
    }

    /**
     * FilterGroup에서 최초로 선택된 필터를 반환
     * 
     * @param filterGroup 필터 그룹
     * @return 최초 선택된 필터 또는 null
     */
    public static Filter findFirstSelectedInGroup(@Nullable final FilterGroup filterGroup) {
        // Only top-level filters are checked, so a selected child under an unselected top-level
        // filter is not found.
        if (filterGroup == null || CollectionUtil.isEmpty(filterGroup.getFilters())) {
            return null;
        }

        for (final Filter filter : filterGroup.getFilters()) {
            if (filter.isSelected()) {
                return filter;
            }
        }
        return null;
    }

    /**
     * 리스트에서 최초로 선택된 필터를 반환 (계층 구조 고려 없음)
     * 
     * @param filters 필터 목록
     * @return 최초 선택된 필터 또는 null
     */
    public static Filter findFirstSelected(@Nullable final List<Filter> filters) {
        // Returns the first top-level filter flagged selected; a null or empty list gives null.
        if (CollectionUtil.isEmpty(filters)) {
            return null;
        }

        for (final Filter filter : filters) {
            if (filter.isSelected()) {
                return filter;
            }
        }
        return null;
    }

}
