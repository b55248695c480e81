/*
 * Declares a swipe contract that is generic over a widget type and a data type. Callers attach or
 * detach a widget, push data changes, move between items, and toggle swiping, cycling and
 * preloading.
 */
package com.telvilia.mobile.domain.livestream.player.swipe

interface SwipeController<WIDGET : Any, DATA> {
    /**
     * These fields are mutable state shared by every implementation rather than held per instance;
     * preloadSize starts at 4.
     */
    companion object {
        var tag = ""
        var pagePath = ""
        var lastPageUrl = ""
        var pageCount = 0
        var pageIndex = 0
        var lastSwipeIndex = 0
        var preloadSize = 4
        var swipeDuration = 0
        var swipeCycle = false

    }
    fun attachWidget(widget: WIDGET, forceRebind: Boolean)
    fun detachWidget()
    fun onSwipeDataSetChanged(data: DATA?, position: Int)
    fun setSwipeListener(listener: SwipeListener?)
    fun swipeToItem(position: Int, smoothScroll: Boolean): Boolean
    fun swipeToNext(): Boolean
    fun swipeToPrevious(): Boolean
    fun setSwipeEnable(enable: Boolean)
    fun setSwipeCycle(enable: Boolean)
    fun setPreloadEnable(enable: Boolean)
    fun getSwipeIndex(): Int
}
