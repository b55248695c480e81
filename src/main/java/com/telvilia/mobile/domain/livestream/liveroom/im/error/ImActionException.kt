/*
 * Extends ImException with the send step involved. The step is stored in the parent's tag map
 * under the ImActionStep class, not in a field of its own.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.error

import androidx.annotation.Keep
import com.telvilia.mobile.domain.livestream.liveroom.im.ImActionStep

/**
 * 带有发送步骤（action）的IM异常。
 */
@Keep
class ImActionException(
    code: Int, msg: String, e: Throwable? = null
) : ImException(code, msg, e) {


    /**
     * IM消息的发送行为，未设置时为[ImActionStep.NONE]。
     */
    var action: ImActionStep
        get() = getTag(ImActionStep::class.java) ?: ImActionStep.NONE
        internal set(value) {
            addTag(ImActionStep::class.java, value)
        }

    /**
     * Prints action before the parent's fields. Each field ends with a comma, which toString turns
     * into the closing bracket.
     */
    override fun joinFieldForToString(sb: StringBuilder) {
        sb.append("action=$action,")
        super.joinFieldForToString(sb)
    }
}
