/*
 * Shows a hint beside the mute button while the player is muted, and hides it five seconds after
 * playback actually starts. `setPlayer` moves one shared listener from the old player to the new
 * one. When that listener sees the player ready with `playWhenReady` set, it posts a delayed
 * runnable that clears `canShowMuteText`. Hint visibility is recomputed whenever the base class
 * reports mute or button changes. A tap on the hint layout drops the hint for good and passes the
 * tap on to the mute image.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.databinding.PlpViewPlayControlWithMuteTextBinding
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.kvideo.player.PlaybackControlView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

class PlaybackControlWithMuteTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    PlaybackControlView(context, attrs, defStyleAttr) {
    private lateinit var binding: PlpViewPlayControlWithMuteTextBinding
    /**
     * Kept locally so the next `setPlayer` call can detach `playerListener` from this instance.
     */
    private var player: SimpleExoPlayer? = null

    var canShowMuteText = true
        set(value) {
            field = value
            // While the mute hint is shown, taps go through the hint layout instead of the mute button
            binding.muteImage.isClickable = !value
            updateMuteTextVisibility()
        }

    private val playerListener = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                // A player that is ready but paused schedules nothing, so the hint stays up until
                // playback really runs.
                Player.STATE_READY -> if (playWhenReady) scheduleHideMuteText()
            }
        }
    }

    private val hideMuteTextRunnable = Runnable{ hideMuteText() }

    override fun getLayoutRootView(): View {
        // `binding` is assigned only here, so anything that touches it, including the
        // `canShowMuteText` setter, must run after this.
        binding = PlpViewPlayControlWithMuteTextBinding.inflate(LayoutInflater.from(context), this, true)
        return binding.root
    }

    override fun getMuteView(): ImageView? {
        return binding.muteImage
    }

    override fun getPlayer(): SimpleExoPlayer? {
        return player
    }

    override fun initControls() {
        super.initControls()
        binding.muteImage.isClickable = false
        binding.muteLayout.setOnClickListener(::onMuteTextClick)
    }

    override fun setPlayer(player: SimpleExoPlayer?) {
        // Passing the same instance again returns early, which keeps the listener from being added
        // twice.
        if (this.player === player) {
            return
        }
        this.player?.removeListener(playerListener)
        player?.addListener(playerListener)
        super.setPlayer(player)
        this.player = player
    }

    override fun updateMuteState() {
        super.updateMuteState()
        updateMuteTextVisibility()
    }

    override fun onButtonsUpdated() {
        super.onButtonsUpdated()
        updateMuteTextVisibility()
    }


    // Hides the mute hint five seconds after playback has started
    fun scheduleHideMuteText() {
        with(this) {
            // Cancelling first means repeated READY events restart one 5 × 1000 = 5000 ms window
            // instead of queuing several hides.
            removeCallbacks(hideMuteTextRunnable)
            postDelayed(hideMuteTextRunnable, (5 * DateUtils.SECOND_IN_MILLIS))
        }
    }

    private fun onMuteTextClick(v: View){
        // The setter below would also make the mute image clickable again; the final call runs the
        // mute image's own click handling for this tap.
        binding.muteImage.isClickable = true
        canShowMuteText = false
        binding.muteImage.callOnClick()
    }

    private fun hideMuteText(){
        canShowMuteText = false
    }

    private fun updateMuteTextVisibility(){
        // While hidden or detached the hint keeps its last state until a later call from
        // `updateMuteState` or `onButtonsUpdated`.
        if(isShowing.not() || isAttachedFlag.not()){
            return
        }
        // All three conditions must hold. For example, if the player is muted but the mute image
        // is GONE, the hint is hidden and the background is cleared.
        binding.muteText.setVisible(canShowMuteText && muted && binding.muteImage.visibility == View.VISIBLE)

        if(canShowMuteText && muted && binding.muteImage.visibility == View.VISIBLE){
            binding.muteLayout.setBackgroundResource(R.drawable.background_mute_text)
        } else {
            binding.muteLayout.background = null
        }
    }
}
