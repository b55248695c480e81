/*
 * Selects which container button style renders the positive action.
 */
package com.telvilia.mobile.rds.units.buttonLayout

enum class PositiveButtonStyle {
    FILL_BLUE,
    OUTLINE_BLUE,
    OUTLINE_GRAY,
    TINT_BLUE,
    TINT_GRAY,
}
