/*
 * Hosts a trim editor: it plays a video through ExoVideoPlayer while the user drags the two thumbs
 * of a RangeSeekBarView to pick a start and end in milliseconds, then hands the range, or a
 * cancel, to OnVideoRangeSelectedListener. The host calls setVideoURI or setVideoWithRange, then
 * prepare, and release when done. The first STATE_READY from the player reads the duration, places
 * the thumbs through resetRange and shows the seek bar. While playing, MessageHandler polls the
 * position every 10 ms, and setProgress pauses once it reaches the right thumb, setting
 * isRestarting so the next play resumes from the left thumb.
 */
package com.telvilia.mobile.video.editor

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
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.ListenerWrappers
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.nullsafety.NullableSimpleOnGestureListener
import com.telvilia.mobile.video.editor.interfaces.OnVideoPlayerListener
import com.telvilia.mobile.video.editor.interfaces.OnVideoRangeSelectedListener
import com.telvilia.mobile.video.editor.rangeseekbar.OnRangeSeekBarListener
import com.telvilia.mobile.video.editor.rangeseekbar.RangeSeekBarView
import com.telvilia.mobile.video.editor.utils.BackgroundExecutor
import com.telvilia.mobile.video.editor.utils.UiThreadExecutor
import com.telvilia.mobile.video.editor.utils.shouldShowTrimWarning
import com.telvilia.mobile.video.editor.views.TimeLinePreview
import com.telvilia.mobile.video.player.ExoVideoPlayer
import com.telvilia.mobile.video.player.VideoPlayer
import com.telvilia.mobile.video.player.view.VideoPlayerView
import com.telvilia.mobile.videolibrary.R
import java.lang.ref.WeakReference

class VideoEditor @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), VideoPlayer.Listener {

    companion object {
        const val DEFAULT_MAX_DURATION_MS = 5 * 60000

        const val DEFAULT_MIN_DURATION_MS = 10000

        private const val SHOW_PROGRESS = 2
    }

    private val bottomController: ImageView by lazy {
        findViewById(R.id.bottomController)
    }

    private val selectedVideoLengthInfoText: TextView by lazy {
        findViewById(R.id.selectedVideoLengthInfoText)
    }

    private val timelinePreview: TimeLinePreview by lazy {
        findViewById(R.id.timelinePreview)
    }

    private val videoEditorSeekbar: RangeSeekBarView by lazy {
        findViewById(R.id.videoEditorSeekbar)
    }

    private val videoPlayerView: VideoPlayerView by lazy {
        findViewById(R.id.videoPlayerView)
    }

    private var player: ExoVideoPlayer

    private var maxDuration = DEFAULT_MAX_DURATION_MS

    private var minDuration = DEFAULT_MIN_DURATION_MS

    private var videoURI: Uri? = null

    /**
     * True until the first range drag, which switches the thumbs to the blue colour once.
     */
    private var rangeChanging = true

    private val messageHandler = MessageHandler(this)

    private var videoListener: OnVideoPlayerListener? = null

    private var videoRangeSelectedListener: OnVideoRangeSelectedListener? = null

    private var totalDuration = 0

    private var rangeDuration = 0

    /**
     * Left and right thumb positions in milliseconds; set by setRange and resetRange, and read
     * when playing, stopping and saving.
     */
    private var leftPos = 0

    private var rightPos = 0

    /**
     * Preset range from setVideoWithRange; -1 means none, so resetRange keeps its default thumbs.
     */
    private var startTimeInSec = -1

    private var endTimeInSec = -1

    private var isPrepared = false

    private var isRestarting = false

    /**
     * Limits the trim warning dialog to one showing per preparation; onPlayerStateChanged clears
     * it.
     */
    private var isWarningIsAlreadyShown = false

    private val onClickListener = OnClickListener { v ->
        when (v.id) {
            R.id.btnCancel -> {
                player.stop()
                videoRangeSelectedListener?.cancelAction()
            }
            // A range covering the whole video is reported as -1, -1; any other range goes through
            // the widening below and is sent as both positions multiplied by 1000.
            R.id.btnSave -> if (leftPos <= 0 && rightPos >= totalDuration) {
                videoRangeSelectedListener?.saveAction(-1, -1)
            } else {
                pause()
                val m = MediaMetadataRetriever()
                m.setDataSource(context, videoURI)
                val videoDurationStr = m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                val videoDuration = videoDurationStr.toLong()

                // widen a range shorter than one second to one second
                if (rangeDuration < 1000) {
                    // Example: a rangeDuration of 400 needs 600 more; if more than 600 ms remain
                    // after rightPos the right edge moves out, else if leftPos exceeds 600 the
                    // left edge moves back, and otherwise the range is sent as it is.
                    val forwardDiff = videoDuration - rightPos
                    if (forwardDiff > (1000 - rangeDuration)) {
                        rightPos += (1000 - rangeDuration)
                    } else if (leftPos > (1000 - rangeDuration)) {
                        leftPos -= (1000 - rangeDuration)
                    }
                }
                videoRangeSelectedListener?.saveAction(leftPos.toLong() * 1000, rightPos.toLong() * 1000)
            }
            // Play/pause toggle. After the range moved or playback hit the right thumb,
            // isRestarting makes the next play seek back to leftPos first, and polling restarts
            // with the play.
            R.id.bottomController -> if (player.isPlaying()) {
                messageHandler.removeMessages(SHOW_PROGRESS)
                pause()
            } else {
                if (isRestarting) {
                    isRestarting = false
                    player.seekTo(leftPos)
                }
                messageHandler.sendEmptyMessage(SHOW_PROGRESS)
                start()
            }
        }
    }

    val totalDurationMs: Int
        get() = totalDuration.toInt()

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.video_editor_layout, this, true)
        videoPlayerView.setBackgroundResource(R.color.vdlib_background_video_color)
        player = ExoVideoPlayer(context)
        player.setVideoPlayerView(videoPlayerView)
        videoEditorSeekbar.setThumbColor(ContextCompat.getColor(context, R.color.vdlib_black_range_seekbar))
        setupListeners()
        applyThumbMargins()

        videoEditorSeekbar.setMinimumDurationInMs(minDuration)
        videoEditorSeekbar.setMaximumDurationInMs(maxDuration)
    }

    private fun setupListeners() {
        ClickHookDispatcher.setOnClickListener(findViewById(R.id.btnCancel), onClickListener)
        ClickHookDispatcher.setOnClickListener(findViewById(R.id.btnSave), onClickListener)
        ClickHookDispatcher.setOnClickListener(bottomController, onClickListener)
        // A confirmed single tap on the video acts like the play/pause button; the touch listener
        // returns true, so the player view consumes every touch event.
        val detector = GestureDetector(context, object : NullableSimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onClickListener.onClick(bottomController)
                return true
            }
        })
        TouchHookDispatcher.setViewOnTouchListener(videoPlayerView, OnTouchListener { view, motionEvent -> detector.onTouchEvent(motionEvent); true })
        videoEditorSeekbar.setListener(object : OnRangeSeekBarListener {
            // Dragging the seek thumb pauses playback and stops polling; on release the player
            // jumps to the thumb position.
            override fun onSeekTouchStart(leftPos: Int, rightPos: Int, seekPos: Int) {
                pause()
                messageHandler.removeMessages(SHOW_PROGRESS)
                refreshPosition()
            }

            override fun onSeekTouchStop(leftPos: Int, rightPos: Int, seekPos: Int) {
                messageHandler.removeMessages(SHOW_PROGRESS)
                pause()
                player.seekTo(seekPos)
                refreshPosition()
            }

            override fun onRangeTouchStart(leftPos: Int, rightPos: Int, seekPos: Int) {
                if (rangeChanging) {
                    videoEditorSeekbar.setThumbColor(
                            ContextCompat.getColor(context, R.color.vdlib_blue_range_seekbar))
                    rangeChanging = false
                }
            }

            // After a range drag the next play starts from the new left thumb; the trim warning
            // shows at most once, and only after the video is prepared.
            override fun onRangeTouchStop(leftPos: Int, rightPos: Int, seekPos: Int) {
                messageHandler.removeMessages(SHOW_PROGRESS)
                pause()
                isRestarting = true
                if (isPrepared && !isWarningIsAlreadyShown) {
                    showRangeWarning()
                }

            }

            // Every range movement updates leftPos, rightPos, the length text and rangeDuration.
            override fun onRangeChange(leftPos: Int, rightPos: Int, seekPos: Int) {
                setRange(leftPos, rightPos)
            }
        })

        player.setListener(this)
    }

    fun setOnVideoPlayerListener(listener: OnVideoPlayerListener?) {
        videoListener = listener
    }

    fun setOnVideoRangeSelectedListener(listener: OnVideoRangeSelectedListener?) {
        videoRangeSelectedListener = listener
    }

    /**
     * Setting either limit forwards it to the seek bar; the current thumbs are not moved.
     */
    var maxDurationInMs: Int
        get() = maxDuration
        set(maxDurationInMs) {
            maxDuration = maxDurationInMs
            videoEditorSeekbar.setMaximumDurationInMs(maxDuration)
        }

    var minDurationInMs: Int
        get() = minDuration
        set(minDurationInMs) {
            minDuration = minDurationInMs
            videoEditorSeekbar.setMinimumDurationInMs(minDuration)
        }

    fun setVideoURI(videoURI: Uri) {
        this.videoURI = videoURI
        player.setVideoURI(videoURI, null)
        videoPlayerView.requestFocus()
        timelinePreview.setVideo(videoURI)
    }

    fun setVideoWithRange(videoURI: Uri, startTimeInSec: Long, endTimeInSec: Long) {
        // Both values are divided by 1000 before being stored, so 15000 becomes 15. resetRange
        // uses them as thumb positions only if they lie within the video and their span falls
        // between minDuration and the smaller of the video length and maxDuration.
        this.startTimeInSec = (startTimeInSec / 1000).toInt()
        this.endTimeInSec = (endTimeInSec / 1000).toInt()
        this.setVideoURI(videoURI)
    }

    fun cancelBackgroundTasks() {
        BackgroundExecutor.cancelAll("", true)
        UiThreadExecutor.cancelAll("")
    }

    /**
     * Insets the timeline preview by one thumb width on each side; the cast requires the preview's
     * parent to be a LinearLayout.
     */
    private fun applyThumbMargins() {
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.video_editor_range_thumb_width)
        val layoutParams = timelinePreview.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(dimensionPixelSize, 0, dimensionPixelSize, 0)
        timelinePreview.setLayoutParams(layoutParams)
    }

    private fun setRange(leftPos: Int, rightPos: Int) {
        this.leftPos = leftPos
        this.rightPos = rightPos
        setLengthText()
        rangeDuration = this.rightPos - this.leftPos

    }

    /**
     * A video at least maxDuration long starts with maxDuration centred in it, and the trim
     * warning is offered: 600000 ms total and a 300000 maximum give 150000 to 450000. Shorter
     * videos start fully selected. The player then seeks to the left thumb.
     */
    private fun resetRange() {
        val totalDurationInInt = totalDuration.toInt()
        val fixedDuration = maxDuration

        if (totalDurationInInt >= fixedDuration) {
            leftPos = totalDurationInInt / 2 - maxDuration / 2
            rightPos = totalDurationInInt / 2 + maxDuration / 2
            if (!isWarningIsAlreadyShown) {
                showRangeWarning()
            }
        } else {
            leftPos = 0
            rightPos = totalDurationInInt
        }

        rangeDuration = totalDurationInInt

        if (startTimeInSec >= 0 && endTimeInSec <= totalDurationInInt && (endTimeInSec - startTimeInSec) <= Math.min(totalDurationInInt, maxDuration)) {
            if (endTimeInSec - startTimeInSec >= minDuration) {
                leftPos = startTimeInSec
                rightPos = endTimeInSec
            }
        }
        videoEditorSeekbar.setTotalDurationInMs(totalDuration.toInt())
        videoEditorSeekbar.setLeftThumbPositionInMs(leftPos)
        videoEditorSeekbar.setRightThumbPositionInMs(rightPos)
        player.seekTo(leftPos)
    }

    /**
     * Formats the selected length as minutes and seconds, dropping whole hours: 75000 ms gives 75
     * seconds, shown as 01:15.
     */
    private fun setLengthText() {
        val seconds = (rightPos - leftPos) / 1000 % 3600

        val minutes = seconds / 60
        val out_seconds = seconds % 60

        selectedVideoLengthInfoText.text = String.format("%02d:%02d", minutes, out_seconds)
    }

    private fun showRangeWarning() {
        if (shouldShowTrimWarning(videoURI)) {
            val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogCustom))
            builder.setMessage(R.string.msg_trim_warning)
            builder.setPositiveButton(R.string.ok, ListenerWrappers.wrapDialogClick(null))
            builder.setCancelable(false)
            try {
                val dialog = TouchHookDispatcher.showDialogFromBuilder(builder) as AlertDialog
            } catch (e: WindowManager.BadTokenException) {
                L.d("VideoEditor", e.message, e)
            }
        }
        isWarningIsAlreadyShown = true
    }

    /**
     * Reaching or passing the right thumb pauses and marks isRestarting; otherwise the seek bar
     * marker follows the player.
     */
    private fun setProgress(position: Long) {
        if (videoPlayerView == null) {
            return
        }

        if (position >= rightPos) {
            messageHandler.removeMessages(SHOW_PROGRESS)
            pause()
            isRestarting = true
            return
        }

        isRestarting = false
        setCurrentPosSeekBarPosition(position)
    }

    private fun setCurrentPosSeekBarPosition(currentPosMs: Long) {
        if (totalDuration > 0)
            videoEditorSeekbar.setSeekPositionInMs(currentPosMs)
    }

    /**
     * Does nothing while totalDuration is 0, that is, before the first STATE_READY has read it.
     */
    private fun refreshPosition() {
        if (totalDuration.toLong() == 0L) {
            return
        }
        val currentPosition = player.getCurrentPosition()
        setProgress(currentPosition)
    }

    private fun start() {
        player.play()
        bottomController.setImageResource(R.drawable.bt_pause_edit)
    }

    /**
     * Polling starts here only if the player is already playing once prepare returns; otherwise
     * the play button starts it.
     */
    fun prepare() {
        player.prepare()
        if (player.isPlaying()) {
            messageHandler.sendEmptyMessage(SHOW_PROGRESS)
        }
    }

    private fun pause() {
        player.pause()
        bottomController.setImageResource(R.drawable.bt_play_edit)
    }

    fun release() {
        player.release()
    }

    /**
     * Polls the playback position for the editor. The weak reference lets the view be collected
     * while messages are pending. Each message re-posts itself after 10 ms for as long as the
     * player keeps playing. Built with the default Handler constructor, it runs on the looper of
     * the thread that creates the editor.
     */
    private class MessageHandler(view: VideoEditor) : Handler() {

        private val mView: WeakReference<VideoEditor>

        init {
            this.mView = WeakReference(view)
        }

        override fun handleMessage(msg: Message) {
            val view = mView.get()
            if (view == null || view.videoPlayerView == null) {
                return
            }

            view.refreshPosition()
            if (view.player.isPlaying()) {
                sendEmptyMessageDelayed(0, 10)
            }

        }

    }

    /**
     * Only the first STATE_READY sets up the editor. isWarningIsAlreadyShown is cleared
     * afterwards, so a warning shown by resetRange does not block the one after the next range
     * drag. On STATE_ENDED the player and seek marker rewind to the left thumb and playback
     * pauses.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: VideoPlayer.PlayBackState) {
        if (playbackState == VideoPlayer.PlayBackState.STATE_READY) {
            if (!isPrepared) {
                totalDuration = player.getDuration()

                resetRange()
                setLengthText()
                videoListener?.onVideoPrepared()
                videoEditorSeekbar.setVisibility(View.VISIBLE)
                isPrepared = true
                isWarningIsAlreadyShown = false
            }
        } else if (playbackState == VideoPlayer.PlayBackState.STATE_ENDED) {
            player.seekTo(leftPos)
            videoEditorSeekbar.setSeekPositionInMs(leftPos)
            messageHandler.removeMessages(SHOW_PROGRESS)
            pause()
        }
    }
}
