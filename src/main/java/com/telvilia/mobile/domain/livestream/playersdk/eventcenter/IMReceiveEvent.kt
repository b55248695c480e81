/*
 * Event wrapping an ImMessage as its payload; only create can build it, and create returns the
 * NormalEvent type.
 */
package com.telvilia.mobile.domain.livestream.playersdk.eventcenter

import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessage

class IMReceiveEvent private constructor(msg: ImMessage) : NormalEvent<ImMessage>(msg) {
    companion object {
        fun create(msg: ImMessage): NormalEvent<ImMessage> {
            return IMReceiveEvent(msg)
        }
    }
}
