/*
 * Converts the children of a FILTER_GROUP shortcut into FilterItems for display. Only FILTER and
 * RESET children are kept, in their original order, and each is built from the first non-empty
 * content list of its layout together with that layout's colour set. Default, disabled and
 * selected states are read from the filter data repository at build time, so a state change only
 * shows after the items are rebuilt. A RESET child counts as selected from the state of its FILTER
 * siblings rather than from its own id.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter

import com.telvilia.mobile.common.dto.search.filter.FilterColorSet
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.FilterLayout
import com.telvilia.mobile.common.dto.search.filter.FilterTextBadge
import com.telvilia.mobile.common.dto.search.filter.filteritem.AttributedTextContent
import com.telvilia.mobile.common.dto.search.filter.filteritem.BadgeContent
import com.telvilia.mobile.common.dto.search.filter.filteritem.ColorContent
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.common.dto.search.filter.filteritem.ImageContent
import com.telvilia.mobile.common.dto.search.filter.filteritem.StateColor
import com.telvilia.mobile.common.dto.search.filter.filteritem.TextContent
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterDataRepository
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetChildrenAsFilterItemsFromFilterShortcutUseCase
import com.telvilia.mobile.domain.search.util.findContentByType
import com.telvilia.mobile.domain.search.util.firstNonEmptyFilterList
import com.telvilia.mobile.common.dto.search.filter.obtainBackgroundStateColor
import com.telvilia.mobile.common.dto.search.filter.toColorContent
import com.telvilia.mobile.common.dto.search.filter.toImageContent
import com.telvilia.mobile.common.dto.search.filter.toTextContent

class CreateFilterItemsFromChildrenOfFilterShortcutUseCaseImpl(
    private val filterDataRepository: FilterDataRepository
) : GetChildrenAsFilterItemsFromFilterShortcutUseCase {

    override fun invoke(parentShortcut: FilterShortcut): List<FilterItem>? {
        // Returns null, not an empty list, when the parent is not a FILTER_GROUP or has no
        // children; children that cannot be built are dropped.
        return parentShortcut.takeIf { it.type == FilterShortcut.Type.FILTER_GROUP }
            ?.children
            ?.filter {
                it.type == FilterShortcut.Type.FILTER ||
                    it.type == FilterShortcut.Type.RESET
            }
            ?.mapNotNull {
                buildFilterItem(parentShortcut, it)
            }
    }

    private fun buildFilterItem(
        parentShortcut: FilterShortcut,
        shortcut: FilterShortcut
    ): FilterItem? {
        // An item needs an id, a layout and a non-empty content list; lacking any one, it is left
        // out.
        val itemId = shortcut.id ?: return null
        val filterShortcutLayout = shortcut.layout ?: return null
        val itemContents = filterShortcutLayout
            .firstNonEmptyFilterList()
            ?: return null

        // Every content slot is filled from the same content list and colour set, so one item can
        // carry several kinds of content at once, and kinds not present stay null.
        return FilterItem(
            id = itemId,
            filterItemType = FilterItem.Type.fromLayoutType(shortcut.layout?.type),
            badgeContent = buildBadgeContent(filterShortcutLayout),
            textContent = buildTextContent(itemContents, filterShortcutLayout.colorSet),
            imageContent = buildImageContent(itemContents, filterShortcutLayout.colorSet),
            colorContent = findColorContent(itemContents, filterShortcutLayout.colorSet),
            attributedTextContent = findAttributedTextContent(itemContents, filterShortcutLayout.colorSet),
            taggedTextContent = findTaggedTextContent(itemContents, filterShortcutLayout.colorSet),
            textExpression = filterShortcutLayout.textExpression,
            isDefault = filterDataRepository.isFilterDefault(itemId),
            isDisabled = filterDataRepository.isFilterDisabled(itemId),
            isSelected = isSelectedOrChildSelected(parentShortcut, shortcut),
            colorSet = filterShortcutLayout.colorSet,
            tooltip = shortcut.tooltip,
            type = shortcut.filterType
        )
    }

    /**
     * Takes the first COLOR entry only; later COLOR entries in the same list are ignored.
     */
    private fun findColorContent(contents: List<FilterContent>, colorSet: FilterColorSet?): ColorContent? {
        return contents.firstOrNull { it.type == FilterContent.Type.COLOR }?.toColorContent(colorSet)
    }

    private fun findAttributedTextContent(contents: List<FilterContent>, colorSet: FilterColorSet?): AttributedTextContent? {
        return contents.firstOrNull { it.type == FilterContent.Type.ATTRIBUTED_TEXT }
            ?.toAttributedTextContent(colorSet)
    }

    /**
     * Tagged text goes through the same conversion as attributed text, so both fields share the
     * AttributedTextContent shape.
     */
    private fun findTaggedTextContent(contents: List<FilterContent>, colorSet: FilterColorSet?): AttributedTextContent? {
        return contents.firstOrNull { it.type == FilterContent.Type.TAGGED_TEXT }
            ?.toAttributedTextContent(colorSet)
    }

    private fun buildImageContent(contents: List<FilterContent>, colorSet: FilterColorSet?): ImageContent? {
        return contents.findContentByType(FilterContent.Type.IMAGE)?.toImageContent(colorSet)
    }

    private fun buildTextContent(contents: List<FilterContent>, colorSet: FilterColorSet?): TextContent? {
        return contents.findContentByType(FilterContent.Type.TEXT)?.toTextContent(colorSet)
    }

    private fun buildBadgeContent(shortcutLayout: FilterLayout): BadgeContent? {
        // Only the first badge is used, and only if it is a FilterTextBadge; a missing text or
        // text colour means no badge at all.
        val textBadge = shortcutLayout.badges?.getOrNull(0) as? FilterTextBadge ?: return null
        val text = textBadge.text ?: return null
        val textSize = textBadge.textSize
        val textColor = textBadge.textColor ?: return null
        return BadgeContent(
            text = text,
            textSize = textSize,
            textColor = textColor
        )
    }

    private fun isSelectedOrChildSelected(parentShortcut: FilterShortcut?, shortcut: FilterShortcut): Boolean {
        return if (shortcut.type == FilterShortcut.Type.RESET) {
            // The reset item counts as selected when none of the sibling filters is selected
            parentShortcut?.children?.filter { it.type == FilterShortcut.Type.FILTER }?.let {
                // With no FILTER siblings, reset shows as selected; with siblings A and B, it is
                // selected only when neither A nor B is selected. A null parent or child list
                // gives false.
                if (it.isEmpty()) {
                    true
                } else {
                    // Every FILTER sibling must carry an id here, since the id is force-unwrapped.
                    !it.any { filterDataRepository.isFilterSelected(it.id!!) }
                }
            } ?: false
        } else {
            shortcut.id?.let { filterDataRepository.isFilterSelected(it) } ?: false
        }
    }

    /**
     * Missing expression lists become empty lists and a missing colour set falls back to a default
     * StateColor, so the content is always complete.
     */
    private fun FilterContent.toAttributedTextContent(colorSet: FilterColorSet?): AttributedTextContent {
        val expressions = expressions ?: emptyList()
        val highlightedExpressions = selectedExpressions ?: emptyList()
        val disabledExpressions = disabledExpressions ?: emptyList()
        val backgroundColor = colorSet?.obtainBackgroundStateColor() ?: StateColor()

        return AttributedTextContent(expressions, highlightedExpressions, disabledExpressions, backgroundColor)
    }
}
