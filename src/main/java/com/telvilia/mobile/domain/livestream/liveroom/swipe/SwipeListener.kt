package com.telvilia.mobile.domain.livestream.liveroom.swipe

/**
 * Listener interface for swipe gesture events and index changes.
 * Allows controlling swipe behavior and being notified of position changes.
 */
interface SwipeListener {
    /**
     * Called when swipe position changes.
     *
     * @param index The new position index
     * @param before The previous position index
     */
    fun onSwipeChanged(index: Int, before: Int)
    /**
     * Called before navigating to next item to check if navigation should be blocked.
     *
     * @return true to block navigation, false to allow
     */
    fun shouldBlockNext(): Boolean
    /**
     * Called before navigating to previous item to check if navigation should be blocked.
     *
     * @return true to block navigation, false to allow
     */
    fun shouldBlockPrevious(): Boolean
    /**
     * Called before swiping to a specific index to check if navigation should be blocked.
     *
     * @param index The target index being navigated to
     * @return true to block navigation, false to allow
     */
    fun shouldBlockAt(index: Int): Boolean
}
