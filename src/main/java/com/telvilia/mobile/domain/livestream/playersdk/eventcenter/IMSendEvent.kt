/*
 * Event with a String message payload, a message type (GROUP by default) and an optional extra
 * (null by default); create supplies these defaults and is the only way to build one.
 */
package com.telvilia.mobile.domain.livestream.playersdk.eventcenter

import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessageType

class IMSendEvent private constructor(msg: String, private val messageType: ImMessageType, private val extra: Any?) : NormalEvent<String>(msg) {

    companion object {
        fun create(msg: String, messageType: ImMessageType = ImMessageType.GROUP, extra: Any? = null): IMSendEvent {
            return IMSendEvent(msg, messageType, extra)
        }
    }
}
