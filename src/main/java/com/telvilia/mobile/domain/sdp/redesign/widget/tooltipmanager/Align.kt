/*
 * Lists the horizontal and vertical placement choices that a tooltip wrapper stores relative to
 * its target.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager

object Align {
    enum class Horizontal {
        CENTER,
        TO_LEFT,
        TO_RIGHT,
        ALIGN_LEFT,
        ALIGN_RIGHT
    }

    enum class Vertical {
        CENTER,
        ABOVE,
        BELOW,
        ALIGN_TOP,
        ALIGN_BOTTOM
    }
}
