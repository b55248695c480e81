package com.telvilia.mobile.common.widgetplatform.datamodel

/**
 * Margins in dp around a widget item: start, top, end and bottom. Callers read the start and end
 * margins either as startMargin/endMargin or as left/right.
 */
data class ItemLayoutInfo(
    val startMargin: Int,
    val top: Int,
    val endMargin: Int,
    val bottom: Int
) {
    val left: Int get() = startMargin

    val right: Int get() = endMargin
}
