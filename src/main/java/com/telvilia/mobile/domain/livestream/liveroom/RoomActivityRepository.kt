/*
 * Activity-scoped ViewModel that lets the activity and its fragments share the room's swipe
 * controller and state.
 */
package com.telvilia.mobile.domain.livestream.liveroom

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvilia.mobile.domain.livestream.liveroom.swipe.SwipeController

class RoomActivityRepository : ViewModel() {

    val stateLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * Set by SwipeLiveRoomFragment once its swipe container is bound to the presenter.
     */
    var swipeController: SwipeController<*, *>? = null

    var isSwipeReady: Boolean = false
}
