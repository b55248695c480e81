/*
 * Screen layouts a player can take, including half, full and floating.
 */
package com.telvilia.mobile.livestream.media.framework

enum class ScreenModel {
    VERTICAL_HALF,
    LANDSCAPE_FULL,
    VERTICAL_FULL,
    FLOAT
}
