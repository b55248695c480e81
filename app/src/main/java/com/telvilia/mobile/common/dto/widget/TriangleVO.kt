/*
 * Describes a triangle shape by size, fill and stroke colors, optional style and direction; with
 * all defaults it is zero-sized and points down.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class TriangleVO (val width: Float = 0F,
                       val height: Float = 0F,
                       val color: String? = null,
                       val strokeColor: String? = null,
                       val style: StyleVO? = null,
                       val direction: Direction = Direction.DIRECTION_DOWN
): Serializable, VO {
    /**
     * Each direction carries an integer value: 0 for down, 1 for up.
     */
    enum class Direction(val value: Int) {
        DIRECTION_DOWN(0),
        DIRECTION_UP(1);

        companion object
    }
}
