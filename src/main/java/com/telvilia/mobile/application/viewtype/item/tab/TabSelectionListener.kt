/*
 * Callback for a tab becoming selected, with a flag for whether a tap caused it.
 */
package com.telvilia.mobile.application.viewtype.item.tab

interface TabSelectionListener {
    fun onTabSelected2(position: Int, isUserClick: Boolean)
}
