/*
 * Four visual styles a popup button can take when it is drawn.
 */
package com.telvilia.mobile.common.action.dto

enum class RdsPopupButtonStyle {
    FILL,
    OUTLINE_BLUE,
    OUTLINE_BLUEGRAY,
    TEXT_BUTTON
}
