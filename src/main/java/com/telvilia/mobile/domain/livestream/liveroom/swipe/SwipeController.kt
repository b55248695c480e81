/*
 * Declares how a swipe container moves between items, binds data and lets go of it, with shared
 * helpers: isSwipeAvailable needs both the A/B switch and the intent flag, and logSwipe logs only
 * non-empty messages with a fixed prefix.
 */
package com.telvilia.mobile.domain.livestream.liveroom.swipe

import android.content.Intent
import com.telvilia.mobile.domain.livestream.abtest.LiveABTest
import com.telvilia.mobile.foundation.util.L

/**
 * SwipeController handles swipe navigation for live streaming and VOD rooms.
 */
interface SwipeController<WIDGET, DATA> {
    fun swipeToPrevious(): Boolean

    fun onDataChanged(data: DATA?, adjustIndex: Int)

    fun setSwipeCycle(enable: Boolean)

    // enable 是否启用
    fun setSwipeEnable(enable: Boolean)
    /**
     * Sets the listener for swipe-related events.
     */
    fun setSwipeListener(listener: SwipeListener?)
    fun swipeToNext(): Boolean
    fun swipeTo(itemIndex: Int, animation: Boolean): Boolean
    fun detach()

    companion object {
        var swipeRange: Int = 4

        fun isSwipeAvailable(intent: Intent?): Boolean {
            // A null intent or a missing extra both count as true, so only an explicit false turns
            // swipe off.
            val swipeRoom = intent?.getBooleanExtra("swipe_room", true) ?: true
            return LiveABTest.isSwipeRoomEnabled() && swipeRoom
        }

        fun logSwipe(text: () -> CharSequence) {
            val message = text()
            if (message.isNotEmpty()) {
                L.log("SwipeLive:$message")
            }
        }
    }
}
