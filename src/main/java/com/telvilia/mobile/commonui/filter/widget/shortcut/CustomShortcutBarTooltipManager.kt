/*
 * Shows one dismissible tooltip above a filter shortcut anchor, picking one of two placement
 * controllers by the first matching ancestor of the anchor. Each controller keeps weak references
 * to the anchor, its container and one reused TooltipV2. Its show method styles the tooltip, and
 * its subclass then adds it to the container and sets margins from screen coordinates. The
 * floating variant also moves the tooltip on every scroll of the folding view and hides it when
 * there is no room. Closing it from its end icon hides both controllers and writes a preference
 * flag, after which showTooltip returns early.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.search.FilterTooltipVO
import com.telvilia.mobile.common.files.preference.CoupangSharedPref
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.filter.widget.DummyFilterLayout
import com.telvilia.mobile.commonui.filter.widget.FloatingFilterShortcutView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import java.lang.ref.WeakReference

/**
 * As a singleton, both controllers live for the process, so a tooltip shown by one call can be
 * hidden by a later dismissAll.
 */
object CustomShortcutBarTooltipManager {

    private val dummyFilterTipController = DummyFilterTipController()

    private val floatLayoutTipController = FloatLayoutTipController()

    /**
     * Base for the two placement strategies; show must run before placeTooltip has anything to
     * work with, since every subclass step returns early while a weak reference is null or
     * cleared.
     */
    private abstract class TipController {
        protected var anchorRef: WeakReference<View>? = null
            private set
        protected var containerRef: WeakReference<ViewGroup>? = null
            private set
        // Unlike the other references, this one is reused by later show calls, so the same tooltip
        // view is shown again until it is garbage-collected.
        protected var tooltipRef: WeakReference<TooltipV2>? = null
        protected var tooltipVO: FilterTooltipVO? = null
            private set

        // Mirrors the anchor's window attachment onto the tooltip, so a tooltip left in the
        // container disappears while its anchor is detached and returns when it is reattached.
        private val attachStateChangeListener: View.OnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
                tooltipRef?.get()?.visibility = View.VISIBLE
            }

            override fun onViewDetachedFromWindow(v: View?) {
                tooltipRef?.get()?.visibility = View.GONE
            }
        }

        protected abstract fun placeTooltip()

        // Removes the tooltip from whatever parent holds it and unregisters the listener from the
        // previous anchor; the references themselves are kept.
        protected open fun detachViews() {
            tooltipRef?.get()?.let { detachTooltip(it) }
            anchorRef?.get()?.removeOnAttachStateChangeListener(attachStateChangeListener)
        }

        fun show(anchor: View, container: ViewGroup, vo: FilterTooltipVO) {
            // Must come first: the reused tooltip may still sit in an old container, and
            // ViewGroup.addView throws for a child that already has a parent.
            detachViews()
            anchorRef = WeakReference(anchor)
            containerRef = WeakReference(container)
            tooltipVO = vo

            val tooltip = tooltipRef?.get() ?: TooltipV2.create(anchor.context, TooltipV2.Style.MEDIUM)
            tooltipRef = WeakReference(tooltip)

            tooltip.text = SpannedUtil.toSpanned(vo.text) ?: ""
            tooltip.arrowPosition = TooltipV2.ArrowPosition.BOTTOM
            tooltip.setEndIcon(TooltipV2.EndIconPosition.CENTER, tooltip.context.getDrawableCompat(R.drawable.rds_ic_close_outline))
            tooltip.setEndIconTouchListener { onEndIconClick(it) }

            val arrowWidth = anchor.resources.getDimension(R.dimen.rds_tooltip_arrow_width_medium)
            // Worked example: a tooltip 200 px wide, an arrow 20 px wide and a density of 3 give
            // 30 - (200 - 20) / 2 = -60.
            tooltip.arrowOffset = (
                    Dp.toPx(anchor, 10) - (getViewWidth(tooltip) - arrowWidth) / 2
                    ).toInt()

            // Removed again by detachViews on the next show or hide.
            anchor.addOnAttachStateChangeListener(attachStateChangeListener)
            placeTooltip()
        }

        // Called for both controllers by dismissAll; the flag written there is what stops later
        // shows, not this method.
        fun hide() {
            tooltipRef?.get()?.visibility = View.GONE
            detachViews()
        }

        // The end icon closes the tooltips of both controllers, not just this one, and marks the
        // tooltip as seen.
        private fun onEndIconClick(view: View) {
            dismissAll()
        }
    }

    /**
     * Adds the tooltip to a DummyFilterLayout container with FrameLayout margins and sends the
     * tooltip's logging payload on each placement.
     */
    private class DummyFilterTipController : TipController() {
        override fun placeTooltip() {
            val tooltip = tooltipRef?.get() ?: return
            val container = containerRef?.get() ?: return
            val anchor = anchorRef?.get() ?: return

            val params = tooltip.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            val anchorLoc = IntArray(2)
            anchor.getLocationOnScreen(anchorLoc)
            val containerLoc = IntArray(2)
            container.getLocationOnScreen(containerLoc)
            // Puts the tooltip's bottom edge on the anchor's top edge: an anchor at y 500, a
            // container at y 300 and a tooltip 80 px tall give a top margin of 120.
            params.topMargin = anchorLoc[1] - containerLoc[1] - tooltip.measuredHeight
            params.leftMargin = anchorLoc[0] + Dp.toPx(anchor, 16) - containerLoc[0]

            tooltip.visibility = View.VISIBLE
            container.addView(tooltip, params)

            tooltipVO?.let { ComponentLogFacade.sendLog(it.logging) }
        }
    }

    /**
     * Adds the tooltip to a FloatingFilterShortcutView and keeps it following the anchor while the
     * folding view scrolls.
     */
    private class FloatLayoutTipController : TipController() {
        /**
         * Held as a field so that detachViews can remove this same instance.
         */
        private val scrollListener: ViewTreeObserver.OnScrollChangedListener = ViewTreeObserver.OnScrollChangedListener { updateTooltipPosition() }

        override fun placeTooltip() {
            val container = containerRef?.get() as? FloatingFilterShortcutView ?: return
            val anchor = anchorRef?.get() ?: return
            val tooltip = tooltipRef?.get() ?: return

            // Margins and visibility are set after adding, by updateTooltipPosition.
            container.addView(tooltip)
            updateTooltipPosition()

            container.getFoldingView()?.viewTreeObserver?.addOnScrollChangedListener(scrollListener)
        }

        /**
         * Calls super first, so the tooltip and the attach listener are released even when the
         * container is gone and the early return skips the scroll cleanup.
         */
        override fun detachViews() {
            super.detachViews()
            val container = containerRef?.get() as? FloatingFilterShortcutView ?: return
            container.getFoldingView().viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }

        private fun updateTooltipPosition() {
            val container = containerRef?.get() as? FloatingFilterShortcutView ?: return
            val tooltip = tooltipRef?.get() ?: return
            val anchor = anchorRef?.get() ?: return

            // 폴딩 뷰가 스크롤된 상태에서는 말풍선을 숨김
            val foldingView = container.getFoldingView()
            if (foldingView == null || foldingView.scrollY != 0) {
                tooltip.visibility = View.GONE
                return
            }

            val anchorLoc = IntArray(2)
            anchor.getLocationOnScreen(anchorLoc)
            val containerLoc = IntArray(2)
            container.getLocationOnScreen(containerLoc)
            // An anchor at y 400, a container at y 350 and a tooltip 80 px tall give -30, meaning
            // the tooltip would stick out above the container, so it is hidden below.
            val newTopMargin = anchorLoc[1] - containerLoc[1] - getViewHeight(tooltip)

            if (newTopMargin < 0) {
                tooltip.visibility = View.GONE
                return
            } else {
                tooltip.visibility = View.VISIBLE
            }

            // Reuses the existing RelativeLayout params, so repeated scroll updates only change
            // the margins.
            val params = tooltip.layoutParams as? RelativeLayout.LayoutParams ?: RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )

            params.topMargin = newTopMargin
            params.leftMargin = anchorLoc[0] + Dp.toPx(anchor, 16) - containerLoc[0]
            tooltip.layoutParams = params
        }
    }

    /**
     * 말풍선 표시를 위한 API입니다.
     * - 분기 기준은 anchor의 부모 레이아웃 타입으로 판단
     *   - [DummyFilterLayout] : 컨테이너내부
     *   - [FloatingFilterShortcutView] : 플로팅 레이어 내부
     */
    fun showTooltip(anchor: View, vo: FilterTooltipVO?, controller: FilterContract.ViewController) {
        // Nothing is shown without data or once the tooltip has been closed before.
        if (vo == null) return
        if (!shouldShowTooltip()) return

        // Walks up from the anchor and uses the nearest matching ancestor; if none matches,
        // nothing is shown.
        var parent = anchor.parent
        while (parent != null) {
            if (parent is DummyFilterLayout) {
                dummyFilterTipController.show(anchor, parent as ViewGroup, vo)
                // Only this branch also forwards the logging to the view controller.
                vo.logging?.let { controller.sendLogging(it) }
                break
            } else if (parent is FloatingFilterShortcutView) {
                floatLayoutTipController.show(anchor, parent as ViewGroup, vo)
                break
            }
            parent = parent.getParent()
        }
    }

    /**
     * Stores the closed state before hiding, so the flag is written even when neither controller
     * holds a tooltip.
     */
    fun dismissAll() {
        saveTooltipShown()
        dummyFilterTipController.hide()
        floatLayoutTipController.hide()
    }

    // 말풍선 조회 가능 여부 판단 함수
    private fun shouldShowTooltip(): Boolean {
        val pref = CoupangSharedPref.getInstance()
        // Defaults to false, so the tooltip is offered until dismissAll writes true under the same
        // key.
        return !pref.getBoolean("CUSTOM_SHORTCUT_BAR_TOOLTIP_SHOWED", false)
    }

    private fun saveTooltipShown() {
        val pref = CoupangSharedPref.getInstance()
        pref.putBoolean("CUSTOM_SHORTCUT_BAR_TOOLTIP_SHOWED", true)
    }

    /**
     * Prefers the laid-out width, then an earlier measurement, and measures without constraints
     * only when both are zero, as with a newly created tooltip.
     */
    private fun getViewWidth(view: View): Int {
        return when {
            view.width > 0 -> view.width
            view.measuredWidth > 0 -> view.measuredWidth
            else -> {
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                view.measuredWidth
            }
        }
    }

    /**
     * Same fallback order as getViewWidth, applied to height.
     */
    private fun getViewHeight(view: View): Int {
        return when {
            view.height > 0 -> view.height
            view.measuredHeight > 0 -> view.measuredHeight
            else -> {
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                view.measuredHeight
            }
        }
    }

    /**
     * Does nothing when the view has no ViewGroup parent.
     */
    private fun detachTooltip(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
