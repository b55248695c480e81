/*
 * Draws the controls over a simple video player: play/pause, a cycling speed button, a seek bar
 * with elapsed and total time, a back button, and the title and author. The host pushes player
 * state in through updateProgress and showPausedState, and hears about user actions through the
 * dragProgress, playingSpeed and userPlaying callbacks. The shared updateThreshold decides which
 * reported positions reach the seek bar, so stale positions after a pause or a drag cannot move it
 * back.
 */
package com.telvilia.mobile.domain.livestream.simplevideo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.SimplePlayerControllerBinding
import com.telvilia.mobile.domain.livestream.internal.emitExit
import com.telvilia.mobile.domain.livestream.internal.findActivityViewModel
import com.telvilia.mobile.domain.livestream.internal.findOwnerViewModel
import com.telvilia.mobile.domain.livestream.shortvideo.model.ExitType
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.TimeFormatter
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.rds.parts.util.setVisible

internal class SimpleViewController @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {
  private val bindingProperty = LazyViewBindingProperty { viewGroup: ViewGroup ->
    val inflater = LayoutInflater.from(viewGroup.context)
    SimplePlayerControllerBinding.inflate(inflater, viewGroup).also { binding ->
      val owner: ViewGroup = this@SimpleViewController
      // An owner that accepts the binding gets it right after inflation.
      @Suppress("UNCHECKED_CAST")
      (owner as? Function1<SimplePlayerControllerBinding, Unit>)?.invoke(binding)
    }
  }

  private var playing = true
  /**
   * -1 means nothing has been reported yet, so the first real duration and the first non-negative
   * position are always applied.
   */
  private var currentPosition = -1L
  private var duration = -1L
  /**
   * The lowest position updateProgress will show. It moves one past each shown position, is set to
   * the duration by showPausedState, and is set to the drag target by onStopTrackingTouch.
   */
  private var updateThreshold = -1L
  private var speedIndex = 0
  private val speeds = arrayOf(1f, 1.5f, 2f)

  private val binding by bindingProperty

  var dragProgress: ((Long, Long) -> Unit)? = null
  var playingSpeed: ((Float, Float) -> Unit)? = null
  var userPlaying: ((Boolean) -> Unit)? = null

  /**
   * Sets the label to "1x" at construction; the index does not change, so playingSpeed is not
   * called.
   */
  init {
    applySpeedIndex(speedIndex)
  }

  private fun onExitClicked(view: View) {
    view.findActivityViewModel()
      ?.modelOf(VideoActivityViewModel::class)
      ?.exitEvent
      ?.emitExit(ExitType.EXIT)
  }

  /**
   * The callback fires only on a real change, but the icon is refreshed every time. Resuming after
   * showPausedState resets the threshold to 0 so that positions show again.
   */
  private fun setPlaying(playing: Boolean) {
    if (this.playing != playing) {
      this.playing = playing
      if (playing && updateThreshold >= duration) {
        updateThreshold = 0L
      }
      userPlaying?.invoke(playing)
    }
    binding.ibPlayButton.setBackgroundResource(
      if (this.playing) R.drawable.ic_replay_pause_outline else R.drawable.ic_replay_play_outline
    )
  }

  /**
   * Wraps over the three speeds and reports (new, old) only on change. For example, from index 2 a
   * click passes 3, which wraps to 0, calls playingSpeed(1f, 2f) and shows "1x".
   */
  private fun applySpeedIndex(index: Int) {
    val calculatedIndex = index % speeds.size
    val newSpeed = speeds[calculatedIndex]
    val currentIndex = speedIndex

    if (calculatedIndex != currentIndex) {
      val oldSpeed = speeds[currentIndex]
      playingSpeed?.invoke(newSpeed, oldSpeed)
    }

    speedIndex = calculatedIndex
    // Whole speeds are shown without a decimal part, e.g. "1x" instead of "1.0x".
    val speedLabel = newSpeed.toInt().let {
      if (it.toFloat() == newSpeed) it else newSpeed
    }
    binding.ibSpeedButton.text = "${speedLabel}x"
  }

  fun clear() {
    userPlaying = null
    dragProgress = null
    playingSpeed = null
  }

  /**
   * Pauses without calling userPlaying and raises the threshold to the duration, so positions
   * below it stop moving the seek bar.
   */
  fun showPausedState() {
    playing = false
    updateThreshold = duration
    binding.ibPlayButton.setBackgroundResource(R.drawable.ic_replay_play_outline)
  }

  fun updateProgress(duration: Long, currentPosition: Long) {
    if (duration != this.duration) {
      this.duration = duration
      binding.tvProgressEnd.text = TimeFormatter.formatDuration(duration)
      // Whole seconds minus one, in milliseconds: 65432 ms gives (65 - 1) * 1000 = 64000.
      binding.sbProgress.max = (duration / 1000L - 1L).times(1000L).toInt()
    }

    // Only a new position that is not below the threshold is shown. After 5000 is shown, a later
    // 4000 is ignored.
    if (currentPosition != this.currentPosition && currentPosition >= this.updateThreshold) {
      this.currentPosition = currentPosition
      binding.tvProgressStart.text = TimeFormatter.formatDuration(currentPosition)
      binding.sbProgress.progress = currentPosition.toInt()
      updateThreshold = currentPosition + 1L
    }

    binding.llPlayControl.setVisible()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // setTextOrHide receives null when the title or author key is missing.
    findOwnerViewModel()?.modelOf(VideoViewModel::class)?.extras?.let {
      binding.tvVideoTitle.setTextOrHide(it["title"]?.toString())
      binding.tvVideoAuthor.setTextOrHide(it["author"]?.toString())
    }

    binding.ivNaveBack.let {
      ClickHookDispatcher.setOnClickListener(it, ::onExitClicked)
    }

    binding.ibPlayButton.let {
      WidgetUtil.setThrottledClickListener(it) { _ -> setPlaying(!playing) }
    }

    binding.ibSpeedButton.let {
      WidgetUtil.setThrottledClickListener(it) { _ -> applySpeedIndex(speedIndex + 1) }
    }

    binding.sbProgress.setOnSeekBarChangeListener(this)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    ClickHookDispatcher.setOnClickListener(binding.ivNaveBack, null)
    binding.sbProgress.setOnSeekBarChangeListener(null)
  }

  override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

  override fun onStartTrackingTouch(seekBar: SeekBar) {}

  /**
   * A drag while paused resumes playback and shows the target at once. The threshold then becomes
   * the target so that positions from before the seek are ignored. dragProgress gets the target
   * and the position from before the drag, which is read before updateProgress overwrites it.
   */
  override fun onStopTrackingTouch(seekBar: SeekBar) {
    val progress = seekBar.progress.toLong()
    val oldProgress = currentPosition

    if (!playing && progress != oldProgress) {
      setPlaying(true)
      updateProgress(duration, progress)
    }

    updateThreshold = progress
    dragProgress?.invoke(progress, oldProgress)
  }
}
