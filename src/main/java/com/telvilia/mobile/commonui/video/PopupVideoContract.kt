/*
 * MVP contract for the popup video screen: the view can play a URL at a position with a mute state
 * or show a portrait video, and the presenter is only a Loggable marker.
 */
package com.telvilia.mobile.commonui.video

import com.telvilia.mobile.foundation.mvp.MvpView

interface PopupVideoContract {
    interface Interface : MvpView {
        fun showVideoAtPosition(videoUrl: String, playPosition: Int, mute: Boolean)
        fun showPortraitVideo(videoUrl: String, itemTitle: String?, isPortrait: Boolean)
    }

    interface Presenter : Loggable

    interface Loggable
}
