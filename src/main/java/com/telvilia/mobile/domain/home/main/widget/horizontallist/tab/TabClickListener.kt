/*
 * Callback carrying a tapped tab label's adapter position to its owner.
 */
package com.telvilia.mobile.domain.home.main.widget.horizontallist.tab

interface TabClickListener {
    fun onTabClick(position: Int)
}
