/*
 * Builds per-state style holders from a FilterColorSet's selected, deselected and disabled
 * FilterState entries. Each obtain function passes a FilterState property reference to a mapTo
 * helper. That helper applies it to all three states and packs the results in selected,
 * deselected, disabled order. A missing state or property gives null in that slot.
 */
package com.telvilia.mobile.common.dto.search.filter

import com.telvilia.mobile.common.dto.search.filter.filteritem.StateAlpha
import com.telvilia.mobile.common.dto.search.filter.filteritem.StateBorder
import com.telvilia.mobile.common.dto.search.filter.filteritem.StateColor
import com.telvilia.mobile.common.dto.widget.BorderVO

fun FilterColorSet.obtainBorderStateColor(): StateColor = mapToStateColor(FilterState::borderColor)

fun FilterColorSet.obtainBackgroundStateColor(): StateColor = mapToStateColor(FilterState::backgroundColor)

fun FilterColorSet.obtainTextStateColor(): StateColor = mapToStateColor(FilterState::textColor)

fun FilterColorSet.obtainImageStateAlpha(): StateAlpha = mapToStateAlpha(FilterState::imageAlpha)

fun FilterColorSet.obtainImageTintStateColor(): StateColor = mapToStateColor(FilterState::imageTintColor)

fun FilterColorSet.obtainImageStateBorder(): StateBorder = mapToStateBorder(FilterState::imageBorder)

/**
 * Only selected and deselected are read, so a false flag returns the deselected tint even when a
 * disabled state exists.
 */
fun FilterColorSet.selectImageTintColor(isSelected: Boolean): String? = if (isSelected) selected?.imageTintColor
else deselected?.imageTintColor

/**
 * Example: selected with imageAlpha 0.5f, deselected null and disabled without alpha give
 * StateAlpha(0.5f, null, null).
 */
fun FilterColorSet.mapToStateAlpha(selector: (FilterState) -> Float?): StateAlpha = StateAlpha(
    selected?.let(selector),
    deselected?.let(selector),
    disabled?.let(selector)
)

fun FilterColorSet.mapToStateBorder(selector: (FilterState) -> BorderVO?): StateBorder = StateBorder(
    selected?.let(selector),
    deselected?.let(selector),
    disabled?.let(selector)
)

fun FilterColorSet.mapToStateColor(selector: (FilterState) -> String?): StateColor = StateColor(
    selected?.let(selector),
    deselected?.let(selector),
    disabled?.let(selector)
)
