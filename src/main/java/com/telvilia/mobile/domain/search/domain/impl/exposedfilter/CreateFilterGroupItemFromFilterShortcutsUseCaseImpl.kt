/*
 * Turns the FILTER_GROUP entries of a shortcut list into FilterGroupItems, keeping their order and
 * dropping any without an id or whose children cannot be converted. Each group's title,
 * more-button image and close-button text come from the first non-empty content list of its
 * layout. Its children go through the injected children use case, and its disabled flag is looked
 * up in the filter data repository by group id. A null input gives an empty list rather than null.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter

import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterGroupItem
import com.telvilia.mobile.common.dto.search.filter.filteritem.ImageContent
import com.telvilia.mobile.common.dto.search.filter.filteritem.RDSTextContent
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterDataRepository
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.CreateFilterGroupItemFromFilterShortcutsUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetChildrenAsFilterItemsFromFilterShortcutUseCase
import com.telvilia.mobile.domain.search.util.firstNonEmptyFilterList
import com.telvilia.mobile.domain.search.util.findContentByType
import com.telvilia.mobile.common.dto.search.filter.toImageContent
import com.telvilia.mobile.common.dto.search.filter.toRDSTextContent

class CreateFilterGroupItemFromFilterShortcutsUseCaseImpl(
    private val getChildrenAsFilterItemsFromFilterShortcut: GetChildrenAsFilterItemsFromFilterShortcutUseCase,
    private val filterDataRepository: FilterDataRepository
) : CreateFilterGroupItemFromFilterShortcutsUseCase {
    override fun invoke(filterShortcuts: List<FilterShortcut>?): List<FilterGroupItem> {
        return filterShortcuts?.filter { it.type == FilterShortcut.Type.FILTER_GROUP }
            ?.mapNotNull {
                val id = it.id ?: return@mapNotNull null
                // A missing layout, content list or TEXT entry gives an empty title instead of
                // dropping the group.
                val title = it.layout
                    ?.firstNonEmptyFilterList()
                    ?.findContentByType(FilterContent.Type.TEXT)
                    ?.value ?: ""
                // The lambda returns the shortcut currently being mapped; the helper calls it
                // twice, once for the contents and once for the layout's colour set.
                val moreButtonContent = findImageContent { it }
                val closeButtonContent = findRdsTextContent { it }
                // A null result drops the whole group, while an empty list still yields a group
                // with no items.
                val filterItems = getChildrenAsFilterItemsFromFilterShortcut(it) ?: return@mapNotNull null

                FilterGroupItem(
                    id = id,
                    title = title,
                    filterItems = filterItems,
                    isFilterGroupDisabled = filterDataRepository.isFilterDisabled(id),
                    openMoreFilterBackgroundColor = it.layout?.theme?.tintColor,
                    selectAllText = it.selectAllText,
                    moreButtonContent = moreButtonContent,
                    closeButtonContent = closeButtonContent
                )
            } ?: emptyList()
    }

    /**
     * Null when the layout, a non-empty content list or an IMAGE entry is missing; otherwise the
     * entry is styled with the layout's colour set.
     */
    private fun findImageContent(function: () -> FilterShortcut): ImageContent? {
        return function().layout
            ?.firstNonEmptyFilterList()
            ?.findContentByType(FilterContent.Type.IMAGE)
            ?.toImageContent(function().layout?.colorSet)
    }

    /**
     * Same lookup as findImageContent but for the RDS_TEXT_VIEW entry, which becomes the group's
     * close-button content.
     */
    private fun findRdsTextContent(function: () -> FilterShortcut): RDSTextContent? {
        return function().layout
            ?.firstNonEmptyFilterList()
            ?.findContentByType(FilterContent.Type.RDS_TEXT_VIEW)
            ?.toRDSTextContent(function().layout?.colorSet)
    }
}
