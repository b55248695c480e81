/*
 * Describes one requested bottom-sheet state: the mode, a size in pixels or other units, and an
 * optional message. Instances come only from the factories, which fix the fields per mode.
 * toString prints the mode as a word.
 */
package com.telvilia.mobile.domain.livestream.liveroom.recommend

class BottomSheetBehaviorSpec private constructor(val mode: Int, val size: Int, val msg: String?) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("BottomSheetSpec(")
        sb.append("mode=").append(modeToStr(mode)).append(',')
        if (BEHAVIOR_CLOSE != mode) {
            sb.append("size=").append(size).append(',')
        }
        // A close spec omits size, so this removes or keeps the last comma. createExactly(300)
        // gives "BottomSheetSpec(mode=exactly,size=300)", createClose(null) gives
        // "BottomSheetSpec(mode=close)", and createClose("exit") gives
        // "BottomSheetSpec(mode=close,msg=exit)".
        if (msg.isNullOrEmpty()) {
            sb.setCharAt(sb.length - 1, ')')
        } else {
            sb.append("msg=").append(msg).append(')')
        }
        return sb.toString()
    }

    companion object {
        const val BEHAVIOR_EXACTLY = 0x00
        const val BEHAVIOR_CLOSE = 0x01
        const val BEHAVIOR_COLLAPSE = 0x02
        const val BEHAVIOR_OPEN = 0x03

        fun createClose(msg: String?) = BottomSheetBehaviorSpec(BEHAVIOR_CLOSE, 0, msg)

        fun createExactly(height: Int) = BottomSheetBehaviorSpec(BEHAVIOR_EXACTLY, height, null)

        fun createOpen(height: Int = 0) = BottomSheetBehaviorSpec(BEHAVIOR_OPEN, height, null)

        private fun modeToStr(mode: Int) = when (mode) {
            BEHAVIOR_COLLAPSE -> "collapse"
            BEHAVIOR_OPEN -> "open"
            BEHAVIOR_EXACTLY -> "exactly"
            BEHAVIOR_CLOSE -> "close"
            else -> "unspecified"
        }
    }
}
