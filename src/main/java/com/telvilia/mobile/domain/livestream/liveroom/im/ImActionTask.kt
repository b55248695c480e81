/*
 * Task tied to one action step, which it writes into any error raised without a step.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im

import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImExceptionBuilder

abstract class ImActionTask(
    private val action: ImActionStep,
    callback: (ImTask, Any) -> Unit
) : ImTask(callback) {

    /**
     * A step already set by the error block wins; only null or NONE is replaced.
     */
    override fun fillError(builder: ImExceptionBuilder) {
        if (builder.getAction() == null || builder.getAction() == ImActionStep.NONE) {
            builder.setAction(action)
        }
    }

    fun getAction() = action
}
