/*
 * Renders a horizontal strip of video thumbnails sized to the view's width. When the width
 * changes, a background task opens the video with MediaMetadataRetriever, takes one sync frame per
 * square tile spaced evenly across the duration, and scales each frame to the tile size. The
 * finished map is handed to the UI thread, which swaps it in and redraws. The video URI must be
 * set before layout or before a width change, because extraction starts only from onSizeChanged.
 */
package com.telvilia.mobile.video.editor.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.AttributeSet
import android.util.LongSparseArray
import android.view.View
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.video.editor.utils.BackgroundExecutor
import com.telvilia.mobile.video.editor.utils.Task
import com.telvilia.mobile.video.editor.utils.UiThreadExecutor
import com.telvilia.mobile.videolibrary.R
import kotlin.math.ceil

class TimeLinePreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    // Frames keyed by their position in the strip.
    private var frames: LongSparseArray<Bitmap?>? = null
    /**
     * Tile side length in pixels: tiles are square, so this is both the frame width and height and
     * also the measured content height.
     */
    private var previewHeight: Int = 0
    private var video: Uri? = null

    init {
        this.previewHeight = context.resources.getDimensionPixelOffset(R.dimen.video_editor_timeline_preview_height)
    }

    private fun extractFrames(viewWidth: Int) {
        BackgroundExecutor.execute(object : Task("", 0, "") {
            override fun execute() {
                try {
                    if (video == null) {
                        return
                    }
                    val frames = LongSparseArray<Bitmap?>()
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    mediaMetadataRetriever.setDataSource(context, video)
                    // The duration metadata is in milliseconds while getFrameAtTime takes
                    // microseconds, hence the factor of 1000; 30000 ms becomes 30,000,000 µs.
                    val duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt() * 1000L
                    val previewWidth = previewHeight
                    val previewHeight = previewHeight
                    // The tile count rounds up so the strip covers the whole width: a 1000 px view
                    // with 120 px tiles gives ceil(8.33) = 9 frames, spaced 3,333,333 µs apart for
                    // a 30 s clip.
                    val ceil = ceil((viewWidth.toFloat() / previewWidth).toDouble()).toInt()
                    val interval =  duration / ceil
                    for (i in 0 until ceil) {
                        val markerPos = i * interval
                        var bitmap = mediaMetadataRetriever.getFrameAtTime(
                            markerPos,
                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                        )
                        try {
                            bitmap = Bitmap.createScaledBitmap(bitmap!!, previewWidth, previewHeight, false)
                        } catch (e: Exception) {
                            L.d("TimeLinePreview", "Failed to create a scaled bitmap... Exception:: $e")
                        }
                        frames.put(i.toLong(), bitmap)
                    }
                    mediaMetadataRetriever.release()
                    postFrames(frames)
                } catch (th: Throwable) {
                    // Any failure, including a missing duration, goes to the default
                    // uncaught-exception handler, and no frames are posted.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th)
                }
            }
        })
    }

    private fun postFrames(frames: LongSparseArray<Bitmap?>) {
        // The field assignment and invalidate run on the UI thread, where onDraw reads the field.
        UiThreadExecutor.runTask("", {
            this.frames = frames
            invalidate()
        }, 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var left = 0
        val frames = frames
        if (frames != null) {
            canvas.save()
            val count = frames.size()
            var left2 = 0
            // Draws frames in key order, advancing x by each bitmap's actual width; null entries
            // are skipped without leaving a gap.
            while (left < count) {
                val bitmap = frames[left.toLong()]
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, left2.toFloat(), 0f, null as Paint?)
                    left2 += bitmap.width
                }
                left++
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            View.resolveSizeAndState(paddingLeft + paddingRight + suggestedMinimumWidth, widthMeasureSpec, 1),
            View.resolveSizeAndState(paddingBottom + paddingTop + previewHeight, heightMeasureSpec, 1)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) {
            extractFrames(w)
        }
    }

    fun setVideo(data: Uri) {
        video = data
    }
}
