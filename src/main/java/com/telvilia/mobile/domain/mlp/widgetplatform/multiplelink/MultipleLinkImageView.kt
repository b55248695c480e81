/*
 * An image view that turns rectangular link areas, given in the source image's coordinates, into
 * rectangles on its own current size, finds which area a touch lands on, draws a ripple over it
 * and reports that area on click. Callers supply the areas and source size through setLinkAreas
 * and the ripple color through setSelector. An ACTION_DOWN records pressedArea and moves
 * selectorBounds, onDraw paints the ripple at those bounds, and the click listener set in
 * onFinishInflate passes pressedArea to listener. Scaled rectangles are cached per area in areaMap
 * and dropped whenever the view size changes.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.multiplelink

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.MlpTextLinkArea
import com.telvilia.mobile.foundation.util.view.Dp

import kotlin.math.roundToInt

public class MultipleLinkImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Locations are in source-image units; when areas overlap, the later entry in the list wins
     * because findAreaAt scans from the end.
     */
    private var linkAreas: List<MlpTextLinkArea>? = null
    /**
     * Reference size that area locations are measured against; scaleRect divides the view size by
     * these values.
     */
    private var sourceWidth: Int = 0
    private var sourceHeight: Int = 0
    private var selectorDrawable: Drawable? = null
    /**
     * Keyed by area, holding rectangles already scaled to this view's current width and height;
     * cleared in onSizeChanged.
     */
    private val areaMap: HashMap<MlpTextLinkArea?, Rect?> by lazy { HashMap<MlpTextLinkArea?, Rect?>() }
    /**
     * Rectangle of the touched area, or empty when nothing was hit; onDraw copies it into the
     * ripple bounds on every draw.
     */
    private val selectorBounds: Rect = Rect()
    /**
     * Set again on every ACTION_DOWN and may become null on a miss; onClick reads whatever value
     * the last press left.
     */
    private var pressedArea: MlpTextLinkArea? = null
    /**
     * Redraws this view whenever the ripple asks to be invalidated, so its animation frames
     * appear; scheduling requests are ignored.
     */
    private val drawableCallback: Drawable.Callback = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            invalidate()
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {}
    }
    var listener: OnLinkClickListener? = null

    /**
     * Passes the view's pressed state to the ripple, and redraws only when the ripple reports that
     * its state changed.
     */
    override fun refreshDrawableState() {
        super.refreshDrawableState()

        if (selectorDrawable != null && selectorDrawable!!.isStateful) {
            if (selectorDrawable!!.setState(drawableState)) {
                invalidate()
            }
        }
    }

    /**
     * Only ACTION_DOWN chooses the area, and the event still goes to super, so the normal click
     * handling can later call onClick.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            pressedArea = findAreaAt(event.x, event.y)
            updatePressedState(pressedArea, event)
        }
        return super.onTouchEvent(event)
    }

    /**
     * The ripple origin is set to the touch point only when a rectangle was found; otherwise empty
     * bounds keep the ripple hidden.
     */
    private fun updatePressedState(area: MlpTextLinkArea?, event: MotionEvent) {
        if (area != null) {
            val rect = resolveAreaRect(area)
            if (rect != null) {
                selectorBounds.set(rect.left, rect.top, rect.right, rect.bottom)
                applyHotspot(selectorDrawable, event.x, event.y)
            } else {
                selectorBounds.setEmpty()
            }
        } else {
            selectorBounds.setEmpty()
        }
    }

    /**
     * Only stores the values; cached rectangles in areaMap are cleared only on a size change.
     */
    public fun setLinkAreas(areas: List<MlpTextLinkArea>?, w: Int, h: Int) {
        linkAreas = areas
        sourceWidth = w
        sourceHeight = h
    }

    /**
     * Without this call selectorDrawable stays null, and onDraw and applyHotspot do nothing.
     */
    public fun setSelector(pressedColor: Int) {
        selectorDrawable = createRippleSelector(pressedColor, selectorBounds)
    }

    /**
     * Edges count as inside. Returns null before layout, when no areas are set, or when no area
     * with a usable rectangle contains the point.
     */
    private fun findAreaAt(x: Float, y: Float): MlpTextLinkArea? {
        if (width == 0 || height == 0) {
            return null
        }

        if (linkAreas == null) {
            return null
        }

        for (i in linkAreas!!.indices.reversed()) {
            val each = linkAreas!![i]
            val result = resolveAreaRect(each)

            if (result == null) {
                continue
            }

            if ((x >= result.left && x <= result.right) && (y >= result.top && y <= result.bottom)) {
                return each
            }
        }

        return null
    }

    /**
     * Areas without an action never get a rectangle, so they can never be hit. A cached rectangle
     * is returned as is; otherwise one is computed only once the view has a size.
     */
    private fun resolveAreaRect(area: MlpTextLinkArea): Rect? {
        var result: Rect? = null

        if (area.action == null) {
            return null
        }

        val cachedRect = areaMap!![area]

        if (cachedRect != null) {
            return cachedRect
        } else if (width > 0 && height > 0) {
            // Location is read as x, y, width, height; for example [10, 20, 30, 40] becomes
            // Rect(10, 20, 40, 60).
            val location = area.location
            if (location == null || location.size < 4) {
                return null
            }
            val source: Rect? = Rect(
                location[0].toInt(),
                location[1].toInt(),
                (location[0] + location[2]).toInt(),
                (location[1] + location[3]).toInt()
            )

            result = Rect()

            // Example: source 100x50 and view 200x100 give a scale of 2 on both axes, so left 10
            // becomes 20 before Dp.toPixels.
            scaleRect(source, sourceWidth, sourceHeight, result, width, height)
        }
        if (result != null) {
            areaMap!![area] = result
        }

        return result
    }

    /**
     * Writes into viewRect in place. Horizontal edges use the width ratio and vertical edges the
     * height ratio, so the two axes can scale differently.
     */
    private fun scaleRect(
        source: Rect?, sourceWidth: Int, sourceHeight: Int,
        viewRect: Rect?, viewWidth: Int, viewHeight: Int
    ) {
        if (source == null || viewRect == null) {
            return
        }

        val height = sourceHeight.toFloat()
        val width = sourceWidth.toFloat()
        val scaleWidth = viewWidth.toFloat() / width
        val scaleHeight = viewHeight.toFloat() / height
        viewRect.left = Dp.toPixels((source.left * scaleWidth).roundToInt(), context)
        viewRect.right = Dp.toPixels((source.right * scaleWidth).roundToInt(), context)
        viewRect.top = Dp.toPixels((source.top * scaleHeight).roundToInt(), context)
        viewRect.bottom = Dp.toPixels((source.bottom * scaleHeight).roundToInt(), context)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initClickHook()
    }

    /**
     * The view itself handles the clicks delivered through ClickHookDispatcher; focus is turned
     * off in both touch and non-touch modes.
     */
    private fun initClickHook() {
        ClickHookDispatcher.setOnClickListener(this, this)
        focusableInTouchMode = false
        isFocusable = false
    }

    /**
     * Cached rectangles were scaled to the old size, so they must be recomputed.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        areaMap!!.clear()
    }

    /**
     * The ripple is drawn after super, so it sits on top of the image.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        selectorDrawable?.setBounds(selectorBounds)
        selectorDrawable?.draw(canvas)
    }

    /**
     * Reports the area from the last press, which can be null when the touch hit no link.
     */
    override fun onClick(v: View) {
        listener?.onLinkClicked(pressedArea)
    }

    private fun createRippleDrawable(pressedColor: Int, bounds: Rect): Drawable {
        val rippleColor = ColorStateList.valueOf(pressedColor)
        // As the ripple's mask layer, this drawable limits the ripple to its bounds; the mask's
        // color itself is not drawn.
        val normalDrawable = ColorDrawable(Color.WHITE) // DO NOT DELETE, for ripple effect
        normalDrawable.setBounds(bounds)
        val drawable = RippleDrawable(rippleColor, null, normalDrawable)
        drawable.callback = drawableCallback
        return drawable
    }

    private fun createRippleSelector(pressedColor: Int, bounds: Rect): Drawable {
        return createRippleDrawable(pressedColor, bounds)
    }

    public companion object {
        /**
         * Moves the ripple's origin to the given point; a null drawable is ignored.
         */
        private fun applyHotspot(drawable: Drawable?, x: Float, y: Float) {
            if (drawable != null) {
                drawable.setHotspot(x, y)
            }
        }
    }
}
