/*
 * Callback for a tap on the tab at an adapter position.
 */
package com.telvilia.mobile.application.viewtype.item.tab

interface TabClickListener {
    fun onTabClick(position: Int)
}
