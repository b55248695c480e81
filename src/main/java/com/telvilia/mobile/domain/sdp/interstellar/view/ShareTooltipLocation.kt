/*
 * Lists where the share tooltip can sit.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

/**
 * Order matters: ShareView2 maps an XML integer with values()[index], so 0 is BOTTOM and 1 is TOP.
 */
enum class ShareTooltipLocation {
    BOTTOM,
    TOP
}
