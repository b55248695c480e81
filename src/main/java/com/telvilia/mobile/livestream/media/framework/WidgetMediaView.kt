/*
 * A FrameLayout that hosts a replaceable video surface under stacked widget layers and acts as its
 * own LifecycleOwner. Public commands write to the shared MediaViewModel's LiveData, which widgets
 * observe, and forward playback calls to the IVideoView. prepare resolves a playlist through
 * WidgetManager inside the model's coroutine scope and may open the first item. openVideo attaches
 * a lifecycle owner first, which inflates the layer widgets and registers the play-state
 * observers. release cancels that scope, frees the video view and widgets, and drives the view's
 * own lifecycle to destroyed. Most commands do nothing while the view is disabled.
 */
package com.telvilia.mobile.livestream.media.framework

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.telvilia.mobile.livestream.clog.CLog
import com.telvilia.mobile.livestream.media.framework.device.AudioFocusManager
import com.telvilia.mobile.livestream.media.framework.device.Brightness
import com.telvilia.mobile.livestream.media.framework.device.SoundManager
import com.telvilia.mobile.livestream.media.framework.utils.change
import com.telvilia.mobile.livestream.media.framework.utils.increment
import com.telvilia.mobile.livestream.media.framework.videoview.IVideoView
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * withVideoView is passed as false only by the cloning constructor, which builds its video view
 * from the source view's instead of creating a fresh one.
 */
class WidgetMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    withVideoView: Boolean = true,
) : FrameLayout(context, attrs, defStyleAttr), LifecycleOwner {

    /**
     * Only the cloning constructor replaces the model, so a clone and its source publish to and
     * observe the same state.
     */
    var model: MediaViewModel = MediaViewModel()
        private set

    private var parentViewGroup: ViewGroup? = null
    private var audioFocusManager: AudioFocusManager? = null
    /**
     * Captured from playSwitch when pausing in the background, then read on resume to decide
     * whether to restart playback.
     */
    private var playWhenResumed = false
    /**
     * Set from the layerAttrs XML attribute. A value of 0 means no layers, and a positive id is
     * inflated once in attachLifecycleOwner.
     */
    private var layerResId = 0
    /**
     * Stops the layers from being inflated twice and the observers from being registered twice if
     * attachLifecycleOwner runs again after the owner is cleared.
     */
    private var layersInitialized = false

    /**
     * Backs getLifecycle, so this view can serve as the default owner when no external one is
     * attached.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    var fullScreenContainer: ViewGroup? = null

    var videoView: IVideoView? = null

    private val widgetManager = WidgetManager(this)

    /**
     * Registered on whichever owner attachLifecycleOwner picks. It mirrors every lifecycle event
     * into envInfo.lifecycleEvent and handles background pause and resume.
     */
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(owner: LifecycleOwner) {
            // Publishes the destroy event first, then releases, then unregisters itself so the
            // destroyed owner no longer holds this observer.
            change(model.envInfo.lifecycleEvent, Lifecycle.Event.ON_DESTROY)
            release()
            owner.lifecycle.removeObserver(this)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        fun onLifecycleStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            change(model.envInfo.lifecycleEvent, event)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause(owner: LifecycleOwner) {
            if (model.envInfo.pauseInBackground.value == true) {
                // Assumes playSwitch already holds a value, because the `!!` throws if it is null.
                playWhenResumed = model.playInfo.playSwitch.value!!
                pause()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume(owner: LifecycleOwner) {
            if (playWhenResumed) {
                play()
            }
        }
    }

    /**
     * Shares the source's model and id. The new video view comes from the source's video view for
     * the new context and goes in at index 0, beneath any widgets added later.
     */
    constructor(context: Context, share: WidgetMediaView) :
        this(context, null, 0, false) {
        model = share.model
        videoView = share.videoView?.createVideoView(context)
        id = share.id
        addView(videoView as View, 0)
    }

    init {
        SoundManager.init(context)
        if (context is Activity) Brightness.resetBrightness(context)
        attrs?.let { readAttributes(it) }
        parent?.let { if (it is ViewGroup) parentViewGroup = it }
        setBackgroundColor(ContextCompat.getColor(context, R.color.MPF_black))
        // Builds the surface before the lifecycle events below, so it is already in place when the
        // view reaches RESUMED.
        if (withVideoView) createVideoView(context)

        // Steps the registry up to RESUMED right away, so LiveData observed with this view as
        // owner delivers at once.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    private fun elapsedRealtime() = SystemClock.elapsedRealtime()
    /**
     * Example: currentIndex 2 in a 4-item list gives next 3, which is below 4, so it opens. With
     * currentIndex 3, next is 4 and it returns false. A null index counts as 0, so next is 1.
     */
    private fun playNextAutomatically(): Boolean {
        if (!isEnabled) return false
        val next = (model.videoInfo.currentIndex.value ?: 0) + 1
        return if (next < (model.videoInfo.videoList.value?.items?.size ?: 0))
            openVideo("AUTO_NEXT", next) else false
    }

    /**
     * The surface goes in at index 0 so every widget layer draws above it. attach binds it to
     * playInfo, which it updates.
     */
    private fun createVideoView(context: Context) {
        CLog.info(TAG, "createVideoView")
        videoView = VideoViewAdapter.createVideoView(context, model.envInfo.videoViewConfig)
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        lp.gravity = Gravity.CENTER
        addView(videoView as View, 0, lp)
        videoView!!.attach(model.playInfo)
    }

    /**
     * Only layerAttrs is read. If the attribute is absent, layerResId keeps its previous value.
     */
    private fun readAttributes(attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.WidgetMediaView)
        for (i in 0 until ta.indexCount) {
            val attr = ta.getIndex(i)
            if (attr == R.styleable.WidgetMediaView_layerAttrs)
                layerResId = ta.getResourceId(R.styleable.WidgetMediaView_layerAttrs, layerResId)
        }
        ta.recycle()
    }

    /**
     * Each stage is a difference of trackInfo timestamps, and any that is missing counts as 0.
     */
    private fun logDurations() {
        val t = model.trackInfo
        CLog.info(
            TAG,
            "Prepare Duration Track:\n" +
                    "resolve: ${(t.watchEnd ?: 0L) - (t.watchStart ?: 0L)}ms\n" +
                    "open api: ${(t.lastSyncTime ?: 0L) - (t.lastPosition ?: 0L)}ms\n" +
                    "open: ${(t.elapsedTime ?: 0L) - (t.lastSyncTime ?: 0L)}ms\n" +
                    "total:${(t.elapsedTime ?: 0L) - (t.watchStart ?: 0L)}ms\n"
        )
    }

    /**
     * LiveData setValue notifies active observers synchronously, so an observer can reset
     * playAction before the check below.
     */
    fun play() {
        CLog.info(TAG, "play call")
        if (!isEnabled) return
        CLog.info(TAG, "play")
        // observers of the action may reset it to 0 to intercept playback
        model.actionInfo.playAction.value = 1
        if (model.actionInfo.playAction.value != 0) {
            videoView!!.playWhenReady()
            updateProgress(true)
            scheduleHideControls(true)
        }
    }

    /**
     * loading and RESOLVING are published synchronously before the coroutine starts. The callback
     * runs after the result is published but before any auto-open.
     */
    fun prepare(params: Any? = null, callback: (() -> Unit)? = null) {
        change(model.viewInfo.loading, true)
        change(model.viewInfo.resolveState, ResolveState.RESOLVING)

        // Because it runs in viewModelScope, release's cancellation stops a resolve that is still
        // pending.
        model.viewModelScope.launch {
            model.trackInfo.watchStart = elapsedRealtime()
            val info = widgetManager.resolve(this@WidgetMediaView, params)
            change(model.viewInfo.loading, false)
            if (info.videoList != null) {
                setPlayList(info.videoList!!)
                change(model.viewInfo.resolveState, ResolveState.RESOLVED)
            } else {
                change(model.viewInfo.resolveState, ResolveState.ERROR)
            }
            model.viewInfo.resolveResult.value = info
            model.trackInfo.watchEnd = elapsedRealtime()
            callback?.invoke()
            if (info.videoList != null && model.videoInfo.autoPlay.value == true) {
                openVideo("FIRST_PLAY")
            }
        }
    }

    /**
     * The old view is detached before it is released and removed. The new one is built from the
     * current videoViewConfig.
     */
    fun recreateVideoView() {
        videoView?.let { v ->
            v.detach()
            v.release()
            removeView(v as View)
        }
        createVideoView(context)
        showControls()
    }

    /**
     * The progress updater is cancelled even while disabled. The released flag makes every later
     * call a no-op.
     */
    fun release() {
        CLog.info(TAG, "release call")
        cancelProgressUpdate()
        if (!isEnabled) return
        CLog.info(TAG, "release")
        if (model.viewInfo.released.value != true) {
            CLog.info(TAG, "do release")
            // Cancels the scope's job, so later prepare launches never run their bodies.
            model.viewModelScope.coroutineContext.cancel()
            change(model.viewInfo.released, true)
            videoView?.release()
            widgetManager.clearWidgets()
            // Steps PAUSE, STOP and DESTROY in order so observers on this view see a normal
            // teardown. Clearing lifecycleOwner afterwards allows a later attachLifecycleOwner to
            // attach again.
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            model.envInfo.lifecycleOwner = null
        }
    }

    fun triggerEvent() {
        if (!isEnabled) return
        increment(model.viewInfo.eventCount)
    }

    fun scrollLighting(atEnd: Boolean, value: Float) {
        if (!isEnabled) return
        // The cast requires an Activity context and throws otherwise.
        Brightness.setWindowBrightness(context as Activity, value)
        CLog.debug(TAG, "scrollLighting $value")
        model.envInfo.brightness.value = value
    }

    fun scrollVolume(atEnd: Boolean, value: Int) {
        if (!isEnabled) return
        SoundManager.setVolume(value)
        CLog.debug(TAG, "scrollVolume $value")
        model.envInfo.volume.value = value
    }

    /**
     * Flushes first so duration is current. Example: duration 120000 with value 0.25 seeks to
     * 30000.
     */
    fun seekByProgress(value: Float) {
        if (!isEnabled) return
        flushVideoModel()
        val d = model.playInfo.duration.value!!
        seekTo((d * value).toLong())
    }

    fun seekTo(pos: Long) {
        CLog.info(TAG, "seek $pos call")
        if (!isEnabled) return
        CLog.info(TAG, "seek $pos")
        // Observers run during the increment and can reset the counter to 0 to veto the seek.
        increment(model.actionInfo.seekAction)
        // observers of the action may reset it to 0 to intercept seeking
        if (model.actionInfo.seekAction.value != 0) {
            videoView!!.seekTo(pos)
            if (model.envInfo.playAfterSeek.value == true) play()
        } else {
            CLog.info(TAG, "seek intercept")
        }
    }

    private val hideControlsRunnable = Runnable {
        hideControls()
    }

    /**
     * Always shows the controls and cancels any pending hide. With autoHide, the hide timer
     * restarts from zero on every call.
     */
    fun scheduleHideControls(autoHide: Boolean) {
        if (!isEnabled) return
        change(model.viewInfo.controlsVisible, true)
        removeCallbacks(hideControlsRunnable)
        if (autoHide) {
            postDelayed(hideControlsRunnable, model.viewInfo.controlsHideDelay)
        }
    }

    /**
     * Sets loading and keeps the controls shown with no auto-hide timer.
     */
    fun showControls() {
        if (!isEnabled) return
        change(model.viewInfo.loading, true)
        scheduleHideControls(false)
    }

    fun onReplayClicked() {
        if (!isEnabled) return
        change(model.viewInfo.replayCount, (model.viewInfo.replayCount.value ?: 0) + 1)
        resetControlsAutoHide()
    }

    /**
     * Publishes position divided by duration. Example: 30000 of 120000 gives 0.25. It reposts
     * itself every progressInterval until cancelProgressUpdate removes it.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            videoView?.flushModel()
            val pos = model.playInfo.position.value!!
            val dur = model.playInfo.duration.value!!
            change(model.viewInfo.progress, pos / dur.toFloat())
            // Removing before reposting keeps a single pending copy, even when run() is called
            // directly from updateProgress.
            removeCallbacks(this)
            postDelayed(this, model.viewInfo.progressInterval)
        }
    }

    /**
     * With atOnce, the progress refreshes immediately and then repeats. Otherwise the first
     * refresh waits one interval.
     */
    fun updateProgress(atOnce: Boolean) {
        removeCallbacks(updateRunnable)
        if (atOnce)
            updateRunnable.run()
        else postDelayed(updateRunnable, model.viewInfo.progressInterval)
    }

    fun stop() {
        CLog.info(TAG, "stop call")
        if (!isEnabled) return
        CLog.info(TAG, "stop")
        cancelProgressUpdate()
        scheduleHideControls(false)
        videoView!!.stop()
        // A currentIndex of -1 means a later openVideo without an explicit index fails the range
        // check.
        change(model.videoInfo.currentIndex, -1)
    }

    fun cancelProgressUpdate() {
        removeCallbacks(updateRunnable)
    }

    /**
     * Acts as a toggle: visible controls hide at once, and hidden controls appear with auto-hide.
     */
    fun resetControlsAutoHide() {
        if (!isEnabled) return
        if (model.viewInfo.controlsVisible.value == true) hideControls() else scheduleHideControls(true)
    }

    fun togglePlayPause() {
        CLog.info(TAG, "togglePlaySwitch call")
        if (!isEnabled) return
        CLog.info(TAG, "togglePlaySwitch")
        if (model.playInfo.playSwitch.value == true) pause() else play()
    }

    fun flushVideoModel() {
        if (!isEnabled) return
        videoView?.flushModel()
    }

    /**
     * Accepts either one layout or an array of layout ids. Array entries without a resource id
     * (-1) are skipped, and other resource types are ignored. Each inflated view is added above
     * the video surface and registered with widgetManager.
     */
    fun inflateWidgets(resourceId: Int) {
        val inf = LayoutInflater.from(context)
        val t = resources.getResourceTypeName(resourceId)
        if (t == "layout") {
            val v = inf.inflate(resourceId, this, false)
            addView(v)
            widgetManager.addView(v)
        } else if (t == "array") {
            val arr = resources.obtainTypedArray(resourceId)
            for (i in 0 until arr.length()) {
                val id = arr.getResourceId(i, -1)
                if (id != -1) {
                    val v = inf.inflate(id, this, false)
                    addView(v)
                    widgetManager.addView(v)
                }
            }
            arr.recycle()
        }
    }

    /**
     * Every widget is registered with widgetManager, but only widgets that are Views are added to
     * the hierarchy.
     */
    fun addWidget(widget: IMediaWidget) {
        widgetManager.addWidget(widget)
        if (widget is View) addView(widget)
    }

    fun cloneWithContext(context: Context) =
        WidgetMediaView(context, this)

    fun incrementDuration() {
        if (!isEnabled) return
        change(model.viewInfo.durationCount, (model.viewInfo.durationCount.value ?: 0) + 1)
        resetControlsAutoHide()
    }

    /**
     * Dragging seeks and auto-hides, while a non-scroll update keeps the controls up. The delayed
     * restart keeps the updater from overwriting the published value straight away.
     */
    fun setProgress(value: Float, scroll: Boolean) {
        if (!isEnabled) return
        if (scroll) {
            seekByProgress(value)
            scheduleHideControls(true)
        } else {
            scheduleHideControls(false)
        }
        change(model.viewInfo.progress, value)
        updateProgress(false)
    }

    fun finish() {
        CLog.info(TAG, "finish")
        increment(model.envInfo.finishCount)
    }

    fun hideControls() {
        if (!isEnabled) return
        removeCallbacks(hideControlsRunnable)
        change(model.viewInfo.controlsVisible, false)
    }

    fun clearPlayRequest() {
        if (!isEnabled) return
        change(model.viewInfo.loading, false)
        scheduleHideControls(true)
    }

    /**
     * Does nothing while an owner is set. Without an argument, this view becomes the owner. Layers
     * and observers are set up only on the first attach.
     */
    fun attachLifecycleOwner(owner: LifecycleOwner? = null) {
        if (model.envInfo.lifecycleOwner == null) {
            val o = owner ?: this
            model.envInfo.lifecycleOwner = o
            o.lifecycle.addObserver(lifecycleObserver)
            if (!layersInitialized) {
                if (layerResId > 0) inflateWidgets(layerResId)
                observeWhenAttached(model.playInfo.playState, playStateObserver)
                observeWhenAttached(model.playInfo.buffering, playSwitchObserver)
                layersInitialized = true
            }
            // A new AudioFocusManager is created on each successful attach.
            audioFocusManager = AudioFocusManager.create(this)
        }
    }

    /**
     * Forwards the enabled state to the video view as well as this layout.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        videoView?.setEnable(enabled)
    }

    fun setMute(mute: Boolean) {
        CLog.info(TAG, "setMute $mute")
        videoView?.setMute(mute)
    }

    fun setPlayList(videoList: VideoList) {
        if (!isEnabled) return
        change(model.videoInfo.videoList, videoList)
    }

    fun setPlaySpeed(speed: Float) {
        if (!isEnabled) return
        videoView?.setSpeed(speed)
    }

    fun setScaleType(scaleType: ScaleType) {
        videoView?.setScaleType(scaleType.value)
    }

    fun setVideoViewConfig(config: DataStore?) {
        CLog.info(TAG, "setVideoViewConfig")
        model.envInfo.videoViewConfig = config
        videoView?.applyConfig(config)
    }

    fun triggerFullScreen() {
        if (!isEnabled) return
        increment(model.viewInfo.fullScreenCount)
    }

    fun incrementPosition() {
        if (!isEnabled) return
        change(model.viewInfo.positionCount, (model.viewInfo.positionCount.value ?: 0) + 1)
    }

    /**
     * On PLAYING, it stamps elapsedTime for logDurations and starts the progress updates. On END,
     * it advances when autoPlay allows, or else marks completed and pauses.
     */
    private val playStateObserver = Observer<PlayState?> { state ->
        CLog.info(TAG, "playStateObserver $state")
        if (state == null) return@Observer
        when (state) {
            PlayState.PLAYING -> {
                model.trackInfo.elapsedTime = elapsedRealtime()
                logDurations()
                scheduleHideControls(true)
                updateProgress(true)
                clearPlayRequest()
            }
            PlayState.END -> {
                val ok = model.videoInfo.autoPlay.value == true && playNextAutomatically()
                if (!ok) {
                    change(model.viewInfo.completed, true)
                    pause()
                }
            }
            else -> {}
        }
    }

    /**
     * Registered against playInfo.buffering in attachLifecycleOwner. It acts only while playing:
     * true shows the controls, false clears the loading request.
     */
    private val playSwitchObserver = Observer<Boolean?> {
        if (model.playInfo.playState.value == PlayState.PLAYING) {
            if (it == true) showControls() else clearPlayRequest()
        }
    }

    /**
     * Does nothing when no lifecycle owner is attached, so it only takes effect after
     * attachLifecycleOwner sets one.
     */
    fun <T> observeWhenAttached(
        liveData: MutableLiveData<T>,
        observer: Observer<in T>
    ) {
        model.envInfo.lifecycleOwner?.let {
            liveData.observe(it, observer)
        }
    }

    /**
     * A negative index falls back to currentIndex, with null counting as 0. Example: a 3-item list
     * with no current index opens item 0, and index 5 logs an error and returns false.
     */
    fun openVideo(source: String, index: Int = -1, openPlaySwitch: Boolean = true): Boolean {
        CLog.info(TAG, "openVideo call")
        if (!isEnabled) return false
        if (model.viewInfo.released.value == true) return false
        attachLifecycleOwner()

        val d = model.videoInfo.videoList.value?.items
        val idx = if (index >= 0) index else model.videoInfo.currentIndex.value ?: 0

        return if (d != null && idx >= 0 && idx < d.size) {
            CLog.info(TAG, "try openVideo from $source")
            // observers of the action may reset it to null to intercept opening
            model.actionInfo.openAction.value = source
            if (model.actionInfo.openAction.value == null) {
                CLog.info(TAG, "openVideo intercept")
                false
            } else {
                CLog.info(TAG, "do openVideo")
                model.viewInfo.openSource.value = source
                // currentIndex and completed are updated before the open call, so they change even
                // when the open fails.
                change(model.videoInfo.currentIndex, idx)
                change(model.viewInfo.completed, false)
                // lastPosition and lastSyncTime bracket the open call and give the open duration
                // logged below.
                model.trackInfo.lastPosition = elapsedRealtime()
                if (videoView!!.open(d[idx].playable)) {
                    model.trackInfo.lastSyncTime = elapsedRealtime()
                    CLog.info(
                        TAG,
                        "open duration:${(model.trackInfo.lastSyncTime ?: 0L) - (model.trackInfo.lastPosition ?: 0L)}ms"
                    )
                    // Passing openPlaySwitch as false loads the item without starting playback.
                    if (openPlaySwitch) play()
                    showControls()
                    true
                } else false
            }
        } else {
            CLog.info(TAG, "openVideo error index: $idx size: ${d?.size}")
            false
        }
    }

    /**
     * Stops the progress updater and keeps the controls shown with no auto-hide.
     */
    fun pause() {
        CLog.info(TAG, "pause call")
        if (!isEnabled) return
        CLog.info(TAG, "pause")
        videoView!!.pause()
        cancelProgressUpdate()
        scheduleHideControls(false)
    }

    companion object {
        const val TAG = "WidgetMediaView"
    }
}
