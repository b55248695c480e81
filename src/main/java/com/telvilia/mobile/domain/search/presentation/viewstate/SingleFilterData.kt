/*
 * Describes one filter chip: its content, colours, selection and activity flags, and layout hints.
 * Equality covers every field.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.common.dto.search.filter.FilterColorSet
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.widget.StyleVO

/**
 * When omitted, rowPosition defaults to -1, style to null and minWidth to 0. filterContents is
 * nullable and star-projected, so its elements are read only as Any?.
 */
data class SingleFilterData(val id: String,
                         val filterContent: FilterContent,
                         val filterContents: List<*>?,
                         val colorSet: FilterColorSet?,
                         val isSelected: Boolean,
                         val isGroup: Boolean,
                         val isActive: Boolean,
                         val useMultiFilterLayout: Boolean,
                         val useImageTintColor: Boolean,
                         val rowPosition: Int = -1,
                         val style: StyleVO? = null,
                         val minWidth: Int = 0)
