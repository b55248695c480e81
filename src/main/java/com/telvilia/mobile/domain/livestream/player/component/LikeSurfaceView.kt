/*
 * Animates like icons that rise from near the bottom of a transparent surface kept on top of the
 * window, each one growing in, speeding up and then fading out. addLikeEffect adds one icon at
 * once, while enqueueLikes queues a count that the drawing thread releases one per 200 ms by
 * posting to a Handler, whose callback calls addLikeEffect. Each frame is built in an offscreen
 * bitmap and then copied onto the locked surface canvas. The thread's loop ends when no icons
 * remain, the surface is destroyed or the view is detached, and the next added icon starts a new
 * thread.
 */
package com.telvilia.mobile.domain.livestream.player.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.foundation.util.view.Dp
import java.util.Random
import java.util.concurrent.atomic.AtomicInteger

class LikeSurfaceView : SurfaceView, SurfaceHolder.Callback, Runnable, LikeAnimatorView {
    // 사용할 xfermode
    private val clearMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    /**
     * CLEAR makes drawPaint wipe a canvas to fully transparent, and SRC is set back afterwards so
     * the shared paint is left in plain copy mode.
     */
    private val srcMode = PorterDuffXfermode(PorterDuff.Mode.SRC)

    // 애니메이션 스레드 실행 상태
    private var running = false

    // surface 페인트
    private lateinit var paint: Paint

    // 백그라운드로 그릴 Bitmap, 캔버스
    private var frameBitmap: Bitmap? = null // 위의 애니메이션을 이미지로 만든다.
    /**
     * The locked canvas is kept in a field so the finally block in drawFrame can still post it
     * after an exception.
     */
    private var lockedCanvas: Canvas? = null
    /**
     * This canvas draws onto frameBitmap, and drawFrame returns without drawing while it is null,
     * which lasts until surfaceCreated has run.
     */
    private var bitmapCanvas: Canvas? = null
    private var animationThread: Thread? = null

    // 좋아요 이펙트 이미지
    private var bitmaps: MutableList<Bitmap> = ArrayList()
    /**
     * loadBitmaps rasterises these once, and each new icon takes one of the loaded bitmaps at
     * random.
     */
    private val effectResIds = intArrayOf(
        R.drawable.ic_likeeffect_flash_1, R.drawable.ic_likeeffect_like_1,
        R.drawable.ic_likeeffect_flash_2, R.drawable.ic_likeeffect_like_2,
        R.drawable.ic_likeeffect_flash_3, R.drawable.ic_likeeffect_like_3,
        R.drawable.ic_likeeffect_heart_1, R.drawable.ic_likeeffect_rocket_1,
        R.drawable.ic_likeeffect_heart_2, R.drawable.ic_likeeffect_rocket_2,
        R.drawable.ic_likeeffect_heart_3, R.drawable.ic_likeeffect_rocket_3,
        R.drawable.ic_likeeffect_hot_1, R.drawable.ic_likeeffect_star_1,
        R.drawable.ic_likeeffect_hot_2, R.drawable.ic_likeeffect_star_2,
        R.drawable.ic_likeeffect_hot_3, R.drawable.ic_likeeffect_star_3,
    )

    // 애니메이션 오브젝트 패스
    private val pathObjs: MutableList<PathObj> = ArrayList()

    // 랜덤 객체
    private val random = Random()

    // 좋아요 애니메이션 인터벌
    private val PATH_ADD_INTERVAL = 50L
    /**
     * This is the time of the last icon added, and calls to addLikeEffect within PATH_ADD_INTERVAL
     * ms of it are dropped.
     */
    private var lastPathAddTime = 0L

    /**
     * Built with the callback constructor, this Handler runs on the Looper of the thread that
     * constructs the view. consumePendingLike posts message 0 from the animation thread, and the
     * callback turns it into one icon.
     */
    private val handler: Handler = Handler { msg ->
        if (msg.what == 0) {
            addLikeEffect()
            return@Handler true
        } else {
            return@Handler false
        }
    }

    /**
     * Counts queued likes not yet shown; it is atomic because enqueueLikes adds to it from the
     * caller while the animation thread decrements it.
     */
    private var pendingCount = AtomicInteger(0)
    private var lastDecrementTime = 0L
    /**
     * A queued batch of 5 likes is released at roughly 0, 200, 400, 600 and 800 ms.
     */
    private val DECREMENT_INTERVAL = 200L

    /**
     * Edge length in pixels of the square bitmaps rasterised above API 21, set to 72 dp in init.
     */
    private var bitmapSize = 0

    /**
     * Set by onVisibilityAggregated; while it is false the run loop skips drawing but keeps
     * releasing queued likes.
     */
    private var visible = true

    /**
     * Each PathObj is one moving icon: it owns a random path, a distance travelled along it, and
     * its own paint, whose alpha makes the icon fade.
     */
    inner class PathObj(private val bitmap: Bitmap) {

        private var path: Path
        private var pathMeasure : PathMeasure
        private var speed = 0f
        private var alpha = 255 // 알파값 초기값 255
        private val alphaStep = 5 // 알파값 이동 값
        private var offset = 0 // path에서 이동한 길이
        private var pathLength = 0 // path 총길이
        private var frameCount = 0 // 프레임 카운트
        private val speedStep = 0.05f // speed 증가 값
        private val maxSpeed = 6f // 최대 속도
        private val position = FloatArray(2) // 객체의 위치

        private val fadeInFrames = 20 // 최초 20프레임 동안 크기가 커짐
        private val dstRect: Rect
        private val srcRect: Rect
        private val drawHeight: Int
        private val drawWidth: Int
        private val bitmapHeight : Int
        private val bitmapWidth : Int

        private val paint: Paint

        init {
            path = Path()

            pathMeasure = PathMeasure()

            bitmapWidth = bitmap.width
            bitmapHeight = bitmap.height

            drawHeight = bitmapWidth
            drawWidth = bitmapHeight

            srcRect = Rect(0, 0, drawHeight, drawWidth)
            // The source rect covers the whole bitmap, and advance moves and resizes the
            // destination rect every frame.
            dstRect = Rect(0, 0, drawHeight / 2, drawWidth / 2)

            paint = Paint()
            paint.setAntiAlias(true)

            // 베지어 패스
            val initX = resources.getDimension(R.dimen.heart_anim_init_x).toInt()
            val initY = resources.getDimension(R.dimen.heart_anim_init_y).toInt()
            val randomControllX = resources.getDimension(R.dimen.heart_anim_bezier_x_rand).toInt()
            val randomLength = resources.getDimension(R.dimen.heart_anim_length_rand).toInt()
            val baseLength = resources.getDimension(R.dimen.heart_anim_length).toInt()
            val pointFactor = resources.getDimension(R.dimen.heart_anim_x_point_factor).toInt()

            val randomX1 = random.nextInt(randomControllX)
            val randomX2 = random.nextInt(randomControllX)
            // Here height is the outer view's height, so the path starts initY above the bottom
            // edge; the dimensions passed to nextInt must be positive, or nextInt throws.
            val startY = height - initY
            // As an example, baseLength 100 plus a random 20 gives a finalLength of 220, a
            // controlOffset of 36 and a middle point 110 above the start.
            val finalLength = baseLength * 2 + random.nextInt(randomLength)
            val controlOffset = finalLength / 6
            val midY = startY - finalLength / 2

            // The middle point and the end point sit pointFactor plus a random amount from the
            // left edge, so icons drift to different horizontal positions.
            val controllX1 = randomX1 + pointFactor
            val controllX2 = randomX2 + pointFactor
            val finalY = startY - finalLength

            path.moveTo(initX.toFloat(), startY.toFloat())

            path.cubicTo(
                initX.toFloat(),
                startY.toFloat() - controlOffset.toFloat(),
                controllX1.toFloat(),
                midY.toFloat() + controlOffset.toFloat(),
                controllX1.toFloat(),
                midY.toFloat()
            )

            // The control points lie straight above or below each endpoint, so the curve leaves
            // the start and reaches each joint heading vertically.
            path.moveTo(controllX1.toFloat(), midY.toFloat())

            path.cubicTo(
                controllX1.toFloat(),
                midY.toFloat() - controlOffset.toFloat(),
                controllX2.toFloat(),
                finalY.toFloat() + controlOffset.toFloat(),
                controllX2.toFloat(),
                finalY.toFloat()
            )

            pathMeasure.setPath(path, false)
            pathLength = pathMeasure.length.toInt()
            speed = random.nextInt(1) + 1f
        }

        /**
         * Fading starts once less than two thirds of pathLength remains. Alpha then falls by 5 per
         * frame, so from 255 it reaches 0 after 51 frames, and drawPaths then removes the object.
         */
        private fun updateAlpha(): Int {
            val remaining = pathLength - offset
            if (remaining < pathLength / 1.5) {
                alpha -= alphaStep
                if (alpha < 0) alpha = 0
                paint.setAlpha(alpha)
            } else if (remaining <= 10) {
                alpha = 0
                paint.setAlpha(alpha)
            }
            return 0
        }

        fun getAlpha(): Int {
            return alpha
        }

        fun getBitmap(): Bitmap {
            return bitmap
        }

        // 매 프레임마다 객체를 이동하고, 종료되면 null 반환
        fun advance(): Rect? {
            // The move uses the integer part of the speed before the speed is updated. The first
            // call moves 1, the next 20 calls move 3 each, and after that the speed grows by 0.05
            // per frame until it passes 6.
            offset += speed.toInt()
            if (frameCount < fadeInFrames) {
                speed = 3.0f
            } else if (speed <= maxSpeed) {
                speed += speedStep
            }
            // Once the icon passes the end, advance returns null and drawPaths drops the object.
            if (offset > pathLength) {
                offset = pathLength
                return null
            }

            pathMeasure.getPosTan(offset.toFloat(), position, null)

            // The rect's bottom centre sits on the path point. At frame 10 the scale is 0.5, so a
            // 72 px bitmap spans ±9 px across and 18 px upward, instead of ±18 and 36.
            if (frameCount < fadeInFrames) {
                val scale = frameCount / fadeInFrames.toFloat() // 서서히 커짐
                dstRect.left = (position[0] - drawHeight / 4 * scale).toInt()
                dstRect.right = (position[0] + drawHeight / 4 * scale).toInt()
                dstRect.top = (position[1] - drawWidth / 2 * scale).toInt()
                dstRect.bottom = (position[1]).toInt()
            } else {
                dstRect.left = (position[0] - drawHeight / 4).toInt()
                dstRect.right = (position[0] + drawHeight / 4).toInt()
                dstRect.top = (position[1] - drawWidth / 2).toInt()
                dstRect.bottom = (position[1]).toInt()
            }
            frameCount++

            updateAlpha()

            return dstRect
        }

        fun getPaint(): Paint {
            return paint
        }

        fun getSrcRect(): Rect {
            return srcRect
        }
    }

    companion object {
        private var viewWidth = 0
        private var viewHeight = 0
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Loading runs only while the list is empty. Above API 21 each drawable is drawn into a new
     * bitmapSize square; otherwise the resource is decoded at its own size. An OutOfMemoryError
     * stops loading and keeps the bitmaps loaded so far.
     */
    private fun loadBitmaps() {
        if (bitmaps.size > 0) {
            return
        }

        try {
            var bitmap: Bitmap? = null
            for (resId in effectResIds) {
                if (Build.VERSION.SDK_INT > 21) {
                    val drawable = context.getDrawable(resId)
                    if (drawable != null) {
                        bitmap = Bitmap.createBitmap(
                            bitmapSize,
                            bitmapSize,
                            Bitmap.Config.ARGB_8888
                        )

                        if (bitmap != null) {
                            val canvas = Canvas(bitmap)

                            drawable.setBounds(0, 0, canvas.width, canvas.height)
                            drawable.draw(canvas)
                        }
                    }
                } else {
                    bitmap = BitmapFactory.decodeResource(context.resources, resId)
                }
                if (bitmap == null) {
                    continue
                }
                bitmaps.add(bitmap)
            }
        } catch (oome: OutOfMemoryError) {
        }
    }

    /**
     * Removing an object does not advance i, so the object that shifts into slot i is handled in
     * the same pass. An empty list clears running, so the thread leaves its loop after this frame.
     */
    private fun drawPaths(canvas: Canvas) {
        if (pathObjs.size <= 0) {
            running = false
        }

        var i = 0
        while (i < pathObjs.size) {
            try {
                val pathObj = pathObjs[i]

                if (pathObj.getAlpha() <= 0) {
                    pathObjs.removeAt(i)
                    continue
                }
                val dstRect = pathObj.advance()
                if (dstRect == null) {
                    pathObjs.removeAt(i)
                    continue
                } else {
                    canvas.drawBitmap(pathObj.getBitmap(), pathObj.getSrcRect(), dstRect, pathObj.getPaint())
                }
            } catch (e: Exception) {
                pathObjs.removeAt(i)
            }
            i++
        }
    }

    /**
     * Clears frameBitmap, draws every live icon on it, then clears the surface and copies the
     * bitmap over it, so the surface only ever shows a finished frame.
     */
    private fun drawFrame() {
        val canvas = bitmapCanvas ?: return
        val bitmap = frameBitmap ?: return

        try {
            lockedCanvas = holder.lockCanvas()

            if (lockedCanvas != null) {
                paint.xfermode = clearMode
                canvas.drawPaint(paint)
                paint.xfermode = srcMode

                // 저장
                canvas.save()

                drawPaths(canvas)

                // 비트맵 위에 그려짐
                canvas.restore()

                paint.xfermode = clearMode

                // 새로운 상태로 뷰에 출력
                lockedCanvas!!.drawPaint(paint)
                paint.xfermode = srcMode
                lockedCanvas!!.drawBitmap(bitmap, 0f, 0f, null)
            }
        } catch (e: Exception) {
        } finally {
            // A locked canvas must be posted back even when drawing threw, or the surface stays
            // locked for later frames.
            if (lockedCanvas != null) {
                try {
                    holder.unlockCanvasAndPost(lockedCanvas)
                } catch (e1: Exception) {
                }
            }
        }
    }

    /**
     * Registers for surface callbacks and makes the surface transparent and on top of the window,
     * so the icons show over the views beneath it.
     */
    private fun init(context: Context) {
        holder.addCallback(this)
        holder.setFormat(PixelFormat.TRANSPARENT)
        paint = Paint()
        paint.xfermode = clearMode
        isFocusable = true
        bitmapSize = Dp.toPx(72, context)

        setZOrderOnTop(true)
    }

    private fun sendDrawMessage() {
        val msg = Message.obtain()
        msg.what = 0
        handler.sendMessage(msg)
    }

    /**
     * Releases at most one queued like per call, and only when 200 ms have passed since the last
     * release.
     */
    private fun consumePendingLike() {
        if (pendingCount.get() > 0 && System.currentTimeMillis() - lastDecrementTime >= DECREMENT_INTERVAL) {
            pendingCount.decrementAndGet()
            lastDecrementTime = System.currentTimeMillis()
            sendDrawMessage()
        }
    }

    /**
     * A new thread is started unless one is running and alive, so a thread that has left its loop
     * gets replaced.
     */
    private fun startThread() {
        if (running && animationThread != null && animationThread!!.isAlive) {
            return
        }

        running = true
        animationThread = Thread(this@LikeSurfaceView)
        animationThread!!.priority = Thread.MAX_PRIORITY
        animationThread!!.start()

        consumePendingLike()
    }

    /**
     * Ignored within 50 ms of the previous icon, or when no bitmap could be loaded.
     */
    override fun addLikeEffect() {
        val now = System.currentTimeMillis()
        if (now - lastPathAddTime > PATH_ADD_INTERVAL) {
            loadBitmaps()
            if (bitmaps.size > 0) {
                lastPathAddTime = now
                pathObjs.add(PathObj(bitmaps[random.nextInt(bitmaps.size)]))
                startThread()
            }
        }
    }

    /**
     * Only the count before the addition is checked, so adding 10 to 29 pending leaves 39.
     */
    override fun enqueueLikes(count: Int) {
        if (pendingCount.get() < 30) {
            pendingCount.addAndGet(count)
            startThread()
        }
    }

    /**
     * Stops the loop and recycles the frame and icon bitmaps; the thread ends at its next check of
     * running.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        running = false
        animationThread = null

        // clear bitmap
        if (frameBitmap != null && !frameBitmap!!.isRecycled) {
            frameBitmap!!.recycle()
        }

        if (bitmaps.isNotEmpty()) {
            for (bitmap in bitmaps) {
                if (bitmap.isRecycled) {
                    continue
                }
                bitmap.recycle()
            }
            bitmaps.clear()
        }
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        visible = isVisible
    }

    /**
     * Frames are drawn while holding the holder's lock, and queued likes are released after each
     * pass, even when drawing is skipped or fails.
     */
    override fun run() {
        while (running) {
            try {
                if (visible) {
                    synchronized(holder) {
                        drawFrame()
                    }
                }
            } catch (e: Exception) {
            } finally {
                consumePendingLike()
            }
        }
    }

    override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    /**
     * The frame bitmap is sized to the view at the first surface creation and reused for later
     * surfaces.
     */
    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        if (frameBitmap == null) {
            viewWidth = width
            viewHeight = height
            frameBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
            bitmapCanvas = if (frameBitmap == null) null else Canvas(frameBitmap!!)
        }
        startThread()
    }

    /**
     * Objects are cleared only while the view is visible, so a hidden view keeps its icons for the
     * next surface.
     */
    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        running = false
        if (visible) {
            pathObjs.clear()
        }
    }
}
