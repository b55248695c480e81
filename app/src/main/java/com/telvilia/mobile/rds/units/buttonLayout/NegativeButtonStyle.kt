/*
 * Selects which container or text button renders the negative action.
 */
package com.telvilia.mobile.rds.units.buttonLayout

enum class NegativeButtonStyle {
    OUTLINE_BLUE,
    OUTLINE_GRAY,
    TEXT_BUTTON,
    TINT_BLUE,
    TINT_GRAY,
}
