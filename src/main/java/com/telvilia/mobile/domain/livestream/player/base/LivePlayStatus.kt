/*
 * Holds the status code the live player uses for successful playback.
 */
package com.telvilia.mobile.domain.livestream.player.base

object LivePlayStatus {
    const val PLAY_STATUS_SUCCESS = 0 // 재생 성공
}
