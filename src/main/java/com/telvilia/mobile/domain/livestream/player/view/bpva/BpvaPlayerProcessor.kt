/*
 * Runs one player view: on view creation it reads source extras, attaches the video view and, when
 * the player is neither started nor paused, sets the data source and prepares it. Once prepared,
 * playback starts only for a user start or a non-recovery source; otherwise the player is left
 * Prepared for resumePlayer or shouldAutoPlay to act on. Entering Paused captures a downscaled
 * frame into the view model's frame pool, and entering Started clears snapshotSaved and measures
 * the container if its size is still unknown. On release it stores the position to resume from in
 * the source context and tracker, then stops and releases the player.
 */
package com.telvilia.mobile.domain.livestream.player.view.bpva

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.player.service.IPlayerBootStrapService
import com.telvilia.mobile.domain.livestream.player.service.IPlayerControllerService
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playercore.playercontext.IMediaPlayerContext
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayStreamingStateChange
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayerStarted
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.ILiveCycleMonitor
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.Reason

class BpvaPlayerProcessor : AbsBusinessProcessor(), IPlayerBootStrapService,
    ILiveCycleMonitor, IPlayerControllerService, IMediaPlayer.OnPreparedListener,
    IMediaPlayer.PlayStateChangeListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnErrorListener {

    /**
     * Measured container size in pixels, 0 until measured; captureSnapshot needs a positive height
     * and downscaleBitmap scales against both.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Read from the "snapshotAllow" extra on view creation; gates both frame capture and the
     * position bookkeeping in release.
     */
    private var snapshotAllowed = false
    /**
     * Set by info codes 1 or 65538 and never cleared in this class; snapshots wait for it, and
     * resolveStartPosition keeps the configured start position while it is false.
     */
    private var firstFrameRendered = false
    /**
     * True when the latest pause, or a pause request made while already paused, came from the
     * user; non-user resumes are refused while it is set.
     */
    private var pausedByUser = false
    /**
     * Set when a snapshot frame lands in the pool and cleared on every Started, so only a frame
     * from the latest pause can override the resume position.
     */
    private var snapshotSaved = false

    /**
     * These helpers write or read the given processor's private state; the snapshot and layout
     * listeners call them.
     */
    companion object {
        private fun scaleSnapshot(processor: BpvaPlayerProcessor, bitmap: Bitmap): Bitmap {
            return processor.downscaleBitmap(bitmap)
        }

        private fun setSnapshotSaved(processor: BpvaPlayerProcessor, saved: Boolean) {
            processor.snapshotSaved = saved
        }

        private fun setViewHeight(processor: BpvaPlayerProcessor, height: Int) {
            processor.viewHeight = height
        }

        private fun setViewWidth(processor: BpvaPlayerProcessor, width: Int) {
            processor.viewWidth = width
        }
    }

    /**
     * Registers for prepared, lifecycle, info, error and play-state callbacks and under two
     * service names; with no dispatcher nothing is registered.
     */
    override fun start2() {
        dispatcher?.apply {
            addOnPreparedListener(this@BpvaPlayerProcessor)
            addLiveCycleMonitor(this@BpvaPlayerProcessor)
            addOnInfoListener(this@BpvaPlayerProcessor)
            addOnErrorListener(this@BpvaPlayerProcessor)
            mediaPlayerContext.addPlayStateChangeListener(this@BpvaPlayerProcessor)
            addService("IPlayerBootStrapService", this@BpvaPlayerProcessor)
            addService("IPlayControllerService", this@BpvaPlayerProcessor)
        }
    }

    override fun onPlayStateChanged(
        preState: IMediaPlayer.PlayState,
        nowState: IMediaPlayer.PlayState
    ) {
        when (nowState) {
            IMediaPlayer.PlayState.Paused -> {
                captureSnapshot()
            }
            IMediaPlayer.PlayState.Started -> {
                // Playback is moving again, so a frame cached at the previous pause no longer
                // matches the current position.
                snapshotSaved = false
                if (viewWidth == 0 || viewHeight == 0) {
                    updateViewSize()
                }
            }
            else -> return
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dp = dispatcher ?: return
        val sourceContext = dp.mediaSourceContext
        val playerContext = dp.mediaPlayerContext
        val playState = playerContext.playState
        // True only when the player is neither Started nor Paused, so an already running or paused
        // player is not given a new data source.
        val hasStartedBefore = playState != IMediaPlayer.PlayState.Started
            && playState != IMediaPlayer.PlayState.Paused

        // Only the text "true", case ignored, enables snapshots; any other or missing value leaves
        // them off.
        snapshotAllowed = sourceContext.getExtra("snapshotAllow").toBoolean()
        if (sourceContext.getExtra("renderCenterInside") == "true") {
            // 1: center-inside rendering
            playerContext.setRenderMode(1)
        }

        playerContext.setMute(sourceContext.isMuted)
        // The video view is attached on every creation whatever the play state; only the start
        // task is conditional.
        playerContext.attachVideoView(dp.primaryContainer)
        if (hasStartedBefore) {
            runStartPlayTask()
        }
    }

    override fun onActivityResume() {
        val dp = dispatcher ?: return
        dp.mediaPlayerContext.attachVideoView(dp.primaryContainer)
    }

    override fun onPrepared(mp: IMediaPlayer) {
        val dp = dispatcher ?: return
        val sourceContext = dp.mediaSourceContext
        // The extra is read and then cleared, so a user start applies to this one prepare only.
        val startByUser = sourceContext.getExtra("startByUser").toBoolean()
        sourceContext.putExtra("startByUser", "")

        // Only positive positions are applied; 0 leaves playback at the stream's default start.
        if (sourceContext.startPosition >= 1) {
            dp.mediaPlayerContext.setStartPosition(sourceContext.startPosition)
        }

        // Without a user start or a non-recovery source, the player stays Prepared with its
        // container shown; resumePlayer(true) or a USER shouldAutoPlay starts it later.
        if (startByUser || sourceContext.isNotRecovery) {
            dp.mediaPlayerContext.start()
            dp.sendEvent(EventPlayerStarted)
        } else {
            dp.primaryContainer?.alpha = 1.0f
        }
    }

    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int, obj: Bundle?): Boolean {
        // Either code marks the first rendered frame, which unlocks captureSnapshot and makes the
        // container visible.
        if (what == 1 || what == 65538) {
            firstFrameRendered = true
            dispatcher?.primaryContainer?.alpha = 1.0f
        }
        return false
    }

    override fun onError(mp: IMediaPlayer, what: Int, extra: Int, obj: Bundle?): Boolean {
        // The error's extra value becomes the error code recorded on the tracker; the player is
        // stopped but not released.
        stopPlayback(extra, false)
        return false
    }

    override fun runStartPlayTask() {
        val dp = dispatcher ?: return
        val sourceContext = dp.mediaSourceContext
        val streamerId = sourceContext.streamerId
        // The streaming-state event is sent even when streamerId is empty, in which case nothing
        // is prepared.
        dp.sendEvent(EventPlayStreamingStateChange.create(sourceContext.streamType == 1))
        if (!streamerId.isNullOrEmpty()) {
            dp.mediaPlayerContext.apply {
                setDataSource(streamerId)
                prepareAsync()
            }
        }
    }

    private fun updateViewSize() {
        val root = dispatcher?.primaryContainer ?: return
        viewWidth = root.measuredWidth
        viewHeight = root.measuredHeight
        val height = viewHeight

        // Both dimensions already known: nothing more to do.
        if (viewWidth != 0 && height != 0) return

        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            setViewWidth(this, root.measuredWidth)
            setViewHeight(this, root.measuredHeight)
        } else {
            // Measure once the first layout pass has finished
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so this listener reads the size only once, after the first
                    // layout it sees.
                    v.removeOnLayoutChangeListener(this)
                    setViewWidth(this@BpvaPlayerProcessor, v.measuredWidth)
                    setViewHeight(this@BpvaPlayerProcessor, v.measuredHeight)
                }
            })
        }
    }

    override fun resumePlayer(byUser: Boolean) {
        val dp = dispatcher ?: return
        val playerContext = dp.mediaPlayerContext
        val playState = playerContext.playState
        // A user resume always qualifies; an automatic one only if the user did not pause.
        // Example: user pauses, then resumePlayer(false) leaves it paused, while
        // resumePlayer(true) resumes and clears pausedByUser.
        val shouldResume = byUser || !pausedByUser

        if (playState == IMediaPlayer.PlayState.Paused && shouldResume) {
            playerContext.resume()
            if (byUser) {
                pausedByUser = false
            }
            return
        }

        // A user request also starts a player left Prepared by onPrepared, and sends the same
        // started event onPrepared would.
        if (playState == IMediaPlayer.PlayState.Prepared && byUser) {
            playerContext.start()
            dp.sendEvent(EventPlayerStarted)
        }
    }

    override fun pausePlayer(byUser: Boolean) {
        val dp = dispatcher ?: return
        val playState = dp.mediaPlayerContext.playState
        // A running player is paused and records who paused it, so a later automatic resume can
        // tell a user pause apart.
        if (playState == IMediaPlayer.PlayState.Started) {
            pausedByUser = byUser
            dp.mediaPlayerContext.pause()
        } else if (playState == IMediaPlayer.PlayState.Paused && byUser) {
            pausedByUser = true
        }
    }

    fun shouldAutoPlay(reason: Reason): Boolean {
        val isUser = reason == Reason.USER
        val player = dispatcher?.mediaPlayerContext
        val playState = player?.playState
        val userPreparedAction = isUser && playState == IMediaPlayer.PlayState.Prepared

        // Mirrors resumePlayer: true exactly when resumePlayer(reason == USER) would resume or
        // start; && binds before ||, and with no dispatcher playState is null and the result is
        // false.
        return playState == IMediaPlayer.PlayState.Paused && (isUser || !pausedByUser) || userPreparedAction
    }

    override fun startPlayer() {
        // Starts without sending EventPlayerStarted, unlike onPrepared and resumePlayer.
        dispatcher?.mediaPlayerContext?.start()
    }

    private fun stopPlayback(errorCode: Int, force: Boolean) {
        val dp = dispatcher ?: return
        val player = dp.mediaPlayerContext
        // A zero code, as passed by release, records no playback state on the tracker.
        if (errorCode != 0) {
            obtainViewModel()?.let { viewModel ->
                val viewTracker = viewModel.getOrCreateTracker(dp.mediaSourceContext.viewType)
                viewTracker?.setPlaybackState(errorCode)
            }
        }
        player.stop()
        // Only a forced stop also releases the player.
        if (force) {
            player.release()
        }
    }

    private fun obtainViewModel(): BpvaActivityViewModel? {
        val context = dispatcher?.context ?: return null
        return BpvaActivityViewModel.getInstance(context)
    }

    override fun release() {
        val dp = dispatcher
        // Runs before stopPlayback so the position is read from the player before it is stopped
        // and released.
        if (snapshotAllowed && dp != null) {
            obtainViewModel()?.let { viewModel ->
                resolveStartPosition(viewModel, dp.mediaPlayerContext, dp.mediaSourceContext)
            }
        }
        stopPlayback(0, true)
        dp?.mediaPlayerContext?.removePlayStateChangeListener(this)
    }

    private fun resolveStartPosition(
        viewModel: BpvaActivityViewModel,
        player: IMediaPlayerContext,
        sourceContext: MediaSourceContext
    ) {
        val viewType = sourceContext.viewType
        val viewTracker = viewModel.getRecorder(viewType)
        val sessionEnded = viewTracker?.isSessionEnded ?: false
        // Before any frame was rendered the configured start position is kept; otherwise the
        // player's current position is used.
        var nextPosition = if (!firstFrameRendered && sourceContext.startPosition > 0) {
            sourceContext.startPosition
        } else {
            player.currentPosition
        }

        // Continue from the cached snapshot frame when one was taken
        if (!sessionEnded && snapshotSaved) {
            // Example: current position 12000 and a cached frame at 11800 give 11800, so playback
            // resumes at the snapshot shown to the user.
            viewModel.framePool.getFrame(viewType)?.closestPosition?.let { nextPosition = it }
        }

        sourceContext.setNotRecovery(sessionEnded)
        // An ended session resets the stored start to 0, while the tracker still receives the
        // computed position.
        sourceContext.startPosition = if (sessionEnded) 0L else nextPosition
        viewTracker?.updatePosition(nextPosition, 0L)
    }

    fun captureSnapshot() {
        // No capture before the first frame, without permission, or before the container height is
        // known.
        if (!snapshotAllowed || !firstFrameRendered || viewHeight <= 0) return

        val viewModel = obtainViewModel() ?: return
        val player = dispatcher?.mediaPlayerContext ?: return
        val sourceContext = dispatcher?.mediaSourceContext ?: return
        val viewType = sourceContext.viewType
        val currentPosition = player.currentPosition
        val viewTracker = viewModel.getRecorder(viewType)

        // Skips ended sessions, position 0, and positions the pool already has a frame near.
        if (viewTracker?.isSessionEnded != true && currentPosition > 0 &&
            !viewModel.framePool.hasFrameNear(viewType, currentPosition, 8L)
        ) {
            player.getSnapshot(object : IMediaPlayer.OnCatchSnapshotListener {
                override fun onSnapshot(bitmap: Bitmap?) {
                    // currentPosition was read when the snapshot was requested, so the frame is
                    // tagged with the pause position; a null bitmap saves nothing and leaves
                    // snapshotSaved unchanged.
                    val renderedBitmap = bitmap?.let { scaleSnapshot(this@BpvaPlayerProcessor, it) } ?: return
                    setSnapshotSaved(this@BpvaPlayerProcessor, true)
                    viewModel.framePool.addFrame(renderedBitmap, viewType, currentPosition)
                }
            })
        }
    }

    private fun downscaleBitmap(bitmap: Bitmap): Bitmap {
        val sourceWidth = bitmap.width
        val sourceHeight = bitmap.height
        // A bitmap that already fits the view is returned as is and not recycled.
        if (sourceWidth <= viewWidth && sourceHeight <= viewHeight) {
            return bitmap
        }

        // The smaller of the two ratios keeps the aspect ratio, then is halved. Example: view
        // 1080x1920, source 1920x1080 gives min(0.5625, 1.78) * 0.5 = 0.28125, about 540x304.
        val scale = minOf(
            viewWidth.toFloat() / sourceWidth,
            viewHeight.toFloat() / sourceHeight
        ) * 0.5f
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        val resized = Bitmap.createBitmap(bitmap, 0, 0, sourceWidth, sourceHeight, matrix, false)
        // The source is recycled, so callers must use only the returned bitmap.
        bitmap.recycle()
        return resized
    }
}
