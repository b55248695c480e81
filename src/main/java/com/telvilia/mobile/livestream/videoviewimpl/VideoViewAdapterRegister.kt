/*
 * Registers three video view factories with VideoViewAdapter in a fixed order: TXC, then EXO, then
 * the system factory.
 */
package com.telvilia.mobile.livestream.videoviewimpl

import com.telvilia.mobile.livestream.media.framework.VideoViewAdapter
import com.telvilia.mobile.livestream.media.framework.videoview.SystemVideoViewFactory

/**
 * [VideoViewAdapter]의 팩토리 객체를 등록한다.
 */
object VideoViewAdapterRegister {

    /**
     * 사용하고자 하는 팩토리 객체를 등록한다.
     */
    fun registerFactories() {
        // Each factory is a singleton object, so one shared instance of each is registered.
        VideoViewAdapter.registerFactory(TxCouldSurfaceVideoViewFactory)
        VideoViewAdapter.registerFactory(ExoSurfaceVideoViewFactory)
        VideoViewAdapter.registerFactory(SystemVideoViewFactory)
    }
}
