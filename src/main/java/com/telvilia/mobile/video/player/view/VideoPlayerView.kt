/*
 * Hosts an ExoPlayer video surface inside an aspect-ratio frame, with a shutter image on top,
 * loading, dimmed and failed overlays, and a replaceable playback control view. Assigning `player`
 * attaches the surface and one inner listener. Player state changes then run through
 * updatePlaybackUi, which toggles the spinner and shows or hides the controller according to
 * controllerType. Video size events resize the frame, and the first rendered frame hides the
 * shutter. Fullscreen moves the inflated root layout into the activity's decor view and back. XML
 * attributes are read before the layout is inflated, so setters that run during construction must
 * cope with no control view yet.
 */
package com.telvilia.mobile.video.player.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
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
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.video.player.ControllerType
import com.telvilia.mobile.videolibrary.R
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.video.VideoListener

@SuppressWarnings("TooManyFunctions")
class VideoPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var player: SimpleExoPlayer? = null
        set(player) {
            // Assigning the same player again returns here, so componentListener is never
            // registered twice on one instance.
            if (field == player) {
                return
            }
            // Detaches the previous player's text output, video listener, event listener and
            // surface so it stops driving or rendering into this view.
            if (field != null) {
                field?.let {
                    it.setTextOutput(null)
                    it.setVideoListener(null)
                    it.removeListener(componentListener)
                    it.setVideoSurface(null)
                }
            }
            field = player

            // A local copy lets the compiler smart-cast the mutable property to non-null.
            val customControlView = customControlView
            // The control view receives the player only when a controller is in use; for NONE it
            // keeps whatever it had, which the controllerType setter cleared.
            if (controllerType != ControllerType.NONE && customControlView != null) {
                customControlView.player = player
            }
            if (player != null) {
                // Chooses the player call that matches the surface type created in init.
                if (videoSurfaceView is TextureView) {
                    (videoSurfaceView as TextureView).let { player.setVideoTextureView(it) }
                } else if (videoSurfaceView is SurfaceView) {
                    (videoSurfaceView as SurfaceView).let { player.setVideoSurfaceView(it) }
                }
                player.addVideoListener(componentListener)
                player.addListener(componentListener)
                // Syncs the spinner and controller with the new player's current state right away,
                // without forcing the controller open.
                updatePlaybackUi(false)
            } else {
                // With no player, the overlays are hidden and the shutter covers the frame again.
                loading?.visibility = View.GONE
                dimmed?.visibility = View.GONE
                animateShutter(true)
                customControlView?.hideController(true)
            }
        }
    /**
     * Width times pixel aspect ratio over height from the latest video size, 0 until the first
     * size event; e.g. 1920x1080 with square pixels gives about 1.78.
     */
    var layoutRatio: Float = 0F
        private set
    var onRenderedFirstFrameListener: OnRenderedFirstFrameListener? = null
    /**
     * When true, the first rendered frame leaves the shutter in place.
     */
    var alwaysShowShutter = false
    // flag for fullscreen mode
    private var inFullscreen = false
    /**
     * Assigned in init before any player can be set, because the player setter registers it.
     */
    private val componentListener: ComponentListener
    /**
     * These lazy lookups may only be read after init inflates the layout; the first read happens
     * in init right after inflation.
     */
    private val contentFrame: AspectRatioFrameLayout? by lazy { findViewById<AspectRatioFrameLayout>(R.id.videoFrame) }
    private val rootLayout : FrameLayout by lazy { findViewById<FrameLayout>(R.id.rootLayout) }
    private val shutter: ImageView by lazy { findViewById<ImageView>(R.id.shutter) }
    private val loading: ProgressBar by lazy { findViewById<ProgressBar>(R.id.loading) }
    private val dimmed: View by lazy { findViewById<View>(R.id.dimmed) }

    private val failed: View by lazy { findViewById<View>(R.id.video_load_failed_view) }
    /**
     * Created in init as a TextureView or SurfaceView according to the useTextureView attribute,
     * and never replaced afterwards.
     */
    val videoSurfaceView: View
    /**
     * When true, buffering shows the spinner but leaves the controller as it was.
     */
    var keepControlViewWhenBuffering = false
    /**
     * Null until init looks it up; attachCustomControlView can swap it for another instance.
     */
    private var customControlView: PlaybackControlView? = null

    // controller ui type
    var controllerType: ControllerType = ControllerType.FULL
        set(value) {
            // Setting the current value again skips the re-wiring below.
            if (field == value) {
                return
            }
            field = value
            // Any controller type other than NONE gives the control view the player and reapplies
            // the button set; NONE hides the controller and detaches it from the player.
            if (controllerType != ControllerType.NONE) {
                customControlView?.let {
                    it.player = player
                }
                updateControls()
            } else {
                customControlView?.let {
                    it.hideController()
                    it.player = null
                }
            }
        }

    //set repeat play
    var infiniteRepeatPlay: Boolean = false

    //show loading indicator
    private var showLoading = true
    //show mute button
    var showMute = true
        set(showMute) {
            if (field == showMute) {
                return
            }
            field = showMute
            updateControls()
        }
    //hiding controller timeout.
    var controllerShowTimeoutMs: Int = 0

    //controller showing/hiding animation resource
    private var showAnimation: Int = R.anim.show_controller_fade_in
    private var hideAnimation: Int = R.anim.hide_controller_fade_out
    /**
     * Records whether buffering hid a visible controller, so updatePlaybackUi shows it again once
     * buffering ends.
     */
    private var wasControllerShown: Boolean = false
    //set thumbnail transition animation(thumbnail fades out and video appeared) : true or immediately disappear : false
    private var transitionThumbnail: Boolean = false

    //set when to suppress control view manually
    var controlsSuppressed: Boolean = false
    /**
     * Public handle to the same ImageView as the lazy shutter lookup.
     */
    val shutterView: ImageView
    private var shutterColor = Color.BLACK
    /**
     * Both lambdas are read at call time, so callers can replace them after construction; the
     * background one runs after each tap release handled by onTouchEvent.
     */
    var reloadClickAction = { }
    var backgroundClickAction = { }
    /**
     * Only describes fullscreen styling for the control view and is sent to it on every
     * updatePlaybackUi; it is separate from inFullscreen, which tracks the moved layout.
     */
    private var fullscreen = false
    /**
     * Recomputed on each access by unwrapping the context.
     */
    private val activity: Activity?
        get() = findActivity(context)
    /**
     * Null when no activity is found, which makes the fullscreen methods return without any
     * change.
     */
    private val decorView: ViewGroup?
        get() {
            val activity = activity ?: return null
            return activity.window.decorView as ViewGroup
        }

    /**
     * The locals hold the defaults used when no attributes are given; they are applied only after
     * the layout exists.
     */
    init {

        var resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        var controllerShowTimeoutMs = 2000

        var useTextureView = true
        // The typed array is recycled in finally, even if reading an attribute throws.
        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs, R.styleable.VideoPlayerView, 0, 0
            ).apply {
                try {
                    val controllerTypeIndex = getInt(
                        R.styleable.VideoPlayerView_controllerType, 0
                    )
                    // The setter runs while customControlView is still null, so its control
                    // updates are skipped here; applyControllerSettings applies them after
                    // inflation.
                    controllerType = ControllerType.fromIndex(controllerTypeIndex)
                    showLoading =
                        getBoolean(R.styleable.VideoPlayerView_showLoading, showLoading)
                    showMute =
                        getBoolean(R.styleable.VideoPlayerView_showMute, showMute)
                    fullscreen =
                        getBoolean(R.styleable.VideoPlayerView_fullscreen, fullscreen)
                    useTextureView =
                        getBoolean(R.styleable.VideoPlayerView_useTextureView, true)
                    transitionThumbnail =
                        getBoolean(R.styleable.VideoPlayerView_transitionThumbnail, transitionThumbnail)
                    resizeMode = getInt(R.styleable.VideoPlayerView_resizeMode, AspectRatioFrameLayout.RESIZE_MODE_FIT)
                    controllerShowTimeoutMs =
                        getInt(R.styleable.VideoPlayerView_showTimeout, 2000)
                    showAnimation =
                        getResourceId(R.styleable.VideoPlayerView_controlsShowAnim, R.anim.show_controller_fade_in)
                    hideAnimation =
                        getResourceId(R.styleable.VideoPlayerView_controlsHideAnim, R.anim.hide_controller_fade_out)
                    shutterColor =
                        getColor(R.styleable.VideoPlayerView_shutterColor, shutterColor)
                } finally {
                    this.recycle()
                }        }
            }

        // Inflates the layout as children of this view; only from here on can the lazy view
        // lookups succeed.
        LayoutInflater.from(context).inflate(R.layout.custom_exo_simple_player_view, this)
        customControlView = findViewById<PlaybackControlView>(R.id.control)
        componentListener = ComponentListener()


        contentFrame?.let {
            it.setResizeMode(resizeMode)
        }

        // Applies the attribute color, or black by default.
        setShutterViewColor(shutterColor)
        // The local shadows the property, so the explicit this is needed to store the timeout.
        this.controllerShowTimeoutMs = controllerShowTimeoutMs

        videoSurfaceView =
            if (useTextureView) TextureView(context)
            else SurfaceView(context)
        videoSurfaceView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        // Index 0 places the surface beneath the frame's other children.
        contentFrame?.let {
            it.addView(videoSurfaceView, 0)
        }

        shutterView = shutter

        // Runs once the control view exists: sets its animations, hides it, then applies the
        // per-type button set skipped earlier.
        applyControllerSettings()
        // The reload button in the failed overlay calls whatever reloadClickAction holds when
        // clicked.
        ClickHookDispatcher.setOnClickListener(failed.findViewById<ImageButton>(R.id.reload_button)) { reloadClickAction.invoke() }
    }

    /**
     * Follows the ContextWrapper base-context chain recursively until it reaches an Activity, or
     * returns null for any other context.
     */
    private fun findActivity(context: Context): Activity? {
        return if (context is Activity) {
            context
        } else if (context is ContextWrapper) {
            findActivity(context.baseContext)
        } else {
            null
        }
    }

    /** Animates the shutter and set visibility.
     * @param visible wanted state of the shutter
     */
    private fun animateShutter(visible: Boolean) {
        // Without the transition, visibility changes instantly; when showing, alpha is also reset
        // to 1.
        if (!transitionThumbnail) {
            if (visible) {
                shutter?.visibility = View.VISIBLE
                shutter?.alpha = 1f
            } else {
                shutter?.visibility = View.GONE
            }
            return
        }
        // The animator runs from 1 to 0 over 200 ms; each direction maps that value to alpha
        // differently.
        val objectAnimator = ValueAnimator.ofFloat(1f, 0f)
        if (visible) {
            shutter?.visibility = View.VISIBLE
            // An already opaque shutter needs no fade-in; alpha 1 - value drops to 0 at the first
            // frame and then rises to 1.
            if (shutter?.alpha == 1f) {
                return
            }
            objectAnimator.addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Float
                shutter?.alpha = 1 - value
            }
        } else {
            // While hiding, the shutter fades 1 to 0 as the content frame rises from 0.01 to 1; at
            // value 0.5 the shutter is 0.5 and the frame 0.505.
            objectAnimator.addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Float
                shutter?.alpha = value
                contentFrame?.alpha = 1 - value * 0.99f
                // The final update delivers the end value 0, and that is when the shutter leaves
                // the layout.
                if (value == 0f) {
                    shutter?.visibility = View.GONE
                }
            }
        }
        objectAnimator.duration = 200
        objectAnimator.start()
    }

    /**
     * Show system ui
     */
    private fun clearFullscreenFlags(viewGroup: ViewGroup) {
        // ANDing with the inverted mask clears only these two flags and keeps every other system
        // UI flag.
        viewGroup.systemUiVisibility =
            viewGroup.systemUiVisibility and (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION).inv()
        // showing status bar
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Hide system ui
     */
    private fun setFullscreenFlags(viewGroup: ViewGroup) {
        // ORing adds the immersive and hide-navigation flags to whatever is already set.
        viewGroup.systemUiVisibility =
            viewGroup.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // hiding status bar
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /** @param shutterColor A ARGB color.
     */
    private fun setShutterViewColor(@ColorInt shutterColor: Int) {
        shutter?.setBackgroundColor(shutterColor)
    }

    /** Set controller ui function.
     */
    private fun updateControls() {
        // the control view is not inflated yet while the XML attributes are applied
        if (customControlView == null) {
            return
        }
        // Maps each controller type to mute, progress and play/pause visibility; only FULL follows
        // showMute, and ONLY_MUTE_BUTTON also calls showTransparent.
        when (controllerType!!) {
            ControllerType.NONE, ControllerType.AUTO_PLAY_NO_CONTROLLER -> {
                customControlView!!.showMuteButton = false
                customControlView!!.showProgressBar = false
                customControlView!!.showPlayPauseButton = false
            }
            ControllerType.PLAY_PAUSE -> {
                customControlView!!.showMuteButton = false
                customControlView!!.showProgressBar = false
                customControlView!!.showPlayPauseButton = true
            }
            ControllerType.ONLY_MUTE_BUTTON -> {
                customControlView!!.showMuteButton = true
                customControlView!!.showProgressBar = false
                customControlView!!.showPlayPauseButton = false
                customControlView!!.showTransparent()

            }
            ControllerType.FULL -> {
                customControlView!!.showMuteButton = showMute
                customControlView!!.showProgressBar = true
                customControlView!!.showPlayPauseButton = true
            }
        }
    }

    private fun setControllerFullscreen(fullscreen: Boolean) {
        // The back button shows only in fullscreen.
        customControlView!!.setBackButtonVisible(fullscreen)
    }

    private fun applyControllerSettings() {
        // Expects customControlView to be set; it hides the controller before applying the button
        // set.
        customControlView!!.showAnimation = showAnimation
        customControlView!!.hideAnimation = hideAnimation
        customControlView!!.hideController()
        updateControls()
    }

    //================  player service functions  ================

    /**
     * Updates the loading indicator and the controller visibility for the current playback state.
     * @param isForcedShowController force show controller
     */
    private fun updatePlaybackUi(isForcedShowController: Boolean) {
        // Types without a controller skip everything, including the spinner.
        if (ControllerType.NONE != controllerType && ControllerType.AUTO_PLAY_NO_CONTROLLER != controllerType) {
            player ?.let { player ->
                val playbackState = player.playbackState
                // && binds tighter than ||, so this is idle, or ended without repeat, or paused;
                // ended with repeat while playing gives false.
                val shouldShowControllerIndefinitely =
                    playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED && !infiniteRepeatPlay || !player.playWhenReady
                // A visible controller with timeout 0 or less was shown indefinitely, so it is
                // shown again.
                val wasShowingTimeoutControllerOnTouch = customControlView!!.isControllerVisible && customControlView!!.showTimeoutMs <= 0
                // The spinner appears only while buffering and playback is wanted; buffering while
                // paused falls through to the else branch.
                if (showLoading && playbackState == Player.STATE_BUFFERING && player.playWhenReady) {
                    loading.visibility = View.VISIBLE
                    if (!keepControlViewWhenBuffering) {
                        wasControllerShown = customControlView!!.isControllerVisible
                        customControlView!!.hideController()
                    }
                } else {
                    loading.visibility = View.GONE
                    // Paused gives timeout 0 (stay visible); playing gives the configured timeout,
                    // 2000 ms by default.
                    customControlView!!.showTimeoutMs = if (shouldShowControllerIndefinitely) 0 else controllerShowTimeoutMs
                    // controlsSuppressed overrides every reason, including a forced show;
                    // wasControllerShown is cleared only when the controller is actually shown.
                    if (((isForcedShowController || shouldShowControllerIndefinitely || wasShowingTimeoutControllerOnTouch || wasControllerShown)
                        && !controlsSuppressed)) {
                        wasControllerShown = false
                        customControlView!!.show()
                    }
                }

                customControlView!!.setFullscreen(fullscreen)
            }
        }
    }

    /** Set full screen flag and turn activity horizontal
     */
    fun enterFullscreen() {
        // Returns before setting inFullscreen when there is no decor view, so a later call can try
        // again.
        if (inFullscreen) {
            return
        }
        val decorView = decorView ?: return
        inFullscreen = true
        setFullscreenFlags(decorView)
        // Moving rootLayout from this view into the decor view lets the player cover the whole
        // window; the orientation is then locked to landscape.
        removeView(rootLayout)
        decorView.addView(rootLayout)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        setControllerFullscreen(true)
    }

    /** Un set full screen flag and turn activity vertical
     */
    fun exitFullscreen() {
        // Reverses enterFullscreen: rootLayout returns as the last child of this view, and the
        // orientation is forced to portrait.
        if (!inFullscreen) {
            return
        }
        val decorView = decorView ?: return
        inFullscreen = false
        clearFullscreenFlags(decorView)
        decorView.removeView(rootLayout)
        addView(rootLayout)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setControllerFullscreen(false)
    }

    fun applyShutterColor() {
        // Restores the color read at construction, replacing any drawable set by setShutterImage.
        setShutterViewColor(shutterColor);
    }

    fun getCustomControlView(): PlaybackControlView? = customControlView

    fun setCustomControlView(playbackControlView: PlaybackControlView?) {
        // Always replaces the view, because skip is false.
        attachCustomControlView(playbackControlView, false)
    }

    /** Replaces the control view in its container unless [skip] is set.
     */
    fun attachCustomControlView(playbackControlView: PlaybackControlView?, skip: Boolean){
        // A null view or skip true makes the call do nothing; the player reaches the control view
        // only through the player and controllerType setters.
        if(playbackControlView != null && !skip){
            customControlView = playbackControlView
            val playerViewGroup = findViewById<ViewGroup>(R.id.cocntainer_control_view)
            // The container keeps only the new view, stretched to fill it, and then gets the same
            // animations, hidden state and button set as the original.
            playerViewGroup.removeAllViews()
            playbackControlView.setLayoutParams(LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            playerViewGroup.addView(playbackControlView)
            applyControllerSettings()
        }
    }

    //================  player callback functions  ================

    fun setDimmedVisible(visible: Boolean) {
        setVisible(dimmed, visible)
    }

    fun setFailedVisible(visible: Boolean) {
        setVisible(failed, visible)
    }

    fun setLoadingVisible(visible: Boolean) {
        // With showLoading off, the spinner stays hidden even when requested.
        loading.visibility = if (visible && showLoading) View.VISIBLE else View.GONE
    }

    fun setShutterVisible(visible: Boolean) {
        animateShutter(visible)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Without a controller, keys go through normal dispatch; otherwise every key goes only to
        // the control view, and its result is returned.
        return if (ControllerType.NONE == controllerType || ControllerType.AUTO_PLAY_NO_CONTROLLER == controllerType) {
            super.dispatchKeyEvent(event)
        } else {
            customControlView!!.dispatchKeyEvent(event)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // AUTO_PLAY_NO_CONTROLLER uses FrameLayout's default touch handling.
        if (ControllerType.AUTO_PLAY_NO_CONTROLLER == controllerType) {
            return super.onTouchEvent(ev)
        }
        // NONE, ONLY_MUTE_BUTTON or no player leave touches unconsumed.
        if (ControllerType.NONE == controllerType || ControllerType.ONLY_MUTE_BUTTON == controllerType || player == null) {
            return false
        }
        // A release toggles the controller: it hides it if visible, otherwise forces a show
        // through updatePlaybackUi, which still honours buffering and controlsSuppressed.
        if (ev.actionMasked == MotionEvent.ACTION_UP) {
            if (customControlView!!.isControllerVisible) {
                customControlView!!.hideController()
            } else {
                updatePlaybackUi(true)

            }
            backgroundClickAction.invoke()
            return true
        } else if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // Consuming ACTION_DOWN is what makes the later ACTION_UP arrive here.
            return true
        }
        return false
    }

    override fun onTrackballEvent(ev: MotionEvent): Boolean {
        if (ControllerType.AUTO_PLAY_NO_CONTROLLER == controllerType) {
            return super.onTrackballEvent(ev)
        }
        // Unlike touch, ONLY_MUTE_BUTTON is not excluded, so trackball motion forces the
        // controller open.
        if (ControllerType.NONE == controllerType || player == null) {
            return false
        }
        updatePlaybackUi(true)
        return true
    }

    /** Listener when the aspect ratio is changed or first frame is rendered
     */
    private inner class ComponentListener : VideoListener, Player.EventListener {
        /**
         * Only state changes, size changes and the first rendered frame act; the other callbacks
         * are empty.
         */
        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {}

        override fun onLoadingChanged(isLoading: Boolean) {}

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            updatePlaybackUi(false)
        }

        override fun onPositionDiscontinuity(reason: Int) {}

        override fun onPlayerError(error: ExoPlaybackException) {}

        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            // Height 0 falls back to 1 to avoid dividing by zero; 720x1280 with pixel ratio 1
            // gives 0.5625.
            layoutRatio = if (height == 0) 1f else width * pixelWidthHeightRatio / height
            contentFrame?.let {
                it.setAspectRatio(layoutRatio)
            }
        }

        override fun onRenderedFirstFrame() {
            // The external listener is notified whether or not the shutter is hidden.
            if (!alwaysShowShutter) {
                animateShutter(false)
            }
            onRenderedFirstFrameListener?.onRenderedFirstFrame()
        }

    }


    fun setLoadingStyle(style: VideoLoadingStyle) {
        // Swaps only the spinner's indeterminate drawable; visibility stays as it was.
        val id = when (style) {
            VideoLoadingStyle.DEFAULT -> R.drawable.video_loading
            VideoLoadingStyle.BLACK -> R.drawable.video_loading_black
        }
        loading.indeterminateDrawable = context.getDrawable(id)
    }

    fun setControllerVisibilityListener(listener: AbstractPlayBackControlView.VisibilityListener?) {
        // This setter and the ones below dereference customControlView with !!, so they expect a
        // control view to exist.
        customControlView!!.visibilityListener = listener
    }

    fun setExternalControlListener(listener: AbstractPlayBackControlView.BaseExternalControlListener?) {
        customControlView!!.setBaseExternalControlListener(listener)
    }

    fun setFullscreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen
        // Updates the stored flag and the control view at once; setFullscreen_ stores only the
        // flag, which reaches the control view at the next updatePlaybackUi.
        customControlView!!.setFullscreen(fullscreen)
    }

    fun setFullscreen_(fullscreen: Boolean) {
        this.fullscreen = fullscreen
    }

    fun setOnExpandClickListener(expandClickListener: PlaybackControlView.ExpandClickListener?) {
        customControlView!!.setExpandClickListener(expandClickListener)
    }

    fun setResizeMode(resizeMode: Int) {
        // Takes AspectRatioFrameLayout resize mode constants, like the resizeMode attribute read
        // in init.
        contentFrame!!.setResizeMode(resizeMode)
    }

    fun setShutterImage(drawable: Drawable) {
        // Replaces the shutter background; applyShutterColor brings back the plain color.
        shutter?.background = drawable
    }

}
