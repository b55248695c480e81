/*
 * Declares the MVP pair for the swipe room: a marker view, and a presenter that is bound to a
 * media source and to a swipe controller over data of type DATA.
 */
package com.telvilia.mobile.domain.livestream.liveroom

import com.telvilia.mobile.domain.livestream.liveroom.swipe.SwipeController
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.foundation.mvp.MvpPresenter
import com.telvilia.mobile.foundation.mvp.MvpView

interface SwipeRoomContract {
    interface View : MvpView

    interface Presenter<V : MvpView, DATA> : MvpPresenter<V> {
        fun bindSource(source: MediaSourceContext, controller: SwipeController<*, DATA>)
    }
}
