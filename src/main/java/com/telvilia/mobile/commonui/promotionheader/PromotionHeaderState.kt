/*
 * Holds the geometry and flags shared by the promotion header's handler and animator, with sizes
 * given in dp and stored in pixels. totalHeight is the expanded or provider height, plus status
 * bar padding, plus the collapsed height. Visibility and expansion checks read the live container
 * through binding, so they return false or 0 until binding is set. The setters clamp collapsed and
 * expanded heights. locked clears isTransitioning and makes isReady false.
 */
package com.telvilia.mobile.commonui.promotionheader

import android.content.Context
import android.util.TypedValue
import android.view.View
import com.telvilia.mobile.commonui.databinding.CommonViewPromotionHeaderBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import kotlin.math.roundToInt

class PromotionHeaderState(
    context: Context,
) {
    val minHeight: Int
        get() = collapsedHeight

    /**
     * notch radius 계산의 기준 값. 접힌 상태의 높이와 같다.
     */
    val baseHeight: Int
        get() = collapsedHeight

    private val maxCollapsedPx by lazy {
        toPixels(20, context)
    }

    /**
     * Starts at 16dp. Assigned values are capped at 20dp, with no lower bound.
     */
    var collapsedHeight: Int = toPixels(16, context)
        set(value) {
            field = value.coerceAtMost(maxCollapsedPx)
        }

    private val minExpandedPx by lazy {
        toPixels(30, context)
    }

    // Lazy 를 통해서 해당 값이 필요할 때만 계산되도록 한다.
    val statusBarHeight by lazy {
        WidgetUtil.getStatusBarHeight(context)
    }

    // 앱이 Full screen 일 때만 statusBarHeight 를 padding 으로 사용한다.
    val statusBarPadding by lazy {
        // Computed once on first access, so a controller that is null at that moment fixes the
        // padding at 0 for good.
        statusBarController?.run {
            if (isFullscreen) statusBarHeight else 0
        } ?: 0
    }

    /**
     * The 40dp default bypasses the setter. Later values are clamped to [30dp,
     * effectiveMaxHeight], and that maximum is never below 70dp.
     */
    var expandedHeight = toPixels(40, context)
        set(value) {
            field = value.coerceIn(minExpandedPx, effectiveMaxHeight)
        }

    private val maxExpandedPx by lazy { toPixels(70, context) }

    var heightProvider: (() -> Int?)? = null

    /**
     * The provider can only raise the height. For example, 200 with an expandedHeight of 120 gives
     * 200, and null gives 120.
     */
    private val heightFromProvider: Int get() =
        heightProvider?.invoke()?.coerceAtLeast(expandedHeight)
            ?: expandedHeight

    // totalHeight 에는 statusBarPadding 값을 포함한다.
    val totalHeight: Int get() = (heightFromProvider + statusBarPadding) + baseHeight

    var fixedHeight = 0

    /**
     * expandedHeight 의 상한 값. fixedHeight 가 지정된 경우 그 값을 고려한다.
     */
    private val effectiveMaxHeight: Int get() =
        when (fixedHeight > 0) {
            // A fixedHeight raises the cap but never lowers it below 70dp.
            true -> fixedHeight.coerceAtLeast(maxExpandedPx)
            else -> maxExpandedPx
        }

    var anchorOffset = 0

    var anchorView: View? = null

    /**
     * anchor view 높이에 status bar padding 을 더한 값.
     */
    val anchorHeight: Int get() {
        // Reads the requested layout height, not the measured height.
        val h = (anchorView?.layoutParams?.height ?: 0)
        val p = statusBarPadding
        return h + p
    }

    val headerHeight: Int get() = headerView?.height ?: 0

    val contentHeight: Int get() = binding?.containerPromotion?.height ?: 0

    var isShown = false
    var isPinned = false
    var isOverlay = false
    var isNotchEnabled = false

    var locked = false
        set(value) {
            // 잠금 상태가 바뀌면 전환 상태를 해제한다.
            isTransitioning = false
            field = value
        }

    var primaryLabel: String? = null
    var secondaryLabel: String? = null

    var statusBarController: PromotionHeaderStatusBarController? = null

    var isTransitioning = false

    // Binding
    var binding: CommonViewPromotionHeaderBinding? = null
    var headerView: View? = null

    val isReady: Boolean get() = binding != null && !locked

    val isFullyExpanded: Boolean get() = contentHeight == totalHeight

    /**
     * Equality and over-expansion compare against the live container height, so both react to
     * applyHeight immediately.
     */
    val isOverExpanded: Boolean get() = contentHeight > totalHeight

    /**
     * Anything but VISIBLE, or no binding at all, counts as hidden.
     */
    val isHidden: Boolean get() = !isBottomBarVisible

    val isBottomBarVisible: Boolean get() = binding?.containerPromotion?.visibility == View.VISIBLE

    /**
     * Converts dp to rounded pixels. If the conversion throws, the raw number is returned
     * unscaled.
     */
    private fun dimenToPx(context: Context?, number: Number) = try {
        val dp = number.toFloat()
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context?.resources?.displayMetrics).roundToInt()
    } catch (e: Exception) {
        number.toInt()
    }

    private fun toPixels(number: Number, context: Context?): Int = context?.run {
        dimenToPx(context, number)
    } ?: number.toInt()
}
