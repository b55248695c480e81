/*
 * Two positions, below or above, for an e-gifting tooltip.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

enum class EGiftingTooltipLocation {
    BOTTOM, TOP
}
