/*
 * Helpers for a brand shop product list: they find list indexes, set vertical margins on product
 * groups and build search query strings. The two position lookups return the index of the first
 * matching row, or the caller's current position when nothing matches. The filter query is built
 * in a fixed order: selected filters, then one category segment, then STATIC_-prefixed static
 * values, then a trailing "@SEARCH". Each later part is told whether text already precedes it, so
 * that separators land only between parts. The category segment uses the recursive search for the
 * deepest selected child filter.
 */
package com.telvilia.mobile.domain.brandshop.redesign.util

import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil
import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtils
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.FilterVO
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.SectionVO

class BrandShopUtilsImpl : BrandShopUtils {

    companion object {
        /**
         * Margins are in dp and are written to the group entities' marginTopDp and marginBottomDp
         * fields.
         */
        private const val TOP_MARGIN_HEIGHT = 0
        private const val BOTTOM_MARGIN_HEIGHT = 12
        /**
         * Bottom margin for a group that has another group after it.
         */
        private const val VIEW_AS_ONE_MARGIN_HEIGHT = 1
    }

    override fun findFilterDummyEntity(itemList: MutableList<CommonListEntity>): DummyEntity? {
        return itemList.firstOrNull { listItem ->
            listItem is DummyEntity &&
                listItem.commonViewType == CommonViewType.SEARCH_FILTER_SHORTCUT
        } as? DummyEntity
    }

    override fun getDummyFilterPosition(
        productList: MutableList<CommonListEntity>,
        currentPosition: Int
    ): Int {
        val position = productList.indexOfFirst { listItem ->
            listItem is DummyEntity &&
                listItem.commonViewType == CommonViewType.SEARCH_FILTER_SHORTCUT
        }

        // -1 means no shortcut placeholder is in the list, so the caller's position is kept
        // unchanged.
        return if (position != -1) position else currentPosition
    }

    override fun getPositionProduct(
        productList: MutableList<CommonListEntity>,
        currentPosition: Int
    ): Int {
        val position = productList.indexOfFirst { listItem -> isGridOrListViewType(listItem) }

        return if (position != -1) position else currentPosition
    }

    override fun makeServiceFilter(sectionVO: SectionVO): String? {
        // For example, a base filter X gives "SERVICE:X@SEARCH", while a null or empty base filter
        // gives null.
        return if (sectionVO.baseFilter.isNullOrEmpty()) null
        else "SERVICE:${sectionVO.baseFilter}@SEARCH"
    }

    // Descends through the selected children and returns the deepest selected filter.
    private fun findSelectedFilter(parent: FilterVO?): FilterVO? {
        var selectedFilter: FilterVO? = null
        parent?.run {
            if (children.isNullOrEmpty()) return@run
            // If no child is selected, the lambda exits before the assignment, so the method
            // returns null and the caller falls back to the parent's own value.
            selectedFilter = children.firstOrNull { it.isSelected } ?: return@run parent
            // This return leaves findSelectedFilter itself because run is inline; if the chosen
            // child has no selected descendant, the child is the result. For example, A selected
            // with child B selected gives B.
            return findSelectedFilter(selectedFilter) ?: selectedFilter
        }
        return selectedFilter
    }

    override fun setProductGroupHeight(entityList: List<CommonListEntity>) {
        var prevItem: MixedProductGroupEntity? = null

        // Non-group entities are filtered out first, so groups count as adjacent even with other
        // items between them. For example, [G1, banner, G2] gives G1 a bottom margin of 1 and G2 a
        // bottom margin of 12.
        entityList.filter(::isMixedProductGroup).forEach {

            // Consecutive product groups are shown as one block.
            prevItem?.run {
                marginBottomDp = VIEW_AS_ONE_MARGIN_HEIGHT
            }

            (it as MixedProductGroupEntity).also {
                it.marginTopDp = TOP_MARGIN_HEIGHT
                it.marginBottomDp = BOTTOM_MARGIN_HEIGHT
            }.apply {
                prevItem = this
            }
        }
    }

    private fun isMixedProductGroup(item: CommonListEntity?) = item is MixedProductGroupEntity

    override fun updateFilterGroup(
        filterGroups: List<FilterGroupVO>?,
        categoryFilterGroup: FilterGroupVO?
    ): String {
        // The input is copied into a non-null list so that a null or empty group list still yields
        // an empty filter string.
        val list = if (filterGroups.isNullOrEmpty()) ArrayList() else ArrayList(filterGroups)
        val queryBuilder = StringBuilder()
        val filterQueryString = FilterQueryStringUtils.getFilterQueryString(
            FilterUtils.groupSelectedFilters(list, true),
            "|",
            false
        )

        if (filterQueryString.isNotEmpty()) {
            queryBuilder.append(filterQueryString)
        }

        categoryFilterGroup?.let {
            // The delimiter "|" is added before the category only when a filter string precedes
            // it. For example, a filter string "a" gives "a|<valueType>:<value>".
            val category = buildCategoryFilter(it, "|", filterQueryString.isNotEmpty())
            if (!category.isNullOrEmpty()) {
                queryBuilder.append(category)
            }
        }

        val staticValues: MutableMap<String, Any?> = HashMap()
        if (!filterGroups.isNullOrEmpty()) {
            // This fills staticValues from the original groups and is skipped when there are none,
            // so the map stays empty.
            FilterUtils.applyStaticValues(filterGroups, staticValues)
        }

        if (staticValues.isNotEmpty()) {
            val staticValuesString =
                FilterQueryStringUtils.buildPrefixedQueryString(
                    staticValues,
                    null,
                    queryBuilder.isNotEmpty(),
                    "STATIC_"
                )
            queryBuilder.append(staticValuesString)
        }

        if (queryBuilder.isNotEmpty()) {
            // The suffix is added only when there is content, so input with no selections returns
            // "" rather than "@SEARCH".
            queryBuilder.append("@SEARCH")
        }

        return queryBuilder.toString()
    }

    private fun buildCategoryFilter(
        filter: FilterGroupVO,
        delimiter: String,
        isEmptyCheck: Boolean
    ): String? {
        val filters = filter.filters
        // Only a group whose valueType matches the category type, with a non-empty filter list,
        // produces a segment.
        if (filters.isNullOrEmpty() ||
            filter.valueType != FilterValueType.CATEGORY.valueType
        ) return null

        val sb = java.lang.StringBuilder()
        val selectedCategory = filters.firstOrNull { it.isSelected }
        // The deepest selected descendant's value wins; otherwise the top-level selected
        // category's value is used.
        val selectedValue = findSelectedFilter(selectedCategory)?.value ?: selectedCategory?.value
        if (selectedValue.isNullOrEmpty()) {
            return null
        }

        if (isEmptyCheck) {
            sb.append(delimiter)
        }
        sb.append(filter.valueType).append(":").append(selectedValue)

        return sb.toString()
    }

    private fun isGridOrListViewType(entity: CommonListEntity?): Boolean {
        if (ListItemEntityUtil.isProductLike(entity)) {
            val viewType = entity?.commonViewType
            // This is a substring match on the view type values, so any product-like type whose
            // value contains the double-grid or default-list value qualifies.
            return viewType?.value()?.contains(CommonViewType.DOUBLE_GRID.value()) == true ||
                viewType?.value()?.contains(CommonViewType.LIST_DEFAULT.value()) == true
        }
        return false
    }
}
