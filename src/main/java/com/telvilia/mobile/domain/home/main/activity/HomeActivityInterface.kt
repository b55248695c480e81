/*
 * Exposes the host's collapsible scroll state: top offset, expanded and scrolling flags, scroll
 * position and its bounds, and expand or collapse calls.
 */
package com.telvilia.mobile.domain.home.main.activity

interface HomeActivityInterface {
    fun getTopOffset(): Int

    fun isExpanded(): Boolean

    fun isScrolling(): Boolean

    fun collapse()

    val scrollY: Float

    fun setScrollY(scrollY: Float)

    fun expand()

    val maxScroll: Int

    val minScroll: Int
}
