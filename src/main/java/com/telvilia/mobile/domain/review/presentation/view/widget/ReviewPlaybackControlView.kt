/*
 * Review-screen video controls built on PlaybackControlView: the overrides hand the base class the
 * play button, seek bar and time labels from review_playback_control and redraw the play and mute
 * icons. Mute state lives in a companion flag shared by every instance, so toggling one player's
 * mute button changes the volume each of them applies on its next mute update.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.video.player.view.PlaybackControlView

class ReviewPlaybackControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlaybackControlView(context, attrs, defStyleAttr) {
    companion object {
        // 모든 인스턴스가 공유하는 음소거 상태
        private var globalMuted = false
    }
    override fun getLayoutRootView(): View {
        return LayoutInflater.from(context).inflate(R.layout.review_playback_control, this)
    }

    override fun getPlayView(): ImageView {
        return findViewById<ImageView>(R.id.play_button)
    }

    override fun getProgressContainer(): View {
        return findViewById<View>(R.id.seekbar_conatiner)
    }

    override fun getProgressController(): SeekBar {
        return findViewById<SeekBar>(R.id.seekbar)
    }

    override fun getTimeCurrent(): TextView {
        return findViewById<TextView>(R.id.progress_start_text)
    }

    override fun getTimeTotal(): TextView {
        return findViewById<TextView>(R.id.progress_end_text)
    }

    override fun updatePlayButton() {
        if (isControllerVisible && isAttached) {
            // playWhenReady true shows the pause icon and pause description; false or no player
            // shows play.
            val need: Boolean = player?.playWhenReady == true
            val str = resources.getString(
                if (need) com.google.android.exoplayer2.R.string.exo_controls_pause_description
                else com.google.android.exoplayer2.R.string.exo_controls_play_description
            )
            playView.contentDescription = str
            playView.setImageResource(if (need) R.drawable.pause_circle_outline else R.drawable.play_circle_outline)
        }
    }

    override fun updateMuteButton() {
        if (isControllerVisible && isAttached) {
            // Volume follows the shared flag: 0 when globally muted, otherwise the last saved
            // unmuted volume.
            player?.volume = if (globalMuted) 0f else nonMuteVolume
            // The current volume is saved as the unmuted level only while the base muted property
            // is false, and the icon also follows that property rather than the shared flag.
            if (!muted) player?.let { nonMuteVolume = it.volume }
            getMuteButton().setImageResource(if (muted) R.drawable.volume_off_circle_outline else R.drawable.volume_up_circle_outline)
        }
    }

    init {
        // Controls are initialized before the mute button is updated and wired.
        initControls()
        updateMuteButton()
        setupMuteButton()
        isHideAfterAttachedToWindow = false
        // 하단 컨트롤 영역의 클릭은 아무 동작 없이 소비한다
        ClickHookDispatcher.setOnClickListener(getBottomControlView()) { }
    }
    override fun onControlsUpdated() {
        super.onControlsUpdated()

        // Forces the progress bar visible after every base update.
        progressContainer.visibility = VISIBLE
    }

    private fun getBottomControlView(): LinearLayout {
        return findViewById<LinearLayout>(R.id.bottom_controller)
    }

    private fun getMuteButton(): ImageView {
        return findViewById<ImageView>(R.id.mute_button)
    }

    // muteButton 클릭시 공유 음소거 상태를 뒤집고 버튼을 갱신한다
    private fun toggleMute(view: View) {
        globalMuted = !globalMuted
        // updateMuteButton returns early while controls are hidden or detached, so the new flag
        // then applies on a later update.
        view.let { updateMuteButton() }
    }

    // 뮤트버튼 클릭 리스너를 설정한다
    private fun setupMuteButton() {
        ClickHookDispatcher.setOnClickListener(getMuteButton()) { view -> toggleMute(view) }
        resetHideTimer()
    }


}
