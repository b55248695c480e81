/*
 * Static helpers that read and change the selection state of filter trees, where groups hold
 * top-level filters and filters hold child filters and child filter groups. Each filter carries
 * selected, seeOnly and parent-link flags. toggleFilterSelection changes selection according to
 * the group's select type: a checkbox toggle, a single choice per level for SELECT, or a selected
 * path for SINGLE_CHECKBOX. collectSelectedFilters reads selection back under rules that depend on
 * the same select type, and groupSelectedByValueType buckets the result by value type for
 * buildQueryString to hand to FilterQueryStringUtil. Several lookups also write parentFilter links
 * on the filters they find, and collectSelectedLeaves and propagateSelectionToParent later depend
 * on those links.
 */
package com.telvilia.mobile.common.domainmodel.search;

import com.telvilia.mobile.common.domainmodel.search.drawerfilter.FilterGroupSection;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.FilterViewType;
import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.search.StaticFilterInfoVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

/**
 * 필터 도메인 모델 유틸 클래스.
 */
public class FilterUtil {
    public static final String FILTER_TYPE_CONSOLIDATED_FILTER = "ConsolidatedFilter";

    public static final String ROCKET_DELIVERY = "ROCKET_DELIVERY";
    public static final String ROCKET_WOW = "ROCKET_WOW_DELIVERY";
    public static final String COUPANG_GLOBAL = "COUPANG_GLOBAL";
    public static final String BEST_PRICE = "BEST_PRICE";
    public static final String ROCKET_SUBSCRIPTION_DELIVERY = "SUBSCRIPTION_DELIVERY";
    public static final String PLP = "plp";
    public static final String SRP = "srp";
    public static final String RLUX_HOME = "rlux_home";
    public static final String BRAND_SHOP = "brandshop";

    /** 최저가 서비스 Value 타입 */
    private static final List<String> bestPriceTypes = Collections.singletonList(BEST_PRICE);
    /** 로켓배송 계열 서비스 Value 타입 */
    private static final List<String> rocketDeliveryTypes = Arrays.asList(ROCKET_DELIVERY, ROCKET_WOW, COUPANG_GLOBAL, ROCKET_SUBSCRIPTION_DELIVERY);

    /**
     * Returns the shared fixed-size list itself, so callers iterate the four delivery constants in
     * declaration order; Arrays.asList rejects add and remove on it.
     */
    private static List<String> getRocketDeliveryTypes() { return rocketDeliveryTypes; }

    public static String getCoupangGlobalCode() {
        return COUPANG_GLOBAL;
    }

    /** 콤마로 연결한 문자열로 변환한다. */
    public static String joinWithComma(final List<String> values) {
        return StringUtil.join(values, ",");
    }

    public static boolean isConsolidatedFilter(final String type) {
        // Null or blank input returns false before equals is reached; any other value must match
        // the constant exactly, including case.
        if ((type == null) || StringsKt.isBlank(type)) {
            return false;
        }
        return type.equals(FILTER_TYPE_CONSOLIDATED_FILTER);
    }

    // ---- Value/Group 검색 ----

    /** 최저가 서비스 Value 타입인지 판단 */
    public static boolean isBestPriceType(final String value) { return bestPriceTypes.contains(value); }

    /** 콤마로 구분된 첫 번째 값이 로켓배송 계열 타입인지 판단 */
    public static boolean isRocketDeliveryValue(final String value) {
        // Only the part before the first comma is compared, so a value with extra comma-separated
        // parameters such as "ROCKET_WOW_DELIVERY,1" still counts; value must be non-null or split
        // throws.
        final String[] split = value.split(",");
        boolean result = getRocketDeliveryTypes().contains(value);
        // split drops trailing empty strings, so only a value made entirely of commas yields an
        // empty array and falls back to the exact-match result computed above.
        if (split.length > 0) {
            for (final String type : getRocketDeliveryTypes()) {
                if (split[0].equals(type)) {
                    return true;
                }
            }
            return false;
        }
        return result;
    }

    /** 그룹의 Value 타입이 지정된 타입과 같은지 판단 */
    public static boolean isGroupOfValueType(final FilterGroupVO group, final String type) {
        return group != null && StringUtil.isEqual(type, group.getValueType());
    }

    public static String buildQueryString(final List<FilterGroupVO> groupList) {
        // Null or empty groups give an empty string without calling the query builder.
        if (CollectionUtil.isEmpty(groupList)) {
            return "";
        }
        // keepRuleFlag true means SELECT groups drop selected filters marked radioAll before the
        // map is serialised with "$" as delimiter.
        return FilterQueryStringUtil.buildQueryStringWithDelimiter(groupSelectedByValueType(groupList, true), "$", false);
    }

    public static String buildQueryStringWithPreSelected(final List<FilterGroupVO> groupList, final PreSelectedFilter preSelectedFilter) {
        // Unlike buildQueryString there is no empty check here; an empty group list still yields a
        // new map, so the pre-selected filter can be added to it.
        final Map<String, List<FilterVO>> dimensionedFilters = groupSelectedByValueType(groupList, true);
        // Must run after the map is built and before serialising, since it may add a CATEGORY
        // entry that the groups themselves did not produce.
        applyPreSelectedFilter(dimensionedFilters, preSelectedFilter);
        return FilterQueryStringUtil.buildQueryStringWithDelimiter(dimensionedFilters, "$", false);
    }

    private static void applyPreSelectedFilter(final Map<String, List<FilterVO>> dimensionedFilters,
                                               final PreSelectedFilter preSelectedFilter) {
        // Each guard returns without change, so only a SERVICE_TAG search option that carries a
        // new filter alters the map.
        if (dimensionedFilters == null) {
            return;
        }

        if (preSelectedFilter == null) {
            return;
        }

        final SearchOption searchOption = preSelectedFilter.getSearchOption();
        if (searchOption == null) {
            return;
        }

        if (SearchOption.BeforeSearchType.SERVICE_TAG != searchOption.getType()) {
            return;
        }

        final Filter newFilter = preSelectedFilter.getNewFilter();
        if (newFilter == null) {
            return;
        }

        // The value is placed under the CATEGORY key whatever the filter's own kind; a list
        // already created for a CATEGORY group is reused and appended to.
        List<FilterVO> dimension = dimensionedFilters.get("CATEGORY");
        if (dimension == null) {
            dimension = new ArrayList<>();
            dimensionedFilters.put("CATEGORY", dimension);
        }

        // Built with a null name and marked selected, so it is serialised like a choice the user
        // made.
        final FilterVO converted = FilterBaseUtil.createFilterItem(newFilter.getValue(), null);
        converted.setSelected(true);
        dimension.add(converted);
    }

    // ---- Selection ----

    public static void resetTwoLevelSelection(final FilterGroupVO group) {
        // Clears exactly two levels, the top filters and their direct children; deeper descendants
        // and every seeOnly flag keep their values. group.getFilters() must be non-null because it
        // is iterated directly.
        if (group == null) {
            return;
        }

        for (FilterVO top : group.getFilters()) {
            top.setSelected(false);
            if (top.getChildren() == null) {
                continue;
            }
            for (FilterVO item : top.getChildren()) {
                item.setSelected(false);
            }
        }
    }

    /** filterVOList에서 selected=true 필터를 수집 */
    public static void collectSelectedInto(final List<FilterVO> filterVOList, final List<FilterVO> selectedList) {
        // Traversal is pre-order and only descends into children of a selected filter, so a
        // selected child under an unselected parent is not collected; selectedList is appended to,
        // never cleared.
        if (CollectionUtil.isEmpty(filterVOList)) {
            return;
        }
        if (selectedList == null) {
            return;
        }

        for (FilterVO filterVO : filterVOList) {
            if (filterVO.isSelected()) {
                selectedList.add(filterVO);
                if (CollectionUtil.isNotEmpty(filterVO.getChildren())) {
                    collectSelectedInto(filterVO.getChildren(), selectedList);
                }
            }
        }
    }

    public static void clearSelectionOfGroups(final List<FilterGroupVO> filterGroupList) {
        // Delegates per group to resetTwoLevelSelection, so the same two-level limit applies to
        // every group.
        if (CollectionUtil.isEmpty(filterGroupList)) {
            return;
        }
        for (FilterGroupVO filterGroupVO : filterGroupList) {
            FilterUtil.resetTwoLevelSelection(filterGroupVO);
        }
    }

    // ---- Selection 초기화 ----

    public static void normalizeSelections(final List<FilterGroupVO> filterGroups) {
        // Groups whose select type is not SELECT, or that have no view type, are fully cleared;
        // SELECT groups get the same handling as a tap on their first filter.
        if (CollectionUtil.isEmpty(filterGroups)) {
            return;
        }
        for (FilterGroupVO group : filterGroups) {
            final FilterViewType viewType = group.getViewType();
            if (viewType == null || !FilterViewCode.SELECT.getCode().equals(viewType.getSelectType())) {
                clearGroupSelection(group);
                continue;
            }
            if (CollectionUtil.isNotEmpty(group.getFilters())) {
                // selectInGroup follows any selected filter with children down to the innermost
                // level, then sets the entry matching the first filter's value; with a togglable
                // type an already selected match is turned off instead.
                selectInGroup(group, group.getFilters().get(0), FilterViewCode.isTogglable(viewType.getSelectType()));
            }
        }
    }

    public static void normalizeSelectionsRecursively(final List<FilterGroupVO> filterGroups) {
        if (CollectionUtil.isEmpty(filterGroups)) {
            return;
        }
        // This level is normalised before descending, then each filter's child groups are
        // normalised in turn, depth first.
        normalizeSelections(filterGroups);
        for (FilterGroupVO group : filterGroups) {
            if (!CollectionUtil.isNotEmpty(group.getFilters())) {
                continue;
            }
            for (FilterVO filter : group.getFilters()) {
                normalizeSelectionsRecursively(filter.getChildrenFilterGroup());
            }
        }
    }

    public static void applySeeOnlyFilter(
        final FilterGroupVO filterGroup, final FilterVO filterVO, final boolean isSeeOnly) {
        // Null group or filter returns without change.
        if (filterGroup == null || filterVO == null) {
            return;
        }

        // The whole group is cleared first, so applying see-only to one filter drops every other
        // selection in the group; top-level seeOnly flags keep their values, since
        // clearGroupSelection only resets seeOnly below the top level.
        FilterUtil.clearGroupSelection(filterGroup);

        filterVO.setSeeOnly(isSeeOnly);
        // With isSeeOnly false the filter itself ends unselected, yet its parent chain is still
        // forced selected by the propagation.
        propagateSelectionToParent(filterVO, isSeeOnly);
    }

    /** 필터의 선택 상태를 지정하고, 상위 필터들은 모두 선택 상태로 만든다 */
    private static void propagateSelectionToParent(final FilterVO filterVO, final boolean selected) {
        // Follows parentFilter links, which are set by lookups such as findFilterInTreeMatching; a
        // filter whose link was never set only changes itself.
        if (filterVO == null) {
            return;
        }
        filterVO.setSelected(selected);
        if (filterVO.getParentFilter() != null) {
            propagateSelectionToParent(filterVO.getParentFilter(), true);
        }
    }

    // ---- 제거 ----

    public static void clearSelectionRecursively(final List<FilterVO> filterVOList) {
        // Clears selected and seeOnly on every descendant; filters without children end the
        // recursion.
        if (CollectionUtil.isEmpty(filterVOList)) {
            return;
        }
        for (FilterVO filterVO : filterVOList) {
            filterVO.setSelected(false);
            filterVO.setSeeOnly(false);
            if (CollectionUtil.isNotEmpty(filterVO.getChildren())) {
                FilterUtil.clearSelectionRecursively(filterVO.getChildren());
            }
        }
    }

    public static void clearGroupSelection(final FilterGroupVO filterGroupVO) {
        // Top-level filters only lose selected, while their subtrees lose both selected and
        // seeOnly through clearSelectionRecursively.
        if (filterGroupVO == null || CollectionUtil.isEmpty(filterGroupVO.getFilters())) {
            return;
        }
        for (FilterVO filterVO : filterGroupVO.getFilters()) {
            filterVO.setSelected(false);
            clearSelectionRecursively(filterVO.getChildren());
        }
    }

    // ---- 정렬 ----

    /** 첫 번째 선택 필터의 가장 깊은 선택 자식(없으면 그 필터)을 추가한다 */
    private static void addFirstSelectedTo(final FilterGroupVO group, final List<FilterVO> target) {
        // The group and its filter list must be non-null. Only the first selected top-level filter
        // is used; later selected ones are ignored even if they have selected children.
        if (target == null) {
            return;
        }
        for (FilterVO filter : group.getFilters()) {
            if (!filter.isSelected()) {
                continue;
            }
            final FilterVO selected = FilterUtil.deepestSelectedChild(filter);
            if (selected != null) {
                target.add(selected);
            } else {
                target.add(filter);
            }
            break;
        }
    }

    /**
     * 기존 필터 그룹 목록의 fixed 그룹을 먼저 담고(같은 Value 타입의 커스텀 그룹 정보를 반영),
     * 이어서 커스텀 그룹 목록의 non-fixed 그룹을 순서대로 담는다.
     */
    public static List<FilterGroupVO> mergeFixedGroups(
        final List<FilterGroupVO> filterGroups, final List<FilterGroupVO> filterCustomGroups) {

        final List<FilterGroupVO> target = new ArrayList<>();

        // When either list is null or empty the custom list is returned as given, possibly null,
        // rather than a merged copy.
        if (CollectionUtil.isEmpty(filterGroups) || CollectionUtil.isEmpty(filterCustomGroups)) {
            return filterCustomGroups;
        }

        for (int i = 0; i < filterGroups.size(); i++) {
            final FilterGroupVO oldGroup = filterGroups.get(i);

            // Fixed old groups keep their order and stay the same objects, so the custom order and
            // custom filter copied below change the caller's groups in place.
            if (!oldGroup.isFixed()) {
                continue;
            }
            target.add(oldGroup);

            final FilterGroupVO customGroup = findGroupByValueType(filterCustomGroups, oldGroup.getValueType());
            if (customGroup != null) {
                // Only the first custom group with the same value type is used; a fixed group with
                // no counterpart keeps its current custom settings.
                oldGroup.setCustomFilterOrder(customGroup.getCustomFilterOrder());
                oldGroup.setCustomFilter(customGroup.getCustomFilter());
            }
        }

        for (int k = 0; k < filterCustomGroups.size(); k++) {
            final FilterGroupVO group = filterCustomGroups.get(k);

            // Custom groups flagged fixed are skipped because fixed positions come from the old
            // list; e.g. old [F1 fixed, a] and custom [F1' fixed, b, c] merge to [F1, b, c].
            if (group.isFixed()) {
                continue;
            }
            target.add(group);
        }

        return target;
    }

    public static int indexOfGroup(final List<FilterGroupVO> filterGroupVOS, final FilterGroupVO excluded) {
        // Matches on both value type and name and returns the first index; every group in the list
        // needs a non-null value type and name, since equals is called on them. Returns -1 when
        // nothing matches or the input is null or empty.
        if (CollectionUtil.isEmpty(filterGroupVOS) || (excluded == null)) {
            return -1;
        }
        for (int i = 0; i < filterGroupVOS.size(); i++) {
            FilterGroupVO filterGroupVO = filterGroupVOS.get(i);
            if (!filterGroupVO.getValueType().equals(excluded.getValueType())) {
                continue;
            }
            if (!filterGroupVO.getName().equals(excluded.getName())) {
                continue;
            }
            return i;
        }
        return -1;
    }

    public static int lastFixedGroupIndex(final List<FilterGroupVO> groups) {
        if (CollectionUtil.isEmpty(groups)) {
            return -1;
        }
        int index = -1;
        // Scans the whole list and keeps the last fixed index, so fixed groups need not be
        // contiguous; e.g. fixed flags [true, false, true] give 2.
        for (int i = 0; i < groups.size(); ++i) {
            if (groups.get(i).isFixed()) {
                index = i;
            }
        }
        return index;
    }

    // ---- 검색 ----

    public static FilterVO findFilterWithParent(final List<FilterVO> filters, final String value) {
        FilterVO result = null;
        // Only leaves are compared: a filter with children is never returned even if its own value
        // matches, and its subtree is searched instead.
        if (CollectionUtil.isEmpty(filters) || StringUtil.isEmpty(value)) {
            return result;
        }
        for (FilterVO filterVO : filters) {
            final String filterValue = filterVO.getValue();
            if (CollectionUtil.isNotEmpty(filterVO.getChildren())) {
                result = findFilterWithParent(filterVO.getChildren(), value);
                if (result != null) {
                    // Set again at every level while the recursion unwinds, so the match ends with
                    // parentFilter pointing at its ancestor in the outermost list; for A > B > C,
                    // finding C leaves C's parent as A.
                    result.setParentFilter(filterVO);
                    return result;
                }
            } else if (StringUtil.isEqual(value, filterValue)) {
                result = filterVO;
                return result;
            }
        }
        return result;
    }

    public static void selectFilterInGroup(
        final List<FilterGroupVO> filterGroupVOList, final String valueType, final String value) {

        // Searches only the first group with the given value type, at any depth through
        // findFilterByValue; the match is selected without clearing other selections.
        if (CollectionUtil.isEmpty(filterGroupVOList) || StringUtil.isEmpty(value)) {
            return;
        }
        final FilterGroupVO group = findGroupByValueType(filterGroupVOList, valueType);
        if (group == null) {
            return;
        }
        final FilterVO match = findFilterByValue(group.getFilters(), value);
        if (match != null) {
            match.setSelected(true);
        }
    }

    public static FilterVO findFilterByValue(final List<FilterVO> filterList, final String selectValue) {
        // A filter's own value is checked before its children, so a parent and child with equal
        // values resolve to the parent. Subtrees go through findFilterInTree, which sets parent
        // links only inside the child list, never back to the top-level filter.
        if (CollectionUtil.isEmpty(filterList) || StringUtil.isEmpty(selectValue)) {
            return null;
        }

        FilterVO selectFilter = null;
        for (FilterVO filter : filterList) {
            final String filterValue = filter.getValue();
            if (StringUtil.isEqual(selectValue, filterValue)) {
                selectFilter = filter;
                return selectFilter;
            }
            if (CollectionUtil.isNotEmpty(filter.getChildren())) {
                selectFilter = findFilterInTree(filter.getChildren(), selectValue);
                if (selectFilter != null) {
                    return selectFilter;
                }
            }
        }
        return selectFilter;
    }

    public static boolean selectFilterByValue(List<FilterVO> filterList, String targetValue) {
        // Compares top-level filters only and selects the first equal one without deselecting the
        // others; each filter value must be non-null because equals is called on it, and a null
        // targetValue never matches.
        if (CollectionUtil.isEmpty(filterList)) {
            return false;
        }

        boolean matched = false;
        for (FilterVO filter : filterList) {
            if (filter.getValue().equals(targetValue)) {
                matched = true;
                filter.setSelected(true);
                break;
            }
        }

        return matched;
    }

    /**
     * code(key)로 필터를 찾고 필터 객체를 반환한다.
     */
    public static FilterVO findFilterByCode(List<FilterVO> filters, String code) {
        // Checks top-level filters only, skipping those with a null code.
        if (CollectionUtil.isEmpty(filters) || StringUtil.isEmpty(code)) {
            return null;
        }
        for (FilterVO filter : filters) {
            if ((filter.getCode() != null) && filter.getCode().equals(code)) {
                return filter;
            }
        }
        return null;
    }

    public static FilterGroupVO findGroupByType(final List<FilterGroupVO> groupList, final FilterValueType filterType) {
        // filterType must be non-null; the first group with the same value type is returned, and a
        // group whose value type is null simply does not match.
        if (CollectionUtil.isEmpty(groupList)) {
            return null;
        }
        FilterGroupVO group = null;
        for (FilterGroupVO filterGroup : groupList) {
            if (filterType.getValueType().equals(filterGroup.getValueType())) {
                group = filterGroup;
                break;
            }
        }
        return group;
    }

    public static FilterGroupVO findGroupByValueType(final List<FilterGroupVO> filterGroups, final String value) {
        // Returns the first group whose value type equals value; later groups sharing that type
        // are reachable only through filterGroupsByValueType.
        if (CollectionUtil.isEmpty(filterGroups) || StringUtil.isEmpty(value)) {
            return null;
        }
        for (FilterGroupVO filterGroup : filterGroups) {
            if (value.equals(filterGroup.getValueType())) {
                return filterGroup;
            }
        }
        return null;
    }

    public static List<FilterGroupVO> filterGroupsByValueType(final List<FilterGroupVO> filterGroups, final String value) {
        // Always returns a new list, empty for null or empty input, so callers can add to it
        // without touching filterGroups.
        if (CollectionUtil.isEmpty(filterGroups) || StringUtil.isEmpty(value)) {
            return new ArrayList<>();
        }
        List<FilterGroupVO> result = new ArrayList<>();
        for (FilterGroupVO filterGroup : filterGroups) {
            if (value.equals(filterGroup.getValueType())) {
                result.add(filterGroup);
            }
        }
        return result;
    }

    public static FilterVO findFilterInTree(final List<FilterVO> filters, final String value) {
        // Exact matching on the full filter value, including any comma-separated parameters.
        return findFilterInTreeMatching(filters, value, false);
    }

    public static FilterVO findFilterInTreeMatching(
        final List<FilterVO> filters, final String targetValue, final boolean stripOptionalParam) {
        if (CollectionUtil.isEmpty(filters) || StringUtil.isEmpty(targetValue)) {
            return null;
        }
        for (FilterVO filter : filters) {
            String filterValue = filter.getValue();
            // With stripOptionalParam true only the part before the first comma of each filter
            // value is compared, e.g. a filter value "ROCKET_DELIVERY,7" matches target
            // "ROCKET_DELIVERY"; the target itself is never split.
            if (stripOptionalParam && StringUtil.isNotEmpty(filterValue)) {
                String[] commaWise = filterValue.split(",");
                if (commaWise.length > 0) {
                    filterValue = commaWise[0];
                }
            }
            // Search is depth-first pre-order: each filter is checked, then its whole subtree,
            // before the next sibling is looked at.
            if (StringUtil.isEqual(targetValue, filterValue)) {
                return filter;
            }
            if (CollectionUtil.isNotEmpty(filter.getChildren())) {
                FilterVO found = findFilterInTreeMatching(filter.getChildren(), targetValue, stripOptionalParam);
                if (found != null) {
                    // Overwritten at each unwinding level, so a match found below ends linked to
                    // its ancestor in the list of the outermost call, while a match in that list
                    // itself gets no link set.
                    found.setParentFilter(filter);
                    return found;
                }
            }
        }
        return null;
    }

    public static List<FilterVO> flattenFilters(final List<FilterGroupVO> groups) {
        // Collects only the top-level filters of each group, in group order; children and child
        // groups are not included.
        final List<FilterVO> result = new ArrayList<>();
        if (!CollectionUtil.isNotEmpty(groups)) {
            return result;
        }
        for (FilterGroupVO group : groups) {
            if (CollectionUtil.isNotEmpty(group.getFilters())) {
                result.addAll(group.getFilters());
            }
        }
        return result;
    }

    // ---- 이름 ----

    public static List<FilterGroupVO> copyChildGroups(final FilterVO source) {
        // Returns a new list holding the same child group objects, so reordering the result leaves
        // the source untouched while changes to the groups are shared.
        final List<FilterGroupVO> result = new ArrayList<>();
        if (source == null || !CollectionUtil.isNotEmpty(source.getChildrenFilterGroup())) {
            return result;
        }
        result.addAll(source.getChildrenFilterGroup());
        return result;
    }

    public static FilterVO createFilter(final String value, final String name) {
        return FilterBaseUtil.createFilterItem(value, name);
    }

    // ---- 선택 여부 ----

    public static void toggleSelected(FilterVO vo) {
        if (vo == null) {
            return;
        }
        vo.setSelected(!vo.isSelected());
    }

    public static FilterVO getSelectedFilter(FilterGroupVO filterGroupVO) {
        // Returns the first selected top-level filter without looking into children, unlike
        // findSelectedFilter, which descends.
        if ((filterGroupVO == null) || CollectionUtil.isEmpty(filterGroupVO.getFilters())) {
            return null;
        }
        for (FilterVO filter : filterGroupVO.getFilters()) {
            if (filter.isSelected()) {
                return filter;
            }
        }
        return null;
    }

    /** 첫 번째 선택 필터의 가장 깊은 선택 자식(없으면 그 필터)을 반환 */
    public static FilterVO findSelectedFilter(final List<FilterVO> filters) {
        // E.g. top filters [x, y selected] where y has children [p, q selected] give q; if neither
        // p nor q were selected the result would be y.
        if (CollectionUtil.isEmpty(filters)) {
            return null;
        }
        for (FilterVO filter : filters) {
            if (filter.isSelected()) {
                final FilterVO deepest = deepestSelectedChild(filter);
                return deepest != null ? deepest : filter;
            }
        }
        return null;
    }

    /** 필터의 선택된 자식을 따라 내려가 가장 깊은 선택 자식을 반환 (없으면 null) */
    private static FilterVO deepestSelectedChild(FilterVO node) {
        // At each level only the first selected child is followed; node must be non-null.
        if (CollectionUtil.isEmpty(node.getChildren())) {
            return null;
        }
        for (final FilterVO child : node.getChildren()) {
            if (child.isSelected()) {
                final FilterVO deeper = deepestSelectedChild(child);
                if (deeper != null) {
                    return deeper;
                }
                return child;
            }
        }
        return null;
    }

    public static FilterVO getCategoryFilter(final List<FilterGroupVO> filterGroupList) {
        if (CollectionUtil.isEmpty(filterGroupList)) {
            return null;
        }

        // Uses only the first CATEGORY group, then applies the deepest-selected rule to it
        // whatever that group's select type.
        FilterGroupVO categoryGroup =
            FilterUtil.findGroupByType(filterGroupList, FilterValueType.CATEGORY);
        return categoryGroup != null ? FilterUtil.findSelectedFilter(categoryGroup.getFilters()) : null;
    }

    public static void addGroupsRecursively(final List<FilterGroupVO> result, final List<FilterGroupVO> source) {
        // All groups of a level are appended before any descendants, then child groups are added
        // depth first per filter; e.g. source [G1, G2] where a filter in G1 has child group H
        // gives [G1, G2, H]. result must be non-null.
        if (CollectionUtil.isEmpty(source)) {
            return;
        }
        result.addAll(source);
        for (FilterGroupVO group : source) {
            if (!CollectionUtil.isNotEmpty(group.getFilters())) {
                continue;
            }
            for (FilterVO filter : group.getFilters()) {
                if (CollectionUtil.isNotEmpty(filter.getChildrenFilterGroup())) {
                    addGroupsRecursively(result, filter.getChildrenFilterGroup());
                }
            }
        }
    }

    // ---- Shortcut Bar / Static Info ----

    public static StaticFilterInfoVO findStaticFilterInfo(List<StaticFilterInfoVO> infos,
                                                          String type) {
        // Returns the first info whose type equals the given type; later duplicates are ignored.
        if (CollectionUtil.isEmpty(infos) || StringUtil.isEmpty(type)) {
            return null;
        }
        for (StaticFilterInfoVO info : infos) {
            if (StringUtil.isEqual(type, info.getType())) {
                return info;
            }
        }
        return null;
    }

    /**
     * Holds three lists built by buildShortcutBarTypes: all bar types, the subset whose bar has
     * shortcuts, and view types aligned with the types when the view-type log flag is on; each
     * join method turns one list into a comma-separated string.
     */
    public static class FilterShortcutBarTypes {
        private final List<String> types;
        private final List<String> shortcutTypes;
        private final List<String> viewTypes;

        public FilterShortcutBarTypes(List<String> types, List<String> shortcutTypes, List<String> viewTypes) {
            this.types = types;
            this.shortcutTypes = shortcutTypes;
            this.viewTypes = viewTypes;
        }

        public String joinViewTypes() {
            return StringUtil.join(viewTypes, ",");
        }

        public String joinTypes() {
            return StringUtil.join(types, ",");
        }

        public String joinShortcutTypes() {
            return StringUtil.join(shortcutTypes, ",");
        }
    }

    public static FilterShortcutBarTypes getShortcutBarTypes(OnlySearchFilterVO onlySearchFilterVO) {
        // A missing VO or missing new-filter data yields empty lists, so the join methods still
        // receive lists rather than null.
        if (onlySearchFilterVO == null || onlySearchFilterVO.getNewFilters() == null) {
            return new FilterShortcutBarTypes(Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
        }
        return buildShortcutBarTypes(onlySearchFilterVO.getNewFilters().getShortcutBarList());
    }

    public static FilterShortcutBarTypes buildShortcutBarTypes(List<FilterShortcutBar> filterShortcutBarList) {
        if (CollectionUtil.isEmpty(filterShortcutBarList)) {
            return new FilterShortcutBarTypes(Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
        }
        final List<String> typeList = new ArrayList<>();
        final List<String> shortcutTypeList = new ArrayList<>();
        final List<String> viewTypeList = new ArrayList<>();
        for (FilterShortcutBar filterShortcutBarVO : filterShortcutBarList) {
            // Bars with a null type are skipped entirely, so they add to none of the three lists.
            if (filterShortcutBarVO.getType() != null) {
                typeList.add(filterShortcutBarVO.getType().getValue());
                // The flag is read once per bar; when it is on, "-" is added for a missing view
                // type so viewTypeList stays index-aligned with typeList.
                if (CommonABTest.isFilterViewTypeLogEnabled()) {
                    viewTypeList.add(filterShortcutBarVO.getViewType() != null ? filterShortcutBarVO.getViewType().getValue() : "-");
                }
                // A type appears in shortcutTypeList only when its bar has at least one shortcut;
                // e.g. bars A with two shortcuts and B with none give types "A,B" and shortcut
                // types "A".
                if (CollectionUtil.isNotEmpty(filterShortcutBarVO.getShortcuts())) {
                    shortcutTypeList.add(filterShortcutBarVO.getType().getValue());
                }
            }
        }
        return new FilterShortcutBarTypes(typeList, shortcutTypeList, viewTypeList);
    }

    /**
     * Returns a map of selected filters grouped by value type.
     * Null-condition:
     *  filterGroups is null or empty -> empty HashMap
     */
    public static Map<String, List<FilterVO>> groupSelectedByValueType(List<FilterGroupVO> filterGroups, boolean keepRuleFlag) {
        if (CollectionUtil.isEmpty(filterGroups)) {
            return new HashMap<>();
        }

        // Groups sharing a value type write into one shared list, and an entry is created even
        // when nothing in the group is selected, so every value type seen gets a key.
        Map<String, List<FilterVO>> dimensionedFilters = new HashMap<>();
        for (FilterGroupVO filterGroup : filterGroups) {
            if (!dimensionedFilters.containsKey(filterGroup.getValueType())) {
                dimensionedFilters.put(filterGroup.getValueType(), new ArrayList<>());
            }

            List<FilterVO> dimension = dimensionedFilters.get(filterGroup.getValueType());

            // 단일 선택 카테고리 처리: 경로 카테고리는 가장 깊은 자식만 반환 (깊은 자식이 없을 시 상위 카테고리 반환)
            // ex. 홈 > 뷰티(a) > 로션(b), 로션(b)선택 시 b만 반환 / 뷰티(a) 선택 시 a 반환
            if (FilterValueType.CATEGORY.getValueType().equals(filterGroup.getValueType())
                && filterGroup.getViewType() != null
                && FilterViewCode.SINGLE_CHECKBOX.getCode().equals(filterGroup.getViewType().getSelectType())) {
                // Only the deepest selected child on the first selected top filter is added; other
                // selected branches in the same group are dropped.
                addFirstSelectedTo(filterGroup, dimension);
            } else {
                dimension.addAll(FilterUtil.collectSelectedFilters(filterGroup, keepRuleFlag));
            }
        }

        return dimensionedFilters;
    }

    public static boolean hasSelectedBestPriceService(final FilterGroupVO filterGroup) {
        // Only SERVICE groups are checked; the value must equal BEST_PRICE exactly at any depth,
        // and the lookup may set parentFilter on the filter it finds.
        if (filterGroup != null && FilterValueType.SERVICE.getValueType().equals(filterGroup.getValueType()) && !CollectionUtil.isEmpty(filterGroup.getFilters())) {
            for (final String brandType : bestPriceTypes) {
                final FilterVO filter = FilterUtil.findFilterInTree(filterGroup.getFilters(), brandType);
                if (filter != null && filter.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasSelectedRocketService(final FilterGroupVO filterGroup) {
        if (filterGroup != null && FilterValueType.SERVICE.getValueType().equals(filterGroup.getValueType()) && !CollectionUtil.isEmpty(filterGroup.getFilters())) {
            for (final String brandType : getRocketDeliveryTypes()) {
                // Each type is looked up with parameters after the first comma stripped from
                // filter values, and only the first filter found per type is checked for
                // selection.
                final FilterVO filter = FilterUtil.findFilterInTreeMatching(filterGroup.getFilters(), brandType, true);
                if (filter != null && filter.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean matchesCampaignAndValue(final FilterVO filter, final FilterVO target) {
        // Both the campaign id and the value must agree; campaign ids go through StringUtil.isSame
        // and values through StringUtil.isEqual.
        return StringUtil.isSame(filter.getCampaignId(), target.getCampaignId()) && StringUtil.isEqual(filter.getValue(), target.getValue());
    }

    private static boolean matchesValueWithCampaign(final FilterVO filter, final FilterVO target) {
        // Matches on value alone when the target has no campaign id, so a target without a
        // campaign matches a filter whatever its campaign.
        return StringUtil.isEmpty(target.getCampaignId()) && StringUtil.isEqual(filter.getValue(), target.getValue());
    }

    public static boolean isAttributeGroup(final FilterGroupVO filterGroup) {
        return filterGroup != null && FilterValueType.ATTRIBUTE.getValueType().equals(filterGroup.getValueType());
    }

    /**
     * 같은 레벨에서 직접 일치하는 필터가 있으면 그 필터만 선택하고,
     * 하위에서 일치하는 필터가 있으면 상위 필터를 선택 상태로 만든다.
     */
    private static boolean selectSingleCheckboxFilter(final List<FilterVO> filters, final FilterVO target) {
        if (CollectionUtil.isEmpty(filters)) {
            return false;
        }
        // Returns true when the target matched at this level or below. A direct match deselects
        // every sibling here and selects the match even if it was already selected, so this path
        // never turns a choice off.
        boolean matched = false;
        FilterVO found = null;
        for (FilterVO filter : filters) {
            if (!matchesValueWithCampaign(filter, target) && !matchesCampaignAndValue(filter, target)) {
                // Siblings are cleared only on a direct match at their own level, so after a match
                // deeper down, other selected siblings of its ancestors keep their state.
                if (CollectionUtil.isNotEmpty(filter.getChildren()) && selectSingleCheckboxFilter(filter.getChildren(), target)) {
                    filter.setSelected(true);
                    matched = true;
                }
            } else {
                found = filter;
                matched = true;
                break;
            }
        }

        if (found != null) {
            for(FilterVO filterVO : filters) {
                filterVO.setSelected(false);
            }
            found.setSelected(true);
        }
        return matched;
    }

    // ---- Collection ----

    private static boolean collectSelectedLeaves(final List<FilterVO> target, final List<FilterVO> filters) {
        if (CollectionUtil.isEmpty(filters)) {
            return false;
        }

        // Overwritten for each filter with children, so the return reports the outcome for the
        // last such filter, or true when a see-only leaf stopped the loop.
        boolean containsSeeOnly = false;
        for (FilterVO filterVO : filters) {
            if (CollectionUtil.isNotEmpty(filterVO.getChildren())) {
                containsSeeOnly = collectSelectedLeaves(target, filterVO.getChildren());
                // A selected parent is added only when its subtree ended without a see-only leaf;
                // e.g. P selected with child L selected, see-only and linked to P yields [L]
                // without P.
                if (!containsSeeOnly && filterVO.isSelected()) {
                    target.add(filterVO);
                }
            } else if (filterVO.isSelected()) {
                // A selected leaf linked to a parent is added only if it is see-only, which also
                // stops the remaining siblings; otherwise it is skipped and the parent stands for
                // it.
                if (filterVO.isSeeOnly() && filterVO.getParentFilter() != null) {
                    target.add(filterVO);
                    containsSeeOnly = true;
                    break;
                } else if (filterVO.getParentFilter() == null) {
                    filterVO.setSeeOnly(false);
                    target.add(filterVO);
                }
            }
        }
        return containsSeeOnly;
    }

    public static List<FilterVO> collectAllSelected(final List<FilterGroupVO> groups) {
        // Goes through getSelectedFilters, so keepRuleFlag is false and radioAll filters in SELECT
        // groups are included.
        return collectSelectedExcluding(groups, null);
    }

    public static List<FilterVO> collectSelectedFromGroups(final List<FilterGroupVO> groups, final boolean keepRuleFlag) {
        // Concatenates per-group results in group order, passing the caller's keepRuleFlag to
        // each.
        final List<FilterVO> result = new ArrayList<>();
        if (CollectionUtil.isEmpty(groups)) {
            return result;
        }
        for (FilterGroupVO group : groups) {
            final List<FilterVO> selected = collectSelectedFilters(group, keepRuleFlag);
            if (CollectionUtil.isNotEmpty(selected)) {
                result.addAll(selected);
            }
        }
        return result;
    }

    public static List<FilterVO> collectSelectedExcluding(
        final List<FilterGroupVO> groups, final FilterValueType excludeType) {
        final List<FilterVO> result = new ArrayList<>();
        if (CollectionUtil.isEmpty(groups)) {
            return result;
        }
        for (FilterGroupVO group : groups) {
            // Groups whose value type matches excludeType are skipped; a null excludeType includes
            // every group.
            if (excludeType != null && excludeType.getValueType().equals(group.getValueType())) {
                continue;
            }
            final List<FilterVO> selected = FilterUtil.getSelectedFilters(group);
            if (CollectionUtil.isNotEmpty(selected)) {
                result.addAll(selected);
            }
        }
        return result;
    }

    public static List<FilterVO> collectSelectedExcludingRadioAll(
        final List<FilterGroupVO> groups, final FilterValueType excludeType) {
        final List<FilterVO> result = new ArrayList<>();
        if (CollectionUtil.isEmpty(groups)) {
            return result;
        }
        for (FilterGroupVO group : groups) {
            if (excludeType != null && excludeType.getValueType().equals(group.getValueType())) {
                continue;
            }
            // Same as collectSelectedExcluding except keepRuleFlag is true, so selected radioAll
            // filters in SELECT groups are left out.
            final List<FilterVO> selected = collectSelectedFilters(group, true);
            if (CollectionUtil.isNotEmpty(selected)) {
                result.addAll(selected);
            }
        }
        return result;
    }

    /**
     * Returns a map of only fixed-filter selected groups by VALUE_TYPE.
     * Null condition:
     *  filterGroups is null or empty -> null
     */
    public static Map<String, List<FilterVO>> groupFixedSelectedByValueType(List<FilterGroupVO> filterGroups, boolean keepRuleFlag) {
        if (CollectionUtil.isEmpty(filterGroups)) {
            return null;
        }

        // Only fixed groups get a key, so non-fixed value types are absent rather than mapped to
        // empty lists.
        Map<String, List<FilterVO>> dimensionedFilters = new HashMap<>();
        for (FilterGroupVO filterGroup : filterGroups) {
            if (!filterGroup.isFixed()) {
                continue;
            }

            if (!dimensionedFilters.containsKey(filterGroup.getValueType())) {
                dimensionedFilters.put(filterGroup.getValueType(), new ArrayList<>());
            }

            List<FilterVO> dimension = dimensionedFilters.get(filterGroup.getValueType());

            // A fixed CATEGORY group must have a non-null view type and select type, since both
            // are dereferenced before the comparison.
            if (FilterValueType.CATEGORY.getValueType().equals(filterGroup.getValueType()) && filterGroup.getViewType().getSelectType().equals(FilterViewCode.SINGLE_CHECKBOX.getCode())) {
                addFirstSelectedTo(filterGroup, dimension);
            } else {
                dimension.addAll(FilterUtil.collectSelectedFilters(filterGroup, keepRuleFlag));
            }
        }

        return dimensionedFilters;
    }

    public static List<FilterVO> getSelectedFilters(FilterGroupVO filterGroup) {
        return collectSelectedFilters(filterGroup, false);
    }

    /**
     * Checks the top level only; children are not examined.
     */
    public static FilterVO findFirstSelected(final List<FilterVO> filters) {
        if (CollectionUtil.isEmpty(filters)) {
            return null;
        }

        FilterVO selected = null;
        for (FilterVO filter : filters) {
            if (filter.isSelected()) {
                selected = filter;
                break;
            }
        }

        return selected;
    }

    public static List<FilterVO> collectSelectedFilters(FilterGroupVO filterGroup, boolean keepRuleFlag) {
        List<FilterVO> temp = new ArrayList<>();

        // A group without view type or without filters yields an empty list.
        if (filterGroup == null || filterGroup.getViewType() == null || CollectionUtil.isEmpty(filterGroup.getFilters())) {
            return temp;
        }

        String selectType = null;
        if (filterGroup.getViewType() != null) {
            selectType = filterGroup.getViewType().getSelectType();
        }

        // SINGLE_CHECKBOX yields at most one filter, the deepest selected one on the first
        // selected path.
        if (FilterViewCode.SINGLE_CHECKBOX.getCode().equals(selectType)) {
            FilterVO selectedFilter = findSelectedFilter(filterGroup.getFilters());

            if (selectedFilter != null) {
                temp.add(selectedFilter);
            }
        } else if (FilterViewCode.SELECT.getCode().equals(selectType)) {
            // SELECT reads only the top level; keepRuleFlag true drops radioAll entries, e.g.
            // selected [all (radioAll), red] gives [red] with the flag and both without it.
            for (FilterVO filterVO : filterGroup.getFilters()) {
                if (filterVO.isSelected()) {
                    if (!keepRuleFlag || !filterVO.isRadioAll()) {
                        temp.add(filterVO);
                    }
                }
            }

        } else {
            // Any other select type, CHECKBOX included, goes through collectSelectedLeaves and its
            // parent-link and see-only rules.
            collectSelectedLeaves(temp, filterGroup.getFilters());
        }

        return temp;
    }

    public static List<FilterVO> getSelectedFiltersInSection(
        FilterGroupSection section,
        boolean keepRuleFlag) {
        List<FilterVO> temp = new ArrayList<>();

        // section.getTag() must be non-null. The emptiness check uses the section's children,
        // while the filters actually read come from the tag's group.
        if (section == null
            || section.getTag().getViewType() == null
            || CollectionUtil.isEmpty(section.getChildren())) {
            return temp;
        }

        String selectType = null;
        if (section.getTag().getViewType() != null) {
            selectType = section.getTag().getViewType().getSelectType();
        }
        if (FilterViewCode.SINGLE_CHECKBOX.getCode().equals(selectType)) {
            FilterVO selectedFilter = findSelectedFilter(section.getTag().getFilters());
            if (selectedFilter != null) {
                temp.add(selectedFilter);
            }
        } else if (FilterViewCode.SELECT.getCode().equals(selectType)) {
            for (FilterVO filterVO : section.getTag().getFilters()) {
                if (filterVO.isSelected()) {
                    if (!keepRuleFlag || !filterVO.isRadioAll()) {
                        temp.add(filterVO);
                    }
                }
            }
        } else {
            // Other select types list selected top-level filters only, unlike
            // collectSelectedFilters, which walks down to leaves.
            for (FilterVO filterVO : section.getTag().getFilters()) {
                if (filterVO.isSelected()) {
                    temp.add(filterVO);
                }
            }
        }

        return temp;
    }

    // ---- Join ----

    public static String joinSelectedNames(final List<FilterVO> selectedList) {
        return FilterUtil.joinSelectedNames(selectedList, ", ");
    }

    public static String joinSelectedNames(final List<FilterVO> selectedList, final String delimiter) {
        StringBuilder temp = new StringBuilder();

        if (selectedList != null) {
            boolean isFirst = true;
            for (FilterVO item : selectedList) {
                // Unselected items add no delimiter, but a selected item with an empty name still
                // adds one, e.g. selected A, an unnamed one and C give "A, , C".
                if (item.isSelected()) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        temp.append(delimiter);
                    }

                    temp.append(
                        StringUtil.isNotEmpty(item.getName()) ? item.getName() : ""
                    );
                }
            }
        }
        return temp.toString();
    }

    // ---- Selection 설정 ----

    public static void toggleFilterSelection(FilterGroupVO filterGroupVO, FilterVO filterVO) {
        if (filterGroupVO == null || filterVO == null) {
            return;
        }

        // The group must have a view type, because its select type is read for every branch below.
        final FilterViewType filterViewType = filterGroupVO.getViewType();

        if (FilterViewCode.CHECKBOX.getCode().equals(filterViewType.getSelectType())) {
            // CHECKBOX and any unrecognised select type flip only this filter, leaving its
            // siblings and children untouched.
            FilterUtil.toggleSelected(filterVO);
        } else if (FilterViewCode.SELECT.getCode().equals(filterViewType.getSelectType())) {
            // SELECT keeps one choice per level through selectInGroup.
            FilterUtil.selectInGroup(
                filterGroupVO,
                filterVO,
                FilterViewCode.isTogglable(filterViewType.getSelectType())
            );
        } else if (FilterViewCode.SINGLE_CHECKBOX.getCode().equals(filterViewType.getSelectType())) {
            // SINGLE_CHECKBOX always selects the target and its path, so tapping a selected item
            // does not deselect it.
            FilterUtil.selectSingleCheckboxFilter(filterGroupVO.getFilters(), filterVO);
        } else {
            FilterUtil.toggleSelected(filterVO);
        }
    }

    private static void selectInnermostMatch(List<FilterVO> filters, FilterVO target, boolean isTogglable) {
        // Descends through the first selected filter that has children and acts at the innermost
        // level; if nothing is selected, the current list is used.
        final FilterVO first = findFirstSelected(filters);
        if (first != null && CollectionUtil.isNotEmpty(first.getChildren())) {
            selectInnermostMatch(first.getChildren(), target, isTogglable);
        } else {
            for (FilterVO s: filters) {
                if (s.getValue().equals(target.getValue())) {
                    // Matching is by value at this level only; with isTogglable the match is set
                    // against the target's current state, so a selected target becomes unselected,
                    // otherwise it is always selected. Every other filter here is deselected, and
                    // all values must be non-null.
                    s.setSelected(!isTogglable || !target.isSelected());
                } else {
                    s.setSelected(false);
                }
            }
        }
    }

    private static void selectInGroup(FilterGroupVO filterGroupVO, FilterVO target, boolean isTogglable) {
        if (target == null || filterGroupVO == null) {
            return;
        }

        final List<FilterVO> filters = filterGroupVO.getFilters();
        // A null filter list returns without change; an empty one leaves nothing to select.
        if (filters == null) {
            return;
        }

        selectInnermostMatch(filters, target, isTogglable);
    }

    public static void selectValueInGroups(final List<FilterGroupVO> groups, final String currentValue){
        // Stops at the first group where a top-level filter matches, so at most one filter across
        // all groups is newly selected; null groups are skipped and existing selections are kept.
        if (CollectionUtil.isEmpty(groups) || StringUtil.isEmpty(currentValue)) {
            return;
        }
        for (final FilterGroupVO filterGroupVO: groups) {
            if(filterGroupVO == null){
                continue;
            }
            if(!FilterUtil.selectFilterByValue(filterGroupVO.getFilters(), currentValue)){
                continue;
            }
            break;
        }

    }

    public static String buildTemplate(final String componentId, final String clickType, boolean shouldAppendSearchSuffix) {
        // An empty clickType gives an empty string. componentId must be non-null, because
        // String.replace rejects a null replacement even when no placeholder is present.
        if (StringUtil.isEmpty(clickType)) {
            return "";
        }

        // Every "{componentId}" occurrence is replaced; e.g. clickType "tap_{componentId}" with
        // componentId "12" and the suffix flag set becomes "tap_12@SEARCH".
        String res = clickType.replace("{componentId}", componentId);
        if (shouldAppendSearchSuffix) {
            res = res + "@SEARCH";
        }

        return res;
    }

    public static String buildSearchTemplate(final String componentId, final String clickType) {
        // Always appends the "@SEARCH" suffix.
        return buildTemplate(componentId, clickType, true);
    }

}
