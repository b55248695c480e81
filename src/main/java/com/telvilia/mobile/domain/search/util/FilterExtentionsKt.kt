/*
 * Orders search filter shortcuts and converts them into rows for display. Shortcut lists are
 * sorted in descending order of a Long key, built from the layout order, child selection
 * timestamps and the shortcut's own timestamp in FilterData.filterMap. Long.MAX_VALUE counts as
 * "no timestamp". The fallback key also reads timestamps held on the shortcut objects when
 * filterMap has none. The converters keep only shortcuts that have an id and a first left-side
 * content, and map each one to a SingleFilterData.
 */
package com.telvilia.mobile.domain.search.util

import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.FilterLayout
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.search.featurecontrol.SrpFeatureControl
import com.telvilia.mobile.domain.search.presentation.viewstate.SingleFilterData

/**
 * Checks lefts, tops, rights and bottoms in that order and returns the first that is non-null and
 * non-empty, or null when all four are null or empty.
 */
fun FilterLayout.firstNonEmptyFilterList(): List<FilterContent>? {
    return lefts
        ?.takeIf { it.isNotEmpty() }
        ?: tops
            ?.takeIf { it.isNotEmpty() }
        ?: rights
            ?.takeIf { it.isNotEmpty() }
        ?: bottoms
            ?.takeIf { it.isNotEmpty() }
}

fun FilterShortcutBar.getSortedShortcutsBySelection(
    filterData: FilterData
): List<FilterShortcut> {
    // Pairs each shortcut with its filterMap entry by id, so an absent entry gives a null partner;
    // a null shortcuts list ends as an empty list.
    return this.shortcuts?.map { shortcut ->
        shortcut to filterData.filterMap[shortcut.id]
    }
        ?.sortedWith(compareByDescending {
            // An entry whose timestamp is Long.MAX_VALUE gets key 0 and a missing entry gets null,
            // which compareByDescending puts last. For example, timestamps 100, MAX_VALUE and none
            // sort as 100, then the MAX_VALUE one, then the one with no entry.
            it.second?.takeIf { it.selectionTimestamp == Long.MAX_VALUE }
                ?.let { 0L } ?: it.second?.selectionTimestamp
        })
        ?.map { it.first }
        ?: emptyList()
}
/**
 * 자식 shortcuts를 선택시간 순으로 정렬
 */
fun FilterShortcut.getSortedChildShortcuts(
    filterData: FilterData,
    useFallbackKey: Boolean = false
): List<FilterShortcut> {
    // Null children are dropped before keying, and the stable sort keeps input order among
    // children with equal keys.
    return this.children?.filterNotNull()?.map { child ->
        child to if (useFallbackKey) {
            // The flag picks the key that falls back to timestamps stored on the child itself when
            // filterMap has none.
            computeSelectionSortKeyFallback(child, filterData)
        } else {
            computeSelectionSortKey(child, filterData)
        }
    }
        ?.sortedWith(compareByDescending { it.second })
        ?.map { it.first }
        ?: emptyList()
}

/**
 * 선택 시간순으로 정렬
 */
fun FilterShortcutBar.getSortedShortcuts(
    filterData: FilterData,
    useFallbackKey: Boolean = false
): List<FilterShortcut> {
    // Sorts the bar's top-level shortcuts with the same key choice as the child version above.
    return this.shortcuts?.filterNotNull()?.map { shortcut ->
        shortcut to if (useFallbackKey) {
            computeSelectionSortKeyFallback(shortcut, filterData)
        } else {
            computeSelectionSortKey(shortcut, filterData)
        }
    }
        ?.sortedWith(compareByDescending { it.second })
        ?.map { it.first }
        ?: emptyList()
}

// 유틸 함수
internal fun List<FilterContent>.findContentByType(type: FilterContent.Type): FilterContent? {
    // Returns the first content of the given type, or null when the list is empty or has no match.
    return this.firstOrNull { it.type == type }
}

internal fun computeSelectionSortKey(
    shortcut: FilterShortcut,
    filterData: FilterData
): Long {
    // Takes the timestamp of the last child in list order that has a real filterMap timestamp, not
    // the largest one.
    val childTs: Long? = shortcut.children
        ?.filterNotNull()
        ?.mapNotNull { filterData.filterMap[it.id]?.selectionTimestamp }
        ?.filterNot { it == Long.MAX_VALUE }
        ?.lastOrNull()

    val selfTs = filterData.filterMap[shortcut.id]
        ?.selectionTimestamp
        ?.takeUnless { it == Long.MAX_VALUE }

    // An order of Int.MAX_VALUE is treated as no order.
    val order = shortcut.layout?.order?.takeUnless { it == Int.MAX_VALUE }

    return when {
        // A real order outranks every timestamp. Order 0 gives Long.MAX_VALUE and order 3 gives
        // Long.MAX_VALUE - 3, so lower orders come first in the descending sort. Without an order,
        // child timestamps 50 then 70 give 70, then selfTs is used, then 0.
        order != null -> Long.MAX_VALUE - order
        else -> childTs ?: selfTs ?: 0L
    }
}

internal fun computeSelectionSortKeyFallback(
    shortcut: FilterShortcut,
    filterData: FilterData
): Long {
    // For each child, the filterMap timestamp is preferred, then the child's own
    // selectionTimestamp, and Long.MAX_VALUE is excluded at both levels.
    val childTs: Long? = shortcut.children
        ?.filterNotNull()
        ?.mapNotNull { child ->
            filterData.filterMap[child.id]?.selectionTimestamp?.takeUnless { it == Long.MAX_VALUE }
                ?: child.selectionTimestamp.takeUnless { it == Long.MAX_VALUE }
        }
        ?.lastOrNull()

    // The shortcut's own timestamp follows the same filterMap-first, then object fallback.
    val selfTs = filterData.filterMap[shortcut.id]?.selectionTimestamp?.takeUnless { it == Long.MAX_VALUE }
        ?: shortcut.selectionTimestamp?.takeUnless { it == Long.MAX_VALUE }

    val order = shortcut.layout?.order?.takeUnless { it == Int.MAX_VALUE }

    // order가 있으면 큰 값을 부여(내림차순에서 상단 고정), 아니면 선택시간 → 0
    return when {
        order != null -> Long.MAX_VALUE - order
        else -> childTs ?: selfTs ?: 0L
    }
}

/**
 * Feature Flag 적용된 List<FilterShortcut> To List<SingleFilterData> 매핑
 * */
fun List<FilterShortcut>?.toSingleFilterDataList(): List<SingleFilterData> {
    // Keeping only shortcuts with an id and a non-null first left content is what the later !!
    // assertions rely on. The feature flag chooses whether hasChildShortcuts means at least one
    // child or more than one, and hasImage is always true here.
    return this?.filter {
        it.id != null && it.layout?.lefts?.firstOrNull() != null
    }
        ?.map { shortcut ->
            shortcut.layout!!.let { layout ->
                SingleFilterData(
                    filterId = shortcut.id!!,
                    filterData = layout.lefts!!.first(),
                    lefts = layout.lefts,
                    colorSet = layout.colorSet,
                    isSelected = shortcut.isSelected,
                    hasChildShortcuts = FeatureControl.runFeature(
                        SrpFeatureControl.CHANGE_HORIZONTAL_EXPOSED_FILTER_GROUP_CONDITION.featureId,
                        { shortcut.hasChildShortcuts() },
                        { shortcut.hasMultipleChildShortcuts() }
                    ) as Boolean,
                    hasImage = true,
                    useMultiFilterLayout = layout.useMultiFilterLayout,
                    useImageTintColor = layout.useImageTintColor,
                    style = layout.style,
                    minWidth = layout.minWidth,
                )
            }
        } ?: emptyList()
}

private fun FilterShortcut.hasChildShortcuts(): Boolean {
    // A null children list counts as zero children.
    return (this.children?.size ?: 0) > 0
}

private fun FilterShortcut.hasMultipleChildShortcuts(): Boolean {
    // True only for two or more children.
    return (this.children?.size ?: 0) > 1
}

/**
 * List<FilterShortcut> to List<SingleFilterData> 매핑 (선택 상태 포함)
 */
fun List<FilterShortcut>?.toSingleFilterDataListWithSelection(
    data: FilterData?
): List<SingleFilterData> {
    // Uses the same filter as above, but hasChildShortcuts always means at least one child, and a
    // null rowPosition becomes -1.
    return this?.filter {
        it.id != null && it.layout?.lefts?.firstOrNull() != null
    }
        ?.map { shortcut ->
            (shortcut.id ?: "").let { filterId ->
                shortcut.layout!!.let { layout ->
                    SingleFilterData(
                        filterId = filterId,
                        filterData = layout.lefts?.firstOrNull() ?: FilterContent(),
                        lefts = layout.lefts,
                        colorSet = layout.colorSet,
                        isSelected = shortcut.isSelected,
                        hasChildShortcuts = shortcut.hasChildShortcuts(),
                        hasImage = data?.let { filterData ->
                            filterData.filterMap[filterId]?.let {
                                // hasImage is true only when data is given, filterMap has an entry
                                // for this id, and FilterUtils.hasSelectedFilter reports a
                                // selection; every other case gives false.
                                FilterUtils.hasSelectedFilter(filterData.filterMap, it)
                            }
                        } ?: false,
                        useMultiFilterLayout = layout.useMultiFilterLayout,
                        useImageTintColor = layout.useImageTintColor,
                        selectedWithCategoryPosition = shortcut.rowPosition ?: -1,
                        style = layout.style,
                        minWidth = layout.minWidth,
                    )
                }
            }
        } ?: emptyList()
}
