/*
 * Serializable IM user identity whose equality and hash cover id, name and avatar.
 */
package com.telvilia.mobile.domain.livestream.liveim.model

import java.io.Serializable

/**
 * 用户信息，定义用户基本信息
 */
class ImUser(
    val id: String,
    var name: String,
    val avatar: String
) : Serializable {

    override fun toString(): String {
        return "User(id='$id', name='$name', avatar='$avatar')"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImUser) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (avatar != other.avatar) return false
        return true
    }

    /**
     * Because name is a var and is hashed here, a user must not be renamed while it is a key in a
     * hash-based set or map, or lookups will miss it.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + avatar.hashCode()
        return result
    }
}
