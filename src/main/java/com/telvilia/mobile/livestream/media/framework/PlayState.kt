/*
 * Lifecycle stages a player can report, from idle through release.
 */
package com.telvilia.mobile.livestream.media.framework

enum class PlayState {
    IDLE,
    PREPARING,
    PLAYING,
    ERROR,
    END,
    RELEASE
}
