/*
 * IM user with a fixed id and type and a changeable name and avatar.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.model

import java.io.Serializable

open class ImUser(val id: String, var name: String, var avatar: String, val type: Int = 0): Serializable {
    override fun toString(): String {
        return "User{id=$id, name=$name, avatar=$avatar, type=$type}"
    }

    companion object {
        /**
         * Shared blank user; its name and avatar remain writable.
         */
        val emptyUser: ImUser = ImUser("", "", "", 0)
    }
}
