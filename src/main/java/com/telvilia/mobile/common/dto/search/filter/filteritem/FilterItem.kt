/*
 * Describes one search filter option: its display content, layout type and disabled, selected and
 * default flags, plus optional styling and tooltip data. The nested Type enum pairs each item
 * layout with a FilterLayout.Type, so a layout type can be turned back into an item type, falling
 * back to text. selectState picks the attributedText variant that matches the flags, and equality
 * and hashing look at only part of the fields.
 */
package com.telvilia.mobile.common.dto.search.filter.filteritem

import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.search.filter.FilterColorSet
import com.telvilia.mobile.common.dto.search.filter.FilterLayout
import java.util.EnumMap

/**
 * Search Filter Item VO
 */
class FilterItem(
    val id: String = "",
    val type: Type = Type.TEXT_LAYOUT,
    val badge: BadgeContent? = null,
    val text: TextContent? = null,
    val image : ImageContent? = null,
    val color: ColorContent? = null,
    val attributedText: AttributedTextContent? = null,
    val taggedContents: AttributedTextContent? = null,
    val textExpression: List<Any?>? = null,
    val isDefault: Boolean = false,
    val isDisabled: Boolean = false,
    val isSelected: Boolean = false,
    val colorSet: FilterColorSet? = null,
    val tooltip: TooltipNudgeDataVO? = null,
    val filterType: String? = null
) {
    /**
     * Each constant wraps a distinct FilterLayout.Type, and that value is private, so outside code
     * converts only from layout to item type, through fromLayoutType.
     */
    enum class Type(private val layoutType: FilterLayout.Type) {
        TEXT_LAYOUT(FilterLayout.Type.TABLE_GUIDED_TEXT_LAYOUT),
        HORIZONTAL_IMAGE_LAYOUT(FilterLayout.Type.TABLE_GUIDED_HORIZONTAL_IMAGE_LAYOUT),
        VERTICAL_IMAGE_LAYOUT(FilterLayout.Type.TABLE_GUIDED_VERTICAL_IMAGE_LAYOUT),
        HORIZONTAL_COLOR_LAYOUT(FilterLayout.Type.TABLE_GUIDED_HORIZONTAL_COLOR_LAYOUT),
        CHIP_TEXT_LAYOUT(FilterLayout.Type.TABLE_GUIDED_CHIP_TEXT_LAYOUT),
        THEME_CHIP_TEXT_LAYOUT(FilterLayout.Type.TABLE_GUIDED_THEME_CHIP_TEXT_LAYOUT),
        VERTICAL_IMAGE_TEXT_LAYOUT(FilterLayout.Type.TABLE_GUIDED_VERTICAL_IMAGE_WITH_TEXT_LAYOUT),
        VERTICAL_IMAGE_TEXT_WRAP_LAYOUT(FilterLayout.Type.TABLE_GUIDED_VERTICAL_IMAGE_WITH_TEXT_WRAP_LAYOUT),
        VERTICAL_IMAGE_TEXT_CENTER_CROP_LAYOUT(FilterLayout.Type.TABLE_GUIDED_VERTICAL_IMAGE_WITH_TEXT_CENTER_CROP_LAYOUT),
        CHIP_LAYOUT(FilterLayout.Type.TABLE_GUIDED_CHIP_LAYOUT),
        STYLED_TEXT_LAYOUT(FilterLayout.Type.TABLE_GUIDED_STYLED_TEXT_LAYOUT)
        ;

        companion object {
            /**
             * Built once, when the companion is first used, as a reverse index of the constants.
             * No two constants share a layout type here, so every constant can be reached; a
             * duplicate would leave only the later constant in the map.
             */
            private val map = EnumMap<FilterLayout.Type, Type>(FilterLayout.Type::class.java).apply {
                Type.values().forEach { put(it.layoutType, it) }
            }

            /**
             * A layout type that no constant wraps returns TEXT_LAYOUT instead of null, so callers
             * always get a usable type.
             */
            fun fromLayoutType(type: FilterLayout.Type) = map[type] ?: TEXT_LAYOUT
        }
    }

    /**
     * Disabled is checked first, so an item flagged both disabled and selected takes the disabled
     * variant; the result is null whenever attributedText is null.
     */
    fun selectState() = when {
        isDisabled -> attributedText?.byDisabledState()
        isSelected -> attributedText?.bySelectedState()
        else -> attributedText?.byDefaultState()
    }

    // Only identity, content and state flags take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterItem

        // Two items that differ only in attributedText, colorSet, tooltip or filterType still
        // compare equal.
        if (id != other.id) return false
        if (type != other.type) return false
        if (badge != other.badge) return false
        if (text != other.text) return false
        if (image != other.image) return false
        if (color != other.color) return false
        if (isDefault != other.isDefault) return false
        if (isDisabled != other.isDisabled) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the same nine fields as equals with a multiply-by-31 fold, where null adds 0, so
        // equal items hash alike; a field added to equals must be added here too.
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + isDefault.hashCode()
        result = 31 * result + isDisabled.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterItem(id=$id, type=$type, badge=$badge, text=$text, image=$image, color=$color, " +
                "attributedText=$attributedText, taggedContents=$taggedContents, textExpression=$textExpression, " +
                "isDefault=$isDefault, isDisabled=$isDisabled, isSelected=$isSelected, colorSet=$colorSet, " +
                "tooltip=$tooltip, filterType=$filterType)"
    }
}
