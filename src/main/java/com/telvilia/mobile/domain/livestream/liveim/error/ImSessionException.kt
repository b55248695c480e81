/*
 * Represents a session-level IM exception; a null message passed to the secondary constructor
 * becomes "error:" followed by the code.
 */
package com.telvilia.mobile.domain.livestream.liveim.error

class ImSessionException(code: Int = -1, msg: String, cause: Throwable? = null) : ImException(code, msg, cause) {
    constructor(code: Int, message: String?) : this(code, message ?: "error:${code}", null)

    companion object {
        fun create(code: Int, message: String?) = ImSessionException(code, message)
    }
}
