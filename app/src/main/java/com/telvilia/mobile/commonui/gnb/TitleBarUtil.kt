/*
 * Swaps three white GNB title-bar styles for their RLUX equivalents under the RLUX theme, while
 * other styles and themes pass through unchanged.
 */
package com.telvilia.mobile.commonui.gnb

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.platform.rds.theme.Theme

fun TitleBarStyle.toRluxStyle(theme: Theme?): TitleBarStyle {
    // A null theme fails this check, so the style is kept as it is.
    return if (theme == Theme.RLUX) {
        mapWhiteGnbToRlux()
    } else {
        this
    }
}

private fun TitleBarStyle.mapWhiteGnbToRlux(): TitleBarStyle {
    return when (this) {
        TitleBarStyle.WHITE_GNB_BACK_TITLE -> TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE
        TitleBarStyle.WHITE_GNB_TITLE_CLOSE -> TitleBarStyle.RLUX_CENTER_TITLE_WITH_CLOSE
        TitleBarStyle.WHITE_GNB_BACK_TITLE_CLOSE -> TitleBarStyle.RLUX_BACK_BUTTON_CENTER_TITLE_WITH_CLOSE
        else -> this
    }
}
