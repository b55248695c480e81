/*
 * Maps a FilterContent into the filteritem content models, taking per-state colours, tint, alpha
 * and border from an optional FilterColorSet.
 */
package com.telvilia.mobile.common.dto.search.filter

import com.telvilia.mobile.common.dto.search.filter.filteritem.ColorContent
import com.telvilia.mobile.common.dto.search.filter.filteritem.ImageContent
import com.telvilia.mobile.common.dto.search.filter.filteritem.RDSTextContent
import com.telvilia.mobile.common.dto.search.filter.filteritem.TextContent

/**
 * Returns null when value is null. A null colorSet gives a null border colour instead of failing.
 */
fun FilterContent.toColorContent(colorSet: FilterColorSet?): ColorContent? {
    val colorContent = value ?: return null
    return ColorContent(
        colorContent, width, height, colorSet?.obtainBorderStateColor()
    )
}

/**
 * Uses the same null rule as the colour case. An image also needs tint, alpha and border state
 * from the colour set, plus the content's scaleType.
 */
fun FilterContent.toImageContent(colorSet: FilterColorSet?): ImageContent? {
    val imageUrl = value ?: return null
    return ImageContent(
        imageUrl,
        width,
        height,
        colorSet?.obtainBorderStateColor(),
        colorSet?.obtainImageTintStateColor(),
        colorSet?.obtainImageStateAlpha(),
        colorSet?.obtainImageStateBorder(),
        scaleType
    )
}

fun FilterContent.toTextContent(colorSet: FilterColorSet?): TextContent? {
    val textContent = value ?: return null
    return TextContent(
        textContent,
        colorSet?.obtainTextStateColor()
    )
}

/**
 * Reads textExpressions instead of value, so content that has only a plain value returns null
 * here.
 */
fun FilterContent.toRDSTextContent(colorSet: FilterColorSet?): RDSTextContent? {
    val stateTextStyles = textExpressions ?: return null
    return RDSTextContent(
        stateTextStyles,
        colorSet?.obtainTextStateColor()
    )
}
