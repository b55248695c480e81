/*
 * Serializable value of a user id, signature and type, defaulting to empty strings and zero.
 */
package com.telvilia.mobile.domain.livestream.liveim.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ImUserSigner(
    val id: String = "",
    val sign: String = "",
    val type: Int = 0
) : Serializable {

    override fun toString(): String {
        return "UserSigner(id='$id', sign='$sign', type=$type)"
    }
}
