/*
 * Contract for the recommendation bottom-sheet behaviors that LiveRoomRecommend creates, shows,
 * dismisses and releases.
 */
package com.telvilia.mobile.domain.livestream.liveroom.recommend

interface LiveRoomRecommendBehavior {
    fun show()

    fun expand()

    fun collapse()

    fun onResume()

    fun onPause()

    fun post(runnable: Runnable): Boolean

    fun setDraggable(draggable: Boolean)

    fun dismiss(msg: String?)

    fun release()
}
