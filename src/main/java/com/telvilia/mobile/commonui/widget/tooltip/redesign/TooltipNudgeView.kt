/*
 * A FrameLayout that hosts one TooltipV2 and places it beside an anchor view, in the coordinate
 * space of this view's own parent. bind stores the nudge data, anchor and optional container, then
 * adds a hidden tooltip, either the injected one or one built by createTooltip. show registers a
 * scroll listener on the anchor's tree observer and a layout listener on its root view, then posts
 * showWithAnimation. Each scroll or root layout change reruns updatePosition and
 * updateArrowOffset, so the tooltip follows the anchor. On detach from the window the tooltip is
 * hidden, both listeners are removed and any running animation is cancelled.
 */
package com.telvilia.mobile.commonui.widget.tooltip.redesign

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.telvilia.front.datamodel.common.definition.action.CloseTooltipActionVO
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.util.createShowAnimation
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.bindTooltipWithOptions
import com.telvilia.mobile.rds.extension.util.hasRegularItem
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * 앵커 뷰 기준으로 [TooltipV2]를 띄우는 넛지 뷰.
 *
 * - [bind]한 뒤 [show]한다.
 * - 노출 로그는 [show] 안에서 전송한다.
 * */
class TooltipNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until bind; it can be read from outside but is only assigned in bind.
     */
    var tooltipView: TooltipV2? = null
        private set

    private var nudgeData: TooltipNudgeDataVO? = null
    private var anchorView: View? = null
    /**
     * The view searched for the floating-anchor tag; when null, the stored anchorView is always
     * used.
     */
    private var container: ViewGroup? = null

    init {
        // -2 is WRAP_CONTENT for both sides, so this view sizes to the tooltip and placement is
        // done by setting x and y.
        layoutParams = LayoutParams(-2, -2)
    }

    /** [container] 안에 보이는 플로팅 앵커가 있으면 그 안의 같은 id 뷰를 앵커로 사용.  */
    private fun getAnchorView(): View? =
        anchorView?.let { anchorView ->
            (container?.findViewWithTag<ViewGroup>("TAG_FLOATING_ANCHOR_FOR_TOOLTIP"))
                ?.takeIf { it.visibility == View.VISIBLE }
                ?.let { it.findViewById<View>(anchorView.id)!! }
                ?: anchorView
        }

    /**
     * Updates the tooltip's arrow offset once the tooltip is laid out.
     */
    private fun updateArrowOffset(anchorView: View) {
        // If the tooltip has not been laid out yet, or has a layout pending, its width is not
        // final, so the work waits for a one-shot layout listener; otherwise it runs now. Both
        // branches compute the same thing: the data's arrowOffset converted from dp, then half the
        // tooltip width subtracted for LEFT or added for RIGHT. With no arrowPosition in the data,
        // the tooltip aligns its arrow with the anchor itself.
        tooltipView?.let { tooltipVO ->
            if (!ViewCompat.isLaidOut(tooltipVO) || tooltipVO.isLayoutRequested) {
                tooltipVO.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // Removed first so later layouts of the tooltip do not repeat this;
                            // further updates come from the anchor scroll and layout listeners.
                            v.removeOnLayoutChangeListener(this)
                            val toolTipWidth = tooltipView?.measuredWidth ?: 0
                            var arrowOffset = (nudgeData?.arrowOffset ?: 0).dpToPixels(context)

                            nudgeData?.arrowPosition?.let { arrowPosition ->
                                tooltipView?.let { tooltip ->
                                    when (arrowPosition) {
                                        TooltipNudgeDataVO.ArrowPosition.LEFT -> {
                                            // Integer division: with a width of 200 px and an 8 dp
                                            // offset at density 2 (16 px), LEFT gives 16 - 100 =
                                            // -84.
                                            arrowOffset += -toolTipWidth / 2
                                        }
                                        TooltipNudgeDataVO.ArrowPosition.RIGHT -> {
                                            arrowOffset += toolTipWidth / 2
                                        }
                                        TooltipNudgeDataVO.ArrowPosition.CENTER -> {
                                            // no op
                                        }
                                    }
                                    // Only reached when the data has an arrowPosition; CENTER
                                    // keeps just the dp offset.
                                    tooltip.arrowOffset = arrowOffset
                                }
                            } ?: tooltipView?.alignArrowXWithAnchorViewOnce(anchorView)
                        }
                    },
                )
            } else {
                val toolTipWidth = tooltipVO.measuredWidth
                var arrowOffset = (nudgeData?.arrowOffset ?: 0).dpToPixels(context)

                nudgeData?.arrowPosition?.let { arrowPosition ->
                    tooltipView?.let { tooltip ->
                        when (arrowPosition) {
                            TooltipNudgeDataVO.ArrowPosition.LEFT -> {
                                arrowOffset += -toolTipWidth / 2
                            }
                            TooltipNudgeDataVO.ArrowPosition.RIGHT -> {
                                arrowOffset += toolTipWidth / 2
                            }
                            TooltipNudgeDataVO.ArrowPosition.CENTER -> {
                                // no op
                            }
                        }
                        tooltip.arrowOffset = arrowOffset
                    }
                } ?: tooltipVO.alignArrowXWithAnchorViewOnce(anchorView)
            }
        }
    }

    /**
     * Constrains the TooltipView within the parentView's visible X bounds
     * (i.e. equal to or right of parentView.getX(), and equal to or left of parentView.getX() + parentView.getWidth())
     */
    private fun clampToParent(
        anchorOnScreenX: Int,
        parentOnScreenX: Int,
        anchorOffsetX: Int,
        anchorWidth: Int,
        tooltipWidth: Int,
    ) {
        // Reads the x that updatePosition has just set. Only the horizontal position is adjusted;
        // y is left as computed.
        val tooltipX: Float = x
        (parent as? View)?.let { parentView ->
            val parentWidth: Int = parentView.width
            val topOrBottom: Boolean =
                tooltipView?.arrowPosition == TooltipV2.ArrowPosition.TOP
                        || tooltipView?.arrowPosition == TooltipV2.ArrowPosition.BOTTOM

            // A tooltip wider than the parent cannot fit, so it is pinned to the parent's left
            // edge.
            if (tooltipWidth > parentWidth) {
                this.x = 0f
            } else if (tooltipX < 0) {
                // tooltip 이 화면 바깥으로 밀려남... 부모 폭 안으로 맞춘다.
                this.x =
                    if (topOrBottom && anchorOnScreenX + tooltipWidth <= parentOnScreenX + parentWidth) {
                        // For a TOP or BOTTOM arrow, the tooltip's left edge lines up with the
                        // anchor's left edge, but only if it then ends inside the parent's right
                        // edge on screen.
                        anchorOffsetX.toFloat()
                    } else {
                        0f
                    }
            } else if (tooltipX + tooltipWidth > parentWidth) {
                // This reduces to anchorX + anchorWidth - tooltipWidth, which aligns the tooltip's
                // right edge with the anchor's right edge. Example: parent at screen x 0 with
                // width 1000, anchor at 900 with width 80, tooltip 300 wide: 1000 - 20 - 300 =
                // 680, so the tooltip spans 680 to 980.
                var targetX: Int =
                    parentWidth - (parentOnScreenX + parentWidth - (anchorOnScreenX + anchorWidth)) - tooltipWidth
                if (!topOrBottom || targetX < 0) {
                    // Side arrows, or a right-aligned result that would start left of the parent,
                    // fall back to flush right: 1000 - 300 = 700 in the example.
                    targetX = parentWidth - tooltipWidth
                }
                this.x = targetX.toFloat()
            }
        }
    }

    /**
     * Updates the position of the tooltip super view. Used to handle position changes in the parentView after
     * showing.
     */
    private fun updatePosition() {
        getAnchorView()?.let { anchorView ->
            val anchorGlobalPos: IntArray = IntArray(2)
            // Both positions are taken on screen and subtracted, so anchorX and anchorY are
            // relative to this view's parent, where x and y are applied.
            anchorView.getLocationOnScreen(anchorGlobalPos)

            val parentGlobalPos: IntArray = IntArray(2)
            (parent as? View)?.getLocationOnScreen(parentGlobalPos)

            val anchorX: Int = anchorGlobalPos[0] - parentGlobalPos[0]
            val anchorY: Int = anchorGlobalPos[1] - parentGlobalPos[1]

            // MeasureSpec value 0 is UNSPECIFIED, so the tooltip reports its natural size even
            // while it is GONE and not laid out.
            tooltipView?.measure(0, 0)

            val offsetX = (nudgeData?.offsetX ?: 0).dpToPixels(context)
            val offsetY = (nudgeData?.offsetY ?: 0).dpToPixels(context)
            val anchorWidth = anchorView.width
            val anchorHeight = anchorView.height
            val tooltipWidth = tooltipView?.measuredWidth ?: 0
            val tooltipHeight = tooltipView?.measuredHeight ?: 0

            val gravityOffsetX =
                when (nudgeData?.gravity) {
                    // With a tooltip 200 wide and an anchor 80 wide: CENTER gives -60 (centred on
                    // the anchor), LEFT -100 (centred on the anchor's left edge), RIGHT -20
                    // (centred on its right edge), ALIGN_RIGHT -120 (right edges aligned).
                    TooltipNudgeDataVO.Gravity.CENTER -> ((tooltipWidth - anchorWidth) / 2).unaryMinus()
                    TooltipNudgeDataVO.Gravity.LEFT -> tooltipWidth / 2 * -1
                    TooltipNudgeDataVO.Gravity.RIGHT -> anchorWidth - tooltipWidth / 2
                    TooltipNudgeDataVO.Gravity.ALIGN_RIGHT -> anchorWidth - tooltipWidth
                    else -> 0
                }

            val computedX = gravityOffsetX + offsetX

            // Gravity is one value, so a vertical gravity such as TOP leaves the horizontal offset
            // at 0 and the reverse; only CENTER shifts both axes.
            val gravityOffsetY =
                when (nudgeData?.gravity) {
                    TooltipNudgeDataVO.Gravity.CENTER -> -((tooltipHeight - anchorHeight) / 2)
                    TooltipNudgeDataVO.Gravity.TOP -> -(tooltipHeight / 2)
                    TooltipNudgeDataVO.Gravity.BOTTOM -> anchorHeight - tooltipHeight / 2
                    TooltipNudgeDataVO.Gravity.ALIGN_BOTTOM -> anchorHeight - tooltipHeight
                    else -> 0
                }

            val computedY = gravityOffsetY + offsetY

            // The arrow side picks the placement: a LEFT arrow puts the tooltip right of the
            // anchor, RIGHT to its left, TOP below it and BOTTOM above it. The gravity-derived
            // coordinate is used only along the anchor's edge, with the raw dp offset on the other
            // axis.
            val tooltipPos: Point =
                when (tooltipView?.arrowPosition) {
                    TooltipV2.ArrowPosition.LEFT -> Point(anchorX + anchorWidth + offsetX, anchorY + computedY)
                    TooltipV2.ArrowPosition.RIGHT -> Point(anchorX - tooltipWidth + offsetX, anchorY + computedY)
                    TooltipV2.ArrowPosition.TOP -> Point(anchorX + computedX, anchorY + anchorHeight + offsetY)
                    TooltipV2.ArrowPosition.BOTTOM -> Point(anchorX + computedX, anchorY - tooltipHeight + offsetY)
                    else -> Point(anchorX + offsetX, anchorY + offsetY)
                }

            this.x = tooltipPos.x.toFloat()
            this.y = tooltipPos.y.toFloat()

            // Clamping must follow the assignment because it reads the x just set.
            clampToParent(anchorGlobalPos[0], parentGlobalPos[0], anchorX, anchorWidth, tooltipWidth)
        } ?: run {
            // With no anchor there is nothing to follow, so a visible tooltip is hidden.
            dismissTooltip()
        }
    }

    // tooltip ui를 생성 및 초기화.
    private fun createTooltip(
        dataObj: TooltipNudgeDataVO,
        exposurePresenter: ExposurePresenter,
    ): TooltipV2 {
        val tooltip: TooltipV2 = TooltipV2.createTooltip(context, TooltipV2.Style.MEDIUM)

        // tooltip message
        tooltip.bindTooltipWithOptions(dataObj.content)
        // tooltip background color
        if (!dataObj.tooltipColor.isNullOrEmpty()) {
            // The color is parsed only when a non-empty string is given; otherwise the style's
            // default remains.
            tooltip.setTooltipColor(WidgetUtil.parseColor(dataObj.tooltipColor))
        }
        // animation
        tooltip.showAnimationDuration = dataObj.animation?.showAnimationDuration ?: 500L
        // x icon
        tooltip.endIconTouchListener = View.OnClickListener { _ ->
            onEndIconClick(dataObj, exposurePresenter)
        }

        // font weight. if text expression hasRegular, set false
        dataObj.content?.textExpression?.let { textExpression ->
            if (hasRegularItem(textExpression)) {
                // Bold is turned off only when the text expression contains a regular-weight item;
                // otherwise the style's weight stays.
                tooltip.setTextBold(isBold = false)
            }
        }

        // Kept hidden until showWithAnimation makes it visible.
        tooltip.setGone()
        return tooltip
    }

    private fun onEndIconClick(
        dataObj: TooltipNudgeDataVO,
        exposurePresenter: ExposurePresenter,
    ) {
        // A CloseTooltipActionVO also records the dismissal with the exposure presenter before
        // hiding; any other action only hides. When content exists but has no end image action,
        // the click does nothing.
        dataObj.content?.let { tooltipVO ->
            tooltipVO.endImageAction?.let { actionVO ->
                when (actionVO) {
                    is CloseTooltipActionVO -> {
                        // Recorded before hiding, so the exposure strategy knows about the
                        // dismissal.
                        exposurePresenter.recordDismissal(dataObj.exposureStrategy)
                        dismissTooltip()
                    }

                    else -> {
                        dismissTooltip()
                    }
                }
            }
        } ?: dismissTooltip()
    }

    private fun dismissTooltip() {
        // Hides only a visible tooltip, so calls made before show, or repeated calls, have no
        // effect.
        tooltipView?.let { tooltip ->
            if (tooltip.visibility == View.VISIBLE) {
                tooltip.hide()
            }
        }
    }

    /**
     * Kept as fields so the same instances registered in show can be removed in
     * onDetachedFromWindow.
     */
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        onAnchorScroll()
    }

    private val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        onAnchorLayoutChange()
    }

    private fun onAnchorLayoutChange() {
        updatePosition()
        anchorView?.let { updateArrowOffset(it) }
    }

    private fun onAnchorScroll() {
        updatePosition()
        anchorView?.let { updateArrowOffset(it) }
    }

    private fun showWithAnimation(anchorView: View) {
        // Returns without positioning or logging if the context's activity is no longer alive.
        if (!ActivityUtil.isContextActivityAlive(context)) {
            return
        }

        // view 위치 설정
        updatePosition()

        // A missing or zero exposeDuration means scheduleDismiss posts no hide after the
        // animation.
        val exposeDuration = nudgeData?.exposeDuration ?: 0L
        // Null when the data has no animation, which selects the plain show branch below.
        val animation: Animation? =
            nudgeData?.animation?.createShowAnimation(
                animationEndAction = {
                    scheduleDismiss(exposeDuration)
                },
            )
        // animation on/off
        if (animation != null) {
            // Made visible before the animation starts, since the tooltip is still GONE from
            // createTooltip or bind.
            tooltipView?.setVisible()
            tooltipView?.startAnimation(animation)
        } else {
            // Without an animation, the exposure duration goes straight to the tooltip's own show.
            tooltipView?.show(exposeDuration)
        }

        // Run after the tooltip becomes visible; if it is not laid out yet, updateArrowOffset
        // waits for its first layout.
        updateArrowOffset(anchorView)

        // 노출 로그 전송.
        ComponentLogFacade.sendExposureLogs(nudgeData?.logging)
    }

    private fun scheduleDismiss(delay: Long) {
        // Only a positive delay posts a hide; the hide is posted on the tooltip's own handler.
        if (delay > 0L) { // Tooltip 지속 시간 설정
            tooltipView?.postDelayed({ hideTooltipView() }, delay)
        }
    }

    private fun hideTooltipView() {
        tooltipView?.hide()
    }

    /**
     * 넛지-뷰 데이터 전달 및 초기 설정.
     * */
    fun bind(
        tooltipVO: TooltipNudgeDataVO,
        anchorView: View,
        tooltip: TooltipV2?,
        container: ViewGroup?,
        exposurePresenter: ExposurePresenter,
    ) {
        this.nudgeData = tooltipVO
        this.anchorView = anchorView
        // 주입된 tooltip이 없으면 새로 생성.
        this.tooltipView = tooltip ?: createTooltip(tooltipVO, exposurePresenter)
        // An injected tooltip is hidden too, so the tooltip is always GONE until show.
        this.tooltipView?.setGone()
        // A tooltip that already has a parent would make addView throw IllegalStateException.
        addView(this.tooltipView)

        this.container = container
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 남아있는 툴팁 닫기
        dismissTooltip()
        // Removes the same listener instances that show registered, on the anchor's tree observer
        // and on its root view.
        this.anchorView?.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
        this.anchorView?.rootView?.removeOnLayoutChangeListener(layoutListener)
        // Cancels a show animation that is still running so it does not keep going on a detached
        // view.
        tooltipView?.animation?.cancel()
    }

    fun show() {
        // Returns when bind has not been called yet.
        val anchorView = this.anchorView ?: return
        if (!ActivityUtil.isContextActivityAlive(context)) {
            return
        }
        anchorView.viewTreeObserver?.addOnScrollChangedListener(scrollListener)
        // Layout changes anywhere under the root can move the anchor, so the listener is on the
        // root view, not on the anchor.
        anchorView.rootView?.addOnLayoutChangeListener(layoutListener)

        // Posted so that positioning runs on a later pass of the message queue, after the anchor
        // has had a chance to be laid out.
        anchorView.post { showWithAnimation(anchorView) }
    }
}
