/*
 * Sealed states for a summary view; isCollapsedOrExpanded is true for ContentExpanded or any
 * ContentCollapsed, whatever its isViewDetached flag.
 */
package com.telvilia.mobile.commonui.widget

sealed class SummaryViewState {

    fun isCollapsedOrExpanded(): Boolean = this is ContentCollapsed || this is ContentExpanded

    data object SummaryLoading : SummaryViewState()

    data object ContentLoading : SummaryViewState()

    data object ContentExpanded : SummaryViewState()

    data class ContentCollapsed(val isViewDetached: Boolean) : SummaryViewState()
}
