/*
 * Pairs an action code and starting step with a delay; the named delay values are in the companion
 * object.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.model

import com.telvilia.mobile.domain.livestream.liveroom.im.ImActionStep

/**
 * 执行指定动作及时机
 */
data class ImAction(val keepAction: Int, val startAction: ImActionStep, val delay: Long) {

    companion object {
        const val DELAY_IMMEDIATELY = -1L // 立即
        /**
         * Zero, kept apart from the negative immediate value.
         */
        const val DELAY_POST = 0L
        const val DELAY_EXIT_LOGOUT = 5L
        const val DELAY_EXIT_RELEASE = 180L
    }
}
