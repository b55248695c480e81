/*
 * Event with an ImUser payload plus a joined flag exposed as isJoined; create returns NormalEvent,
 * so callers must cast to read the flag.
 */
package com.telvilia.mobile.domain.livestream.playersdk.eventcenter

import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImUser

class IMRoomUserEvent private constructor(user: ImUser, private val joined: Boolean) : NormalEvent<ImUser>(user) {

    companion object {
        fun create(user: ImUser, joined: Boolean): NormalEvent<ImUser> {
            return IMRoomUserEvent(user, joined)
        }
    }

    val isJoined: Boolean
        get() = joined
}
