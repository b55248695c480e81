/*
 * An IM error tied to one session. Its id starts empty, can only be set inside the module, and is
 * printed before the parent's fields.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.error

import androidx.annotation.Keep

@Keep
class ImSessionException(
    code: Int, msg: String, e: Throwable? = null
) : ImException(code, msg, e) {

    var sessionId: String = ""
        internal set

    override fun joinFieldForToString(sb: StringBuilder) {
        sb.append("session=$sessionId,")
        super.joinFieldForToString(sb)
    }
}
