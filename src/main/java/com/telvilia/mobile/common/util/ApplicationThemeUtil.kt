/*
 * Inline helpers that branch on a Theme. They run a block only for RLUX, or pick between an RLUX
 * block and one for every other theme.
 */
package com.telvilia.mobile.common.util

import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.platform.rds.theme.Theme

/**
 * Both blocks default to no-op, so either may be omitted.
 */
inline fun ApplicationThemeProvider.runByTheme(
    rluxTheme: () -> Unit = {},
    otherTheme: () -> Unit = {}
) {
    when (theme) {
        Theme.RLUX -> rluxTheme()
        else -> otherTheme()
    }
}

inline fun ApplicationThemeProvider.runIfRlux(
    rluxLogic: () -> Unit
) {
    when (theme) {
        Theme.RLUX -> rluxLogic()
        else -> {}
    }
}

inline fun Theme.runIfRluxTheme(
    rluxLogic: () -> Unit
) {
    when (this) {
        Theme.RLUX -> rluxLogic()
        else -> {}
    }
}
