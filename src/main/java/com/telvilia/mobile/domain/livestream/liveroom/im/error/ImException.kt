/*
 * An IM error that carries a code, an original code, a tag map keyed by class and a readable
 * toString. Subclasses add fields by overriding joinFieldForToString and calling super. toString
 * wraps those comma-ended fields in the class name and brackets. build hands a new
 * ImExceptionBuilder to a block to set up.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.error

import androidx.annotation.Keep

@Keep
open class ImException(
    val code: Int,
    msg: String,
    e: Throwable? = null
) : Exception(msg, e) {

    var originalCode: Int = code
        internal set
    /**
     * Created on first use and kept in insertion order. It holds one value per class, so adding
     * the same class again replaces the earlier value.
     */
    private val tags by lazy { LinkedHashMap<Class<*>, Any>() }

    /**
     * Returns null when no tag was added for that class.
     */
    fun <T : Any> getTag(clz: Class<T>) = tags[clz] as? T

    fun <T : Any> addTag(clz: Class<T>, any: T): ImException {
        tags[clz] = any
        return this
    }

    /**
     * Follows the cause chain to its deepest link. With no cause, it returns this exception
     * itself.
     */
    fun getOriginalCause(): Throwable {
        var tmp: Throwable? = cause
        var type: Throwable = this
        while (tmp != null) {
            type = tmp
            tmp = tmp.cause
        }
        return type
    }

    open fun joinFieldForToString(sb: StringBuilder) {
        val message = this.message ?: ""
        val cause = getOriginalCause()?.message ?: ""
        sb.append("code=$code,")

        //原始的code，仅在与code不同且有效时输出。
        if (originalCode != code && originalCode != -1)
            sb.append("originalCode=$originalCode,")

        sb.append("message=$message,")
        // With no cause, getOriginalCause returns this, so cause equals message and is skipped.
        if (cause != message)
            sb.append("cause=$cause,")

    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(this::class.java.simpleName)
        sb.append('[')
        joinFieldForToString(sb)
        // Every field ends in a comma, so the last one becomes the bracket:
        // "ImException[code=5,message=x," ends as "ImException[code=5,message=x]".
        if (sb[sb.length - 1] == ',')
            sb.setCharAt(sb.length - 1, ']')
        else {
            sb.append(']')
        }

        return sb.toString()
    }

    companion object {
        fun build(block: ((ImExceptionBuilder) -> Unit)): ImExceptionBuilder {
            return ImExceptionBuilder().apply(block)
        }
    }
}
