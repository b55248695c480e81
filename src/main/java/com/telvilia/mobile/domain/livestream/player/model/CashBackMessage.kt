/*
 * Pairs a FlexBoxVO with position bit flags, defaulting to room bottom plus product list (value
 * 3).
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO

class CashBackMessage(
    private val data: FlexBoxVO,
    private var flags: Int = POSITION_PRODUCT_LIST or POSITION_ROOM_BOTTOM
) {
    companion object {
        const val POSITION_ROOM_BOTTOM = 0x1
        const val POSITION_PRODUCT_LIST = 0x2
        const val POSITION_PRODUCT_DETAILS = 0x4
    }

    init {
        // keep only the known position bits
        flags = flags and 0x7
    }

    fun getData(): FlexBoxVO {
        return data
    }

    /**
     * Returns true only if a new bit got set: adding 3 to flags 1 gives 3, true.
     */
    fun addFlags(flags:Int) : Boolean {
        val oldFlags = this.flags
        this.flags = this.flags or (flags and 0x7)
        return oldFlags != this.flags
    }

    fun removeFlags(flags:Int) : Boolean {
        val has = hasFlags(flags)
        if (has) {
            this.flags = this.flags and flags.inv()
        }
        return has
    }

    /**
     * True only if every requested known bit is set; 0 gives false.
     */
    fun hasFlags(flags:Int) : Boolean {
        return (flags and 0x7).let {
            it != 0 && it == (this.flags and it)
        }
    }
}
