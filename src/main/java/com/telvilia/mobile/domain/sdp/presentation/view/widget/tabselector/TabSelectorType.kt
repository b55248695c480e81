/*
 * Converts between style strings, TabSelectorType constants and RecyclerView view types, which are
 * enum ordinals.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

fun String?.parseType(): TabSelectorType? {
    return if (isNullOrEmpty()) {
        null
    } else {
        runCatching {
            TabSelectorType.valueOf(this)
        }.getOrNull()
    }
}

fun TabSelectorType.toViewType(): Int {
    return ordinal
}
