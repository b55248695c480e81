/*
 * Shows one image in a frame, with a loading animation and a bounding-box overlay stacked above
 * it, and lets the user pinch-zoom and drag the image through one Matrix applied to an ImageView
 * in MATRIX mode. Image loads and layout changes reset that matrix to a fit computed from the view
 * and drawable sizes. Scale and scroll gestures then post-multiply the same matrix, clamped to a
 * scale range and to translation bounds. After each change, the image's on-screen rectangle is
 * mapped and pushed to the overlay. Touches that start inside the current selection go to the
 * overlay instead of the gesture detectors.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView.ScaleType
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.presentation.view.imagesearch.listener.BoundingBoxSelectorListener
import com.telvilia.mobile.domain.search.presentation.view.imagesearch.listener.ZoomGestureListener

/**
 * 이미지 조회 결과(썸네일) 이미지에 selectMode 공용으로 사용하는 커스텀 뷰
 * 0. selectMode bounding box  + boolean valid check
 * 1. Crop - fitCenter
 * 2. push ScaleType - for parsing boundingBox
 **/

class UnifiedSelectableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // gesture
    private val imageMatrix = Matrix()
    /**
     * Both detectors are built in init by initGestureDetectors, after the listener properties
     * below are initialized, so they exist before any touch arrives.
     */
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    private lateinit var gestureDetector: GestureDetector
    private var isScrolling = false
    private var isScaling = false
    /**
     * Set on ACTION_DOWN when the press lands inside the overlay's selection; while it is true,
     * onTouchEvent hands events to the overlay and skips zoom and pan.
     */
    private var isOverlayTouched = false
    var zoomGestureListener: ZoomGestureListener? = null

    // child views
    private val imageView: AppCompatImageView = AppCompatImageView(context).apply {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ScaleType.MATRIX
    }
    private val loadingView: LottieAnimationView = LottieAnimationView(context).apply {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        setAnimation(R.raw.image_search_loading)
        repeatCount = LottieDrawable.INFINITE
        scaleType = ScaleType.FIT_CENTER
        visibility = View.GONE
    }
    private val boundingBoxOverlay: BoundingBoxOverlay = BoundingBoxOverlay(context).apply {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    // scale factors
    private var currentScale = 1.0f
    /**
     * These bound currentScale in onScale; applyScaleType lowers minScale to 0.5, so after any
     * image load the range is 0.5 to 3.0 relative to the fitted size.
     */
    private var minScale = 1.0f
    private var maxScale = 3.0f
    /**
     * Scale at the start of the latest pinch, compared with currentScale on finger-up to label the
     * zoom as in or out.
     */
    private var startScale: Float = 1.0f

    /**
     * Delegates straight to the overlay, so the listener is stored there and this view keeps no
     * copy.
     */
    var boundingBoxListener: BoundingBoxSelectorListener?
        get() = boundingBoxOverlay.boundingBoxListener
        set(value) {
            boundingBoxOverlay.boundingBoxListener = value
        }

    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scaleFactor = detector.scaleFactor
            // currentScale is relative to the fitted matrix, not the matrix's absolute scale.
            // Example: at 2.0 with factor 2.0, newScale clamps to 3.0 and scaleDiff is 1.5, so the
            // matrix grows only as far as the clamp allows.
            val newScale = (currentScale * scaleFactor).coerceIn(minScale, maxScale)
            val scaleDiff = newScale / currentScale

            // Post-scaling around the pinch focus keeps the point between the fingers fixed on
            // screen.
            imageMatrix.postScale(scaleDiff, scaleDiff, detector.focusX, detector.focusY)
            currentScale = newScale

            imageView.drawable?.let { drawable ->
                val viewWidth = width.toFloat()
                val imageWidth = drawable.intrinsicWidth.toFloat()
                val values = FloatArray(9).also { imageMatrix.getValues(it) }
                val scale = values[Matrix.MSCALE_X]
                val transX = values[Matrix.MTRANS_X]
                val scaledImageWidth = imageWidth * scale

                // When the zoomed image is narrower than the view it is recentered horizontally;
                // e.g. view 1000, image 600 wide at transX 100 gives desiredTransX 200 and a shift
                // of 100. The vertical axis is not adjusted here.
                if (scaledImageWidth < viewWidth) {
                    val desiredTransX = (viewWidth - scaledImageWidth) / 2f
                    val deltaX = desiredTransX - transX
                    if (deltaX != 0f) {
                        imageMatrix.postTranslate(deltaX, 0f)
                    }
                }
            }

            imageView.imageMatrix = imageMatrix
            updateOverlayBounds()
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            isScaling = true
            startScale = currentScale
            return true
        }
    }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            isScrolling = true
            // GestureDetector reports distance as previous minus current position, so the signs
            // are flipped to move the image with the finger.
            translateClamped(-distanceX, -distanceY)
            return true
        }
    }

    /**
     * Add order sets drawing order: the overlay is drawn last, above the image and the loading
     * animation.
     */
    init {
        addView(imageView)
        addView(loadingView)
        addView(boundingBoxOverlay)
        initGestureDetectors()
    }

    private fun initGestureDetectors() {
        scaleGestureDetector = ScaleGestureDetector(context, scaleListener)
        gestureDetector = GestureDetector(context, gestureListener)
    }

    /**
     * Returns with nothing changed if no drawable is set; otherwise it drops all zoom and pan and
     * resets currentScale to 1, so scale limits are measured from the new fit.
     */
    private fun applyScaleType(scaleType: ScaleType) {
        val drawable = imageView.drawable ?: return

        isScrolling = false
        minScale = 0.5f
        maxScale = 3.0f
        currentScale = 1.0f
        imageMatrix.reset()

        applyFitMatrix(drawable, scaleType)
        imageView.imageMatrix = imageMatrix
    }

    /**
     * Example: view 1000x800, drawable 2000x1000. FIT_CENTER takes s = min(0.5, 0.8) = 0.5, giving
     * 1000x500 shifted down 150; CENTER_CROP takes s = 0.8, giving 1600x800 shifted left 300.
     */
    private fun applyFitMatrix(drawable: Drawable, scaleType: ScaleType) {
        val viewW = width.toFloat()
        val viewH = height.toFloat()
        val dw = drawable.intrinsicWidth.toFloat()
        val dh = drawable.intrinsicHeight.toFloat()

        // Before layout the view size is 0, so the matrix stays at the identity set by
        // applyScaleType; setImageUri calls it again after the next layout.
        if (viewW == 0f || viewH == 0f || dw == 0f || dh == 0f) return

        when (scaleType) {
            ScaleType.FIT_CENTER -> {
                val s = minOf(viewW / dw, viewH / dh)
                imageMatrix.apply {
                    setScale(s, s)
                    postTranslate((viewW - dw * s) / 2f, (viewH - dh * s) / 2f)
                }
            }
            ScaleType.CENTER_CROP -> {
                val s = maxOf(viewW / dw, viewH / dh)
                imageMatrix.apply {
                    setScale(s, s)
                    postTranslate((viewW - dw * s) / 2f, (viewH - dh * s) / 2f)
                }
            }
            else -> imageMatrix.reset()
        }
    }
    /**
     * Applies a pan only as far as getTranslationBounds allows, moving by the clamped difference
     * rather than the requested one, and skips the redraw when the clamp leaves nothing to move.
     */
    private fun translateClamped(dx: Float, dy: Float) {
        if (dx == 0f && dy == 0f) return

        val values = FloatArray (9) // set 9 elements for 3*3 matrix
        imageMatrix.getValues(values)
        val currentTransX = values[Matrix.MTRANS_X]
        val currentTransY = values[Matrix.MTRANS_Y]

        val bounds = getTranslationBounds()
        val desiredTransX = currentTransX + dx
        val desiredTransY = currentTransY + dy

        val newTransX = desiredTransX.coerceIn(bounds.left, bounds.right)
        val newTransY = desiredTransY.coerceIn(bounds.top, bounds.bottom)

        val deltaX = newTransX - currentTransX
        val deltaY = newTransY - currentTransY

        if (deltaX != 0f || deltaY != 0f) {
            imageMatrix.postTranslate(deltaX, deltaY)
            imageView.imageMatrix = imageMatrix
            updateOverlayBounds()
        }
    }

    /**
     * Limits for the matrix translation: an image larger than the view may move until its edge
     * meets the view edge, and one smaller stays wholly inside. Example: view 1000 wide, image
     * shown 1500 wide gives transX in [-500, 0]; shown 600 wide gives [0, 400]. With no drawable
     * the range is the empty rectangle at 0.
     */
    private fun getTranslationBounds(): RectF {
        val drawable = imageView.drawable ?: return RectF()
        val viewW = width.toFloat()
        val viewH = height.toFloat()
        val imgW = drawable.intrinsicWidth.toFloat()
        val imgH = drawable.intrinsicHeight.toFloat()

        val values = FloatArray(9).also { imageMatrix.getValues(it) }
        val scaleX = values[Matrix.MSCALE_X]
        val scaleY = values[Matrix.MSCALE_Y]

        val dispW = imgW * scaleX
        val dispH = imgH * scaleY

        val minTransX = viewW - dispW
        val minTransY = viewH - dispH

        val left = minTransX.coerceAtMost(0f)
        val top = minTransY.coerceAtMost(0f)
        val right = maxOf(0f, minTransX)
        val bottom = maxOf(0f, minTransY)

        return RectF(left, top, right, bottom)
    }

    /**
     * Needed after every matrix change so the overlay receives the image's current on-screen
     * rectangle.
     */
    private fun updateOverlayBounds() {
        imageView.drawable ?: return
        val imageBounds = getCurrentImageBounds()
        boundingBoxOverlay.setDrawableBounds(imageBounds)
    }

    /**
     * Maps the drawable's intrinsic rectangle through the matrix, giving where the image sits in
     * view coordinates, possibly past the view's edges when zoomed.
     */
    private fun getCurrentImageBounds(): RectF {
        val drawable = imageView.drawable ?: return RectF()
        val rect = RectF(
            0f,
            0f,
            drawable.intrinsicWidth.toFloat(),  // 원본 width
            drawable.intrinsicHeight.toFloat()  // 원본 height
        )
        imageMatrix.mapRect(rect)  // 원본 사각형을 현재 transform된 영역으로 매핑
        return rect
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Any change in size or position resets to FIT_CENTER, dropping zoom, pan and the scale
        // type a caller applied earlier.
        if (changed) {
            applyScaleType(ScaleType.FIT_CENTER)
            updateOverlayBounds()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // if the touch starts inside the selection, guide Overlay
        when (event.actionMasked) {
            // The routing decision for the gesture is made on the first touch only.
            MotionEvent.ACTION_DOWN -> {
                isOverlayTouched = boundingBoxOverlay.isTouchInSelection(event.x, event.y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Reports only pinches, once per gesture. Percentage places currentScale within
                // the scale range: 2.0 between 0.5 and 3.0 gives 0.6. Direction compares it with
                // the scale at pinch start.
                if (CommonABTestMap.isZoomGestureLoggingEnabled() && isScaling && zoomGestureListener != null) {
                    val percentage = ((currentScale - minScale) / (maxScale - minScale))
                        .coerceIn(0f, 1f)
                    val direction = if (currentScale > startScale) "in" else "out"
                    zoomGestureListener?.onZoomGesture(percentage, direction)
                }
                isOverlayTouched = false
                isScrolling = false
                isScaling = false
            }
        }

        if (isOverlayTouched) {
            return boundingBoxOverlay.onTouchEvent(event)
        }

        val scaleHandled = scaleGestureDetector.onTouchEvent(event)

        // The scroll detector is fed only while no pinch is in progress, so two-finger motion does
        // not also pan.
        if (!scaleGestureDetector.isInProgress) {
            val gestureHandled = gestureDetector.onTouchEvent(event)
            return gestureHandled || scaleHandled || super.onTouchEvent(event)
        }

        return scaleHandled || super.onTouchEvent(event)
    }

    /**
     * The ImageView stays in MATRIX mode and the requested scaleType only shapes the matrix. If
     * the view is not yet laid out, the fit is skipped and onLayout later applies FIT_CENTER.
     */
    fun setBitmap(bitmap: Bitmap, scaleType: ScaleType) {
        imageView.scaleType = ScaleType.MATRIX
        imageView.setImageBitmap(bitmap)
        applyScaleType(scaleType)
        updateOverlayBounds()
    }

    /**
     * The fit needs a measured size, so it runs from a one-shot layout listener that removes
     * itself on its first callback.
     */
    fun setImageUri(uri: Uri, scaleType: ScaleType) {
        imageView.scaleType = ScaleType.MATRIX
        imageView.setImageURI(uri)

        // 뷰가 레이아웃된 후 레이아웃 이벤트 추가 listener
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                v.removeOnLayoutChangeListener(this)
                applyScaleType(scaleType)
                updateOverlayBounds()
            }
        })
    }

    // Bitmap / ImageUri 일때  selectMode 진행시
    fun setSelectedObject(normalizedRectF: RectF) {
        // imageView.scaleType is MATRIX here, as set at creation and by both image setters.
        boundingBoxOverlay.setSelection(normalizedRectF, imageView.scaleType)
    }

    fun getImageView(): AppCompatImageView = imageView

    // Bitmap / ImageUri
    fun resetToFitCenter() {
        applyScaleType(ScaleType.FIT_CENTER)
        updateOverlayBounds()
    }

    /**
     * Leaves the matrix and scale state as they are; the next image load resets them.
     */
    fun clear() {
        imageView.setImageDrawable(null)
        boundingBoxOverlay.clearSelection()
    }

    fun clearSelection() {
        boundingBoxOverlay.clearSelection()
    }

    /**
     * Returns the percent of the box's area lying outside the view, which is 100 minus the visible
     * share, using the box mapped onto the current image rectangle. Example: a 200x100 box with
     * 100x100 inside the view is 50% visible and returns 50. No image, an empty box or no overlap
     * returns 100.
     */
    fun getVisiblePercent(normalizedRect: RectF): Int {
        val imageBounds = getCurrentImageBounds()
        if (imageBounds.isEmpty) return 100

        val boxInPixels = RectF(
            imageBounds.left + normalizedRect.left * imageBounds.width(),
            imageBounds.top + normalizedRect.top * imageBounds.height(),
            imageBounds.left + normalizedRect.right * imageBounds.width(),
            imageBounds.top + normalizedRect.bottom * imageBounds.height()
        )

        val boxArea = boxInPixels.width() * boxInPixels.height()
        if (boxArea <= 0) return 100

        val viewportRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val intersectionRect = RectF()

        if (!intersectionRect.setIntersect(boxInPixels, viewportRect)) {
            return 100 // no intersection
        }

        val visibleArea = intersectionRect.width() * intersectionRect.height()
        val visiblePercent = (visibleArea / boxArea * 100).toInt()

        return (100 - visiblePercent).coerceIn(0, 100)
    }
}
