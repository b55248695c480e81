/*
 * Runs a step-by-step guide as a full-size overlay inside a container, showing one GuiderTarget at
 * a time with a highlight shape and a tooltip view. start() adds the overlay to the container, and
 * onAttachedToWindow() waits for the first pre-draw before showing the first target. showGuider()
 * measures the target's views in window coordinates and lets listeners skip the target. Otherwise
 * it grows the bounds into the highlight rect, lays out the tooltip and builds the highlight path.
 * Touches, timed posts and the dismiss and cancel calls all go through dismissGuider(), which
 * clears the current target and can move on to the cached nextGuider. targetRect, highlightRect,
 * highlightPath and highlightRegion are shared by layout, touch hit-testing and dispatchDraw().
 */
package com.telvilia.mobile.domain.livestream.widget.guider

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher

class GuiderViewImpl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), GuiderView {
    /**
     * Comes from the current target's color; 0 means no fill is drawn and the highlight path is
     * drawn with CLEAR.
     */
    private var maskColor = 0
    /**
     * When true, every dismissal except detach and stop goes straight on to the next target.
     */
    private var autoNext = true

    /**
     * List order is the guide order; findNextGuider() steps through it by index. resetState()
     * empties it.
     */
    private val guiders: MutableList<GuiderTarget> = mutableListOf()
    /**
     * Each notify method copies this list into an array first, so a listener may add or remove
     * listeners during a callback.
     */
    private val listeners: MutableList<GuiderListener> = mutableListOf()
    /**
     * Null while no target is shown; dismissGuider() clears it but leaves nextGuider as it was.
     */
    private var currentGuider: GuiderTarget? = null
    private var nextGuider: GuiderTarget? = null

    /**
     * Union of the window bounds of the current target's visible views, before any expansion.
     */
    private val targetRect: RectF = RectF()
    private val highlightRect: RectF = RectF()
    /**
     * Built from highlightPath and used only to hit-test touches.
     */
    private val highlightRegion: Region = Region()
    /**
     * Shared output of rectFToRect() and pathToRect(), so each call overwrites the Rect an earlier
     * call returned.
     */
    private val tmpRect: Rect = Rect()
    private val location = IntArray(2)

    private val highlightPath: Path = Path()
    private val highlightPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val srcXfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    private val clearXfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    /**
     * A hardware layer gives the overlay its own buffer, so the CLEAR and SRC transfer modes write
     * into the overlay's pixels and not into the content drawn beneath it.
     */
    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        ClickHookDispatcher.setOnClickListener(this) { v -> consumeClick(v) }
    }

    private fun createHighlightPath(
        guiderDecoration: HighlightDecoration,
        rect: RectF, outPath: Path
    ): Path {
        // Falls back to a new DefaultHighlightPathProvider when the decoration has none; the
        // provider fills outPath from the rect, shape and dimAlpha.
        val pathProvider = guiderDecoration.pathProvider ?: DefaultHighlightPathProvider()
        return pathProvider.getHighlightPath(
            rect, outPath, guiderDecoration.shape, guiderDecoration.dimAlpha
        )
    }

    /**
     * Resets rect, then unions in the tooltip views and the highlight views that the container
     * finds by id. Ids that are not found, and views that are not visible, add nothing.
     */
    private fun computeTargetBounds(
        container: ViewGroup,
        target: GuiderTarget,
        rect: RectF
    ): RectF {
        rect.setEmpty()
        for (tooltipView in target.tooltips) {
            unionViewBounds(tooltipView, rect)
        }

        for (id in target.highlights) {
            val highlightView = container.findViewById<View?>(id)
            if (highlightView != null) {
                unionViewBounds(highlightView, rect)
            }
        }

        // With nothing to union, a 2×2 rect at the container's center is used; a 1080×1920
        // container gives (539, 959, 541, 961).
        if (rect.isEmpty) {
            val centerX = (container.measuredWidth / 2).toFloat()
            val centerY = (container.measuredHeight / 2).toFloat()
            rect[centerX - 1, centerY - 1, centerX + 1] = centerY + 1
        }

        return rect
    }

    /**
     * Checks against the frame of child 0, which addTooltipsView() makes the tooltip view. With no
     * child it returns false.
     */
    private fun isPointOutsideChild(x: Float, y: Float): Boolean {
        val child = getChildAt(0)
        return child != null && (child.top > y || child.bottom < y || child.left > x || child.right < x)
    }

    /**
     * A target that is not in the list gives index 0 and the last target gives size; both return
     * null. With three targets, the one at index 1 yields the one at index 2.
     */
    private fun findNextGuider(target: GuiderTarget): GuiderTarget? {
        val allGuiders = getAllGuiders()
        val indexOf = allGuiders.indexOf(target) + 1
        if (indexOf <= 0 || indexOf >= allGuiders.size) {
            return null
        }
        return allGuiders[indexOf]
    }

    /**
     * Scores BOTTOM as maxHeight minus the rect height and switches to TOP, scored by top, when
     * top is larger. RIGHT and LEFT are scored the same way on the x axis, and the horizontal edge
     * wins ties. For a 1080×1920 area and a rect at left 100, top 1500, 200×100: vertical gives
     * BOTTOM with 1820, horizontal gives RIGHT with 880, so BOTTOM is returned.
     */
    private fun computeAnchorEdge(
        targetRect: Rect,
        maxWidth: Int,
        maxHeight: Int
    ): AnchorEdge {
        var max = maxWidth - targetRect.width()
        var max2 = maxHeight - targetRect.height()
        var anchorEdge = AnchorEdge.BOTTOM
        val top = targetRect.top
        if (top > max2) {
            anchorEdge = AnchorEdge.TOP
            max2 = top
        }

        var max3 = AnchorEdge.RIGHT
        val left = targetRect.left
        if (left > max) {
            max3 = AnchorEdge.LEFT
            max = left
        }
        return if (max >= max2) max3 else anchorEdge
    }

    /**
     * The overlay must already have a ViewGroup parent, since the cast has no fallback.
     */
    private fun showGuider(current: GuiderTarget) {
        val container = parent as ViewGroup
        computeTargetBounds(container, current, targetRect)
        // If any listener returns true, the target is skipped. nextGuider is computed from it but
        // it never becomes current, listeners get a NONE dismissal, and the guide moves on or
        // stops.
        if (notifyPrepareHighlight(rectFToRect(targetRect), current)) {
            updateGuiderState(current, false)
            notifyHighlightDismiss(current, DismissType.NONE)
            showGuiderOrStop(nextGuider)
            return
        }

        updateGuiderState(current, true)
        highlightRect.set(targetRect)
        // The highlight rect is expanded before the tooltip is placed, because
        // layoutTooltipsAndHighlight() may anchor to it and builds the path from it.
        expandHighlightRect(highlightRect, current.highlightDecoration)

        layoutTooltipsAndHighlight(current, highlightRect)
        // New tooltip margins only take effect after a layout pass.
        requestLayout()

        notifyHighlightShow(current, rectFToRect(highlightRect))
        scheduleAutoDismiss(current)
    }

    private fun showGuiderOrStop(guider: GuiderTarget?) {
        // Reaching the end of the list removes the overlay through stop().
        if (guider == null) {
            this.stop()
        } else {
            this.showGuider(guider)
        }
    }

    /**
     * The target's own listeners set chooses which touch areas dismiss it, checked in order ANY,
     * HIGHLIGHT, TOOLTIPS, BACKGROUND; an empty set behaves as HIGHLIGHT only. A touch matching
     * none of the enabled types leaves the target shown.
     */
    private fun handleTouchDismiss(
        target: GuiderTarget,
        x: Float, y: Float
    ) {
        val listeners = target.listeners
        var dismissType = DismissType.NONE
        val containsAny = listeners.contains(DismissType.ANY)
        val containsBackground = listeners.contains(DismissType.BACKGROUND)
        val containsTooltips = listeners.contains(DismissType.TOOLTIPS)
        val containsHighlight = listeners.isEmpty() || listeners.contains(DismissType.HIGHLIGHT)

        if (containsAny) {
            dismissType = DismissType.ANY
        } else if (containsHighlight && highlightRegion.contains(x.toInt(), y.toInt())) {
            dismissType = DismissType.HIGHLIGHT
        } else if (containsTooltips && isPointOutsideChild(x, y)) {
            dismissType = DismissType.TOOLTIPS
        } else if (containsBackground && !highlightRegion.contains(
                x.toInt(), y.toInt()
            ) && !isPointOutsideChild(x, y)
        ) {
            dismissType = DismissType.BACKGROUND
        }

        if (dismissType != DismissType.NONE) {
            dismissGuider(dismissType, isAutoNextGuider())
        }
    }

    /**
     * Views that are INVISIBLE or GONE are skipped. The measured size is used, so a view that has
     * never been measured adds only its corner point.
     */
    private fun unionViewBounds(view: View, rect: RectF) {
        if (view.visibility == View.VISIBLE) {
            view.getLocationInWindow(location)
            val x = location[0].toFloat()
            val y = location[1].toFloat()
            rect.union(
                x, y,
                x + view.measuredWidth, y + view.measuredHeight
            )
        }
    }

    /**
     * Does nothing when current is already shown. Otherwise nextGuider always moves to the entry
     * after current, while currentGuider changes only when updateCurrent is true.
     */
    private fun updateGuiderState(current: GuiderTarget, updateCurrent: Boolean) {
        if (currentGuider != current) {
            this.nextGuider = findNextGuider(current)
            if (updateCurrent) {
                this.currentGuider = current
            }
        }
    }

    /**
     * Duplicates are not rejected; findNextGuider() uses indexOf, which finds the first
     * occurrence.
     */
    fun addGuider(target: GuiderTarget) {
        guiders.add(target)
    }

    fun addGuiderListener(listener: GuiderListener) {
        listeners.add(listener)
    }

    /**
     * Returns the live list itself, so changes by callers change the guide order.
     */
    override fun getAllGuiders(): MutableList<GuiderTarget> {
        return this.guiders
    }

    override fun getCurrentGuider(): GuiderTarget? {
        return currentGuider
    }

    fun getGuiderTargetCount(): Int {
        return guiders.size
    }

    override fun getGuiderView(): ViewGroup {
        return this
    }

    /**
     * Prefers the cached value. With no cache and no shown target it caches the first target, and
     * an empty list gives null.
     */
    override fun getNextGuider(): GuiderTarget? {
        if (nextGuider != null) {
            return nextGuider
        }

        if (getCurrentGuider() == null) {
            nextGuider = getAllGuiders().firstOrNull()
        }

        return nextGuider
    }

    /**
     * Can fill the nextGuider cache as a side effect of getNextGuider().
     */
    override fun hasNextGuider(): Boolean {
        return getNextGuider() != null
    }

    override fun isAutoNextGuider(): Boolean {
        return autoNext
    }

    override val isStarted: Boolean
        get() = parent is ViewGroup && !guiders.isEmpty()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listeners are told the guide has started before any target is shown.
        notifyGuideStart()
        if (getCurrentGuider() == null) {
            // Showing waits until just before the first draw, when the target views have been laid
            // out, so their window locations and measured sizes are valid. current is checked
            // again because a target may have been shown in the meantime.
            OneShotPreDrawListener.add(this) {
                if (getCurrentGuider() == null) {
                    val guiderTarget = getNextGuider() ?: getAllGuiders().firstOrNull()
                    guiderTarget?.let { showGuider(it) }
                }
            }
        }
    }

    /**
     * Order matters: listeners get the dismiss and end calls before resetState() clears both the
     * listeners and the targets. A reattached overlay therefore needs new targets and listeners.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismissGuider(DismissType.NONE, false)
        notifyGuideEnd()
        resetState()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val currentGuider = getCurrentGuider()
        // Only ACTION_DOWN on an enabled current target is consumed. Every other event returns
        // false without calling super.
        if (currentGuider?.isEnabled == true && event.action == MotionEvent.ACTION_DOWN) {
            val current = getCurrentGuider()
            current?.let { handleTouchDismiss(it, event.x, event.y) }
            return true
        }
        return false
    }

    override fun setAutoNextGuider(autoNext: Boolean) {
        if (this.autoNext != autoNext) {
            this.autoNext = autoNext
            // A non-null handler means the view is attached, so turning auto-next on while idle
            // shows the next target at once.
            if (autoNext && getCurrentGuider() == null && handler != null) {
                val guider = getNextGuider()
                guider?.let { showGuider(it) }
            }
        }
    }

    override fun start(container: ViewGroup, lifecycleOwner: LifecycleOwner?) {
        val parentView = parent as? ViewGroup
        // Calling start again with the current parent changes nothing and does not register
        // another lifecycle observer.
        if (parentView != null && parentView == container) {
            return
        }

        parentView?.removeView(this)
        container.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Activity owners are excluded here. Any other owner stops the guide when it is destroyed.
        if (lifecycleOwner != null && lifecycleOwner !is Activity) {
            lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, e: Lifecycle.Event) {
                    if (e === Lifecycle.Event.ON_DESTROY) {
                        stop()
                    }
                }
            })
        }
    }

    /**
     * When detached, only the state is cleared. When attached, the current target is dismissed
     * without advancing, and removal from an attached window also runs onDetachedFromWindow().
     */
    override fun stop() {
        val parentView = parent as? ViewGroup
        if (parentView == null) {
            resetState()
        } else {
            dismissGuider(DismissType.NONE, false)
            parentView.removeView(this)
        }
    }

    private fun resetState() {
        currentGuider = null
        nextGuider = null
        highlightPath.reset()
        listeners.clear()
        guiders.clear()
    }

    private fun notifyGuideEnd() {
        for (listener in listeners.toTypedArray()) {
            listener.onGuideEnd(this)
        }
    }

    private fun notifyGuideStart() {
        for (listener in listeners.toTypedArray()) {
            listener.onGuideStart(this)
        }
    }

    private fun notifyHighlightDismiss(
        current: GuiderTarget,
        dismissType: DismissType
    ) {
        for (listener in listeners.toTypedArray()) {
            listener.onHighlightDismiss(this, current, dismissType)
        }
    }

    private fun notifyHighlightShow(current: GuiderTarget, rect: Rect) {
        for (listener in listeners.toTypedArray()) {
            listener.onHighlightShow(this, current, rect)
        }
    }

    /**
     * Every listener is called even after one has returned true, because the call comes first in
     * the condition. The result is true if any of them returned true.
     */
    private fun notifyPrepareHighlight(
        targetBounds: Rect,
        current: GuiderTarget
    ): Boolean {
        var handled = false
        for (listener in listeners.toTypedArray()) {
            if (listener.onPrepareHighlight(this, current, targetBounds) || handled) {
                handled = true
            }
        }

        return handled
    }

    private fun layoutTooltipsAndHighlight(
        current: GuiderTarget,
        targetRect: RectF
    ) {
        // Choosing the anchor: the ratio branch below compares areas. For a 100×100 target and a
        // 140×140 highlight, 10000/19600 ≈ 0.51, which is below 0.6, so the highlight rect is
        // used.
        val maskColor = current.highlightDecoration.cornerRadius
        val refer = current.tooltipsDecoration.refer
        val bounds: Rect
        if (refer == AnchorRefer.TARGET) {
            bounds = rectFToRect(this.targetRect)
        } else if (refer == AnchorRefer.HIGHLIGHT) {
            bounds = rectFToRect(highlightRect)
        } else {
            // highlight 면적이 target 면적의 약 1.67배 이상이면 highlight 영역을 기준으로 위치를 계산한다.
            val occupiedRatio =
                ((this.targetRect.width() * this.targetRect.height()) / (highlightRect.width() * highlightRect.height()))
            bounds = if (occupiedRatio < 0.6F) rectFToRect(highlightRect) else rectFToRect(
                this.targetRect
            )
        }

        // Once the overlay has a measured size, the tooltip is added at once. While a layout is
        // still pending, it is added after the next layout instead. Otherwise it is added right
        // away and child 0 is asked to lay out again.
        if (measuredWidth > 0 && measuredHeight > 0) {
            addTooltipsView(bounds, current.tooltipsDecoration)
        } else if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            // A copy is needed because bounds is the shared tmpRect, which later calls overwrite
            // before the listener runs.
            val mutableBounds = Rect(bounds)
            val target = current.tooltipsDecoration
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int, top: Int, right: Int,
                    bottom: Int, oldLeft: Int, oldTop: Int,
                    oldRight: Int, oldBottom: Int
                ) {
                    // Removed first so that the deferred placement runs only once.
                    view.removeOnLayoutChangeListener(this)
                    relayoutTooltips(this@GuiderViewImpl, Rect(mutableBounds), target)
                    getChildAt(0)?.requestLayout()
                }
            })
        } else {
            relayoutTooltips(this, Rect(bounds), current.tooltipsDecoration)
            getChildAt(0)?.requestLayout()
        }

        // Here targetRect is the parameter, which showGuider() passes as highlightRect, not the
        // field of the same name.
        createHighlightPath(current.highlightDecoration, targetRect, highlightPath)
        // The region is the path clipped to the path's bounds, so touch tests follow the actual
        // shape.
        highlightRegion.setPath(highlightPath, Region(pathToRect(highlightPath)))
        this.maskColor = current.color
        // With color 0 the path is cleared to transparent; otherwise it is drawn in the same color
        // with SRC.
        if (maskColor == 0) {
            highlightPaint.setXfermode(clearXfermode)
        } else {
            highlightPaint.setColor(maskColor)
            highlightPaint.setXfermode(srcXfermode)
        }
    }

    /**
     * After the children are drawn, each tooltip view and each visible highlight view found by id
     * is drawn again at its window position, so it shows on top of the mask.
     */
    private fun drawHighlightViews(container: ViewGroup, canvas: Canvas, current: GuiderTarget) {
        for (tooltipView in current.tooltips) {
            drawViewInWindow(tooltipView, canvas)
        }

        for (id in current.highlights) {
            val view = container.findViewById<View?>(id)
            if (view != null) {
                val highlightView = if (view.visibility == View.VISIBLE) view else null
                if (highlightView != null) {
                    drawViewInWindow(highlightView, canvas)
                }
            }
        }
    }

    private fun drawViewInWindow(view: View, canvas: Canvas) {
        if (view.visibility == View.VISIBLE) {
            view.getLocationInWindow(location)
            val x = location[0].toFloat()
            val y = location[1].toFloat()
            if (x == 0f && y == 0f) {
                view.draw(canvas)
            } else {
                // The save count restores the canvas exactly, so the translation does not carry
                // over to the next view.
                val saveCount = canvas.save()
                canvas.translate(x, y)
                view.draw(canvas)
                canvas.restoreToCount(saveCount)
            }
        }
    }

    /**
     * Maps an alignment inside the span [start, end] to the item's start coordinate. When auto is
     * true, START and END push the item fully outside the span. For start 100, end 300 and size
     * 50: CENTER gives (100 + 0.45 + 75) truncated to 175, START with auto gives 50, and END with
     * auto gives 300.
     */
    private fun computeAlignedOffset(
        start: Int,
        end: Int, size: Int,
        align: AnchorAlign,
        auto: Boolean
    ): Int {
        var result = start
        when (align) {
            AnchorAlign.CENTER -> result = (start + 0.45f + (end - start - size) / 2.0f).toInt()
            AnchorAlign.START -> result = start
            AnchorAlign.END -> result = end - size
            // AUTO centers when the item is smaller than the span and otherwise picks END or
            // START; the recursive call passes auto false, so there is no outside shift.
            AnchorAlign.AUTO -> if (size < (end - start)) {
                result = computeAlignedOffset(start, end, size, AnchorAlign.CENTER, false)
            } else if ((size - end) > start) {
                result = computeAlignedOffset(start, end, size, AnchorAlign.END, false)
            } else {
                result = computeAlignedOffset(start, end, size, AnchorAlign.START, false)
            }
        }
        if (auto && align != AnchorAlign.CENTER && align != AnchorAlign.AUTO) {
            if (align == AnchorAlign.START) {
                result -= size
            } else {
                result += size
            }
        }
        return result
    }

    /**
     * Builds the tooltip with the decoration's provider or a new default one. If it has no layout
     * params it gets WRAP_CONTENT margin params, and it is measured AT_MOST the overlay size.
     */
    private fun addTooltipsView(rect: Rect, target: TooltipsDecoration) {
        val maxWidth = measuredWidth
        val maxHeight = measuredHeight
        val tooltipsProvider = target.viewProvider ?: DefaultTooltipsViewProvider()
        val tooltipsView =
            tooltipsProvider.createTooltipsView(this, target.anchorId, target.maxWidth)
        var layoutParams = tooltipsView.layoutParams
        if (layoutParams == null) {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tooltipsView.layoutParams = layoutParams
        }

        tooltipsView.measure(
            MeasureSpec.makeMeasureSpec(
                maxWidth,
                MeasureSpec.AT_MOST
            ), MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        )

        var edge = target.edge
        if (AnchorEdge.AUTO == edge) {
            edge = computeAnchorEdge(rect, maxWidth, maxHeight)
        }

        positionTooltipsView(
            tooltipsView,
            edge,
            target.align,
            rect,
            target.marginX,
            target.marginY
        )

        // Replacing all children keeps the tooltip as child 0, which isPointOutsideChild() and the
        // deferred layout depend on.
        removeAllViews()
        addView(tooltipsView)
    }

    private fun positionTooltipsView(
        view: View,
        edge: AnchorEdge,
        align: AnchorAlign,
        rect: Rect, offsetX: Int,
        offsetY: Int
    ) {
        // A view whose params are not MarginLayoutParams is added without any positioning.
        val layoutParams = view.getLayoutParams() as? ViewGroup.MarginLayoutParams ?: return

        val tooltipsWidth = view.measuredWidth
        val tooltipsHeight = view.measuredHeight

        var alignAuto = true
        var edgeAuto = true
        val horizontalAlign: AnchorAlign
        val verticalAlign: AnchorAlign

        // LEFT and RIGHT place the tooltip outside the rect horizontally and align it vertically
        // by align. TOP and BOTTOM do the reverse. For TOP with rect top 500 and tooltip height
        // 80, topMargin is 420 plus offsetY.
        if (AnchorEdge.CENTER == edge) {
            horizontalAlign = AnchorAlign.CENTER
            verticalAlign = AnchorAlign.CENTER
        } else if (AnchorEdge.LEFT == edge || AnchorEdge.RIGHT == edge) {
            edgeAuto = false
            horizontalAlign = if (AnchorEdge.LEFT == edge) AnchorAlign.START else AnchorAlign.END
            verticalAlign = align
        } else {
            alignAuto = false
            horizontalAlign = align
            verticalAlign = if (AnchorEdge.TOP == edge) AnchorAlign.START else AnchorAlign.END
        }

        layoutParams.leftMargin = computeAlignedOffset(
            rect.left, rect.right, tooltipsWidth,
            horizontalAlign, alignAuto
        ) + offsetX

        layoutParams.topMargin = computeAlignedOffset(
            rect.top, rect.bottom, tooltipsHeight,
            verticalAlign, edgeAuto
        ) + offsetY
    }

    /**
     * Grows the rect by the decoration's bounds on each side. If a side is then shorter than twice
     * dimAlpha, a negative inset widens it to exactly that length around the same center: width 20
     * with dimAlpha 15 gives padding −5 and width 30. The offset is applied last.
     */
    private fun expandHighlightRect(rect: RectF, target: HighlightDecoration) {
        val alphaWidth = target.dimAlpha * 2f
        val margins = target.bounds
        val centerX = target.offsetX
        val centerY = target.offsetY

        rect.left -= margins.left.toFloat()
        rect.top -= margins.top.toFloat()
        rect.right += margins.right.toFloat()
        rect.bottom += margins.bottom.toFloat()

        val paddingX = if (rect.width() < alphaWidth) ((rect.width() - alphaWidth) / 2f) else 0.0f
        val paddingY = if (rect.height() < alphaWidth) ((rect.height() - alphaWidth) / 2f) else 0.0f
        rect.inset(paddingX, paddingY)
        rect.offset(centerX.toFloat(), centerY.toFloat())
    }

    /**
     * Only cancelable targets are dismissed by timer. The delay is durationMillis.
     */
    private fun scheduleAutoDismiss(current: GuiderTarget) {
        if (!current.isCancelable) {
            return
        }

        postDelayed({ dismissIfCurrent(current) }, current.durationMillis.toLong())
    }

    /**
     * The posted runnable is never removed, so this check keeps a late timer from dismissing a
     * target shown after this one.
     */
    private fun dismissIfCurrent(current: GuiderTarget) {
        if (current == getCurrentGuider()) {
            dismissGuider(DismissType.ANY, isAutoNextGuider())
        }
    }

    private fun pathToRect(path: Path): Rect {
        val outBounds = RectF()
        tmpRect.setEmpty()
        // The exact bounds of the path are computed; the result lands in tmpRect through
        // rectFToRect().
        path.computeBounds(outBounds, true)
        return rectFToRect(outBounds)
    }

    /**
     * Each edge is truncated toward zero, so 10.9 becomes 10 and −0.5 becomes 0.
     */
    private fun rectFToRect(rect: RectF): Rect {
        tmpRect[rect.left.toInt(), rect.top.toInt(), rect.right.toInt()] = rect.bottom.toInt()
        return tmpRect
    }

    private fun dismissGuider(
        dismissType: DismissType,
        showNextGuider: Boolean
    ): Boolean {
        // Returns false when nothing is shown. Emptying highlightPath makes dispatchDraw() skip
        // the mask on the next draw.
        val current = getCurrentGuider() ?: return false
        currentGuider = null
        removeAllViews()
        highlightPath.reset()
        notifyHighlightDismiss(current, dismissType)
        invalidate()

        // Advances to the nextGuider cached when this target was shown; null ends the guide
        // through stop().
        if (showNextGuider) {
            showGuiderOrStop(nextGuider)
        }

        return true
    }

    /**
     * Reports NONE as the dismiss type, while dismissCurrentGuider() reports TOOLTIPS; both
     * advance according to autoNext.
     */
    override fun cancelCurrentGuider(): Boolean {
        return dismissGuider(DismissType.NONE, isAutoNextGuider())
    }

    override fun dismissCurrentGuider(): Boolean {
        return dismissGuider(DismissType.TOOLTIPS, isAutoNextGuider())
    }

    /**
     * Drawing order: mask color, then the highlight path, then the children (the tooltip), then
     * the highlighted views redrawn on top. With an empty path only the children are drawn.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val isHighlightVisible = !highlightPath.isEmpty
        if (isHighlightVisible) {
            if (maskColor != 0) {
                canvas.drawColor(maskColor)
            }
            canvas.drawPath(highlightPath, highlightPaint)
        }

        super.dispatchDraw(canvas)

        if (isHighlightVisible) {
            val current = getCurrentGuider()
            if (current != null) {
                val container = parent as ViewGroup
                drawHighlightViews(container, canvas, current)
            }
        }
    }

    // Empty listener; registering it makes the overlay consume clicks.
    private fun consumeClick(v: View?) {

    }

    companion object {
        /**
         * Forwards to addTooltipsView(); the deferred layout listener uses it to place the tooltip
         * after layout.
         */
        private fun relayoutTooltips(
            guiderView: GuiderViewImpl, targetRect: Rect,
            target: TooltipsDecoration
        ) {
            guiderView.addTooltipsView(targetRect, target)
        }
    }
}
