/*
 * Callback for tab changes; HorizontalSectionTabView filters and refreshes its list when it is
 * called.
 */
package com.telvilia.mobile.domain.home.main.widget.horizontallist

interface TabSelectionListener {
    fun onTabSelected(position: Int)
}
