/*
 * A FrameLayout that hosts an ExoPlayer video surface, a shutter image, a loading spinner and a
 * replaceable PlaybackControlView, and keeps them in step with the attached SimpleExoPlayer. The
 * constructor reads XML attributes, inflates the layout, creates a TextureView or SurfaceView and
 * inserts it at the bottom of the aspect-ratio frame. Assigning player binds that surface and
 * registers the inner ComponentListener. Player state changes then run through
 * updateControllerVisibility, which picks between the spinner and the controller and sets the
 * controller's timeout. The first rendered frame hides the shutter, with a fade when
 * transitionThumbnail is set, and size changes reset the frame's aspect ratio.
 */
package com.telvilia.mobile.kvideo.player

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.annotation.ColorInt

import com.telvilia.mobile.VideoABTest
import com.telvilia.mobile.VideoPlayerViewAPI
import com.telvilia.mobile.video.player.ControllerTiming
import com.telvilia.mobile.video.player.ControllerType
import com.telvilia.mobile.videolibrary.R
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.video.VideoListener

class VideoPlayerView : FrameLayout, VideoPlayerViewAPI {
    /**
     * Assigned once in the constructor as either a TextureView or a SurfaceView; the player setter
     * checks which one it is to call the matching ExoPlayer surface method.
     */
    override val videoSurfaceView: View
    private var alwaysShowShutter: Boolean = false
    override var player: SimpleExoPlayer? = null
        set(player) {
            // Reassigning the same instance returns early, so the listener is never registered
            // twice on one player.
            if (field === player) {
                return
            }
            // The old player is fully detached (text output, video listener, event listener and
            // surface cleared), so it stops drawing into this view and calling back into it.
            if (field != null) {
                field?.setTextOutput(null)
                field?.setVideoListener(null)
                field?.removeListener(componentListener)
                field?.setVideoSurface(null)
            }
            field = player
            // Null is passed through too. With NONE the controller is left alone, because the
            // controllerType setter already cleared its player.
            if (controllerType !== ControllerType.NONE && customControlView != null) {
                customControlView!!.setPlayer(player)
            }
            if (player != null) {
                if (videoSurfaceView is TextureView) {
                    player.setVideoTextureView(videoSurfaceView as TextureView)
                } else if (videoSurfaceView is SurfaceView) {
                    player.setVideoSurfaceView(videoSurfaceView as SurfaceView)
                }
                player.addVideoListener(componentListener)
                player.addListener(componentListener)
                // Not forced and not a state change: the spinner is set to match the current
                // state, and the controller is shown only if the player is paused, was held open,
                // or was hidden during buffering.
                updateControllerVisibility(false, false)

            } else {
                // With no player, the spinner is hidden, the shutter covers the frame (faded in if
                // transitionThumbnail is set) and the controller is hidden.
                findViewById<ProgressBar>(R.id.loading)?.visibility = View.GONE
                setShutterVisibility(true)
                customControlView?.hide(true)
            }
        }
    /**
     * How long the controller stays up during playback, in milliseconds: 2000 unless the
     * showTimeout attribute overrides it. While paused, updateControllerVisibility uses 0 instead.
     */
    override var controllerShowTimeoutMs: Int = 0
    /**
     * Width times pixel ratio over height, taken from the last onVideoSizeChanged. It stays 0
     * until the first size report.
     */
    override var layoutRatio: Float = 0.toFloat()
        private set
    /**
     * The constructor assigns this before customControlView is looked up, so the safe calls below
     * do nothing then. setupControlView applies the type afterwards. If the attribute yields FULL,
     * the setter returns at once.
     */
    override var controllerType: ControllerType = ControllerType.FULL
        set(type) {
            if (field === type) {
                return
            }

            field = type

            if (type !== ControllerType.NONE) {
                customControlView?.let {
                    it.setPlayer(player)
                }
                // Switching to any visible type reattaches the current player and re-toggles the
                // mute, progress and play/pause buttons for the new type.
                applyControllerTypeToControls()
            } else {
                // NONE hides the controller and detaches the player from it, so it neither shows
                // nor drives playback.
                customControlView?.let {
                    it.hide()
                }
                customControlView?.let {
                    it.setPlayer(null)
                }
            }

        }

    private var fullscreen: Boolean = false
    private var showLoading = true
    private var showMute = true

    /**
     * Records whether the controller was visible when buffering began. It forces the controller
     * back once loading ends and is cleared in hideControllerAfterStateChange.
     */
    private var hideControlsAfterLoading = false
    /**
     * Stays STANDARD until setControllerHideOnReady switches it. It only matters when the
     * VideoABTest hide-on-ready flag is on.
     */
    private var controllerTiming = ControllerTiming.STANDARD

    @ColorInt
    private var shutterColor = Color.BLACK
    /**
     * Animation resource ids, overridable by attributes and handed to the controller in
     * setupControlView.
     */
    private var showAnimation = R.anim.show_controller_fade_in
    private var hideAnimation = R.anim.hide_controller_fade_out

    var customControlView: PlaybackControlView? = null
        private set
    override val shutterView: ImageView


    /**
     * Chooses between a 200 ms fade and an instant switch in setShutterVisibility.
     */
    private var transitionThumbnail: Boolean = false

    private var renderedFirstFrameListener: VideoPlayerViewAPI.OnRenderedFirstFrameListener? = null

    private val componentListener: ComponentListener

    val isAlwaysShowShutter: Boolean
        get() = alwaysShowShutter

    val isFullscreen: Boolean
        get() = fullscreen

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        // Created first, since the player setter registers this instance and property initializers
        // do not set it.
        componentListener = ComponentListener()

        // Local defaults, used as they are when no attributes are given and otherwise used as the
        // fallback for each attribute read.
        var resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        var controllerShowTimeoutMs = 2000
        var useTextureView = true
        if (attrs != null) {
            val typedArray = context.theme
                .obtainStyledAttributes(attrs, R.styleable.VideoPlayerView, 0, 0)
            try {
                controllerType = ControllerType.get(
                    typedArray.getInt(
                        R.styleable.VideoPlayerView_controllerType,
                        0
                    )
                )
                showLoading = typedArray.getBoolean(R.styleable.VideoPlayerView_showLoading, showLoading)
                showMute = typedArray.getBoolean(R.styleable.VideoPlayerView_showMute, showMute)

                // Only stores the flag; the controller does not exist yet and receives it later
                // from updateControllerVisibility.
                setFullscreenFlag(
                    typedArray.getBoolean(
                        R.styleable.VideoPlayerView_fullscreen,
                        this.isFullscreen
                    )
                )

                useTextureView =
                    typedArray.getBoolean(R.styleable.VideoPlayerView_useTextureView, useTextureView)

                transitionThumbnail =
                    typedArray.getBoolean(
                        R.styleable.VideoPlayerView_transitionThumbnail,
                        transitionThumbnail
                    )
                resizeMode = typedArray.getInt(R.styleable.VideoPlayerView_resizeMode, resizeMode)
                controllerShowTimeoutMs =
                    typedArray.getInt(R.styleable.VideoPlayerView_showTimeout, controllerShowTimeoutMs)
                showAnimation =
                    typedArray.getResourceId(R.styleable.VideoPlayerView_controlsShowAnim, showAnimation)
                hideAnimation =
                    typedArray.getResourceId(R.styleable.VideoPlayerView_controlsHideAnim, hideAnimation)
                shutterColor =
                    typedArray.getColor(R.styleable.VideoPlayerView_shutterColor, shutterColor)
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                typedArray.recycle()
            }
        }

        // Inflating with this as root adds the layout's children directly to this view, so the
        // findViewById calls below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.custom_exo_simple_player_viewk, this)

        // The controller from the layout; attachControlView can later swap in another one.
        customControlView = findViewById(R.id.control)
        findViewById<AspectRatioFrameLayout>(R.id.videoFrame).setResizeMode(resizeMode)
        shutterView = findViewById(R.id.shutter)
        setShutterViewColor(shutterColor)

        this.controllerShowTimeoutMs = controllerShowTimeoutMs

        var surfaceView: View
        if (useTextureView) {
            surfaceView = TextureView(context)
            surfaceView.setLayoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

        } else {
            surfaceView = SurfaceView(context)
            surfaceView.setLayoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

        }
        videoSurfaceView = surfaceView
        // Index 0 puts the surface beneath any other children of the frame.
        findViewById<AspectRatioFrameLayout>(R.id.videoFrame).addView(videoSurfaceView, 0)

        // Sets the animations, hides the controller and applies controllerType, which the earlier
        // setter call could not do while the controller was unset.
        setupControlView()

    }

    /**
     * Maps the type to three button flags. ONLY_MUTE_BUTTON also shows the controller with no
     * timeout. FULL's mute button follows the showMute attribute.
     */
    private fun applyControllerTypeToControls() {
        customControlView?.run {
            when (controllerType) {
                ControllerType.NONE -> {
                    setShowMuteButton(false)
                    setShowProgressBar(false)
                    setShowPlayPauseButton(false)
                }
                ControllerType.PLAY_PAUSE -> {
                    setShowMuteButton(false)
                    setShowProgressBar(false)
                    setShowPlayPauseButton(true)
                }
                ControllerType.ONLY_MUTE_BUTTON -> {
                    setShowMuteButton(true)
                    setShowProgressBar(false)
                    setShowPlayPauseButton(false)
                    showWithoutTimeout()
                }
                ControllerType.FULL -> {
                    setShowMuteButton(showMute)
                    setShowProgressBar(true)
                    setShowPlayPauseButton(true)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Runs from the constructor and from attachControlView, so every controller starts hidden with
     * the configured animations and buttons.
     */
    private fun setupControlView() {
        customControlView!!.setShowAnimation(showAnimation)
        customControlView!!.setHideAnimation(hideAnimation)
        customControlView!!.hide()
        applyControllerTypeToControls()
    }

    /**
     * A trackball event forces the controller visible whenever controls are enabled and a player
     * is attached.
     */
    override fun onTrackballEvent(ev: MotionEvent): Boolean {
        if (ControllerType.NONE !== controllerType && player != null) {
            updateControllerVisibility(true, false)
            return true
        }
        return false
    }

    /**
     * Unless the type is NONE, every key event goes to the controller and its result is returned;
     * this view's own key handling is skipped.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (ControllerType.NONE !== controllerType) {
            customControlView!!.dispatchKeyEvent(event)
        } else super.dispatchKeyEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Taps toggle the controller only for types other than NONE and ONLY_MUTE_BUTTON, and only
        // with a player attached. ACTION_DOWN is consumed so that the matching ACTION_UP is
        // delivered here.
        if (ControllerType.NONE !== controllerType && ControllerType.ONLY_MUTE_BUTTON !== controllerType) {
            val playbackState = player
            if (playbackState != null) {
                if (ev.actionMasked == MotionEvent.ACTION_UP) {
                    if (customControlView!!.isShowing) {
                        customControlView!!.hide()
                    } else {
                        updateControllerVisibility(true, false)
                    }
                    return true
                } else if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Example with the 2000 ms timeout. Buffering while playWhenReady is true shows the spinner,
     * records whether the controller was up and hides it. On READY, the spinner goes, the timeout
     * becomes 2000, and the controller comes back only if it was up before buffering. Once paused,
     * the timeout is 0 and the controller is shown.
     */
    private fun updateControllerVisibility(isForced: Boolean, isStateChanged: Boolean) {
        if (ControllerType.NONE === controllerType) {
            return
        }
        val exoPlayer = player
        if (exoPlayer != null) {
            val playbackControlView = customControlView as PlaybackControlView

            // controller state 에 따른 show hide 에 필요한 state 변수들
            val playbackState = exoPlayer.playbackState
            val isPaused =
                playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED || !exoPlayer.playWhenReady
            // Read before the timeout is reset below, so it uses the old value. If the controller
            // was held open while paused (timeout 0) and playback resumes, show is called again
            // after the 2000 ms timeout is set.
            val isPlaybackTimeout = playbackControlView.isShowing && playbackControlView.getShowTimeoutMs() <= 0

            if (showLoading && playbackState == Player.STATE_BUFFERING && exoPlayer.playWhenReady) {
                // player state STATE_BUFFERING 인 상태 + ready == true 일 때
                // playing 상태에서 로딩중에 해당하므로 loading indicator 를 보여준다.
                findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
                hideControlsAfterLoading = playbackControlView.isShowing
                playbackControlView.hide()
            } else {
                // state 가 STATE_BUFFERING 가 아닌 경우는 로딩완료이거나 정지 혹은 에러에 해당하므로 loading indicator 를 지운다.
                findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                val showTimeoutMs = if (isPaused) {
                    0 // paused 상태이면 timeout 없이 계속 보여준다.
                } else {
                    controllerShowTimeoutMs // 재생 중이면 ShowTimeout 사용.
                }
                playbackControlView.setShowTimeoutMs(showTimeoutMs)

                if (isForced || isPaused || isPlaybackTimeout || hideControlsAfterLoading) {
                    hideControllerAfterStateChange(isStateChanged, playbackState)
                }

            }
            // The fullscreen flag is pushed on every call that has a player and a visible
            // controller type.
            playbackControlView.setFullscreen(isFullscreen)
        }

    }

    /**
     * True only for HIDE_ON_READY while the state is STATE_READY; every other timing keeps the
     * normal show.
     */
    private fun shouldHideOnReady(playbackState: Int, controllerShowTiming: ControllerTiming): Boolean {
        when (controllerShowTiming) {
            ControllerTiming.HIDE_ON_READY -> {
                return playbackState == Player.STATE_READY
            }
            else -> return false
        }
    }

    /**
     * Never hides anything itself; it either calls show or skips it. With the VideoABTest flag on,
     * a state-change call that reaches READY under HIDE_ON_READY skips show. Forced and
     * non-state-change calls always show.
     */
    private fun hideControllerAfterStateChange(isStateChanged: Boolean, playbackState: Int) {
        val playbackControlView = customControlView as PlaybackControlView
        hideControlsAfterLoading = false
        // controller 를 보여주는 조건은 state 가 정지, 에러, 완료 READY
        if (VideoABTest.getIsVideoHideOnReadyEnabled()) {
            val showPlaybackControlView = if (isStateChanged) {
                !shouldHideOnReady(
                    playbackState,
                    controllerTiming
                )
            }
            else {
                true
            }
            if (showPlaybackControlView) {
                playbackControlView.show()
            }
        } else {
            playbackControlView.show()
        }
    }

    private fun setShutterVisibility(show: Boolean) {
        if (!transitionThumbnail) {
            if (show) {
                val view = findViewById<ImageView>(R.id.shutter)
                view?.setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.shutter)?.setAlpha(1f)
            } else {
                findViewById<ImageView>(R.id.shutter)?.setVisibility(View.GONE)
            }
            return
        }

        // fade the shutter in or out instead of switching it at once
        val animator = ValueAnimator.ofFloat(1f, 0f)
        if (show) {
            findViewById<ImageView>(R.id.shutter)?.setVisibility(View.VISIBLE)
            // An already opaque shutter needs no fade-in.
            if (findViewById<ImageView>(R.id.shutter)?.getAlpha() == 1f) {
                return
            }
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // Alpha rises from 0 to 1 as the value falls, fading the shutter in.
                findViewById<ImageView>(R.id.shutter)?.setAlpha(1f - value)
            }
        } else {
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                findViewById<ImageView>(R.id.shutter)?.setAlpha(value)
                // The frame's alpha goes from 0.01 (value 1) up to 1 (value 0) while the shutter
                // fades out. The final update delivers 0, which removes the shutter from layout.
                findViewById<AspectRatioFrameLayout>(R.id.videoFrame)?.setAlpha(1.0f - value * 0.99f)
                if (value == 0.0f) {
                    findViewById<ImageView>(R.id.shutter)?.setVisibility(View.GONE)
                }
            }
        }
        animator.setDuration(200)
        animator.start()
    }

    /**
     * Sets the shutter's background. Because setShutterImage also replaces the background,
     * applyShutterColor can restore the configured color afterwards.
     */
    private fun setShutterViewColor(@ColorInt shutterViewColor: Int) {
        findViewById<ImageView>(R.id.shutter)?.setBackgroundColor(shutterViewColor)
    }

    fun applyShutterColor() {
        setShutterViewColor(shutterColor)
    }

    /**
     * Swaps in the given controller only when it is non-null and isFouceUseDefault is false. The
     * container is emptied first, so only one controller is ever attached there.
     */
    override fun attachControlView(controlView: PlaybackControlView?, isFouceUseDefault: Boolean) {
        if (controlView != null && !isFouceUseDefault) {
            customControlView = controlView
            findViewById<ViewGroup>(R.id.cocntainer_control_view).apply {
                this.removeAllViews()
                controlView.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
                this.addView(
                    controlView
                )
            }
            setupControlView()
        }
    }


    private inner class ComponentListener : Player.EventListener,
        VideoListener {


        // Player.VideoListener implementation
        override fun onRenderedFirstFrame() {
            // Hides the shutter on the first frame unless alwaysShowShutter is set; the external
            // listener is notified either way.
            if (!alwaysShowShutter) {
                setShutterVisibility(false)
            }

            if (renderedFirstFrameListener != null) {
                renderedFirstFrameListener!!.onRenderedFirstFrame()
            }
        }

        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            // For 1920x1080 with square pixels, 1920*1/1080 gives about 1.778. For 1440x1080 with
            // pixel ratio 1.333, the result is the same. A zero height gives 1 to avoid dividing
            // by zero.
            layoutRatio =
                if (height == 0) 1f else width.toFloat() * pixelWidthHeightRatio / height.toFloat()
            findViewById<AspectRatioFrameLayout>(R.id.videoFrame).setAspectRatio(layoutRatio)
        }

        // Player.EventListener implementation
        override fun onLoadingChanged(isLoading: Boolean) {
            // Do nothing.

        }


        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Every change to state or playWhenReady re-runs the visibility logic with
            // isStateChanged true, which lets hide-on-ready take effect.
            updateControllerVisibility(false, true)
        }


        override fun onPlayerError(e: ExoPlaybackException?) {
            // Do nothing.
        }

        override fun onPositionDiscontinuity(reason: Int) {
            // Do nothing.

        }

        override fun onTimelineChanged(
            timeline: Timeline?,
            manifest: Any?,
            reason: Int
        ) {
            // Do nothing.
        }
    }

    fun setControllerEnabled(enable: Boolean) {
        // Despite the name, this only toggles the controller's back button.
        customControlView?.setBackButtonEnabled(enable)
    }

    override fun setControllerVisibilityListener(listener: AbstractPlayBackControlView.VisibilityListener?) {
        customControlView?.setVisibilityListener(listener)
    }

    override fun setExternalControlListener(listener: AbstractPlayBackControlView.BaseExternalControlListener?) {
        customControlView?.setBaseExternalControlListener(listener)
    }

    override fun setOnExpandClickListener(listener: PlaybackControlView.ExpandClickListener?) {
        customControlView?.setExpandClickListener(listener)
    }

    /**
     * Unlike setFullscreenFlag, this also updates the current controller right away.
     * setFullscreenFlag leaves the controller to be updated by the next updateControllerVisibility
     * call.
     */
    override fun setFullscreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen
        customControlView?.setFullscreen(fullscreen)

    }

    fun setFullscreenFlag(fullscreenFlag: Boolean) {
        this.fullscreen = fullscreenFlag
    }
    /**
     * Set the [com.google.android.exoplayer2.ui.AspectRatioFrameLayout.ResizeMode].
     *
     * @param resizeMode The [com.google.android.exoplayer2.ui.AspectRatioFrameLayout.ResizeMode].
     */
    override fun setResizeMode(resizeMode: Int) {
        findViewById<AspectRatioFrameLayout>(R.id.videoFrame).setResizeMode(resizeMode)
    }

    /**
     * Sets whether the shutter is always visible. Otherwise it is hidden
     * when the first frame of the video is rendered.
     *
     * @param alwaysShowShutter Whether the shutter is always shown.
     */
    fun setAlwaysShowShutter(alwaysShowShutter: Boolean) {
        this.alwaysShowShutter = alwaysShowShutter
    }


    /**
     * Sets the listener notified when the first frame of the video is rendered.
     *
     * @param listener The listener, or null to clear it.
     */
    override fun setOnRenderedFirstFrameListener(listener: VideoPlayerViewAPI.OnRenderedFirstFrameListener?) {
        this.renderedFirstFrameListener = listener
    }

    fun setShutterShown(show: Boolean) {
        // Public entry point for the shutter; it fades when transitionThumbnail is set and
        // switches at once otherwise.
        this.setShutterVisibility(show)
    }

    override fun setShutterImage(drawable: Drawable) {
        findViewById<ImageView>(R.id.shutter)?.background = drawable
    }

    override fun setControllerHideOnReady() {
        // Nothing shown here sets the timing back to STANDARD, and it has effect only while the
        // VideoABTest hide-on-ready flag is on.
        this.controllerTiming = ControllerTiming.HIDE_ON_READY
    }
}
