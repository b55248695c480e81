/*
 * Shows a TooltipV2 in a PopupWindow next to an anchor view, then animates it and dismisses it.
 * bind must come first: it stores the tooltip data and the anchor, and builds a tooltip view if
 * none is given. show posts showRunnable on the anchor after an optional delay. showInternal then
 * computes screen coordinates, opens the popup, and listens for layout changes on the anchor's
 * root view so it can move the popup. It also starts either the sequential or the fallback show
 * animation, sets the arrow offset and sends exposure logs. dismissWithAnimation undoes the
 * pending post, the listener and the animator, then plays a hide animation, or hides at once if
 * there is none, before dismissing.
 */
package com.telvilia.mobile.commonui.widget.tooltip.redesign

import com.telvilia.mobile.rds.extension.bindTooltip
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.util.createShowAnimation
import com.telvilia.mobile.commonui.widget.util.toAnimatorSet
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * 툴팁 팝업을 담당하는 전용 클래스.
 *
 * 책임:
 * - 초기화 및 UI 설정
 * - 앵커 뷰 기준 위치 계산
 * - 팝업 표시 / 숨김 / 애니메이션
 * - 스크롤 연동 위치 업데이트
 * - 리소스 정리
 */
class TooltipPopupView(
    private val context: Context,
) : PopupWindow(context) {

    /**
     * Set by bind: either the caller's tooltip or one built by createTooltipView.
     */
    private var tooltipView: TooltipV2? = null
    private var anchorView: View? = null
    /**
     * Created in showInternal and cancelled and cleared in dismissWithAnimation.
     */
    private var animatorSet: AnimatorSet? = null
    private var tooltipData: TooltipNudgeDataVO? = null

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // PopupWindow treats -1 as its default window animation; the tooltip's own show and hide
        // animations run on the content view.
        setAnimationStyle(-1)
        // Runs on every dismissal, including one from an outside touch that bypasses
        // dismissWithAnimation.
        setOnDismissListener { cleanupOnDismiss() }
    }

    /**
     * Ignores every argument: any layout change in the anchor's window recomputes the popup
     * position, so the tooltip follows the anchor through scrolling.
     */
    private val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        updatePosition()
    }

    private fun updatePosition() {
        anchorView?.let {
            val anchorPoint = calculateAnchorPoint(it)
            // Width and height of -1 tell PopupWindow.update to keep the current size and move
            // only the position.
            tryUpdate(anchorPoint.x, anchorPoint.y, -1, -1)
        }
    }

    /**
     * Returns false instead of throwing when the window can no longer be updated.
     */
    private fun tryUpdate(x: Int, y: Int, w: Int, h: Int): Boolean {
        return try {
            update(x, y, w, h)
            true
        } catch (_: Exception) {
            false
        }
    }

    private fun cleanupOnDismiss() {
        // Cancels only a view Animation from the fallback path; animatorSet is handled in
        // dismissWithAnimation.
        tooltipView?.animation?.cancel()
        tooltipView?.hide()
    }

    /**
     * Returns the screen coordinates of the popup's top-left corner. A null view gives (-1, -1).
     */
    private fun calculateAnchorPoint(view: View?): Point {
        if (view == null) return Point(-1, -1)

        val tanchorPoint = IntArray(2)
        view.getLocationOnScreen(tanchorPoint)

        // Measures the tooltip with UNSPECIFIED specs so its measured size is current before it is
        // used below.
        tooltipView?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // Offsets are given in dp, default to 0 and are converted to pixels.
        val offsetX = (tooltipData?.offsetX ?: 0).dpToPixels(context)
        val offsetY = (tooltipData?.offsetY ?: 0).dpToPixels(context)
        val anchorWidth = view.width
        val anchorHeight = view.height
        val tooltipWidth = tooltipView?.measuredWidth ?: 0
        val tooltipHeight = tooltipView?.measuredHeight ?: 0

        var xRequired = 0
        var yRequired = 0

        // Gravity sets alignment along the side the tooltip sits on. Example: anchor 80x40,
        // tooltip 200x60, CENTER gives xRequired = -(200-80)/2 = -60 and yRequired = -(60-40)/2 =
        // -10. LEFT and RIGHT put the tooltip's centre on the anchor's left or right edge; the
        // ALIGN_ variants line up edges. A null or unlisted gravity leaves both at 0.
        when (tooltipData?.gravity) {
            TooltipNudgeDataVO.Gravity.CENTER -> {
                xRequired = -(tooltipWidth - anchorWidth) / 2
                yRequired = -(tooltipHeight - anchorHeight) / 2
            }

            TooltipNudgeDataVO.Gravity.LEFT -> {
                xRequired = -tooltipWidth / 2
            }

            TooltipNudgeDataVO.Gravity.ALIGN_LEFT -> {
                xRequired = 0
            }

            TooltipNudgeDataVO.Gravity.RIGHT -> {
                xRequired = anchorWidth - tooltipWidth / 2
            }

            TooltipNudgeDataVO.Gravity.ALIGN_RIGHT -> {
                xRequired = anchorWidth - tooltipWidth
            }

            TooltipNudgeDataVO.Gravity.TOP -> {
                yRequired = -tooltipHeight / 2
            }

            TooltipNudgeDataVO.Gravity.ALIGN_BOTTOM -> {
                yRequired = anchorHeight - tooltipHeight
            }

            TooltipNudgeDataVO.Gravity.BOTTOM -> {
                yRequired = anchorHeight - tooltipHeight / 2
            }

            else -> {
                xRequired = 0
                yRequired = 0
            }
        }

        // Offsets are folded in here, so the TOP/BOTTOM branches below use xRequired and
        // LEFT/RIGHT use yRequired. The other axis adds the offset directly, so each offset is
        // applied once.
        xRequired += offsetX
        yRequired += offsetY

        // The arrow side decides which side of the anchor the tooltip sits on. Example: anchor at
        // (100, 400) with the numbers above, arrow TOP, offsets 0, gives (100-60, 400+40) = (40,
        // 440). Arrow BOTTOM gives (40, 400-60) = (40, 340). With no arrow position, the popup
        // sits at the anchor's top-left plus offsets.
        return when (tooltipView?.arrowPosition) {
            TooltipV2.ArrowPosition.LEFT -> Point(
                tanchorPoint[0] + anchorWidth + offsetX,
                tanchorPoint[1] + yRequired,
            )

            TooltipV2.ArrowPosition.RIGHT -> Point(
                tanchorPoint[0] - tooltipWidth + offsetX,
                tanchorPoint[1] + yRequired,
            )

            TooltipV2.ArrowPosition.TOP -> Point(
                tanchorPoint[0] + xRequired,
                tanchorPoint[1] + anchorHeight + offsetY,
            )

            TooltipV2.ArrowPosition.BOTTOM -> Point(
                tanchorPoint[0] + xRequired,
                tanchorPoint[1] - tooltipHeight + offsetY,
            )

            else -> Point(
                tanchorPoint[0] + offsetX,
                tanchorPoint[1] + offsetY,
            )
        }
    }

    /**
     * Returns the anchor's horizontal centre minus the tooltip's, in screen pixels; a positive
     * value means the anchor centre lies to the right. Example: anchor x 100, width 80, gives
     * centre 140; tooltip x 20, width 200, gives centre 120; result 20. A null tooltip counts as
     * location 0 and width 0.
     */
    private fun calcHorizontalOffset(view: View, v: TooltipV2?): Int {
        val tanchorPoint = IntArray(2)
        view.getLocationOnScreen(tanchorPoint)

        val anchorCenter = tanchorPoint[0] + (view.width / 2)

        val tooltipLocation = IntArray(2)
        v?.getLocationOnScreen(tooltipLocation)
        val tooltipWidth = v?.measuredWidth ?: 0
        val tooltipStartX = tooltipLocation[0]
        val tooltipCenterX = tooltipStartX + (tooltipWidth / 2)

        return anchorCenter - tooltipCenterX
    }

    private fun createTooltipView(vo: TooltipNudgeDataVO): TooltipV2 {
        val v = TooltipV2.createTooltip(context, TooltipV2.Style.MEDIUM).apply {
            bindTooltip(vo.content)

            // The colour is applied only for a non-empty string; otherwise the style's colour
            // stays.
            vo.tooltipColor?.takeIf { it.isNotEmpty() }?.let {
                setTooltipColor(WidgetUtil.parseColor(it))
            }

            // Falls back to 500 ms when the data has no animation settings.
            showAnimationDuration = vo.animation?.showAnimationDuration ?: 500L
            endIconTouchListener = View.OnClickListener { onEndIconTouch(it) }
            // Starts gone so nothing shows until showInternal makes it visible.
            setGone()
        }

        return v
    }

    private fun onEndIconTouch(view: View) {
        dismissWithAnimation()
    }

    /**
     * Kept as one instance so dismissWithAnimation can remove the pending post from the anchor.
     */
    private val showRunnable = Runnable { showInternal() }

    /**
     * Stops early if the anchor is cleared, the activity is no longer alive or the popup fails to
     * open. In those cases no listener, animation or log is started.
     */
    private fun showInternal() {
        val anchor = anchorView ?: return
        if (!ActivityUtil.isContextActivityAlive(context)) return

        val anchorPoint = calculateAnchorPoint(anchor)
        if (!showPopupSafely(anchor, anchorPoint.x, anchorPoint.y)) return

        // Removed again in dismissWithAnimation.
        anchor.rootView?.addOnLayoutChangeListener(layoutListener)

        // A missing or zero duration means neither animation path schedules an automatic
        // dismissal.
        val exposeDuration = tooltipData?.exposeDuration ?: 0L

        val tooltip = tooltipView
        // The sequential path is used only when a tooltip view exists and the data defines a
        // sequential animation.
        animatorSet = if (tooltip != null) tooltipData?.sequentialAnimation?.toAnimatorSet(tooltip) else null
        if (animatorSet != null) {
            tooltipView?.setVisible()
            // playCount is captured by the listener and counts completed runs. With repeatCount 3,
            // the first two ends restart the set and the third schedules the dismissal. A
            // repeatCount of 0 or 1 plays once.
            val repeatCount = tooltipData?.sequentialAnimation?.repeatCount ?: 1
            var playCount = 0
            animatorSet?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    playCount++
                    if (playCount < repeatCount) {
                        animatorSet?.start()
                    } else if (exposeDuration > 0) {
                        tooltipView?.postDelayed(
                            {
                                dismissFromRunnable()
                            },
                            exposeDuration,
                        )
                    }
                }
            })
            animatorSet?.start()
        } else {
            // Fallback path: a configured show animation schedules the dismissal from its end
            // callback; without one, the tooltip's own show(exposeDuration) is used.
            val backupAnimation = tooltipData?.animation?.createShowAnimation {
                scheduleDismiss(exposeDuration)
            }
            if (backupAnimation != null) {
                tooltipView?.setVisible()
                tooltipView?.startAnimation(backupAnimation)
            } else {
                tooltipView?.show(exposeDuration)
            }
        }

        // The arrow offset needs the measured tooltip, so wait for its layout if it has none yet.
        tooltipView?.let {
            // Checks both conditions because a laid-out view with a pending layout request may
            // still have a stale measured width.
            if (ViewCompat.isLaidOut(it) && !it.isLayoutRequested) {
                val measuredWidth = tooltipView?.measuredWidth ?: 0
                // Base offset in dp, then moved by arrow position. Example: width 200, base 16 px,
                // LEFT gives 16 - 100 = -84. CENTER adds calcHorizontalOffset only under a large
                // font scale.
                var arrowOffset = (tooltipData?.arrowOffset ?: 0).dpToPixels(context)
                // This arrowPosition comes from the data, not from TooltipV2.arrowPosition used
                // for placement above. Without it, the arrow is aligned to the anchor instead.
                if (tooltipData?.arrowPosition != null) {
                    when (tooltipData?.arrowPosition) {
                        TooltipNudgeDataVO.ArrowPosition.CENTER -> {
                            val horizontalOffsetPixel = if (FontScaleInfoProvider.isLargeFontScale(context)) {
                                calcHorizontalOffset(anchor, tooltipView)
                            } else {
                                0
                            }
                            arrowOffset += horizontalOffsetPixel
                        }

                        TooltipNudgeDataVO.ArrowPosition.LEFT -> {
                            arrowOffset += -measuredWidth / 2
                        }

                        TooltipNudgeDataVO.ArrowPosition.RIGHT -> {
                            arrowOffset += measuredWidth / 2
                        }

                        else -> {
                        }
                    }
                    it.arrowOffset = arrowOffset
                } else {
                    it.alignArrowXWithAnchorViewOnce(anchor)
                }
            } else {
                it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removes itself first so later layouts of the tooltip do not apply the
                        // offset again.
                        view.removeOnLayoutChangeListener(this)

                        // Same computation as the immediate branch above; the two must be changed
                        // together.
                        val measuredWidth = tooltipView?.measuredWidth ?: 0
                        var arrowOffset = (tooltipData?.arrowOffset ?: 0).dpToPixels(context)
                        tooltipView?.let { t ->
                            if (tooltipData?.arrowPosition != null) {
                                when (tooltipData?.arrowPosition) {
                                    TooltipNudgeDataVO.ArrowPosition.CENTER -> {
                                        val horizontalOffsetPixel = if (FontScaleInfoProvider.isLargeFontScale(context)) {
                                            calcHorizontalOffset(anchor, tooltipView)
                                        } else {
                                            0
                                        }
                                        arrowOffset += horizontalOffsetPixel
                                    }

                                    TooltipNudgeDataVO.ArrowPosition.LEFT -> {
                                        arrowOffset += -measuredWidth / 2
                                    }

                                    TooltipNudgeDataVO.ArrowPosition.RIGHT -> {
                                        arrowOffset += measuredWidth / 2
                                    }

                                    else -> {
                                    }
                                }
                                t.arrowOffset = arrowOffset
                            } else {
                                t.alignArrowXWithAnchorViewOnce(anchor)
                            }
                        }
                    }
                })
            }
        }
        // Sent on each successful show, whichever animation path ran.
        ComponentLogFacade.sendExposureLogs(tooltipData?.logging)
    }

    private fun scheduleDismiss(delay: Long) {
        // A non-positive delay leaves the tooltip shown until it is dismissed some other way.
        if (delay > 0) {
            tooltipView?.postDelayed({ dismissFromRunnable() }, delay)
        }
    }

    private fun dismissFromRunnable() {
        dismissWithAnimation()
    }

    private fun showPopupSafely(view: View?, x: Int, y: Int): Boolean {
        return if (view == null) {
            false
        } else {
            try {
                // Goes through TouchHookDispatcher rather than calling showAtLocation directly.
                // With NO_GRAVITY, x and y are measured from the window's top-left. Any exception
                // yields false.
                TouchHookDispatcher.showPopupWindowAtLocation(this, view, Gravity.NO_GRAVITY, x, y)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    // Public API

    fun bind(tooltipVO: TooltipNudgeDataVO, anchorView: View, tooltip: TooltipV2?) {
        this.tooltipData = tooltipVO
        this.anchorView = anchorView
        // A caller-supplied tooltip is used as is, without the colour, end-icon handler or gone
        // state that createTooltipView sets.
        val t = tooltip ?: createTooltipView(tooltipVO)
        this.tooltipView = t
        contentView = t
        // On by default; setDismissOnOutsideTouch can change it after bind.
        isOutsideTouchable = true
    }

    fun dismissWithAnimation() {
        // Removing the pending post first stops a delayed show from reopening the popup after this
        // call.
        anchorView?.removeCallbacks(showRunnable)
        anchorView?.rootView?.removeOnLayoutChangeListener(layoutListener)
        animatorSet?.cancel()
        animatorSet = null

        // Passing true builds the set from the same sequential animation config that is played
        // before hiding. The popup is dismissed only when it ends.
        val hiddenAnimator = tooltipView?.let { tooltipData?.sequentialAnimation?.toAnimatorSet(it, true) }
        if (hiddenAnimator != null) {
            hiddenAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    tooltipView?.hide()
                    dismiss()
                }
            })
            hiddenAnimator.start()
        } else {
            tooltipView?.animation?.cancel()
            tooltipView?.hide()
            dismiss()
        }
    }

    fun show() {
        // Does nothing unless bind has set an anchor and the activity is alive.
        val anchor = anchorView ?: return
        if (!ActivityUtil.isContextActivityAlive(context)) return

        val delay = tooltipData?.exposeDelay ?: 0L
        if (delay > 0) {
            // Posting on the anchor defers the show to its message queue, after the current layout
            // work; exposeDelay is in milliseconds.
            anchor.postDelayed(showRunnable, delay)
        } else {
            anchor.post(showRunnable)
        }
    }

    fun setDismissOnOutsideTouch(dismiss: Boolean) {
        // With the transparent background set in init, PopupWindow dismisses on a touch outside
        // when this is true.
        isOutsideTouchable = dismiss
    }

    fun setTouchableEnabled(enabled: Boolean) {
        // Turns off both touches to the window and clicks on the tooltip view.
        isTouchable = enabled
        tooltipView?.isClickable = enabled
    }
}
