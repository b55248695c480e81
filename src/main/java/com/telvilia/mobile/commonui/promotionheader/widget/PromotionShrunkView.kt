/*
 * Renders a promotion header's collapsed area as a vertical LinearLayout that holds one centered,
 * wrapping FlexboxLayout for text, image and timer pieces, plus a coupon view added straight to
 * this layout. bind or setData rebuilds the children from a list of ExpressionVO, with bind also
 * applying padding and gravity from a StyleVO. applyHeightLimit stores a height cap that onMeasure
 * applies to the incoming measure spec. updateLayoutAlignment switches flex item alignment and, in
 * search mode, registers a global layout listener that records the tallest height seen in
 * curMaxHeight.
 */
package com.telvilia.mobile.commonui.promotionheader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.promotionheader.dto.ExpressionVO
import com.telvilia.mobile.commonui.promotionheader.dto.ExpressionVO.ExpressionCouponVO
import com.telvilia.mobile.commonui.promotionheader.dto.ExpressionVO.ExpressionImageVO
import com.telvilia.mobile.commonui.promotionheader.dto.ExpressionVO.ExpressionTextVO
import com.telvilia.mobile.commonui.promotionheader.dto.ExpressionVO.ExpressionTimerVO
import com.telvilia.mobile.commonui.promotionheader.dto.ShrunkAreaVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.ImageOption
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.AlignSelf
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

class PromotionShrunkView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleAttributeSet: Int = 0
) : LinearLayout(context, attributeSet, styleAttributeSet) {
    /**
     * Largest measured height seen since the last updateLayoutAlignment call; it only grows, and
     * only while the search-mode layout listener is registered.
     */
    var curMaxHeight: Int = 0
    /**
     * Height cap in pixels set by applyHeightLimit; zero or less means onMeasure passes the
     * parent's spec through unchanged.
     */
    private var maxHeight: Int = 0
    /**
     * Kept so the next rebuild can remove the coupon view, since it lives in this layout rather
     * than in flexLayout.
     */
    private var couponView: PromotionCouponView? = null
    private val flexLayout: FlexboxLayout = FlexboxLayout(context).apply {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        alignItems = AlignItems.CENTER
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.CENTER
        setShowDividerHorizontal(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
    }
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { clampCurMaxHeight() }

    init {
        addView(flexLayout)
    }

    private fun setStyle(styleVO: StyleVO) {
        // Any align value other than "CENTER" falls back to START gravity.
        setGravity(if (styleVO.align == "CENTER") Gravity.CENTER_HORIZONTAL else Gravity.START)

        if (styleVO.align == "CENTER") {
            // Negative top or bottom spaces are clamped to 0 dp before conversion.
            val topSpacePx = (if (styleVO.topSpace > 0) styleVO.topSpace else 0).dpToPixels(context)
            val bottomSpacePx = (if (styleVO.bottomSpace > 0) styleVO.bottomSpace else 0).dpToPixels(context)
            // In centered mode a side space of 0 or less is replaced with 36 dp, so leftSpace 0
            // gives 36 dp of padding while leftSpace 12 gives 12 dp.
            setPadding((if (styleVO.leftSpace > 0) styleVO.leftSpace else 36).dpToPixels(context), topSpacePx,
                    (if (styleVO.rightSpace > 0) styleVO.rightSpace else 36).dpToPixels(context), bottomSpacePx)
        } else {
            // Non-centered mode converts the style's spaces as given, without clamping or
            // defaults.
            val topSpacePx = styleVO.topSpace.dpToPixels(context)
            val bottomSpacePx = styleVO.bottomSpace.dpToPixels(context)
            var leftSpacePx = styleVO.leftSpace.dpToPixels(context)
            var rightSpacePx = styleVO.rightSpace.dpToPixels(context)

            if (styleVO.align == "CENTER") {
                leftSpacePx *= 2
                rightSpacePx *= 2
            }

            setPadding(leftSpacePx, topSpacePx, rightSpacePx, bottomSpacePx)
        }
    }

    private fun setMultiExpressions(multiExpressions: List<ExpressionVO>, isSearch: Boolean) {
        // Every call starts from an empty flexLayout and drops the previous coupon, so expressions
        // are replaced, never appended.
        flexLayout.removeAllViews()
        couponView?.let { removeView(it) }

        multiExpressions.forEach { expression: ExpressionVO ->
            if (expression is ExpressionCouponVO) {
                // A coupon hides flexLayout; a later non-coupon expression makes it visible again,
                // so the final visibility follows the last expression in the list.
                couponView = createCouponView(expression)
                addView(couponView)
                flexLayout.visibility = View.GONE
            } else {
                if (flexLayout.visibility == View.GONE) flexLayout.visibility = View.VISIBLE
                // Expressions whose view cannot be built return null and are skipped without
                // affecting the others.
                createExpressionView(expression, isSearch)?.let {
                    flexLayout.addView(it)
                }
            }
        }
    }

    private fun createCouponView(it: ExpressionCouponVO): PromotionCouponView {
        return PromotionCouponView(context).bindCoupon(it)
    }

    private fun createFlexLayoutParams(
        style: StyleVO?,
        width: Int,
        height: Int,
        wrapBefore: Boolean = false,
        alignSelf: Int = AlignSelf.AUTO
    ): FlexboxLayout.LayoutParams {
        // A 0 width or height becomes WRAP_CONTENT; other values, including WRAP_CONTENT itself,
        // are used as given.
        return FlexboxLayout.LayoutParams(if (width == 0) ViewGroup.LayoutParams.WRAP_CONTENT else width, if (height == 0) ViewGroup.LayoutParams.WRAP_CONTENT else height).also {
            gravity = Gravity.CENTER_VERTICAL
            it.isWrapBefore = wrapBefore
            it.alignSelf = alignSelf
            // Margins come from the style's spaces in dp, and a missing style or space gives 0.
            it.marginStart = style?.leftSpace?.dpToPixels(context) ?: 0
            it.marginEnd = style?.rightSpace?.dpToPixels(context) ?: 0
            it.topMargin = style?.topSpace?.dpToPixels(context) ?: 0
            it.bottomMargin = style?.bottomSpace?.dpToPixels(context) ?: 0
        }
    }

    private fun createImageView(expression: ExpressionImageVO, isSearch: Boolean): ImageView? {
        // No image view is created when the entity or its url is missing.
        val imageVO = expression.entity ?: return null
        val url = imageVO.url ?: return null
        val widthPx = imageVO.width.dpToPixels(context)
        val heightPx = imageVO.height.dpToPixels(context)

        return ImageView(context).apply {
            // Search mode uses flex params that center the image on the cross axis, while other
            // modes use linear params.
            layoutParams = if (isSearch) createFlexLayoutParams(expression.padding, widthPx, heightPx, false, AlignSelf.CENTER)
            else createLinearLayoutParams(expression.padding, widthPx, heightPx)
            scaleType = ImageView.ScaleType.FIT_XY
            // The pixel size computed above is also passed to the loader so the request matches
            // the view's bounds.
            loadImage(this, url, widthPx, heightPx)
        }
    }

    private fun createLinearLayoutParams(style: StyleVO?, width: Int, height: Int): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(if (width == 0) ViewGroup.LayoutParams.WRAP_CONTENT else width, if (height == 0) ViewGroup.LayoutParams.WRAP_CONTENT else height).also {
            it.gravity = Gravity.CENTER_VERTICAL
            it.marginStart = style?.leftSpace?.dpToPixels(context) ?: 0
            it.marginEnd = style?.rightSpace?.dpToPixels(context) ?: 0
            it.topMargin = style?.topSpace?.dpToPixels(context) ?: 0
            it.bottomMargin = style?.bottomSpace?.dpToPixels(context) ?: 0
        }
    }

    private fun createTextView(expression: ExpressionTextVO): TextView = TextView(context).also {
        it.text = SpannedUtil.toSpannableFromAttribute(it.context, expression.entity)
        // A text flagged with isExpectedLineBreak gets wrapBefore, which makes the flexbox start a
        // new line before it.
        it.layoutParams =
            if (expression.entity?.isExpectedLineBreak == true) createFlexLayoutParams(expression.padding, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            else createLinearLayoutParams(expression.padding, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun createTimerView(expression: ExpressionTimerVO): PromotionTimerView? {
        val timerVO = expression.entity ?: return null
        // A timer without a countdown value is dropped rather than shown empty.
        if (timerVO.timer?.countDownMillis == null) {
            return null
        }

        return PromotionTimerView(context).bind(timerVO)
    }

    private fun createExpressionView(expression: ExpressionVO, isSearch: Boolean): View? {
        return when (expression) {
            is ExpressionTextVO -> createTextView(expression)
            is ExpressionImageVO -> createImageView(expression, isSearch)
            is ExpressionTimerVO -> createTimerView(expression)
            else -> null
        }
    }

    private fun loadImage(imageView: ImageView, imgUrl: String, width: Int, height: Int) {
        val option: ImageOption = ImageLoader.requesterFromContext(context).load(imgUrl)
        // A size is requested only when both sides are positive; for example, a width of 0 dp
        // loads the image without a size hint.
        if (width > 0 && height > 0) {
            option.size(width, height)
        }
        option.into(imageView)
    }

    /**
     * Runs on every global layout pass while registered; a height of 80 after 120 keeps 120.
     */
    private fun clampCurMaxHeight() {
        curMaxHeight =
            if (curMaxHeight < height) height
            else curMaxHeight
    }

    /**
     * Keeps the spec's mode and lowers only its size, so EXACTLY 500 with a cap of 300 becomes
     * EXACTLY 300; an UNSPECIFIED spec carries size 0 and stays unbounded.
     */
    private fun Int.constrainMeasureSpec(parentMaxHeight: Int): Int {
        // -1 means no height limit
        if (-1 == parentMaxHeight) {
            return this
        }

        return View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.getSize(this).coerceAtMost(parentMaxHeight),
            View.MeasureSpec.getMode(this)
        )
    }

    /**
     * Minimum height goes straight to the view, while the maximum only takes effect at the next
     * measure pass.
     */
    fun applyHeightLimit(minHeight: Int, maxHeight: Int) {
        this.maxHeight = maxHeight
        setMinimumHeight(minHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (maxHeight > 0) {
            val constrainedHeightMeasureSpec = heightMeasureSpec.constrainMeasureSpec(maxHeight)
            super.onMeasure(widthMeasureSpec, constrainedHeightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun bind(shrunkAreaVO: ShrunkAreaVO, isSearch: Boolean = false) {
        // A null style or null expression list leaves the current padding or children untouched.
        shrunkAreaVO.style?.run(::setStyle)
        shrunkAreaVO.multiExpressions?.run { setMultiExpressions(this, isSearch) }
    }

    fun updateLayoutAlignment(isSearch: Boolean) {
        // Resetting the height and removing the listener first keeps repeated calls from
        // registering it twice or carrying over a stale maximum.
        curMaxHeight = 0
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)

        if (isSearch) {
            // Search mode aligns flex items to the top and starts tracking the tallest height.
            flexLayout.alignItems = AlignItems.FLEX_START
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        } else {
            flexLayout.alignItems = AlignItems.CENTER
        }
    }

    fun setData(expressions: List<ExpressionVO>) {
        setMultiExpressions(expressions, false)
    }

    /**
     * Reaches only timer views that are direct children of flexLayout; since each rebuild creates
     * new views, call this again after every bind or setData.
     */
    fun setPromotionTimerListener(promotionTimerListener: PromotionTimerListener) {
        (0 until flexLayout.childCount)
            .map { flexLayout.getChildAt(it) }
            .mapNotNull { it as? PromotionTimerView }
            .forEach { it.setTimerListener(promotionTimerListener) }
    }
}
