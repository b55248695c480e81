/*
 * Choices for where a SnackBar is placed on screen.
 */
package com.telvilia.mobile.rds.units

enum class SnackBarLocation {
    AUTO, ABOVE_BOTTOM_SHEET, SCREEN_TOP
}
