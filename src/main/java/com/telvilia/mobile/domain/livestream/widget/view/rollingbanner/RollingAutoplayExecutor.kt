/*
 * Adds playback bookkeeping to the scheduling executor for an autoplay target. It tracks the
 * current play state, the playback position and the wall-clock time at which each last changed,
 * plus a flag for pauses with another cause.
 */
package com.telvilia.mobile.domain.livestream.widget.view.rollingbanner

import android.os.Handler
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayTarget

internal class RollingAutoplayExecutor(
    handler: Handler,
    target: AutoPlayTarget
) : TargetExecutor<AutoPlayTarget>(handler, target) {
    /** 플레이어 상태 업데이트 시간 */
    private var playStateTime: Long = 0
    var playState: IMediaPlayer.PlayState = IMediaPlayer.PlayState.Idle
        set(value) {
            // Assigning the same state again keeps the old timestamp, so playStateTime marks the
            // last real transition.
            if (field != value) {
                field = value
                playStateTime = System.currentTimeMillis()
            }
        }

    /** 포지션 업데이트 시간 */
    var progressTime: Long = 0
        private set
    var position: Long = 0
        set(value) {
            // Only a changed position refreshes progressTime. Callers can also refresh it directly
            // through resetProgressTime.
            if (field != value) {
                field = value
                resetProgressTime()
            }
        }

    fun resetProgressTime() {
        progressTime = System.currentTimeMillis()
    }

    /** 롤링에 의해 일시정지 목적이 아닌, 다른 이유로 일시정지 되었는지 여부 */
    var paused: Boolean = false
}
