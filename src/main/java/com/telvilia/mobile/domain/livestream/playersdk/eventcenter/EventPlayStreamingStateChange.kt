/*
 * Event whose Boolean payload reports the streaming state; the constructor is private, so
 * instances come only from create.
 */
package com.telvilia.mobile.domain.livestream.playersdk.eventcenter

class EventPlayStreamingStateChange private constructor(playEnable: Boolean) : NormalEvent<Boolean>(playEnable) {
    companion object {
        fun create(streaming: Boolean): EventPlayStreamingStateChange {
            return EventPlayStreamingStateChange(streaming)
        }
    }
}
