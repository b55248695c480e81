/*
 * Player control overlay that shows a remaining-time label, a play button and a mute button over a
 * card player. Callers push playback state through updatePlayState. It either fades the buttons
 * with view property animators or sets their visibility at once. The two animator listeners then
 * clear the pending fade state and reapply visibility for the latest state. The play button is
 * meant to show while not Started and the mute button while Started. applyLayoutPreset rearranges
 * the label and mute button by editing the current constraints, and updateDuration writes the
 * remaining time into the label.
 */
package com.telvilia.mobile.domain.livestream.player.view.bpva

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.CardPlayerControllerBinding
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer.PlayState
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer.PlayState.Started
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.TimeFormatter
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible

class BpvaViewController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CardPlayerControllerBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        CardPlayerControllerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }

    /**
     * Each of these flags touches its view only when the value changes, so assigning the value it
     * already holds leaves the view as it is.
     */
    var hasTimer = true
        set(value) {
            if (field != value) {
                field = value
                binding.tvDuration.setVisible(value)
            }
        }
    var hasPlayButton = false
        set(value) {
            if (field != value) {
                field = value
                binding.ibPlayButton.setVisible(value)
            }
        }
    var hasMuteButton = true
        set(value) {
            if (field != value) {
                field = value
                binding.ibMuteState.setVisible(value)
            }
        }

    var hasLearnMoreButton = false

    var enablePlayerAnimator = true
    /**
     * Latest state passed to updatePlayState; the animator listeners read it so a state that
     * arrives during a fade is applied once the fade ends.
     */
    private var playState: PlayState? = null
    /**
     * Non-null while a fade of that button is pending, holding the state it fades toward;
     * updateButtonVisibility leaves that button alone until the listener resets this to null.
     */
    private var playButtonState: PlayState? = null
    private var muteButtonState: PlayState? = null
    private val playAnimatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            playButtonState = null
            playState?.let { playState ->
                updateButtonVisibility(playState)
            }
        }
    }

    private val muteAnimatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            muteButtonState = null
            playState?.let { playState ->
                updateButtonVisibility(playState)
            }
        }
    }

    /**
     * Runs the block with this controller as receiver and the binding as argument, letting callers
     * reach child views the class does not expose.
     */
    fun applyBinding(block: BpvaViewController.(CardPlayerControllerBinding) -> Unit) {
        block(binding)
    }

    fun updatePlayState(playState: PlayState) {
        this.playState = playState
        // Fades run only when the controller itself is fully opaque; at any other alpha, or with
        // animation disabled, visibility is set directly.
        if ( enablePlayerAnimator && alpha == 1f) {
            if (hasPlayButton) animatePlayButton(playState)
            if (hasMuteButton) animateMuteButton(playState)
        } else {
            updateButtonVisibility(playState)
        }
    }

    fun applyLayoutPreset(layoutPreset: Int) {
        val durationMargin = 10.dpToPixels(context)
        val muteMargin = 11.dpToPixels(context)

        val constraintSet = ConstraintSet()
        // Starting from the current constraints means presets build on the last one applied:
        // preset 2 moves the label's vertical anchor to the bottom, and a later default preset
        // changes only horizontal anchors, so the label stays at the bottom.
        constraintSet.clone(this)
        // Default puts the label at the start and the mute button at the end; 1 swaps them, 3
        // moves only the mute button to the start, 2 anchors the label to the bottom, and 4
        // combines the swap with a bottom anchor for the label at a 15 dp margin.
        when (layoutPreset) {
            1 -> {
                constraintSet.clear(R.id.tv_duration, START)
                constraintSet.clear(R.id.ib_mute_state, END)
                constraintSet.connect(R.id.tv_duration, END, PARENT_ID, END, durationMargin)
                constraintSet.connect(R.id.ib_mute_state, START, PARENT_ID, START, muteMargin)
            }
            2 -> {
                constraintSet.clear(R.id.tv_duration, TOP)
                constraintSet.connect(R.id.tv_duration, BOTTOM, PARENT_ID, BOTTOM)
                constraintSet.setMargin(R.id.tv_duration, BOTTOM, durationMargin)
            }
            3 -> {
                constraintSet.clear(R.id.ib_mute_state, END)
                constraintSet.connect(R.id.ib_mute_state, START, PARENT_ID, START, muteMargin)
            }
            4 -> {
                constraintSet.clear(R.id.tv_duration, TOP)
                constraintSet.clear(R.id.tv_duration, START)

                constraintSet.clear(R.id.ib_mute_state, END)
                constraintSet.connect(R.id.ib_mute_state, START, PARENT_ID, START, muteMargin)
                constraintSet.connect(R.id.tv_duration, BOTTOM, PARENT_ID, BOTTOM, 15.dpToPixels(context))
                constraintSet.connect(R.id.tv_duration, END, PARENT_ID, END, durationMargin)
            }
            else -> {
                constraintSet.clear(R.id.tv_duration, END)
                constraintSet.clear(R.id.ib_mute_state, START)
                constraintSet.connect(R.id.ib_mute_state, END, PARENT_ID, END, muteMargin)
                constraintSet.connect(R.id.tv_duration, START, PARENT_ID, START, durationMargin)
            }
        }
        constraintSet.applyTo(this)
    }

    /**
     * Only swaps the drawable; the button's visibility stays under the play-state logic.
     */
    fun updateMuteIcon(isMute: Boolean) {
        binding.ibMuteState.setImageResource(
            if (isMute) R.drawable.ic_player_mask_audio_mute
            else R.drawable.ic_player_mask_audio_on
        )
    }

    private fun animatePlayButton(playState: PlayState) {
        val isNotPlaying = playState != Started
        // The left side is null when no fade is pending, and null never equals a Boolean, so an
        // idle button always animates. While a fade is pending, a new state is skipped if it is
        // also non-Started, the same as the pending one.
        if (playButtonState?.let { it != Started } != isNotPlaying) {
            playButtonState = playState
            binding.ibPlayButton.also { button ->
                button.alpha = 1f - (if (isNotPlaying) 1f else 0f)
                button.animate().let {
                    // Cancelling first stops any running fade so the new target and listener take
                    // its place.
                    it.cancel()
                    it.alpha(if (isNotPlaying) 1f else 0f)
                    it.setListener(playAnimatorListener)
                    it.start()
                }
            }
        }
    }

    private fun animateMuteButton(playState: PlayState) {
        val isPlaying = playState == Started
        // Same rule as the play button, mirrored: the mute button fades in on Started and fades
        // out on any other state.
        if (muteButtonState?.let { it == Started } != isPlaying) {
            muteButtonState = playState
            binding.ibMuteState.also { button ->
                button.alpha = 1f - (if (isPlaying) 1f else 0f)
                button.animate().let {
                    it.cancel()
                    it.alpha(if (isPlaying) 1f else 0f)
                    it.setListener(muteAnimatorListener)
                    it.start()
                }
            }
        }
    }

    /**
     * Resetting alpha to 1 makes a button left at 0 by a fade-out opaque again the next time it is
     * shown; a button with a pending fade is skipped.
     */
    private fun updateButtonVisibility(playState: PlayState) {
        val isPlaying = playState == Started
        if (hasPlayButton && playButtonState == null) binding.ibPlayButton.also {
            it.setVisible(!isPlaying)
            it.alpha = 1f
        }
        if (hasMuteButton && muteButtonState == null) binding.ibMuteState.also {
            it.setVisible(isPlaying)
            it.alpha = 1f
        }
    }

    /**
     * Shows total minus position, for example total 90000 and position 30000 give 60000, formatted
     * with hours and seconds. A negative remainder, when position is past total, or a hidden timer
     * leaves the label text unchanged.
     */
    fun updateDuration(total: Long, position: Long) = (total - position).let { remainingTime ->
        if (remainingTime >= 0 && hasTimer) {
            binding.tvDuration.text = TimeFormatter.formatDurationKo(
                duration = remainingTime,
                useHours = true,
                displaySeconds = true
            )
        }
    }
}
