/*
 * Names the IM lifecycle steps as separate bits, so steps can be combined into one Int mask and
 * each one tested or cleared on its own.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im

enum class ImActionStep(val flag: Int) {
    NONE(0),
    SIG(0x1),
    INIT(0x2),
    LOGIN(0x4),
    PROFILE(0x8),
    CHECK(0x10),
    LOGOUT(0x20),
    RELEASE(0x40);

    fun inv(mask: Int): Int {
        return flag.inv() and mask
    }

    fun and(mask: Int): Int {
        return flag and mask
    }

    /**
     * True when this bit is set in mask; NONE always matches, since 0 and any mask is 0.
     */
    fun match(mask: Int): Boolean {
        return flag == and(mask)
    }

    fun or(mask: Int): Int {
        return flag or mask
    }

    infix fun and(action: ImActionStep) = flag and action.flag
    infix fun or(action: ImActionStep) = flag or action.flag
}
