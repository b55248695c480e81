/*
 * Callback that receives the adapter position of a tapped visual navigation item.
 */
package com.telvilia.mobile.domain.search.filter.visualnav

interface ItemClickListener {
    fun onItemClick(position: Int)
}
