/*
 * Turns a FilterShortcut from a shortcut bar into a display-ready FilterItem, and flips a filter's
 * selection inside a shared FilterData. createFilterItem reads the shortcut's layout: findContents
 * picks one content list, and from that list the first content of each kind (text, image, color,
 * attributed text, tagged text) is converted. The badge comes from the first badge in the layout.
 * The default, disabled and selected flags are looked up in filterData.filterMap by the shortcut
 * id. toggleSelection goes the other way: it mutates the FilterData entry for an item's id
 * according to its group's view type, then passes the filter to FilterUtils.applyDeselectFilters.
 */
package com.telvilia.mobile.common.domainmodel.search

import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.FilterColorSet
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.FilterLayout
import com.telvilia.mobile.common.dto.search.filter.FilterTextBadge
import com.telvilia.mobile.common.dto.search.filter.obtainBackgroundStateColor
import com.telvilia.mobile.common.dto.search.filter.toColorContent
import com.telvilia.mobile.common.dto.search.filter.toImageContent
import com.telvilia.mobile.common.dto.search.filter.toTextContent
import com.telvilia.mobile.common.dto.search.filter.filteritem.AttributedTextContent
import com.telvilia.mobile.common.dto.search.filter.filteritem.BadgeContent
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.common.dto.search.filter.filteritem.StateColor
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut

object FilterItemUtil {
    /**
     * Returns null when the shortcut has no id or its layout yields no non-empty content list. A
     * null filterData does not stop the build; it only makes the three state flags false.
     */
    @JvmStatic
    fun createFilterItem(filterData: FilterData?, shortcut: FilterShortcut): FilterItem? {
        val shortcutId = shortcut.id ?: return null
        // The layout type may be null here, and it goes to Type.from as is.
        val type = FilterItem.Type.from(shortcut.layout?.type)

        // contents
        val contentList = findContents(shortcut.layout) ?: return null

        // expression
        val expression = shortcut.layout?.textExpression

        // colors
        val colors = shortcut.layout?.colorSet

        // badge
        val badge = (shortcut.layout?.badges?.getOrNull(0) as? FilterTextBadge)?.let { textBadge ->
            if (textBadge.text == null || textBadge.textColor == null) return@let null
            // Only the first badge counts, and only when it is a FilterTextBadge with both text
            // and textColor set. An image badge in first place gives no badge, even if a text
            // badge follows it.
            BadgeContent(
                text = textBadge.text ?: "",
                textSize = textBadge.textSize,
                textColor = textBadge.textColor ?: ""
            )
        }

        // text
        val textContent = contentList.firstOrNull { it.type == FilterContent.Type.TEXT }
            ?.let { content -> content.toTextContent(colors) }

        // image
        val imageContent = contentList.firstOrNull { it.type == FilterContent.Type.IMAGE }
            ?.let { content -> content.toImageContent(colors) }

        // color
        val colorContent = contentList.firstOrNull { it.type == FilterContent.Type.COLOR }
            ?.let { content -> content.toColorContent(colors) }

        // attributed text
        val attributedTextContent = contentList.firstOrNull { it.type == FilterContent.Type.ATTRIBUTED_TEXT }
            ?.let { content -> createAttributedTextContent(content, colors) }

        // attributed text (tagged)
        val taggedTextContent = createTaggedTextContent(contentList, colors)

        // Only the list chosen by findContents is searched. For example, with lefts empty, tops
        // holding a TEXT content and rights holding an IMAGE content, text is filled and image
        // stays null. A second content of the same type in the chosen list is ignored.
        return FilterItem(
            id = shortcutId,
            type = type,
            badge = badge,
            text = textContent,
            image = imageContent,
            color = colorContent,
            attributedText = attributedTextContent,
            taggedText = taggedTextContent,
            expression = expression,
            isDefault = isDefault(filterData, shortcutId),
            isDisabled = isDisabled(filterData, shortcutId),
            isSelected = isSelected(filterData, shortcutId),
            colorSet = colors
        )
    }

    // First non-empty content list among lefts, tops, rights and bottoms
    @JvmStatic
    fun findContents(layout: FilterLayout?): List<FilterContent>? {
        if (layout == null) return null
        // A null list and an empty list are both skipped. If all four are skipped, the result is
        // null and createFilterItem returns null.
        return listOf(layout.lefts, layout.tops, layout.rights, layout.bottoms)
            .firstOrNull { !it.isNullOrEmpty() }
    }

    /**
     * Missing expression lists become empty lists. A null color set gives a default StateColor()
     * instead of calling obtainBackgroundStateColor.
     */
    private fun createAttributedTextContent(content: FilterContent, colors: FilterColorSet?): AttributedTextContent {
        val expressions = content.expressions ?: emptyList<String>()
        val selectedExpressions = content.selectedExpressions ?: emptyList<String>()
        val disabledExpressions = content.disabledExpressions ?: emptyList<String>()
        val stateColors = colors?.let { obtainBackgroundStateColor(it) } ?: StateColor()

        return AttributedTextContent(
            expressions = expressions,
            selectedExpressions = selectedExpressions,
            disabledExpressions = disabledExpressions,
            backgroundStateColor = stateColors
        )
    }

    private fun createTaggedTextContent(
        contentList: List<FilterContent>,
        colors: FilterColorSet?
    ): AttributedTextContent? {
        // Tagged text goes through the same builder as attributed text, so the two differ only in
        // the content type they are taken from. It is null when no TAGGED_TEXT content exists.
        return contentList.firstOrNull { it.type == FilterContent.Type.TAGGED_TEXT }?.let { content ->
            createAttributedTextContent(content, colors)
        }
    }

    /**
     * This and the two checks below return false both for a null FilterData and for an id that has
     * no entry in filterMap.
     */
    @JvmStatic
    fun isDefault(data: FilterData?, itemId: String): Boolean {
        return data?.filterMap?.get(itemId)?.isDefault ?: false
    }

    @JvmStatic
    fun isDisabled(data: FilterData?, itemId: String): Boolean {
        return data?.filterMap?.get(itemId)?.isDisabled ?: false
    }

    @JvmStatic
    fun isSelected(data: FilterData?, itemId: String): Boolean {
        return data?.filterMap?.get(itemId)?.isSelected ?: false
    }

    @JvmStatic
    fun toggleSelection(filterData: FilterData, filterItem: FilterItem) {
        // Returns silently, changing nothing, when the item id is unknown, the filter has no
        // groupId, or that group is missing from filterGroupMap.
        val filter = filterData.filterMap[filterItem.id] ?: return
        val groupId = filter.groupId ?: return
        val filterGroup = filterData.filterGroupMap[groupId] ?: return

        // The new state is computed from the current one before any FilterUtils update runs.
        val newSelectedState = !filter.isSelected
        // For any other view type the method returns here, so neither the timestamp nor
        // applyDeselectFilters is touched.
        when (filterGroup.viewType) {
            FilterGroup.ViewType.CHECKBOX -> FilterUtils.updateCheckboxSelection(filter, newSelectedState)
            FilterGroup.ViewType.RADIO -> FilterUtils.updateRadioSelection(filterGroup, filter, newSelectedState)
            FilterGroup.ViewType.HIERARCHY -> FilterUtils.updateHierarchySelection(filterGroup, filter, newSelectedState)
            else -> return
        }

        // Deselection stores Long.MAX_VALUE rather than zero, so a deselected filter's timestamp
        // compares greater than any real selection time.
        filter.selectionTimestamp = if (newSelectedState) System.currentTimeMillis() else Long.MAX_VALUE
        // This runs after the timestamp is set and receives the whole filterMap together with the
        // toggled filter.
        FilterUtils.applyDeselectFilters(filterData.filterMap, filter)
    }
}
