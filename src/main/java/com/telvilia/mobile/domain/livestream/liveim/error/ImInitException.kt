/*
 * Represents an initialization-phase IM exception that stores the failing InitStep as a base-class
 * tag rather than a field, so step falls back to InitStep.NONE when no tag was added. The create
 * and wrap factories attach the step, and toString output starts with step= before the inherited
 * fields.
 */
package com.telvilia.mobile.domain.livestream.liveim.error

import com.telvilia.mobile.domain.livestream.liveim.initializer.InitStep

class ImInitException(code: Int = -1, msg: String, cause: Throwable? = null) : ImException(code, msg, cause) {

    constructor(cause: Throwable) : this(-1, "", cause)

    constructor(code: Int, message: String?) : this(code, message ?: "error:$code", null)

    /**
     * 触发异常的初始化步骤. 如果没有关联的定义, 返回 [InitStep.NONE].
     */
    val step: InitStep
        get() {
            return getTag(InitStep::class.java) ?: InitStep.NONE
        }

    override fun joinFieldForToString(sb: StringBuilder) {
        sb.append("step=").append(step).append(',')
        super.joinFieldForToString(sb)
    }

    companion object {

        /**
         * ImInitException 创建工厂方法.
         */
        fun create(step: InitStep, code: Int, message: String?): ImInitException {
            val e = ImInitException(code, message)
            e.addTag(InitStep::class.java, step)
            return e
        }

        /**
         * 将任意错误装箱到初始化异常中, 如果 给定异常就是 ImInitException, 直接返回.
         */
        fun wrap(step: InitStep, error: Throwable?): ImInitException {
            val e = when (error) {
                null -> null
                is ImInitException -> error
                else -> {
                    val newExp = ImInitException(error)
                    newExp.addTag(InitStep::class.java, step)
                    newExp
                }
            }
            // A null error yields a new exception with code -1, an empty message and the given
            // step, while an existing ImInitException is returned unchanged with its own step.
            return e ?: create(step, -1, "")
        }

    }

}
