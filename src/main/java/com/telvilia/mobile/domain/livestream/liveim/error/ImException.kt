/*
 * Serves as the base exception for IM errors, carrying an integer code (default -1) and a
 * per-instance map of tags keyed by Class, which ImInitException uses to attach its step.
 * getFinalCause walks the cause chain to its root. toString lets the overridable
 * joinFieldForToString append comma-terminated fields, then closes the bracket.
 */
package com.telvilia.mobile.domain.livestream.liveim.error

import androidx.annotation.Keep

@Keep
open class ImException(
    /**
     * 错误码
     */
    val code: Int = -1,
    msg: String,
    cause: Throwable? = null
) :
    Exception(msg, cause) {

    /**
     * The map is created lazily on first tag access and keyed by class, so a later addTag with the
     * same class replaces the earlier value.
     */
    private val tags by lazy { mutableMapOf<Class<*>, Any?>() }

    constructor(cause: Throwable) : this(-1, "", cause)

    constructor(code: Int, message: String?) : this(code, message ?: "error:$code", null)

    /**
     * 获取异常提供的 tag.
     */
    fun <T> getTag(clz: Class<T>): T? {
        // The cast is unchecked because T is erased, and a missing class key yields null.
        @Suppress("UNCHECKED_CAST") val value = tags[clz] as? T
        return value
    }

    /**
     * 为异常保存 tag.
     */
    fun <T : Any> addTag(clz: Class<T>, any: T): ImException {
        tags[clz] = any
        return this
    }

    /**
     * 获取最终的原因异常.
     */
    fun getFinalCause(): Throwable {
        var e: Throwable = this
        while (true) {
            e = e.cause ?: break
        }
        return e
    }

    /**
     * 用来将错误描述格式化到指定的 StringBuilder.
     */
    open fun joinFieldForToString(sb: StringBuilder) {
        // code
        val res: Int = code
        val message = this.message ?: ""
        val finalCauseMessage = this.getFinalCause()?.message ?: ""
        sb.append("code=").append(res).append(',')
        sb.append("message=").append(message).append(',')
        // Omits cause when it equals the message; for example, with no cause the final cause is
        // this exception itself, so only code and message are printed.
        if (finalCauseMessage != message) {
            sb.append("cause=").append(finalCauseMessage).append(',')
        }
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(this::class.java.simpleName).append('[')
        joinFieldForToString(sb)
        // Replaces the trailing comma with a closing bracket, giving for example
        // ImException[code=5,message=x]; if no field ended in a comma, the bracket is appended
        // instead.
        if (sb[sb.length - 1] == ',') {
            sb.setCharAt(sb.length - 1, ']')
        } else {
            sb.append(']')
        }
        return sb.toString()

    }

    companion object {

        val EMPTY_ERROR: ImException by lazy { ImException(-1, "", null) }

        /**
         * ImException 创建工厂方法.
         */
        fun create(code: Int, message: String?): ImException {
            return ImException(code, message)
        }
    }

}
