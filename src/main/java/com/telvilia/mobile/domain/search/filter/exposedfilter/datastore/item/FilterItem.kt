/*
 * Describes one filter item by its id, layout type, optional content blocks (badge, text, image,
 * color and two attributed-text sets) and its default, disabled and selected flags. The nested
 * Type links each supported FilterLayout type to one layout kind.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item

import com.telvilia.mobile.common.dto.search.filter.FilterLayout
import java.util.EnumMap

data class FilterItem(
    val id: String,
    val type: Type,
    val badge: BadgeContent?,
    val text: TextContent?,
    val image: ImageContent?,
    val color: ColorContent?,
    val attributedText: AttributedTextContent?,
    val taggedContents: AttributedTextContent?,
    val isDefault: Boolean,
    val isDisabled: Boolean,
    val isSelected: Boolean,
) {
    enum class Type(private val layoutType: FilterLayout.Type) {
        TEXT_LAYOUT(FilterLayout.Type.TABLE_GUIDED_TEXT_LAYOUT),
        HORIZONTAL_IMAGE_LAYOUT(FilterLayout.Type.TABLE_GUIDED_HORIZONTAL_IMAGE_LAYOUT),
        VERTICAL_IMAGE_LAYOUT(FilterLayout.Type.TABLE_GUIDED_VERTICAL_IMAGE_LAYOUT),
        HORIZONTAL_COLOR_LAYOUT(FilterLayout.Type.TABLE_GUIDED_HORIZONTAL_COLOR_LAYOUT),
        CHIP_TEXT_LAYOUT(FilterLayout.Type.TABLE_GUIDED_CHIP_TEXT_LAYOUT);

        companion object {
            /**
             * Filled once from every constant, keyed by its layoutType. Each constant has a
             * distinct key, so no entry is overwritten.
             */
            private val typeByLayout = EnumMap<FilterLayout.Type, Type>(FilterLayout.Type::class.java)
                .apply { values().forEach { put(it.layoutType, it) } }

            /**
             * Falls back to TEXT_LAYOUT for a null input or an unmapped layout type, so
             * fromLayout(null) gives TEXT_LAYOUT.
             */
            fun fromLayout(layoutType: FilterLayout.Type?) = typeByLayout[layoutType] ?: TEXT_LAYOUT
        }
    }
}
