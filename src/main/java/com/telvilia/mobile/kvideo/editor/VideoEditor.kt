/*
 * Hosts a video trimming screen: a FrameLayout that inflates its layout, drives an ExoVideoPlayer,
 * and keeps a range seek bar, a timeline strip and a length label in step with the selected start
 * and end times. A caller passes a Uri through setVideoURI or selectVideoRange. When the player
 * first reports ready, onPrepareComplete reads the duration, picks the initial range and positions
 * the thumbs. Dragging a thumb pauses playback and rewrites startMs and endMs, while a Handler
 * polls the player every 10 ms during playback to move the position marker and stop at endMs.
 * Saving reports the range to the listener in microseconds, or as -1 and -1 when nothing was
 * trimmed.
 */
package com.telvilia.mobile.kvideo.editor

import android.app.AlertDialog
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telvilia.mobile.VideoEditorAPI
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.kvideo.editor.rangeseekbar.RangeSeekBarView
import com.telvilia.mobile.kvideo.editor.utils.cancelBackgroundTasks
import com.telvilia.mobile.kvideo.editor.utils.cancelUiThreadTasks
import com.telvilia.mobile.kvideo.editor.utils.needsTrimWarning
import com.telvilia.mobile.kvideo.editor.views.TimeLinePreview
import com.telvilia.mobile.kvideo.player.ExoVideoPlayer
import com.telvilia.mobile.video.editor.interfaces.OnVideoPlayerListener
import com.telvilia.mobile.video.editor.interfaces.OnVideoRangeSelectedListener
import com.telvilia.mobile.video.editor.rangeseekbar.OnRangeSeekBarListener
import com.telvilia.mobile.video.player.VideoPlayer
import com.telvilia.mobile.video.player.VideoPlayerView
import com.telvilia.mobile.videolibrary.R

import java.lang.ref.WeakReference

/**
 * Implements VideoEditorAPI and also serves as the player's own listener; the Context and
 * AttributeSet constructor lets it be inflated from XML.
 */
internal class VideoEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    VideoEditorAPI {

    private var videoUri: Uri? = null
    private var rangeSelectedListener: OnVideoRangeSelectedListener? = null
    private var playerListener: OnVideoPlayerListener? = null
    /**
     * Total video length in ms as reported by the player; it stays 0 until the first ready state,
     * and syncPosition uses that as a not-prepared guard.
     */
    private var _duration = 0
    /**
     * Holds the full duration after preparation and the selected span after each range change;
     * saveVideoTrim uses it to tell whether the selection is shorter than one second.
     */
    private var _videoLengthInMilliSeconds = 0
    private var startMs = 0
    private var endMs = 0
    private var isPlayerReady = false
    /**
     * Set when playback reaches endMs or a thumb is released, so the next play starts again from
     * startMs.
     */
    private var needToResetPosition = false
    /**
     * Limits the trim warning dialog to one showing until the flag is cleared at the end of
     * onPrepareComplete.
     */
    private var showedMaxTrimmedVideoLengthDialog = false
    private var maxDurationInMs = DEFAULT_MAX_DURATION_MS
    private var minDurationInMs = DEFAULT_MIN_DURATION_MS
    /**
     * Lets onThumbPressed switch the thumbs from black to blue only on the first touch.
     */
    private var needToSetThumbColor = true

    /**
     * Created during construction, so it binds to the looper of the constructing thread.
     */
    private val mHandler = MessageHandler(this)
    /**
     * Assigned in init(context), which runs from the init block; any use before that throws.
     */
    private lateinit var player: ExoVideoPlayer

    /**
     * A value of -1 means no range was requested from outside; selectVideoRange fills both in
     * milliseconds and setSeekRange applies them.
     */
    private var preSetMinStart = -1
    private var preSetMaxEnd = -1

    /**
     * Keeps the bottom button icon in step with the player state; play() does the reverse.
     */
    private fun pause() {
        player.pause()
        findViewById<ImageView>(R.id.bottomController)
            .setImageResource(R.drawable.bt_play_edit)
    }

    private fun play() {
        player.play()
        findViewById<ImageView>(R.id.bottomController)
            .setImageResource(R.drawable.bt_pause_edit)
    }

    /**
     * Order matters here: the layout must be inflated before any findViewById, and the player must
     * exist before initListeners registers this view as its listener.
     */
    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.video_editor_layoutk, this, true)
        findViewById<VideoPlayerView>(R.id.videoPlayerView)
            ?.setBackgroundResource(R.color.vdlib_background_video_color)
        player = ExoVideoPlayer(context)

        player.setPlayerView(findViewById(R.id.videoPlayerView))
        findViewById<RangeSeekBarView>(R.id.videoEditorSeekbar)
            .setThumbColor(ContextCompat.getColor(context, R.color.vdlib_black_range_seekbar))
        initListeners()
        adjustTimeLineControlMargins()
        // Set min and Max duration in range seekbar view.
        findViewById<RangeSeekBarView>(R.id.videoEditorSeekbar).minimumDurationInMs = getMinDurationInMs()
        findViewById<RangeSeekBarView>(R.id.videoEditorSeekbar).maximumDurationInMs = getMaxDurationInMs()
    }

    private fun initListeners() {
        findViewById<View>(R.id.btnCancel).setOnClickListener { cancelVideoSelection() }
        findViewById<View>(R.id.btnSave).setOnClickListener { saveVideoTrim() }
        findViewById<ImageView>(R.id.bottomController).setOnClickListener { playOrPause() }
        // A single confirmed tap on the video toggles playback; the touch listener returns true,
        // so every event from the player view is consumed here.
        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                playOrPause()
                return true
            }
        })

        findViewById<VideoPlayerView>(R.id.videoPlayerView)?.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
        findViewById<RangeSeekBarView>(R.id.videoEditorSeekbar).setListener(object : OnRangeSeekBarListener {

            // Dragging a thumb pauses playback and removes pending position updates, then redraws
            // the marker from the player's current position.
            override fun onThumbMoved(startMs: Int, endMs: Int, seekMs: Int) {
                mHandler.removeMessages(MessageHandler.MSG_PLAYBACK_UPDATE)
                pause()
                syncPosition()
            }

            // Marks the position for reset so the next play restarts at the new startMs, and once
            // the player is ready shows the trim warning if it has not been shown yet.
            override fun onThumbReleased(startMs: Int, endMs: Int, seekMs: Int) {
                mHandler.removeMessages(MessageHandler.MSG_PLAYBACK_UPDATE)
                pause()
                needToResetPosition = true
                if (isPlayerReady && !showedMaxTrimmedVideoLengthDialog) {
                    showTrimmedVideoLengthDialog()
                }
            }

            override fun onThumbPressed(startMs: Int, endMs: Int, seekMs: Int) {
                // Show the selected thumb color once when touch is down.
                if (needToSetThumbColor) {
                    findViewById<RangeSeekBarView>(R.id.videoEditorSeekbar)
                        .setThumbColor(ContextCompat.getColor(context, R.color.vdlib_blue_range_seekbar))
                    needToSetThumbColor = false
                }
            }

            override fun onSeekPositionChanged(startMs: Int, endMs: Int, seekMs: Int) {
                seekTo(seekMs)
            }

            override fun onRangeChanged(startMs: Int, endMs: Int, seekMs: Int) {
                setStartAndEndTime(startMs, endMs)
            }
        })
        player.setListener(this)
    }

    /**
     * Both horizontal margins equal the thumb width, so the frame strip spans the same width as
     * the track between the thumbs.
     */
    private fun adjustTimeLineControlMargins() {
        // Indent the timeline by the width of the range thumbs
        val linearLayoutParams = (findViewById<TimeLinePreview>(R.id.timelinePreview).layoutParams as LinearLayout.LayoutParams)
        val thumbWidth = resources.getDimensionPixelSize(R.dimen.video_editor_range_thumb_width)
        linearLayoutParams.setMargins(thumbWidth, 0, thumbWidth, 0)
        findViewById<TimeLinePreview>(R.id.timelinePreview).layoutParams = linearLayoutParams
    }

    @Suppress("MagicNumber")
    private fun setSeekRange() {
        // When the video is at least the maximum length, the initial range is a window of the
        // maximum length centred on the middle. For a 600000 ms video and the 300000 ms default,
        // this gives 150000 to 450000. Shorter videos start fully selected.
        if (_duration >= getMaxDurationInMs()) {
            // Execution logic for minimum / maximum
            startMs = (_duration / 2) - (getMaxDurationInMs() / 2)
            endMs = (_duration / 2) + (getMaxDurationInMs() / 2)
            if (!showedMaxTrimmedVideoLengthDialog) {
                showTrimmedVideoLengthDialog()
            }
        } else {
            startMs = 0
            endMs = _duration
        }
        _videoLengthInMilliSeconds = _duration

        // Set range sets the range set externally.
        if (preSetMinStart >= 0) {
            val preSelectMinMaxEnable =
                // Limit cannot exceed video length
                preSetMaxEnd <= _duration &&
                    // The range cannot be longer than the video or the maximum duration
                    preSetMaxEnd - preSetMinStart <= minOf(_duration, getMaxDurationInMs()) &&
                    // More than the minimum interval must be intercepted
                    preSetMaxEnd - preSetMinStart >= getMinDurationInMs()

            if (preSelectMinMaxEnable) {
                startMs = preSelectMinMaxEnable.let { preSetMinStart }
                endMs = preSelectMinMaxEnable.let { preSetMaxEnd }
            }
        }
        findViewById<RangeSeekBarView>(R.id.videoEditorSeekbar).setTotalDurationInMs(_duration)
        findViewById<RangeSeekBarView>(R.id.videoEditorSeekbar).setLeftThumbPositionInMs(startMs)
        findViewById<RangeSeekBarView>(R.id.videoEditorSeekbar).setRightThumbPositionInMs(endMs)
        // Leaves the player at the range start so the first play begins there.
        player.seekTo(startMs)
    }

    private fun setTimeFrames() {
        // Takes whole seconds of the selection, wraps them at one hour, and splits them into
        // minutes and seconds; a 95500 ms selection gives 95 s and shows 01:35.
        val selectedPlayTime = (endMs - startMs) / 1000 % 3600

        val minutes = selectedPlayTime / 60
        val seconds = selectedPlayTime % 60

        findViewById<TextView>(R.id.selectedVideoLenthInfoText).text = String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * Any explicit seek first pauses and removes pending updates, so the marker only advances
     * again after the user presses play.
     */
    private fun seekTo(msec: Int) {
        mHandler.removeMessages(MessageHandler.MSG_PLAYBACK_UPDATE)
        pause()
        player.seekTo(msec)
        syncPosition()
    }

    private fun syncPosition() {
        // A zero duration means the player has not prepared yet, so there is no range to compare
        // against.
        if (_duration == 0) {
            return
        }
        updatePosition(player.getCurrentPosition())
    }

    private fun updatePosition(msec: Long) {
        if (findViewById<VideoPlayerView>(R.id.videoPlayerView) == null) {
            return
        }

        // Reaching endMs pauses playback at the end of the selection and flags the next play to
        // restart at startMs.
        if (msec >= endMs) {
            mHandler.removeMessages(MessageHandler.MSG_PLAYBACK_UPDATE)
            pause()
            needToResetPosition = true
            return
        }
        needToResetPosition = false

        // Move the seek bar's play position indicator left and right
        setCurrentPosSeekBarPosition(msec)
    }

    private fun showTrimmedVideoLengthDialog() {
        // The dialog only appears when needsTrimWarning accepts the Uri, but the flag is set
        // either way, so the check is not repeated until the flag is cleared.
        if (needsTrimWarning(videoUri)) {
            val alertDialog = AlertDialog.Builder(
                ContextThemeWrapper(
                    context,
                    R.style.AlertDialogCustom,
                ),
            )
            alertDialog.setMessage(R.string.msg_trim_warning)
            alertDialog.setPositiveButton(R.string.ok, null)
            alertDialog.setCancelable(false)
            // show() can throw BadTokenException when the window token is no longer valid; the
            // exception is logged and the editor carries on.
            try {
                alertDialog.show()
            } catch (e: WindowManager.BadTokenException) {
                L.d("VideoEditor", e.message, e)
            }
        }
        showedMaxTrimmedVideoLengthDialog = true
    }

    private fun cancelVideoSelection() {
        player.stop()
        rangeSelectedListener?.onSelectionCancelled()
    }

    private fun saveVideoTrim() {
        when {
            // Covers a selection that was never narrowed, including the default full range of a
            // video shorter than the maximum.
            startMs <= 0 && endMs >= _duration -> {
                // Report -1 when the whole video is selected
                rangeSelectedListener?.onVideoRangeSelected(-1, -1)
            }
            else -> {
                pause()
                // Reads the file's length from its metadata rather than from _duration, to bound
                // how far the end can be pushed.
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(context, videoUri)
                val videoLengthInMilliSeconds = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toLong()

                // A selection under one second is widened to exactly one second. The end moves out
                // if the file has room after it; otherwise the start moves back if there is room
                // before it. For example, 2000 to 2600 ms in a 10000 ms file has 7400 ms after the
                // end, more than the 400 ms needed, so the end becomes 3000.
                if (_videoLengthInMilliSeconds < 1000) {
                    if (videoLengthInMilliSeconds - endMs > 1000 - _videoLengthInMilliSeconds) {
                        endMs += 1000 - _videoLengthInMilliSeconds
                    } else if (startMs > 1000 - _videoLengthInMilliSeconds) {
                        startMs -= 1000 - _videoLengthInMilliSeconds
                    }
                }
                // The listener expects microseconds.
                rangeSelectedListener?.onVideoRangeSelected(startMs * 1000L, endMs * 1000L)
            }
        }
    }

    private fun playOrPause() {
        if (player.isPlaying()) {
            mHandler.removeMessages(MessageHandler.MSG_PLAYBACK_UPDATE)
            pause()
        } else {
            // After playback stopped at endMs or a thumb was released, playback resumes from the
            // start of the selection rather than from the stale position.
            if (needToResetPosition) {
                needToResetPosition = false
                // Move to the beginning of the play section after the end of playback.
                player.seekTo(startMs)
            }

            // Send messages to sync playback position.
            mHandler.sendEmptyMessage(MessageHandler.MSG_PLAYBACK_UPDATE)
            play()
        }
    }

    /**
     * Called from the seek bar on every range change; both the length label and the stored span
     * follow the new bounds.
     */
    private fun setStartAndEndTime(startTime: Int, endTime: Int) {
        startMs = startTime
        endMs = endTime
        setTimeFrames()
        _videoLengthInMilliSeconds = endMs - startMs
    }

    /**
     * Polls the player while it plays; the weak reference means a pending message does not keep a
     * detached editor alive.
     */
    private class MessageHandler(view: VideoEditor) : Handler() {

        private val editorRef: WeakReference<VideoEditor> = WeakReference(view)

        override fun handleMessage(msg: Message) {
            val editor = editorRef.get()
            // Stops when the editor has been collected or its layout no longer contains the player
            // view.
            if (editor == null || editor.findViewById<VideoPlayerView>(R.id.videoPlayerView) == null) {
                return
            }
            editor.syncPosition()
            // Posts itself again after 10 ms only while the player is playing, so the loop ends on
            // its own once playback stops.
            if (editor.player.isPlaying()) {
                sendEmptyMessageDelayed(0, 10)
            }
        }

        companion object {
            const val MSG_PLAYBACK_UPDATE = 2
        }
    }

    private fun setCurrentPosSeekBarPosition(mSec: Long) {
        // Skipped before preparation, when the seek bar has no total duration yet.
        if (_duration > 0) {
            val playPosSeekBar = findViewById<RangeSeekBarView>(R.id.videoEditorSeekbar)
            playPosSeekBar?.setSeekPositionInMs(mSec)
        }
    }

    // Called only when buffering is complete
    private fun onPrepareComplete() {
        // The duration must be read before setSeekRange, which derives the initial range from it.
        _duration = player.getDuration()
        setSeekRange()
        setTimeFrames()
        playerListener?.onVideoPrepared()
        findViewById<RangeSeekBarView>(R.id.videoEditorSeekbar).setVisibility(View.VISIBLE)
        isPlayerReady = true
        // Cleared after setSeekRange, so a warning shown during range setup does not stop a later
        // thumb release from showing it again.
        showedMaxTrimmedVideoLengthDialog = false
    }

    // Fired when the video ends
    private fun onCompletePlayback() {
        // Video playback ending
        player.seekTo(startMs)
        // Moves the marker directly here because position updates are removed on the next line and
        // would not move it.
        findViewById<RangeSeekBarView>(R.id.videoEditorSeekbar).setSeekPositionInMs(startMs.toLong())
        mHandler.removeMessages(MessageHandler.MSG_PLAYBACK_UPDATE)
        pause()
    }
    override fun onPlaybackStateChanged(playWhenReady: Boolean, state: VideoPlayer.PlayBackState) {

        when {
            // Only the first ready state triggers preparation; isPlayerReady stops later ready
            // states, such as those after seeks, from recomputing the range.
            state == VideoPlayer.PlayBackState.STATE_READY -> when {
                !isPlayerReady -> onPrepareComplete()
            }
            state == VideoPlayer.PlayBackState.STATE_ENDED -> onCompletePlayback()
        }
    }

    override fun getMaxDurationInMs(): Int = maxDurationInMs

    override fun getMinDurationInMs(): Int = minDurationInMs

    /**
     * Releases only the player; the editor's range fields keep their values.
     */
    override fun resetEditor() {
        player.release()
    }

    override fun selectVideoRange(videoURI: Uri, startTimeUs: Long, endTimeUs: Long) {
        // Microseconds are converted to milliseconds by integer division, so any sub-millisecond
        // part is dropped.
        preSetMinStart = (startTimeUs / 1000).toInt()
        preSetMaxEnd = (endTimeUs / 1000).toInt()
        setVideoURI(videoURI)
    }

    /**
     * The stored limit is kept even if the seek bar cannot be found; init(context) copies it into
     * the seek bar again at construction.
     */
    override fun setMaxDurationInMs(max: Int) {
        this.maxDurationInMs = max
        // Set Max duration in range seekbar view.
        findViewById<RangeSeekBarView>(R.id.videoEditorSeekbar)?.maximumDurationInMs = getMaxDurationInMs()
    }

    override fun setMinDurationInMs(min: Int) {
        this.minDurationInMs = min
        // Set Min duration in range seekbar view.
        findViewById<RangeSeekBarView>(R.id.videoEditorSeekbar)?.minimumDurationInMs = getMinDurationInMs()
    }

    override fun setOnVideoPlayerListener(onVideoPlayerListener: OnVideoPlayerListener?) {
        playerListener = onVideoPlayerListener
    }

    override fun setOnVideoRangeSelectedListener(onVideoRangeSelectedListener: OnVideoRangeSelectedListener?) {
        this.rangeSelectedListener = onVideoRangeSelectedListener
    }

    /**
     * The range is not set up here; that waits for the player's first ready state in
     * onPlaybackStateChanged.
     */
    override fun setVideoURI(videoURI: Uri) {
        videoUri = videoURI
        player.setDataSource(videoURI, null)

        findViewById<VideoPlayerView>(R.id.videoPlayerView)?.requestFocus()
        findViewById<TimeLinePreview>(R.id.timelinePreview).setVideo(videoURI)
    }

    override fun showPreview() {
        cancelBackgroundTasks("", true)

        cancelUiThreadTasks("")
    }

    /**
     * Restarts position polling if the video is playing, so the seek bar marker keeps moving after
     * the controller hides.
     */
    override fun hideControls() {
        player.hideController()
        if (player.isPlaying()) {
            // message for seek bar display
            mHandler.sendEmptyMessage(MessageHandler.MSG_PLAYBACK_UPDATE)
        }
    }

    companion object {
        /**
         * The defaults are 300000 ms and 10000 ms; both can be changed through the setters.
         */
        const val DEFAULT_MAX_DURATION_MS = 5 * 60 * 1000 // Maximum 5 minutes
        const val DEFAULT_MIN_DURATION_MS = 10 * 1000 // Min 10 seconds
    }

    /**
     * This block is declared after every property, so all the fields above already hold their
     * initial values when init(context) reads the duration limits and creates the player.
     */
    init {
        init(context)
    }
}
