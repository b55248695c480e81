/*
 * Contract a home fragment exposes for driving its list: RecyclerView access, scrolling, scroll
 * listener, loading and error states, refresh and a space check.
 */
package com.telvilia.mobile.domain.home.main.view.fragment

import androidx.recyclerview.widget.RecyclerView

interface HomeFragmentInterface {
    fun getRecyclerView(): RecyclerView?
    fun setForcedRefresh(isForced: Boolean)
    fun showError()
    fun resetScroll()
    fun scrollToTop()
    fun showLoading()
    fun setScrollListener(listener: RecyclerView.OnScrollListener?)
    fun hasEnoughSpace(padding: Int): Boolean
}
